/*
 * Holds a list of entries, each with an id, name, earnest money, publish flag and times, plus two
 * flags, checked and active, that start false. getObjects substitutes a new empty list for null,
 * so callers can iterate it directly.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TaskListSendBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ObjectsBean> objects;

        public List<ObjectsBean> getObjects() {
            // The empty list is not stored, so adding to it leaves objects null; use setObjects to
            // attach entries.
            if (objects == null) {
                return new ArrayList<>();
            }
            return objects;
        }

        public void setObjects(List<ObjectsBean> objects) {
            this.objects = objects;
        }

        /**
         * Not Serializable, and it holds no nested types, so each entry is just its fields.
         */
        public static class ObjectsBean {
            /**
             * A boolean here, whereas TaskDetailBean keeps published as an int, so values from the
             * two cannot be copied across directly.
             */
            private boolean published;
            private String created_time;
            private int earnest_money;
            private String id;
            private String name;
            /**
             * Declared as Object, so check its runtime type before treating it as text or a
             * structure.
             */
            private Object pic;
            private String task_type_uuid;
            private String updated_time;
            private boolean active;
            /**
             * Explicitly false and changed only through setChecked, so each new entry starts
             * unchecked.
             */
            private boolean checked = false;

            public boolean isActive() {
                return active;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }


            public boolean isPublished() {
                return published;
            }

            public void setPublished(boolean published) {
                this.published = published;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public int getEarnest_money() {
                return earnest_money;
            }

            public void setEarnest_money(int earnest_money) {
                this.earnest_money = earnest_money;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getPic() {
                return pic;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            public String getTask_type_uuid() {
                return task_type_uuid;
            }

            public void setTask_type_uuid(String task_type_uuid) {
                this.task_type_uuid = task_type_uuid;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }
        }
    }
}
