package com.garderio.beijingaxj.http;

public abstract class ResultListener {
	
	public abstract void onSuccess(String response, String json);
	public abstract void onFailure(String msg);
	public void onFinsh(){
		
	}
	
}
