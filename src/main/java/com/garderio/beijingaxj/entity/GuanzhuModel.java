/*
 * Holds four String values, mc, tx, sfgzfs and fsid, with a plain getter and setter each; unset
 * values read as null. The fields are package-private, so classes in this package can also read or
 * write them directly.
 */
package com.garderio.beijingaxj.entity;

public class GuanzhuModel {
    String mc;
    String tx;
    String sfgzfs;
    String fsid;

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getFsid() {
        return fsid;
    }

    public void setFsid(String fsid) {
        this.fsid = fsid;
    }

    public String getSfgzfs() {
        return sfgzfs;
    }

    public void setSfgzfs(String sfgzfs) {
        this.sfgzfs = sfgzfs;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }
}
