package app.api.task;

import java.util.HashMap;

public class UrlUtils {

    /**
     * GET 地址：与 SignUtils.buildSignedUrl 相同
     */
    public static String createSignUrl(String url, HashMap<String, String> params) {
        return SignUtils.buildSignedUrl(url, params);
    }
}
