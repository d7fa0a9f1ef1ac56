/*
 * The Gson target for the category list; data stays null when the key is absent.
 */
package com.jalvonex.shanguoyun.bean;

import app.api.task.BaseResponse;

import java.util.List;

/**
 * 分类列表：data 为 CategoryBean 数组
 */
public class CategoryOutSideBean extends BaseResponse {
    private List<CategoryBean> data;

    public List<CategoryBean> getData() {
        return data;
    }
}
