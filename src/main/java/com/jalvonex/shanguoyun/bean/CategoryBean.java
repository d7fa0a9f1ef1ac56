/*
 * Models one node of a category tree, with its own ids and names and a rows list of child
 * CategoryBean nodes. Every string getter maps null or "" to "", and getRows maps null to an empty
 * list, so a caller can walk the tree without null checks. checked holds selection state and is
 * not derived from other fields.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索分类bean
 */
public class CategoryBean {

    private String channelId = ""; //当前分类id
    private String channelName = "";//当前分类名称
    private String guideCatalogId = "";//上一级分类id
    private String catalogName = ""; //当前分类名称
    private String catalogLevel = "";//分类级别
    /**
     * Children have the same type, so the tree can nest to any depth.
     */
    private List<CategoryBean> rows;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked = false;

    public String getCatalogLevel() {
        return TextUtils.isEmpty(catalogLevel) ? "" : catalogLevel;
    }

    public String getCatalogName() {
        return TextUtils.isEmpty(catalogName) ? "" : catalogName;
    }

    public String getChannelId() {
        return TextUtils.isEmpty(channelId) ? "" : channelId;
    }

    public String getChannelName() {
        return TextUtils.isEmpty(channelName) ? "" : channelName;
    }

    public String getGuideCatalogId() {
        return TextUtils.isEmpty(guideCatalogId) ? "" : guideCatalogId;
    }

    public List<CategoryBean> getRows() {
        // A new empty list is returned each time rows is null and is not stored, so adding to it
        // attaches no children; use setRows instead.
        return rows == null ? new ArrayList<>() : rows;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCatalogLevel(String catalogLevel) {
        this.catalogLevel = catalogLevel;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setGuideCatalogId(String guideCatalogId) {
        this.guideCatalogId = guideCatalogId;
    }

    public void setRows(List<CategoryBean> rows) {
        this.rows = rows;
    }
}
