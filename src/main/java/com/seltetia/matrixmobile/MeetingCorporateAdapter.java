/*
 * Shows meeting schedule rows in a swipeable RecyclerView and sends the user's changes for them to
 * a web service. onBindViewHolder picks one of three row layouts from pageName and agendaType. It
 * then wires a day spinner that fills the start and end fields, a status button that checks the
 * typed times against the chosen day's window before posting the status, and two time pickers.
 * Demand checkboxes wired in DefaultViewHolder call addDemand, whose reply decides the row's new
 * format. Listeners write adapter-wide fields such as id_day, date and progressDialog1 that
 * background tasks read later, and all three requests run on the executor built in the holder
 * constructor, so a holder must exist before any request starts.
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
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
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
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The swipe adapter receives the row content in two steps: onCreateContentView inflates the row
 * view, and onCompatCreateViewHolder wraps that view in a DefaultViewHolder.
 */
public class MeetingCorporateAdapter extends SwipeMenuAdapter<MeetingCorporateAdapter.DefaultViewHolder> {

    /**
     * This field is static, so every instance shares one list and each new adapter replaces it.
     * The constructor stores the caller's list object itself, so addItem, removeItem and
     * addDemandMobile's set change the caller's list too.
     */
    public static List<MeetingSchedules> eventList;
    Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This typeface is loaded once in the constructor. overrideFonts applies it to every new row,
     * and each bind branch applies it again to the text views it fills.
     */
    private Typeface typeace;
    /**
     * Together with agendaType, this value chooses the bind branch. The holder constructor also
     * reads it to decide which extra views to look up, so it must be set before any holder is
     * created; the constructor does this.
     */
    String pageName = "";
    /**
     * Each holder constructor overwrites this field with its own row's view. onCreateContentView
     * therefore removes the view found by the previous holder, and on the first call the field is
     * still null.
     */
    RelativeLayout linear_comapnyName;
    String Email_contents = "";
    String prevtime = "";
    String prevcompany = "";
    /**
     * hour and minute are set from the current clock on each time-field click and become the
     * picker's starting time. tm is not read in this adapter.
     */
    private int tm=0,hour,minute;
    Boolean chk=false;
    private int lastPosition = -1;
    /**
     * The date spinner listener writes id_day and the day's start and end. The status button
     * writes id_day again from its own spinner before it posts, so the posted day always comes
     * from that row.
     */
    String FromTime,ToTime,id_day,event_startdate,event_enddate;
    int lastItemPosition=-1;
    /**
     * corePoolSize, maximumPoolSize and keepAliveTime configure the executor built in each holder
     * constructor. keepAliveTime is in seconds.
     */
    int corePoolSize = 60;
    private String agendaType = "";
    private String idFrep;
    int maximumPoolSize = 128;
    int keepAliveTime = 10;
    CardView cardview,quick_ref_card;
    /**
     * This field stays null until the first DefaultViewHolder is constructed. executeOnExecutor in
     * all three request methods depends on it.
     */
    Executor threadPoolExecutor;
    BlockingQueue<Runnable> workQueue;
    int counts = 0;
    int check = 0;
    /**
     * The status click writes this field in "dd MMM yyyy" form. SetCorporateStatus reads it when
     * its background task builds the parameters, not when the call is made. If the yyyy-MM-dd
     * parse fails, the field keeps its earlier value, which is null until the first success.
     */
    String date;
    /**
     * This dialog is static, so it is shared across instances. setAttendence replaces it on every
     * call, and setAttendanceAddUpd dismisses it on every path.
     */
    static ProgressDialog progressDialog1;
    /**
     * The checked state becomes marked "1" or "0". For isRep, datas[2] is sent as the rep and the
     * fund rep is "0". For isFRep, datas[2] is sent as the fund rep and the rep is "0". For
     * example, the tag "isRep#12#34#5#7#A1" when checked calls
     * setAttendence("7","A1","company","5","1","34","12","0").
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                // Tag layout: type#id_company#id_rep#slot_no#id_day#roomname
                String tag = (String) buttonView.getTag();
                // A null tag throws on equals and is caught below. An empty tag or "null" tag
                // skips both the request and the dialog cancel.
                if (!tag.equals("") && !tag.equals("null")) {
                    String[] datas = tag.split("#");
                    if (isChecked) {
                        // The tint is set only in the checked branch and gives both states the
                        // same colour, so an unchecked box keeps whatever tint it had before.
                        ColorStateList colorStateList = new ColorStateList(
                                new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}},
                                new int[]{Color.parseColor("#002663"), Color.parseColor("#002663")});
                        CompoundButtonCompat.setButtonTintList(buttonView, colorStateList);
                        // A tag with fewer than six parts throws ArrayIndexOutOfBounds here, and
                        // the catch below swallows it without sending a request.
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
                    // setAttendence returns as soon as the request is handed to the executor, so
                    // this closes the progress dialog before the reply arrives. When offline, it
                    // cancels whatever dialog the static field last held, and it throws into the
                    // catch if no dialog was ever made.
                    progressDialog1.cancel();
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
    };
    /**
     * pageName and agendaType must not be null, because onBindViewHolder and the holder
     * constructor call equals on them. The font path is read from a string resource and loaded
     * from assets.
     */
    public MeetingCorporateAdapter(Context context, List<MeetingSchedules> meetingList,String pageName, String agendaType,String idFrep) {
        eventList = meetingList;
        this.context = context;
        this.pageName = pageName;
        this.agendaType = agendaType;
        this.idFrep = idFrep;
        typeace = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_regular));

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count comes from the static list, so constructing another adapter changes what this
        // one reports.
        return eventList.size();
    }
    /**
     * This returns the live shared list rather than a copy.
     */
    public List<MeetingSchedules> getAllItem(){
        return eventList;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params. attachToRoot false leaves attaching the
        // row to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_schedules_rv_item, parent, false);
        // Later dialogs, time pickers and the Activity cast in SetCorporateStatus all use this
        // context. It is the context of the view hierarchy, not the one given to the constructor.
        context = itemView.getContext();
        parent.removeView(linear_comapnyName);
        // Fonts are applied to the new row's views.
        overrideFonts(context,itemView);
        return itemView;
    }

    /**
     * The method recurses into every ViewGroup and sets the typeface on every TextView it reaches.
     * EditText and Button extend TextView, so they are caught by the TextView branch. Any
     * exception stops the walk for the rest of that subtree.
     */
    private void overrideFonts(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            }
            else if (v instanceof TextView) {
                ((TextView) v).setTypeface(typeace);
            }
            else if (v instanceof EditText ) {
                ((EditText) v).setTypeface(typeace);
            }
            else if (v instanceof Button ) {
                ((Button) v).setTypeface(typeace);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    protected void onDataChanged() {
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {

        // The listeners created below capture this event and holder. Rebinding a recycled holder
        // replaces them with ones for the new row.
        final MeetingSchedules event = eventList.get(position);

        try {
            
            // Only three page and type combinations change the row. For any other combination no
            // branch runs, so the row keeps the visibilities from the layout or from an earlier
            // bind of this recycled holder.
            if (pageName.equals("send_agenda") && agendaType.equals("speaker") ) {
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.VISIBLE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                // This later GONE overrides the VISIBLE set above, so the view ends up hidden.
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.VISIBLE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.rvl.setVisibility(View.VISIBLE);
                holder.tv_slottime.setVisibility(View.VISIBLE);
                holder.tv_meeting_attendees_name.setTypeface(typeace);
                // The attendee-name view shows getCr_designation rendered as HTML, and the
                // designation view below shows getMeetingwith_name.
                holder.tv_meeting_attendees_name.setText(Html.fromHtml(event.getCr_designation()));
                holder.tv_meeting_attendees_name.setTextSize(14f);
                // setPadding takes pixels, so the spacing varies with screen density.
                holder.tv_meeting_attendees_name.setPadding(0,10,0,6);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_designation.setTextSize(11f);
                holder.tv_designation.setPadding(0,5,0,5);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_slottime.setTextSize(11f);
                holder.tv_slottime.setPadding(0,12,0,10);
            } else if (pageName.equals("send_agenda") && agendaType.equals("corporate") ) {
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
                holder.tv_meeting_attendees_name.setTextSize(14f);
                holder.tv_meeting_attendees_name.setPadding(0,10,0,6);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_designation.setTextSize(11f);
                holder.tv_designation.setPadding(0,5,0,5);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
            } else if (pageName.equals("demand_details") && agendaType.equals("corporate") ) {
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
                holder.tv_format_name.setVisibility(View.GONE);
                holder.tv_meeting_status.setVisibility(View.INVISIBLE);
                holder.Corporate_meetingwith_name.setVisibility(View.GONE);
                holder.tv_meetingwithName.setVisibility(View.GONE);
                holder.tv_designation.setVisibility(View.GONE);
                holder.lv_comp.setVisibility(View.GONE);
                holder.rvl.setVisibility(View.GONE);
                holder.tv_slottime.setVisibility(View.GONE);
                holder.relativeLayoutDemand.setVisibility(View.VISIBLE);

                holder.tv_meeting_attendees_name.setVisibility(View.GONE);
                holder.relativeCompanyName.setVisibility(View.GONE);
                holder.rvl1.setVisibility(View.GONE);

                holder.tvDemandMeetingName.setTypeface(typeace);
                holder.tvDemandMeetingName.setText(Html.fromHtml(event.getCr_designation()));
                holder.tvDemandMeetingName.setTextSize(14f);
                holder.tvDemandMeetingName.setPadding(0,10,0,6);
                holder.tvDemandMeetingName.setTextColor(context.getResources().getColor(R.color.event_date_band));
                holder.tvDemandDesignation.setTypeface(typeace);
                holder.tvDemandDesignation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tvDemandDesignation.setTextSize(11f);
                holder.tvDemandDesignation.setPadding(0,5,0,5);
                holder.tvDemandDesignation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));


                // Format "1" greys the 1x1 box and "2" greys the group box. "10" checks the group
                // box and "11" checks the 1x1 box, and any other value leaves both unchecked. In
                // this adapter, setFormatId only ever writes "0", "10" or "11", in
                // addDemandMobile's onPostExecute.
                if (event.getFormatId().equals("1")) {
                    holder.checkBox1x1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_grey));
                    holder.checkBoxGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_unchecked));
                } else if (event.getFormatId().equals("2")) {
                    holder.checkBoxGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_grey));
                    holder.checkBox1x1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_unchecked));
                } else if (event.getFormatId().equals("10")) {
                    holder.checkBoxGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_checked));
                    holder.checkBox1x1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_unchecked));

                } else if (event.getFormatId().equals("11")) {
                    holder.checkBoxGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_unchecked));
                    holder.checkBox1x1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_checked));

                } else {
                    holder.checkBox1x1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_unchecked));
                    holder.checkBoxGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_unchecked));
                }

                // An allocated row disables both images, so their click listeners in
                // DefaultViewHolder do not fire and no demand can be sent. The "Slot allocated"
                // label is shown only then.
                if (event.getIsAllocated().equals("1")) {
                    holder.tvSlotAllocated.setVisibility(View.VISIBLE);
                    holder.checkBoxGroup.setEnabled(false);
                    holder.checkBox1x1.setEnabled(false);
                } else {
                    holder.tvSlotAllocated.setVisibility(View.GONE);
                    holder.checkBoxGroup.setEnabled(true);
                    holder.checkBox1x1.setEnabled(true);
                }


            }

            // position is the spinner index and must line up with
            // MeetingSchedulesActivity.eventDay, event_start_date and event_end_date. The results
            // go into adapter-wide fields; a row's status button takes the day and its window from
            // its own spinner instead.
            holder.select_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                    // The spinner index must also be valid for all three lists in
                    // MeetingSchedulesActivity. A shorter list throws here, outside the bind's try
                    // block.
                    id_day = MeetingSchedulesActivity.eventDay.get(position);
                    event_startdate =  MeetingSchedulesActivity.event_start_date.get(position);
                    event_enddate= MeetingSchedulesActivity.event_end_date.get(position);

                    // Only the date parts before the space are compared. If the event starts on
                    // the selected day, the fields show the event's own times; otherwise they show
                    // the day's window.
                    String[] eventstTimes = event_startdate.split(" ");
                    String[] eventdefaultstTimes = event.getSt_date().split(" ");

                    if (eventdefaultstTimes[0].equals(eventstTimes[0]))
                    {
                        String[] EndTimes = event.getEnd_date().split(" ");
                        String[] StTimes = event.getSt_date().split(" ");

                        // The time part must be HH:mm:ss. Dropping the last three characters turns
                        // "10:30:00" into "10:30", the form the HH:mm parse in the status click
                        // expects.
                        holder.et_endTime.setText(EndTimes[1].substring(0, EndTimes[1].length() -3));
                        holder.et_startTime.setText(StTimes[1].substring(0, StTimes[1].length() -3));

                    }
                    else
                    {
                        String[] EndTimes = event_enddate.split(" ");
                        String[] StTimes = event_startdate.split(" ");

                        holder.et_endTime.setText(EndTimes[1].substring(0, EndTimes[1].length() -3));
                        holder.et_startTime.setText(StTimes[1].substring(0, StTimes[1].length() -3));

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });

            // The click runs these checks in order: network available, slot not allocated, status
            // not "Invited", then the time range. Only a request that passes them, or a Declined
            // or Cancelled status, reaches SetCorporateStatus.
            holder.iv_corp_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try
                    {

                        // When offline, only the dialog is shown and nothing is sent.
                        if(CommonFunc.isConnected(context) == false)
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("Can't connect to the network. Check your data connection and try again.")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });

                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();

                        }

                        else {

                            // A tag of "1" marks the slot as allocated and blocks any change. A
                            // null tag throws on equals and is swallowed by the catch at the end.
                            if(!v.getTag().equals("1"))
                            {

                                String Selectedstatus = holder.select_status.getSelectedItem().toString();
                                // "Invited" cannot be submitted, so the user has to pick another
                                // status first.
                                if(!Selectedstatus.equals("Invited")) {
                                    SimpleDateFormat dateFormat;
                                    // The day and its window are the ones chosen in this row's
                                    // date spinner. Without a choice, get throws, and the outer
                                    // catch ends the click with nothing shown.
                                    id_day = MeetingSchedulesActivity.eventDay.get(holder.select_date.getSelectedItemPosition());
                                    String[] endTimes = MeetingSchedulesActivity.event_end_date.get(holder.select_date.getSelectedItemPosition()).split(" ");
                                    String[] stTimes = MeetingSchedulesActivity.event_start_date.get(holder.select_date.getSelectedItemPosition()).split(" ");
                                    // With "HH:mm" alone, every parsed value falls on the same
                                    // base day, so the comparisons below compare clock times only.
                                    // Text that does not parse throws into the outer catch, and
                                    // nothing is shown.
                                    dateFormat = new SimpleDateFormat("HH:mm");
                                    Date eventEndtime, eventStarttime, Endtime, Starttime;
                                    eventEndtime = dateFormat.parse(endTimes[1].substring(0, endTimes[1].length() -3));
                                    eventStarttime = dateFormat.parse(stTimes[1].substring(0, stTimes[1].length() -3));
                                    Endtime = dateFormat.parse(holder.et_endTime.getText().toString());
                                    Starttime = dateFormat.parse(holder.et_startTime.getText().toString());
                                    // The posted date comes from the chosen day's start, not from
                                    // the event's own date.
                                    String strDate = stTimes[0].toString();
                                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                                    Date varDate;
                                    try {
                                        varDate = dateFormat1.parse(strDate);
                                        // The date is reformatted from yyyy-MM-dd to "dd MMM yyyy"
                                        // and stored in the shared date field, which
                                        // SetCorporateStatus prefixes to both times.
                                        dateFormat1 = new SimpleDateFormat("dd MMM yyyy");
                                        String e_date = dateFormat1.format(varDate);
                                        date = e_date;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The times are accepted when windowStart <= start < windowEnd,
                                    // windowStart < end <= windowEnd and start < end. With a
                                    // 09:00-17:00 window, 09:00-10:00 passes, 16:30-17:30 fails on
                                    // the end, 08:30-10:00 on the start and 11:00-10:00 on the order.
                                    if ((Starttime.after(eventStarttime) || Starttime.equals(eventStarttime)) && Starttime.before(eventEndtime) &&
                                            (Endtime.before(eventEndtime) || Endtime.equals(eventEndtime)) && Endtime.after(eventStarttime) && Starttime.before(Endtime)) {
                                        try {

                                            // This second connectivity check happens just before
                                            // sending. Its only button, labelled "Yes", just
                                            // closes the dialog.
                                            if (CommonFunc.isConnected(context) == false) {
                                                new AlertDialog.Builder(context)
                                                        .setMessage("Can't connect to the network. Check your data connection and try again.")
                                                        .setCancelable(false)
                                                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .show();

                                            } else {
                                                // The typed times are sent as shown in the fields,
                                                // and id_day is the day from this row's spinner.
                                                SetCorporateStatus(event.getId_event(), id_day, event.getId_company(), holder.select_status.getSelectedItem().toString(), holder.et_startTime.getText().toString(), holder.et_endTime.getText().toString(), event.getId_compavail());
                                            }

                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                    } else {
                                        // Declined and Cancelled skip the range check, so these
                                        // statuses are posted even with out-of-window times.
                                        if (Selectedstatus.equals("Declined") || Selectedstatus.equals("Cancelled")) {
                                            SetCorporateStatus(event.getId_event(), id_day, event.getId_company(), holder.select_status.getSelectedItem().toString(), holder.et_startTime.getText().toString(), holder.et_endTime.getText().toString(), event.getId_compavail());
                                        } else {
                                            CommonFunc.showMessageDialog(context, "Date and time should be in valid range.");
                                        }

                                    }
                                }
                                else
                                {
                                    CommonFunc.showMessageDialog(context, "Please change status of campany.");
                                }
                            }
                            else
                            {
                                CommonFunc.showMessageDialog(context, "Slot already allocated.");
                            }


                        }
                    }
                    catch (Exception e)
                    {
                        e.getMessage();
                    }
                }
            });
                // The picker opens in 24-hour mode at the current time. pad builds "HH:mm" before
                // the CommonFunc conversion; for example, 7 and 5 give "07:05". The hour and
                // minute it opens with are stored in adapter-wide fields.
                holder.et_endTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Get Current Time
                            final Calendar c = Calendar.getInstance();
                            hour = c.get(Calendar.HOUR_OF_DAY);
                            minute = c.get(Calendar.MINUTE);
                            // Launch Time Picker Dialog
                            TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker,
                                                      int selectedHour, int selectedMinute) {
                                    holder.et_endTime.setText(CommonFunc._24hFormat_from_12hFormat(pad(selectedHour) + ":" + pad(selectedMinute)));
                                }
                            }, hour, minute, true);
                            mTimePicker.show();

                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }
                });
                // This mirrors the end-time picker but writes the start field.
                holder.et_startTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Get Current Time
                            final Calendar c = Calendar.getInstance();
                            hour = c.get(Calendar.HOUR_OF_DAY);
                            minute = c.get(Calendar.MINUTE);
                            // Launch Time Picker Dialog
                            TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker timePicker,
                                                      int selectedHour, int selectedMinute) {
                                    holder.et_startTime.setText(CommonFunc._24hFormat_from_12hFormat(pad(selectedHour) + ":" + pad(selectedMinute)));
                                }
                            }, hour, minute, true);
                            mTimePicker.show();

                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }
                });

            // A tag of "false" means the slot is taken. Any other tag does nothing, and a null tag
            // throws into the catch.
            holder.corporate_master_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        if(v.getTag().equals("false"))
                            CommonFunc.showMessageDialog(context, "Slot already allocated.");
                    }
                    catch (Exception ex)
                    {
                        ex.getMessage();
                    }
                }
            });
        }
        catch (Exception ex)
        {
            // An exception here stops the rest of this row's setup. Listeners not yet attached
            // keep whatever an earlier bind of this recycled holder set.
            ex.getMessage();
        }
    }

    /****Mark attendance for a meeting slot********/
    public void setAttendence(final String id_day,final String roomname,final String ctype,final String slot_no,final String marked,final String id_rep,final String id_company,final String id_frep)
    {
        try {
            // When offline, only a dialog is shown: no progress dialog is created and no request
            // is sent.
            if(CommonFunc.isConnected(context) == false)
            {
                new AlertDialog.Builder(context)
                        .setMessage("Can't connect to the network. Check your data connection and try again.")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }else {

                // A new dialog replaces the static one on each call, and the previous reference is
                // dropped.
                progressDialog1 = new ProgressDialog(context);
                progressDialog1.setMessage("Updating data");
                progressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // The dialog cannot be closed with Back, only with its Cancel button or by the
                // code that dismisses it.
                progressDialog1.setCancelable(false);
                progressDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                progressDialog1.show();
                // The buttons exist only after show(), so the colours are applied after it.
                progressDialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));
                progressDialog1.getButton(DialogInterface.BUTTON_POSITIVE ).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));

                // The request is queued on threadPoolExecutor and this method returns at once. The
                // listener's cancel call follows right after.
                setAttendanceAddUpd(id_day,roomname,ctype,slot_no,marked,id_rep,id_company,id_frep);

            }
        }
        catch (Exception ex)
        {
           ex.getMessage();
        }
    }

    private void setAttendanceAddUpd(final String id_day,final String roomname,final String ctype,final String slot_no,final String marked,final String id_rep, final String id_company,final String id_frep) {

        // executeOnExecutor needs threadPoolExecutor to be non-null, which requires at least one
        // holder to have been constructed. The reply only decides when the progress dialog closes:
        // it is dismissed on every path, including finally and onPostExecute.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {

                String WS_Result = "";

                try {


                    ArrayList<KeyValue> dataList = new ArrayList<>();
                    // id_event comes from the session here, while SetCorporateStatus takes it from
                    // the row's event.
                    dataList.add(new KeyValue("id_event", CommonFunc.getSession(context, "id_event")));
                    dataList.add(new KeyValue("id_day", id_day));
                    dataList.add(new KeyValue("roomname", roomname));
                    dataList.add(new KeyValue("ctype", ctype));
                    dataList.add(new KeyValue("slot_no", slot_no));
                    dataList.add(new KeyValue("marked",marked));
                    // On the wire, id_rep is sent as id_comprep and id_frep as id_fundrep.
                    dataList.add(new KeyValue("id_comprep",id_rep));
                    dataList.add(new KeyValue("id_company",id_company));
                    dataList.add(new KeyValue("id_fundrep",id_frep));
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(context, "uuqid")));
                    dataList.add(new KeyValue("euqid", CommonFunc.getSession(context, "euqid")));


                    // An empty reply is treated as no answer. Any exception, including a failure
                    // inside this call, still reaches the finally block and closes the dialog.
                    WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL,"GetEventRooms1", dataList);

                    if(!WS_Result.equals(""))
                    {
                        try {
                            // JSON handling is posted to the main looper, so it runs on the UI
                            // thread after doInBackground continues.
                            Handler mainHandler = new Handler(context.getMainLooper());

                            final String finalWS_Result = WS_Result;
                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONArray arr = new JSONArray(finalWS_Result);

                                        if(arr.length()==0) {

                                            progressDialog1.dismiss();
                                        }

                                        // Each record is parsed, and the dialog is dismissed once
                                        // per record and again after the loop. A record that fails
                                        // to parse becomes an empty object instead of stopping the
                                        // loop.
                                        for (int j = 0; j < arr.length(); j++)
                                        {
                                            String jsonRecord = arr.getString(j);

                                            JSONObject jsonData;
                                            try {
                                                jsonData = new JSONObject(jsonRecord);
                                            } catch (Exception e) {
                                                jsonData = new JSONObject();
                                            }
                                            if (jsonData.length() > 0) {
                                            }
                                            progressDialog1.dismiss();
                                        }
                                        progressDialog1.dismiss();
                                    } catch (Exception ex) {
                                        progressDialog1.dismiss();
                                        String msg = ex.getMessage();
                                    }
                                }
                            };
                            mainHandler.post(myRunnable);
                        }
                        catch (Exception ex)
                        {
                            progressDialog1.dismiss();
                            String msg = ex.getMessage();
                        }

                    }
                    else
                    {
                        // With no answer, the dialog is dismissed right away from the background
                        // thread.
                        progressDialog1.dismiss();
                        Handler mainHandler = new Handler(context.getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                }

                catch (Exception ex)
                {
                    progressDialog1.dismiss();
                }
                finally {
                    progressDialog1.dismiss();
                }

                return WS_Result;
            }

            @Override
            protected void onPostExecute(String WS_Result) {
                progressDialog1.dismiss();
            }
        }.executeOnExecutor(threadPoolExecutor);

    }

    /****Set Status for company details*************/
    private void SetCorporateStatus(final String id_event,final String id_day,final String id_company,final String cstatus,final String starttime,final String endtime,final String id_compavail) {

        // This also needs threadPoolExecutor to exist. The success check and the dialogs run on
        // the main thread through a posted runnable, and onPostExecute does nothing.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {

                String WS_Result = "";

                try {


                    ArrayList<KeyValue> dataList = new ArrayList<>();

                    dataList.add(new KeyValue("id_event", id_event));
                    dataList.add(new KeyValue("id_day", id_day));
                    dataList.add(new KeyValue("id_company", id_company));
                    dataList.add(new KeyValue("cstatus", cstatus));
                    // The shared date field is read here when the task runs, giving values such as
                    // "dd MMM yyyy HH:mm".
                    dataList.add(new KeyValue("starttime", date + " "+ starttime));
                    dataList.add(new KeyValue("endtime", date +" "+ endtime));
                    dataList.add(new KeyValue("id_compavail",id_compavail));
                    // id_user and the two unique ids come from the session, not from the row.
                    dataList.add(new KeyValue("id_user", CommonFunc.getSession(context, "id_user")));
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(context, "uuqid")));
                    dataList.add(new KeyValue("euqid", CommonFunc.getSession(context, "euqid")));


                    WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL,"SetCorporateStatus", dataList);

                    if(!WS_Result.equals(""))
                    {
                        try {
                            Handler mainHandler = new Handler(context.getMainLooper());

                            final String finalWS_Result = WS_Result;
                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // output starts at "0", and each non-empty record
                                        // overwrites it, so the last record's Column1 decides. For
                                        // example, [{"Column1":"1"}] gives success, while an empty
                                        // array keeps "0" and shows the error.
                                        String output = "0";
                                        JSONArray arr = new JSONArray(finalWS_Result);

                                        if(arr.length()==0) {
                                        }

                                        for (int j = 0; j < arr.length(); j++)
                                        {
                                            String jsonRecord = arr.getString(j);

                                            JSONObject jsonData;
                                            try {
                                                jsonData = new JSONObject(jsonRecord);
                                            } catch (Exception e) {
                                                jsonData = new JSONObject();
                                            }
                                            if (jsonData.length() > 0) {
                                                // A record without Column1 throws into the catch
                                                // below, and no message is shown.
                                                output = jsonData.getString("Column1");
                                            }

                                        }

                                        if(output.equals("1"))
                                        {
                                            // The success dialog can only be closed with its Ok
                                            // button. That button restarts
                                            // MeetingSchedulesActivity and finishes the current
                                            // screen, which needs the context to be an Activity.
                                            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                                            builder1.setMessage("Record updated successfully.");
                                            builder1.setCancelable(false);
                                            builder1.setPositiveButton(
                                                    "Ok",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                            Intent task = new Intent(context, MeetingSchedulesActivity.class);
                                                            context.startActivity(task);
                                                            ((Activity)context).finish();
                                                        }
                                                    });
                                            AlertDialog alert11 = builder1.create();
                                            alert11.show();
                                            // Button colours are applied after show(), when the
                                            // dialog's buttons exist.
                                            alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));
                                            alert11.getButton(DialogInterface.BUTTON_POSITIVE ).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));
                                        }
                                        else {
                                            // Any Column1 value other than "1", or an empty reply
                                            // array, lands here.
                                            CommonFunc.showMessageDialog(context, "Something went wrong... please try again.");
                                        }


                                    } catch (Exception ex) {
                                        // A reply that is not a JSON array ends here without any
                                        // message to the user.
                                        String msg = ex.getMessage();
                                    }
                                }
                            };
                            mainHandler.post(myRunnable);
                        }
                        catch (Exception ex)
                        {
                            String msg = ex.getMessage();
                        }

                    }
                    else
                    {
                        // No answer: the call failed, and the user is told so.
                        Handler mainHandler = new Handler(context.getMainLooper());

                        // This runs on the main thread because the message dialog needs the UI
                        // thread.
                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                CommonFunc.showMessageDialog(context, "Something went wrong... please try again.");
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                }

                catch (Exception ex)
                {
                }

                // The result is also passed to onPostExecute, which ignores it here.
                return WS_Result;
            }

            @Override
            protected void onPostExecute(String WS_Result) {
            }
        }.executeOnExecutor(threadPoolExecutor);

    }
    
    /*****Add Demand*******/
    public void addDemand(int position, String checkOrUncheck, String id_format, MeetingSchedules event, String type) {
        try {

            // When offline, the user is told and addDemandMobile is not called, so the row's
            // format stays as it was.
            if(CommonFunc.isConnected(context) == false)
            {
                CommonFunc.showMessageDialog(context, "Can't connect to the network. Check your data connection and try again.");

            }else {

                // The row's format is not changed here. It changes only when addDemandMobile's
                // onPostExecute accepts the reply.
                addDemandMobile(position, checkOrUncheck, id_format, event,type);

            }

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void addDemandMobile(final int position, final String checkOrUncheck, final String id_format, final MeetingSchedules event, final String type) {

        // This sends id_format "0", "1" or "2" for the adapter's idFrep and the row's company. The
        // reply decides in onPostExecute whether the row's format changes.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {

                String WS_Result = "";

                try {

                    ArrayList<KeyValue> dataList = new ArrayList<>();

                    dataList.add(new KeyValue("id_event", CommonFunc.getSession(context, "id_event")));
                    // idFrep is the value given to the constructor, so every demand from this
                    // adapter is sent for that one id.
                    dataList.add(new KeyValue("id_frep", idFrep));
                    dataList.add(new KeyValue("id_company", event.getId_company()));
                    dataList.add(new KeyValue("id_format", id_format));
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(context, "uuqid")));
                    dataList.add(new KeyValue("euqid", CommonFunc.getSession(context, "euqid")));

                    // The service is called synchronously on a pool thread, and its raw reply
                    // string goes on to onPostExecute.
                    WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "AddDemandMobile", dataList);

                    if (!WS_Result.equals("")) {
                        try {
                            Handler mainHandler = new Handler(context.getMainLooper());

                            final String finalWS_Result = WS_Result;
                            Runnable myRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (!finalWS_Result.equals("0")) {


                                        } else {

                                        }

                                    } catch (Exception ex) {
                                        ex.getMessage();
                                    }
                                }
                            };
                            mainHandler.post(myRunnable);
                        } catch (Exception ex) {
                            ex.getMessage();
                        }

                    } else {

                        Handler mainHandler = new Handler(context.getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                } catch (Exception ex) {
                }
                // onPostExecute checks this value against "" and "0" before changing the row.
                return WS_Result;
            }

            // The row's format is switched locally only when the server answered and did not
            // reject the demand ("0"); otherwise the user is told it failed. A checked group
            // becomes "10", a checked 1x1 becomes "11", and an unchecked box of either kind
            // becomes "0".
            @Override
            protected void onPostExecute(String WS_Result) {
                if (WS_Result.equals("") || WS_Result.equals("0")) {
                    CommonFunc.showMessageDialog(context, "Something went wrong... please try again.");
                    return;
                }
                // For example, a group click on a row with format "11" sends "checked" with
                // id_format "2". On success the format becomes "10", so the group box shows
                // checked and the 1x1 box unchecked.
                if ("group".equals(type)) {
                    if ("unchecked".equals(checkOrUncheck)) {
                        event.setFormatId("0");
                    } else {
                        event.setFormatId("10");
                    }
                } else {
                    if ("unchecked".equals(checkOrUncheck)) {
                        event.setFormatId("0");
                    } else {
                        event.setFormatId("11");
                    }
                }
                // position was taken when the box was clicked. If the list changed before the
                // reply, this overwrites whatever item now sits at that index.
                eventList.set(position, event);
                // A full refresh rebinds every row, so both checkbox images show the new format.
                notifyDataSetChanged();
            }
        }.executeOnExecutor(threadPoolExecutor);
    }

    /**
     * This pads single digits to two: 7 gives "07" and 12 gives "12".
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * The holder looks up views for every layout variant so onBindViewHolder can switch any of
     * them. Its constructor also rebuilds the adapter's executor, relaxes StrictMode on the
     * calling thread and wires the two demand checkboxes, which read the adapter position at click
     * time.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_meeting_attendees_name,tv_slottime,tv_format_name,tv_meeting_status,tv_meetingwithName;
        TextView tv_Corporate_meetingwith_name,tv_times,tv_roomName,tv_group,tv_trans,tv_id_corp,slot_aloc,tv_id_corp_rep;
        ImageView iv_corp_status,iv_divider,meeting_attaend_iv_divider;
        ImageView iv_Mstatus,iv_MeetingStarted;
        RelativeLayout lv_comp,rvl,rvl1;
        RelativeLayout  meeting_attend_main;
        TableLayout fund_attend_main;
        TextView tvSlotAllocated;
        CardView cardview,quick_ref_card;
        TextView tv_designation,slot,formate;
        CardView meeting_attend_cardview;
        RelativeLayout Corporate_meetingwith_name;
        TextView meeting_attend_tv_times,meeting_attend_tv_group;
        AppCompatSpinner select_date,select_status;
        AppCompatEditText et_endTime,et_startTime;
        OnItemClickListener mOnItemClickListener;
        CardView  corporate_master_card;
        RelativeLayout relativeCompanyName,relativeLayoutDemand;
        TextView tv_comp_name,tvDemandDesignation,tvDemandMeetingName;
        ImageView checkBoxGroup,checkBox1x1;
        public DefaultViewHolder(View itemView) {
            super(itemView);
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
            // This field uses the same id as iv_divider, so both fields refer to the same view.
            meeting_attaend_iv_divider = itemView.findViewById(R.id.iv_divider);
            // This writes the adapter-level field, not a holder field, so only the most recently
            // created holder's view is kept.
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
            relativeCompanyName = itemView.findViewById(R.id.relativeCompanyName);
            // These three views are looked up only on the Meeting_attendance page; on other pages
            // they stay null.
            if(pageName.equals("Meeting_attendance")) {
                meeting_attend_tv_times = itemView.findViewById(R.id.meeting_attend_tv_times);
                meeting_attend_tv_group = itemView.findViewById(R.id.meeting_attend_tv_group);
                tv_comp_name = itemView.findViewById(R.id.tv_comp_name);
            }

            //relativeLayout for Demand
            relativeLayoutDemand = itemView.findViewById(R.id.relativeLayoutDemand);
            tvDemandDesignation = itemView.findViewById(R.id.tvDemandDesignation);
            tvDemandMeetingName = itemView.findViewById(R.id.tvDemandMeetingName);
            tvSlotAllocated = itemView.findViewById(R.id.tvSlotAllocated);
            checkBoxGroup = itemView.findViewById(R.id.checkBoxGroup);
            checkBox1x1 = itemView.findViewById(R.id.checkBox1x1);
            // The 1x1 box is made visible in every holder, while its enabled state and image are
            // set per row in the demand bind branch.
            checkBox1x1.setVisibility(View.VISIBLE);
            // The executor is an adapter field, but it is rebuilt in every holder constructor, so
            // each new holder replaces it and later tasks go to the newest pool. With 60 core
            // threads, a queue of 128 and at most 128 threads, tasks start new threads until 60
            // are running, then wait in the queue, then add threads up to 128 once the queue is
            // full. That allows 128 running plus 128 queued, and the 257th concurrent task is
            // rejected. No background task can start before the first holder exists. Every idle
            // thread, core ones too, ends after 10 seconds, so replaced pools hold none.
            workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
            // Creates a thread pool manager
            threadPoolExecutor = new ThreadPoolExecutor(
                    corePoolSize,       // Initial pool size
                    maximumPoolSize,   // Max pool size
                    keepAliveTime,
                    TimeUnit.SECONDS,
                    workQueue
            );
            ((ThreadPoolExecutor) threadPoolExecutor).allowCoreThreadTimeOut(true);

            // permitAll applies to the thread building the holder, which is normally the UI
            // thread. It lets network and disk work run there without StrictMode penalties, and it
            // is applied again for every holder.
            if (Build.VERSION.SDK_INT > 9)
            {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // Format "2" or "10" counts as group selected, so a click sends "unchecked" with
            // id_format "0". Anything else sends "checked" with id_format "2". getAdapterPosition
            // returns -1 for a detached holder, which throws on get and is caught.
            checkBoxGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    try {
                        MeetingSchedules event = eventList.get(getAdapterPosition());
                        if (event.getFormatId().equals("2") || event.getFormatId().equals("10")) {
                            addDemand(getAdapterPosition(), "unchecked", "0", event, "group");
                        } else {
                            addDemand(getAdapterPosition(), "checked", "2", event, "group");
                        }
                        // This refresh happens right after the request is queued, while the format
                        // is still unchanged. The visible switch happens in onPostExecute, which
                        // refreshes again.
                        notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Format "1" or "11" counts as 1x1 selected, so a click sends "unchecked" with
            // id_format "0". Anything else sends "checked" with id_format "1".
            checkBox1x1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    try {
                        MeetingSchedules event = eventList.get(getAdapterPosition());
                        if (event.getFormatId().equals("1") || event.getFormatId().equals("11")) {
                            addDemand(getAdapterPosition(), "unchecked", "0", event, "1x1");
                        } else {
                            addDemand(getAdapterPosition(), "checked", "1", event, "1x1");
                        }
                        notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * The click position comes from getAdapterPosition, and the event is forwarded only when a
         * listener was set on this holder.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public void addItem(MeetingSchedules event) {
        // The item is appended to the shared static list, so every adapter instance sees it. Only
        // the new last index is notified.
        eventList.add(event);
        notifyItemInserted(eventList.size() - 1);
    }

    public void removeItem(int position) {
        eventList.remove(position);
        // Rows after the removed one shift down by one, so the range update rebinds them with
        // their new indices.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, eventList.size());
    }
}
