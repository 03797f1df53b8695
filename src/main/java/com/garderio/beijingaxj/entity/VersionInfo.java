package com.garderio.beijingaxj.entity;

/**
 * The VersionService.versionUpdate reply ("rows") as CretinAutoUpdateUtils reads it; the same
 * fields as UpdateInfo, which BaseFragment/BaseActivity.checkNewVersion read.
 */
public class VersionInfo {
    /**
     * 是否需要更新（"N" 不需要）
     */
    private String isUpdate;
    /**
     * 是否强制更新（"Y" 强制）
     */
    private String isForceUpdate;
    /**
     * 更新地址
     */
    private String updateUrl;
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

    public String getUpdateCode() {
        return updateCode;
    }

    public void setUpdateCode(String updateCode) {
        this.updateCode = updateCode;
    }
}
