/*
 * Serializable holder for one server reply. It keeps two code/message pairs, Rtn and Biz, plus the
 * payload as a json string. Its plain getters and setters do no checks, so every field stays null
 * until it is set.
 */
package com.garderio.beijingaxj.http;

import java.io.Serializable;

public class ServerData implements Serializable {
	
	private String BizCode;
	private String BizMsg;
	private String RtnCode;
	private String RtnMsg;
	/**
	 * The payload stays an unparsed String; nothing in this class reads or checks it.
	 */
	private String json;
	public String getRtnMsg() {
		return RtnMsg;
	}
	public void setRtnMsg(String rtnMsg) {
		RtnMsg = rtnMsg;
	}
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
	public String getRtnCode() {
		return RtnCode;
	}
	public void setRtnCode(String rtnCode) {
		RtnCode = rtnCode;
	}
	public String getJson() {
		return json;
	}
	public void setJson(String json) {
		this.json = json;
	}
	

}
