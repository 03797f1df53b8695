/*
 * Holds one record made of a String id, an int type and six String fields, htmc, htsm, tb, dzzs,
 * sczs and plzs, each with a plain getter and setter. No method checks or derives anything.
 */
package com.garderio.beijingaxj.entity;

public class HuaTiModel {
    private String id;
    /**
     * The only primitive field: when never set it reads 0, which cannot be told apart from an
     * explicit type of 0.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String htmc;
    private String htsm;
    private String tb;
    /**
     * dzzs, sczs and plzs are Strings, so numeric use needs parsing. Integer.parseInt("5") gives
     * 5, while null or non-numeric text throws NumberFormatException.
     */
    private String dzzs;
    private String sczs;
    private String plzs;

    public String getPlzs() {
        return plzs;
    }

    public void setPlzs(String plzs) {
        this.plzs = plzs;
    }

    public String getHtmc() {
        return htmc;
    }

    public void setHtmc(String htmc) {
        this.htmc = htmc;
    }

    public String getHtsm() {
        return htsm;
    }

    public void setHtsm(String htsm) {
        this.htsm = htsm;
    }

    public String getTb() {
        return tb;
    }

    public void setTb(String tb) {
        this.tb = tb;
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
}
