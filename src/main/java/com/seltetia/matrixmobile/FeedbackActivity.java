/*
 * Shows one feedback entry for a meeting slot and lets the user edit and submit it. onCreate binds
 * the views, styles the header, wires the buttons and then fetches the entry. The fetch and the
 * save each send their request on an AsyncTask, pass the JSON reply to a Runnable on the main
 * looper that fills views or reports an empty result, and close the shared progress dialog on the
 * UI thread. Slot, company and rep identifiers come from the launching intent's extras, while the
 * user id and tokens come from CommonFunc session values.
 */
package com.seltetia.matrixmobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;
import com.seltetia.matrixmobile.CommonFunctions.KeyValue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the bound views and the single progress dialog that both network calls open and close.
 */
public class FeedbackActivity  extends AppCompatActivity {
    /**
     * Set to this activity at the start of onCreate. findControl reads session values through it,
     * so it must be assigned before any helper runs.
     */
    Context mainContext;
    String id_companyslot, id_company, frep_id;
    Toolbar toolbar;
    /**
     * Only one dialog is held at a time: LoadFeedbackData and insertFeedback each replace it, and
     * the callbacks of either request cancel whichever dialog the field holds when they run.
     */
    private ProgressDialog progressDialog;
    NavigationView navigationView;
    DrawerLayout drawer;
    TextView tvTitle, tv_date, tv_compName,tv_feedby, tv_email, tv_fundRepContact, tv_meetingStatus;
    EditText et_fundRepFeedback;
    TextView iv_cancel ,iv_save;
    AppCompatSpinner select_event;
    AppCompatImageButton ibBack;
    /**
     * Loaded in onCreate from the font asset named by a string resource, then applied to the text
     * views by overrideFonts.
     */
    private Typeface typeace;
    int check=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        try {
            mainContext = FeedbackActivity.this;
            // Get assets.
            typeace = Typeface.createFromAsset(mainContext.getAssets(), mainContext.getString(R.string.font_regular));
            // The order matters: findControl binds the views that the header, listener and load
            // steps use. An exception in any step is swallowed by the catch below, which skips
            // every step after it.
            findControl();
            initializeHeader();
            initializeValue();
            addEventListener();
            LoadFeedbackData();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate and again each time the activity comes back to the foreground,
        // walking the whole window from the decor view.
        overrideFonts(FeedbackActivity.this, this.getWindow().getDecorView());
    }

    private void overrideFonts(final Context context, final View v) {
        try {
            // Recurses through containers. Any other TextView leaf gets the loaded typeface,
            // including EditText and Button, which are TextView subclasses.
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

    public void LoadFeedbackData(){
        try {
            // When offline, only a message dialog is shown; no request or progress dialog is
            // started.
            if (!CommonFunc.isConnected(FeedbackActivity.this)) {
                CommonFunc.showMessageDialog(FeedbackActivity.this, "Can't connect to the network. Check your data connection and try again.");
            } else {
                progressDialog = new ProgressDialog(FeedbackActivity.this);
                progressDialog.setMessage("Please wait processing request");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Back and outside taps cannot close the dialog. The Cancel button only dismisses
                // it, so the request keeps running and its callbacks still update the views.
                progressDialog.setCancelable(false);
                progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }});
                progressDialog.show();
                // A dialog's buttons are created when it is shown, so their colours are set after
                // show().
                progressDialog.getButton(progressDialog.BUTTON_NEGATIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                progressDialog.getButton(progressDialog.BUTTON_POSITIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                // The four identifiers come from the launching intent. id_company is passed in the
                // third slot, which asyncGetFeedbackData names meetingwithid.
                asyncGetFeedbackData(getIntent().getExtras().getString("id_feedback").replace('"', '\"'),getIntent().getExtras().getString("id_companyslot"), getIntent().getExtras().getString("id_company"), getIntent().getExtras().getString("id_frep"));
            }
        }catch (Exception e){}
    }

    private void findControl() {

        try {

            toolbar = findViewById(R.id.toolbar);
            // Only a non-empty session colour string repaints the toolbar; otherwise the layout's
            // background stays.
            if(!CommonFunc.getSession(mainContext,"Android_color_Header").equals("") && !CommonFunc.getSession(mainContext,"Android_color_Header").isEmpty())
            {
                toolbar.setBackgroundColor(Color.parseColor(CommonFunc.getSession(mainContext,"Android_color_Header")));
            }

            ibBack = findViewById(R.id.ibBack);
            tv_date = findViewById(R.id.tv_date);
            tvTitle = findViewById(R.id.tvTitle);
            tv_compName = findViewById(R.id.tv_compName);
            tv_feedby = findViewById(R.id.tv_feedby);
            tv_email = findViewById(R.id.tv_email);
            tv_fundRepContact = findViewById(R.id.tv_fundRepContact);
            tv_meetingStatus = findViewById(R.id.tv_meetingStatus);


            et_fundRepFeedback = findViewById(R.id.et_fundRepFeedback);
            // The filter field is set when the activity is constructed, so it is ready here. It
            // drops blocked characters as they are typed.
            et_fundRepFeedback.setFilters(new InputFilter[]{filter});
            iv_cancel =findViewById(R.id.iv_cancel);
            iv_save =findViewById(R.id.iv_save);

        } catch (Exception e) {

        }
    }

    private void initializeHeader() {
        try {
            tvTitle.setText("Feedback");
            // Together with unlimited max lines, this makes long feedback wrap and the box grow
            // line by line instead of scrolling sideways.
            et_fundRepFeedback.setHorizontallyScrolling(false);
            et_fundRepFeedback.setMaxLines(Integer.MAX_VALUE);
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    private void initializeValue() {
        try {
            // Makes the bound toolbar the action bar. onCreateOptionsMenu returning false keeps it
            // without an options menu.
            setSupportActionBar(toolbar);
        } catch (Exception e) {

        }
    }

    private void addEventListener() {
        try {
            // Back button navigation
            ibBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the box's current text, empty or not, together with the identifiers
                    // from the intent.
                    insertFeedback();
                }
            });
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears only the text; nothing is sent and the screen stays open.
                    et_fundRepFeedback.setText("");
                }
            });

        } catch (Exception ex) {

            ex.getMessage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }




    public void  insertFeedback(){
        try {
            // Uses the same offline guard and dialog set-up as LoadFeedbackData; only the request
            // that follows differs.
            if (!CommonFunc.isConnected(FeedbackActivity.this)) {
                CommonFunc.showMessageDialog(FeedbackActivity.this, "Can't connect to the network. Check your data connection and try again.");
            } else {
                progressDialog = new ProgressDialog(FeedbackActivity.this);
                progressDialog.setMessage("Please wait processing request");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }});
                progressDialog.show();
                progressDialog.getButton(progressDialog.BUTTON_NEGATIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                progressDialog.getButton(progressDialog.BUTTON_POSITIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                asyncInsertFeedbackData(et_fundRepFeedback.getText().toString().replaceAll("\"", "\""));
            }
        }catch (Exception e){}
    }
    /**
     * Posts the feedback to the InsertFeedbackDetails service, along with the slot, company and
     * rep identifiers from the intent and the session's user id and tokens.
     */
    public void asyncInsertFeedbackData(final String feedbacktext) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String result = "";
                // A one-element array lets the Runnable below read the reply, because captured
                // locals must be effectively final.
                final String[] WS_Result = {""};
                try {
                    ArrayList<KeyValue> dataList = new ArrayList<>();
                    dataList.add(new KeyValue("feedback_text", feedbacktext));
                    dataList.add(new KeyValue("id_companyslot",getIntent().getExtras().getString("id_companyslot")));
                    dataList.add(new KeyValue("id_company",getIntent().getExtras().getString("id_company")));
                    dataList.add(new KeyValue("id_frep",getIntent().getExtras().getString("id_frep")));
                    dataList.add(new KeyValue("createdby", CommonFunc.getSession(mainContext, "id_user")));
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(mainContext, "uuqid")));
                    dataList.add(new KeyValue("euqid", CommonFunc.getSession(mainContext, "euqid")));
                    WS_Result[0] = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "InsertFeedbackDetails", dataList);
                    result = WS_Result[0];
                    // An empty reply skips the parse and calls asyncServerError to close the
                    // dialog. onPostExecute then fails to parse "" and shows the error message.
                    if (!WS_Result[0].equals("")) {
                        // parse the response on the UI thread
                        Handler handler1 = new Handler(getMainLooper());
                        handler1.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A reply that is not a JSON array throws here, and the catch
                                    // hands closing the dialog to asyncServerError.
                                    JSONArray arr = new JSONArray(WS_Result[0]);
                                    if (arr.length() == 0) {
                                        CommonFunc.showMessageDialog(mainContext,"Something went wrong... please try again." );
                                    }
                                    for (int j = 0; j < arr.length(); j++) {
                                        String jsonRecord = arr.getString(j);
                                        JSONObject jsonData;
                                        // A record that is not a JSON object becomes an empty
                                        // object, which the length check then skips.
                                        try {
                                            jsonData = new JSONObject(jsonRecord);
                                        } catch (Exception e) {
                                            jsonData = new JSONObject();
                                        }

                                        if (jsonData.length() > 0) {

                                        }
                                    }

                                            // Also reached for an empty array, after its message,
                                            // so the dialog closes in both cases.
                                            progressDialog.cancel();
                                }catch (Exception e) {
                                    asyncServerError();
                                }

                            }
                        });
                    } else {
                        // This runs on the worker thread, which is why asyncServerError posts the
                        // cancel to the main looper.
                        asyncServerError();
                    }
                } catch (Exception e) {
                    asyncServerError();
                }
                // The reply, or "" when there is none. The Runnable posted to the main looper
                // parses it for the dialog; onPostExecute decides from it whether the feedback
                // was saved.
                return result;
            }

            // Runs on the UI thread once doInBackground returns. The parse Runnable was posted to
            // the same main looper before that, so it is queued ahead of this dialog. Only a reply
            // that is a JSON array with a record means the feedback was saved; the Runnable has
            // already reported an empty array.
            @Override
            protected void onPostExecute(String msg) {
                try{
                    // Example: the reply "[{...}]" has length 1 and falls through to the success
                    // dialog, "[]" returns here, and "" throws into the error dialog.
                    if (new JSONArray(msg).length() == 0) {
                        return;
                    }
                }catch (Exception ex){
                    CommonFunc.showMessageDialog(FeedbackActivity.this, "Something went wrong... please try again.");
                    return;
                }
                try{
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(FeedbackActivity.this);
                    builder1.setMessage("Your feedback saved sucessfully!");
                    builder1.setCancelable(false);
                    builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Closing the confirmation also leaves the screen through
                            // onBackPressed.
                            onBackPressed();
                        }
                    });
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                    // Colours are applied after show() because the dialog's buttons are created
                    // then.
                    alert11.getButton(alert11.BUTTON_NEGATIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                    alert11.getButton(alert11.BUTTON_POSITIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));

                }catch (Exception ex){
                    ex.getMessage();
                }
            }
        }.execute();
    }

    /**
     * Fetches the stored feedback from GetFeedback_list through the _Feed POST helper and fills
     * the header and text box. The session tokens are sent after the four identifiers.
     */
    public void asyncGetFeedbackData(final String id_feedback, final String compslot, final String meetingwithid, final String id_frep) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String result = "";
                final String[] WS_Result = {""};
                try {
                    ArrayList<KeyValue> dataList = new ArrayList<>();
                    dataList.add(new KeyValue("id_feedback", id_feedback));
                    dataList.add(new KeyValue("id_companyslot", compslot));
                    dataList.add(new KeyValue("id_company", meetingwithid));
                    dataList.add(new KeyValue("id_frep", id_frep));
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(mainContext, "uuqid")));
                    dataList.add(new KeyValue("euqid", CommonFunc.getSession(mainContext, "euqid")));
                    WS_Result[0] = CommonFunc.CallRestfullWS_POST_Feed(CommonFunc.serviceURL, "GetFeedback_list", dataList);
                    // As in the save path, an empty reply only closes the progress dialog and
                    // leaves the views as laid out.
                    if (!WS_Result[0].equals("")) {
                        // parse the response on the UI thread
                        Handler handler1 = new Handler(getMainLooper());
                        handler1.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONArray arr = new JSONArray(WS_Result[0]);
                                    // With no stored record, the header is built from the intent
                                    // extras instead, and the text box stays empty.
                                    if (arr.length() == 0) {
                                        tv_fundRepContact.setTypeface(tv_fundRepContact.getTypeface(), Typeface.BOLD);
                                        tv_fundRepContact.setText(getIntent().getExtras().getString("frep_contact"));
                                        tv_email.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                        tv_email.setText(getIntent().getExtras().getString("frep_email"));
                                        // Example: extras slotday "Mon" and slottime "10:00" are
                                        // shown as "Mon, 10:00".
                                        tv_date.setText(getIntent().getExtras().getString("slotday")+", "+getIntent().getExtras().getString("slottime"));
                                        // pageName decides who is named as the author.
                                        // client_summaries pairs feedback_by with Frep_name; every
                                        // other page pairs fund_name with Rep_name.
                                        if (getIntent().getExtras().getString("pageName").equals("client_summaries")) {
                                            tv_compName.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                            tv_compName.setText(getIntent().getExtras().getString("company_name"));
                                            tv_feedby.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                            tv_feedby.setText(getIntent().getExtras().getString("feedback_by") + "-" + getIntent().getExtras().getString("Frep_name"));
                                        } else if (getIntent().getExtras().getString("pageName").equals("client_schedule")) {
                                            tv_compName.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                            tv_compName.setText(getIntent().getExtras().getString("company_name"));
                                            tv_feedby.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                            tv_feedby.setText(getIntent().getExtras().getString("fund_name") + "-" + getIntent().getExtras().getString("Rep_name"));
                                        } else {
                                            tv_compName.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                            tv_compName.setText(getIntent().getExtras().getString("company_name"));
                                            tv_feedby.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                            tv_feedby.setText(getIntent().getExtras().getString("fund_name") + "-" + getIntent().getExtras().getString("Rep_name"));
                                        }
                                        // isstarted counts as started when it is "true" or "1".
                                        // Only then is the colour changed; otherwise the layout's
                                        // text colour stays.
                                        if (getIntent().getExtras().getString("isstarted").equals("true") || getIntent().getExtras().getString("isstarted").equals("1")) {
                                            tv_meetingStatus.setText("MEETING STARTED");
                                            tv_meetingStatus.setTextColor(getResources().getColor(R.color.Not_started_text));
                                        } else {
                                            tv_meetingStatus.setText("NOT STARTED");
                                        }

                                    }
                                    // Each record with fields overwrites the same views, so when
                                    // there are several records the last one stays shown.
                                    for (int j = 0; j < arr.length(); j++) {
                                        String jsonRecord = arr.getString(j);
                                        JSONObject jsonData;
                                        try {
                                            jsonData = new JSONObject(jsonRecord);
                                        } catch (Exception e) {
                                            jsonData = new JSONObject();
                                        }

                                        if (jsonData.length() > 0) {

                                            // A missing key makes getString throw. That ends the
                                            // whole parse in the catch below, where only the
                                            // dialog is closed.
                                            tv_date.setText(jsonData.getString("slotday")+", "+jsonData.getString("slottime"));
                                            // Here the reply replaces most extras.
                                            // client_summaries shows shortname as the company,
                                            // client_schedule shows company_name, and other pages
                                            // build the author from fund_name and shortname.
                                            if(getIntent().getExtras().getString("pageName").equals("client_summaries")) {
                                                tv_compName.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                                tv_compName.setText(jsonData.getString("shortname"));
                                                tv_feedby.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                                tv_feedby.setText(jsonData.getString("fund_name") + "-" + getIntent().getExtras().getString("Frep_name"));
                                            }
                                            else if(getIntent().getExtras().getString("pageName").equals("client_schedule")){
                                                tv_compName.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                                tv_compName.setText(jsonData.getString("company_name"));
                                                tv_feedby.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                                tv_feedby.setText(jsonData.getString("fund_name") + "-" + getIntent().getExtras().getString("Rep_name"));
                                            }
                                            else{
                                                tv_compName.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                                tv_compName.setText(jsonData.getString("company_name"));
                                                tv_feedby.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                                tv_feedby.setText(jsonData.getString("fund_name") + "-" + jsonData.getString("shortname"));}
                                            // In both branches of this Runnable, the contact and
                                            // email come from the extras, not from the reply.
                                            tv_fundRepContact.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                            tv_fundRepContact.setText(getIntent().getExtras().getString("frep_contact"));
                                            tv_email.setTypeface(tv_email.getTypeface(), Typeface.BOLD);
                                            tv_email.setText(getIntent().getExtras().getString("frep_email"));
                                            if(getIntent().getExtras().getString("isstarted").equals("true") || getIntent().getExtras().getString("isstarted").equals("1"))
                                            {
                                                // This mixed-case status text differs from the
                                                // capitals used when no record came back.
                                                tv_meetingStatus.setText("Meeting Started");
                                                tv_meetingStatus.setTextColor(getResources().getColor(R.color.Not_started_text));
                                            }else{tv_meetingStatus.setText("Not Started");}

                                            // A lone backtick stands for empty feedback and is
                                            // cleared before display. Any other text is shown as
                                            // saved: the box saves plain text, so its line breaks
                                            // and angle brackets come back unchanged.
                                            if (jsonData.getString("feedback_text").equals("`")){
                                                    et_fundRepFeedback.setText(jsonData.getString("feedback_text").replace("`",""));}else{
                                                    et_fundRepFeedback.setText(jsonData.getString("feedback_text"));}

                                        }
                                    }

                                }catch (Exception e) {
                                    asyncServerError();
                                }

                            }
                        });
                    } else {
                        asyncServerError();
                    }
                } catch (Exception e) {
                    asyncServerError();
                }
                // onPostExecute ignores the value it receives and only closes the dialog.
                return result;
            }

            @Override
            protected void onPostExecute(String msg) {

                try{
                    // onPostExecute is queued after the parse Runnable on the main looper, so the
                    // dialog stays up until the views are filled.
                    progressDialog.cancel();
                }catch (Exception ex){
                    ex.getMessage();
                }

            }
        }.execute();
    }

    /**
     * Can be called from the worker thread or from a main-thread Runnable. Posting to the main
     * looper makes the cancel run on the UI thread in both cases, acting on whatever dialog the
     * field holds at that moment.
     */
    private void asyncServerError(){
        Handler handler1 = new Handler(getMainLooper());
        handler1.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // code to close the pDialog
                    progressDialog.cancel();
                }catch (Exception e) {
                    e.getMessage();
                }

            }
        });
    }
    /**
     * The characters the feedback box refuses.
     */
    private String blockCharacterSet = "\"~#^|$%&*!?/£¤¥©®°€";
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted text is tested as a substring of the set. A typed "#" is found,
            // so "" is returned and nothing is inserted; a contiguous run like "~#" is dropped the
            // same way. Returning null keeps the input as typed.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    @Override
    public void onBackPressed() {
        // Only defers to the default, which finishes the activity. The back button and the save
        // confirmation both go through here.
        super.onBackPressed();
    }

}
