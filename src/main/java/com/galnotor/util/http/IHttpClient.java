/*
 * Contract for starting a request, optionally with parameters and a class to parse the reply into.
 */
package com.galnotor.util.http;

import java.util.HashMap;

public interface IHttpClient {

	public void get(String url);

	public void get(String url, Class<?> clazzResponse,
					HashMap<String, String> params);

	public void post(String url, Class<?> clazzResponse,
					 HashMap<String, String> params);

}
