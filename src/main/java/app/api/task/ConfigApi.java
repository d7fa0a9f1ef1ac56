/*
 * Requests two configuration resources from the backend and passes results to a ResultListener.
 * The province/city list is fetched by GET with the common parameters signed into the query
 * string, while the upload-token request is a POST that passes its parameters beside the URL. Each
 * callback runs super.onSuccess, continues only if checkResponse passes, then calls onData with
 * code 1 on success or handleEmpty otherwise. A successful token fetch is also kept on the
 * instance with its fetch time.
 */
package app.api.task;

import app.util.ApiUrls;

import com.jalvonex.shanguoyun.bean.CityBean;
import com.jalvonex.shanguoyun.bean.QiniuTokenBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;

public class ConfigApi {

    /**
     * Epoch milliseconds of the last successful token fetch; it stays 0, and qiniuToken stays
     * null, until one succeeds.
     */
    private long lastRefreshTime = 0;
    private QiniuTokenBean qiniuToken = null;

    /**
     * 省市对应
     */
    public void getProvinceAndCities(final ResultListener<List<CityBean.DataBean>> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        String url = SignUtils.buildSignedUrl(ApiUrls.BASE_URL_CURRENT + "/config/get_province_and_cities?", params);
        HttpClient.get("省市", url, new ResponseHandler<CityBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, CityBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    if (response.isSuc() && response.getData() != null) {
                        listener.onData(1, response.getData());
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, "", null, false, false);
    }

    /**
     * 获取七牛token
     */
    public void getQiniuToken(String pic_name, final ResultListener<QiniuTokenBean> listener) {
        HashMap<String, String> params = RequestParams.getInstance().buildCommonParams();
        params.put("key", pic_name);
        // The URL ends in "?" but params go as the separate POST argument, unsigned, unlike the
        // GET above.
        HttpClient.post("获取七牛token", ApiUrls.BASE_URL_CURRENT + "/config/get/qiniu_token?", new ResponseHandler<QiniuTokenBean>(listener) {
            @Override
            public void onSuccess(String urlString, String responseString, QiniuTokenBean response, Headers headers) {
                super.onSuccess(urlString, responseString, response, headers);
                if (checkResponse(response)) {
                    // Only isSuc is tested, so the whole response is cached and passed on without
                    // any data check.
                    if (response.isSuc()) {
                        lastRefreshTime = System.currentTimeMillis();
                        qiniuToken = response;
                        listener.onData(1, response);
                    } else {
                        handleEmpty(response);
                    }
                }
            }
        }, params, "", null, false, false);
    }
}
