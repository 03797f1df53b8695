/*
 * Holds two Strings, msgBody and fromAddress, which are set together by the only constructor and
 * may later be replaced through the setters.
 */
package com.garderio.beijingaxj.entity;

public class SmsInfo {

    private String msgBody;
    private String fromAddress;

    /**
     * There is no no-argument constructor, so every instance starts with both values given, null
     * included.
     */
    public SmsInfo(String msgBody, String fromAddress) {
        this.msgBody = msgBody;
        this.fromAddress = fromAddress;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }
}
