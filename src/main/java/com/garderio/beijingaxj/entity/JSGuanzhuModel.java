/*
 * Holds seven package-private String fields, id, zbmc, yyzrs, fmt, zbjzt, lsmc and lsid, each with
 * a plain getter and setter. Several fields are declared after their accessors, which Java allows.
 * Unset fields read as null, and classes in this package can bypass the accessors and touch the
 * fields directly.
 */
package com.garderio.beijingaxj.entity;

public class JSGuanzhuModel {
    String id;
    String zbmc;

    public String getYyzrs() {
        return yyzrs;
    }

    public void setYyzrs(String yyzrs) {
        this.yyzrs = yyzrs;
    }

    String yyzrs;

    public String getZbmc() {
        return zbmc;
    }

    public void setZbmc(String zbmc) {
        this.zbmc = zbmc;
    }

    public String getFmt() {
        return fmt;
    }

    public void setFmt(String fmt) {
        this.fmt = fmt;
    }

    String fmt;

    public String getZbjzt() {
        return zbjzt;
    }

    public void setZbjzt(String zbjzt) {
        this.zbjzt = zbjzt;
    }

    String zbjzt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLsmc() {
        return lsmc;
    }

    public void setLsmc(String lsmc) {
        this.lsmc = lsmc;
    }

    /**
     * lsmc and lsid are set separately; nothing here keeps them matched.
     */
    String lsmc;

    public String getLsid() {
        return lsid;
    }

    public void setLsid(String lsid) {
        this.lsid = lsid;
    }

    String lsid;
}
