/*
 * Adds author and reply-limit fields to HuoDongListModel, so a FabuModel can be used wherever the
 * base post record is expected; every value stays as the reply's string with no parsing.
 */
package com.garderio.beijingaxj.entity;

/**
 * A forum post (发布) in the post lists: the post record of HuoDongListModel plus tx (avatar), bmmc
 * (department), tzid (the post id when the row is a favourite), hfzt ("0" = replies have a
 * deadline) and xzhfsj (that deadline, "yyyy-MM-dd HH:mm:ss").
 */
public class FabuModel extends HuoDongListModel {
    private String tx;
    private String bmmc;
    private String tzid;
    private String hfzt;
    /**
     * Kept as text; code that compares it with the current time has to parse the yyyy-MM-dd
     * HH:mm:ss form itself.
     */
    private String xzhfsj;

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getTzid() {
        return tzid;
    }

    public void setTzid(String tzid) {
        this.tzid = tzid;
    }

    public String getHfzt() {
        return hfzt;
    }

    public void setHfzt(String hfzt) {
        this.hfzt = hfzt;
    }

    public String getXzhfsj() {
        return xzhfsj;
    }

    public void setXzhfsj(String xzhfsj) {
        this.xzhfsj = xzhfsj;
    }
}
