/*
 * Wraps a response whose data holds a total count and two lists, orders and trades, sharing the
 * TradesBean entry type. The list getters and two string getters on TradesBean replace missing
 * values with empty ones, while fee and status come back exactly as stored, possibly null.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MyTradeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        private int total_count;
        private List<TradesBean> orders;
        private List<TradesBean> trades;

        public List<TradesBean> getOrders() {
            // Returns a new empty list when orders is null; that list is not kept, so changes made
            // to it are lost.
            return orders == null ? new ArrayList<>() : orders;
        }

        public int getTotal_count() {
            return total_count;
        }

        public List<TradesBean> getTrades() {
            // Same null rule as getOrders, applied to trades on its own, so one list can be empty
            // while the other is filled.
            return trades == null ? new ArrayList<>() : trades;
        }


        public void setOrders(List<TradesBean> orders) {
            this.orders = orders;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public void setTrades(List<TradesBean> trades) {
            this.trades = trades;
        }

        public static class TradesBean {

            private String created_time;
            private String status;
            /**
             * fee is held as a String, not a number, so any arithmetic needs parsing by the
             * caller.
             */
            private String fee;
            private String opreate_type;

            public String getCreated_time() {
                // TextUtils.isEmpty covers both null and "", so callers always get a non-null
                // string to display.
                if (TextUtils.isEmpty(created_time)) {
                    return "";
                }
                return created_time;
            }

            public String getFee() {
                return fee;
            }

            public String getOpreate_type() {
                if (TextUtils.isEmpty(opreate_type)) {
                    return "";
                }
                return opreate_type;
            }

            public String getStatus() {
                return status;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setOpreate_type(String opreate_type) {
                this.opreate_type = opreate_type;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
