/*
 * Stand-in for XPopup's AttachListPopupView (XPopup library, which no reachable registry serves): a plain list of
 * TextViews shown just under the anchor view; tapping one closes the popup and reports it. The app's lists have no
 * icons (it passes none).
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final View atView;

    public AttachListPopupView(Context context, View atView, final String[] data, final OnSelectListener selectListener) {
        super(context);
        this.atView = atView;
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextColor(Color.BLACK);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    selectListener.onSelect(position, data[position]);
                }
            });
            list.addView(item);
        }
        addView(list);
    }

    @Override
    protected void onWindow(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.START;
        // Unlike XPopup, which opens an attach popup above its anchor when there is too little
        // room below, this stub always puts the list's top-left corner at the anchor's
        // bottom-left.
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            params.x = location[0];
            params.y = location[1] + atView.getHeight();
        }
        window.setAttributes(params);
    }
}
