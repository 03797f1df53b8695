/*
 * Carries one user's account and profile values as a serializable bean in which every field is a
 * String reached through a plain getter and setter. No method validates, trims, parses or links
 * the values, so whatever a caller stores, null included, comes back unchanged. TOTALINTEGRAL,
 * though commented as points, is text and must be parsed by the caller before any arithmetic.
 */
package com.garderio.beijingaxj.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes that value, and UserInfo objects serialized earlier then
 * fail to deserialize with an InvalidClassException.
 */
public class UserInfo implements Serializable {
    private String BMID;//部门id
    private String YWJB;//业务级别
    private String TOTALINTEGRAL;//积分
    private String TX;//头像
    /**
     * QQZT through SFLX_DM carry no inline comments and, like the rest, are only stored and
     * returned; nothing here constrains their values.
     */
    private String QQZT;
    private String WXZT;
    private String YHLX_DM;
    private String SFYSC;
    private String SFYJY;
    private String SFLX_DM;
    private String YHM;//用户名
    private String SXHYH;
    private String YZFS;//验证方式
    private String MM;//密码
    private String USERBM;//用户编码
    private String SJHM;//手机号码
    private String MC;//用户名称
    /**
     * The only lower-case field, with accessors getBmmc and setBmmc, while every other field keeps
     * its upper-case spelling in the accessor names (for example getBMID), so any name-based
     * mapping must match each form as written.
     */
    private String bmmc;
    private String ZSXM;//真实姓名
    private String ZJHM;//证件号码

    public String getZJHM() {
        return ZJHM;
    }

    public void setZJHM(String ZJHM) {
        this.ZJHM = ZJHM;
    }

    public String getZSXM() {
        return ZSXM;
    }

    public void setZSXM(String ZSXM) {
        this.ZSXM = ZSXM;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getBMID() {
        return BMID;
    }

    public void setBMID(String BMID) {
        this.BMID = BMID;
    }

    public String getYWJB() {
        return YWJB;
    }

    public void setYWJB(String YWJB) {
        this.YWJB = YWJB;
    }

    public String getTOTALINTEGRAL() {
        return TOTALINTEGRAL;
    }

    public void setTOTALINTEGRAL(String TOTALINTEGRAL) {
        this.TOTALINTEGRAL = TOTALINTEGRAL;
    }

    public String getTX() {
        return TX;
    }

    public void setTX(String TX) {
        this.TX = TX;
    }

    public String getQQZT() {
        return QQZT;
    }

    public void setQQZT(String QQZT) {
        this.QQZT = QQZT;
    }

    public String getWXZT() {
        return WXZT;
    }

    public void setWXZT(String WXZT) {
        this.WXZT = WXZT;
    }

    public String getYHLX_DM() {
        return YHLX_DM;
    }

    public void setYHLX_DM(String YHLX_DM) {
        this.YHLX_DM = YHLX_DM;
    }

    public String getSFYSC() {
        return SFYSC;
    }

    public void setSFYSC(String SFYSC) {
        this.SFYSC = SFYSC;
    }

    public String getSFYJY() {
        return SFYJY;
    }

    public void setSFYJY(String SFYJY) {
        this.SFYJY = SFYJY;
    }

    public String getSFLX_DM() {
        return SFLX_DM;
    }

    public void setSFLX_DM(String SFLX_DM) {
        this.SFLX_DM = SFLX_DM;
    }

    public String getYHM() {
        return YHM;
    }

    public void setYHM(String YHM) {
        this.YHM = YHM;
    }

    public String getSXHYH() {
        return SXHYH;
    }

    public void setSXHYH(String SXHYH) {
        this.SXHYH = SXHYH;
    }

    public String getYZFS() {
        return YZFS;
    }

    public void setYZFS(String YZFS) {
        this.YZFS = YZFS;
    }

    public String getMM() {
        return MM;
    }

    public void setMM(String MM) {
        this.MM = MM;
    }

    public String getUSERBM() {
        return USERBM;
    }

    public void setUSERBM(String USERBM) {
        this.USERBM = USERBM;
    }

    public String getSJHM() {
        return SJHM;
    }

    public void setSJHM(String SJHM) {
        this.SJHM = SJHM;
    }

    public String getMC() {
        return MC;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }
}
