/*
 * Mutable record of fifteen String fields, each reached through a plain getter and setter with no
 * validation or derived values. The fields id, zbid, hdzbid and userid are stored side by side,
 * and this class never compares or links them, so keeping them consistent is up to whoever fills
 * the object.
 */
package com.garderio.beijingaxj.entity;

public class ShoucangModel {
    private String id;//唯一标识
    private String zbmc;
    private String zbid;
    private String hdmc;
    private String fmt;
    private String hdkssj;
    private String zbjs;
    private String zbjzt;
    private String hdzbid;
    /**
     * sfsc is a String flag with no limit on its values, so both null and any text are accepted.
     */
    private String sfsc;
    private String lrsj;
    private String userid;
    private String hdjssj;
    /**
     * type is a String, so it can hold any text, and nothing here branches on its value.
     */
    private String type;
    private String bmmc;

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getZbid() {
        return zbid;
    }

    public void setZbid(String zbid) {
        this.zbid = zbid;
    }

    public String getHdmc() {
        return hdmc;
    }

    public void setHdmc(String hdmc) {
        this.hdmc = hdmc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZbjs() {
        return zbjs;
    }

    public void setZbjs(String zbjs) {
        this.zbjs = zbjs;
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

    public String getHdkssj() {
        return hdkssj;
    }

    public void setHdkssj(String hdkssj) {
        this.hdkssj = hdkssj;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getSfsc() {
        return sfsc;
    }

    public void setSfsc(String sfsc) {
        this.sfsc = sfsc;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getHdzbid() {
        return hdzbid;
    }

    public void setHdzbid(String hdzbid) {
        this.hdzbid = hdzbid;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the value unchanged, with no check against a fixed set of types.
     */
    public void setType(String type) {
        this.type = type;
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

    /**
     * Stores the value unchanged; as with every setter here, passing null clears the field.
     */
    public void setZbjzt(String zbjzt) {
        this.zbjzt = zbjzt;
    }
}
