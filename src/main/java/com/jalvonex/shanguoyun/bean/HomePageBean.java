/*
 * Carries home page content under BaseResponse: data holds a display-price flag, a list of plates
 * (AgrPlateListBean) and a list of plate groups (HomePageTopGoodsListBean), each with its own
 * GoodsBean list. List and name getters replace null with empty values so screens can iterate
 * without checks; the empty lists are fresh per call and not stored, so items added to them are
 * lost. This isDisPlayPrice drives isServiceCheckLogin, while each GoodsBean has its own field of
 * that name, not linked to this one.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

import app.api.task.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的产品和类别信息
 */
public class HomePageBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to -1, so isServiceCheckLogin returns false until the value 0 is set.
         */
        private int isDisPlayPrice = -1;
        private List<AgrPlateListBean> agrPlateList;
        private List<HomePageTopGoodsListBean> homePageTopGoodsList;

        public List<AgrPlateListBean> getAgrPlateList() {
            return agrPlateList == null ? new ArrayList<>() : agrPlateList;
        }

        public List<HomePageTopGoodsListBean> getHomePageTopGoodsList() {
            return homePageTopGoodsList == null ? new ArrayList<>() : homePageTopGoodsList;
        }

        public int getIsDisPlayPrice() {
            return isDisPlayPrice;
        }

        /**
         * 是否需要提示用户先登录
         */
        public boolean isServiceCheckLogin() {
            // The same test as GoodsBean.showPrice: only 0 yields true.
            return isDisPlayPrice == 0;
        }

        public void setAgrPlateList(List<AgrPlateListBean> agrPlateList) {
            this.agrPlateList = agrPlateList;
        }

        public void setHomePageTopGoodsList(List<HomePageTopGoodsListBean> homePageTopGoodsList) {
            this.homePageTopGoodsList = homePageTopGoodsList;
        }

        public void setIsDisPlayPrice(int isDisPlayPrice) {
            this.isDisPlayPrice = isDisPlayPrice;
        }

        public static class HomePageTopGoodsListBean {

            private String agrPlate;
            private String agrPlateIconPicUrl;
            private String agrPlateName;
            /**
             * Nothing here sets GoodsBean.pos, so each product keeps whatever position it was
             * given.
             */
            private List<GoodsBean> goodsList;

            public String getAgrPlate() {
                // Returned as stored and may be null, unlike getAgrPlateName.
                return agrPlate;
            }

            public String getAgrPlateIconPicUrl() {
                return agrPlateIconPicUrl;
            }

            public String getAgrPlateName() {
                return TextUtils.isEmpty(agrPlateName) ? "" : agrPlateName;
            }

            public List<GoodsBean> getGoodsList() {
                return goodsList == null ? new ArrayList<>() : goodsList;
            }

            public void setAgrPlate(String agrPlate) {
                this.agrPlate = agrPlate;
            }

            public void setAgrPlateIconPicUrl(String agrPlateIconPicUrl) {
                this.agrPlateIconPicUrl = agrPlateIconPicUrl;
            }

            public void setAgrPlateName(String agrPlateName) {
                this.agrPlateName = agrPlateName;
            }

            public void setGoodsList(List<GoodsBean> goodsList) {
                this.goodsList = goodsList;
            }

        }

        public static class AgrPlateListBean {

            private String agrPlate;
            private String agrPlateName;
            /**
             * Starts false and changes only through setBold; nothing else here reads it.
             */
            private boolean bold = false;

            public String getAgrPlate() {
                return agrPlate;
            }

            public String getAgrPlateName() {
                return TextUtils.isEmpty(agrPlateName) ? "" : agrPlateName;
            }

            public boolean isBold() {
                return bold;
            }

            public void setAgrPlate(String agrPlate) {
                this.agrPlate = agrPlate;
            }

            public void setAgrPlateName(String agrPlateName) {
                this.agrPlateName = agrPlateName;
            }

            public void setBold(boolean bold) {
                this.bold = bold;
            }
        }
    }
}
