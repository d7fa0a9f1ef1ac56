/*
 * Holds the parsed reply of the membership type request: BaseResponse brings the shared fields and
 * data holds a list of membership types, each with a fee, a uuid and a name. getObjects returns an
 * empty list instead of null.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员类型接口给出的bean
 */
public class VipBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ObjectsBean> objects;

        /**
         * A missing list yields a new empty list on each call, not stored back into objects.
         */
        public List<ObjectsBean> getObjects() {
            return objects == null ? new ArrayList<>() : objects;
        }

        public void setObjects(List<ObjectsBean> objects) {
            this.objects = objects;
        }

        public static class ObjectsBean {

            /**
             * fee is an int, so an unset fee reads 0.
             */
            private int fee;//费用
            private String member_type_uuid;
            private String name;

            public int getFee() {
                return fee;
            }

            public String getMember_type_uuid() {
                return member_type_uuid;
            }

            public String getName() {
                return name;
            }

            public void setFee(int fee) {
                this.fee = fee;
            }

            public void setMember_type_uuid(String member_type_uuid) {
                this.member_type_uuid = member_type_uuid;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
