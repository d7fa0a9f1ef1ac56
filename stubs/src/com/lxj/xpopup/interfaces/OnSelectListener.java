/*
 * Stand-in for XPopup's OnSelectListener (XPopup library, which no reachable registry serves).
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
