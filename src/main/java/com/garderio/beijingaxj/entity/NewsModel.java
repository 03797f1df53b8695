/*
 * Plain news record with getters and setters only; every value, the entry time included, is kept
 * as the reply's string with no parsing.
 */
package com.garderio.beijingaxj.entity;

/**
 * A news item: id, title, newsImg (cover url) and lrsj (entry time).
 */
public class NewsModel {
    private String id;
    private String title;
    /**
     * A url string that nothing here checks, so a null or empty value is passed on exactly as
     * received.
     */
    private String newsImg;
    private String lrsj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public void setNewsImg(String newsImg) {
        this.newsImg = newsImg;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }
}
