/*
 * Holds one record as eleven String fields and a boolean select, each with a plain getter and
 * setter. Several fields are declared after their accessors, which Java allows. No method
 * validates or derives values, so unset Strings read as null and select reads false.
 */
package com.garderio.beijingaxj.entity;

public class KczModel {
    public String getXxsj() {
        return xxsj;
    }

    public void setXxsj(String xxsj) {
        this.xxsj = xxsj;
    }

    private String xxsj;
    private String spid;

    /**
     * Named isSelect rather than getSelect, the usual accessor form for a boolean. Flipping it is
     * setSelect(!isSelect()), which turns false into true.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private boolean select;
    private String lrsj;
    private String zjsc;
    private String zjmc;
    private String xxjd;
    private String zjfz;
    private String id;
    /**
     * Shares its name with the kcid in KcModel, but nothing in these classes links the two;
     * matching them is left to callers using equals.
     */
    private String kcid;
    private String xxzt;
    private String zjmz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getZjsc() {
        return zjsc;
    }

    public void setZjsc(String zjsc) {
        this.zjsc = zjsc;
    }

    public String getZjmc() {
        return zjmc;
    }

    public void setZjmc(String zjmc) {
        this.zjmc = zjmc;
    }

    public String getXxjd() {
        return xxjd;
    }

    public void setXxjd(String xxjd) {
        this.xxjd = xxjd;
    }


    public String getZjfz() {
        return zjfz;
    }

    public void setZjfz(String zjfz) {
        this.zjfz = zjfz;
    }

    public String getKcid() {
        return kcid;
    }

    public void setKcid(String kcid) {
        this.kcid = kcid;
    }

    public String getXxzt() {
        return xxzt;
    }

    public void setXxzt(String xxzt) {
        this.xxzt = xxzt;
    }

    public String getZjmz() {
        return zjmz;
    }

    public void setZjmz(String zjmz) {
        this.zjmz = zjmz;
    }
}
