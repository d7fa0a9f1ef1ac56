/*
 * Shows a date range picker that slides in from the bottom and returns the chosen start and end to
 * the caller. onCreate sets the layout, binds views, registers a listener on DatePickerRangeView
 * that copies each selection into the four fields, and then calls initSelection with pos_start and
 * pos_end from the intent. OK sends the dates and positions back with result code 200 only when
 * both dates are non-empty; cancel, a tap outside or back close without setting a result.
 */
package com.jalvonex.shanguoyun.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.UiUtils;
import app.util.Logger;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.DatePickerRangeView;

/**
 * 从底部进入的日期选择框
 */
public class DatePickerBottomActivity extends Activity implements View.OnClickListener {
    public RelativeLayout rootView;
    public TextView okButton;
    public TextView cancelButton;
    public DatePickerRangeView datePicker;
    /**
     * Filled by the picker listener; until it fires, the empty defaults make OK refuse.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Picker positions returned with the dates; -1 until the listener reports one.
     */
    private int startPos = -1;
    private int endPos = -1;

    private void finishWithAnimation() {
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
                if (Build.VERSION.SDK_INT >= 5) {
                    overridePendingTransition(R.anim.vdo_in_from_top, R.anim.vdo_out_to_bottom);
                }

            }
        });

    }

    public void initViews() {
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        okButton = (TextView) findViewById(R.id.btn_ok);
        datePicker = (DatePickerRangeView) findViewById(R.id.vg_date_picker);
        rootView = (RelativeLayout) findViewById(R.id.view_root);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        rootView.setOnClickListener(this);

    }

    public void initData() {
        Intent intent = getIntent();
        // -1 is passed on when the caller gave no earlier positions.
        int pos1 = intent.getIntExtra("pos_start", -1);
        int pos2 = intent.getIntExtra("pos_end", -1);
        datePicker.setOnDateSelected(new DatePickerRangeView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int startPos, int endPos, String startDate, String endDate) {
                Logger.logGeneral("startDate=" + startDate + ",endDate=" + endDate);
                DatePickerBottomActivity.this.startPos = startPos;
                DatePickerBottomActivity.this.endPos = endPos;
                DatePickerBottomActivity.this.startDate = startDate;
                DatePickerBottomActivity.this.endDate = endDate;
            }
        });
        // Called after the listener is set, so any selection it reports reaches the fields.
        datePicker.initSelection(pos1, pos2);
    }


    public void initLayout() {
        setContentView(R.layout.activity_date_picker_bottom);
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok://确定按钮，
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    UiUtils.showToast("请选择开始和结束日期");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("date_start", startDate);
                intent.putExtra("date_end", endDate);
                // Positions go back under the same keys this activity reads on start, so a caller
                // can pass them in again to restore the range.
                intent.putExtra("pos_start", startPos);
                intent.putExtra("pos_end", endPos);
                setResult(200, intent);
                finishWithAnimation();
                break;
            case R.id.btn_cancel://取消或者外围空白
            case R.id.view_root:
                finishWithAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initViews();
        initData();

    }
}
