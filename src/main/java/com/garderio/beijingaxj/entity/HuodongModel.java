/*
 * Holds one record as twenty-seven String fields, each with a getter that returns the stored value
 * and a setter that overwrites it. Nothing trims, validates or converts, so null and empty text
 * pass through unchanged and unset fields read as null. Three fields also appear with an mc suffix
 * (sfsf and sfsfmc, sffb and sffbmc, hdlb and hdlbmc), but each is set on its own and nothing
 * keeps a pair in step. Any value used as a number or flag must be parsed or compared by the
 * caller.
 */
package com.garderio.beijingaxj.entity;

public class HuodongModel {
    private String fmt;
    private String bmmc;
    private String hdmc;
    private String lrsj;
    private String dhsfbt;
    private String hdjssj;
    private String id;
    private String sfsf;
    private String sfsc;
    private String yhjg;
    private String xgsj;
    /**
     * Independent of sfsf; setting one leaves the other as it was.
     */
    private String sfsfmc;
    private String hdjs;
    private String yyjssj;
    private String sffb;
    private String yyzt;
    /**
     * Independent of sffb; nothing here updates it when sffb changes.
     */
    private String sffbmc;
    private String yykssj;
    /**
     * Independent of hdlb; a caller that changes one must set the other itself.
     */
    private String hdlbmc;
    private String rssx;
    private String hdlb;
    /**
     * rssx and yyzrs are also text. If they hold counts, compare them after Integer.parseInt,
     * since "100" sorts before "20" as text.
     */
    private String yyzrs;
    /**
     * jg and yhjg are Strings, so comparing them as text can mislead when they hold numbers.
     * "10".compareTo("9.5") is negative because '1' sorts before '9', so a numeric comparison
     * needs parsing first.
     */
    private String jg;
    private String hdkssj;
    private String xmsfbt;
    private String sfyy;
    private String bzsfbt;
    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getFmt() {
        return fmt;
    }

    public void setFmt(String fmt) {
        this.fmt = fmt;
    }

    public String getHdmc() {
        return hdmc;
    }

    public void setHdmc(String hdmc) {
        this.hdmc = hdmc;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getDhsfbt() {
        return dhsfbt;
    }

    public void setDhsfbt(String dhsfbt) {
        this.dhsfbt = dhsfbt;
    }

    public String getHdjssj() {
        return hdjssj;
    }

    public void setHdjssj(String hdjssj) {
        this.hdjssj = hdjssj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSfsf() {
        return sfsf;
    }

    public void setSfsf(String sfsf) {
        this.sfsf = sfsf;
    }

    public String getSfsc() {
        return sfsc;
    }

    public void setSfsc(String sfsc) {
        this.sfsc = sfsc;
    }

    public String getYhjg() {
        return yhjg;
    }

    public void setYhjg(String yhjg) {
        this.yhjg = yhjg;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public String getSfsfmc() {
        return sfsfmc;
    }

    public void setSfsfmc(String sfsfmc) {
        this.sfsfmc = sfsfmc;
    }

    public String getHdjs() {
        return hdjs;
    }

    public void setHdjs(String hdjs) {
        this.hdjs = hdjs;
    }

    public String getYyjssj() {
        return yyjssj;
    }

    public void setYyjssj(String yyjssj) {
        this.yyjssj = yyjssj;
    }

    public String getSffb() {
        return sffb;
    }

    public void setSffb(String sffb) {
        this.sffb = sffb;
    }

    public String getYyzt() {
        return yyzt;
    }

    public void setYyzt(String yyzt) {
        this.yyzt = yyzt;
    }

    public String getSffbmc() {
        return sffbmc;
    }

    public void setSffbmc(String sffbmc) {
        this.sffbmc = sffbmc;
    }

    public String getYykssj() {
        return yykssj;
    }

    public void setYykssj(String yykssj) {
        this.yykssj = yykssj;
    }

    public String getHdlbmc() {
        return hdlbmc;
    }

    public void setHdlbmc(String hdlbmc) {
        this.hdlbmc = hdlbmc;
    }

    public String getRssx() {
        return rssx;
    }

    public void setRssx(String rssx) {
        this.rssx = rssx;
    }

    public String getHdlb() {
        return hdlb;
    }

    public void setHdlb(String hdlb) {
        this.hdlb = hdlb;
    }

    public String getYyzrs() {
        return yyzrs;
    }

    public void setYyzrs(String yyzrs) {
        this.yyzrs = yyzrs;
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

    public String getXmsfbt() {
        return xmsfbt;
    }

    public void setXmsfbt(String xmsfbt) {
        this.xmsfbt = xmsfbt;
    }

    public String getSfyy() {
        return sfyy;
    }

    public void setSfyy(String sfyy) {
        this.sfyy = sfyy;
    }

    public String getBzsfbt() {
        return bzsfbt;
    }

    public void setBzsfbt(String bzsfbt) {
        this.bzsfbt = bzsfbt;
    }
}
