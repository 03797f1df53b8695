/*
 * Holds one list row as fifteen String fields, each with a plain getter and setter and no logic.
 * These include id, htid and userid, the sczt and dzzt values, and the dzzs, sczs and plzs counts.
 * tztp and htid are declared between accessors but behave like the rest, since a field's position
 * does not matter to Java methods.
 */
package com.garderio.beijingaxj.entity;

public class HuoDongListModel {
    private String htmc;
    /**
     * sczt and dzzt are Strings rather than booleans, so tests against them must use equals on the
     * text, and both are null until set.
     */
    private String sczt;
    private String dzzt;
    /**
     * Kept as text, so changing the count means parsing it and formatting it back:
     * Integer.parseInt("12") + 1 is stored as String.valueOf(13). Null or non-numeric text makes
     * parseInt throw NumberFormatException.
     */
    private String dzzs;//点赞总数
    private String sczs;//收藏总数
    private String id;
    private String plzs;
    private String mc;
    private String zt;
    private String cjsj;
    private String tznr;
    private String tzmc;
    private String userid;//用户id

    public String getTztp() {
        return tztp;
    }

    public void setTztp(String tztp) {
        this.tztp = tztp;
    }

    private String tztp;
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public String getTzmc() {
        return tzmc;
    }

    public void setTzmc(String tzmc) {
        this.tzmc = tzmc;
    }

    public String getDzzs() {
        return dzzs;
    }

    public void setDzzs(String dzzs) {
        this.dzzs = dzzs;
    }

    public String getSczs() {
        return sczs;
    }

    public void setSczs(String sczs) {
        this.sczs = sczs;
    }

    private String htid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHtmc() {
        return htmc;
    }

    public void setHtmc(String htmc) {
        this.htmc = htmc;
    }

    public String getPlzs() {
        return plzs;
    }

    public void setPlzs(String plzs) {
        this.plzs = plzs;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getTznr() {
        return tznr;
    }

    public void setTznr(String tznr) {
        this.tznr = tznr;
    }

    public String getHtid() {
        return htid;
    }

    public void setHtid(String htid) {
        this.htid = htid;
    }

    public String getSczt() {
        return sczt;
    }

    public void setSczt(String sczt) {
        this.sczt = sczt;
    }

    public String getDzzt() {
        return dzzt;
    }

    public void setDzzt(String dzzt) {
        this.dzzt = dzzt;
    }
}
