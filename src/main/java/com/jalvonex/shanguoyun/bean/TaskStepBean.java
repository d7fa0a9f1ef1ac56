/*
 * Holds the parsed reply of the task step request: BaseResponse supplies the shared response
 * fields and data carries the list of steps, each step a plain holder of strings and ints filled
 * through its setters. getSteps never hands back null, so callers can loop over it without a check
 * even when the reply had no steps.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务步骤接口给出的bean
 */
public class TaskStepBean extends BaseResponse {


    /**
     * Payload of the reply; it stays null until setData is called, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<StepsBean> steps;


        /**
         * Returns a new empty list when steps was never set; that list is not stored back, so
         * anything added to it is lost and new steps must go through setSteps.
         */
        public List<StepsBean> getSteps() {
            return steps == null ? new ArrayList<>() : steps;
        }

        public void setSteps(List<StepsBean> steps) {
            this.steps = steps;
        }

        /**
         * One step of a task; every field is set only through its setter and read back unchanged
         * by its getter.
         */
        public static class StepsBean {

            private String created_time;//(string): 创建时间,
            private String describe;//(string): 任务步骤描述,
            private String pics;//(string): 任务步骤图片,
            /**
             * step_index and task_id are ints, so a value that was never set reads as 0 rather
             * than null.
             */
            private int step_index;//(int): 任务步骤索引,
            private String step_show;//(string): 任务步骤是否显示,
            private String step_type;//(string): 任务步骤对应的类型,
            private int task_id;//(int): 任务 ID,
            private String task_step_uuid;//(string): 任务步骤 UUID,
            private String updated_time;//(string): 任务步骤更新时间,
            private String website_url;//(string): 任务步骤网址链接
            /**
             * Unlike the fields above it has no description; it starts false and changes only
             * through setActive.
             */
            private boolean active;


            public String getCreated_time() {
                return created_time;
            }

            public String getDescribe() {
                return describe;
            }

            public String getPics() {
                return pics;
            }

            public int getStep_index() {
                return step_index;
            }

            public String getStep_show() {
                return step_show;
            }

            public String getStep_type() {
                return step_type;
            }

            public int getTask_id() {
                return task_id;
            }

            public String getTask_step_uuid() {
                return task_step_uuid;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            public String getWebsite_url() {
                return website_url;
            }

            public boolean isActive() {
                return active;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setPics(String pics) {
                this.pics = pics;
            }

            public void setStep_index(int step_index) {
                this.step_index = step_index;
            }

            public void setStep_show(String step_show) {
                this.step_show = step_show;
            }

            public void setStep_type(String step_type) {
                this.step_type = step_type;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public void setTask_step_uuid(String task_step_uuid) {
                this.task_step_uuid = task_step_uuid;
            }

            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }

            public void setWebsite_url(String website_url) {
                this.website_url = website_url;
            }
        }
    }
}
