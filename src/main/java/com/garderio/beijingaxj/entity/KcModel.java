/*
 * Holds one record as ten String fields and one int, kcsc, with a plain getter and setter each and
 * no logic. Unset Strings read as null, and kcsc reads 0.
 */
package com.garderio.beijingaxj.entity;

public class KcModel {
    private String kcmc;
    private String kcdlmc;
    private String gksc;
    /**
     * sfwc, xxjd and xxzt are Strings and must be compared with equals, since == tests identity:
     * "1" == new String("1") is false.
     */
    private String sfwc;
    private String xxjd;
    private String kcid;
    private String kmmc;
    private String lrsj;
    private String xxsj;
    private String xxzt;
    /**
     * kcsc is an int that can be used in arithmetic directly. gksc is a String that would need
     * Integer.parseInt first, which throws NumberFormatException on null or non-numeric text.
     */
    private int kcsc;
    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getKcdlmc() {
        return kcdlmc;
    }

    public void setKcdlmc(String kcdlmc) {
        this.kcdlmc = kcdlmc;
    }

    public String getGksc() {
        return gksc;
    }

    public void setGksc(String gksc) {
        this.gksc = gksc;
    }

    public String getSfwc() {
        return sfwc;
    }

    public void setSfwc(String sfwc) {
        this.sfwc = sfwc;
    }

    public String getXxjd() {
        return xxjd;
    }

    public void setXxjd(String xxjd) {
        this.xxjd = xxjd;
    }

    public String getKcid() {
        return kcid;
    }

    public void setKcid(String kcid) {
        this.kcid = kcid;
    }

    public String getKmmc() {
        return kmmc;
    }

    public void setKmmc(String kmmc) {
        this.kmmc = kmmc;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getXxsj() {
        return xxsj;
    }

    public void setXxsj(String xxsj) {
        this.xxsj = xxsj;
    }

    public String getXxzt() {
        return xxzt;
    }

    public void setXxzt(String xxzt) {
        this.xxzt = xxzt;
    }

    public int getKcsc() {
        return kcsc;
    }

    public void setKcsc(int kcsc) {
        this.kcsc = kcsc;
    }
}
