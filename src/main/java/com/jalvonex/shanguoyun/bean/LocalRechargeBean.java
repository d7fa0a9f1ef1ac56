/*
 * Pairs a money string with an int fee, both fixed at construction; checked starts false and is
 * the only field that can change afterwards.
 */
package com.jalvonex.shanguoyun.bean;

public class LocalRechargeBean {

    private String money;

    private int fee;

    private boolean checked;

    public LocalRechargeBean(String money, int fee) {
        this.money = money;
        this.fee = fee;

    }

    public int getFee() {
        return fee;
    }

    public String getMoney() {
        return money;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
