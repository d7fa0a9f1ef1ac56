/*
 * Stand-in for the zyyoona7 picker library's OptionsPickerView, which no reachable registry serves: two linked
 * android.widget.NumberPicker wheels. The second shows the list belonging to the first's selection, and every
 * change is reported to the listener (there is no third wheel: opt3 is -1 and null). Item text is the app's
 * WheelItem text (the library's wheel-entity interface), else toString(). The 3D wheel look (boundary margin,
 * line spacing, refract ratio, divider colour) belongs to the real library's own wheel and is not drawn here.
 */
package com.zyyoona7.picker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.Collections;
import java.util.List;

import app.picker.wheel.WheelItem;

public class OptionsPickerView<T> extends LinearLayout {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> data1;
    private List<List<T>> data2;
    private OnOptionsSelectedListener<T> listener;

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2}) {
            wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, data2.get(newVal), 0);
                report();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                report();
            }
        });
    }

    private void fill(NumberPicker wheel, List<T> items, int position) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof WheelItem ? ((WheelItem) item).getWheelText() : String.valueOf(item);
        }
        // the displayed values must never be shorter than the current range
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(position);
    }

    private void report() {
        if (listener == null) {
            return;
        }
        int p1 = wheel1.getValue();
        int p2 = wheel2.getValue();
        List<T> list2 = data2.get(p1);
        listener.onOptionsSelected(p1, data1.get(p1),
                p2, p2 < list2.size() ? list2.get(p2) : null, -1, null);
    }

    public void setLinkageData(List<T> options1, List<List<T>> options2) {
        data1 = options1;
        data2 = options2;
        fill(wheel1, options1, 0);
        fill(wheel2, options2.isEmpty() ? Collections.<T>emptyList() : options2.get(0), 0);
    }

    public void setOpt1SelectedPosition(int position) {
        wheel1.setValue(position);
        fill(wheel2, data2.get(position), 0);
    }

    public void setOpt2SelectedPosition(int position) {
        wheel2.setValue(position);
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setTextSize(float textSize, boolean isSp) {
        if (Build.VERSION.SDK_INT >= 29) {
            float px = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    getResources().getDisplayMetrics()) : textSize;
            wheel1.setTextSize(px);
            wheel2.setTextSize(px);
        }
    }

    public void setShowDivider(boolean showDivider) {
        if (!showDivider) {
            setDividerHeight(0f, false);
        }
    }

    public void setDividerHeight(float dividerHeight, boolean isDp) {
        if (Build.VERSION.SDK_INT >= 29) {
            int px = (int) (isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeight,
                    getResources().getDisplayMetrics()) : dividerHeight);
            wheel1.setSelectionDividerHeight(px);
            wheel2.setSelectionDividerHeight(px);
        }
    }

    public void setDividerColor(int dividerColor) {
    }

    public void setTextBoundaryMargin(float textBoundaryMargin, boolean isDp) {
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
    }

    public void setRefractRatio(float refractRatio) {
    }
}
