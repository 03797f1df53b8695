/*
 * Subclasses must handle success and failure; onFinsh is an optional hook that does nothing unless
 * overridden.
 */
package com.garderio.beijingaxj.http;

public abstract class ResultListener {
	
	public abstract void onSuccess(String response, String msg);
	public abstract void onFailure(String msg);
	public void onFinsh(){
		
	}
	
}
