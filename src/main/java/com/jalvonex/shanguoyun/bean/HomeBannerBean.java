/*
 * Combines, for the home screen, a list of plate titles from HomePageBean and a list of banner
 * entries from BannerBean. Both getters return a new empty list when the field is unset, and that
 * list is not stored back.
 */
package com.jalvonex.shanguoyun.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerBean {
    private List<HomePageBean.DataBean.AgrPlateListBean> list_title; //首页顶部的标题
    private List<BannerBean.DataBean.ObjectsBean> list_banner; //首页ViewPager

    public List<BannerBean.DataBean.ObjectsBean> getList_banner() {
        return list_banner == null ? new ArrayList<>() : list_banner;
    }

    public List<HomePageBean.DataBean.AgrPlateListBean> getList_title() {
        return list_title == null ? new ArrayList<>() : list_title;
    }

    public void setList_banner(List<BannerBean.DataBean.ObjectsBean> list_banner) {
        this.list_banner = list_banner;
    }

    public void setList_title(List<HomePageBean.DataBean.AgrPlateListBean> list_title) {
        this.list_title = list_title;
    }
}
