/*
 * Holds two strings, qiniu_host and uptoken, on a BaseResponse subclass; the getters return them
 * as stored, and null when unset.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

@SuppressWarnings("all")
public class QiniuTokenBean extends BaseResponse {

    private String qiniu_host;
    private String uptoken;

    public String getQiniu_host() {
        return qiniu_host;
    }

    public String getUptoken() {
        return uptoken;
    }

    public void setQiniu_host(String qiniu_host) {
        this.qiniu_host = qiniu_host;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }
}
