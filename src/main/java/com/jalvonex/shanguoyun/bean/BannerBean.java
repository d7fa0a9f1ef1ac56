/*
 * Carries banner entries under BaseResponse: data holds a count and a list of ObjectsBean, each
 * with a link, picture and title. Its getters turn missing values into empty ones so a caller can
 * render entries without null checks, except for the title.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Banner
 */
public class BannerBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total_count;
        private List<ObjectsBean> objects;

        public List<ObjectsBean> getObjects() {
            // A null list yields a new empty ArrayList on each call; it is not stored, so adding
            // to it does not change this bean.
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

        public static class ObjectsBean {

            private String link;
            private String pic;
            private String title;

            public String getLink() {
                // Null and "" both come back as "", and the same holds for getPic.
                return TextUtils.isEmpty(link) ? "" : link;
            }

            public String getPic() {
                return TextUtils.isEmpty(pic) ? "" : pic;
            }

            public String getTitle() {
                // Returned as stored and may be null.
                return title;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
