/*
 * Two-level record: the outer object holds id, mc and kcdlbh plus a list of AllkmBean entries, and
 * each AllkmBean holds its own fields. The list is stored and returned by reference, so a change
 * made through the setter's argument or the getter's result is seen by every holder of that list.
 * Nothing fills allkm by default, so it stays null until setAllkm is called.
 */
package com.garderio.beijingaxj.entity;

import java.util.List;

public class KemuModel {

    private String id;
    private String mc;
    private String kcdlbh;
    /**
     * This is null until set, so callers iterating over getAllkm() need a null check; an empty
     * list is kept as empty, not replaced.
     */
    private List<AllkmBean> allkm;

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

    public String getKcdlbh() {
        return kcdlbh;
    }

    public void setKcdlbh(String kcdlbh) {
        this.kcdlbh = kcdlbh;
    }

    public List<AllkmBean> getAllkm() {
        return allkm;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show up here.
     */
    public void setAllkm(List<AllkmBean> allkm) {
        this.allkm = allkm;
    }

    /**
     * As a static nested class, an entry can be created without an outer KemuModel instance.
     */
    public static class AllkmBean {

        private String kmid;
        /**
         * px is the only int in the entry and reads 0 when unset; nothing here sorts allkm by it.
         */
        private int px;
        private String bz;
        private String cjyh;
        private String lrsj;
        private String sfsc;
        private String sfsj;
        private String xgsj;
        private String kmmc;
        /**
         * kcdlid is stored independently of the outer kcdlbh, and this code never compares the
         * two.
         */
        private String kcdlid;

        public String getKmid() {
            return kmid;
        }

        public void setKmid(String kmid) {
            this.kmid = kmid;
        }

        public int getPx() {
            return px;
        }

        public void setPx(int px) {
            this.px = px;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getCjyh() {
            return cjyh;
        }

        public void setCjyh(String cjyh) {
            this.cjyh = cjyh;
        }

        public String getLrsj() {
            return lrsj;
        }

        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }

        public String getSfsc() {
            return sfsc;
        }

        public void setSfsc(String sfsc) {
            this.sfsc = sfsc;
        }

        public String getXgsj() {
            return xgsj;
        }

        public void setXgsj(String xgsj) {
            this.xgsj = xgsj;
        }

        public String getKmmc() {
            return kmmc;
        }

        public void setKmmc(String kmmc) {
            this.kmmc = kmmc;
        }

        public String getKcdlid() {
            return kcdlid;
        }

        public void setKcdlid(String kcdlid) {
            this.kcdlid = kcdlid;
        }

        public String getSfsj() {
            return sfsj;
        }

        /**
         * Like the other setters, this stores any String, including null, without checks.
         */
        public void setSfsj(String sfsj) {
            this.sfsj = sfsj;
        }
    }
}
