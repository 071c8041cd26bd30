/*
 * Runs the login screen's startup and sign-in: it registers for push messages, builds the thread
 * pool that the version, event, image and login requests share, asks the server for the newest app
 * version and for the active event's colors and image, and decides whether a stored session skips
 * the form. The version check and the session redirect are coupled through nextScreen and
 * updatePrompt: the redirect is chosen in onCreate but started only from the version task's
 * onPostExecute or from the prompt's Download later button. Signing in posts the two typed fields
 * with the stored push id, copies the server's key/value reply into session keys, and lets the
 * status and id keys pick the next screen. Background tasks hand their results to the main thread
 * through runOnUiThread or a main-looper Handler before touching views or dialogs, and all of them
 * share the single progressDialog field.
 */
package com.seltetia.matrixmobile;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;
import com.seltetia.matrixmobile.CommonFunctions.KeyValue;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Login screen. On create it either clears the stored session and shows the login form, or, when
 * an event is already selected and uuqid is stored, sends the user on to a schedule screen based
 * on the stored session values once the version check has answered.
 */
public class LoginActivity extends AppCompatActivity {

    String Mobile_number;


    /**
     * Public and static, so these fields hold the views of the most recently created LoginActivity
     * and can be read without an instance.
     */
    public static EditText et_email_id;
    public static EditText et_otp;
    AppCompatButton ab_Login, ab_requestOTP, ab_re_send_Otp;
    String SENDER_ID = "YOUR_GCM_SENDER_ID";
    private List<User> userList = new ArrayList<User>();
    Toolbar toolbar;
    Context mainContext;
    GoogleCloudMessaging gcm;
    private Typeface typeace;
    /**
     * Image address from the active-event reply, with each '~' already turned into '/'.
     */
    String IMG;
    private ProgressDialog progressDialog;
    BitmapDrawable imgs;
    LinearLayout bg;
    ImageView imageView;
    /**
     * Set from IMG in the active-event reply and read by DownLoadImageTask; it keeps its previous
     * value, null at first, when IMG is not a valid URL.
     */
    URL url = null;
    /**
     * Written by DownLoadImageTask on a pool thread and read back in its onPostExecute on the main
     * thread.
     */
    Bitmap bmp = null;

    /**
     * Latest version name from the version check reply; it is compared with the installed version
     * name by string equality, so any difference, higher or lower, counts as a new version.
     */
    String appLatestVersion;
    // The screen a stored session opens. It opens once the version check has answered, so that an
    // update prompt is still shown here first; "Download later" then opens it.
    Intent nextScreen;
    /**
     * The last dialog built by show_Two_button_dialog; checkVersionCode's onPostExecute reads it
     * to hold back the redirect while it is showing.
     */
    AlertDialog updatePrompt;

    BlockingQueue<Runnable> workQueue;
    Executor threadPoolExecutor;
    int allFilesCount = 0;

    int currProcessCount = 0;
    int failCount = 0;
    int corePoolSize = 60;
    int maximumPoolSize = 128;
    int keepAliveTime = 10;


    /**
     * Order matters here: initializeValue must build threadPoolExecutor before checkVersionCode
     * and asyncgetActiveEvent call executeOnExecutor on it, or those calls would be handed a null
     * executor. The network replies reach the main thread through its message queue, so they are
     * handled only after onCreate returns, by which time findControl has set bg and the other view
     * fields they use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.login_activity);
            mainContext = this;

            // createFromAsset throws when the font asset cannot be loaded, and the catch at the
            // end of onCreate then skips every later step, including all the network calls and the
            // control wiring.
            typeace = Typeface.createFromAsset(mainContext.getAssets(), mainContext.getString(R.string.font_regular));  //Font Apply

            registerInBackground();
            initializeValue();
            checkVersionCode();
            asyncgetActiveEvent();

            // A session counts as stored only when Event_selected is not "false" and uuqid is
            // non-empty. Otherwise the listed keys are reset to empty, speaker_sessions to "0" and
            // Event_selected to "false"; keys such as restrict_attendance, id_role, ClientType and
            // regID are not touched here, and nextScreen stays null so the form is shown.
            if (CommonFunc.getSession(mainContext, "Event_selected").equals("false") || CommonFunc.getSession(mainContext, "uuqid").equals("")) {

                CommonFunc.setSession(this, "Selected_EventName", "");
                CommonFunc.setSession(this, "speaker_sessions", "0");
                CommonFunc.setSession(this, "ctype", "");
                CommonFunc.setSession(this, "pageName", "");
                CommonFunc.setSession(this, "eventID", "");
                CommonFunc.setSession(this, "event_name", "");
                CommonFunc.setSession(this, "event_location", "");
                CommonFunc.setSession(this, "LoginStatus", "");
                CommonFunc.setSession(this, "id_comp", "");
                CommonFunc.setSession(this, "id_frep", "");
                CommonFunc.setSession(this, "euqid", "");
                CommonFunc.setSession(this, "uuqid", "");
                CommonFunc.setSession(this, "id_user", "");
                CommonFunc.setSession(this, "selected", "");
                CommonFunc.setSession(this, "id_event", "");
                CommonFunc.setSession(this, "Event_selected", "false");
                CommonFunc.setSession(this, "MeetingWithID", "");
                CommonFunc.setSession(this, "RepresentativeID", "");
                CommonFunc.setSession(this, "c_email", "");

            } else {
                // The null check on getStringExtra guards the getExtras() call, since the second
                // operand is evaluated only when pageName exists. A notification launch goes to
                // the meeting schedule whatever the role keys hold.
                if (getIntent().getStringExtra("pageName") != null && getIntent().getExtras().getString("pageName").equals("notification")) {

                    CommonFunc.setSession(this, "pageName", "notification");

                    nextScreen = new Intent(LoginActivity.this, MeetingSchedulesActivity.class);
                } else {
                    // Both ids equal to "0" selects the client schedule; any other value in either
                    // id selects the meeting schedule. Example: id_comp "0" and id_frep "7" sets
                    // pageName and ClientType to my_schedule and targets MeetingSchedulesActivity
                    // with the stored id_event.
                    if (CommonFunc.getSession(this, "id_comp").equals("0") && CommonFunc.getSession(this, "id_frep").equals("0")) {


                        // The attendance screen is chosen only when restrict_attendance is not "0"
                        // and the stored pageName is still Meeting_attendance. Example:
                        // restrict_attendance "2" with pageName "fund" falls to the else branch
                        // and targets the fund view with the stored id_event.
                        if (!CommonFunc.getSession(mainContext, "restrict_attendance").equals("0") && CommonFunc.getSession(mainContext, "pageName").equals("Meeting_attendance")) {

                            CommonFunc.setSession(mainContext, "Event_selected", "true");
                            CommonFunc.setSession(this, "pageName", "Meeting_attendance");

                            nextScreen = new Intent(LoginActivity.this, ClientSchedulesActivity.class);
                        } else {
                            CommonFunc.setSession(this, "ctype", "fund");

                            CommonFunc.setSession(this, "pageName", "fund");

                            Intent intent = new Intent(LoginActivity.this, ClientSchedulesActivity.class);
                            intent.putExtra("id_event", CommonFunc.getSession(mainContext, "id_event"));
                            nextScreen = intent;
                        }
                    } else {

                        CommonFunc.setSession(this, "pageName", "my_schedule");
                        CommonFunc.setSession(this, "ClientType", "my_schedule");

                        Intent intent = new Intent(LoginActivity.this, MeetingSchedulesActivity.class);

                        intent.putExtra("id_event", CommonFunc.getSession(mainContext, "id_event"));
                        nextScreen = intent;
                    }
                }
            }


            // The redirect paths wait for the version check, so the controls are found and wired on
            // them too.
            findControl();
            initializeHeader();
            addEventListener();

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        overrideFonts(this, getWindow().getDecorView()); //Typeface Override
    }

    //overrides font for layout
    private void overrideFonts(final Context context, final View v) {
        // Walks the tree depth first: a ViewGroup gets no typeface itself and only recurses into
        // its children, while each leaf TextView, which covers EditText and Button since both
        // extend TextView, receives typeace.
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(typeace);
            } else if (v instanceof EditText) {
                ((EditText) v).setTypeface(typeace);
            } else if (v instanceof Button) {
                ((Button) v).setTypeface(typeace);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Without a connection only a message dialog is shown and no branding is fetched. Otherwise a
     * non-cancelable spinner replaces whatever progressDialog held before getActiveEvent is
     * started; its Cancel button only dismisses the dialog and does not stop the request.
     */
    public void asyncgetActiveEvent() {
        try {
            // Check network connection
            if (!CommonFunc.isConnected(this)) {
                CommonFunc.showMessageDialog(this, "Can't connect to the network. Check your data connection and try again.");
            } else {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait processing request");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                progressDialog.show();
                // Button colors are set after show(), since the dialog's button views are created
                // when it is shown.
                progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                getActiveEvent();
            }

        } catch (Exception ex) {

        }
    }

    private void getActiveEvent() {

        // The reply is applied inside runOnUiThread because it changes bg and other views from a
        // pool thread's result; onPostExecute cancels the spinner again, which has no effect on a
        // dialog already cancelled.
        new AsyncTask<Void, Void, String>() {
            public UrlEncodedFormEntity entity;

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected String doInBackground(Void... voids) {
                String msg = "";
                try {
                    final ArrayList<KeyValue> dataList = new ArrayList<KeyValue>();
                    // uuqid is sent as an empty value regardless of what the session holds.
                    dataList.add(new KeyValue("uuqid", ""));
                    try {
                        String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "getActiveEvent", dataList);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty reply changes nothing on screen and leaves the spinner
                                // for onPostExecute to cancel.
                                if (!WS_Result.equals("")) {
                                    try {
                                        JSONArray arr = new JSONArray(WS_Result);
                                        if (arr.length() == 0) {
                                        }

                                        // The spinner is cancelled as soon as a non-empty reply
                                        // parses as a JSON array, before any record is applied; a
                                        // reply that is not an array throws first and goes
                                        // straight to the catch below.
                                        progressDialog.cancel();

                                        for (int j = 0; j < arr.length(); j++) {
                                            // Each array entry is read as a string and parsed
                                            // again; an entry that is not an object becomes an
                                            // empty JSONObject and is skipped by the length check.
                                            String jsonRecord = arr.getString(j);
                                            JSONObject jsonData;
                                            try {
                                                jsonData = new JSONObject(jsonRecord);
                                            } catch (Exception e) {
                                                jsonData = new JSONObject();
                                            }
                                            if (jsonData.length() > 0) {
                                                // Every '~' in imagepath1 becomes '/', so
                                                // "a~b~c.png" turns into "a/b/c.png"; a missing
                                                // imagepath1 key throws and the catch skips this and
                                                // all later records.
                                                IMG = jsonData.getString("imagepath1").replaceAll("~","/");

                                                // Color.parseColor accepts #RRGGBB, #AARRGGBB and a
                                                // set of color names; any other value throws, and
                                                // the outer catch then skips the session writes and
                                                // image load for this and every later record.
                                                bg.setBackgroundColor(Color.parseColor(jsonData.getString("Android_color_Background")));


                                                // Both colors are saved in the session under the
                                                // same names the reply uses.
                                                CommonFunc.setSession(LoginActivity.this, "Android_color_Background", jsonData.getString("Android_color_Background"));
                                                CommonFunc.setSession(LoginActivity.this, "Android_color_Header", jsonData.getString("Android_color_Header"));

                                                // A malformed IMG leaves url at its previous value,
                                                // null for the first record, and the image task then
                                                // fails inside its own catch.
                                                try {
                                                    url = new URL(IMG);
                                                } catch (MalformedURLException e) {
                                                    e.printStackTrace();
                                                }
                                                // The task loads from the url field, not from the
                                                // IMG argument it is given, and runs on the shared
                                                // pool rather than AsyncTask's serial executor.
                                                new DownLoadImageTask().executeOnExecutor(threadPoolExecutor, IMG);

                                            }
                                        }

                                    } catch (Exception ex) {

                                        ex.getMessage();

                                    }
                                }
                            }
                        });
                    } catch (Exception ex) {
                        // A failing web service call only cancels the spinner; nothing is shown to
                        // the user.
                        progressDialog.cancel();
                    }
                } catch (Exception e) {
                    progressDialog.cancel();
                    e.getMessage();
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                try {

                    progressDialog.cancel();
                } catch (Exception e) {
                    e.getMessage();
                }
            }

        }.executeOnExecutor(threadPoolExecutor);

    }

    /**
     * Sends m=CheckVersion, os=Android and the installed version name, parses the reply on a pool
     * thread, and posts any prompt to the main looper; onPostExecute then either continues a
     * stored session or leaves the screen to the prompt.
     */
    private void checkVersionCode() {

        new AsyncTask<Void, Void, String>() {
            public UrlEncodedFormEntity entity;

            @Override
            protected String doInBackground(Void... voids) {
                String msg = "";
                ArrayList<KeyValue> params;
                try {
                    params = new ArrayList<KeyValue>();
                    params.add(new KeyValue("m", "CheckVersion"));
                    params.add(new KeyValue("os", "Android"));
                    // If reading the version name throws, the task returns before any request is
                    // sent, and onPostExecute still runs the redirect.
                    params.add(new KeyValue("current_version", CommonFunc.getVerionName(getApplicationContext())));

                } catch (Exception e) {
                    e.getMessage();
                    return msg;
                }

                try {
                    String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "checkVersion", params);
                    Log.d("version check", "Versiion" + WS_Result);
                    if (WS_Result != "") {
                        try {
                            // Unescape the response and keep only the JSON array part
                            WS_Result = WS_Result.replace("\\n", "").replace("\\\"", "\"");
                            // The replacements act on the two-character sequences backslash-n and
                            // backslash-quote, not on real newlines. Then only the text from the
                            // first '[' to the last ']' is kept: after unescaping,
                            // {"d":"[{"result1":"2.0"}]"} is cut to [{"result1":"2.0"}]. With no
                            // '[' the start index is -1, substring throws, and no prompt is shown.
                            WS_Result = WS_Result.substring(WS_Result.indexOf('['), WS_Result.lastIndexOf(']') + 1);

                            JSONArray ar = new JSONArray(WS_Result);
                            for (int i = 0; i < ar.length(); i++) {
                                String jsonRecord = ar.getString(i);
                                JSONObject jsonData;
                                try {
                                    jsonData = new JSONObject(jsonRecord);
                                } catch (Exception e) {
                                    jsonData = new JSONObject();
                                }
                                if (jsonData.length() > 0) {
                                    final String appVersionComplusary;
                                    final String appVersionMessage;

                                    // result1 is stored as the latest version and result3 is the
                                    // prompt text; result2 equal to "1" removes the Download later
                                    // button. A missing key throws JSONException and the catch
                                    // skips the remaining records.
                                    appLatestVersion = jsonData.getString("result1");
                                    appVersionComplusary = jsonData.getString("result2");
                                    appVersionMessage = jsonData.getString("result3");

                                    // The dialog must be created on the main thread, so the
                                    // decision is posted to the main looper from this pool thread.
                                    final Handler handler1 = new Handler(getMainLooper());
                                    handler1.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // A prompt needs a non-empty latest version that
                                                // differs from the installed name and a non-empty
                                                // message. Example: installed "1.4", result1 "1.5",
                                                // result2 "0" and a message gives a dialog with both
                                                // buttons; result2 "1" gives Update Now only.
                                                if (appLatestVersion != null && !appLatestVersion.equals("") && !appLatestVersion.equals(CommonFunc.getVerionName(getApplicationContext()))) {

                                                    if (appVersionMessage != null && !appVersionMessage.equals("")) {

                                                        if (appVersionComplusary.equals("1")) {
                                                            show_Two_button_dialog(LoginActivity.this, "Northwind Conferences", appVersionMessage, "Update Now", "Download later", false);

                                                        } else if (appVersionMessage != null && !appVersionMessage.equals("")) {
                                                            show_Two_button_dialog(LoginActivity.this, "Northwind Conferences", appVersionMessage, "Update Now", "Download later", true);
                                                        }
                                                    }
                                                }
                                            } catch (Exception ex) {
                                                ex.getMessage();
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }
                } catch (Exception e) {
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                // The prompt's Runnable ran before this. A stored session goes on to its screen
                // now, unless an update prompt waits for an answer.
                if (nextScreen != null && (updatePrompt == null || !updatePrompt.isShowing())) {
                    startActivity(nextScreen);
                    finish();
                }
            }

        }.executeOnExecutor(threadPoolExecutor);

    }

    /**
     * Builds a non-cancelable dialog, so back presses and outside touches cannot close it and only
     * a button does. showNegativeButton decides both whether Download later exists and whether
     * Update Now ends the process after opening the store.
     */
    public void show_Two_button_dialog(final Context context, String Title, String Message, String positiveButtionText, String negativeButtionText, final boolean showNegativeButton) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(Title);
            builder.setMessage(Message);
            builder.setPositiveButton(positiveButtionText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    /*force update*/
                    final String appPackageName = context.getPackageName();
                    try {
                        // The market: scheme opens the store app; when no activity handles it,
                        // ActivityNotFoundException sends the same package id to the store's web
                        // page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                    if (showNegativeButton == false) {
                        // With only Update Now offered, System.exit(0) ends the process right
                        // after the store intent is sent.
                        System.exit(0);
                    }
                }
            });
            if (showNegativeButton == true) {
                builder.setNegativeButton(negativeButtionText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Download later continues a stored session to the screen chosen in
                        // onCreate; when nextScreen is null, as after the form-reset branch, the
                        // login form simply stays.
                        if (nextScreen != null) {
                            startActivity(nextScreen);
                            finish();
                        }
                    }
                });
            }

            AlertDialog alert = builder.create();
            // Stored before show() so the pending redirect in checkVersionCode's onPostExecute can
            // see that the prompt is showing and wait for a button.
            updatePrompt = alert;

            alert.setCancelable(false);
            alert.show();

            /*Setting Alert Buttons Color*/

            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mainContext.getResources().getColor(R.color.red));
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mainContext.getResources().getColor(R.color.red));

        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    private void findControl() {
        // The views are looked up after setContentView in onCreate; focusing the email field puts
        // the cursor there when the form appears.
        try {

            et_email_id = (AppCompatEditText) findViewById(R.id.et_email_id);
            et_email_id.requestFocus();

            et_otp = (AppCompatEditText) findViewById(R.id.et_otp);

            ab_Login = findViewById(R.id.ab_Login);

            bg = findViewById(R.id.bg);

        } catch (Exception ex) {

        }
    }

    private void initializeHeader() {

    }

    private void initializeValue() {
        // Called in onCreate before any task that uses threadPoolExecutor.
        try {
            // The queue is bounded to 128. Up to 60 tasks run on core threads, the next 128 wait
            // in the queue, and only then are extra threads created, up to 128 in total. Beyond
            // that, the executor's default policy rejects the task with
            // RejectedExecutionException. Every thread, core ones too, stops after 10 idle
            // seconds, so the pool of a finished screen holds none.
            workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
            threadPoolExecutor = new ThreadPoolExecutor(
                    corePoolSize, // Initial pool size
                    maximumPoolSize, // Max pool size
                    keepAliveTime,
                    TimeUnit.SECONDS,
                    workQueue);
            ((ThreadPoolExecutor) threadPoolExecutor).allowCoreThreadTimeOut(true);


            // permitAll lifts StrictMode's checks for the calling thread, the main thread here, so
            // disk or network access made on it is neither flagged nor blocked; the pool threads
            // do not get this policy from this call.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

        } catch (Exception ex) {
        }
    }

    private void addEventListener() {
        // The Login button and the done or enter action on the code field both run the same
        // loginRequest.
        try {
            ab_Login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login clicked
                    loginRequest();

                }
            });
            et_otp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // If triggered by an enter key, this is the event; otherwise, this is null.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {

                        // && binds before ||, so this fires on an Enter key event or on
                        // IME_ACTION_DONE with or without an event. Returning false lets the
                        // keyboard apply its own default handling of the action as well.
                        loginRequest();
                    }
                    return false;


                }

            });

        } catch (Exception ex) {
            ex.getMessage();
        }

    }


    public final static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    //generating gcmid
    private void registerInBackground() {
        // Runs on AsyncTask's default serial executor, not the shared pool. The id goes into both
        // Constants.regID and the regID session key; login reads only the session key, so a login
        // sent before registration finishes carries whatever regID the session held. An
        // IOException leaves both values unchanged.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(LoginActivity.this);
                    }
                    Constants.regID = gcm.register(SENDER_ID);
                    CommonFunc.setSession(LoginActivity.this, "regID", Constants.regID);

                } catch (IOException ex) {

                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {

            }


        }.execute(null, null, null);
    }

    public void loginRequest() {
        // Reads both fields at the moment of the click and passes their text to asyncRequestOTP;
        // like asyncgetActiveEvent, it replaces progressDialog with a new non-cancelable spinner
        // first.
        try {
            // Check network connection
            if (!CommonFunc.isConnected(this)) {
                CommonFunc.showMessageDialog(this, "Can't connect to the network. Check your data connection and try again.");
            } else {

                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait processing request");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                progressDialog.show();
                progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                asyncRequestOTP(et_email_id.getText().toString(), et_otp.getText().toString());

            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void asyncRequestOTP(final String username, final String pass) {
        // Posts the two strings as strloginname and strpassword together with os and the stored
        // regID, then handles the reply on the main looper. Any failure before or during parsing
        // goes to asyncServerError.
        new AsyncTask<Void, Void, String>() {


            @Override
            protected String doInBackground(Void... params) {
                String result = "";
                try {
                    final ArrayList<KeyValue> dataList = new ArrayList<KeyValue>();

                    dataList.add(new KeyValue("strloginname", username));
                    dataList.add(new KeyValue("strpassword", pass));
                    dataList.add(new KeyValue("os", "Android"));
                    dataList.add(new KeyValue("regid", CommonFunc.getSession(LoginActivity.this, "regID")));
                    try {
                        String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "GetUserLoginNative", dataList);

                        // An empty reply is treated like a server error and shows the same
                        // credentials message.
                        if (!WS_Result.equals("")) {

                            final Handler handler1 = new Handler(getMainLooper());
                            handler1.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The reply is an array of Key/Value objects. Each known
                                        // Key is written to a session key, mostly of the same
                                        // name, but eventID is stored as id_event and
                                        // id_attendance as restrict_attendance; unknown keys are
                                        // ignored, and keys absent from the reply keep their
                                        // previous session values.
                                        JSONArray arr = new JSONArray(WS_Result);
                                        // An empty array shows the message here, and the status
                                        // checks below still run on whatever the session already
                                        // held.
                                        if (arr.length() == 0) {
                                            CommonFunc.showMessageDialog(mainContext, "Invalid Username and Password.");
                                        }

                                        for (int j = 0; j < arr.length(); j++) {
                                            String jsonRecord = arr.getString(j);
                                            JSONObject jsonData;
                                            try {
                                                jsonData = new JSONObject(jsonRecord);
                                            } catch (Exception e) {
                                                jsonData = new JSONObject();
                                            }
                                            if (jsonData.length() > 0) {
                                                if (jsonData.getString("Key").equals("id_user")) {
                                                    CommonFunc.setSession(LoginActivity.this, "id_user", jsonData.getString("Value"));

                                                } else if (jsonData.getString("Key").equals("uuqid")) {
                                                    CommonFunc.setSession(LoginActivity.this, "uuqid", jsonData.getString("Value"));

                                                } else if (jsonData.getString("Key").equals("eventID")) {
                                                    CommonFunc.setSession(LoginActivity.this, "id_event", jsonData.getString("Value"));

                                                } else if (jsonData.getString("Key").equals("event_name")) {
                                                    CommonFunc.setSession(LoginActivity.this, "event_name", jsonData.getString("Value"));

                                                } else if (jsonData.getString("Key").equals("event_location")) {
                                                    CommonFunc.setSession(LoginActivity.this, "event_location", jsonData.getString("Value"));

                                                } else if (jsonData.getString("Key").equals("LoginStatus")) {
                                                    CommonFunc.setSession(LoginActivity.this, "LoginStatus", jsonData.getString("Value"));

                                                } else if (jsonData.getString("Key").equals("id_comp")) {

                                                    CommonFunc.setSession(LoginActivity.this, "id_comp", jsonData.getString("Value"));

                                                } else if (jsonData.getString("Key").equals("id_frep")) {

                                                    CommonFunc.setSession(LoginActivity.this, "id_frep", jsonData.getString("Value"));
                                                } else if (jsonData.getString("Key").equals("euqid")) {

                                                    CommonFunc.setSession(LoginActivity.this, "euqid", jsonData.getString("Value"));
                                                } else if (jsonData.getString("Key").equals("id_attendance")) {

                                                    CommonFunc.setSession(LoginActivity.this, "restrict_attendance", jsonData.getString("Value"));
                                                } else if (jsonData.getString("Key").equals("id_role")) {

                                                    CommonFunc.setSession(LoginActivity.this, "id_role", jsonData.getString("Value"));
                                                }
                                            }
                                        }

                                        // The checks run in a fixed order and the first match
                                        // wins: LoginStatus must be exactly "0" to pass, then
                                        // restrict_attendance, id_comp and id_frep are tried in
                                        // turn. Example: LoginStatus "0", restrict_attendance "0",
                                        // id_comp "0" and id_frep "9" opens the meeting schedule;
                                        // all three "0" opens EventActivity with ctype fund.
                                        if (!CommonFunc.getSession(LoginActivity.this, "LoginStatus").equals("0")) {

                                            CommonFunc.showMessageDialog(LoginActivity.this, "Invalid Username and Password.");

                                        } else if (!CommonFunc.getSession(LoginActivity.this, "restrict_attendance").equals("0")) {

                                            // Event_selected "true", together with the stored
                                            // uuqid, is what lets a later onCreate of this screen
                                            // skip the form and choose a schedule screen.
                                            CommonFunc.setSession(mainContext, "Event_selected", "true");
                                            CommonFunc.setSession(LoginActivity.this, "pageName", "Meeting_attendance");

                                            Intent task = new Intent(LoginActivity.this, ClientSchedulesActivity.class);

                                            startActivity(task);

                                            finish();

                                        } else if (!CommonFunc.getSession(LoginActivity.this, "id_comp").equals("0")) {

                                            CommonFunc.setSession(mainContext, "Event_selected", "true");
                                            CommonFunc.setSession(LoginActivity.this, "pageName", "my_schedule");
                                            CommonFunc.setSession(LoginActivity.this, "ClientType", "my_schedule");
                                            Intent addEvent = new Intent(LoginActivity.this, MeetingSchedulesActivity.class);

                                            startActivity(addEvent);

                                            finish();

                                        } else if (!CommonFunc.getSession(LoginActivity.this, "id_frep").equals("0")) {

                                            CommonFunc.setSession(mainContext, "Event_selected", "true");

                                            CommonFunc.setSession(LoginActivity.this, "pageName", "my_schedule");
                                            CommonFunc.setSession(LoginActivity.this, "ClientType", "my_schedule");
                                            Intent addEvent = new Intent(LoginActivity.this, MeetingSchedulesActivity.class);

                                            startActivity(addEvent);

                                            finish();

                                        } else {

                                            // This branch leaves Event_selected and pageName as
                                            // they were.
                                            CommonFunc.setSession(LoginActivity.this, "ctype", "fund");

                                            Intent addEvent = new Intent(LoginActivity.this, EventActivity.class);

                                            startActivity(addEvent);

                                            finish();
                                        }

                                        // The spinner is cancelled after the next screen is
                                        // started; an exception thrown before this line goes to
                                        // asyncServerError, which cancels it instead.
                                        progressDialog.cancel();
                                    } catch (Exception ex) {
                                        asyncServerError();

                                    }
                                }
                            });
                        } else {
                            asyncServerError();

                        }

                    } catch (Exception ex) {
                        asyncServerError();
                    }
                } catch (Exception e) {
                    asyncServerError();
                }

                return result;

            }

            @Override
            protected void onPostExecute(String msg) {

            }

        }.executeOnExecutor(threadPoolExecutor);

    }

    private void asyncServerError() {
        // Safe to call from pool threads because the dialog work is posted to the main looper.
        // Every failure is reported with the same credentials message, whether the cause was the
        // network, the server or the reply format.
        Handler handler1 = new Handler(getMainLooper());
        handler1.post(new Runnable() {
            @Override
            public void run() {
                try {
                    progressDialog.cancel();
                    CommonFunc.showMessageDialog(mainContext, "Invalid Username and Password.");
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check network connection
        if (!CommonFunc.isConnected(this)) {
            CommonFunc.showMessageDialog(this, "Can't connect to the network. Check your data connection and try again.");
        } else {
		/*Start Progress bar Dialog*/
            progressDialog = new ProgressDialog(mainContext);
            progressDialog.setMessage("Please wait....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
            progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
        }
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A stored session can leave while the active event is still loading.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Fetches a bitmap from the url field on the shared pool and shows it in R.id.imageView. The
     * result travels through the bmp field as well as the return value, and onPostExecute reads
     * the field.
     */
    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... urls) {

            try {
                // decodeStream returns null when the bytes are not a decodable image. bmp then
                // stays null, or holds a bitmap from an earlier task if this call throws first.
                // The stream is closed once read.
                try (InputStream in = url.openConnection().getInputStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            try {

                if (!bmp.equals("")) {
                    // The ImageView is found when the result arrives and kept in imageView.
                    imageView = findViewById(R.id.imageView);
                    imageView.setImageBitmap(bmp);


                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

    }

}
