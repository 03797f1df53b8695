/*
 * Mutable holder for a course record: each private field is read and written only through its
 * matching getter and setter, with no checks, defaults or derived values. Counts such as
 * chapterTotal, talkTotal, likeTotal and collecTotal are ints and start at 0, while total and gkzs
 * are Strings and start at null, so how a missing value reads depends on the field. RtnCode,
 * BizMsg and BizCode sit beside the course fields, so one object carries both the record and a
 * status for it.
 */
package com.garderio.beijingaxj.entity;

public class KechengInfoModel {
    /**
     * Int counters default to 0 when never set, so an unset count cannot be told apart from a real
     * zero.
     */
    private int chapterTotal;
    private int chapterTimeTotal;
    private String id;//课程Id
    private String deleteFlag;
    private String courseName;
    private String coverImg;
    private String info;
    private String lrsj;
    /**
     * Under the JavaBeans convention the accessors getRtnCode and setRtnCode name the property
     * rtnCode, so the field and the property differ in case; the same holds for BizMsg and
     * BizCode.
     */
    private String RtnCode;
    private int talkTotal;
    private String menuId;
    /**
     * Flags such as likeStatus, collStatus, gmStatus, sfsf and deleteFlag are plain Strings;
     * nothing here restricts their values, and each is null until set.
     */
    private String likeStatus;
    private int likeTotal;
    private String BizMsg;
    private String BizCode;
    private String collStatus;//收藏状态
    private int collecTotal;//收藏总数
    /**
     * Unlike the int counters, total is a String, so arithmetic on it needs parsing by the caller,
     * and it reads null rather than 0 when unset.
     */
    private String total;
    private String gkzs;//观看总数
    private String gmStatus;//是否购买
    private String glid;
    private String jg;
    private String yhjg;
    private String sfsf;//是否收费
    private String bmmc;

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getSfsf() {
        return sfsf;
    }

    public void setSfsf(String sfsf) {
        this.sfsf = sfsf;
    }

    public String getYhjg() {
        return yhjg;
    }

    public void setYhjg(String yhjg) {
        this.yhjg = yhjg;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getGlid() {
        return glid;
    }

    public void setGlid(String glid) {
        this.glid = glid;
    }

    public String getGmStatus() {
        return gmStatus;
    }

    public void setGmStatus(String gmStatus) {
        this.gmStatus = gmStatus;
    }

    public String getGkzs() {
        return gkzs;
    }

    public void setGkzs(String gkzs) {
        this.gkzs = gkzs;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getCollecTotal() {
        return collecTotal;
    }

    public void setCollecTotal(int collecTotal) {
        this.collecTotal = collecTotal;
    }

    public int getTalkTotal() {
        return talkTotal;
    }

    public void setTalkTotal(int talkTotal) {
        this.talkTotal = talkTotal;
    }

    public String getRtnCode() {
        return RtnCode;
    }

    public void setRtnCode(String rtnCode) {
        // No "this." is needed here: the parameter rtnCode differs from the field RtnCode only in
        // case, so the bare name on the left resolves to the field.
        RtnCode = rtnCode;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollStatus() {
        return collStatus;
    }

    public void setCollStatus(String collStatus) {
        this.collStatus = collStatus;
    }

    public String getBizMsg() {
        return BizMsg;
    }

    public void setBizMsg(String bizMsg) {
        // This uses the same case-only difference as setRtnCode: BizMsg is the field and bizMsg
        // the parameter.
        BizMsg = bizMsg;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getBizCode() {
        return BizCode;
    }

    public void setBizCode(String bizCode) {
        // BizCode is the field and bizCode the parameter, so this assignment writes the field.
        BizCode = bizCode;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getChapterTimeTotal() {
        return chapterTimeTotal;
    }

    public void setChapterTimeTotal(int chapterTimeTotal) {
        this.chapterTimeTotal = chapterTimeTotal;
    }

    public int getChapterTotal() {
        return chapterTotal;
    }

    public void setChapterTotal(int chapterTotal) {
        this.chapterTotal = chapterTotal;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Like every setter here, this stores the argument as given, including null, without trimming
     * or validation.
     */
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
