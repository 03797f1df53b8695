/*
 * Plain data holder with ten String fields, each with a getter and setter. No setter validates,
 * trims or converts, so any value, including null or an empty string, is stored and returned
 * exactly as given, and each field stays null until it is set. Values that look like times or
 * states are kept as raw text, so any parsing or comparison is left to the callers that read them.
 */
package com.garderio.beijingaxj.activity;

public class HomoYYmodel {
    private String bmmc;
    private String fmt;
    private String hdid;
    private String hdjssj;
    private String hdkssj;
    private String hdmc;
    private String hdzbid;
    private String id;
    private String yysj;
    private String yyzt;

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getHdzbid() {
        return hdzbid;
    }

    public void setHdzbid(String hdzbid) {
        this.hdzbid = hdzbid;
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

    public String getHdmc() {
        return hdmc;
    }

    public void setHdmc(String hdmc) {
        this.hdmc = hdmc;
    }

    public String getHdid() {
        return hdid;
    }

    public void setHdid(String hdid) {
        this.hdid = hdid;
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

    public void setHdjssj(String hdjssj) {
        this.hdjssj = hdjssj;
    }
}
