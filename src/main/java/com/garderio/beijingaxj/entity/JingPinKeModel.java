/*
 * Plain record for one course card: id, course name, cover image, department, entry time and
 * chapter totals, with getters and setters only and every value kept as the reply's string.
 */
package com.garderio.beijingaxj.entity;

/**
 * A quality course (精品课) card. chapterTotal and chapterTimeTotal are kept as text: they are only
 * shown and passed on as the String extra "keshi".
 */
public class JingPinKeModel {
    private String id;
    private String courseName;
    private String coverImg;
    private String bmmc;
    /**
     * lrsj stays the raw time string; nothing here parses it.
     */
    private String lrsj;
    /**
     * Kept as String, so a number-like value such as "12" reaches the extra unchanged and no
     * parsing can fail on an empty or non-numeric value.
     */
    private String chapterTotal;
    private String chapterTimeTotal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getChapterTotal() {
        return chapterTotal;
    }

    public void setChapterTotal(String chapterTotal) {
        this.chapterTotal = chapterTotal;
    }

    public String getChapterTimeTotal() {
        return chapterTimeTotal;
    }

    public void setChapterTimeTotal(String chapterTimeTotal) {
        this.chapterTimeTotal = chapterTimeTotal;
    }
}
