/*
 * A Gson target whose data is a bare string rather than an object.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

/**
 * 领取红包：data 为提示文字
 */
public class RedPackageGetBean extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
