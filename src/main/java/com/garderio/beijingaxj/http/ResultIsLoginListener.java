/*
 * Two-way callback: success carries no data, and failure carries only a message string.
 */
package com.garderio.beijingaxj.http;

public interface ResultIsLoginListener {

	public void onSuccess();
	public void onFailure(String msg);

}
