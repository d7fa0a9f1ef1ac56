/*
 * Holds one response of task entries as BaseTaskListBean objects together with a total_count.
 * getObjects returns a new, unstored empty list when the list is null. total_count is kept
 * separately and is not derived from the list size.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TaskListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total_count;
        private List<BaseTaskListBean> objects;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<BaseTaskListBean> getObjects() {
            if (objects == null) {
                return new ArrayList<>();
            }

            return objects;
        }

        public void setObjects(List<BaseTaskListBean> objects) {
            this.objects = objects;
        }
    }
}
