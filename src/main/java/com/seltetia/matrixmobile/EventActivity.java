/*
 * Shows a spinner of the user's events fetched from a web service and, once one is picked, saves
 * it in the session and moves on to ClientSchedulesActivity. onCreate first checks a session flag
 * and forwards at once if an event is already chosen. Otherwise it binds views, builds a thread
 * pool, wires the spinner listener and starts the fetch, in that order, because each step uses
 * what the one before set up. The request runs on the pool and the reply is parsed on the main
 * thread into eventList. onPostExecute then binds that list to the spinner and closes the progress
 * dialog.
 */
package com.seltetia.matrixmobile;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;
import com.seltetia.matrixmobile.CommonFunctions.KeyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class EventActivity extends AppCompatActivity {

    DrawerLayout drawer;
    Toolbar toolbar;
    NavigationView navigationView;
    public List<String> eventData = new ArrayList<String>();
    Context mainContext;
    TextView tvTitle;
    AppCompatSpinner select_event;
    ArrayAdapter<Event> dataAdapter_event;
    AppCompatImageButton ibBack;
    /**
     * Backs the spinner adapter. Index 0 holds a placeholder Event named Select Event, so a
     * spinner position maps directly to a list index and real events start at 1.
     */
    private List<Event> eventList = new ArrayList<Event>();
    private Typeface typeace;
    private ProgressDialog progressDialog;
    int corePoolSize = 60;
    int maximumPoolSize = 128;
    int keepAliveTime = 10;
    BlockingQueue<Runnable> workQueue;
    Executor threadPoolExecutor;
    int check=0;
    Boolean Event_selected = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_activity);

        try
        {
            mainContext=this;

            // Loaded once here and applied to the whole view tree in onStart. If anything in this
            // try throws, the catch below skips the rest of setup, including the fetch.
            typeace = Typeface.createFromAsset(mainContext.getAssets(),mainContext.getString(R.string.font_regular));

            // After handing off to ClientSchedulesActivity the setup below is skipped. Any value
            // other than "false" counts as already selected.
            if(!CommonFunc.getSession(mainContext,"Event_selected").equals("false")) {

                 Intent intent = new Intent(this, ClientSchedulesActivity.class);
                 intent.putExtra("id_event", CommonFunc.getSession(mainContext, "id_event"));
                 startActivity(intent);
                 finish();
                 return;
            }


            // Order matters: initializeHeader writes to the views found here and builds the
            // executor that selectLoad's request runs on, and the listener is attached before the
            // adapter is set.
            findControl();
            initializeHeader();
            initializeValue();
            addEventListener();
            selectLoad();
        }
        catch (Exception ex)
        {
            ex.getMessage();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on each start, after onCreate has loaded typeace, so every text view from the
        // layout gets the regular font.
        overrideFonts(this, getWindow().getDecorView());
    }

    // changing fonts
    @SuppressWarnings("deprecation")
    private void overrideFonts(final Context context, final View v) {
        // Walks the view tree depth-first. A ViewGroup is only descended into, and each leaf that
        // is a TextView, EditText and Button included as subclasses, gets typeace. Each call has
        // its own catch, so a failure in one child leaves the parent walking its other children.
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



    private void initializeHeader()
    {
        try {

            tvTitle.setText("Select Event Name");
            // The back button is hidden, and onBackPressed is also empty, so this screen offers no
            // way back.
            ibBack.setVisibility(View.GONE);

            // Bounded queue: with 60 core threads, the next 128 tasks wait here, then up to 68
            // more threads start. A task beyond those 256 is rejected. Every thread, core ones
            // too, stops after 10 idle seconds, so the pool of a finished screen holds none.
            workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);

            threadPoolExecutor = new ThreadPoolExecutor(
                    corePoolSize,       // Initial pool size
                    maximumPoolSize,    // Max pool size
                    keepAliveTime,
                    TimeUnit.SECONDS,
                    workQueue);
            ((ThreadPoolExecutor) threadPoolExecutor).allowCoreThreadTimeOut(true);

            // Above API 9 the main thread's StrictMode policy is replaced with one that permits
            // everything, so disk or network calls made on the main thread are not flagged.
            if (Build.VERSION.SDK_INT > 9)
            {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }


        }catch (Exception ex){

            ex.getMessage();
        }


    }

    private void initializeNavigationDrawer()
    {
        try {

        }catch (Exception ex){}
    }


    /**
     * Without a connection only a message is shown, and neither the dialog nor the request starts.
     * Otherwise the dialog stays up until onPostExecute or asyncServerError cancels it.
     */
    public void selectLoad() {
        try
        {
            if (!CommonFunc.isConnected(this)) {
                CommonFunc.showMessageDialog(this,
                        "Can't connect to the network. Check your data connection and try again.");
            }

            else {
                progressDialog = new ProgressDialog(EventActivity.this);
                progressDialog.setMessage("Please wait processing request");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Back presses and outside touches cannot close the dialog. The Cancel button only
                // dismisses it and leaves the request running, so the spinner is still filled when
                // the reply arrives.
                progressDialog.setCancelable(false);
                progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });


                progressDialog.show();
                progressDialog.getButton(ProgressDialog.BUTTON_NEGATIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
                progressDialog.getButton(ProgressDialog.BUTTON_POSITIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));

                // Sends 0 as the event id, since no event is chosen yet. The user id comes from
                // the session.
                asyncRequestUserEvents(  "0",CommonFunc.getSession(mainContext,"id_user"));

            }

        }
        catch (Exception ex)

        {

        }

    }
    private void findControl()
    {
        try
        {
            toolbar = findViewById(R.id.toolbar);
            tvTitle=findViewById(R.id.tvTitle);
            select_event=findViewById(R.id.event_select);
            ibBack=findViewById(R.id.ibBack);


        }
        catch (Exception ex)
        {


        }
    }



    private void initializeValue()
    {
        try
        {
            setSupportActionBar(toolbar);


        }
        catch (Exception ex)
        {

        }
    }

    private void addEventListener()
    {
        try
        {
            select_event.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Position 0 is the placeholder, and a Spinner typically reports its initial
                    // selection of 0 once the adapter is set. This guard keeps the screen from
                    // leaving before the user picks a real event.
                    if(position>0) {
                        // These session values make the next onCreate skip this screen and forward
                        // to ClientSchedulesActivity. The stored euqid is also sent with later
                        // GetUserEvents calls.
                        CommonFunc.setSession(mainContext, "Event_selected", "true");
                        CommonFunc.setSession(mainContext,"Selected_EventName",eventList.get((position)).getName());
                        CommonFunc.setSession(mainContext,"id_event",eventList.get((position)).getId_event());
                        CommonFunc.setSession(mainContext,"euqid",eventList.get((position)).getEuqid());

                        Intent intent= new Intent(EventActivity.this, ClientSchedulesActivity.class);
                        intent.putExtra("id_event",eventList.get((position)).getId_event() );
                        startActivity(intent);
                        finish();
                    }
                    check++;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    // Resetting the flag to false means the next onCreate shows this picker again
                    // rather than forwarding.
                    CommonFunc.setSession(mainContext, "Event_selected", "false");
                }

            });


        }catch (Exception ex){

            ex.getMessage();
        }

    }
    /**
     * Back presses are ignored, so this screen is left only by picking an event.
     */
    @Override
    public void onBackPressed() {
    }

    public void asyncRequestUserEvents( final String id_event,final String id_user) {

        // The POST runs on the pool thread, but eventList is built on the main thread through a
        // Handler. The runnable is queued on the main looper before doInBackground returns, so it
        // runs ahead of onPostExecute and the list is filled before the adapter is created.
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, String> userEventsTask = new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... params) {
                String result = "";
                try {

                    ArrayList<KeyValue> dataList = new ArrayList<KeyValue>();
                    dataList.add(new KeyValue("id_event", id_event));
                    dataList.add(new KeyValue("id_user",id_user));
                    // uuqid and euqid hold whatever the session last stored, such as the euqid
                    // saved when an event is picked here.
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(mainContext,"uuqid")));
                    dataList.add(new KeyValue("euqid", CommonFunc.getSession(mainContext,"euqid")));

                    String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "GetUserEvents", dataList);

                    // An empty reply counts as a server error. The placeholder is added only
                    // inside the posted runnable, so onPostExecute then binds an empty list.
                    if (!WS_Result.equals("")) {
                        Handler handler1 = new Handler(getMainLooper());

                        handler1.post(new Runnable() {
                            public void run() {
                                try {

                                    Event event1=new Event();
                                    event1.setName("Select Event");
                                    // The placeholder goes in before any parsing, so even an empty
                                    // or unparsable reply leaves it at index 0.
                                    eventList.add(event1);
                                    JSONArray arr = new JSONArray(WS_Result);

                                    // An empty array still leaves the placeholder, so the spinner
                                    // shows just Select Event alongside the message.
                                    if(arr.length()==0)
                                    {
                                        CommonFunc.showMessageDialog(mainContext,"You have no meetings on this date. Please change the date selection.");



                                    }

                                    for (int j = 0; j < arr.length(); j++)
                                    {
                                        String jsonRecord = arr.getString(j);
                                        JSONObject jsonData=null;

                                        try
                                        {
                                            // An element that isn't a JSON object becomes an empty
                                            // object and is skipped by the length check, so one
                                            // bad element doesn't stop the loop.
                                            jsonData= new JSONObject(jsonRecord);
                                        }
                                        catch (Exception ex)
                                        {
                                            jsonData=new JSONObject();
                                        }

                                        if (jsonData.length() > 0) {

                                            Event event = new Event();
                                            // Every listed key must be present, because getString
                                            // throws on a missing one. That jumps to the outer
                                            // catch: events after that record are dropped, while
                                            // those before it stay in the list.
                                            event.setId_event(jsonData.getString("id_event"));
                                            event.setName(jsonData.getString("event_name"));
                                            event.setLocation(jsonData.getString("event_location"));
                                            event.setAddress(jsonData.getString("event_address"));
                                            event.setImagepath(jsonData.getString("imagepath"));
                                            event.setCreateddt(jsonData.getString("createddt"));
                                            event.setCreatedby(jsonData.getString("createdby"));
                                            event.setModifieddt(jsonData.getString("modifieddt"));
                                            event.setModifiedby(jsonData.getString("modifiedby"));
                                            event.setFromtime(jsonData.getString("starttime"));
                                            event.setTotime(jsonData.getString("endtime"));
                                            event.setEuqid(jsonData.getString("euqid"));
                                            eventList.add(event);

                                        }
                                    }
                                } catch (Exception ex) {
                                    // Cancels the dialog. onPostExecute still runs afterwards and
                                    // binds the partly filled list.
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
                // The returned string is always empty and onPostExecute ignores it; results travel
                // through eventList instead.
                return result;
            }

            @Override
            public void onPostExecute(String msg) {
                try
                {

                    // ArrayAdapter shows each item's toString() as its row text, with the same
                    // layout used for the closed spinner and its drop-down.
                    dataAdapter_event = new ArrayAdapter<Event>(mainContext, R.layout.event_spinner, eventList);
                    dataAdapter_event.setDropDownViewResource( R.layout.event_spinner );
                    select_event.setAdapter(dataAdapter_event);
                    progressDialog.cancel();

                } catch(Exception ex) {
                    ex.getMessage(); }
            }
        };
        // Runs on the pool built in initializeHeader rather than AsyncTask's default serial
        // executor.
        userEventsTask.executeOnExecutor(threadPoolExecutor);

    }
    /**
     * Can be called from the pool thread or the main thread. The cancel is always posted to the
     * main looper, so the dialog is touched only on the UI thread.
     */
    private void asyncServerError() {
        Handler handler1 = new Handler(getMainLooper());
        handler1.post(new Runnable() {

            public void run() {
                try
                {
                    progressDialog.cancel();
                }catch (Exception ex){ex.getMessage();}
            }});

    }
}
