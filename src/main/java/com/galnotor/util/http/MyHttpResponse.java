/*
 * Callback base for request results: the success overloads are no-ops by default, while every
 * subclass must handle failure.
 */
package com.galnotor.util.http;

public abstract class MyHttpResponse {

	/**
	 * 成功。
	 */
	protected void onResponseSuccess(Object response){}
	
	protected void onResponseSuccess(byte[] response){}
	
	protected void onResponseSuccess(String response){}

	/**
	 * 失败。
	 */
	protected abstract void onResponseFailed(int errCode, String strError);

}
