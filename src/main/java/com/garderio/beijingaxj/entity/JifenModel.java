/*
 * Holds one entry with String id, lrsj and sourceName and an int integralNum, each behind a plain
 * getter and setter.
 */
package com.garderio.beijingaxj.entity;

public class JifenModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String lrsj;
    private String sourceName;
    /**
     * An int, so it reads 0 when unset and accepts negative values. A total built by adding many
     * of these wraps around once it passes 2147483647.
     */
    private int integralNum;
    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

}
