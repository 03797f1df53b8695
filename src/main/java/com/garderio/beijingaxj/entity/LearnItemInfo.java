/*
 * Mutable record of five String fields, each passed through its getter and setter unchanged, with
 * null as the value of any field not yet set.
 */
package com.garderio.beijingaxj.entity;

public class LearnItemInfo {
    private String rwglmc;
    private String rwlx;
    /**
     * rwlx, rwlxid and rwlxmc are stored separately, so setting one never updates the others.
     */
    private String rwlxid;
    private String rwlxmc;
    private String wczt;

    public String getRwglmc() {
        return rwglmc;
    }

    public void setRwglmc(String rwglmc) {
        this.rwglmc = rwglmc;
    }

    public String getRwlx() {
        return rwlx;
    }

    public void setRwlx(String rwlx) {
        this.rwlx = rwlx;
    }

    public String getRwlxid() {
        return rwlxid;
    }

    public void setRwlxid(String rwlxid) {
        this.rwlxid = rwlxid;
    }

    public String getRwlxmc() {
        return rwlxmc;
    }

    public void setRwlxmc(String rwlxmc) {
        this.rwlxmc = rwlxmc;
    }

    public String getWczt() {
        return wczt;
    }

    public void setWczt(String wczt) {
        this.wczt = wczt;
    }
}
