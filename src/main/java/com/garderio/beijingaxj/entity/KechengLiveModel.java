/*
 * Mutable record of eight String fields, each reached through a plain getter and setter with no
 * validation; all of them are null until set.
 */
package com.garderio.beijingaxj.entity;

public class KechengLiveModel {
    private String id;//唯一标识
    private String zbmc;
    private String hdkssj;
    /**
     * zbid is kept separate from id, and the class never links or compares the two.
     */
    private String zbid;
    private String yyzt;
    private String yysj;
    private String fmt;
    private String hdjssj;

    public String getZbid() {
        return zbid;
    }

    public void setZbid(String zbid) {
        this.zbid = zbid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYyzt() {
        return yyzt;
    }

    public void setYyzt(String yyzt) {
        this.yyzt = yyzt;
    }

    public String getZbmc() {
        return zbmc;
    }

    public void setZbmc(String zbmc) {
        this.zbmc = zbmc;
    }

    public String getHdkssj() {
        return hdkssj;
    }

    public void setHdkssj(String hdkssj) {
        this.hdkssj = hdkssj;
    }

    public String getFmt() {
        return fmt;
    }

    public void setFmt(String fmt) {
        this.fmt = fmt;
    }

    public String getYysj() {
        return yysj;
    }

    public void setYysj(String yysj) {
        this.yysj = yysj;
    }

    public String getHdjssj() {
        return hdjssj;
    }

    /**
     * Stores the value as given; hdkssj and hdjssj are independent, so nothing here compares them.
     */
    public void setHdjssj(String hdjssj) {
        this.hdjssj = hdjssj;
    }

}
