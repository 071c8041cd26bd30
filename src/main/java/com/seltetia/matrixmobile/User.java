/*
 * Holds one entry of text fields, such as event name, location, start and end dates and owner
 * name, plus two boolean flags, with accessors for each. Every String starts as null and is stored
 * as given, with no parsing of dates and no checks on values. is_selected and is_show are
 * package-private booleans that default to false, so code in the same package can read or change
 * them without the accessors.
 */
package com.seltetia.matrixmobile;

public class User
{
    private String User_id;
    private String Eventname;
    private String location;
    private String startdt;
    private String enddt;
    private String uuqid;
    /**
     * is_current is text, not boolean, so a test on it is a string comparison and an unset value
     * reads as null.
     */
    private String is_current;
    boolean is_selected;
    boolean is_show;
    private String createdby;
    private String createddt;
    private String id_event;
    private String owner_name;
    private String uqname;

    /**
     * Named after the field rather than getIs_show, and it returns false until setIs_show(true)
     * runs.
     */
    public boolean is_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public String getUqname() {
        return uqname;
    }

    public void setUqname(String uqname) {
        this.uqname = uqname;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getId_event() {
        return id_event;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    /**
     * is_selected() and getIs_selected() both return the same field, so either name gives the same
     * answer.
     */
    public boolean is_selected() {
        return is_selected;
    }

    public boolean getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCreateddt() {
        return createddt;
    }

    public void setCreateddt(String createddt) {
        this.createddt = createddt;
    }

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String User_id) {
        this.User_id = User_id;
    }

    public String getEventname() {
        return Eventname;
    }

    public void setEventname(String Eventname) {
        this.Eventname = Eventname;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStartdt() {
        return startdt;
    }

    public void setStartdt(String startdt) {
        this.startdt = startdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public void setEnddt(String enddt) {
        this.enddt = enddt;
    }

    public String getUuqid() {
        return uuqid;
    }

    public void setUuqid(String uuqid) {
        this.uuqid = uuqid;
    }

    public String getIs_current() {
        return is_current;
    }

    public void setIs_current(String is_current) {
        this.is_current = is_current;
    }



}
