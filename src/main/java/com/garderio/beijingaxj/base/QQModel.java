/*
 * Bean holding the openid, which stays null until setOpenid is called.
 */
package com.garderio.beijingaxj.base;

/**
 * QQ sign-in result; only the openid is read.
 */
public class QQModel {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
