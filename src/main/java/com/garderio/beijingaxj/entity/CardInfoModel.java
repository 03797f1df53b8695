/*
 * Adds three detail fields to the list card, so one parsed object carries both the shared card
 * fields and the detail screen's data.
 */
package com.garderio.beijingaxj.entity;

/**
 * The detail of a study card: the card record of the lists (kmtp, kmmc, kmjs ...) plus kmlcmc
 * (流程 text), kmlc (流程 code, "02" shows the certificate row) and zjd (progress, e.g. "0.35").
 */
public class CardInfoModel extends CardModel {
    private String kmlcmc;
    private String kmlc;
    /**
     * zjd is a string fraction and must be parsed before use: "0.35" becomes 0.35, or 35 as a
     * percent.
     */
    private String zjd;

    public String getKmlcmc() {
        return kmlcmc;
    }

    public void setKmlcmc(String kmlcmc) {
        this.kmlcmc = kmlcmc;
    }

    /**
     * Compare kmlc as text, as in "02".equals(kmlc); read as a number, the leading zero of "02"
     * would be lost.
     */
    public String getKmlc() {
        return kmlc;
    }

    public void setKmlc(String kmlc) {
        this.kmlc = kmlc;
    }

    public String getZjd() {
        return zjd;
    }

    public void setZjd(String zjd) {
        this.zjd = zjd;
    }
}
