/*
 * Mutable record whose fields are exposed only through plain getters and setters, with no
 * validation or derived values. Every field except yyzrs is a String, so no format is enforced on
 * any of them, and each stays null until its setter is called.
 */
package com.garderio.beijingaxj.entity;

public class KechengLiveListModel {
    private String id;//唯一标识
    private String zbjs;
    private String zbmc;
    private String khddz;    //观看地址
    private String zbjzt;
    private String lsmc;
    private String sffb;
    private String fmt;
    /**
     * Because this is held as text, ordering entries by this time compares strings unless the
     * caller parses it first.
     */
    private String lrsj;    //录入时间
    private String hdjssj;
    private String hdkssj;
    private String xgsj;
    /**
     * This is the only numeric field; as an int it reads 0 when never set, which cannot be told
     * apart from an actual zero.
     */
    private int yyzrs;
    /**
     * Both jg and yhjg are Strings, so any arithmetic on them needs a null check and parsing by
     * the caller.
     */
    private String jg;
    private String sfsc;
    private String sfmf;
    private String yhdz;
    private String zjddz;
    private String yhjg;
    private String lsid;
    private String bmmc;

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getZbjs() {
        return zbjs;
    }

    public void setZbjs(String zbjs) {
        this.zbjs = zbjs;
    }

    public String getSffb() {
        return sffb;
    }

    public void setSffb(String sffb) {
        this.sffb = sffb;
    }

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

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getKhddz() {
        return khddz;
    }

    public void setKhddz(String khddz) {
        this.khddz = khddz;
    }

    public String getYhdz() {
        return yhdz;
    }

    public void setYhdz(String yhdz) {
        this.yhdz = yhdz;
    }

    public int getYyzrs() {
        return yyzrs;
    }

    /**
     * Accepts any int, including negatives, because no range check is made.
     */
    public void setYyzrs(int yyzrs) {
        this.yyzrs = yyzrs;
    }

    public String getHdjssj() {
        return hdjssj;
    }

    public void setHdjssj(String hdjssj) {
        this.hdjssj = hdjssj;
    }

    public String getZbjzt() {
        return zbjzt;
    }

    public void setZbjzt(String zbjzt) {
        this.zbjzt = zbjzt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getHdkssj() {
        return hdkssj;
    }

    public void setHdkssj(String hdkssj) {
        this.hdkssj = hdkssj;
    }

    public String getSfmf() {
        return sfmf;
    }

    public void setSfmf(String sfmf) {
        this.sfmf = sfmf;
    }

    public String getSfsc() {
        return sfsc;
    }

    public void setSfsc(String sfsc) {
        this.sfsc = sfsc;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public String getZjddz() {
        return zjddz;
    }

    public void setZjddz(String zjddz) {
        this.zjddz = zjddz;
    }

    public String getLsmc() {
        return lsmc;
    }

    public void setLsmc(String lsmc) {
        this.lsmc = lsmc;
    }

    public String getYhjg() {
        return yhjg;
    }

    public void setYhjg(String yhjg) {
        this.yhjg = yhjg;
    }

    public String getLsid() {
        return lsid;
    }

    /**
     * lsid is stored independently of lsmc, so setting one never updates the other.
     */
    public void setLsid(String lsid) {
        this.lsid = lsid;
    }
}
