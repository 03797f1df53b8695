/*
 * Plain bean for one slide's image address and tap target, both held as given strings.
 */
package com.garderio.beijingaxj.entity;

/**
 * One slide of the slide show: url is the image, hyperlink the page opened on tap (may be empty).
 */
public class BannerModel {
    private String url;
    /**
     * Nothing here checks hyperlink; whoever opens it decides what an empty or null value means.
     */
    private String hyperlink;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }
}
