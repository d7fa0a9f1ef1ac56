/*
 * Stand-in for XPopup's KeyboardUtils (XPopup library, which no reachable registry serves).
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideSoftInput(Window window) {
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }
}
