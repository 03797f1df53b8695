/*
 * A plain id and name pair with getters and setters only; both values are kept as the reply's
 * strings.
 */
package com.garderio.beijingaxj.entity;

/**
 * An organisation / department (机构): id and mc (name).
 */
public class JiGouModel {
    private String id;
    private String mc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }
}
