/*
 * Holds one highlight page as plain string fields with getters and setters. HighlightsActivity
 * fills img_src, page_no, hduqid, subject and huqid from each JSON record of the highlight
 * response, and reads img_src to load a page.
 */
package com.seltetia.matrixmobile;

public class Highlights {

    private String id_highlight;
    private String subject;
    private String id_event;
    private String huqid;
    private String img_src;
    private String page_no;
    private String hduqid;

    public String getId_highlight() {
        return id_highlight;
    }

    public void setId_highlight(String id_highlight) {
        this.id_highlight = id_highlight;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getId_event() {
        return id_event;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    public String getHuqid() {
        return huqid;
    }

    public void setHuqid(String huqid) {
        this.huqid = huqid;
    }

    /**
     * Holds the full page URL built by HighlightsActivity, not the raw value from the server.
     */
    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getHduqid() {
        return hduqid;
    }

    public void setHduqid(String hduqid) {
        this.hduqid = hduqid;
    }
}
