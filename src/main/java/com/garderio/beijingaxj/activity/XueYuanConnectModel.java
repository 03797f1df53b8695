/*
 * Plain bean for one comment, with a getter and a setter per field. Every field starts null, and
 * nothing is checked or converted; lrsj stays the string it was set to.
 */
package com.garderio.beijingaxj.activity;

/**
 * One student comment (学员交流) on a course: content, lrsj (entry time), userName and tx (avatar).
 */
public class XueYuanConnectModel {
    private String content;
    private String lrsj;
    private String userName;
    private String tx;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }
}
