/*
 * Shows a two-level province and city picker that slides in from the bottom and returns the chosen
 * pair to the caller. onCreate sets the layout, binds views and styles the wheel, then asks
 * ConfigApi for the province list; the callback builds one city list per province, loads both
 * levels into the wheel and moves it to the pair passed in as value1 and value2, or else to the
 * first entry. firstValue and secondValue are shared by the load callback, the wheel listener and
 * the OK button, which sends them back with result code 200; cancel, a tap outside or back just
 * close.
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
import app.api.task.ConfigApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.CityBean;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部进入的城市选择框
 */
public class CityBottomActivity extends Activity implements View.OnClickListener {
    public RelativeLayout rootView;
    public TextView okButton;
    public TextView cancelButton;
    /**
     * Wheel holding provinces in its first column and their cities in the second.
     */
    public OptionsPickerView<CityBean.DataBean> pickerView;
    private ConfigApi cityLoader;
    private List<CityBean.DataBean> cityList = new ArrayList<>();//一级列表
    /**
     * cityList and secondLevelLists share indexes: entry i of secondLevelLists holds the cities of
     * province i.
     */
    private List<List<CityBean.DataBean>> secondLevelLists = new ArrayList<>();//二级列表
    /**
     * Current selection; starts as the passed-in values, is replaced by the default or matched
     * names after loading, and follows the wheel afterwards.
     */
    private String firstValue = "";
    private String secondValue = "";

    /**
     * Runs finish and the exit transition on the main thread through UiUtils; every close path
     * (back, OK, cancel, outside tap) goes through here.
     */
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
        pickerView = (OptionsPickerView) findViewById(R.id.pickerview);
        rootView = (RelativeLayout) findViewById(R.id.view_root);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        /** 滚轮字体大小 */
        pickerView.setTextSize(16, true);
        pickerView.setShowDivider(true);
        pickerView.setDividerColor(UiUtils.getColor2(R.color.line));
        pickerView.setDividerHeight(1f, false);
        pickerView.setTextBoundaryMargin(UiUtils.dpToPxInt(18), true);
        pickerView.setLineSpacing(UiUtils.dpToPxInt(5), true);
        pickerView.setRefractRatio(0.95f);
        //添加联动监听
        pickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<CityBean.DataBean>() {
            @Override
            public void onOptionsSelected(int opt1Pos, @Nullable CityBean.DataBean opt1Data,
                                             int opt2Pos, @Nullable  CityBean.DataBean opt2Data,
                                             int opt3Pos, @Nullable CityBean.DataBean opt3Data) {
                // A callback missing either level is ignored, keeping the last full pair.
                if (opt1Data == null || opt2Data == null) {
                    return;
                }
                firstValue = opt1Data.getName();
                secondValue = opt2Data.getName();

            }
        });


    }

    public void loadData() {
        Intent intent = getIntent();
        // Either extra may be absent and come back null; the check after loading treats null the
        // same as empty.
        firstValue = intent.getStringExtra("value1");
        secondValue = intent.getStringExtra("value2");

        cityLoader = new ConfigApi();
        cityLoader.getProvinceAndCities(new ResultListener<List<CityBean.DataBean>>() {
            @Override
            public void onResult(boolean netError, String msg) {
                UiUtils.showToast(msg);
            }

            @Override
            public void onData(int page, List<CityBean.DataBean> data) {
                cityList.clear();
                cityList.addAll(data);
                secondLevelLists.clear();
                for (CityBean.DataBean dataBean : cityList) {//遍历省份
                    List<String> cityNameList = dataBean.getChildren();//该省的城市列表（第二级）
                    List<CityBean.DataBean> dataList = new ArrayList<>();//该省的城市列表（第二级）
                    // Each city name becomes a bare DataBean with only its name set, because the
                    // wheel's second level takes DataBean items, not strings.
                    for (String cityName : cityNameList) {
                        CityBean.DataBean dataBean1 = new CityBean.DataBean();
                        dataBean1.setName(cityName);
                        dataList.add(dataBean1);
                    }

                    secondLevelLists.add(dataList);
                }
                // Data is set before positions, since the selection calls below index into these
                // lists.
                pickerView.setLinkageData(cityList, secondLevelLists);

                //有传入的值则定位到对应位置，否则默认取第一项
                if (TextUtils.isEmpty(firstValue) || TextUtils.isEmpty(secondValue)) {
                    try {
                        firstValue = cityList.get(0).getName();
                        secondValue = secondLevelLists.get(0).get(0).getName();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        int pos1 = 0;
                        int pos2 = 0;
                        // Finds the province by name, then the city within it; the labelled break
                        // leaves both loops on the first match. Example: value1 B and value2 the
                        // third city of B give pos1 1 and pos2 2. A name not found leaves its
                        // position at 0, so an unknown province falls back to the first province
                        // and its first city.
                        outer:
                        for (CityBean.DataBean area : cityList) {
                            if (firstValue.equals(area.getName())) {
                                pos1 = cityList.indexOf(area);
                                List<String> citys = area.getChildren();
                                for (String string : citys) {
                                    if (secondValue.equals(string)) {
                                        pos2 = citys.indexOf(string);
                                        break outer;
                                    }
                                }
                            }
                        }

                        pickerView.setOpt1SelectedPosition(pos1);
                        pickerView.setOpt2SelectedPosition(pos2);
                        // Values are reread from the lists so they match what the wheel shows,
                        // even when a lookup fell back to 0.
                        firstValue = cityList.get(pos1).getName();
                        secondValue = secondLevelLists.get(pos1).get(pos2).getName();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    public void initLayout() {
        setContentView(R.layout.activity_city_bottom);
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok://确定按钮，
                // Both levels must hold a value; an empty or null one stops here with a toast and
                // no result.
                if (StringUtils.isEmpty(firstValue) || StringUtils.isEmpty(secondValue)) {
                    UiUtils.showToast("请选择地区");
                    return;
                }
                Logger.logGeneral("wheel1选择 " + firstValue);
                Logger.logGeneral("wheel2选择 " + secondValue);
                Intent intent = new Intent();
                intent.putExtra("value1", firstValue);
                intent.putExtra("value2", secondValue);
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
        // Order matters: initViews needs the layout's views, and the loadData callback uses
        // pickerView.
        initLayout();
        initViews();
        loadData();

    }
}
