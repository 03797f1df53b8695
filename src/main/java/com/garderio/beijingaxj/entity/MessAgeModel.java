/*
 * Mutable record of ten String fields with plain getters and setters. Nothing is derived, checked
 * or defaulted, so each getter returns exactly what its setter last stored, or null.
 */
package com.garderio.beijingaxj.entity;

public class MessAgeModel {
    private String id;//唯一标识
    private String xxnr;
    /**
     * sfyd is a String flag with no fixed set of values here, so any check on it must be a text
     * comparison that also handles null.
     */
    private String sfyd;
    private String jssj;
    private String xxtp;
    private String cjsj;
    private String kssj;
    private String xxmc;
    /**
     * lxmc and lx are independent fields, so setting lx does not fill lxmc.
     */
    private String lxmc;
    private String lx;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSfyd() {
        return sfyd;
    }

    public void setSfyd(String sfyd) {
        this.sfyd = sfyd;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getXxtp() {
        return xxtp;
    }

    public void setXxtp(String xxtp) {
        this.xxtp = xxtp;
    }

    public String getXxnr() {
        return xxnr;
    }

    public void setXxnr(String xxnr) {
        this.xxnr = xxnr;
    }

    public String getLxmc() {
        return lxmc;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public String getXxmc() {
        return xxmc;
    }

    public void setXxmc(String xxmc) {
        this.xxmc = xxmc;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        // Stores the value as given, including null or an empty string.
        this.lx = lx;
    }
}
