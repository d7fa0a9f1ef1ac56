/*
 * Builds sorted parameter strings and an MD5-based sign over them. buildQueryString has two forms:
 * a URL form "&k1=v1&k2=v2" with URL-encoded values, and a signing form that joins keys and raw
 * values with no separators. computeSign hashes the signing form between two copies of signSecret
 * and uppercases the result, and putSign stores it under "sign". signedUrl and signMap call
 * putSign before building output so the sign travels with the parameters, while generateSign is a
 * separate MD5 over the secret, mobile and channel code.
 */
package app.api.task;

import android.text.TextUtils;

import app.crypto.core.DigestUtil;
import app.util.JsonUtils2;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {

    /**
     * 删除Map中值为空的元素
     */
    public static void removeEmptyValues(Map<String, String> params) {
        // Removes entries whose value is null or empty through the iterator, which avoids a
        // ConcurrentModificationException from removing while looping; the caller's map is changed
        // in place.
        if (params == null) {
            return;
        }
        try {
            for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                if (StringUtils.isEmpty(entry.getValue())) {
                    it.remove();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static String buildQueryString(JSONObject json, boolean isFirst, boolean isCode, final boolean isUrl) {
        StringBuffer queryStrings = new StringBuffer();
        if (isFirst) {//是否是第一次,是的话就加上 &
            if (isUrl) {
                queryStrings.append("&");
            }
        }
        Iterator<String> it = json.keys();
        List<String> keyList = new ArrayList<>();
        while (it.hasNext()) {
            keyList.add(it.next());
        }
        // Keys are sorted so the same parameters always give the same string and sign; for
        // {"b":"2","a":"x y"} the URL form is "&a=x+y&b=2" and the signing form is "ax yb2".
        Collections.sort(keyList);
        //遍历排序后的字典
        try {
            for (int i = 0; i < keyList.size(); i++) {
                // 跳过同时包含"["和"]"的键
                if (!TextUtils.isEmpty(keyList.get(i)) && keyList.get(i).contains("[") && keyList.get(i).contains("]")) {
                    continue;
                }
                queryStrings.append(keyList.get(i));
                if (isUrl) {
                    queryStrings.append("=");
                }
                if (isCode) {
                    try {
                        String encode = json.get(keyList.get(i)).toString();
                        if (!TextUtils.isEmpty(encode)) {
                            // Only non-empty values are encoded; if encoding throws, the raw value
                            // is appended instead.
                            encode = URLEncoder.encode(encode);
                        }
                        queryStrings.append(encode);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        queryStrings.append(json.get(keyList.get(i)));
                    }
                } else {
                    queryStrings.append(json.get(keyList.get(i)));
                }
                if (isUrl) {
                    queryStrings.append("&");
                }
            }
            String strQuery = queryStrings.toString();
            if (isUrl) {//去掉后面的&
                // Drops the final &; with an empty object and isFirst set, the lone leading & is
                // removed, leaving an empty string.
                strQuery = strQuery.substring(0, strQuery.length() - 1);
            }
            return strQuery;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 生成验签
     *
     * @return 结果不为null, 空字符串是异常情况
     */
    public static String generateSign(String keySecret, String mobile, String channelCode) {
        String sign = "";
        // Any null or empty input returns the empty string without hashing.
        if (StringUtils.isEmpty(keySecret) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(channelCode)) {
            return sign;
        }
        String originText = keySecret + mobile + channelCode + keySecret;
        sign = DigestUtil.md5Hex(originText);
        if (StringUtils.isEmpty(sign)) {
            return "";
        } else {
            return sign;
        }
    }

    public static String buildSignedUrl(String url, HashMap<String, String> map) {
        // The caller's map loses its empty values before the query is built; no sign entry is
        // added on this path.
        removeEmptyValues(map);
        return (url + buildQueryString(JsonUtils2.toJsonObject(map), true, true, true));
    }

    private static String signedUrl(String url, HashMap<String, String> map) {
        return signedUrl(url, JsonUtils2.toJsonObject(map));
    }

    private static String signedUrl(String url, JSONObject json) {
        // putSign runs first, so the sign is computed over the parameters without "sign" and is
        // then sorted into the URL along with them.
        putSign(json);
        return url + buildQueryString(json, true, true, true);
    }

    private static void signMap(HashMap<String, String> map) {
        JSONObject json = JsonUtils2.toJsonObject(map);
        putSign(json);
        HashMap<String, String> signedMap = JsonUtils2.toMap(json);
        // The caller's map object is emptied and refilled, so it ends up holding the original
        // parameters plus "sign".
        map.clear();
        map.putAll(signedMap);
    }

    /**
     * 计算签名并以"sign"写入json
     */
    private static void putSign(JSONObject json) {
        String sign = computeSign(json);
        try {
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static Map<String, String> getSignedParams() {
        return getSignedParams(new HashMap<>());
    }

    public static Map<String, String> getSignedParams(HashMap<String, String> map) {
        HashMap<String, String> baseParams = new HashMap<>();
        // The later putAll wins, so a key present in both the caller's map and baseParams takes
        // the base value; a null map contributes nothing.
        baseParams.putAll(map == null ? new HashMap<>() : map);
        baseParams.putAll(app.util.SignUtils.baseParams());
        return app.util.SignUtils.signParams(computeSign(JsonUtils2.toJsonObject(baseParams)));
    }

    /**
     * 签名私钥
     */
    private static String signSecret = "YOUR_SIGN_SECRET";

    /**
     * @param originText 原字符串
     * @return 返回MD5验签后的字符串
     */
    private static String md5Upper(String originText) {
        // The secret wraps the text on both sides, so text "a1b2" is hashed as secret + "a1b2" +
        // secret.
        String signed = DigestUtil.md5Hex(signSecret + originText + signSecret);
        try {
            signed = signed.toUpperCase();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return signed;
    }

    /**
     * 根据json对象，计算出格式化后的字符串，并进行组合签名
     *
     * @param json 要处理的数据
     * @return 返回处理后的字符串
     */
    private static String computeSign(JSONObject json) {
        // Uses the signing form, with no leading &, no = or & separators and no URL encoding, so
        // {"a":"1","b":"2"} signs "a1b2".
        return md5Upper(buildQueryString(json, false, false, false));
    }
}
