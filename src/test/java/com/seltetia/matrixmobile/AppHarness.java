/*
 * A base class for Robolectric tests of the whole app. Before each test it starts MatrixService
 * from stubs/service, points CommonFunc.serviceURL at it and clears the registration id; after the
 * test it stops the service. Screens are started through start or follow, which run the activity
 * through setup and then settle, so the AsyncTask replies have reached onPostExecute before the
 * test looks. The remaining helpers read and write the app's shared session and inspect what is on
 * screen: the dialog shown last, visible texts, and the recycler's rows.
 */
package com.seltetia.matrixmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;

import java.io.File;

import matrixservice.MatrixService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the service stand-in in-process on a free port for each test, points the app at it, and
 * drives the app's screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public abstract class AppHarness {

    protected MatrixService service;
    protected Application app;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the service pick its own port, which url() then reports.
        service = MatrixService.start(new File("stubs/service"), 0);
        // serviceURL is static, so every service call the app makes during this test goes to this
        // instance.
        CommonFunc.serviceURL = service.url();
        app = RuntimeEnvironment.getApplication();
        // Each test starts from an empty registration id, whatever an earlier test set.
        Constants.regID = "";
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Runs the main looper until the app's background tasks have been quiet for a while. */
    protected static void settle() {
        // Sixteen rounds of draining the main looper with a 25 ms sleep in between wait about 400
        // ms in all; a background call slower than that is not waited for.
        for (int i = 0; i < 16; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible, so
        // onCreate's loadPage has already started.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        settle();
        return started;
    }

    /** Starts the activity that the intent names, as the app would. */
    protected static Activity follow(Intent intent) throws Exception {
        // The class comes from the intent's component name, so an intent with no component cannot
        // be followed.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected void session(String... keyValues) {
        // Reads the arguments as key, value pairs; an odd count fails on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            CommonFunc.setSession(app, keyValues[i], keyValues[i + 1]);
        }
    }

    protected String session(String key) {
        return CommonFunc.getSession(app, key);
    }

    /** Fills the login form, taps Login and gives the activity that login starts, or null. */
    protected Intent login(String name, String password) {
        // The flag is written before the screen starts, so the login screen's onCreate already
        // reads it.
        session("Event_selected", "false");
        LoginActivity activity = start(LoginActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_email_id)).setText(name);
        ((EditText) activity.findViewById(R.id.et_otp)).setText(password);
        activity.findViewById(R.id.ab_Login).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The message of the dialog shown last, or null when none is showing. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has been dismissed counts as none; the text is read from the platform's
        // standard message view.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Every text shown under the view, one a line. */
    protected static String texts(View view) {
        // A view that is GONE or INVISIBLE adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        return texts.toString();
    }

    protected static View row(Activity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // only works for rows that fit on screen; the tall screen set in the Config annotation
        // leaves room for more of them.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(Activity activity) {
        // Counts the adapter's items, including rows that are not laid out.
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }
}
