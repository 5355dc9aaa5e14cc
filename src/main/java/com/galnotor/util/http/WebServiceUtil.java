/*
 * Builds and sends a SOAP 1.1 request through ksoap2 and returns the decoded response body. The
 * method name selects both the request element and the SOAPAction, and every call goes to the
 * service address fixed when the class loads.
 */
package com.galnotor.util.http;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * webService访问工具
 */
public class WebServiceUtil {

    private static final String TAG = "WebServiceUtil";

    /**
     * webservice的名称空间
     */
    public static final String WEBSERVICE_NAME_SPACE = "http://tempuri.org/";

    /**
     * webService的地址
     */
    public static final String WEBSERVICE_URL = System.getProperty("webservice.url", "http://203.0.113.10:8090/WebService.asmx");

    /**
     * 利用wenService访问get请求
     *
     * @param methodName webService的方法名
     * @param params     访问的参数
     * @return 访问人的结果
     * @throws Exception
     */
    public synchronized static SoapObject doGet(String methodName,
                                                HashMap<String, String> params) throws Exception {


        // 第一步：设置变量，创建SoapObject（方法名，命名空间）

        SoapObject request = new SoapObject(WEBSERVICE_NAME_SPACE, methodName);

        // 第二步：创建一个soap信息
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);


        // 组织参数
        Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
        // Each map entry becomes a request property through addPropertyIfValue, which skips null
        // values; the order follows the HashMap's iteration order, not insertion order.
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            request.addPropertyIfValue(key, val);
        }
        // 第三步：设置envelope的bodyou对象
        envelope.dotNet = true;
        envelope.bodyOut = request;
        envelope.setOutputSoapObject(request);

        // 第四步：配置二进制传输支持

        new MarshalBase64().register(envelope); // serialization

        // 第五步：创建HttpTransportSE对象，传递WebService服务器地址
        HttpTransportSE transport = new HttpTransportSE(WEBSERVICE_URL);

        // 第六步：调用WebService(使用SOAP协议)
        transport.debug = true;

        // The SOAPAction is the namespace with the method name appended; because the method is
        // synchronized, concurrent callers wait for each other's calls to finish.
        transport.call(WEBSERVICE_NAME_SPACE + methodName, envelope);

        // The cast assumes the reply body is a SoapObject; any exception from the call or the cast
        // propagates to the caller.
        return (SoapObject) envelope.bodyIn;
    }
}
