/*
 * Static helpers used by every screen. Session values live in a private shared-preferences file
 * named session, so a value written by setSession is read back by getSession from any screen and
 * after a restart. Service calls go through CallRestfullWS_POST, which posts URL-encoded form
 * fields, blocks until the reply is read, and returns the body text or "" on any failure; the
 * screens shown call it from AsyncTask background work and treat "" as no reply. isConnected is
 * the check screens make before starting such a call, and showMessageDialog is how they report a
 * problem.
 */
package com.seltetia.matrixmobile.CommonFunctions;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by every screen: the stored session, the network check, message dialogs and the
 * calls to the web service.
 */
public class CommonFunc {

    /**
     * The web service. Each method is posted to serviceURL + "/" + method; the part before the
     * last "/" is also the base of the highlight images. It points at the service stand-in on
     * this machine.
     */
    public static String serviceURL = "http://localhost:8090/MatrixService/service";

    /**
     * The session is kept in shared preferences, so it survives restarts. A key never set reads
     * as "".
     */
    public static String getSession(Context context, String key) {
        // Callers test for "" rather than null, because the default passed here is "".
        return context.getSharedPreferences("session", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setSession(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getSession right after this call already sees the new value.
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean isConnected(Context context) {
        // No active network gives null and so false, and a network that is present but not
        // connected also gives false.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showMessageDialog(Context context, String message) {
        // setCancelable(false) keeps the back key and outside taps from closing the dialog, so
        // only the Ok button dismisses it.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The installed versionName, or "" when it cannot be read.
     */
    public static String getVerionName(Context context) {
        try {
            // Any failure, such as the package not being found, falls to the catch below and
            // yields "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Turns "hh:mm a" into "HH:mm", for example "02:30 PM" into "14:30". A time already in 24-hour
     * form is returned as it is.
     */
    public static String _24hFormat_from_12hFormat(String time) {
        try {
            // Locale.US makes the AM/PM marker and digits independent of the device language. A
            // 24-hour input such as "14:30" has no marker, so parsing throws and the catch returns
            // it unchanged.
            return new SimpleDateFormat("HH:mm", Locale.US).format(new SimpleDateFormat("hh:mm a", Locale.US).parse(time));
        } catch (ParseException ex) {
            return time;
        }
    }

    /**
     * Posts the parameters as a form to the service's method and returns the reply body, or ""
     * when the call fails.
     */
    public static String CallRestfullWS_POST(String url, String method, List<KeyValue> params) {
        try {
            // Builds the form body, for example (a, "x y") and (b, null) become "a=x+y&b=". An
            // empty list sends an empty body.
            StringBuilder form = new StringBuilder();
            for (KeyValue param : params) {
                // "&" is added only before the second and later pairs. Both key and value are
                // encoded, and a null value is sent as empty.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
            // The endpoint is the base address plus "/" plus the method name, for example
            // serviceURL + "/GetEventDays".
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + method).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 gives "", even if the reply has a body, so callers cannot
            // tell it apart from a failed connection.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 4096
            // bytes is appended in order.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The whole body is decoded as UTF-8 only after it has been fully read, so multibyte
            // characters split across chunks stay intact.
            return body.toString("UTF-8");
        } catch (Exception ex) {
            // Any exception, such as a malformed address, a refused connection or an encoding
            // error, is turned into "" like a non-200 reply.
            return "";
        }
    }

    /**
     * The call the feedback screen makes; its reply is read as CallRestfullWS_POST's is.
     */
    public static String CallRestfullWS_POST_Feed(String url, String method, List<KeyValue> params) {
        // Passes the arguments straight through, so its results and failure handling are exactly
        // those of CallRestfullWS_POST.
        return CallRestfullWS_POST(url, method, params);
    }
}
