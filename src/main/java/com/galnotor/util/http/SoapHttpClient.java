/*
 * Runs a web-service call as a MyTask and reports the parsed outcome to one MyHttpResponse. The
 * get and post methods only record the method name, parameters and target class in fields and call
 * start(). Both are sent through WebServiceUtil.doGet in doWork, which leaves the parsed object in
 * mObjectResult for completeWork to choose success or failure. Because these fields are shared,
 * doWork must run before completeWork for each request.
 */
package com.galnotor.util.http;

import com.galnotor.common.MyTask;
import com.galnotor.util.ParserUtils;
import com.galnotor.util.Util;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * webService客户端
 * */
public class SoapHttpClient extends MyTask implements IHttpClient {

    private static final String TAG = "SoapHttpClient";

    /**
     * webService用到的方法名
     */
    private String mMethod;

    /**
     * 响应
     */
    private MyHttpResponse mResponse;

    /**
     * 参数
     */
    private HashMap<String, String> mParams;

    private Class<?> mClazzResponse;

    /**
     * 执行的结果
     */
    private Object mObjectResult;

    /**
     * 构造方法
     *
     * @param response 响应监听结果
     */
    public SoapHttpClient(MyHttpResponse response) {
        mResponse = response;
    }

    /**
     * 访问一个get请求
     *
     * @param url 链接地址
     */
    @Override
    public void get(String url) {
        this.mMethod = url;
        start();
    }

    /**
     * 访问一个带参数的get请求
     *
     * @param url           链接地址
     * @param clazzResponse 转换的类型(JSON->class)
     * @param params        访问参数
     */
    @Override
    public void get(String url, Class<?> clazzResponse,
                    HashMap<String, String> params) {
        this.mMethod = url;
        this.mParams = params;
        this.mClazzResponse = clazzResponse;
        start();
    }

    /**
     * 访问一个带参数的post请求
     *
     * @param url           链接地址
     * @param clazzResponse 转换的类型(JSON->class)
     * @param params        访问参数
     */
    @Override
    public void post(String url, Class<?> clazzResponse,
                     HashMap<String, String> params) {
        this.mMethod = url;
        this.mParams = params;
        this.mClazzResponse = clazzResponse;
        start();
    }

    @Override
    protected void doWork() {
        // Cleared first so a result from an earlier run is never reported for this one.
        mObjectResult = null;
        try {
            SoapObject so = WebServiceUtil.doGet(mMethod, mParams);
            if (so != null && mResponse != null) {
                // Only the first property of the response body is read; its text is parsed as JSON
                // into mClazzResponse, and an empty text leaves the result null.
                Object property = so.getProperty(0);
                String result = property.toString();
                if (!Util.isStringEmpty(result)) {
                    mObjectResult = ParserUtils.parseJson(result, mClazzResponse);
                }
            }
        } catch (Exception e) {
            // Any failure, including parsing, is only printed here; the null result then becomes a
            // failure callback in completeWork.
            e.printStackTrace();
        }
    }

    /**
     * 完成工作的执行，并返回响应结果
     */
    @Override
    protected void completeWork() {
        if (mResponse != null) {
            if (mObjectResult == null) {
                mResponse.onResponseFailed(-1, "get response error");
            } else {
                // mObjectResult is declared Object, so this always binds to the Object overload,
                // never the byte[] or String one.
                mResponse.onResponseSuccess(mObjectResult);
            }
        }
    }

    /**
     * 取消正在执行的工作
     */
    @Override
    protected void cancelWork() {
    }

}
