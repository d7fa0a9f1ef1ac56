/*
 * Lets the user pick one of three fixed recharge amounts and a payment method, with the title set
 * for balance (type 1) or deposit (type 2). The options sit in rechargeOptions and appear in a
 * grid through RechargeAdapter, which shares that list. The confirm button looks for the checked
 * option and, if there is one, only shows a coming-soon message.
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.RechargeAdapter;
import app.ui.binding.ActivityRechargeBinding;
import app.util.UiUtils;
import app.api.task.PersonalCenterApi;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.LocalRechargeBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private ActivityRechargeBinding binding;
    private RechargeAdapter adapter;
    private PersonalCenterApi presenter;
    /**
     * Set by taps on the payment tiles; true means Alipay and it starts out true.
     */
    private boolean alipaySelected = true;

    private List<LocalRechargeBean> rechargeOptions = new ArrayList<>();

    /**
     * Resets both payment tiles to the unselected background and grey text, then gives the tapped
     * tile the highlighted style, so only that tile looks selected.
     */
    private void selectPayment(ViewGroup viewGroup, TextView textView) {
        binding.alipayGroup.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
        binding.alipayText.setTextColor(UiUtils.getColor2(R.color.txt_color_9e9e9e));

        binding.wechatGroup.setBackgroundResource(R.drawable.bg_round5_solidf6f6f6_stroke0);
        binding.wechatText.setTextColor(UiUtils.getColor2(R.color.txt_color_9e9e9e));

        viewGroup.setBackgroundResource(R.drawable.bg_round5_solidffeef0_strokemain);
        textView.setTextColor(UiUtils.getColor2(R.color.txt_color_3b3b3b));
    }

    /**
     * Returns the first checked option, or null if none is checked; when several are checked, only
     * the earliest counts.
     */
    private LocalRechargeBean getSelectedOption() {
        for (LocalRechargeBean item : rechargeOptions) {
            if (item.isChecked()) {
                return item;
            }
        }

        return null;
    }

    @Override
    public void initContent() {
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            binding.titleGroup.titleText.setText("余额充值");
        } else if (type == 2) {
            binding.titleGroup.titleText.setText("保证金充值");
        }
        // Each option pairs a label with a second value 100 times larger, e.g. "50" with 5000.
        rechargeOptions.add(new LocalRechargeBean("50", 5000));
        rechargeOptions.add(new LocalRechargeBean("100", 10000));
        rechargeOptions.add(new LocalRechargeBean("500", 50000));
        // The first option starts checked, so confirm finds a selection unless the checked flags
        // are later cleared.
        rechargeOptions.get(0).setChecked(true);
        // Uses the adapter created in init, so init must run before initContent or this throws
        // NullPointerException.
        adapter.notifyDataSetChanged();
        presenter = new PersonalCenterApi();
    }

    @Override
    public void initViews() {
        binding = ActivityRechargeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleGroup.titleText.setText("充值");
        binding.titleGroup.backButton.setOnClickListener(this);

        binding.alipayGroup.setOnClickListener(this);
        binding.wechatGroup.setOnClickListener(this);
        binding.okText.setOnClickListener(this);

        adapter = new RechargeAdapter(this, rechargeOptions);
        binding.gridView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.vg_alipay:
                alipaySelected = true;
                selectPayment(binding.alipayGroup, binding.alipayText);
                break;
            case R.id.vg_wechat:
                alipaySelected = false;
                selectPayment(binding.wechatGroup, binding.wechatText);
                break;
            case R.id.tv_ok:
                LocalRechargeBean selected = getSelectedOption();
                // Without a checked option, a toast asks the user to choose an amount and nothing
                // else happens.
                if (selected == null) {
                    UiUtils.showToast("请选择充值金额");
                    return;
                }
                // Shows a "stay tuned" toast; this branch sends no payment request.
                UiUtils.showToast("敬请期待！");
                break;
        }
    }
}
