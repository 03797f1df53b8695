/*
 * Plain message record with getters and setters; all three values stay as the reply's strings.
 */
package com.garderio.beijingaxj.entity;

/**
 * A message row: title, detail and createtime (epoch seconds as text).
 */
public class MessageInfo {
    private String title;
    private String detail;
    /**
     * Seconds, not milliseconds: to build a Date, parse the text and multiply by 1000, e.g. "60"
     * becomes 60000 ms.
     */
    private String createtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
