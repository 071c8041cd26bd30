/*
 * The schedule screen lists rows for the page named in the session. onCreate finds the views, sets
 * up the header, then builds the drawer toggle and the thread pool, and only then calls loadPage,
 * because loadPage needs all of them. loadPage records the page, marks its menu item, and if the
 * device is online starts asyncGetSchedules. That task makes three service calls on the pool and,
 * back on the main thread, refills the static day and attendee lists before setting an adapter
 * chosen by pageName and agendaType; the adapters read those lists while binding, so they must be
 * filled first. Row taps reach onItemClick, and notification rows swap the list for one sender's
 * messages through asyncGetMessages.
 */
package com.seltetia.matrixmobile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;
import com.seltetia.matrixmobile.CommonFunctions.KeyValue;
import com.seltetia.matrixmobile.customrecyclerview.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Schedule screen. It opens on the page that the session's pageName names, and the navigation
 * drawer switches pages: each menu item's id is the pageName it opens. A page's rows, the attendee
 * entries the adapters split and the event's days are read from the service before the page's
 * adapter is set.
 */
public class MeetingSchedulesActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, OnItemClickListener {

    /**
     * Attendee entries, read by the adapters while binding. attendees_name holds
     * "name/#slottime/#format/#room/#company", where the name is "company!#rep" on the pages that
     * split it; campany_attendees_name holds "name/#slottime/#marked/#rep id/#company/#format" and
     * fund_attendees_name "fund#/rep/#slottime/#format/#marked/#fund rep id/#company id".
     */
    public static List<String> attendees_name = new ArrayList<String>();
    public static List<String> campany_attendees_name = new ArrayList<String>();
    public static List<String> fund_attendees_name = new ArrayList<String>();
    /**
     * The event's days, lined up with the "dd MMM yyyy" labels of dataAdapter_corp_event; start
     * and end are "yyyy-MM-dd HH:mm:ss".
     */
    public static List<String> eventDay = new ArrayList<String>();
    public static List<String> event_start_date = new ArrayList<String>();
    public static List<String> event_end_date = new ArrayList<String>();
    /**
     * Null until the first load gets this far, and rebuilt on each later load from that load's
     * days.
     */
    public static ArrayAdapter<String> dataAdapter_corp_event;
    public static ArrayAdapter<String> dataAdapter_status;
    public static int counters = 0;

    DrawerLayout drawer;
    Toolbar toolbar;
    NavigationView navigationView;
    TextView tvTitle;
    AppCompatImageButton ibBack;
    RecyclerView recyclerView;
    /**
     * Set to the activity itself as the first step of onCreate; the session reads, dialogs and
     * adapters all use it.
     */
    Context mainContext;
    /**
     * Both start empty and are changed only by loadPage, which also stores them for sessionParams
     * to send.
     */
    String pageName = "";
    String agendaType = "";
    /**
     * onItemClick indexes this list by adapter position, so it must stay the same list that was
     * handed to the current adapter.
     */
    private List<MeetingSchedules> meetingList = new ArrayList<MeetingSchedules>();
    private Typeface typeace;
    /**
     * A new dialog replaces this one on every showProgressDialog, and each finishing task cancels
     * whichever dialog is current.
     */
    private ProgressDialog progressDialog;
    /**
     * Sizes for threadPoolExecutor. Up to 60 threads start before tasks wait in the 128-slot
     * queue; only when the queue is full do extra threads start, up to 128, and extra threads end
     * after 10 idle seconds.
     */
    int corePoolSize = 60;
    int maximumPoolSize = 128;
    int keepAliveTime = 10;
    BlockingQueue<Runnable> workQueue;
    Executor threadPoolExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_schedules_activity);
        // The order matters: views are found before the header uses them, and the pool is built
        // before loadPage submits work. An exception at any step ends setup silently, with the
        // screen only partly built.
        try {
            mainContext = this;
            // The font comes from the asset path held in the font_regular string, and it must be
            // loaded before initializeHeader applies it to the title.
            typeace = Typeface.createFromAsset(mainContext.getAssets(), mainContext.getString(R.string.font_regular));
            findControl();
            initializeHeader();
            initializeValue();
            // A subclass may override loadPage, as ClientSchedulesActivity does to default an
            // empty page.
            loadPage(CommonFunc.getSession(mainContext, "pageName"), CommonFunc.getSession(mainContext, "agendaType"));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void findControl() {
        try {
            toolbar = findViewById(R.id.toolbar);
            // The header colour is applied only when the session holds one. A string that
            // Color.parseColor cannot read throws, and the catch then leaves the later views
            // unassigned.
            if (!CommonFunc.getSession(mainContext, "Android_color_Header").equals("")) {
                toolbar.setBackgroundColor(Color.parseColor(CommonFunc.getSession(mainContext, "Android_color_Header")));
            }
            drawer = findViewById(R.id.drawer_layout);
            navigationView = findViewById(R.id.nav_view);
            tvTitle = findViewById(R.id.tvTitle);
            ibBack = findViewById(R.id.ibBack);
            recyclerView = findViewById(R.id.recyclerView);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void initializeHeader() {
        tvTitle.setTypeface(typeace);
        // The drawer opens from the toolbar's navigation button; this screen has no back.
        ibBack.setVisibility(View.GONE);
        navigationView.setNavigationItemSelectedListener(this);
        // Without a layout manager the RecyclerView lays out no rows at all.
        recyclerView.setLayoutManager(new LinearLayoutManager(mainContext));
    }

    private void initializeValue() {
        setSupportActionBar(toolbar);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The queue is bounded at maximumPoolSize, which is what lets the pool grow past
        // corePoolSize when the queue fills.
        workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
        threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue);
        // permitAll lifts the StrictMode thread checks on the main thread, including the check on
        // network access, from API level 10 up.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * A menu item's id names the page; send_agenda_ and demand_details_ followed by speaker or
     * corporate open send_agenda and demand_details with that agendaType.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Gives the resource name of the item's id, for example "send_agenda_speaker" or
        // "highlight".
        String page = getResources().getResourceEntryName(item.getItemId());
        if (page.startsWith("send_agenda_") || page.startsWith("demand_details_")) {
            // Splits at the last "_": "demand_details_corporate" becomes page "demand_details"
            // with agenda "corporate". A name such as "Meeting_attendance" does not have either
            // prefix, so it is passed whole.
            loadPage(page.substring(0, page.lastIndexOf('_')), page.substring(page.lastIndexOf('_') + 1));
        } else {
            loadPage(page, "");
        }
        // The drawer closes after the load has started, whether or not the device was online.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows the page. pageName and agendaType are kept in the session, where the adapters look for
     * the notification page and from where the screen reopens on the same page.
     */
    public void loadPage(String page, String agenda) {
        // The fields are set before the session so that sessionParams and the reopened screen both
        // see the new page.
        pageName = page;
        agendaType = agenda;
        CommonFunc.setSession(mainContext, "pageName", pageName);
        CommonFunc.setSession(mainContext, "agendaType", agendaType);
        // Rebuilds the menu id's name, for example "demand_details" with "speaker" gives
        // "demand_details_speaker". An unknown name gives id 0 and a null item, which leaves the
        // title unchanged.
        MenuItem item = navigationView.getMenu().findItem(getResources().getIdentifier(agenda.equals("") ? page : page + "_" + agenda, "id", getPackageName()));
        if (item != null) {
            item.setChecked(true);
            tvTitle.setText(item.getTitle());
        }
        // When offline, nothing is loaded: the list keeps the previous page's rows, while the
        // session already names the new page.
        if (!CommonFunc.isConnected(mainContext)) {
            CommonFunc.showMessageDialog(mainContext, "Can't connect to the network. Check your data connection and try again.");
        } else {
            // The dialog is shown before the task starts, because the task cancels progressDialog
            // when it finishes.
            showProgressDialog();
            asyncGetSchedules();
        }
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(mainContext);
        progressDialog.setMessage("Please wait processing request");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        // Cancel only hides the dialog; the background task still runs and still sets its adapter
        // when it finishes.
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        progressDialog.show();
        // getButton returns the button only after show() has built the dialog, so the colour is
        // set last.
        progressDialog.getButton(ProgressDialog.BUTTON_NEGATIVE).setTextColor(mainContext.getResources().getColor(R.color.login_btn_submit_text));
    }

    private ArrayList<KeyValue> sessionParams() {
        // Every call sends these same eight fields, and a session key that was never set is sent
        // as "".
        ArrayList<KeyValue> dataList = new ArrayList<KeyValue>();
        dataList.add(new KeyValue("pageName", pageName));
        dataList.add(new KeyValue("agendaType", agendaType));
        dataList.add(new KeyValue("id_event", CommonFunc.getSession(mainContext, "id_event")));
        dataList.add(new KeyValue("id_user", CommonFunc.getSession(mainContext, "id_user")));
        dataList.add(new KeyValue("id_comp", CommonFunc.getSession(mainContext, "id_comp")));
        dataList.add(new KeyValue("id_frep", CommonFunc.getSession(mainContext, "id_frep")));
        dataList.add(new KeyValue("uuqid", CommonFunc.getSession(mainContext, "uuqid")));
        dataList.add(new KeyValue("euqid", CommonFunc.getSession(mainContext, "euqid")));
        return dataList;
    }

    /**
     * Reads the event's days, the page's attendee entries and its rows, then sets the adapter.
     */
    private void asyncGetSchedules() {
        new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... voids) {
                // One parameter list serves all three calls, and none of them changes it.
                ArrayList<KeyValue> dataList = sessionParams();
                // The calls run one after another on one pool thread. Their position in the array,
                // with days at 0, attendees at 1 and schedules at 2, is how onPostExecute reads
                // them.
                return new String[]{
                        CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "GetEventDays", dataList),
                        CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "GetMeetingAttendees", dataList),
                        CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "GetMeetingSchedules", dataList)};
            }

            @Override
            protected void onPostExecute(String[] WS_Result) {
                try {
                    // Cancelled first, so the spinner goes away even when parsing below fails.
                    progressDialog.cancel();
                    // The day lists are emptied before parsing. A "" reply makes new JSONArray
                    // throw, and the catch then skips everything after it, so the previous adapter
                    // and the old attendee lists stay in place.
                    eventDay.clear();
                    event_start_date.clear();
                    event_end_date.clear();
                    List<String> days = new ArrayList<String>();
                    JSONArray arr = new JSONArray(WS_Result[0]);
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject jsonData = arr.getJSONObject(j);
                        eventDay.add(jsonData.getString("id_day"));
                        event_start_date.add(jsonData.getString("st_date"));
                        event_end_date.add(jsonData.getString("end_date"));
                        // parse reads only the leading date part of "yyyy-MM-dd HH:mm:ss" and
                        // ignores the time. The label uses the device's default locale for the
                        // month name.
                        days.add(new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(jsonData.getString("st_date"))));
                    }
                    // The labels follow the reply's order, so index i of this adapter matches
                    // eventDay, event_start_date and event_end_date at index i.
                    dataAdapter_corp_event = new ArrayAdapter<String>(mainContext, android.R.layout.simple_spinner_item, days);
                    dataAdapter_status = new ArrayAdapter<String>(mainContext, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.corporate_status));

                    attendees_name.clear();
                    campany_attendees_name.clear();
                    fund_attendees_name.clear();
                    arr = new JSONArray(WS_Result[1]);
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject jsonData = arr.getJSONObject(j);
                        // Rows whose type is "company" or "fund" go to their own lists; every
                        // other type goes to attendees_name.
                        if (jsonData.getString("type").equals("company")) {
                            // The order of the keys passed here is the order of the "/#" fields
                            // that the adapters split, so reordering them shifts every field.
                            campany_attendees_name.add(entry(jsonData, "name", "slottime", "marked", "id_comprep", "company_name", "format_name"));
                        } else if (jsonData.getString("type").equals("fund")) {
                            fund_attendees_name.add(entry(jsonData, "name", "slottime", "format_name", "marked", "id_frep", "id_company"));
                        } else {
                            attendees_name.add(entry(jsonData, "name", "slottime", "format_name", "roomname", "company_name"));
                        }
                    }

                    // A new list is built rather than the old one cleared, so the adapter already
                    // on screen keeps its own rows until it is replaced.
                    meetingList = new ArrayList<MeetingSchedules>();
                    arr = new JSONArray(WS_Result[2]);
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject jsonData = arr.getJSONObject(j);
                        MeetingSchedules meeting = new MeetingSchedules();
                        // Each reply field fills the setter of its name: format_name goes to
                        // setFormat_name, FormatId to setFormatId.
                        for (Iterator<String> keys = jsonData.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            // The setter name comes from the key, for example "id_frep" becomes
                            // setId_frep. A key with no String setter makes getMethod throw, which
                            // abandons the load before any adapter is set.
                            MeetingSchedules.class.getMethod("set" + key.substring(0, 1).toUpperCase() + key.substring(1), String.class).invoke(meeting, jsonData.getString(key));
                        }
                        meetingList.add(meeting);
                    }
                    // On demand_details, speaker gets the speaker adapter and any other agenda
                    // gets the corporate adapter with "corporate" passed in. All other pages use
                    // the general adapter.
                    if (pageName.equals("demand_details") && agendaType.equals("speaker")) {
                        recyclerView.setAdapter(new MeetingSpeakerSessionAdapter(mainContext, meetingList, pageName, agendaType, CommonFunc.getSession(mainContext, "id_frep")));
                    } else if (pageName.equals("demand_details")) {
                        recyclerView.setAdapter(new MeetingCorporateAdapter(mainContext, meetingList, pageName, "corporate", CommonFunc.getSession(mainContext, "id_frep")));
                    } else {
                        MeetingSchedulesActivityAdapter adapter = new MeetingSchedulesActivityAdapter(mainContext, meetingList, pageName, agendaType);
                        // Only the general adapter is given this listener here, so onItemClick
                        // fires only on the pages that use it.
                        adapter.setOnItemClickListener(MeetingSchedulesActivity.this);
                        recyclerView.setAdapter(adapter);
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }.executeOnExecutor(threadPoolExecutor);
    }

    private static String entry(JSONObject jsonData, String... keys) throws Exception {
        // Joins the named fields with "/#", for example name "A" and slottime "1" give "A/#1". A
        // missing key makes getString throw, which abandons the whole load.
        StringBuilder entry = new StringBuilder(jsonData.getString(keys[0]));
        for (int i = 1; i < keys.length; i++) {
            entry.append("/#").append(jsonData.getString(keys[i]));
        }
        return entry.toString();
    }

    /**
     * A highlight row opens its pages, a notification row its sender's messages, and a meeting row
     * the meeting's feedback. Rows of the pages with their own controls open nothing.
     */
    @Override
    public void onItemClick(int position) {
        try {
            // The position is the adapter's, and it matches meetingList because that list is
            // exactly what the adapter was given.
            MeetingSchedules event = meetingList.get(position);
            if (pageName.equals("highlight")) {
                Intent intent = new Intent(mainContext, HighlightsActivity.class);
                intent.putExtra("huqid", event.getHuqid());
                intent.putExtra("title", event.getSubject());
                startActivity(intent);
            } else if (pageName.equals("notification")) {
                // The title becomes the sender's name while the list is replaced by that sender's
                // messages; meetingList itself is left unchanged.
                tvTitle.setText(event.getMsg_from());
                showProgressDialog();
                asyncGetMessages(event.getFrom_uuqid());
            } else if (!pageName.equals("Corporate_master") && !pageName.equals("Meeting_attendance") && !pageName.equals("send_agenda")) {
                Intent intent = new Intent(mainContext, FeedbackActivity.class);
                intent.putExtra("id_feedback", event.getId());
                intent.putExtra("id_companyslot", event.getId_companyslot());
                intent.putExtra("id_company", event.getId_company());
                intent.putExtra("id_frep", event.getId_frep());
                intent.putExtra("frep_contact", event.getFrep_mobile());
                intent.putExtra("frep_email", event.getFrep_email());
                intent.putExtra("slotday", event.getSlotday());
                intent.putExtra("slottime", event.getSlottime());
                intent.putExtra("pageName", pageName);
                intent.putExtra("company_name", event.getCompany_name());
                // feedback_by and fund_name both carry the rep's short name, and Frep_name and
                // Rep_name both carry the full name.
                intent.putExtra("feedback_by", event.getFrep_shortname());
                intent.putExtra("Frep_name", event.getFrep_name());
                intent.putExtra("fund_name", event.getFrep_shortname());
                intent.putExtra("Rep_name", event.getFrep_name());
                intent.putExtra("isstarted", event.getIsstarted());
                startActivity(intent);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Shows one sender's messages to this user, newest first, through NotificationActivityAdapter.
     */
    private void asyncGetMessages(final String from_uuqid) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                ArrayList<KeyValue> dataList = sessionParams();
                // The sender's id is added after the usual session fields, so GetMessages receives
                // nine parameters.
                dataList.add(new KeyValue("from_uuqid", from_uuqid));
                return CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "GetMessages", dataList);
            }

            @Override
            protected void onPostExecute(String WS_Result) {
                try {
                    // The spinner goes first so it closes even when the reply cannot be parsed, in
                    // which case the current list stays.
                    progressDialog.cancel();
                    List<Notifications> messages = new ArrayList<Notifications>();
                    JSONArray arr = new JSONArray(WS_Result);
                    for (int j = 0; j < arr.length(); j++) {
                        Notifications message = new Notifications();
                        message.setMsg(arr.getJSONObject(j).getString("msg"));
                        message.setMsg_dt(arr.getJSONObject(j).getString("msg_dt"));
                        messages.add(message);
                    }
                    // Replaces the row list with the messages; no click listener is set on this
                    // adapter here.
                    recyclerView.setAdapter(new NotificationActivityAdapter(mainContext, messages));
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }.executeOnExecutor(threadPoolExecutor);
    }

    @Override
    public void onBackPressed() {
        // The back key first closes an open drawer, and only a second press leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
