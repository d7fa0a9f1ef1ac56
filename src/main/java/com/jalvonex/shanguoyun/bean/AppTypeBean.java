/*
 * Holds a named group of items returned with BaseResponse: data wraps a name, a total count and a
 * list of ObjectsBean entries, each carrying a picture, title, link, position, active flag and
 * timing fields. isEarn lets callers tell a "banner" group from other groups by its name alone.
 * Getters return fields exactly as stored, so data, objects and any string may be null when never
 * set.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

import app.api.task.BaseResponse;

import java.util.List;

public class AppTypeBean extends BaseResponse {

    /**
     * Null until setData is called; getData performs no substitution.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total_count;
        private String name;
        /**
         * Unlike BannerBean.DataBean, getObjects hands this list back as is, so callers must
         * handle null.
         */
        private List<ObjectsBean> objects;

        public String getName() {
            return name;
        }

        public List<ObjectsBean> getObjects() {
            return objects;
        }

        public int getTotal_count() {
            return total_count;
        }

        /**
         * The isEmpty check runs first so a null name returns false instead of throwing on
         * equalsIgnoreCase. Matching ignores case but not length or spaces: "Banner" and "BANNER"
         * give true, "banners" or " banner" give false.
         */
        public boolean isEarn() {
            return !TextUtils.isEmpty(name) && name.equalsIgnoreCase("banner");
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObjects(List<ObjectsBean> objects) {
            this.objects = objects;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public static class ObjectsBean {

            /**
             * Defaults to 0 when not set and is kept exactly as assigned.
             */
            private int position;
            private String pic;
            private String updated_time;
            private String title;
            private String link;
            /**
             * Typed as Object, so these four fields hold whatever value is assigned; callers must
             * check the runtime type before casting.
             */
            private Object end_at;
            /**
             * Defaults to false when never set.
             */
            private boolean active;
            private Object description;
            private String genre;
            private Object published;
            private Object start_at;
            private String created_time;
            private String banner_uuid;

            public String getBanner_uuid() {
                return banner_uuid;
            }

            public String getCreated_time() {
                return created_time;
            }

            public Object getDescription() {
                return description;
            }

            public Object getEnd_at() {
                return end_at;
            }

            public String getGenre() {
                return genre;
            }

            public String getLink() {
                return link;
            }

            public String getPic() {
                return pic;
            }

            public int getPosition() {
                return position;
            }

            public Object getPublished() {
                return published;
            }

            public Object getStart_at() {
                return start_at;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            public boolean isActive() {
                return active;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setBanner_uuid(String banner_uuid) {
                this.banner_uuid = banner_uuid;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setEnd_at(Object end_at) {
                this.end_at = end_at;
            }

            public void setGenre(String genre) {
                this.genre = genre;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setPublished(Object published) {
                this.published = published;
            }

            public void setStart_at(Object start_at) {
                this.start_at = start_at;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }
        }
    }
}
