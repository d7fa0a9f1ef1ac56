/*
 * Builds the parameter maps that requests start from: the common ones from SignUtils.baseParams,
 * optionally plus the device id under idfa.
 */
package app.api.task;

import app.util.PhoneUtils;
import app.util.SignUtils;

import java.util.HashMap;

/**
 * 公共请求参数，每次返回一个新的可修改的 map
 */
public class RequestParams {
    private static final RequestParams instance = new RequestParams();

    public static RequestParams getInstance() {
        return instance;
    }

    /**
     * v、os 等公共参数（token 不在其中，需要的接口自己添加）
     */
    public HashMap<String, String> buildCommonParams() {
        return SignUtils.baseParams();
    }

    /**
     * 设备标识 idfa，withCommon 为 true 时同时带上公共参数
     */
    public HashMap<String, String> buildIdfaParams(boolean withCommon) {
        HashMap<String, String> params = withCommon ? buildCommonParams() : new HashMap<String, String>();
        // Put after the common params, so it overrides any idfa they already hold.
        params.put("idfa", PhoneUtils.getUniqueId());
        return params;
    }
}
