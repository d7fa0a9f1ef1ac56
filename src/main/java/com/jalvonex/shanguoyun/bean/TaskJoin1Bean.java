/*
 * The parse type for enrollTask; TaskApi passes only the nested DataBean on to the listener, and
 * only when respCode is success.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

/**
 * 接单：data.message 为提示语，data.user_enroll_order_uuid 为新的接单订单
 */
public class TaskJoin1Bean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message;
        private String user_enroll_order_uuid;

        public String getMessage() {
            return message;
        }

        public String getUser_enroll_order_uuid() {
            return user_enroll_order_uuid;
        }
    }
}
