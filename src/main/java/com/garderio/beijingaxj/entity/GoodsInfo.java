/*
 * Holds one order-like record as plain mutable state: order type, pay way, glid, a total, three
 * response fields, a PayInfoBean and a list of GoodsInfoBean entries. Every method is either a
 * getter that returns the field as last stored or a setter that overwrites it, with no checks or
 * derived values. Fields that are never set keep Java defaults: null for objects and lists, and
 * 0.0 for doubles. Both nested classes are static, so each can be created and filled on its own
 * and then attached through setPayInfo or setGoodsInfo.
 */
package com.garderio.beijingaxj.entity;

import java.util.List;

public class GoodsInfo {

    private String orderType;
    private PayInfoBean payInfo;
    /**
     * RtnCode, BizCode and BizMsg start with a capital letter, so their setters assign without
     * this. because the parameter differs only in case. Renaming the parameter to match the field
     * would turn the assignment into a self-assignment that leaves the field null.
     */
    private String RtnCode;
    private String BizCode;
    private String BizMsg;
    private String glid;
    /**
     * A total that was never set reads back as 0.0, the same as an explicit zero, so this field
     * alone cannot tell the two apart.
     */
    private double totalAmount;
    private String payWay;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference.
     * Adding or removing entries through either reference changes what this object reports, and
     * null is stored as given.
     */
    private List<GoodsInfoBean> goodsInfo;

    public String getBizMsg() {
        return BizMsg;
    }

    public void setBizMsg(String bizMsg) {
        BizMsg = bizMsg;
    }

    public String getBizCode() {
        return BizCode;
    }

    public void setBizCode(String bizCode) {
        BizCode = bizCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public String getRtnCode() {
        return RtnCode;
    }

    public void setRtnCode(String rtnCode) {
        RtnCode = rtnCode;
    }

    public String getGlid() {
        return glid;
    }

    public void setGlid(String glid) {
        this.glid = glid;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Two separate amounts with no relation kept between them or to totalAmount; setting one never
     * updates another.
     */
    public static class PayInfoBean {

        private double allGoodsAmount;
        private double originalAllGoodsAmount;

        public double getOriginalAllGoodsAmount() {
            return originalAllGoodsAmount;
        }

        public void setOriginalAllGoodsAmount(double originalAllGoodsAmount) {
            this.originalAllGoodsAmount = originalAllGoodsAmount;
        }

        public double getAllGoodsAmount() {
            return allGoodsAmount;
        }

        public void setAllGoodsAmount(double allGoodsAmount) {
            this.allGoodsAmount = allGoodsAmount;
        }
    }

    /**
     * One goods entry: the price and discount values are doubles, while number, the time fields
     * and isOffShelves are Strings that callers must parse or compare as text.
     */
    public static class GoodsInfoBean {

        private String goodsStatus;
        private String goodsName;
        private String goodsType;
        private String goodsThumbnail;
        private double goodsPrice;
        private String inputUserCode;
        private String goodsId;
        private double goodsDiscountAmount;
        private String goodsRelationId;
        private String userCode;
        private String inputTime;
        private String number;
        private String shelvesTime;
        /**
         * A String rather than a boolean, so a test of it must compare text with equals and handle
         * a null value separately.
         */
        private String isOffShelves;

        public String getIsOffShelves() {
            return isOffShelves;
        }

        public void setIsOffShelves(String isOffShelves) {
            this.isOffShelves = isOffShelves;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * Reads goodsDiscountPrice, which is declared further down; Java lets methods use a field
         * wherever it is declared in the class.
         */
        public double getGoodsDiscountPrice() {
            return goodsDiscountPrice;
        }

        public void setGoodsDiscountPrice(double goodsDiscountPrice) {
            this.goodsDiscountPrice = goodsDiscountPrice;
        }

        /**
         * Separate from goodsDiscountAmount; nothing here derives one from the other or from
         * goodsPrice, so each must be set explicitly.
         */
        private double goodsDiscountPrice;

        public String getGoodsRelationId() {
            return goodsRelationId;
        }

        public void setGoodsRelationId(String goodsRelationId) {
            this.goodsRelationId = goodsRelationId;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getInputTime() {
            return inputTime;
        }

        public void setInputTime(String inputTime) {
            this.inputTime = inputTime;
        }

        public double getGoodsDiscountAmount() {
            return goodsDiscountAmount;
        }

        public void setGoodsDiscountAmount(double goodsDiscountAmount) {
            this.goodsDiscountAmount = goodsDiscountAmount;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getGoodsThumbnail() {
            return goodsThumbnail;
        }

        public void setGoodsThumbnail(String goodsThumbnail) {
            this.goodsThumbnail = goodsThumbnail;
        }

        public String getShelvesTime() {
            return shelvesTime;
        }

        public void setShelvesTime(String shelvesTime) {
            this.shelvesTime = shelvesTime;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(String goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getInputUserCode() {
            return inputUserCode;
        }

        public void setInputUserCode(String inputUserCode) {
            this.inputUserCode = inputUserCode;
        }
    }
}
