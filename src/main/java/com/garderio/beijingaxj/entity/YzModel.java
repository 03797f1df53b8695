/*
 * Holds one reply made of three status strings and two lists of nested record beans, all
 * serializable and reached through plain getters and setters. The outer object only stores
 * references: neither list is created here, so both stay null until set, and the getters hand back
 * the stored list itself, so a caller's changes through it show up in this model. The two nested
 * bean types share only the kcbqid field name, the sole value a caller could use to match a
 * KcListBean with a GzListBean.
 */
package com.garderio.beijingaxj.entity;

import java.io.Serializable;
import java.util.List;

public class YzModel implements Serializable {

    /**
     * BizMsg, BizCode and RtnCode are kept as Strings with no parsing, so any status check is a
     * string comparison done by the caller, and an absent value is null rather than a default.
     */
    private String BizMsg;
    private String BizCode;
    private String RtnCode;
    /**
     * Declared as the List interface, which is not itself Serializable; serializing a YzModel
     * succeeds only if the list assigned here is a serializable implementation such as ArrayList
     * and its elements are serializable, which both nested bean types are.
     */
    private List<KcListBean> kcList;
    private List<GzListBean> gzList;

    public String getBizMsg() {
        return BizMsg;
    }

    public void setBizMsg(String BizMsg) {
        this.BizMsg = BizMsg;
    }

    public String getBizCode() {
        return BizCode;
    }

    public void setBizCode(String BizCode) {
        this.BizCode = BizCode;
    }

    public String getRtnCode() {
        return RtnCode;
    }

    public void setRtnCode(String RtnCode) {
        this.RtnCode = RtnCode;
    }

    /**
     * Returns the stored reference, which is null when setKcList was never called.
     */
    public List<KcListBean> getKcList() {
        return kcList;
    }

    public void setKcList(List<KcListBean> kcList) {
        this.kcList = kcList;
    }

    public List<GzListBean> getGzList() {
        return gzList;
    }

    public void setGzList(List<GzListBean> gzList) {
        this.gzList = gzList;
    }

    /**
     * A static nested class, so an instance keeps no reference to an enclosing YzModel and can be
     * serialized or passed around on its own.
     */
    public static class KcListBean implements Serializable {

        private String sfsc;
        private String kcbqid;
        private String fmt;
        private String lrsj;
        private String kcxs;
        private String id;
        private String kcbqmc;
        private String kmid;
        private String kmmc;
        private String sffbmc;
        private String kcdlid;
        private String sffb;
        private String kcjs;
        private String kcdlmc;
        private String kcxf;
        private String kcmc;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * The only non-String field of the bean: it starts false and changes only through
         * setSelect, independently of every other field.
         */
        private boolean select;

        public String getKmid() {
            return kmid;
        }

        public void setKmid(String kmid) {
            this.kmid = kmid;
        }

        public String getSffb() {
            return sffb;
        }

        public void setSffb(String sffb) {
            this.sffb = sffb;
        }

        public String getFmt() {
            return fmt;
        }

        public void setFmt(String fmt) {
            this.fmt = fmt;
        }

        public String getLrsj() {
            return lrsj;
        }

        public void setLrsj(String lrsj) {
            this.lrsj = lrsj;
        }

        public String getSffbmc() {
            return sffbmc;
        }

        public void setSffbmc(String sffbmc) {
            this.sffbmc = sffbmc;
        }

        public String getKcbqmc() {
            return kcbqmc;
        }

        public void setKcbqmc(String kcbqmc) {
            this.kcbqmc = kcbqmc;
        }

        public String getKcdlmc() {
            return kcdlmc;
        }

        public void setKcdlmc(String kcdlmc) {
            this.kcdlmc = kcdlmc;
        }

        public String getKcxs() {
            return kcxs;
        }

        public void setKcxs(String kcxs) {
            this.kcxs = kcxs;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKcbqid() {
            return kcbqid;
        }

        public void setKcbqid(String kcbqid) {
            this.kcbqid = kcbqid;
        }

        public String getKcjs() {
            return kcjs;
        }

        public void setKcjs(String kcjs) {
            this.kcjs = kcjs;
        }

        public String getSfsc() {
            return sfsc;
        }

        public void setSfsc(String sfsc) {
            this.sfsc = sfsc;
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

        public String getKcxf() {
            return kcxf;
        }

        public void setKcxf(String kcxf) {
            this.kcxf = kcxf;
        }

        public String getKcmc() {
            return kcmc;
        }

        public void setKcmc(String kcmc) {
            this.kcmc = kcmc;
        }

    }

    /**
     * Four String fields with no logic; kcbqid is the one field name it shares with KcListBean.
     */
    public static class GzListBean implements Serializable {

        private String wcxs;
        private String kcbqid;
        private String wcxf;
        private String bqlb;

        public String getKcbqid() {
            return kcbqid;
        }

        public void setKcbqid(String kcbqid) {
            this.kcbqid = kcbqid;
        }

        public String getWcxs() {
            return wcxs;
        }

        public void setWcxs(String wcxs) {
            this.wcxs = wcxs;
        }

        public String getBqlb() {
            return bqlb;
        }

        public void setBqlb(String bqlb) {
            this.bqlb = bqlb;
        }

        public String getWcxf() {
            return wcxf;
        }

        public void setWcxf(String wcxf) {
            this.wcxf = wcxf;
        }
    }
}
