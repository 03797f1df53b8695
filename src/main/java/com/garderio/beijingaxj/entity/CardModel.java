/*
 * Bean for one card as it arrives in the lists. Every field is a string except the tag list, whose
 * nested BqListBean holds one tag's text. CardInfoModel extends this class, so a field added here
 * also appears on the detail object.
 */
package com.garderio.beijingaxj.entity;

import java.util.List;

/**
 * A study card (科目) in the card lists: kmid, kmmc (name), kmtp (cover), kmjs (intro HTML),
 * xxkyzzt (verification state, "N" = not verified) and bqList (tags).
 */
public class CardModel {
    private String kmid;
    private String kmmc;
    private String kmtp;
    private String kmjs;
    private String xxkyzzt;
    /**
     * bqList is null until set and is held as given, not copied, so code that loops over it needs
     * a null check.
     */
    private List<BqListBean> bqList;

    public String getKmid() {
        return kmid;
    }

    public void setKmid(String kmid) {
        this.kmid = kmid;
    }

    public String getKmmc() {
        return kmmc;
    }

    public void setKmmc(String kmmc) {
        this.kmmc = kmmc;
    }

    public String getKmtp() {
        return kmtp;
    }

    public void setKmtp(String kmtp) {
        this.kmtp = kmtp;
    }

    public String getKmjs() {
        return kmjs;
    }

    public void setKmjs(String kmjs) {
        this.kmjs = kmjs;
    }

    public String getXxkyzzt() {
        return xxkyzzt;
    }

    public void setXxkyzzt(String xxkyzzt) {
        this.xxkyzzt = xxkyzzt;
    }

    public List<BqListBean> getBqList() {
        return bqList;
    }

    public void setBqList(List<BqListBean> bqList) {
        this.bqList = bqList;
    }

    /**
     * A tag of the card; bqzd is the text shown.
     */
    public static class BqListBean {
        private String bqzd;

        public String getBqzd() {
            return bqzd;
        }

        public void setBqzd(String bqzd) {
            this.bqzd = bqzd;
        }
    }
}
