/*
 * Holds a price breakdown for a task under a data wrapper: unit price, count, earnest money,
 * service fee, real price and total price. No method here computes anything; each getter returns
 * its field as received.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

public class TaskPriceBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The types differ from TaskDetailBean for the same names. Here task_unit_price is an int and
     * task_service_fee a String, while TaskDetailBean keeps them as String and int.
     */
    public static class DataBean {

        private int task_earnest_money;
        private int task_num;
        private String task_real_price;
        private String task_service_fee;
        /**
         * A double, so a fractional total such as 12.5 is kept here but would lose its fraction if
         * copied into TaskDetailBean's int task_total_price.
         */
        private double task_total_price;
        private int task_unit_price;

        public int getTask_earnest_money() {
            return task_earnest_money;
        }

        public void setTask_earnest_money(int task_earnest_money) {
            this.task_earnest_money = task_earnest_money;
        }

        public int getTask_num() {
            return task_num;
        }

        public void setTask_num(int task_num) {
            this.task_num = task_num;
        }

        public String getTask_real_price() {
            return task_real_price;
        }

        public void setTask_real_price(String task_real_price) {
            this.task_real_price = task_real_price;
        }

        public String getTask_service_fee() {
            return task_service_fee;
        }

        public void setTask_service_fee(String task_service_fee) {
            this.task_service_fee = task_service_fee;
        }

        public double getTask_total_price() {
            return task_total_price;
        }

        public void setTask_total_price(double task_total_price) {
            this.task_total_price = task_total_price;
        }

        public int getTask_unit_price() {
            return task_unit_price;
        }

        public void setTask_unit_price(int task_unit_price) {
            this.task_unit_price = task_unit_price;
        }
    }
}
