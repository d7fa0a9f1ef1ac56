/*
 * Bottom sheet with a scroll wheel for one of several fixed settings, chosen by the "type" extra:
 * allowed system, a count, or a duration. Each type has a label list shown on the wheel and a
 * value list at the same positions. On OK, the selected label and the matching value are returned
 * with code 200, together with the type and the caller's others bundle. onCreate runs bindViews
 * before initData, because initData fills the wheel and preselects the entry matching
 * "defaultValue".
 */
package com.jalvonex.shanguoyun.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.UiUtils;
import app.util.Logger;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.WheelView;

import org.apache.commons.lang3.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Wheel滚轮选择
 */
public class WheelBottomActivity extends Activity implements View.OnClickListener {

    public WheelView wheelView;

    private Bundle others;

    public RelativeLayout rootLayout;
    public TextView cancelButton;
    public TextView okButton;

    private String type = "";
    /**
     * osValues matches osLabels position by position; getSelectedValue reads the value at the
     * wheel's selected index, so "仅限iOS系统" returns "iOS".
     */
    private List<String> osLabels = Arrays.asList("不限", "仅限Android系统", "仅限iOS系统", "仅限电脑");
    private List<String> osValues = Arrays.asList("不限", "Android", "iOS", "PC");

    private List<String> countLabels = Arrays.asList("1次", "2次", "3次", "不限制");
    /**
     * "不限制" maps to an empty string, so the caller receives "" for no limit.
     */
    private List<String> countValues = Arrays.asList("1", "2", "3", "");

    private List<String> durationLabels = Arrays.asList("1小时", "3小时", "6小时", "12小时", "1天", "2天", "3天", "4天", "5天", "6天");
    /**
     * Each value is its label expressed in hours, e.g. "1天" returns "24" and "6天" returns "144".
     */
    private List<String> durationValues = Arrays.asList("1", "3", "6", "12", "24", "48", "72", "96", "120", "144");

    //------- activity -----------------------------------------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        bindViews();
        initData();
    }

    public void setContentLayout() {
        setContentView(R.layout.activity_wheel_bottom);
    }

    public void bindViews() {
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        okButton = (TextView) findViewById(R.id.btn_ok);
        wheelView = (WheelView) findViewById(R.id.wheel);
        rootLayout = (RelativeLayout) findViewById(R.id.view_root);

        //=== setup ====================================================================
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        wheelView.setOffset(1);
        // The listener is empty; the selection is read only when OK is pressed.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
            }
        });
    }

    public void initData() {
        //=== data =====================================================================
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        others = intent.getBundleExtra("others");
        String defaultValue = intent.getStringExtra("defaultValue");
        // With an empty type nothing is loaded or preselected. times_submit and times_check share
        // the duration lists.
        if (StringUtils.isNotEmpty(type)) {
            switch (type) {
                case "os":
                    wheelView.setItems(osLabels);
                    break;
                case "times_order":
                    wheelView.setItems(countLabels);
                    break;
                case "times_submit":
                case "times_check":
                    wheelView.setItems(durationLabels);
                    break;
            }
            // defaultValue is matched against the labels shown on the wheel, not against the value
            // lists.
            wheelView.setSeletion(indexOfDefault(defaultValue));
        }
    }

    /**
     * Returns 0 for an empty or unmatched default; otherwise returns the default's position in
     * getItems() minus one.
     */
    private int indexOfDefault(String defaultValue) {
        int defaultIndex = 0;
        if (TextUtils.isEmpty(defaultValue)) {
            return defaultIndex;
        } else {
            if (wheelView.getItems().contains(defaultValue)) {
                return wheelView.getItems().indexOf(defaultValue)-1;
            } else {
                return defaultIndex;
            }
        }
    }



    private void finishActivity() {
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
                if (android.os.Build.VERSION.SDK_INT >= 5) {
                    overridePendingTransition(
                            R.anim.vdo_in_from_top,
                            R.anim.vdo_out_to_bottom);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        // Cancel, root taps and back close without setResult, so the caller gets RESULT_CANCELED.
        if (resId == R.id.view_root || resId == R.id.btn_cancel) {
            //=== 取消 ===================================
            finishActivity();

        } else if (resId == R.id.btn_ok) {
            //=== ok ===================================
            String selected = wheelView.getSeletedItem();
            Logger.logErrorGeneral("wheel选择 " + selected);
            Intent intent = new Intent();
            // "value" carries the displayed label, while "valueId" carries the matching string
            // from the type's value list.
            intent.putExtra("value", selected);
            intent.putExtra("valueId", getSelectedValue());
            intent.putExtra("type", type);
            intent.putExtra("others", others);
            setResult(200, intent);
            finishActivity();
        }
    }

    /**
     * Maps the wheel's selected index into the value list for the current type; any other type
     * returns an empty string.
     */
    private String getSelectedValue() {
        switch (type) {
            case "os":
                return osValues.get(wheelView.getSeletedIndex());
            case "times_order":
                return countValues.get(wheelView.getSeletedIndex());
            case "times_submit":
            case "times_check":
                return durationValues.get(wheelView.getSeletedIndex());
        }
        return "";
    }
}
