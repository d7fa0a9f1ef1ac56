/*
 * Gson fills these private fields by JSON key, so the field names must stay exactly as the server
 * sends them.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

/**
 * 操作类接口的通用返回：data.message 为提示语
 */
public class GeneralBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
