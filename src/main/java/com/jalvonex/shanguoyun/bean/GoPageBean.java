package com.jalvonex.shanguoyun.bean;

/**
 * H5 调用 goPage(json) 的参数，type 为目标页面
 */
public class GoPageBean {
    private String type;

    public String getType() {
        return type;
    }
}
