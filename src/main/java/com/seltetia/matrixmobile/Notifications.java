/*
 * Holds one notification's message text and its date text, each a plain String that stays null
 * until set.
 */
package com.seltetia.matrixmobile;

public class Notifications {

    private String msg;
    private String msg_dt;

    public String getMsg_dt() {
        return msg_dt;
    }

    public void setMsg_dt(String msg_dt) {
        this.msg_dt = msg_dt;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
