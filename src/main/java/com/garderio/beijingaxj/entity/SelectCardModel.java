/*
 * Holds four String values that are supplied together through the only constructor and can later
 * be changed one by one through the setters.
 */
package com.garderio.beijingaxj.entity;

public class SelectCardModel {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without the accessors.
     */
    String name;
    String wcks;
    String wcxf;
    String kcbqid;

    /**
     * This is the only constructor, and it takes all four values in this order; because all four
     * are Strings, swapped arguments still compile.
     */
    public SelectCardModel(String name, String wcks, String wcxf, String kcbqid) {
        this.name = name;
        this.wcks = wcks;
        this.wcxf = wcxf;
        this.kcbqid = kcbqid;
    }

    public String getKcbqid() {
        return kcbqid;
    }

    public void setKcbqid(String kcbqid) {
        this.kcbqid = kcbqid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWcks() {
        return wcks;
    }

    public void setWcks(String wcks) {
        this.wcks = wcks;
    }

    public String getWcxf() {
        return wcxf;
    }

    public void setWcxf(String wcxf) {
        this.wcxf = wcxf;
    }
}
