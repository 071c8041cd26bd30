/*
 * Binds MeetingSchedules rows into swipe-menu RecyclerView cards and sends row edits to a REST
 * service. onBindViewHolder picks one of three layouts from pageName and agendaType, then wires
 * each row's date spinner, time fields and status image. A status tap checks the typed times
 * against the chosen day's bounds from MeetingSchedulesActivity's static lists and hands them to
 * SetCorporateStatus. A holder's checkbox image goes through addDemand to addDemandMobile, and the
 * checked-change listener goes through setAttendence to setAttendanceAddUpd. All three requests
 * run as AsyncTasks on the executor that the holder constructor creates, so a holder must exist
 * before any of them, and replies are handled on the main looper.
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
 * Each row's content view is supplied by SwipeMenuAdapter through onCreateContentView and wrapped
 * by onCompatCreateViewHolder. Row state lives in the MeetingSchedules items, while several fields
 * below are shared by all rows and rewritten by whichever row acted last.
 */
public class MeetingSpeakerSessionAdapter extends SwipeMenuAdapter<MeetingSpeakerSessionAdapter.DefaultViewHolder> {

    /**
     * The caller's list itself, kept by reference and not copied. addItem, removeItem and
     * addDemandMobile change it in place, and getItemCount and every bind read it.
     */
    public List<MeetingSchedules> eventList;
    /**
     * Selects the bind layout together with agendaType ("send_agenda" or "demand_details"). The
     * holder constructor also tests it for "Meeting_attendance".
     */
    String pageName = "";
    String Email_contents = "";
    String prevtime = "", prevcompany = "";
    private int tm = 0;
    Boolean chk = false;

    /**
     * Starts as the constructor's context and is replaced by each inflated row's context. Dialogs,
     * resources and session lookups use it, and a successful status update casts it to Activity.
     */
    Context context;
    private int lastPosition = -1;
    int lastItemPosition = -1;
    int corePoolSize = 60, maximumPoolSize = 128, keepAliveTime = 10, counts = 0, check = 0;
    /**
     * Both stay null until the first DefaultViewHolder is built, because only its constructor
     * assigns them. An AsyncTask started before that would be handed a null executor.
     */
    BlockingQueue<Runnable> workQueue;
    Executor threadPoolExecutor;
    /**
     * Static, so one dialog slot is shared by every adapter instance. setAttendence replaces it,
     * and the attendance listener and its task cancel or dismiss whichever dialog it holds at that
     * moment.
     */
    static ProgressDialog progressDialog1;
    /**
     * Day of the last validated status tap, formatted as "dd MMM yyyy". SetCorporateStatus reads
     * it when building starttime and endtime, so the value in place when the background task runs
     * is the one sent.
     */
    String date;
    /**
     * Second bind selector, compared against "speaker" and "corporate".
     */
    private String agendaType = "";
    /**
     * Set through setOnItemClickListener. Each holder's onClick reads the holder's own listener
     * field instead of this one.
     */
    private OnItemClickListener mOnItemClickListener;
    CardView cardview, quick_ref_card;
    /**
     * Written by every holder constructor, so it holds the view found by the most recently built
     * holder. onCreateContentView passes it to removeView.
     */
    RelativeLayout linear_comapnyName;
    String FromTime;
    String ToTime;
    /**
     * Regular font, loaded once in the constructor and applied to every text view the adapter
     * styles.
     */
    private Typeface typeace;
    String event_startdate;
    String event_enddate;
    String id_day;
    /**
     * Sent as id_frep with every demand request; the value is the same for all rows.
     */
    private String idFrep;
    /**
     * Reset to the current clock time each time either time field opens its picker, and used as
     * that picker's starting time. The start and end pickers share these two fields.
     */
    private int hour;
    private int minute;


    /**
     * Loads the font from the asset path held in the font_regular string resource.
     * Typeface.createFromAsset throws when that asset is missing, so construction fails in that
     * case.
     */
    public MeetingSpeakerSessionAdapter(Context context, final List<MeetingSchedules> meetingList, String pageName, String agendaType, String id_frep) {
        this.eventList = meetingList;
        this.context = context;
        this.pageName = pageName;
        this.agendaType = agendaType;
        this.idFrep = id_frep;
        typeace = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_regular));

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Counts the shared list directly, so a caller that changes the list from getAllItem must also
     * notify the adapter.
     */
    @Override public int getItemCount() {
        return eventList.size();
    }


    /**
     * Returns the live list, not a copy. Edits made through it show on screen only after a notify
     * call.
     */
    public List<MeetingSchedules> getAllItem() {
        return eventList;
    }


    /**
     * Inflates without attaching to parent, because the RecyclerView adds the row itself. The
     * context then switches to the one the inflater came from, which is the parent's.
     */
    @Override public View onCreateContentView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meeting_schedules_rv_item, parent, false);
        context = itemView.getContext();

        // Has an effect only when the view held in linear_comapnyName is a direct child of parent.
        // Before any holder has been built the field is still null.
        parent.removeView(linear_comapnyName);

        // Applies the typeface to the new row's views; row text views also get the font in
        // onBindViewHolder.
        overrideFonts(context, itemView);

        return itemView;
    }

    /**
     * Walks the view tree depth-first: groups recurse into every child, and TextView leaves get
     * typeace. Other leaves, such as images, are left as they are.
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
            } else if (v instanceof EditText) {
                ((EditText) v).setTypeface(typeace);
            } else if (v instanceof Button) {
                ((Button) v).setTypeface(typeace);
            }
        } catch (Exception e) {
            // A thrown exception ends the walk at that point, so views already reached keep the
            // font and the rest do not.
            e.getMessage();
        }
    }

    /**
     * The holder looks up every row view from the content view that SwipeMenuAdapter passes in.
     */
    @Override public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    /**
     * Override required by SwipeMenuAdapter; this adapter does nothing here.
     */
    @Override protected void onDataChanged() {

    }

    /**
     * Holders are recycled, so only the views a branch sets are reset. A pageName and agendaType
     * pair that matches no branch keeps whatever visibility and text the row had from the layout
     * or an earlier bind. The listeners further down are attached to every row whatever the
     * branch.
     */
    @Override public void onBindViewHolder(final DefaultViewHolder holder, final int position) {

        // Final so the anonymous listeners can use it. Each rebind replaces those listeners with
        // new ones that hold the newly bound item.
        final MeetingSchedules event = eventList.get(position);


        // Any exception here, such as a null IsSpeakerSession value reaching equals, ends the bind
        // silently. The listeners after the failing line are then not replaced for this pass.
        try {
            // Speaker agenda: the designation goes in the large name line, the meeting-with name
            // goes in tv_designation, and the slot time is shown below them.
            if (pageName.equals("send_agenda") && agendaType.equals("speaker")) {
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                // INVISIBLE views keep their space in the layout while GONE views give it up. The
                // room and status lines therefore still hold their places.
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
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
                // setTextSize(float) takes scaled pixels, but setPadding takes raw pixels, so the
                // padding does not scale with screen density.
                holder.tv_meeting_attendees_name.setTextSize(14f);
                holder.tv_meeting_attendees_name.setPadding(0, 10, 0, 6);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));

                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_designation.setTextSize(11f);
                holder.tv_designation.setPadding(0, 5, 0, 5);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));

                holder.tv_slottime.setTypeface(typeace);
                holder.tv_slottime.setText(Html.fromHtml(event.getSlottime()));
                holder.tv_slottime.setTextSize(11f);
                holder.tv_slottime.setPadding(0, 12, 0, 10);


            } else if (pageName.equals("send_agenda") && agendaType.equals("corporate")) {
                holder.quick_ref_card.setVisibility(View.GONE);
                holder.tv_times.setVisibility(View.GONE);
                holder.tv_roomName.setVisibility(View.INVISIBLE);
                holder.tv_group.setVisibility(View.GONE);
                holder.iv_divider.setVisibility(View.GONE);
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
                holder.tv_meeting_attendees_name.setPadding(0, 10, 0, 6);
                holder.tv_meeting_attendees_name.setTextColor(context.getResources().getColor(R.color.event_date_band));

                holder.tv_designation.setTypeface(typeace);
                holder.tv_designation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tv_designation.setTextSize(11f);
                holder.tv_designation.setPadding(0, 5, 0, 5);
                holder.tv_designation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));

            } else if (pageName.equals("demand_details") && agendaType.equals("speaker")) {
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
                holder.tvDemandMeetingName.setPadding(0, 10, 0, 6);
                holder.tvDemandMeetingName.setTextColor(context.getResources().getColor(R.color.event_date_band));

                holder.tvDemandDesignation.setTypeface(typeace);
                holder.tvDemandDesignation.setText(Html.fromHtml(event.getMeetingwith_name()));
                holder.tvDemandDesignation.setTextSize(11f);
                holder.tvDemandDesignation.setPadding(0, 5, 0, 5);
                holder.tvDemandDesignation.setTextColor(context.getResources().getColor(R.color.login_tv_password_text));
                // Flag "1" shows the grey box, "10" the checked box, and any other value, "0"
                // included, the unchecked box. Tapping a grey or a checked box sends an uncheck
                // request.
                if (event.getIsSpeakerSession().equals("1")) {
                    holder.checkBoxGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_grey));
                } else if (event.getIsSpeakerSession().equals("10")) {
                    holder.checkBoxGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_checked));
                } else {
                    holder.checkBoxGroup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_unchecked));
                }
                // An allocated slot shows the label and disables the image, so taps no longer
                // reach its click listener. The else branch re-enables the image because a
                // recycled holder may have been disabled for an earlier row.
                if (event.getIsAllocated().equals("1")) {
                    holder.tvSlotAllocated.setVisibility(View.VISIBLE);
                    holder.checkBoxGroup.setEnabled(false);

                } else {
                    holder.tvSlotAllocated.setVisibility(View.GONE);
                    holder.checkBoxGroup.setEnabled(true);
                }
            }

            // Spinner also calls onItemSelected for its initial selection after layout, so the
            // time fields are filled when the row first appears. The position here is the
            // spinner's, not the adapter's.
            holder.select_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // eventDay, event_start_date and event_end_date are parallel lists indexed by
                    // spinner position. id_day and the two date fields belong to the adapter, not
                    // the row, so a status click takes the day from its own row's spinner.
                    id_day = MeetingSchedulesActivity.eventDay.get(position);
                    event_startdate = MeetingSchedulesActivity.event_start_date.get(position);
                    event_enddate = MeetingSchedulesActivity.event_end_date.get(position);
                    String[] eventstTimes = event_startdate.split(" ");
                    String[] eventdefaultstTimes = event.getSt_date().split(" ");
                    // Only the date part before the first space is compared. If the chosen day is
                    // the row's own start day, the row's own times are shown; any other day shows
                    // that day's bounds.
                    if (eventdefaultstTimes[0].equals(eventstTimes[0])) {
                        String[] EndTimes = event.getEnd_date().split(" ");
                        String[] StTimes = event.getSt_date().split(" ");
                        // The substring drops the trailing ":ss", so "17:00:00" becomes "17:00".
                        // The strings must hold a time with seconds after the first space.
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

            // Checks run in order: network, then the image's tag ("1" means already allocated),
            // then status not "Invited", then the time range. A missing tag or spinner item
            // throws, and the catch at the end drops the tap without a message.
            holder.iv_corp_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // This first network check shows an Ok alert and sends nothing.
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
                        } else if (!v.getTag().equals("1")) {
                            final String Selectedstatus = holder.select_status.getSelectedItem().toString();
                            if (!Selectedstatus.equals("Invited")) {
                                // The day and its bounds come from this row's date-spinner
                                // selection. Without one, get throws and the outer catch ends the
                                // click with no message.
                                id_day = MeetingSchedulesActivity.eventDay.get(holder.select_date.getSelectedItemPosition());
                                // Both bound strings come from the same spinner index as id_day,
                                // so the day and its bounds stay matched.
                                final String[] endTimes = MeetingSchedulesActivity.event_end_date.get(holder.select_date.getSelectedItemPosition()).split(" ");
                                final String[] stTimes = MeetingSchedulesActivity.event_start_date.get(holder.select_date.getSelectedItemPosition()).split(" ");

                                // Both time fields must hold "HH:mm" text. Anything else makes
                                // parse throw, and the tap ends silently in the outer catch.
                                final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                                // The day bounds lose their seconds before parsing so they match
                                // the format of the typed times.
                                final Date eventEndtime = dateFormat.parse(endTimes[1].substring(0, endTimes[1].length() - 3));
                                final Date eventStarttime = dateFormat.parse(stTimes[1].substring(0, stTimes[1].length() - 3));
                                final Date Endtime = dateFormat.parse(holder.et_endTime.getText().toString());
                                final Date Starttime = dateFormat.parse(holder.et_startTime.getText().toString());
                                // The date part of the day's start is parsed as yyyy-MM-dd and
                                // reformatted using the default locale's month names. If it fails
                                // to parse, date keeps its previous value, which is null before
                                // the first success.
                                String strDate = stTimes[0].toString();
                                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date varDate = dateFormat1.parse(strDate);
                                    SimpleDateFormat dateFormat11 = new SimpleDateFormat("dd MMM yyyy");
                                    String e_date = dateFormat11.format(varDate);
                                    // Stored on the adapter, not on the row, and read later when
                                    // SetCorporateStatus builds its request.
                                    date = e_date;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The start must fall in [day start, day end), the end in (day
                                // start, day end], and the start before the end. Only times of day
                                // are compared, never calendar days. For a day of 09:00–17:00, a
                                // 09:00–17:00 slot passes, but a start of 17:00, an end of 09:00 or
                                // 11:00–10:00 fails.
                                if ((Starttime.after(eventStarttime) || Starttime.equals(eventStarttime)) && Starttime.before(eventEndtime) && (Endtime.before(eventEndtime) || Endtime.equals(eventEndtime)) && Endtime.after(eventStarttime) && Starttime.before(Endtime)) {
                                    // Passing the range check sends the selected status and the
                                    // typed times for this row's event, company and availability
                                    // id.
                                    try {
                                        if (!CommonFunc.isConnected(context)) {
                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                                            alertDialogBuilder.setMessage("Can't connect to the network. Check your data connection and try again.")
                                                    .setCancelable(false)
                                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialogBuilder.show();
                                        } else {

                                            SetCorporateStatus(event.getId_event(), id_day, event.getId_company(), holder.select_status.getSelectedItem().toString(), holder.et_startTime.getText().toString(), holder.et_endTime.getText().toString(), event.getId_compavail());

                                        }
                                    } catch (Exception e) {
                                        e.getMessage();

                                    }
                                } else {
                                    // Out-of-range times still go through for "Declined" or
                                    // "Cancelled". For example, Cancelled with 18:00–19:00 on a
                                    // 09:00–17:00 day is sent, while every other status gets the
                                    // range message.
                                    if (Selectedstatus.equals("Declined") || Selectedstatus.equals("Cancelled")) {
                                        SetCorporateStatus(event.getId_event(), id_day, event.getId_company(), holder.select_status.getSelectedItem().toString(), holder.et_startTime.getText().toString(), holder.et_endTime.getText().toString(), event.getId_compavail());
                                    } else {
                                        CommonFunc.showMessageDialog(context, "Date and time should be in valid range.");
                                    }

                                }
                            } else {
                                // An "Invited" status is refused before any time is checked.
                                CommonFunc.showMessageDialog(context, "Please change status of campany.");
                            }

                        } else {
                            // Reached when the status image's tag is "1".
                            CommonFunc.showMessageDialog(context, "Slot already allocated.");
                        }

                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });

            // The picker opens at the current clock time in 24-hour mode, not at the field's
            // value. The chosen time is zero-padded, so 9 and 5 give "09:05", and then passed
            // through CommonFunc._24hFormat_from_12hFormat before it is shown.
            holder.et_endTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Calendar c = Calendar.getInstance();
                        hour = c.get(Calendar.HOUR_OF_DAY);
                        minute = c.get(Calendar.MINUTE);

                        TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                holder.et_endTime.setText(CommonFunc._24hFormat_from_12hFormat(pad(selectedHour) + ":" + pad(selectedMinute)));

                            }
                        }, hour, minute, true);
                        mTimePicker.show();
                    } catch (final Exception ex) {
                        ex.getMessage();
                    }
                }
            });

            // Same as the end-time picker, but it writes the start field.
            holder.et_startTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Calendar c = Calendar.getInstance();
                        hour = c.get(Calendar.HOUR_OF_DAY);
                        minute = c.get(Calendar.MINUTE);

                        TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                holder.et_startTime.setText(CommonFunc._24hFormat_from_12hFormat(pad(selectedHour) + ":" + pad(selectedMinute)));

                            }
                        }, hour, minute, true);
                        mTimePicker.show();
                    } catch (final Exception ex) {
                        ex.getMessage();
                    }
                }
            });


            // Only a tag of "false" reacts, by showing the allocated message. Any other tag does
            // nothing, and a null tag throws into the catch.
            holder.corporate_master_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (v.getTag().equals("false")) {
                            CommonFunc.showMessageDialog(context, "Slot already allocated.");
                        }
                    } catch (final Exception ex) {
                        ex.getMessage();
                    }

                }

            });
        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    /**
     * Attendance toggle driven by the button's tag; an empty tag or the text "null" is ignored.
     * With tag "isRep#12#34#2#5#R1" checked, the call is setAttendence("5", "R1", "company", "2",
     * "1", "34", "12", "0"). An "isFRep" tag moves the third part into the fund rep slot and sends
     * "0" as the company rep.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
            try {
                // tag layout: type#id_company#id_rep#slot_no#id_day#roomname
                final String tag = (String) buttonView.getTag();
                if (!tag.equals("") && !tag.equals("null")) {
                    String datas[] = tag.split("#");

                    if (isChecked) {

                        // The tint is the same for the unchecked and checked states, so the box
                        // keeps that colour once it has been checked. Unchecking does not reset
                        // it.
                        ColorStateList colorStateList = new ColorStateList(

                                new int[][]{
                                        new int[]{-android.R.attr.state_checked}, // unchecked
                                        new int[]{android.R.attr.state_checked},  // checked
                                },
                                new int[]{
                                        Color.parseColor("#002663"),
                                        Color.parseColor("#002663")
                                }
                        );

                        // CompoundButtonCompat applies the tint list on API levels where the
                        // button itself has no setButtonTintList.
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
                    // Runs right after setAttendence has shown a new dialog and started the
                    // request, so the dialog closes before the reply arrives. If no dialog was
                    // ever created, the call throws into the catch.
                    progressDialog1.cancel();

                }
            } catch (Exception ex) {
                ex.getMessage();
            }

        }
    };

    /**
     * Offline, it shows an alert and sends nothing. Online, it replaces the shared static dialog
     * and shows it before reading its buttons, since an AlertDialog creates them when first shown,
     * and then starts the background request.
     */
    public void setAttendence(final String id_day, final String roomname, final String ctype, final String slot_no, final String marked, final String id_rep, final String id_company, final String id_frep) {
        try {
            if (!CommonFunc.isConnected(context)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                alertDialogBuilder.setMessage("Can't connect to the network. Check your data connection and try again.")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                alertDialogBuilder.show();
            } else {
                progressDialog1 = new ProgressDialog(context);
                progressDialog1.setMessage("Updating data");
                progressDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog1.setCancelable(false);
                // Cancel only closes the dialog; the request keeps running.
                progressDialog1.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                progressDialog1.show();
                progressDialog1.getButton(ProgressDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));
                progressDialog1.getButton(ProgressDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.login_btn_submit_text));
                //call async task
                setAttendanceAddUpd(id_day, roomname, ctype, slot_no, marked, id_rep, id_company, id_frep);

            }
        } catch (Exception e) {
            e.getMessage();

        }
    }

    /**
     * Posts the attendance fields plus the session id_event, uuqid and euqid to "GetEventRooms1".
     * The reply's records are parsed, but none of their fields is used, so the lasting effect is
     * that progressDialog1 is dismissed. That happens on every exit, in the finally blocks and
     * again in onPostExecute, and dismissing a dialog that is not showing does nothing.
     */
    private void setAttendanceAddUpd(final String id_day, final String roomname, final String ctype, final String slot_no, final String marked, final String id_rep, final String id_company, final String id_frep) {
        new AsyncTask<Void, Void, String>() {
            @Override protected String doInBackground(Void... params) {
                try {
                    ArrayList<KeyValue> dataList = new ArrayList<KeyValue>();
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

                    try {
                        final String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "GetEventRooms1", dataList);
                        try {

                            // An empty reply counts as failure and only dismisses the dialog.
                            if (!WS_Result.equals("")) {

                                try {
                                    // JSON handling is posted to the main looper because the
                                    // dialog belongs to the UI thread.
                                    Handler handler1 = new Handler(context.getMainLooper());
                                    handler1.post(new Runnable() {
                                        public void run() {
                                            try {
                                                JSONArray arr = new JSONArray(WS_Result);
                                                if (arr.length() == 0) {
                                                    progressDialog1.dismiss();
                                                }
                                                JSONObject jsonData;
                                                String jsonRecord;
                                                for (int j = 0; j < arr.length(); j++) {
                                                    jsonRecord = arr.getString(j);
                                                    try {
                                                        // A record that fails to parse becomes an empty
                                                        // object, and the loop then only dismisses the
                                                        // dialog.
                                                        jsonData = new JSONObject(jsonRecord);
                                                    } catch (Exception e) {
                                                        jsonData = new JSONObject();
                                                    }
                                                    if (jsonData.length() > 0) {
                                                    }
                                                    progressDialog1.dismiss();
                                                }
                                                progressDialog1.dismiss();
                                            } catch (Exception e) {
                                                progressDialog1.dismiss();
                                                e.getMessage();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    progressDialog1.dismiss();
                                    e.getMessage();
                                }

                            } else {
                                progressDialog1.dismiss();
                                Handler handler1 = new Handler(context.getMainLooper());
                                handler1.post(new Runnable() {
                                    public void run() {
                                    }
                                });
                            }
                        } catch (Exception ex) {

                        } finally {
                            progressDialog1.dismiss();
                        }
                    } catch (Exception ex) {

                    }
                } catch (Exception ex) {

                } finally {
                    progressDialog1.dismiss();
                }

                // The result is ignored, since onPostExecute only dismisses the dialog.
                return "";
            }

            protected void onPostExecute(String msg) {
                progressDialog1.dismiss();
            }
        }.executeOnExecutor(threadPoolExecutor);
    }

    /**
     * Sends one status change to "SetCorporateStatus" with the session user and with times
     * prefixed by the date field plus a space, for example date followed by " 09:00". Exceptions
     * in the background part end the task with no message.
     */
    private void SetCorporateStatus(final String id_event, final String id_day, final String id_company, final String cstatus, final String starttime, final String endtime, final String id_compavail) {
        new AsyncTask<Void, Void, String>() {
            @Override protected String doInBackground(Void... params) {
                try {
                    ArrayList<KeyValue> dataList = new ArrayList<KeyValue>();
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
                    try {
                        final String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "SetCorporateStatus", dataList);
                        try {

                            // A non-empty reply is read and reported on the main thread.
                            if (!WS_Result.equals("")) {

                                try {
                                    Handler handler1 = new Handler(context.getMainLooper());
                                    handler1.post(new Runnable() {
                                        public void run() {
                                            try {
                                                // output ends up as Column1 of the last non-empty
                                                // record. A reply of
                                                // [{"Column1":"0"},{"Column1":"1"}] counts as
                                                // success, while an empty array leaves "0", which
                                                // counts as failure.
                                                String output = "0";
                                                JSONArray arr = new JSONArray(WS_Result);
                                                if (arr.length() == 0) {

                                                }
                                                JSONObject jsonData;
                                                String jsonRecord;
                                                for (int j = 0; j < arr.length(); j++) {
                                                    jsonRecord = arr.getString(j);
                                                    try {
                                                        jsonData = new JSONObject(jsonRecord);
                                                    } catch (Exception e) {
                                                        jsonData = new JSONObject();
                                                    }
                                                    if (jsonData.length() > 0) {
                                                        output = jsonData.getString("Column1");
                                                    }
                                                }
                                                if (output.equals("1")) {

                                                    // Ok starts MeetingSchedulesActivity again and
                                                    // finishes the current screen, which requires
                                                    // context to be an Activity.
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
                                } catch (Exception e) {
                                    e.getMessage();
                                }

                            } else {
                                // An empty response means the call failed, and the user is told so.
                                Handler handler1 = new Handler(context.getMainLooper());
                                handler1.post(new Runnable() {
                                    public void run() {
                                        CommonFunc.showMessageDialog(context, "Something went wrong... please try again.");
                                    }
                                });
                            }
                        } catch (Exception ex) {

                        } finally {

                        }
                    } catch (Exception ex) {

                    }
                } catch (Exception ex) {

                } finally {
                }

                return "";
            }

            protected void onPostExecute(String msg) {

            }
        }.executeOnExecutor(threadPoolExecutor);
    }

    /**
     * Offline users get a message and no request is made. Otherwise the request runs in the
     * background, and the row's flag changes only in its onPostExecute.
     */
    public void addDemand(final int position, final String checkOrUncheck, final String id_format, final MeetingSchedules event) {
        try {
            if (!CommonFunc.isConnected(context)) {
                CommonFunc.showMessageDialog(context, "Can't connect to the network. Check your data connection and try again.");
            } else {
                //call async task
                addDemandMobile(position, checkOrUncheck, id_format, event);


            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Posts the session id_event, idFrep, the row's company and id_format to "AddDemandMobile".
     * The holder passes "3" when checking and "0" when unchecking.
     */
    private void addDemandMobile(final int position, final String checkOrUncheck, final String id_format, final MeetingSchedules event) {
        new AsyncTask<Void, Void, String>() {
            @Override protected String doInBackground(Void... params) {
                try {
                    ArrayList<KeyValue> dataList = new ArrayList<KeyValue>();
                    dataList.add(new KeyValue("id_event", CommonFunc.getSession(context, "id_event")));
                    dataList.add(new KeyValue("id_frep", idFrep));
                    dataList.add(new KeyValue("id_company", event.getId_company()));
                    dataList.add(new KeyValue("id_format", id_format));
                    dataList.add(new KeyValue("uuqid", CommonFunc.getSession(context, "uuqid")));
                    dataList.add(new KeyValue("euqid", CommonFunc.getSession(context, "euqid")));

                    try {
                        final String WS_Result = CommonFunc.CallRestfullWS_POST(CommonFunc.serviceURL, "AddDemandMobile", dataList);
                        try {
                            if (!WS_Result.equals("")) {

                                try {
                                    Handler handler1 = new Handler(context.getMainLooper());
                                    handler1.post(new Runnable() {
                                        public void run() {
                                            try {
                                                // Nothing visible happens in this posted runnable;
                                                // the check that matters runs in onPostExecute.
                                                if (!WS_Result.equals("0")) {

                                                }
                                            } catch (Exception e) {
                                                e.getMessage();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.getMessage();
                                }

                            } else {
                                Handler handler1 = new Handler(context.getMainLooper());
                                handler1.post(new Runnable() {
                                    public void run() {
                                    }
                                });
                            }
                        } catch (Exception ex) {

                        }
                        // Returning the raw reply hands it to onPostExecute. The return "" below
                        // is reached only when the request threw.
                        return WS_Result;
                    } catch (Exception ex) {

                    }
                } catch (Exception ex) {

                } finally {

                }

                return "";

            }

            // msg is the reply, or "" when the request failed. The flag flips only when the server
            // answered and did not reject the demand ("0"); otherwise the user is told it failed.
            // It sets "0" or "10" and never "1".
            protected void onPostExecute(String msg) {
                if (msg.equals("") || msg.equals("0")) {
                    CommonFunc.showMessageDialog(context, "Something went wrong... please try again.");
                    return;
                }

                // The new flag follows the request that was sent, not the reply's content:
                // "unchecked" stores "0" and "checked" stores "10".
                if ("unchecked".equals(checkOrUncheck)) {
                    event.setIsSpeakerSession("0");
                } else {
                    event.setIsSpeakerSession("10");
                }
                // position is the one captured at the tap. The list slot is set to the same
                // object, and the whole list is rebound so the image shows the new flag.
                eventList.set(position, event);
                MeetingSpeakerSessionAdapter.this.notifyDataSetChanged();

            }
        }.executeOnExecutor(threadPoolExecutor);
    }

    /**
     * Two-digit zero padding for picker values: 7 gives "07", and 12 gives "12".
     */
    private static String pad(int c) {
        if (c >= 10) {
            return String.valueOf(c);
        } else {
            return "0" + String.valueOf(c);

        }
    }

    /**
     * Appends the item and announces only the new last index, for example index 3 when the list
     * had 3 items.
     */
    public void addItem(MeetingSchedules employee) {
        eventList.add(employee);
        // Notify the adapter
        notifyItemInserted(eventList.size() - 1);

    }

    /**
     * An index outside the list throws before any notification is made.
     */
    public void removeItem(int postion) {
        eventList.remove(postion);
        // Notify the adapter
        notifyItemRemoved(postion);
        // Rows from postion onward have moved up, and this makes them rebind so their listeners
        // hold their new items. Removing index 1 of 5 leaves 4 items and notifies start 1 with
        // count 4.
        notifyItemRangeChanged(postion, eventList.size());
    }


    /**
     * Inner class, so it reads pageName and eventList and assigns the adapter's queue and executor
     * fields directly.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_meeting_attendees_name, tv_meeting_status, tv_designation;
        TextView tv_Corporate_meetingwith_name, tv_format_name, tv_roomName, tv_times, tv_group, tv_trans, tv_meetingwithName, tv_id_corp, slot_aloc, tvSlotAllocated, tvDemandDesignation, tvDemandMeetingName;
        RelativeLayout lv_comp;
        RelativeLayout rvl, rvl1, relativeLayoutDemand, relativeCompanyName;
        ImageView iv_divider, meeting_attaend_iv_divider, iv_corp_status, iv_Mstatus, iv_MeetingStarted;
        TableLayout fund_attend_main;
        OnItemClickListener mOnItemClickListener;
        RelativeLayout meeting_attend_main, Corporate_meetingwith_name;
        CardView cardview, quick_ref_card, corporate_master_card, meeting_attend_cardview;
        TextView formate, slot, tv_slottime;
        TextView meeting_attend_tv_times, meeting_attend_tv_group, tv_comp_name, tv_id_corp_rep;
        AppCompatEditText et_startTime, et_endTime;
        AppCompatSpinner select_date;
        AppCompatSpinner select_status;
        ImageView checkBoxGroup;


        /**
         * Row views come from the inflated layout by id. A missing id leaves that field null, and
         * binding it throws into onBindViewHolder's catch.
         */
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
            // Looks up the same R.id.iv_divider as iv_divider, so both fields refer to one view.
            meeting_attaend_iv_divider = itemView.findViewById(R.id.iv_divider);
            // The holder declares no field of this name, so this sets the adapter's field that
            // onCreateContentView uses.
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
            relativeLayoutDemand = itemView.findViewById(R.id.relativeLayoutDemand);
            tvDemandDesignation = itemView.findViewById(R.id.tvDemandDesignation);
            tvDemandMeetingName = itemView.findViewById(R.id.tvDemandMeetingName);
            tvSlotAllocated = itemView.findViewById(R.id.tvSlotAllocated);
            checkBoxGroup = itemView.findViewById(R.id.checkBoxGroup);
            relativeCompanyName = itemView.findViewById(R.id.relativeCompanyName);
            // These three views are looked up only for "Meeting_attendance"; on other pages the
            // fields stay null.
            if (pageName.equals("Meeting_attendance")) {
                meeting_attend_tv_times = itemView.findViewById(R.id.meeting_attend_tv_times);
                meeting_attend_tv_group = itemView.findViewById(R.id.meeting_attend_tv_group);
                tv_comp_name = itemView.findViewById(R.id.tv_comp_name);

            }
            // Every view holder that gets built replaces the adapter-wide queue and pool, so the
            // AsyncTasks below run on whichever pool the most recent holder created. Each pool
            // keeps 60 core threads and adds threads up to 128 only once 128 tasks are already
            // waiting. Every thread, core ones too, is released after 10 idle seconds, so replaced
            // pools hold none.
            workQueue = new LinkedBlockingQueue<Runnable>(maximumPoolSize);
            threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue);
            ((ThreadPoolExecutor) threadPoolExecutor).allowCoreThreadTimeOut(true);
            // On API levels above 9, it installs a permit-all StrictMode policy on the thread that
            // builds holders, so disk or network access there is not reported.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            // Picks the request from the current flag: "1" or "10" asks to uncheck with format
            // "0", and anything else asks to check with format "3". A holder with no adapter
            // position (-1) makes get throw, and the stack trace is printed.
            checkBoxGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MeetingSchedules event = eventList.get(getAdapterPosition());
                        if (event.getIsSpeakerSession().equals("1") || event.getIsSpeakerSession().equals("10")) {
                            addDemand(getAdapterPosition(), "unchecked", "0", event);
                        } else {
                            addDemand(getAdapterPosition(), "checked", "3", event);
                        }
                        // Rebinds at once with the flag unchanged, so the image switches only when
                        // addDemandMobile's reply arrives.
                        notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }


        /**
         * Sets the listener read by this holder's onClick. The adapter's own
         * setOnItemClickListener does not fill this field.
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Sends the holder's current adapter position, which is -1 when the holder is no
                // longer bound to an item.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }

        }
    }

}
