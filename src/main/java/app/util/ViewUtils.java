/*
 * Static view helpers for typed lookup, hit testing in screen coordinates, detaching a view and
 * requesting layout up the parent chain.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    public static <T extends View> T findView(View v, int id) {
        // The generic type is not checked here; a mismatch shows up as a ClassCastException where
        // the result is assigned, and a missing id gives null.
        T view = v.findViewById(id);
        return view;
    }

    /**
     * 判断触摸事件的屏幕坐标是否落在某个控件上
     *
     * @param ev      触摸事件
     * @param targetV 目标控件
     * @return 是否落在控件范围内
     */
    public static boolean isTouchInside(MotionEvent ev, View targetV) {
        int[] location = new int[2];
        targetV.getLocationOnScreen(location);
        float rawX = ev.getRawX();
        float rawY = ev.getRawY();
        // Edges count as inside: a view at screen (100, 200) sized 50 by 40 accepts raw x from 100
        // to 150 and raw y from 200 to 240.
        boolean isInside = rawX >= location[0] && rawX <= location[0] + targetV.getWidth() && rawY >= location[1] && rawY <= location[1] + targetV.getHeight();
        return isInside;
    }

    /**
     * 将自己从父容器移除
     */
    public static void removeFromParent(View v) {
        if (v != null) {
            ViewParent parentLayout = v.getParent();
            if (parentLayout != null) {
                if (parentLayout instanceof ViewGroup) {
                    ViewGroup vg = ((ViewGroup) parentLayout);
                    vg.removeView(v);
                }
            }
        }
    }

    /**
     * 向上家族链请求布局
     * isAll为false时只对第一个尚未请求布局的父控件请求布局
     */
    public static void requestLayoutUpward(View view, boolean isAll) {
        ViewParent parent = view.getParent();
        // The walk ends at the first parent that is not a View; parents already waiting for layout
        // are passed over rather than counted.
        while (parent != null && parent instanceof View) {
            if (!parent.isLayoutRequested()) {
                parent.requestLayout();
                if (!isAll) {
                    break;
                }
            }
            parent = parent.getParent();
        }
    }
}
