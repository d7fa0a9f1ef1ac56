/*
 * Builds a flat list of item beans for six months, starting with the current month, and shows it
 * in a 7-column grid. Each month is a header that spans the whole row, then blank cells, then one
 * cell per day. A tap on a cell goes to onDayClick, which either starts a new selection or
 * completes the range through selectRange. selectRange rewrites every bean's state, redraws the
 * adapter and passes positions and yyyy-MM-dd dates to the listener. Positions index the same list
 * the adapter shows, so headers and blanks are counted.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.binding.CalendarItemBinding;
import app.ui.binding.DayItemBinding;
import app.ui.binding.MonthItemBinding;
import app.ui.calendar.MonthHeaderDecoration;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.DatePickerRangeBean;

/**
 * 日期区间选择：从本月起按月列出日期（每月一个标题行，7列一周），今天以前的日期不可选。
 * 第一次点选开始日期，第二次点选结束日期（早于开始日期则重新作为开始），选好后回调 OnDateSelectedListener。
 * 回调里的位置是日期在列表里的下标，可用 initSelection 恢复上次的选择。
 */
public class DatePickerRangeView extends LinearLayout {

    /**
     * Positions are indices into the flat item list, so they count month headers and blank cells;
     * dates come as yyyy-MM-dd.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int startPos, int endPos, String startDate, String endDate);
    }

    private static final int MONTH_COUNT = 6;

    private final MonthAdapter adapter;
    private final RecyclerView recyclerView;
    private OnDateSelectedListener onDateSelected;
    /**
     * Both at -1 means nothing is chosen. Only startPos set means the end tap is still awaited.
     * Both set means the range is finished.
     */
    private int startPos = -1;
    private int endPos = -1;

    public DatePickerRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = CalendarItemBinding.inflate(LayoutInflater.from(context), this, true).recyclerView;
        adapter = new MonthAdapter(buildMonths());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        // Month headers take all 7 spans so every month begins on a fresh row; blank and day cells
        // take one span each.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == DatePickerRangeBean.item_type_month ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MonthHeaderDecoration());
        recyclerView.setAdapter(adapter);
    }

    public void setOnDateSelected(OnDateSelectedListener onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * 恢复上次选好的区间并回调；位置无效（如 -1）时什么都不选
     */
    public void initSelection(int startPos, int endPos) {
        // Rejects a negative start, an end before the start or past the list, and any position
        // whose item has a null date; since endPos >= startPos, the size check on endPos also
        // bounds startPos.
        if (startPos < 0 || endPos < startPos || endPos >= adapter.months.size()
                || adapter.months.get(startPos).date == null || adapter.months.get(endPos).date == null) {
            return;
        }
        selectRange(startPos, endPos);
        recyclerView.scrollToPosition(startPos);
    }

    private List<DatePickerRangeBean> buildMonths() {
        List<DatePickerRangeBean> list = new ArrayList<>();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
        Calendar calendar = Calendar.getInstance();
        // Starting from day 1 makes DAY_OF_WEEK below give the weekday on which the month begins.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < MONTH_COUNT; m++) {
            String monthStr = monthFormat.format(calendar.getTime());
            DatePickerRangeBean month = new DatePickerRangeBean();
            month.setItemType(DatePickerRangeBean.item_type_month);
            month.setMonthStr(monthStr);
            list.add(month);
            // 1号之前的空格（周日为一周第一天）
            for (int i = 1; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a month beginning on a
                // Wednesday (4) gets 3 blank cells.
                DatePickerRangeBean blank = new DatePickerRangeBean();
                blank.setDay("");
                blank.setMonthStr(monthStr);
                list.add(blank);
            }
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                calendar.set(Calendar.DAY_OF_MONTH, d);
                DatePickerRangeBean day = new DatePickerRangeBean();
                day.setDay(String.valueOf(d));
                day.setDate(calendar.getTime());
                day.setMonthStr(monthStr);
                list.add(day);
            }
            // Go back to day 1 before adding a month. From January 31, adding a month would leave
            // the calendar on February 28, so the next month's blank count would use the wrong
            // weekday.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
        }
        return list;
    }

    private void onDayClick(int pos) {
        DatePickerRangeBean bean = adapter.months.get(pos);
        // Cells without a date and days before today ignore taps.
        if (bean.date == null || bean.isBeforeToday()) {
            return;
        }
        // A tap starts a new selection when nothing is started yet, when a range is already
        // complete, or when it lands before the current start. Otherwise it closes the range, and
        // the end may be the start cell itself.
        if (startPos == -1 || endPos != -1 || pos < startPos) {
            clearSelection();
            startPos = pos;
            bean.setItemState(DatePickerRangeBean.ITEM_STATE_BEGIN_DATE);
            adapter.notifyDataSetChanged();
        } else {
            selectRange(startPos, pos);
        }
    }

    private void clearSelection() {
        for (DatePickerRangeBean bean : adapter.months) {
            bean.setItemState(DatePickerRangeBean.ITEM_STATE_NORMAL);
        }
        startPos = -1;
        endPos = -1;
    }

    /**
     * Every position from start to end is marked selected, including any header or blank cell
     * between two months; headers ignore the state when bound.
     */
    private void selectRange(int start, int end) {
        clearSelection();
        startPos = start;
        endPos = end;
        for (int i = start; i <= end; i++) {
            adapter.months.get(i).setItemState(DatePickerRangeBean.ITEM_STATE_SELECTED);
        }
        // The end is marked before the start so that in a one-day range, e.g. start = end = 10,
        // the cell ends up as the begin date.
        adapter.months.get(end).setItemState(DatePickerRangeBean.ITEM_STATE_END_DATE);
        adapter.months.get(start).setItemState(DatePickerRangeBean.ITEM_STATE_BEGIN_DATE);
        adapter.notifyDataSetChanged();
        if (onDateSelected != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            onDateSelected.onDateSelected(start, end, format.format(adapter.months.get(start).date),
                    format.format(adapter.months.get(end).date));
        }
    }

    /**
     * 月份标题（类型2）和日期（类型1）两种条目
     */
    public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<DatePickerRangeBean> months;

        MonthAdapter(List<DatePickerRangeBean> months) {
            this.months = months;
        }

        @Override
        public int getItemViewType(int position) {
            return months.get(position).getItemType();
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Headers and days use different layouts; the view type from getItemViewType keeps a
            // recycled header view from being bound as a day.
            View view = viewType == DatePickerRangeBean.item_type_month
                    ? MonthItemBinding.inflate(inflater, parent, false).getRoot()
                    : DayItemBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            DatePickerRangeBean bean = months.get(position);
            if (bean.getItemType() == DatePickerRangeBean.item_type_month) {
                MonthItemBinding.bind(holder.itemView).monthText.setText(bean.getMonthStr());
                return;
            }
            DayItemBinding binding = DayItemBinding.bind(holder.itemView);
            binding.tvDay.setText(bean.isToday() ? "今天" : bean.getDay());
            int state = bean.getItemState();
            String tag = "";
            int background = Color.TRANSPARENT;
            // Blank and past cells start grey. Begin and end cells then switch to white on the
            // main color, and in-range cells keep their text color on a light background.
            int textColor = bean.date == null || bean.isBeforeToday() ? Color.parseColor("#cccccc") : getResources().getColor(R.color.txt_color_date_picker);
            if (state == DatePickerRangeBean.ITEM_STATE_BEGIN_DATE || state == DatePickerRangeBean.ITEM_STATE_END_DATE) {
                tag = state == DatePickerRangeBean.ITEM_STATE_BEGIN_DATE ? "开始" : "结束";
                background = getResources().getColor(R.color.main_color);
                textColor = Color.WHITE;
            } else if (state == DatePickerRangeBean.ITEM_STATE_SELECTED) {
                background = Color.parseColor("#FFE5E5");
            }
            binding.tvCheckInCheckOut.setText(tag);
            binding.tvCheckInCheckOut.setTextColor(textColor);
            binding.tvDay.setTextColor(textColor);
            holder.itemView.setBackgroundColor(background);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so it stays right
                    // after items move; NO_POSITION means the item is gone or a layout is pending.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onDayClick(pos);
                }
            });
        }
    }
}
