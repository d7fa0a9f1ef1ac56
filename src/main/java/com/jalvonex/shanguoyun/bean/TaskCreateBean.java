/*
 * A Gson target; task_uuid matches its JSON key by name, so renaming the field breaks parsing.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

/**
 * 创建任务：data.task_uuid 为新任务的 uuid
 */
public class TaskCreateBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String task_uuid;

        public String getTask_uuid() {
            return task_uuid;
        }
    }
}
