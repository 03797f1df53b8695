/*
 * Mutable record of eight String fields plus a list of LearnItemInfo entries, each exposed through
 * a plain getter and setter. Every String and the list itself start as null, so an object that has
 * not been filled returns null from every getter.
 */
package com.garderio.beijingaxj.entity;

import java.util.List;

public class LearingInfo {
    private String id;
    private String rwjssj;
    private String rwkssj;
    private String rwlx;
    private String rwmc;
    private String rwwcd;
    private String fbr;
    private String sfcs;
    /**
     * The field is package-private rather than private, so classes in the same package can read or
     * replace the list directly, bypassing setItem.
     */
    List<LearnItemInfo> item;

    public List<LearnItemInfo> getItem() {
        return item;
    }

    /**
     * Stores the list reference itself, so edits to the caller's list are visible through getItem.
     */
    public void setItem(List<LearnItemInfo> item) {
        this.item = item;
    }

    public String getFbr() {
        return fbr;
    }

    public void setFbr(String fbr) {
        this.fbr = fbr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRwjssj() {
        return rwjssj;
    }

    public void setRwjssj(String rwjssj) {
        this.rwjssj = rwjssj;
    }

    public String getRwkssj() {
        return rwkssj;
    }

    public void setRwkssj(String rwkssj) {
        this.rwkssj = rwkssj;
    }

    public String getRwlx() {
        return rwlx;
    }

    public void setRwlx(String rwlx) {
        this.rwlx = rwlx;
    }

    public String getRwmc() {
        return rwmc;
    }

    public void setRwmc(String rwmc) {
        this.rwmc = rwmc;
    }

    public String getRwwcd() {
        return rwwcd;
    }

    /**
     * rwwcd is held as a String, so any numeric use of it needs a null check and parsing by the
     * caller.
     */
    public void setRwwcd(String rwwcd) {
        this.rwwcd = rwwcd;
    }

    public String getSfcs() {
        return sfcs;
    }

    public void setSfcs(String sfcs) {
        this.sfcs = sfcs;
    }
}
