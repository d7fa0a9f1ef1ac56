/*
 * Holds provinces as a list of DataBean entries, each with a name and a list of child names as
 * plain strings. DataBean implements WheelItem, so the same objects can feed a wheel picker
 * through getWheelText.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;
import app.picker.wheel.WheelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市数据
 */
public class CityBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements WheelItem {

        private String name;
        private List<String> children;

        public List<String> getChildren() {
            // A null list becomes a fresh empty list that is not stored.
            return children == null ? new ArrayList<>() : children;
        }

        public String getName() {
            return name;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getWheelText() {
            // Unlike getName, this never returns null: a missing name shows as "".
            return name == null ? "" : name;
        }
    }
}
