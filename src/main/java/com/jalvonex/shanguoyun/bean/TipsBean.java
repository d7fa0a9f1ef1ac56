/*
 * Holds the parsed reply of the tips request: BaseResponse supplies the shared response fields and
 * data holds a total count plus a list of notice entries. getObjects never returns null, so
 * callers can iterate right away.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示接口给出的bean
 */
public class TipsBean extends BaseResponse {


    /**
     * Null until setData runs, so getData may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total_count is kept apart from objects and is not worked out from its size; it reads 0
         * until set.
         */
        private int total_count;
        private List<ObjectsBean> objects;

        /**
         * Falls back to a fresh empty list when objects is unset; that list is not stored, so
         * items added to it are not kept.
         */
        public List<ObjectsBean> getObjects() {
            return objects == null ? new ArrayList<>() : objects;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setObjects(List<ObjectsBean> objects) {
            this.objects = objects;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        /**
         * One notice; active and published are separate flags, both false until their setters run.
         */
        public static class ObjectsBean {

            private boolean active;
            private String content;
            private String created_time;
            private String notice_uuid;
            private boolean published;
            private String updated_time;

            public boolean isActive() {
                return active;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getNotice_uuid() {
                return notice_uuid;
            }

            public boolean isPublished() {
                return published;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public void setNotice_uuid(String notice_uuid) {
                this.notice_uuid = notice_uuid;
            }

            public void setPublished(boolean published) {
                this.published = published;
            }

            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }
        }
    }
}
