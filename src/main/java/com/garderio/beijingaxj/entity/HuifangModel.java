/*
 * Plain serializable record of one replay: its id, the live room it came from, a title and start
 * and stop times, all as strings.
 */
package com.garderio.beijingaxj.entity;

import java.io.Serializable;

/**
 * One replay record of a live room (the "records" of the record info reply): id is the record id.
 * Serializable because the list is passed to HuiFangActivity as the extra "words".
 */
public class HuifangModel implements Serializable {
    /**
     * Every field is a String, which is Serializable, so a list of these can travel in an Intent
     * extra; adding a field of a non-serializable type would make writing that extra fail.
     */
    private String id;
    private String liveId;
    private String title;
    private String startTime;
    private String stopTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
