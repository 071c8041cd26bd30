/*
 * A plain holder for one event row. Setters fill every field, but only id_event, name and euqid
 * have getters here. toString returns name, and an ArrayAdapter shows that text for each item.
 */
package com.seltetia.matrixmobile;

/**
 * One event of the user, as GetUserEvents gives it. The spinner shows it by its name.
 */
public class Event {

    /**
     * Every field is kept as the String the service sent, times and dates included; nothing is
     * parsed or checked here.
     */
    private String id_event;
    private String name;
    private String location;
    private String address;
    private String imagepath;
    private String createddt;
    private String createdby;
    private String modifieddt;
    private String modifiedby;
    private String fromtime;
    private String totime;
    /**
     * Spelled euqid; the session key of the same spelling is one of the parameters every schedule
     * call sends.
     */
    private String euqid;

    public String getId_event() {
        return id_event;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public void setCreateddt(String createddt) {
        this.createddt = createddt;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setModifieddt(String modifieddt) {
        this.modifieddt = modifieddt;
    }

    public void setModifiedby(String modifiedby) {
        this.modifiedby = modifiedby;
    }

    public void setFromtime(String fromtime) {
        this.fromtime = fromtime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public String getEuqid() {
        return euqid;
    }

    public void setEuqid(String euqid) {
        this.euqid = euqid;
    }

    /**
     * Returns null until setName has been called, and the spinner's ArrayAdapter uses this text
     * for the item's label.
     */
    @Override
    public String toString() {
        return name;
    }
}
