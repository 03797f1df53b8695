/*
 * Mutable record of six String fields with plain getters and setters. The flags isUpdate and
 * isForceUpdate are Strings rather than booleans, so any check on them is a text comparison that
 * must also handle null.
 */
package com.garderio.beijingaxj.entity;

public class UpdateInfo {
    /**
     * 是否需要更新
     */
    private String isUpdate;
    /**
     * 是否强制更新
     */
    private String isForceUpdate;
    /**
     * 更新地址
     */
    private String updateUrl;
    /**
     * AppKey
     */
    private String appKey;
    /**
     * 描述
     */
    private String updateDescription;
    /**
     * 版本号
     */
    private String updateCode;

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    /**
     * Stores the value as given, without checking that it is a well-formed URL.
     */
    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    /**
     * This is returned as a String, so comparing codes as text puts "10" before "9"; parse it
     * first for a numeric comparison.
     */
    public String getUpdateCode() {
        return updateCode;
    }

    public void setUpdateCode(String updateCode) {
        this.updateCode = updateCode;
    }
}
