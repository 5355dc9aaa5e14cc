/*
 * Mutable holder for one web-service method name, read and written through its getter and setter.
 */
package com.galnotor.util.http;

public class SoapMethod {

	private static final String TAG = "SoapMethod";
	
	private String mSoapMethod;

	/**
	 * 获得soap的方法名
	 * */
	public String getSoapMethod() {
		return mSoapMethod;
	}

	public void setSoapMethod(String soapMethodName) {
		this.mSoapMethod = soapMethodName;
	}

}
