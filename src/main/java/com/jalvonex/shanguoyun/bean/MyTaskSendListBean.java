/*
 * Wraps a response whose data holds a total count and a list of BaseTaskListBean entries;
 * getOrders substitutes a new empty list when none is set, so callers can iterate without a null
 * check.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MyTaskSendListBean extends BaseResponse {

    private MyTaskSendListBean.DataBean data;

    public MyTaskSendListBean.DataBean getData() {
        return data;
    }

    public void setData(MyTaskSendListBean.DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        private int total_count;
        private List<BaseTaskListBean> orders;


        public List<BaseTaskListBean> getOrders() {
            // The fresh list is not stored, so adding to it leaves orders null.
            return orders == null ? new ArrayList<>() : orders;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setOrders(List<BaseTaskListBean> orders) {
            this.orders = orders;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}
