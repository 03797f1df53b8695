package com.garderio.beijingaxj.entity;

/**
 * The VersionService.versionUpdate reply ("rows") as CretinAutoUpdateUtils reads it: the same reply
 * as UpdateInfo, which BaseFragment/BaseActivity.checkNewVersion read.
 */
public class VersionInfo extends UpdateInfo {
}
