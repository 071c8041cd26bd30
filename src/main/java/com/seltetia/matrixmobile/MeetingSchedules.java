/*
 * Holds a flat record of text fields, with a getter and setter pair for each field and no other
 * logic except toString, which returns name. Every field is a String, including ids, counts, flags
 * and dates, so callers must parse or compare the text themselves. Nothing is set when an instance
 * is built, so each getter returns null until its setter has run. No setter checks its input, so
 * null, empty or repeated values are stored as given. The fields are independent, and setting one
 * never changes another.
 */
package com.seltetia.matrixmobile;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and an instance starts
 * empty and is filled field by field through the setters.
 */
public class MeetingSchedules
{
    /**
     * toString reads name only, so any view that renders an instance through toString shows name
     * and never id.
     */
    private String id;
    private String name;
    /**
     * status and ctype are free text, and no set of allowed values is enforced here.
     */
    private String ctype;
    private String status;
    private String id_company;
    private String company_name;

    /**
     * Identifier fields are Strings rather than numbers, so comparing two of them needs equals
     * rather than ==, and "07" stays distinct from "7".
     */
    private String id_comprep;
    private String id_compavail;
    private String id_rep;
    private String id_companyslot;
    /**
     * AllocStatus, FormatId, IsSpeakerSession and IsAllocated start with a capital letter. Their
     * setters can therefore assign without this, because the lowercase parameter name does not
     * shadow the field.
     */
    private String AllocStatus;
    /**
     * id_format and FormatId are separate fields. Setting either one leaves the other untouched,
     * so code must read the same field that was set.
     */
    private String id_format;
    private String FormatId;
    private String format_name;
    /**
     * IsSpeakerSession and IsAllocated hold flags as text, not boolean. A check against them is a
     * string comparison, and an unset flag reads as null rather than false.
     */
    private String IsSpeakerSession;
    private String IsAllocated;
    private String id_day;
    /**
     * slot_no, slotday and slottime are separate strings, and nothing here links them or checks
     * that they agree with each other.
     */
    private String slot_no;
    private String slotday;
    private String slottime;
    private String id_meetingwith;
    private String meetingwith_name;
    /**
     * st_date and end_date are stored without parsing, so their order is never checked and a start
     * later than the end is kept as given.
     */
    private String st_date;
    private String end_date;

    private String meeting_attendees_name;
    private String comprep_name;
    private String id_meeting_attendees;
    private String id_frep;

    private String repname;
    private String designation;
    private String frep_name;
    private String frep_shortname;
    private String frep_mobile;

    private String frep_email;

    private String roomname;
    private String event_name;
    private String email;
    /**
     * isstarted is another text flag, and an unset value reads as null rather than false.
     */
    private String isstarted;
    private String reporturl;

    private String meetingwith_cat_name;
    private String meetingwith_rep_cat_name;

    /**
     * These four fields change only when their own setters are called; nothing fills them
     * automatically on create or on change.
     */
    private String createdby;
    private String createddt;
    private String modifiedby;
    private String modifieddt;
    private String id_event;
    private String id_companygroup;

    /**
     * id_rm_frep and rm_name_frep, like id_rm_cg and rm_name_cg, are filled by separate setters.
     * An id and its matching name can therefore disagree if only one of them is updated.
     */
    private String id_rm_frep;
    private String rm_name_frep;

    private String id_rm_cg;
    private String rm_name_cg;
    /**
     * cr_designation is its own field, separate from designation, and each has its own accessors.
     */
    private String cr_designation;

    /**
     * companygroupNames is a single String despite the plural name, and this class offers no way
     * to split it into parts.
     */
    private String companygroupNames;
    private String id_highlight;
    private String id_rm;
    private String huqid;
    private String subject;
    private String mobile;
    private String from_uuqid;
    private String msg_from;
    private String last_msg;
    private String last_msg_dt;
    /**
     * unread_msg_count is text, so using it as a number needs Integer.parseInt, which throws
     * NumberFormatException on null, empty or non-numeric values such as "".
     */
    private String unread_msg_count;

    public String getFormatId() {
        return FormatId;
    }

    public void setFormatId(String formatId) {
        FormatId = formatId;
    }

    public String getIsSpeakerSession() {
        return IsSpeakerSession;
    }

    public void setIsSpeakerSession(String isSpeakerSession) {
        IsSpeakerSession = isSpeakerSession;
    }

    public String getIsAllocated() {
        return IsAllocated;
    }

    public void setIsAllocated(String isAllocated) {
        IsAllocated = isAllocated;
    }

    public String getFrom_uuqid() {
        return from_uuqid;
    }

    public void setFrom_uuqid(String from_uuqid) {
        this.from_uuqid = from_uuqid;
    }

    public String getMsg_from() {
        return msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public void setLast_msg(String last_msg) {
        this.last_msg = last_msg;
    }

    public String getLast_msg_dt() {
        return last_msg_dt;
    }

    public void setLast_msg_dt(String last_msg_dt) {
        this.last_msg_dt = last_msg_dt;
    }

    public String getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setUnread_msg_count(String unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    public String getId_rm() {
        return id_rm;
    }

    public void setId_rm(String id_rm) {
        this.id_rm = id_rm;
    }

    /**
     * These one-line accessors behave the same as the expanded ones: the value is stored and
     * returned as given.
     */
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }

    public String getHuqid() {
        return huqid;
    }

    public void setHuqid(String huqid) {
        this.huqid = huqid;
    }

    public String getId_highlight() {
        return id_highlight;
    }

    public void setId_highlight(String id_highlight) {
        this.id_highlight = id_highlight;
    }

    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }





    public String getId_comprep() {
        return id_comprep;
    }

    public void setId_comprep(String id_comprep) {
        this.id_comprep = id_comprep;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns name unchanged, so before setName runs it returns null. String concatenation or
     * String.valueOf then turns that into the text "null", while calling a String method on the
     * result throws NullPointerException.
     */
    @Override
    public String toString()
    {
        return name;
    }

    public String getId_companyslot() {
        return id_companyslot;
    }

    public void setId_companyslot(String id_companyslot) {
        this.id_companyslot = id_companyslot;
    }

    public String getId_day() {
        return id_day;
    }

    public void setId_day(String id_day) {
        this.id_day = id_day;
    }

    public String getSlot_no() {
        return slot_no;
    }

    public void setSlot_no(String slot_no) {
        this.slot_no = slot_no;
    }

    public String getSlotday() {
        return slotday;
    }

    public void setSlotday(String slotday) {
        this.slotday = slotday;
    }

    public String getSlottime() {
        return slottime;
    }

    public void setSlottime(String slottime) {
        this.slottime = slottime;
    }

    public String getId_meetingwith() {
        return id_meetingwith;
    }

    public void setId_meetingwith(String id_meetingwith) {
        this.id_meetingwith = id_meetingwith;
    }

    public String getMeetingwith_name() {
        return meetingwith_name;
    }

    public void setMeetingwith_name(String meetingwith_name) {
        this.meetingwith_name = meetingwith_name;
    }

    public String getId_rep() {
        return id_rep;
    }

    public void setId_rep(String id_rep) {
        this.id_rep = id_rep;
    }

    public String getRepname() {
        return repname;
    }

    public void setRepname(String repname) {
        this.repname = repname;
    }

    public String getId_meeting_attendees() {
        return id_meeting_attendees;
    }

    public void setId_meeting_attendees(String id_meeting_attendees) {
        this.id_meeting_attendees = id_meeting_attendees;
    }

    public String getMeeting_attendees_name() {
        return meeting_attendees_name;
    }

    public void setMeeting_attendees_name(String meeting_attendees_name) {
        this.meeting_attendees_name = meeting_attendees_name;
    }

    public String getId_frep() {
        return id_frep;
    }

    public void setId_frep(String id_frep) {
        this.id_frep = id_frep;
    }

    public String getFrep_name() {
        return frep_name;
    }

    public void setFrep_name(String frep_name) {
        this.frep_name = frep_name;
    }

    public String getFrep_shortname() {
        return frep_shortname;
    }

    public void setFrep_shortname(String frep_shortname) {
        this.frep_shortname = frep_shortname;
    }

    public String getFrep_mobile() {
        return frep_mobile;
    }

    public void setFrep_mobile(String frep_mobile) {
        this.frep_mobile = frep_mobile;
    }

    public String getFrep_email() {
        return frep_email;
    }

    public void setFrep_email(String frep_email) {
        this.frep_email = frep_email;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getId_format() {
        return id_format;
    }

    public void setId_format(String id_format) {
        this.id_format = id_format;
    }

    public String getFormat_name() {
        return format_name;
    }

    public void setFormat_name(String format_name) {
        this.format_name = format_name;
    }

    public String getMeetingwith_cat_name() {
        return meetingwith_cat_name;
    }

    public void setMeetingwith_cat_name(String meetingwith_cat_name) {
        this.meetingwith_cat_name = meetingwith_cat_name;
    }


    public String getMeetingwith_rep_cat_name() {
        return meetingwith_rep_cat_name;
    }

    public void setMeetingwith_rep_cat_name(String meetingwith_rep_cat_name) {
        this.meetingwith_rep_cat_name = meetingwith_rep_cat_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIsstarted() {
        return isstarted;
    }

    public void setIsstarted(String isstarted) {
        this.isstarted = isstarted;
    }

    public String getId_event() {
        return id_event;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    public String getId_companygroup() {
        return id_companygroup;
    }

    public void setId_companygroup(String id_companygroup) {
        this.id_companygroup = id_companygroup;
    }

    public String getId_rm_frep() {
        return id_rm_frep;
    }

    public void setId_rm_frep(String id_rm_frep) {
        this.id_rm_frep = id_rm_frep;
    }

    public String getRm_name_frep() {
        return rm_name_frep;
    }

    public void setRm_name_frep(String rm_name_frep) {
        this.rm_name_frep = rm_name_frep;
    }

    public String getId_rm_cg() {
        return id_rm_cg;
    }

    public void setId_rm_cg(String id_rm_cg) {
        this.id_rm_cg = id_rm_cg;
    }

    public String getRm_name_cg() {
        return rm_name_cg;
    }

    public void setRm_name_cg(String rm_name_cg) {
        this.rm_name_cg = rm_name_cg;
    }

    public String getCr_designation() {
        return cr_designation;
    }

    public void setCr_designation(String cr_designation) {
        this.cr_designation = cr_designation;
    }

    public String getComprep_name() {
        return comprep_name;
    }

    public void setComprep_name(String comprep_name) {
        this.comprep_name = comprep_name;
    }

    public String getCompanygroupNames() {
        return companygroupNames;
    }

    public void setCompanygroupNames(String companygroupNames) {
        this.companygroupNames = companygroupNames;
    }

    public String getId_company() {
        return id_company;
    }

    public void setId_company(String id_company) {
        this.id_company = id_company;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Reads the comments field, which is declared below these accessors. Java allows this, and
     * like every other field it starts as null.
     */
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Declared after its getter and setter, but it is an ordinary instance field like the rest.
     */
    private String comments;

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReporturl() {
        return reporturl;
    }

    public void setReporturl(String reporturl) {
        this.reporturl = reporturl;
    }

    public String getCreateddt() {
        return createddt;
    }

    public void setCreateddt(String createddt) {
        this.createddt = createddt;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getModifieddt() {
        return modifieddt;
    }

    public void setModifieddt(String modifieddt) {
        this.modifieddt = modifieddt;
    }

    public String getModifiedby() {
        return modifiedby;
    }

    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }

    public String getSt_date() {
        return st_date;
    }

    public void setSt_date(String st_date) {
        this.st_date = st_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getId_compavail() {
        return id_compavail;
    }

    public void setId_compavail(String id_compavail) {
        this.id_compavail = id_compavail;
    }

    public String getAllocStatus() {
        return AllocStatus;
    }

    public void setAllocStatus(String allocStatus) {
        AllocStatus = allocStatus;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }


}
