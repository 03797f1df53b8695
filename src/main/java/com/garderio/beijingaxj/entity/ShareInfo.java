/*
 * Plain share payload with getters and setters; every field is a string, so the page's values pass
 * through without parsing.
 */
package com.garderio.beijingaxj.entity;

/**
 * Share payload sent by the H5 page: url, title, price (used as the description) and thumb.
 */
public class ShareInfo {
    private String url;
    private String title;
    /**
     * Named price but used as the description, so whatever text the page puts here is shared as
     * written.
     */
    private String price;
    private String thumb;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
