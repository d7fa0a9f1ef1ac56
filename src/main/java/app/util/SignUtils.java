/*
 * Builds request parameter maps holding the app version, "android" as OS, and empty nonce and
 * timestamp, optionally adds a sign value, and joins a map into a query fragment. The maps are
 * HashMaps, so the joined order follows hashing, not insertion order.
 */
package app.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SignUtils {

  public static HashMap<String,String>  baseParams(){
    HashMap<String,String> params = new HashMap<>();
    params.put("v", ""+DeviceUtils.getAppVersion(UiUtils.getAppContext()));
    params.put("os", "android");
    params.put("nonce", "");
    params.put("timestamp", "");
    return  params;
  }

  public static Map<String,String> signParams(String sign){
    Map<String,String> params = baseParams();
    params.put("sign", sign);
    return  params;
  }

  public static String joinParams(Map<String, String> params) {
    if(params == null){
      return "";
    }else {
      StringBuffer urlParamBuf = new StringBuffer();
      urlParamBuf.append("&");
      Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, String> entry = iterator.next();
        try {
          urlParamBuf.append(entry.getKey());
          urlParamBuf.append("=");
          urlParamBuf.append(entry.getValue());
          urlParamBuf.append("&");
        } catch (RuntimeException e) {
          e.printStackTrace();
        }
      }
      String urlParam = urlParamBuf.toString();
      // Keeps the leading & and drops the last one: {a=1, b=2} gives "&a=1&b=2" in map order. An
      // empty map gives "", and a null value appears as the text null.
      urlParam = urlParam.substring(0, urlParam.length() - 1);
      return urlParam;
    }
  }
}
