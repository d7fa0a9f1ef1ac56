/*
 * Describes one product in a three-column grid: name, price, ids, seller, picture and list
 * position. pos drives isLeft, isMiddle and isRight through pos % 3, and isDisPlayPrice drives
 * showPrice. The skuName and supplierId getters return "" for null or empty values; the other
 * getters return fields as stored.
 */
package com.jalvonex.shanguoyun.bean;

import android.text.TextUtils;

/**
 * 产品信息
 */
public class GoodsBean {
    private final String PIC_TYPE_MARKET = "n1"; //市场空间 的大图
    private String agrPlate = ""; //搜寻产品才需要
    /**
     * Defaults to -1, which matches neither documented value, so showPrice stays false until the
     * flag is set to 0.
     */
    private int isDisPlayPrice = -1; //是否显示价格 0-显示 1-不显示
    /**
     * Defaults to 0, which reads as the left column until setPos assigns the real index.
     */
    private int pos; //当前产品在列表中的位置
    private String priPicUrl; //市场空间显示大图, n1-市场空间、n2-市场头部、以此类推
    private String salePrice; //价格
    private String skuId;
    /**
     * 产品名称，如果好几个不同规格的名称都是一样的，则需要加上如500g等之类的字符串来区分
     */
    private String skuName;
    private String supplierId; //商家编号
    private String supplierName; //商家名称


    public String getAgrPlate() {
        return agrPlate;
    }

    public int getIsDisPlayPrice() {
        return isDisPlayPrice;
    }

    public int getPos() {
        return pos;
    }

    public String getPriPicUrl() {
        return priPicUrl;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return TextUtils.isEmpty(skuName) ? "" : skuName;
    }

    public String getSupplierId() {
        return TextUtils.isEmpty(supplierId) ? "" : supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /**
     * 位于列表左侧
     */
    public boolean isLeft() {
        // Exactly one of isLeft, isMiddle and isRight is true for pos >= 0; for example pos 4
        // gives 4 % 3 = 1, the middle column, and pos 5 the right. A negative pos gives a negative
        // remainder in Java, so all three return false.
        return pos % 3 == 0;
    }

    public boolean isMiddle() {
        return pos % 3 == 1;
    }

    public boolean isRight() {
        return pos % 3 == 2;
    }

    public void setAgrPlate(String agrPlate) {
        this.agrPlate = agrPlate;
    }

    public void setIsDisPlayPrice(int isDisPlayPrice) {
        this.isDisPlayPrice = isDisPlayPrice;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setPriPicUrl(String priPicUrl) {
        this.priPicUrl = priPicUrl;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public boolean showPrice() {
        // Only 0 shows the price; 1, -1 and any other value hide it.
        return isDisPlayPrice == 0;
    }
}
