/*
 * Draws a pinned month title over the top of a date picker list. onDrawOver reads the month of the
 * first visible row, then finds the first visible row with view type 2. When that row's month
 * differs and its top has come within the header height, the drawn header shifts up so the
 * incoming row pushes it off. The adapter is cast to DatePickerRangeView.MonthAdapter, so the
 * decoration depends on that adapter and its months list.
 */
package app.ui.calendar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.DatePickerRangeView;

/**
 * 日期选择的月份装饰
 */

public class MonthHeaderDecoration extends RecyclerView.ItemDecoration {

    public Paint backgroundPaint;
    public Paint textPaint;
    public Paint linePaint;

    public MonthHeaderDecoration() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#ffffff"));
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(UiUtils.getColor2(R.color.txt_color_date_picker));
        textPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#dddddd"));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() <= 0) {
            return;
        }
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        // 50dp converted to pixels and rounded; at density 3 this is 150.
        int mHeaderHeight = (int) (50 * density + 0.5f);
        DatePickerRangeView.MonthAdapter adapter = (DatePickerRangeView.MonthAdapter) parent.getAdapter();
        //计算屏幕范围内是否会有新的header覆盖
        View topChild = parent.getChildAt(0);
        String datetag = adapter.months.get(parent.getChildAdapterPosition(topChild)).getMonthStr();

        String mNextTag = "";
        int mNextTagLeft = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (2 == parent.getChildViewHolder(child).getItemViewType()) {
                mNextTag = adapter.months.get(parent.getChildAdapterPosition(child)).getMonthStr();
                mNextTagLeft = child.getTop();
                break;
            }
        }

        // 下一个月份的header靠近时，把当前header向上推
        int rectTop = 0 - (!mNextTag.equals(datetag) && mNextTagLeft < mHeaderHeight ? mHeaderHeight - mNextTagLeft : 0);
        // With a 150px header and the next month row's top at 100, rectTop is -50 and the header
        // is drawn from -50 to 100; at a top of 150 or more it stays at 0 to 150.
        int rectBottom = rectTop + mHeaderHeight;
        c.drawRect(parent.getLeft(), rectTop, parent.getRight(), rectBottom, backgroundPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(density * 15 + 0.5f);
        // The y value is the text baseline at half the visible header's bottom, and the x value is
        // half of the parent's right edge in integer pixels.
        c.drawText(datetag, parent.getRight() / 2, rectBottom / 2, textPaint);
    }
}
