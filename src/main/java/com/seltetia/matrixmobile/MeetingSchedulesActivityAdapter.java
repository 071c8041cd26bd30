/*
 * Binds MeetingSchedules rows into a swipe-menu RecyclerView, choosing each row's layout from
 * pageName, agendaType and the session values id_frep, id_comp and pageName. Several layouts add
 * attendee views built from the activity's static lists, keeping only entries whose '/#'-separated
 * fields match the row. On the Corporate_master page a row edits a company's status, day and
 * times, and a tap on iv_corp_status checks them and calls SetCorporateStatus. On
 * Meeting_attendance each check box carries its request fields in a '#'-joined tag, which the
 * shared listener splits and passes to setAttendence. Both network calls run as AsyncTasks on an
 * executor that view holders build, post their response handling to the main looper, and read day,
 * date and time fields that bind and the click handlers also write.
 */
package com.seltetia.matrixmobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.seltetia.matrixmobile.CommonFunctions.CommonFunc;
import com.seltetia.matrixmobile.CommonFunctions.KeyValue;
import com.seltetia.matrixmobile.customrecyclerview.SwipeMenuAdapter;
import com.seltetia.matrixmobile.customrecyclerview.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter over the static eventList. SwipeMenuAdapter creates rows through onCreateContentView and
 * onCompatCreateViewHolder, and every visual choice is made again in onBindViewHolder, which first
 * clears the row's dynamic containers. One instance serves one page: pageName and agendaType are
 * fixed in the constructor, though the notification branch reads its page name from the session
 * instead.
 */
public class MeetingSchedulesActivityAdapter extends SwipeMenuAdapter<MeetingSchedulesActivityAdapter.DefaultViewHolder> {

    /**
     * Static, so every instance shares it: each constructor points it at its own list, and
     * getItemCount, getAllItem, addItem and removeItem of any instance then work on the list of
     * the adapter constructed last. The list is held as given, so changes made to it elsewhere
     * show here only after a notify call.
     */
    public static List<MeetingSchedules> eventList;
    CardView quick_ref_card,cardview;
    RelativeLayout linear_comapnyName;
    /**
     * Selects the bind branch for every row and, in DefaultViewHolder, whether the attendance-only
     * views are looked up. The values compared are 'my_schedule', 'speaker_sessions', 'highlight',
     * 'company', 'corporate_summaries', 'client_summaries', 'client_schedule', 'Quick_Ref',
     * 'Corporate_master', 'Meeting_attendance' and 'send_agenda'; any other value falls to the
     * default layout.
     */
    String pageName = "";
    String Email_contents = "";
    String prevtime = "";
    String prevcompany = "";
    private int tm = 0;
    Boolean chk = false;
    private int lastPosition = -1;
    /**
     * Stored here and handed to each holder on every bind, so a listener set after rows are shown
     * reaches a row only when that row is bound again.
     */
    private OnItemClickListener mOnItemClickListener;
    Context context;
    int lastItemPosition = -1;
    /**
     * One Typeface, loaded in the constructor from the asset whose path is the font_regular string
     * resource, and applied to inflated views by overrideFonts and to most text set in
     * onBindViewHolder.
     */
    private Typeface typeace;
    /**
     * Read by every DefaultViewHolder constructor to size the executor it builds; keepAliveTime is
     * taken in seconds, and maximumPoolSize also bounds the work queue.
     */
    int corePoolSize = 60;
    int maximumPoolSize = 128;
    int keepAliveTime = 10;
    BlockingQueue<Runnable> workQueue;
    /**
     * Reassigned by each new DefaultViewHolder, so setAttendanceAddUpd and SetCorporateStatus
     * submit to whichever pool the most recently created holder built, not to one tied to the row
     * that was tapped.
     */
    Executor threadPoolExecutor;
    int counts = 0;
    /**
     * Static, so one dialog slot serves all instances. setAttendence replaces it with a new dialog
     * for each update, and the task in setAttendanceAddUpd dismisses whatever dialog the field
     * holds when it runs, which is the newest one if two updates overlap.
     */
    static ProgressDialog progressDialog1;
    int check = 0;
    /**
     * These hold values written by whichever row was last bound or touched; they are not kept per
     * row. The status click takes id_day and the day's bounds from its own row's date spinner
     * before it checks and sends them, and SetCorporateStatus reads date.
     */
    String event_startdate, event_enddate, date, id_day, ToTime, FromTime;
    /**
     * Read only when pageName is 'send_agenda', where 'speaker' and 'corporate' pick two layouts;
     * any other value there leads to the default layout.
     */
    private String agendaType = "";

    /**
     * Set to the current time whenever a time editor is tapped and used as the picker's starting
     * hour and minute; the picker's result does not write back here.
     */
    private int hour;
    private int minute;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stores the list itself in the static eventList, so constructing a second adapter changes
     * what this one shows as well. The typeface is loaded once here rather than per view; the
     * context is later replaced by each inflated view's context in onCreateContentView.
     */
    public MeetingSchedulesActivityAdapter(Context context, List<MeetingSchedules> EventLists, String pageName, String agendaType) {
        this.eventList = EventLists;
        this.context = context;
        this.pageName = pageName;
        this.agendaType = agendaType;
        this.typeace = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_regular));
    }

    /**
     * Counts the static list, so after another adapter is constructed this reports that adapter's
     * list size.
     */
    @Override
    public int getItemCount() {
        return eventList.size();
    }

    /**
     * Returns the live list; edits made through it are not announced to the RecyclerView, so
     * callers have to notify the adapter themselves.
     */
    public List<MeetingSchedules> getAllItem() {
        return eventList;
    }

    /**
     * Inflates one row without attaching it to parent, leaving the swipe-menu wrapper to place it.
     * The adapter's context is replaced with the row's context, which onBindViewHolder and the
     * network callbacks use for dialogs and resources. Fonts are set here once per created row, so
     * views that a bind adds later get their typeface set one by one.
     */
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_schedules_rv_item, parent,
                false);
        context = itemView.getContext();
        parent.removeView(linear_comapnyName);
        overrideFonts(context, itemView);


        return itemView;
    }

    /**
     * Creating the holder also runs its constructor's pool setup and StrictMode change, once per
     * created row, not per bind.
     */
    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    /**
     * Walks the view tree depth first: a ViewGroup is not styled itself, only its descendants are.
     * EditText and Button extend TextView, so they take the first branch and get typeace there.
     */
    private void overrideFonts(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(typeace);
                return;
            } else if (v instanceof EditText) {
                ((EditText) v).setTypeface(typeace);
                return;
            } else if (v instanceof Button) {
                ((Button) v).setTypeface(typeace);
                return;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    protected void onDataChanged() {

    }

    /**
     * Picks a layout by testing conditions in a fixed order, and the first match wins: id_frep
     * with my_schedule, the session page 'notification', id_frep or id_comp with speaker_sessions,
     * id_comp with my_schedule, then pageName alone and send_agenda with agendaType, with a
     * default last. Moving a test changes which layout a row gets; a session holding both ids gets
     * the id_frep layouts. After the branch, the date spinner, status icon, time editor and card
     * listeners are attached on every page. The whole bind is in one try, so an exception part way
     * leaves the remaining steps undone for that row.
     */
    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {

        // Final so the listeners attached below capture this row's event; they keep it until the
        // holder is bound again.
        final MeetingSchedules event = eventList.get(position);
        holder.setOnItemClickListener(mOnItemClickListener);

        try {
            // A recycled holder still holds the attendee views of the row it showed before.
            holder.linear_comapnyName.removeAllViews();
            holder.meeting_attend_main.removeAllViews();
            holder.fund_attend_main.removeAllViews();
            // A session value of '0' means no such id. The session is read again on every bind, so
            // a change there applies to rows as they are rebound.
            if (!CommonFunc.getSession(context,"id_frep").equals("0") && pageName.equals("my_schedule")) {
                holder.tv_times.setVisibility(View.GONE);
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.VISIBLE);
                holder.tv_format_name.setVisibility(View.VISIBLE);
                holder.tv_meetingwithName.setVisibility(View.VISIBLE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_meeting_attendees_name.setTextSize(14);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_slottime.setTextSize(12);
                holder.tv_slottime.setPadding(0, 7, 0, 0);
                holder.tv_meetingwithName.setTypeface(typeace);
                holder.tv_meetingwithName.setText(Html.fromHtml(event.getComprep_name()));
                holder.tv_meetingwithName.setTextSize(12);
                holder.tv_meetingwithName.setPadding(0, 5, 0, 0);
                holder.tv_meetingwithName.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getDesignation()));
                holder.tv_designation.setTextSize(12);
                holder.tv_designation.setPadding(0, 5, 0, 0);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_format_name.setTypeface(typeace);
                holder.tv_format_name.setText(Html.fromHtml(event.getFormat_name()));
                holder.tv_format_name.setTextSize(11);
                holder.tv_format_name.setPadding(0, 5, 0, 0);
                holder.tv_format_name.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                if (event.getIsstarted().equals("1")) {
                    holder.iv_MeetingStarted.setVisibility(View.VISIBLE);
                }
                // A room counts as present only when it is non-empty and not the text 'null';
                // otherwise the status view is made INVISIBLE, which keeps its space in the
                // layout.
                if ((!event.getRoomname().equals("")) && (!event.getRoomname().isEmpty()) && (!event.getRoomname().equals("null"))) {
                    holder.tv_meeting_status.setTypeface(typeace);
                    String status_content = "#" + event.getRoomname();
                    holder.tv_meeting_status.setText(Html.fromHtml(status_content));
                    holder.tv_meeting_status.setTextSize(12);
                    holder.tv_meeting_status.setPadding(0, 6, 0, 0);
                    holder.tv_meeting_status.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                } else {
                    holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                }


                Random rnd = new Random();
                int prevTextViewId = 0;
                // Scans MeetingSchedulesActivity.attendees_name for entries whose second '/#'
                // field equals this row's slot time and adds one line per match to
                // linear_comapnyName. For the entry 'X/#10:00', split gives ['X', '10:00'], so a
                // row with slot '10:00' shows a line 'X'. An entry with no '/#' has no second
                // field, and the index error ends this bind through the outer catch.
                for (
                        int j = 0;
                        j < MeetingSchedulesActivity.attendees_name.size();
                        j++) {
                    String item = MeetingSchedulesActivity.attendees_name.get(j);
                    String[] parts = item.split("/#");
                    String slotTime = parts[1];
                    if (slotTime.equals(event.getSlottime())) {
                        String meeting_attendees_name = parts[0];
                        TextView textView = new TextView(context);
                        textView.setText(Html.fromHtml(meeting_attendees_name));
                        textView.setTextSize(13);
                        textView.setTypeface(typeace);
                        textView.setSingleLine(true);
                        textView.setMaxLines(1);
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setPadding(0, 10, 0, 0);
                        // Ids count up from 1 within the row and each new line is placed BELOW the
                        // id one lower, so three matches give ids 1, 2 and 3, with 2 below 1 and 3
                        // below 2. The first line's rule names 0, which no line added here
                        // carries.
                        textView.setId(++prevTextViewId);
                        RelativeLayout.LayoutParams params =
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                        textView.setLayoutParams(params);
                        holder.linear_comapnyName.addView(textView, params);
                    }
                }
            } else if (CommonFunc.getSession(context, "pageName").equals("notification")) {

                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.rvl.setVisibility(View.VISIBLE);
                holder.tv_slottime.setVisibility(View.VISIBLE);
                holder.tv_slottime.setTextSize(12);
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setText(event.getLast_msg_dt());
                holder.tv_slottime.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_slottime.setPadding(0, 12, 0, 10);
                // Notification rows reuse the name and format views for a message's sender and
                // last text, each kept to one line and cut with an ellipsis, with the message time
                // in the slot view above.
                holder.tv_meeting_attendees_name.setText(event.getMsg_from());
                holder.tv_meeting_attendees_name.setTextSize(16);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setSingleLine(true);
                holder.tv_meeting_attendees_name.setMaxLines(1);
                holder.tv_meeting_attendees_name.setLines(1);
                holder.tv_meeting_attendees_name.setEllipsize(TextUtils.TruncateAt.END);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                holder.tv_format_name.setText(event.getLast_msg());
                holder.tv_format_name.setTextSize(14);
                holder.tv_format_name.setTypeface(typeace);
                holder.tv_format_name.setSingleLine(true);
                holder.tv_format_name.setMaxLines(1);
                holder.tv_format_name.setLines(1);
                holder.tv_format_name.setEllipsize(TextUtils.TruncateAt.END);
                holder.tv_format_name.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));


            } else if (!CommonFunc.getSession(context, "id_frep").equals("0") && pageName.equals("speaker_sessions")) {

                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.VISIBLE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.VISIBLE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.rvl.setVisibility(View.VISIBLE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getComprep_name()));
                holder.tv_meeting_attendees_name.setTextSize(14);
                holder.tv_meeting_attendees_name.setPadding(0, 10, 0, 6);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_meetingwithName.setTypeface(typeace);
                holder.tv_meetingwithName.setText(Html.fromHtml(event.getCr_designation()));
                holder.tv_meetingwithName.setTextSize(12);
                holder.tv_meetingwithName.setPadding(0, 5, 0, 0);
                holder.tv_meetingwithName.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_designation.setTextSize(11);
                holder.tv_designation.setPadding(0, 5, 0, 5);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_slottime.setTextSize(11);
                holder.tv_slottime.setPadding(0, 12, 0, 10);

            } else if (!CommonFunc.getSession(context, "id_comp").equals("0") && pageName.equals("speaker_sessions")) {

                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.VISIBLE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.VISIBLE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.rvl.setVisibility(View.VISIBLE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getComprep_name()));
                holder.tv_meeting_attendees_name.setTextSize(14);
                holder.tv_meeting_attendees_name.setPadding(0, 10, 0, 6);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_meetingwithName.setTypeface(typeace);
                holder.tv_meetingwithName.setText(Html.fromHtml(event.getCr_designation()));
                holder.tv_meetingwithName.setTextSize(12);
                holder.tv_meetingwithName.setPadding(0, 5, 0, 0);
                holder.tv_meetingwithName.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_designation.setTextSize(11);
                holder.tv_designation.setPadding(0, 5, 0, 5);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_slottime.setTextSize(11);
                holder.tv_slottime.setPadding(0, 12, 0, 10);

            } else if (!CommonFunc.getSession(context, "id_comp").equals("0") && pageName.equals("my_schedule")) {

                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_slottime.setVisibility(View.GONE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.tv_times.setVisibility(View.VISIBLE);
                holder.tv_roomName.setVisibility(View.VISIBLE);
                holder.tv_group.setVisibility(View.VISIBLE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.tv_meeting_attendees_name.setVisibility(View.GONE);
                holder.tv_times.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_times.setTextSize(14);
                holder.tv_times.setTypeface(typeace);
                holder.tv_times.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                // Here a missing room clears the text but leaves tv_roomName visible, so the top
                // band keeps its three columns.
                if ((!event.getRoomname().equals("")) && (!event.getRoomname().isEmpty()) && (!event.getRoomname().equals("null"))) {
                    String status_content = "#" + event.getRoomname();
                    holder.tv_roomName.setText(Html.fromHtml(status_content));
                    holder.tv_roomName.setTextSize(14);
                    holder.tv_roomName.setTypeface(typeace);
                    holder.tv_roomName.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                } else {
                    holder.tv_roomName.setText("");
                }
                if ((!event.getFormat_name().equals("")) && (!event.getFormat_name().isEmpty()) && (!event.getFormat_name().equals("null"))) {
                    String status_content = event.getFormat_name();
                    holder.tv_group.setText(Html.fromHtml(status_content));
                    holder.tv_group.setTextSize(14);
                    holder.tv_group.setTypeface(typeace);
                    holder.tv_group.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                } else {
                    holder.tv_group.setText("");
                }
                if (event.getIsstarted().equals("1")) {
                    holder.iv_Mstatus.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_format_name.setVisibility(View.GONE);

                }

                Random rnd = new Random();
                int prevTextViewId = 0;
                // Entries here carry a company and its people in the first field, joined by '!#'.
                // For 'C!#R/#10:00', parts[0] is 'C!#R', so the company line shows 'C' and a
                // second line shows 'R'. A first field without '!#' has no Cname[1] and ends the
                // bind through the outer catch.
                for (
                        int j = 0;
                        j < MeetingSchedulesActivity.attendees_name.size();
                        j++) {
                    String item = MeetingSchedulesActivity.attendees_name.get(j);
                    String[] parts = item.split("/#");
                    String slotTime = parts[1];
                    if (slotTime.equals(event.getSlottime())) {
                        String meeting_attendees_name = parts[0];
                        String[] Cname = meeting_attendees_name.split("!#");
                        // Html.fromHtml turns the font tag into a colour span on the name, and
                        // that span colour shows over the default colour set by setTextColor.
                        String campanyName = "<font color=#002663>" + Cname[0] + "</font>";
                        TextView textView = new TextView(context);
                        textView.setTypeface(typeace);
                        textView.setText(Html.fromHtml(campanyName));
                        textView.setTextSize(14);
                        textView.setTextColor(context.getResources().getColor(R.color.event_date_band));
                        textView.setSingleLine(true);
                        textView.setMaxLines(1);
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);

                        TextView textView1 = new TextView(context);
                        textView1.setText(Html.fromHtml(Cname[1]));
                        RelativeLayout.LayoutParams params1 =
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView1.setPadding(0, 70, 0, 0);
                        textView1.setTextSize(12);
                        textView1.setTypeface(typeace);
                        textView1.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                        // The people line is placed before the id is bumped, so it goes BELOW the
                        // previous company line, the same anchor the company line gets after the
                        // bump. Both views start at the same place, and the 70 top padding pushes
                        // the people text below the company name with its 20 top padding. For the
                        // second match both anchor to id 1.
                        params1.addRule(RelativeLayout.BELOW, prevTextViewId);
                        textView1.setLayoutParams(params1);

                        textView.setPadding(0, 20, 0, 40);
                        textView.setId(++prevTextViewId);
                        textView.setTypeface(typeace);

                        RelativeLayout.LayoutParams params =
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                        textView.setLayoutParams(params);

                        // The company line is added before the people line, so the people line is
                        // drawn over it where they overlap; textView1 has no id, so no later line
                        // anchors to it.
                        holder.linear_comapnyName.addView(textView, params);
                        holder.linear_comapnyName.addView(textView1, params1);
                    }

                }

            } else if (pageName.equals("speaker_sessions")) {
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.VISIBLE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.VISIBLE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.rvl.setVisibility(View.VISIBLE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getComprep_name()));
                holder.tv_meeting_attendees_name.setTextSize(14);
                holder.tv_meeting_attendees_name.setPadding(0, 10, 0, 6);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_meetingwithName.setTypeface(typeace);
                holder.tv_meetingwithName.setText(Html.fromHtml(event.getCr_designation()));
                holder.tv_meetingwithName.setTextSize(12);
                holder.tv_meetingwithName.setPadding(0, 5, 0, 0);
                holder.tv_meetingwithName.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_designation.setTextSize(11);
                holder.tv_designation.setPadding(0, 5, 0, 5);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_slottime.setTextSize(11);
                holder.tv_slottime.setPadding(0, 12, 0, 10);
            } else if (pageName.equals("highlight")) {
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getSubject()));
                holder.tv_meeting_attendees_name.setPadding(0, 10, 0, 10);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.rvl.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.tv_slottime.setVisibility(View.GONE);
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                holder.lv_comp.setVisibility(View.GONE);


            } else if (pageName.equals("company")) {
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.tv_slottime.setVisibility(View.GONE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.VISIBLE);
                holder.tv_roomName.setVisibility(View.VISIBLE);
                holder.tv_group.setVisibility(View.VISIBLE);
                holder.tv_meeting_attendees_name.setVisibility(View.GONE);
                holder.tv_times.setTypeface(typeace);
                holder.tv_times.setTextSize(12);
                holder.tv_times.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_times.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                if ((!event.getRoomname().equals("")) && (!event.getRoomname().isEmpty()) && (!event.getRoomname().equals("null"))) {
                    holder.tv_roomName.setTypeface(typeace);
                    holder.tv_roomName.setTextSize(12);
                    holder.tv_roomName.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                    // Concatenating with '#' turns the Spanned from Html.fromHtml into plain text,
                    // so any styling in the room name is dropped and only its characters remain.
                    holder.tv_roomName.setText("#" + Html.fromHtml(event.getRoomname()));
                } else {
                    holder.tv_roomName.setText("");
                }

                holder.tv_group.setTypeface(typeace);
                holder.tv_group.setTextSize(12);
                // Unlike the room, the format is shown without an empty or 'null' check.
                holder.tv_group.setText(Html.fromHtml(event.getFormat_name()));
                holder.tv_group.setTextColor(context.getResources().getColor(R.color.client_schedule_general));


                // The started flag is compared with the text 'true' on this branch, as on
                // client_schedule and the default layout; the my_schedule and summaries branches
                // compare it with '1'.
                if (event.getIsstarted().equals("true")) {
                    holder.iv_Mstatus.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_format_name.setVisibility(View.GONE);


                }

                Random rnd = new Random();
                int prevTextViewId = 0;
                for (
                        int j = 0;
                        j < MeetingSchedulesActivity.attendees_name.size();
                        j++) {
                    String item = MeetingSchedulesActivity.attendees_name.get(j);
                    String[] parts = item.split("/#");
                    String slotTime = parts[1];
                    if (slotTime.equals(event.getSlottime())) {
                        String meeting_attendees_name = parts[0];
                        String[] Cname = meeting_attendees_name.split("!#");
                        String campanyName = "<font color=#002663>" + Cname[0] + "</font>";
                        TextView textView = new TextView(context);
                        textView.setText(Html.fromHtml(campanyName));
                        textView.setPadding(0, 10, 0, 50);
                        textView.setId(++prevTextViewId);
                        textView.setTextSize(13);
                        textView.setTypeface(typeace);
                        textView.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                        textView.setSingleLine(true);
                        textView.setMaxLines(1);
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        TextView textView1 = new TextView(context);
                        textView1.setText(Html.fromHtml(Cname[1]));
                        RelativeLayout.LayoutParams params1 =
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView1.setPadding(0, 50, 0, 0);
                        textView1.setTextSize(11);
                        textView1.setTypeface(typeace);
                        textView1.setTextColor(context.getResources().getColor(R.color.comp_repName));
                        // Both lines of a match anchor BELOW the previous company line, id
                        // prevTextViewId - 1 after the bump; the people line's 50 top padding
                        // places its text under the company name, whose view has 50 bottom
                        // padding.
                        params1.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                        textView1.setLayoutParams(params1);


                        RelativeLayout.LayoutParams params =
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                        textView.setLayoutParams(params);


                        holder.linear_comapnyName.addView(textView, params);
                        holder.linear_comapnyName.addView(textView1, params1);
                    }

                }
            } else if (pageName.equals("corporate_summaries")) {
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.tv_slottime.setVisibility(View.GONE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.tv_Corporate_meetingwith_name.setVisibility(View.VISIBLE);
                holder.tv_times.setVisibility(View.VISIBLE);
                holder.tv_roomName.setVisibility(View.VISIBLE);
                holder.tv_group.setVisibility(View.VISIBLE);
                holder.Corporate_meetingwith_name.setVisibility(View.VISIBLE);
                holder.tv_meeting_attendees_name.setVisibility(View.GONE);
                holder.tv_times.setTypeface(typeace);
                holder.tv_times.setText(event.getSlottime());
                holder.tv_times.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                if ((!event.getRoomname().equals("")) && (!event.getRoomname().isEmpty()) && (!event.getRoomname().equals("null"))) {
                    holder.tv_roomName.setTypeface(typeace);
                    holder.tv_roomName.setText("#" + Html.fromHtml(event.getRoomname()));
                    holder.tv_roomName.setTextColor(context.getResources().getColor(R.color.client_schedule_general));

                } else {
                    // GONE rather than INVISIBLE, so a row without a room gives up the room view's
                    // space.
                    holder.tv_roomName.setVisibility(View.GONE);
                }
                holder.tv_group.setText(Html.fromHtml(event.getFormat_name()));
                holder.tv_group.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                holder.tv_group.setTypeface(typeace);
                holder.tv_Corporate_meetingwith_name.setTypeface(typeace);
                holder.tv_Corporate_meetingwith_name.setTextSize(14);
                holder.tv_Corporate_meetingwith_name.setText(event.getMeetingwith_name());
                holder.tv_Corporate_meetingwith_name.setTextColor(context.getResources().getColor(R.color.event_date_band));

                if (event.getIsstarted().equals("1")) {
                    holder.iv_Mstatus.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_format_name.setVisibility(View.GONE);
                }

                Random rnd = new Random();
                int prevTextViewId = 0;
                // Entries need at least five '/#' fields: name, slot, format, room and company. A
                // line is added only when slot, format, room and company name all equal the row's
                // values, so two meetings in one slot with different companies get separate lists.
                // For 'C!#R/#10:00/#F/#12/#K' the row needs slot '10:00', format 'F', room '12'
                // and meetingwith name 'K'.
                for (
                        int j = 0;
                        j < MeetingSchedulesActivity.attendees_name.size();
                        j++) {
                    String item = MeetingSchedulesActivity.attendees_name.get(j);
                    String[] parts = item.split("/#");
                    String slotTime = parts[1];
                    String format_name = parts[2];
                    String roomname = parts[3];
                    String companyname = parts[4];
                    if (slotTime.equals(event.getSlottime()) && format_name.equals(event.getFormat_name()) && roomname.equals(event.getRoomname()) && companyname.equals(event.getMeetingwith_name())) {
                        String meeting_attendees_name = parts[0];
                        String[] Cname = meeting_attendees_name.split("!#");
                        String campanyName = "<font color=#c41425>" + Cname[0] + "</font>";
                        TextView textView = new TextView(context);
                        textView.setTypeface(typeace);
                        textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        textView.setText(Html.fromHtml(campanyName));
                        textView.setPadding(0, 10, 0, 40);

                        textView.setId(++prevTextViewId);

                        textView.setTextSize(13);
                        textView.setSingleLine(true);
                        textView.setMaxLines(1);
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        RelativeLayout.LayoutParams params =
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                        textView.setLayoutParams(params);


                        TextView textView1 = new TextView(context);
                        textView1.setText(Html.fromHtml(Cname[1]));
                        RelativeLayout.LayoutParams params1 =
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView1.setPadding(0, 50, 0, 0);
                        textView1.setTextSize(11);
                        textView1.setTypeface(typeace);
                        params1.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                        textView1.setLayoutParams(params1);

                        textView1.setId(prevTextViewId);
                        holder.linear_comapnyName.addView(textView, params);
                        holder.linear_comapnyName.addView(textView1, params1);
                    }

                }
            } else if (pageName.equals("client_summaries")) {

                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getFrep_shortname()));
                holder.tv_meeting_attendees_name.setTextSize(14);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.client_schedule_general));
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setTextSize(12);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_meetingwithName.setTypeface(typeace);
                holder.tv_meetingwithName.setTextSize(12);
                holder.tv_meetingwithName.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_meetingwithName.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_meetingwithName.setPadding(0, 0, 0, 15);
                holder.tv_format_name.setTypeface(typeace);
                holder.tv_format_name.setText(Html.fromHtml(event.getFormat_name()));
                holder.tv_format_name.setPadding(0, 0, 0, 10);
                holder.tv_format_name.setTextSize(10);
                holder.tv_format_name.setTextColor(context.getResources().getColor(R.color.formates));
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.tv_meeting_attendees_name.setPadding(0, 5, 0, 10);
                holder.tv_slottime.setPadding(0, 5, 0, 0);


                // With '1' the started icon is shown with a negative top padding that pulls it up;
                // any other value makes it INVISIBLE, keeping its space.
                if (event.getIsstarted().equals("1")) {
                    holder.iv_MeetingStarted.setVisibility(View.VISIBLE);
                    holder.iv_MeetingStarted.setPadding(0, -10, 0, 0);

                } else {
                    holder.iv_MeetingStarted.setVisibility(View.INVISIBLE);


                }


                if ((!event.getRoomname().equals("")) && (!event.getRoomname().isEmpty()) && (!event.getRoomname().equals("null"))) {
                    holder.tv_meeting_status.setTypeface(typeace);
                    holder.tv_meeting_status.setText("#" + Html.fromHtml(event.getRoomname()));
                    holder.tv_meeting_status.setTextSize(11);
                } else {
                    holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                }
            } else if (pageName.equals("client_schedule")) {
                // Client schedule: attendee names from the event, format and room. Attendee lines
                // come from attendees_name matched on slot, format, room and company as on
                // corporate_summaries, but each entry's whole first field is one line and the text
                // 'null' is skipped.
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.GONE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setTextSize(14);
                holder.tv_meeting_attendees_name.setPadding(0, 0, 0, 15);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getMeeting_attendees_name()));
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_meetingwithName.setPadding(0, 2, 0, 10);
                holder.tv_meetingwithName.setTypeface(typeace);
                holder.tv_meetingwithName.setText(Html.fromHtml(event.getFormat_name()));
                holder.tv_meetingwithName.setTextSize(11);
                holder.tv_meetingwithName.setTextColor(context.getResources().getColor(R.color.meetings_band));


                if (event.getIsstarted().equals("true")) {
                    holder.iv_MeetingStarted.setVisibility(View.VISIBLE);
                    String status_content = "<font color=#3f9fcd>Meeting Started</font>";
                    Html.fromHtml(status_content);
                } else {
                    String status_content = "<font color=#3f9fcd>Meeting Not Started</font>";
                    Html.fromHtml(status_content);
                }


                if ((!event.getRoomname().equals("")) && (!event.getRoomname().isEmpty()) && (!event.getRoomname().equals("null"))) {
                    holder.tv_meeting_status.setPadding(0, 0, 0, 0);
                    holder.tv_meeting_status.setTypeface(typeace);
                    holder.tv_meeting_status.setTextSize(11);
                    holder.tv_meeting_status.setText("#" + Html.fromHtml(event.getRoomname()));
                    holder.tv_meeting_status.setTextColor(context.getResources().getColor(R.color.formates));
                    String status_content = "Room No : " + event.getRoomname() + "<br>";
                } else {
                    holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                }


                Random rnd = new Random();
                int prevTextViewId = 0;
                for (
                        int j = 0;
                        j < MeetingSchedulesActivity.attendees_name.size();
                        j++) {
                    String item = MeetingSchedulesActivity.attendees_name.get(j);
                    String[] parts = item.split("/#");
                    String slotTime = parts[1];
                    String format_name = parts[2];
                    String roomname = parts[3];
                    String companyname = parts[4];
                    if (slotTime.equals(event.getSlottime()) && format_name.equals(event.getFormat_name()) && roomname.equals(event.getRoomname()) && companyname.equals(event.getMeetingwith_name())) {
                        String meeting_attendees_name = parts[0];
                        if (!meeting_attendees_name.equals("null")) {

                            TextView textView = new TextView(context);
                            textView.setTypeface(typeace);

                            textView.setText(Html.fromHtml(meeting_attendees_name));
                            textView.setTextColor(context.getResources().getColor(R.color.meetings_band_text));
                            textView.setTextSize(13);
                            textView.setPadding(0, 0, 0, 7);
                            textView.setId(++prevTextViewId);
                            RelativeLayout.LayoutParams params =
                                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                            textView.setLayoutParams(params);
                            holder.linear_comapnyName.addView(textView, params);
                        }

                    }
                }
            } else if (pageName.equals("Quick_Ref")) {
                // Quick reference swaps the main card for quick_ref_card and fills only its slot
                // and format views.
                holder.cardview.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.quick_ref_card.setVisibility(View.VISIBLE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.slot.setTypeface(typeace);
                holder.slot.setText(Html.fromHtml(event.getSlottime()));
                holder.slot.setTextSize(14);
                holder.formate.setTypeface(typeace);
                holder.formate.setText(Html.fromHtml(event.getFormat_name()));
                holder.formate.setTextSize(14);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.GONE);

            } else if (pageName.equals("Corporate_master")) {
                /*** Corprate master */
                holder.corporate_master_card.setVisibility(View.VISIBLE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.cardview.setVisibility(View.GONE);
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.GONE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.slot.setVisibility(View.GONE);
                holder.formate.setVisibility(View.GONE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.GONE);
                // The tag carries the allocation status for the iv_corp_status click, which
                // refuses to send when it is '1'. Rows with status '1' are also locked below.
                holder.iv_corp_status.setTag(event.getAllocStatus());

                // Counts binds of Corporate_master rows in a static activity field and logs the
                // total; a row scrolled away and back is counted again.
                MeetingSchedulesActivity.counters++;
                Log.d("Counter","Value: "+Float.toString(MeetingSchedulesActivity.counters));
                if (!event.getAllocStatus().equals("1")) {
                    // A recycled holder may have shown an allocated slot, so its editors are
                    // enabled again and its tag cleared.
                    holder.et_endTime.setEnabled(true);
                    holder.et_startTime.setEnabled(true);
                    holder.select_date.setEnabled(true);
                    holder.select_status.setEnabled(true);
                    holder.slot_aloc.setVisibility(View.GONE);
                    holder.iv_corp_status.setEnabled(true);
                    holder.corporate_master_card.setTag(null);
                    holder.tv_id_corp.setText(event.getCompany_name());
                    holder.tv_id_corp.setTypeface(typeace);
                    // Both spinners use adapters shared from the activity. The status spinner is
                    // set to the index of the stored status, as found by ArrayAdapter.getPosition,
                    // and the text then selected decides whether times are filled.
                    holder.select_date.setAdapter(MeetingSchedulesActivity.dataAdapter_corp_event);
                    holder.select_status.setAdapter(MeetingSchedulesActivity.dataAdapter_status);
                    int spinnerPosition = MeetingSchedulesActivity.dataAdapter_status.getPosition(event.getStatus());
                    holder.select_status.setSelection(spinnerPosition);

                    String Selectedstatus;
                    Selectedstatus = holder.select_status.getSelectedItem().toString();
                    // Only an Accepted status fills the time editors and selects a day here.
                    if (Selectedstatus.equals("Accepted")) {

                        String end_date = event.getEnd_date();
                        String st_date = event.getSt_date();

                        // Stored dates are split at the space into a date and a time; the time
                        // loses its last three characters, so '10:30:00' is shown as '10:30'. A
                        // time part shorter than three characters, or a value without a space,
                        // throws and ends this bind through the outer catch.
                        String[] endTimes = end_date.split(" ");
                        String[] stTimes = st_date.split(" ");
                        // A date part of the text 'null' means the row has no stored times, so the
                        // first day's bounds from event_start_date and event_end_date fill the
                        // editors instead.
                        if (!endTimes[0].equals("null")) {
                            holder.et_endTime.setText(endTimes[1].substring(0, endTimes[1].length() - 3));
                            holder.et_endTime.setTypeface(typeace);
                            holder.et_startTime.setText(stTimes[1].substring(0, stTimes[1].length() - 3));
                            holder.et_startTime.setTypeface(typeace);

                            // The date part is read as yyyy-MM-dd and written as dd MMM yyyy in
                            // the default locale, the form the day spinner's items are looked up
                            // by; a parse failure is only printed and leaves the spinner on its
                            // current day.
                            String strDate = stTimes[0].toString();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date varDate = null;
                            try {
                                varDate = dateFormat.parse(strDate);
                                dateFormat = new SimpleDateFormat("dd MMM yyyy");
                                String e_date = dateFormat.format(varDate);
                                date = e_date;
                                holder.select_date.setSelection(MeetingSchedulesActivity.dataAdapter_corp_event.getPosition(date));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            event_startdate = MeetingSchedulesActivity.event_start_date.get(0);
                            event_enddate = MeetingSchedulesActivity.event_end_date.get(0);
                            String[] EndTimes = event_enddate.split(" ");
                            String[] StTimes = event_startdate.split(" ");
                            String strDate = StTimes[0].toString();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date varDate = null;
                            try {
                                varDate = dateFormat.parse(strDate);
                                dateFormat = new SimpleDateFormat("dd MMM yyyy");
                                String e_date = dateFormat.format(varDate);
                                date = e_date;
                                holder.select_date.setSelection(MeetingSchedulesActivity.dataAdapter_corp_event.getPosition(date));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.et_endTime.setText(EndTimes[1].substring(0, EndTimes[1].length() - 3));
                            holder.et_endTime.setTypeface(typeace);
                            holder.et_startTime.setText(StTimes[1].substring(0, StTimes[1].length() - 3));
                            holder.et_startTime.setTypeface(typeace);
                        }
                    }
                } else {
                    holder.tv_id_corp.setText(event.getCompany_name());
                    holder.tv_id_corp.setTypeface(typeace);
                    String end_date = event.getEnd_date();
                    String st_date = event.getSt_date();
                    String[] endTimes = end_date.split(" ");
                    String[] stTimes = st_date.split(" ");
                    holder.et_endTime.setText(endTimes[1].substring(0, endTimes[1].length() - 3));
                    holder.et_endTime.setTypeface(typeace);
                    holder.et_startTime.setText(stTimes[1].substring(0, stTimes[1].length() - 3));
                    holder.et_startTime.setTypeface(typeace);
                    holder.select_date.setAdapter(MeetingSchedulesActivity.dataAdapter_corp_event);
                    holder.select_status.setAdapter(MeetingSchedulesActivity.dataAdapter_status);
                    int spinnerPosition = MeetingSchedulesActivity.dataAdapter_status.getPosition(event.getStatus());
                    holder.select_status.setSelection(spinnerPosition);
                    String strDate = stTimes[0].toString();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date varDate = null;
                    try {
                        varDate = dateFormat.parse(strDate);
                        dateFormat = new SimpleDateFormat("dd MMM yyyy");
                        String e_date = dateFormat.format(varDate);
                        date = e_date;
                        holder.select_date.setSelection(MeetingSchedulesActivity.dataAdapter_corp_event.getPosition(date));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.et_endTime.setEnabled(false);
                    holder.et_startTime.setEnabled(false);
                    holder.select_date.setEnabled(false);
                    holder.select_status.setEnabled(false);
                    holder.slot_aloc.setVisibility(View.VISIBLE);
                    holder.iv_corp_status.setEnabled(false);
                    holder.corporate_master_card.setTag("false");

                }

            } else if (pageName.equals("Meeting_attendance")) {

                if (!CommonFunc.getSession(context, "restrict_attendance").equals("0")) {
                    holder.quick_ref_card.setVisibility(View.GONE);
                    holder.tv_designation.setVisibility(View.GONE);
                    holder.tv_times.setVisibility(View.GONE);
                    holder.tv_roomName.setVisibility(View.GONE);
                    holder.tv_group.setVisibility(View.GONE);
                    holder.iv_divider.setVisibility(View.GONE);
                    holder.cardview.setVisibility(View.GONE);
                    holder.meeting_attend_cardview.setVisibility(View.VISIBLE);
                    holder.meeting_attend_tv_times.setText(event.getSlottime());
                    holder.meeting_attend_tv_times.setTypeface(typeace);
                    holder.meeting_attend_tv_group.setText(event.getFormat_name());
                    holder.meeting_attend_tv_group.setTypeface(typeace);
                    holder.meeting_attend_tv_group.setTextSize(14);
                    holder.meeting_attend_tv_times.setTextSize(14);
                    holder.tv_comp_name.setText(event.getMeetingwith_name());
                    holder.tv_comp_name.setTypeface(typeace);
                    holder.tv_comp_name.setTextSize(14);
                    holder.tv_comp_name.setTextColor(context.getResources().getColor(R.color.meeting_attandence_comp_name));


                    Random rnd = new Random();
                    int prevTextViewId = 0;

                    // The HashSet drops repeated entries but iterates in hash order, so company
                    // attendees are listed in no fixed order and their ids follow that order.
                    HashSet<String> listToSet = new HashSet<String>(MeetingSchedulesActivity.campany_attendees_name);
                    List<String> campanylistWithoutDuplicates = new ArrayList<String>(listToSet);

                    for (
                            int j = 0;
                            j < (campanylistWithoutDuplicates.size());
                            j++) {
                        String item = campanylistWithoutDuplicates.get(j);
                        String[] parts = item.split("/#");
                        String slotTime = parts[1];

                        // Company entries are matched on slot (field 1), company name (field 4)
                        // and format (field 5); field 2 is the stored mark and field 3 the
                        // representative's id, which the tag carries. An entry needs at least six
                        // '/#' fields.
                        if (slotTime.equals(event.getSlottime()) && parts[4].equals(event.getMeetingwith_name()) && parts[5].equals(event.getFormat_name())) {
                            String company_attendees_name = parts[0];
                            if (!company_attendees_name.equals("null")) {
                                TextView textView = new TextView(context);
                                CheckBox checkBox = new CheckBox(context);
                                textView.setText(Html.fromHtml(company_attendees_name));
                                textView.setPadding(0, 10, 0, 0);
                                textView.setTextSize(12);
                                textView.setTypeface(typeace);
                                textView.setId(++prevTextViewId);
                                checkBox.setId(prevTextViewId);
                                int[][] states = new int[][]{
                                        new int[]{-android.R.attr.state_checked}, // unchecked
                                        new int[]{android.R.attr.state_checked},  // checked
                                };
                                int[] colors = new int[]{
                                        Color.parseColor("#002663"),
                                        Color.parseColor("#002663")
                                };
                                ColorStateList colorStateList = new ColorStateList(states, colors);
                                CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);


                                if (parts[2].equals("true")) {
                                    // The tag holds the request fields in the order kind, company
                                    // id, representative id, slot number, day id and room, joined
                                    // by '#'. For 'isRep#7#31#2#4#12' the listener sends company
                                    // 7, representative 31, slot 2, day 4 and room 12. It splits
                                    // on '#', so a room containing '#' would shift the fields it
                                    // reads.
                                    checkBox.setTag("isRep" + "#" + event.getId_meetingwith() + "#" + parts[3] + "#" + event.getSlot_no() + "#" + event.getId_day() + "#" + event.getRoomname());

                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setTag("isRep" + "#" + event.getId_meetingwith() + "#" + parts[3] + "#" + event.getSlot_no() + "#" + event.getId_day() + "#" + event.getRoomname());
                                    checkBox.setChecked(false);
                                }
                                // Set after the stored mark, so showing it sends nothing.
                                checkBox.setOnCheckedChangeListener(listener);

                                RelativeLayout.LayoutParams params =
                                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // Each name goes BELOW the previous name, the same chain of ids as
                                // the other attendee lists.
                                params.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                                textView.setLayoutParams(params);
                                RelativeLayout.LayoutParams chk_params =
                                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                chk_params.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                                // ALIGN_PARENT_RIGHT is a yes-or-no rule; RelativeLayout counts
                                // any non-zero subject as set, and prevTextViewId is at least 1
                                // here. With the same BELOW anchor as its name, the box sits at
                                // the right end of that name's line.
                                chk_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, prevTextViewId);
                                checkBox.setLayoutParams(chk_params);
                                checkBox.setGravity(Gravity.RIGHT);
                                holder.meeting_attend_main.addView(textView, params);
                                holder.meeting_attend_main.addView(checkBox, chk_params);
                            }

                        }

                    }
                    HashSet<String> fund_NoDuplicates = new HashSet<String>(MeetingSchedulesActivity.fund_attendees_name);
                    List<String> fundlistWithoutDuplicates = new ArrayList<String>(fund_NoDuplicates);

                    // Removes repeats from the activity's static fund list in first-seen order and
                    // writes the result back, so the loop below can read that list by index up to
                    // lhs.size(). Each bind repeats this on the shared list, which holds no
                    // repeats after the first time.
                    LinkedHashSet<String> lhs = new LinkedHashSet<>();
                    lhs.addAll(MeetingSchedulesActivity.fund_attendees_name);
                    MeetingSchedulesActivity.fund_attendees_name.clear();
                    MeetingSchedulesActivity.fund_attendees_name.addAll(lhs);

                    String prevFundName = "";
                    // The header params, with 8 margins above and below, are one object shared by
                    // every fund header built in this bind.
                    TableRow.LayoutParams params1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT);
                    params1.setMargins(0, 8, 0, 8);
                    TableRow.LayoutParams params2 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT);
                    for (
                            int j = 0;
                            j < (lhs.size());
                            j++) {

                        // Fund entries hold, by '/#' field: a 'fund#/person' name, slot, format,
                        // stored mark, fund representative id and company id. They are matched on
                        // slot and format only, so the funds of a slot appear under every row with
                        // that slot and format.
                        String fund_item = MeetingSchedulesActivity.fund_attendees_name.get(j);
                        String[] fund_parts = fund_item.split("/#");


                        String slotTime = fund_parts[1];
                        String format_name = fund_parts[2];
                        String comp_id = fund_parts[5];
                        if (slotTime.equals(event.getSlottime()) && format_name.equals(event.getFormat_name())) {
                            String fund_attendees_name = fund_parts[0];
                            // The name splits on '#/' into fund and person; a name without '#/'
                            // has no second part and ends this bind through the outer catch. The
                            // 'null' check below tests the whole name field.
                            String[] Fparts = fund_attendees_name.split("#/");


                            if (!fund_attendees_name.equals("null")) {
                                TableRow row = new TableRow(context);
                                TableRow row1 = new TableRow(context);

                                // prevFundName holds the fund name of the previous matching
                                // entry, so the divider and the red fund header are added only
                                // when the fund changes. For matching entries A#/x, A#/y, B#/z the table shows
                                // header A, x, y, then header B, z. When the fund repeats, row and
                                // row1 are still added, but empty.
                                if (!prevFundName.equals(Fparts[0])) {

                                    ImageView iv_dividers = new ImageView(context);

                                    iv_dividers.setBackgroundColor(context.getResources().getColor(R.color.divider));

                                    // The divider row is one pixel high, and the divider image
                                    // inside it takes weight 0.8.
                                    row.setLayoutParams(new TableRow.LayoutParams((TableRow.LayoutParams.MATCH_PARENT), 1));
                                    row.addView(iv_dividers, new TableRow.LayoutParams((TableRow.LayoutParams.WRAP_CONTENT), 1, 0.8f));
                                    iv_dividers.setPadding(0, 5, 0, 5);


                                    TextView fund_Name = new TextView(context);
                                    fund_Name.setText(Html.fromHtml("<font color=#c41425>" + Fparts[0] + "</font>"));
                                    // The fund header and check box take the entry's index in the
                                    // fund list as id; they sit in table rows, so no layout rule
                                    // refers to them.
                                    fund_Name.setId(j);
                                    fund_Name.setTextSize(13);
                                    fund_Name.setTypeface(typeace);
                                    fund_Name.setLayoutParams(params1);

                                    row1.addView(fund_Name);
                                }

                                TextView fund_repname = new TextView(context);

                                fund_repname.setText(Html.fromHtml(Fparts[1]));
                                fund_repname.setLayoutParams(params2);
                                fund_repname.setTextSize(12);
                                fund_repname.setTypeface(typeace);


                                TableRow row2 = new TableRow(context);
                                row2.setLayoutParams(new TableRow.LayoutParams((TableRow.LayoutParams.MATCH_PARENT), (TableRow.LayoutParams.WRAP_CONTENT)));
                                // Within each person row the name has weight 0.8 and the box
                                // weight 0, so the name takes the spare width and the box keeps
                                // its own size.
                                row2.addView(fund_repname, new TableRow.LayoutParams((TableRow.LayoutParams.WRAP_CONTENT), (TableRow.LayoutParams.WRAP_CONTENT), 0.8f));

                                CheckBox checkBox = new CheckBox(context);
                                checkBox.setId(j);
                                checkBox.setGravity(Gravity.CENTER);


                                int[][] states = new int[][]{
                                        new int[]{-android.R.attr.state_checked}, // unchecked
                                        new int[]{android.R.attr.state_checked},  // checked
                                };
                                int[] colors = new int[]{
                                        Color.parseColor("#002663"),
                                        Color.parseColor("#002663")
                                };
                                ColorStateList colorStateList = new ColorStateList(states, colors);
                                CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);


                                if (fund_parts[3].equals("true")) {
                                    // Same tag layout as the company boxes, with kind 'isFRep',
                                    // the company id from field 5 and the fund representative id
                                    // from field 4; the listener sends these as a 'fund' mark with
                                    // representative id '0'.
                                    checkBox.setTag("isFRep" + "#" + comp_id + "#" + fund_parts[4] + "#" + event.getSlot_no() + "#" + event.getId_day() + "#" + event.getRoomname());

                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setTag("isFRep" + "#" + comp_id + "#" + fund_parts[4] + "#" + event.getSlot_no() + "#" + event.getId_day() + "#" + event.getRoomname());
                                    checkBox.setChecked(false);
                                }
                                checkBox.setOnCheckedChangeListener(listener);

                                row2.addView(checkBox, new TableRow.LayoutParams((TableRow.LayoutParams.WRAP_CONTENT), (TableRow.LayoutParams.WRAP_CONTENT), 0f));


                                holder.fund_attend_main.addView(row);
                                holder.fund_attend_main.addView(row1);
                                holder.fund_attend_main.addView(row2);
                                prevFundName = Fparts[0];
                            }
                        }

                    }
                    holder.fund_attend_main.setPadding(0, 0, 0, 8);

                } else {


                    // Same views as the restricted layout above; see that branch for the field
                    // layout of the company and fund entries.
                    holder.quick_ref_card.setVisibility(View.GONE);
                    holder.tv_designation.setVisibility(View.GONE);
                    holder.tv_times.setVisibility(View.GONE);
                    holder.tv_roomName.setVisibility(View.GONE);
                    holder.tv_group.setVisibility(View.GONE);
                    holder.iv_divider.setVisibility(View.GONE);
                    holder.cardview.setVisibility(View.GONE);
                    holder.meeting_attend_cardview.setVisibility(View.VISIBLE);
                    holder.meeting_attend_tv_times.setText(event.getSlottime());
                    holder.meeting_attend_tv_times.setTypeface(typeace);
                    holder.meeting_attend_tv_group.setText(event.getFormat_name());
                    holder.meeting_attend_tv_group.setTypeface(typeace);
                    holder.meeting_attend_tv_group.setTextSize(14);
                    holder.meeting_attend_tv_times.setTextSize(14);
                    holder.tv_comp_name.setText(event.getMeetingwith_name());
                    holder.tv_comp_name.setTypeface(typeace);
                    holder.tv_comp_name.setTextSize(14);
                    holder.tv_comp_name.setTextColor(context.getResources().getColor(R.color.meeting_attandence_comp_name));

                    Random rnd = new Random();
                    int prevTextViewId = 0;

                    HashSet<String> listToSet = new HashSet<String>(MeetingSchedulesActivity.campany_attendees_name);
                    List<String> campanylistWithoutDuplicates = new ArrayList<String>(listToSet);

                    for (
                            int j = 0;
                            j < (campanylistWithoutDuplicates.size());
                            j++) {
                        String item = campanylistWithoutDuplicates.get(j);
                        String[] parts = item.split("/#");
                        String slotTime = parts[1];
                        if (slotTime.equals(event.getSlottime()) && parts[4].equals(event.getMeetingwith_name()) && parts[5].equals(event.getFormat_name())) {
                            String company_attendees_name = parts[0];
                            if (!company_attendees_name.equals("null")) {
                                TextView textView = new TextView(context);
                                CheckBox checkBox = new CheckBox(context);
                                textView.setText(Html.fromHtml(company_attendees_name));

                                textView.setPadding(0, 10, 0, 0);
                                textView.setTextSize(12);
                                textView.setTypeface(typeace);
                                textView.setId(++prevTextViewId);
                                checkBox.setId(prevTextViewId);
                                int[][] states = new int[][]{
                                        new int[]{-android.R.attr.state_checked}, // unchecked
                                        new int[]{android.R.attr.state_checked},  // checked
                                };
                                int[] colors = new int[]{
                                        Color.parseColor("#002663"),
                                        Color.parseColor("#002663")
                                };
                                ColorStateList colorStateList = new ColorStateList(states, colors);
                                CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);


                                if (parts[2].equals("true")) {
                                    checkBox.setTag("isRep" + "#" + event.getId_meetingwith() + "#" + parts[3] + "#" + event.getSlot_no() + "#" + event.getId_day() + "#" + event.getRoomname());

                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setTag("isRep" + "#" + event.getId_meetingwith() + "#" + parts[3] + "#" + event.getSlot_no() + "#" + event.getId_day() + "#" + event.getRoomname());
                                    checkBox.setChecked(false);
                                }
                                // Set after the stored mark, so showing it sends nothing.
                                checkBox.setOnCheckedChangeListener(listener);

                                RelativeLayout.LayoutParams params =
                                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                                textView.setLayoutParams(params);
                                RelativeLayout.LayoutParams chk_params =
                                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                chk_params.addRule(RelativeLayout.BELOW, prevTextViewId - 1);
                                chk_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, prevTextViewId);
                                checkBox.setLayoutParams(chk_params);
                                checkBox.setGravity(Gravity.RIGHT);
                                holder.meeting_attend_main.addView(textView, params);
                                holder.meeting_attend_main.addView(checkBox, chk_params);
                            }

                        }

                    }
                    HashSet<String> fund_NoDuplicates = new HashSet<String>(MeetingSchedulesActivity.fund_attendees_name);
                    List<String> fundlistWithoutDuplicates = new ArrayList<String>(fund_NoDuplicates);

                    LinkedHashSet<String> lhs = new LinkedHashSet<>();
                    lhs.addAll(MeetingSchedulesActivity.fund_attendees_name);
                    MeetingSchedulesActivity.fund_attendees_name.clear();
                    MeetingSchedulesActivity.fund_attendees_name.addAll(lhs);


                    String prevFundName = "";
                    TableRow.LayoutParams params1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT);
                    params1.setMargins(0, 8, 0, 8);
                    TableRow.LayoutParams params2 = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT);


                    for (
                            int j = 0;
                            j < (lhs.size());
                            j++) {

                        String fund_item = MeetingSchedulesActivity.fund_attendees_name.get(j);
                        String[] fund_parts = fund_item.split("/#");
                        String slotTime = fund_parts[1];
                        String format_name = fund_parts[2];
                        String comp_id = fund_parts[5];
                        if (slotTime.equals(event.getSlottime()) && format_name.equals(event.getFormat_name())) {
                            String fund_attendees_name = fund_parts[0];
                            String[] Fparts = fund_attendees_name.split("#/");

                            if (!fund_attendees_name.equals("null")) {

                                TableRow row = new TableRow(context);
                                TableRow row1 = new TableRow(context);

                                if (!prevFundName.equals(Fparts[0])) {

                                    ImageView iv_dividers = new ImageView(context);

                                    iv_dividers.setBackgroundColor(context.getResources().getColor(R.color.divider));

                                    row.setLayoutParams(new TableRow.LayoutParams((TableRow.LayoutParams.MATCH_PARENT), 1));
                                    row.addView(iv_dividers, new TableRow.LayoutParams((TableRow.LayoutParams.WRAP_CONTENT), 1, 0.8f));
                                    iv_dividers.setPadding(0, 5, 0, 5);


                                    TextView fund_Name = new TextView(context);
                                    fund_Name.setText(Html.fromHtml("<font color=#c41425>" + Fparts[0] + "</font>"));
                                    fund_Name.setId(j);
                                    fund_Name.setTextSize(13);
                                    fund_Name.setTypeface(typeace);
                                    fund_Name.setLayoutParams(params1);

                                    row1.addView(fund_Name);
                                }

                                TextView fund_repname = new TextView(context);

                                fund_repname.setText(Html.fromHtml(Fparts[1]));
                                fund_repname.setLayoutParams(params2);
                                fund_repname.setTextSize(12);
                                fund_repname.setTypeface(typeace);


                                TableRow row2 = new TableRow(context);
                                row2.setLayoutParams(new TableRow.LayoutParams((TableRow.LayoutParams.MATCH_PARENT), (TableRow.LayoutParams.WRAP_CONTENT)));
                                row2.addView(fund_repname, new TableRow.LayoutParams((TableRow.LayoutParams.WRAP_CONTENT), (TableRow.LayoutParams.WRAP_CONTENT), 0.8f));

                                CheckBox checkBox = new CheckBox(context);
                                checkBox.setId(j);
                                checkBox.setGravity(Gravity.CENTER);



                                int[][] states = new int[][]{
                                        new int[]{-android.R.attr.state_checked}, // unchecked
                                        new int[]{android.R.attr.state_checked},  // checked
                                };
                                int[] colors = new int[]{
                                        Color.parseColor("#002663"),
                                        Color.parseColor("#002663")
                                };
                                ColorStateList colorStateList = new ColorStateList(states, colors);
                                CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);


                                if (fund_parts[3].equals("true")) {
                                    checkBox.setTag("isFRep" + "#" + comp_id + "#" + fund_parts[4] + "#" + event.getSlot_no() + "#" + event.getId_day() + "#" + event.getRoomname());

                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setTag("isFRep" + "#" + comp_id + "#" + fund_parts[4] + "#" + event.getSlot_no() + "#" + event.getId_day() + "#" + event.getRoomname());
                                    checkBox.setChecked(false);
                                }
                                checkBox.setOnCheckedChangeListener(listener);

                                row2.addView(checkBox, new TableRow.LayoutParams((TableRow.LayoutParams.WRAP_CONTENT), (TableRow.LayoutParams.WRAP_CONTENT), 0f));


                                holder.fund_attend_main.addView(row);
                                holder.fund_attend_main.addView(row1);
                                holder.fund_attend_main.addView(row2);
                                prevFundName = Fparts[0];
                            }
                        }

                    }
                    holder.fund_attend_main.setPadding(0, 0, 0, 8);


                }
            } else if (pageName.equals("send_agenda") && agendaType.equals("speaker")) {
                // Speaker agenda: designation as title, then the meetingwith name and the slot
                // time; tv_meetingwithName is first made VISIBLE and then GONE, and the later GONE
                // is what the row shows.
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.VISIBLE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.VISIBLE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.rvl.setVisibility(View.VISIBLE);
                holder.tv_slottime.setVisibility(View.VISIBLE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getCr_designation()));
                holder.tv_meeting_attendees_name.setTextSize(14);
                holder.tv_meeting_attendees_name.setPadding(0, 10, 0, 6);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_designation.setTextSize(11);
                holder.tv_designation.setPadding(0, 5, 0, 5);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_slottime.setTextSize(11);
                holder.tv_slottime.setPadding(0, 12, 0, 10);

            } else if (pageName.equals("send_agenda") && agendaType.equals("corporate")) {
                // Corporate agenda: the same views as the speaker agenda, without the slot time.
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.VISIBLE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_slottime.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.VISIBLE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.rvl.setVisibility(View.VISIBLE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getCr_designation()));
                holder.tv_meeting_attendees_name.setTextSize(14);
                holder.tv_meeting_attendees_name.setPadding(0, 10, 0, 6);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_designation.setTextSize(11);
                holder.tv_designation.setPadding(0, 5, 0, 5);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
            } else {

                // Default layout for any other page: attendees, slot, format and room as stored on
                // the event, with the started flag compared to 'true' and the room shown without a
                // '#' prefix.
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getMeeting_attendees_name()));
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_format_name.setText(Html.fromHtml(event.getFormat_name()));
                holder.tv_format_name.setTypeface(typeace);
                if (event.getIsstarted().equals("true")) {
                    holder.iv_MeetingStarted.setVisibility(View.VISIBLE);
                }

                if ((!event.getRoomname().equals("")) && (!event.getRoomname().isEmpty()) && (!event.getRoomname().equals("null"))) {


                    holder.tv_meeting_status.setText(Html.fromHtml(event.getRoomname()));
                    holder.tv_meeting_status.setTypeface(typeace);
                } else {
                    holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                }

            }




/* SPinner  Start*/

            holder.select_date.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        // Fires when the date spinner selects a day. The position indexes
                        // eventDay, event_start_date and event_end_date, so those lists must be in
                        // the same order as the items of dataAdapter_corp_event. If the chosen
                        // day's date part equals the row's stored start date, the row's own times
                        // are restored; on any other day the editors show that day's full bounds.
                        // A row stored 10:00–11:00 on a day with bounds 09:00–17:00 shows
                        // 10:00–11:00 on that day and the other days' bounds elsewhere.
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {


                            id_day = MeetingSchedulesActivity.eventDay.get(position);

                            event_startdate = MeetingSchedulesActivity.event_start_date.get(position);
                            event_enddate = MeetingSchedulesActivity.event_end_date.get(position);
                            String[] eventstTimes = event_startdate.split(" ");
                            // A row with no stored times has the date part 'null', which never
                            // equals a real day, so every day it picks shows that day's bounds.
                            String[] eventdefaultstTimes = event.getSt_date().split(" ");

                            if (eventdefaultstTimes[0].equals(eventstTimes[0])) {
                                String end_date = event.getEnd_date();
                                String st_date = event.getSt_date();


                                String[] EndTimes = end_date.split(" ");
                                String[] StTimes = st_date.split(" ");

                                holder.et_endTime.setText(EndTimes[1].substring(0, EndTimes[1].length() - 3));
                                holder.et_startTime.setText(StTimes[1].substring(0, StTimes[1].length() - 3));
                            } else {
                                String[] EndTimes = event_enddate.split(" ");
                                String[] StTimes = event_startdate.split(" ");
                                holder.et_endTime.setText(EndTimes[1].substring(0, EndTimes[1].length() - 3));
                                holder.et_startTime.setText(StTimes[1].substring(0, StTimes[1].length() - 3));
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }

                    });

/*Spinner  End*/
            holder.iv_corp_status.setOnClickListener(new View.OnClickListener() {
                // Checks run in order: a connection, the allocation tag not '1', a status other
                // than 'Invited', then the time range against the day chosen in this row's
                // spinner. Only then is SetCorporateStatus called, and Declined and Cancelled are
                // sent even when the range check fails. Each refusal shows a message and sends
                // nothing.
                @Override
                public void onClick(View v) {
                    try {

                        if (!CommonFunc.isConnected(context)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("Can't connect to the network. Check your data connection and try again.")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alertDialog = builder.create();

                            alertDialog.show();
                        } else {
                            if (!v.getTag().equals("1")) {

                                String Selectedstatus;
                                Selectedstatus = holder.select_status.getSelectedItem().toString();
                                if (!Selectedstatus.equals("Invited")) {
                                    SimpleDateFormat sdf = null;

                                    // The day, and the event bounds, are the ones chosen in this
                                    // row's date spinner, not this row's stored dates.
                                    id_day = MeetingSchedulesActivity.eventDay.get(holder.select_date.getSelectedItemPosition());
                                    String end_date = MeetingSchedulesActivity.event_end_date.get(holder.select_date.getSelectedItemPosition());
                                    String st_date = MeetingSchedulesActivity.event_start_date.get(holder.select_date.getSelectedItemPosition());
                                    String[] endTimes = end_date.split(" ");
                                    String[] stTimes = st_date.split(" ");
                                    // HH:mm parsing puts every time on the same base day. Editor
                                    // text not in that form, an empty editor included, makes parse
                                    // throw; the outer catch prints it and nothing is sent.
                                    sdf = new SimpleDateFormat("HH:mm");
                                    Date eventEndtime = sdf.parse(endTimes[1].substring(0, endTimes[1].length() - 3));
                                    Date eventStarttime = sdf.parse(stTimes[1].substring(0, stTimes[1].length() - 3));
                                    Date Endtime = sdf.parse(holder.et_endTime.getText().toString());
                                    Date Starttime = sdf.parse(holder.et_startTime.getText().toString());
                                    String strDate = stTimes[0].toString();
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date varDate = null;
                                    try {
                                        varDate = dateFormat.parse(strDate);
                                        dateFormat = new SimpleDateFormat("dd MMM yyyy");
                                        String e_date = dateFormat.format(varDate);
                                        // Set here, just before the request is queued, because
                                        // SetCorporateStatus builds its start and end values from
                                        // this field.
                                        date = e_date;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    // A time pair is accepted only when event start <= chosen
                                    // start < event end and event start < chosen end <= event end,
                                    // and the chosen start is before the chosen end. With event
                                    // bounds 09:00–17:00, the pair 09:00–17:00 passes and 17:00–17:30
                                    // and 11:00–10:00 fail. All four values are parsed from HH:mm
                                    // onto the same base day, so only the time of day is compared.
                                    if ((Starttime.after(eventStarttime) || Starttime.equals(eventStarttime)) && (Starttime.before(eventEndtime)) && (Endtime.before(eventEndtime) || Endtime.equals(eventEndtime)) && (Endtime.after(eventStarttime)) && Starttime.before(Endtime)) {
                                        try {

                                            // Checked again just before sending; from here on the
                                            // user hears the outcome through SetCorporateStatus's
                                            // own dialogs.
                                            if (!CommonFunc.isConnected(context)) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                builder.setMessage("Can't connect to the network. Check your data connection and try again.")
                                                        .setCancelable(false)
                                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                builder.show();
                                            } else {
                                                SetCorporateStatus(event.getId_event(), id_day, event.getId_company(), holder.select_status.getSelectedItem().toString(), holder.et_startTime.getText().toString(), holder.et_endTime.getText().toString(), event.getId_compavail());
                                            }
                                        } catch (Exception ex) {
                                            ex.getMessage();
                                        }
                                    } else {
                                        // Out-of-range times still go through for Declined and
                                        // Cancelled, so those statuses are saved with whatever
                                        // times the editors hold.
                                        if (Selectedstatus.equals("Declined") || Selectedstatus.equals("Cancelled")) {
                                            SetCorporateStatus(event.getId_event(), id_day, event.getId_company(), holder.select_status.getSelectedItem().toString(), holder.et_startTime.getText().toString(), holder.et_endTime.getText().toString(), event.getId_compavail());
                                        } else {
                                            CommonFunc.showMessageDialog(context, "Date and time should be in valid range.");
                                        }

                                    }
                                } else {
                                    CommonFunc.showMessageDialog(context, "Please change status of campany.");
                                }
                            } else {
                                CommonFunc.showMessageDialog(context, "Slot already allocated.");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Opens a 24-hour time picker starting at the current time. The chosen time is
            // zero-padded to HH:mm by pad and passed through CommonFunc._24hFormat_from_12hFormat
            // before it fills the end editor; picking 9:05 gives '09:05' before that call.
            holder.et_endTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    try {
                        final Calendar c = Calendar.getInstance();
                        hour = c.get(Calendar.HOUR_OF_DAY);
                        minute = c.get(Calendar.MINUTE);
                        TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                String time = pad(selectedHour) + ":" + pad(selectedMinute);
                                holder.et_endTime.setText(CommonFunc._24hFormat_from_12hFormat(time));
                            }
                        }, hour, minute, true);//Yes 24 hour time
                        mTimePicker.show();
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            });
            // Same as the end editor's handler, filling the start editor instead.
            holder.et_startTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    try {
                        final Calendar c = Calendar.getInstance();
                        hour = c.get(Calendar.HOUR_OF_DAY);
                        minute = c.get(Calendar.MINUTE);
                        TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                String time = pad(selectedHour) + ":" + pad(selectedMinute);
                                holder.et_startTime.setText(CommonFunc._24hFormat_from_12hFormat(time));
                            }
                        }, hour, minute, true);//Yes 24 hour time
                        mTimePicker.show();
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
            });

            // A tap reports 'Slot already allocated.' only for rows that bind tagged 'false',
            // which bind does for every allocated Corporate_master row.
            holder.corporate_master_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (v.getTag().equals("false")) {
                            CommonFunc.showMessageDialog(context, "Slot already allocated.");
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One listener shared by every attendance check box; it knows the row only through the box's
     * tag. For 'isRep#7#31#2#4#12' a check sends day '4', room '12', type 'company', slot '2',
     * mark '1', rep '31', company '7' and fund rep '0', and unchecking sends the same with mark
     * '0'. An 'isFRep' tag sends type 'fund' with rep '0', the company from field 1 and the fund
     * representative from field 2.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                String tag = (String) buttonView.getTag();
                // Tags that are empty or the text 'null' are ignored; a tag of any kind other than
                // isRep or isFRep is split but sends nothing.
                if (tag.equals("") || tag.equals("null")) {
                    //do nothing
                } else {
                    String[] datas = tag.split("#");

                    if (isChecked) {
                        // Checking applies the same tint for both states again; unchecking leaves
                        // the tint set when the box was built.
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_checked},  // checked
                        };

                        int[] colors = new int[]{
                                Color.parseColor("#002663"),
                                Color.parseColor("#002663")
                        };


                        ColorStateList colorStateList = new ColorStateList(states, colors);
                        CompoundButtonCompat.setButtonTintList(buttonView, colorStateList);
                        if (datas[0].equals("isRep")) {
                            setAttendence(datas[4], datas[5], "company", datas[3], "1", datas[2], datas[1], "0");
                        } else if (datas[0].equals("isFRep")) {
                            setAttendence(datas[4], datas[5], "fund", datas[3], "1", "0", datas[1], datas[2]);
                        }
                    } else {
                        if (datas[0].equals("isRep")) {
                            setAttendence(datas[4], datas[5], "company", datas[3], "0", datas[2], datas[1], "0");
                        } else if (datas[0].equals("isFRep")) {
                            setAttendence(datas[4], datas[5], "fund", datas[3], "0", "0", datas[1], datas[2]);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.getMessage();
            }


        }
    };

    /**
     * Shows a non-cancelable spinner with a Cancel button only when a connection is present, then
     * sends the update in the background; offline it says so and sends nothing. The arguments pass
     * through unchanged as request fields.
     */
    public void setAttendence(String id_day, String roomname, String ctype, String slot_no, String marked, String id_rep, String id_company, String id_frep) {
        try {
            if (!CommonFunc.isConnected(context)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Can't connect to the network. Check your data connection and try again.")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.dismiss();
                            }
                        });
                builder.show();
            } else {
                // Each call puts a new dialog in the static progressDialog1 before any request
                // starts, because the background task and its posted callbacks dismiss through
                // that field.
                progressDialog1 = new ProgressDialog(context);
                progressDialog1.setMessage("Updating data");
                progressDialog1.setProgressStyle(progressDialog1.STYLE_SPINNER);
                progressDialog1.setCancelable(false);
                // Cancel only closes the dialog; the request keeps running.
                progressDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                progressDialog1.show();
                progressDialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));
                progressDialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));
                setAttendanceAddUpd(id_day, roomname, ctype, slot_no, marked, id_rep, id_company, id_frep);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Posts an attendance change to the "GetEventRooms1" service method, adding the event id and
     * the two unique ids from the session. The response is only parsed, and every path ends by
     * dismissing progressDialog1. No response, or one that does not parse, is reported as a failure.
     */
    private void setAttendanceAddUpd(final String id_day, final String roomname, final String ctype, final String slot_no, final String marked, final String id_rep, final String id_company, final String id_frep) {


        // doInBackground runs the POST on the executor, and the response handling is posted to the
        // main looper through a Handler because it touches the dialog and shows messages. The
        // dialog is dismissed on several paths, including the finally block and onPostExecute;
        // dismissing a dialog that is no longer shown does nothing.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                ArrayList<KeyValue> dataList;
                String result = "";
                try {

                    dataList = new ArrayList<KeyValue>();
                    // The event id comes from the session here, while SetCorporateStatus takes it
                    // from the row; the other fields come from the check box tag.
                    dataList.add(new KeyValue("id_event", CommonFunc.getSession(context, "id_event")));
                    dataList.add(new KeyValue("id_day", id_day));
                    dataList.add(new KeyValue("roomname", roomname));
                    dataList.add(new KeyValue("ctype", ctype));
                    dataList.add(new KeyValue("slot_no", slot_no));
                    dataList.add(new KeyValue("marked", marked));
                    dataList.add(new KeyValue("id_comprep", id_rep));
                    dataList.add(new KeyValue("id_company", id_company));
                    dataList.add(new KeyValue("id_fundrep", id_frep));
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(context, "uuqid")));
                    dataList.add(new KeyValue("euqid", CommonFunc.getSession(context, "euqid")));

                    // Runs on the executor thread; the result text of
                    // CommonFunc.CallRestfullWS_POST is tested below, and an empty string counts
                    // as no answer.
                    String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "GetEventRooms1", dataList);
                    if (!WS_Result.equals("")) {
                        try {
                            Handler handler1 = new Handler(context.getMainLooper());
                            handler1.post(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        JSONArray arr;
                                        // A response that is not a JSON array throws here and is
                                        // reported as a failure. Each element is parsed as an
                                        // object, with unparsable ones replaced by an empty
                                        // object, but no field is read.
                                        arr = new JSONArray(WS_Result);
                                        if (arr.length() == 0) {
                                            progressDialog1.dismiss();
                                        }
                                        for (int j = 0; j < (arr.length()); j++) {

                                            String jsonRecord = arr.getString(j);
                                            JSONObject jsonData;
                                            try {
                                                jsonData = new JSONObject(jsonRecord);
                                            } catch (Exception e1) {
                                                jsonData = new JSONObject();
                                            }
                                            if (jsonData.length() > 0) {
                                            }
                                            progressDialog1.dismiss();
                                        }
                                        progressDialog1.dismiss();
                                    } catch (Exception e) {
                                        progressDialog1.dismiss();
                                        CommonFunc.showMessageDialog(context, "Something went wrong... please try again.");
                                    }
                                }
                            });

                        } catch (Exception ex) {
                            progressDialog1.dismiss();
                            ex.getMessage();
                        }
                    } else {
                        progressDialog1.dismiss();
                        Handler handler1 = new Handler(context.getMainLooper());
                        handler1.post(new Runnable() {
                                          @Override
                                          public void run() {
                                              CommonFunc.showMessageDialog(context, "Something went wrong... please try again.");
                                          }
                                      }
                        );
                    }
                } catch (Exception ex) {
                } finally {
                    progressDialog1.dismiss();
                }

                return result;
            }

            @Override
            protected void onPostExecute(String msg) {
                progressDialog1.dismiss();
            }
        }.executeOnExecutor(threadPoolExecutor);
    }

    /**
     * Posts a company's status change to the 'SetCorporateStatus' service method, with the user id
     * and both unique ids from the session. Start and end are sent as the shared date field, a
     * space and the editor time, so date has to be set first, as the iv_corp_status click does;
     * with date 'D' and start '10:30' the field is 'D 10:30'. Success is a response whose last
     * non-empty record has Column1 equal to '1'.
     */
    private void SetCorporateStatus(final String id_event, final String id_day, final String id_company, final String cstatus, final String starttime, final String endtime, final String id_compavail) {

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                ArrayList<KeyValue> dataList;
                String result = "";
                try {
                    dataList = new ArrayList<KeyValue>();
                    dataList.add(new KeyValue("id_event", id_event));
                    dataList.add(new KeyValue("id_day", id_day));
                    dataList.add(new KeyValue("id_company", id_company));
                    dataList.add(new KeyValue("cstatus", cstatus));
                    dataList.add(new KeyValue("starttime", date + " " + starttime));
                    dataList.add(new KeyValue("endtime", date + " " + endtime));
                    dataList.add(new KeyValue("id_compavail", id_compavail));
                    dataList.add(new KeyValue("id_user", CommonFunc.getSession(context, "id_user")));
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(context, "uuqid")));
                    dataList.add(new KeyValue("euqid", CommonFunc.getSession(context, "euqid")));

                    String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "SetCorporateStatus", dataList);

                    // An empty response is treated as no answer: the call failed, and the user is
                    // told so.
                    if (!WS_Result.equals("")) {
                        try {
                            Handler handler1 = new Handler(context.getMainLooper());
                            handler1.post(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        JSONArray arr;
                                        // Stays '0' for an empty array or when every record fails
                                        // to parse, which leads to the failure message.
                                        String output = "0";
                                        arr = new JSONArray(WS_Result);
                                        if (arr.length() == 0) {
                                        }
                                        for (int j = 0; j < (arr.length()); j++) {

                                            String jsonRecord = arr.getString(j);
                                            JSONObject jsonData;
                                            try {
                                                jsonData = new JSONObject(jsonRecord);
                                            } catch (Exception e1) {
                                                jsonData = new JSONObject();
                                            }
                                            if (jsonData.length() > 0) {
                                                // Each non-empty record overwrites output, so with
                                                // several records only the last one decides. A
                                                // record without Column1 throws and is caught, and
                                                // the handling ends without a dialog.
                                                output = jsonData.getString("Column1");
                                            }
                                        }


                                        if (output.equals("1")) {
                                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                                            builder1.setMessage("Record updated successfully.");
                                            builder1.setCancelable(false);
                                            builder1.setPositiveButton(
                                                    "Ok",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                            // OK restarts the schedule screen: a new
                                                            // MeetingSchedulesActivity is started and the
                                                            // current one finished, which needs context to be an
                                                            // Activity.
                                                            Intent task = new Intent(context, MeetingSchedulesActivity.class);
                                                            context.startActivity(task);
                                                            ((Activity) context).finish();

                                                        }
                                                    });

                                            AlertDialog alert11 = builder1.create();
                                            alert11.show();
                                            alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));
                                            alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));

                                        } else {
                                            CommonFunc.showMessageDialog(context, "Something went wrong... please try again.");
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                }
                            });

                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    } else {
                        Handler handler1 = new Handler(context.getMainLooper());
                        handler1.post(new Runnable() {
                                          @Override
                                          public void run() {
                                              CommonFunc.showMessageDialog(context, "Something went wrong... please try again.");
                                          }
                                      }
                        );
                    }
                } catch (Exception ex) {
                }

                return result;
            }

            @Override
            protected void onPostExecute(String msg) {
            }
        }.executeOnExecutor(threadPoolExecutor);
    }

    /**
     * Two-digit text for picker values: 7 becomes '07' and 12 stays '12'. The picker gives 0 to 23
     * or 0 to 59, so negative input does not arise here.
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Appends to the shared list and announces the last index; with four items already present,
     * the new one is index 4.
     */
    public void addItem(MeetingSchedules event) {
        eventList.add(event);
        notifyItemInserted(eventList.size() - 1);
    }


    /**
     * Removes the row and asks rows from position onward to rebind. With ten items, removing index
     * 3 leaves nine and calls notifyItemRangeChanged(3, 9); the count passed is the new list size,
     * which covers every row after the removed one.
     */
    public void removeItem(int position) {
        eventList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, eventList.size());
    }

    /**
     * Holds the row's views for every layout, since one item layout serves all pages and bind only
     * shows or hides parts of it. Its constructor also replaces the adapter's executor and changes
     * the thread's StrictMode policy, so both happen again each time a holder is created.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_meeting_attendees_name, tv_slottime, tv_format_name, tv_meeting_status, tv_meetingwithName, tv_Corporate_meetingwith_name,
                tv_times, tv_roomName, tv_group, tv_trans, tv_id_corp, slot_aloc, tv_designation, tv_id_corp_rep;
        RelativeLayout lv_comp, rvl, rvl1, linear_comapnyName;
        ImageView iv_Mstatus, iv_corp_status, iv_MeetingStarted, iv_divider, meeting_attaend_iv_divider;

        CardView quick_ref_card, corporate_master_card, meeting_attend_cardview;

        AppCompatSpinner select_date, select_status;

        CardView cardview;

        RelativeLayout meeting_attend_main;
        TableLayout fund_attend_main;
        RelativeLayout Corporate_meetingwith_name;
        TextView meeting_attend_tv_times;
        TextView meeting_attend_tv_group;

        TextView slot, formate, tv_comp_name;
        AppCompatEditText et_startTime, et_endTime;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // Taps on the whole row go to the item listener; child views with their own click
            // listeners, such as the time editors and the status icon, handle their own taps.
            itemView.setOnClickListener(this);
            tv_meeting_attendees_name = itemView.findViewById(R.id.tv_meeting_attendees_name);
            tv_slottime = itemView.findViewById(R.id.tv_slottime);
            tv_format_name = itemView.findViewById(R.id.tv_format_name);
            tv_meeting_status = itemView.findViewById(R.id.tv_meeting_status);
            tv_meetingwithName = itemView.findViewById(R.id.tv_meetingwithName);
            iv_Mstatus = itemView.findViewById(R.id.iv_Mstatus);
            iv_MeetingStarted = itemView.findViewById(R.id.iv_MeetingStarted);
            tv_Corporate_meetingwith_name = itemView.findViewById(R.id.tv_Corporate_meetingwith_name);
            tv_times = itemView.findViewById(R.id.tv_times);
            tv_roomName = itemView.findViewById(R.id.tv_roomName);
            tv_group = itemView.findViewById(R.id.tv_group);
            tv_trans = itemView.findViewById(R.id.tv_trans);
            tv_id_corp = itemView.findViewById(R.id.tv_id_corp);
            slot_aloc = itemView.findViewById(R.id.slot_aloc);
            tv_designation = itemView.findViewById(R.id.tv_designation);
            lv_comp = itemView.findViewById(R.id.lv_comp);
            rvl = itemView.findViewById(R.id.rvl);
            rvl1 = itemView.findViewById(R.id.rvl1);
            et_startTime = itemView.findViewById(R.id.et_startTime);
            et_endTime = itemView.findViewById(R.id.et_endTime);
            iv_corp_status = itemView.findViewById(R.id.iv_corp_status);
            corporate_master_card = itemView.findViewById(R.id.corporate_master_card);
            iv_divider = itemView.findViewById(R.id.iv_divider);
            meeting_attaend_iv_divider = itemView.findViewById(R.id.iv_divider);
            linear_comapnyName = itemView.findViewById(R.id.linear_comapnyName);
            meeting_attend_main = itemView.findViewById(R.id.meeting_attend_main);
            fund_attend_main = itemView.findViewById(R.id.fund_attend_main);
            cardview = itemView.findViewById(R.id.cardview);
            quick_ref_card = itemView.findViewById(R.id.quick_ref_card);
            meeting_attend_cardview = itemView.findViewById(R.id.meeting_attend_cardview);
            Corporate_meetingwith_name = itemView.findViewById(R.id.Corporate_meetingwith_name);
            slot = itemView.findViewById(R.id.slot);
            formate = itemView.findViewById(R.id.formate);
            select_date = itemView.findViewById(R.id.select_date);
            select_status = itemView.findViewById(R.id.select_status);

            // The three attendance views are looked up only for that page; elsewhere they stay
            // null, and only the Meeting_attendance bind branch uses them.
            if (pageName.equals("Meeting_attendance")) {
                meeting_attend_tv_times = itemView.findViewById(R.id.meeting_attend_tv_times);

                meeting_attend_tv_group = itemView.findViewById(R.id.meeting_attend_tv_group);
                tv_comp_name = itemView.findViewById(R.id.tv_comp_name);
            }

            // The pool runs up to 60 core threads, then queues up to 128 tasks, and only then
            // grows toward 128 threads. With 128 threads busy and 128 tasks queued, the next task
            // submitted is rejected with RejectedExecutionException. Every idle thread, core ones
            // too, ends after 10 seconds, so the pools that later holders replace hold none.
            workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
            threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue);
            ((ThreadPoolExecutor) threadPoolExecutor).allowCoreThreadTimeOut(true);
            // Allows everything under StrictMode for the thread that builds holders, normally the
            // main thread, which includes disk and network work on that thread.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * Passes getAdapterPosition(), which is RecyclerView.NO_POSITION while the row's position
         * is not yet known after a data change; the listener gets that value unchanged.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }

        }

    }
}
