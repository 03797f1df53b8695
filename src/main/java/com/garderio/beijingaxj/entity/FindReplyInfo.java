/*
 * A plain record of one reply as the reply list shows it, holding every value as the reply's
 * string behind getters and setters only.
 */
package com.garderio.beijingaxj.entity;

/**
 * A reply to one of the user's posts. tzid is the post, zt the read state ("Y" read).
 */
public class FindReplyInfo {
    /**
     * id names this reply itself, separate from tzid, the post it belongs to.
     */
    private String id;
    private String tzid;
    private String tzmc;
    private String nr;
    private String hfrmc;
    private String tx;
    /**
     * cjsj stays the raw string from the reply; nothing here parses or formats it.
     */
    private String cjsj;
    /**
     * Compared as text, so "Y".equals(zt) is false for null and for every value other than "Y".
     */
    private String zt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTzid() {
        return tzid;
    }

    public void setTzid(String tzid) {
        this.tzid = tzid;
    }

    public String getTzmc() {
        return tzmc;
    }

    public void setTzmc(String tzmc) {
        this.tzmc = tzmc;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getHfrmc() {
        return hfrmc;
    }

    public void setHfrmc(String hfrmc) {
        this.hfrmc = hfrmc;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}
