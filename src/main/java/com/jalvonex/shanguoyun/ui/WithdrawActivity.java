/*
 * Screen for withdrawing money from either the balance (type 1) or the deposit (type 2).
 * initContent reads the type and a wallet bean from the intent, then sets the title and the amount
 * shown. The confirm button checks the entered amount and account, converts the amount to cents
 * and sends it through PersonalCenterApi, showing the reply as a toast. The binding is created in
 * initViews, and init and initContent both use it, so initViews must run before either of them.
 */
package com.jalvonex.shanguoyun.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.WithdrawBinding;
import app.util.MoneyUtils;
import app.util.UiUtils;
import app.api.task.PersonalCenterApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.GeneralBean;
import com.jalvonex.shanguoyun.bean.MyWalletBean;

public class WithdrawActivity extends BaseAppGeneralActivity implements View.OnClickListener {
    private WithdrawBinding binding;
    private PersonalCenterApi withdrawService;


    /**
     * Defaults to 1 and is replaced in initContent by the intent extra "type". It picks the title
     * and the amount shown, and it is passed unchanged to withdraw.
     */
    private int withdrawType = 1;//（1-余额，2-保证金）

    private String getAccount() {
        return binding.zhifubaoInput.getText().toString().trim();
    }

    private String getPriceText() {
        return binding.priceInput.getText().toString().trim();
    }

    /**
     * The text is parsed with Long.parseLong, so only whole numbers pass: "12" becomes 1200, while
     * "12.5" or "abc" throws, the exception is printed and an empty string is returned.
     */
    private String getAmountInCents() {
        String amount = getPriceText();
        try {
            long withdrawMon = (long) MoneyUtils.multiply(Long.parseLong(amount), 100.0);
            return String.valueOf(withdrawMon);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void initContent() {
        withdrawType = getIntent().getIntExtra("type", 1);
        if (withdrawType == 1) {
            binding.titleBar.titleText.setText("余额提现");
        } else if (withdrawType == 2) {
            binding.titleBar.titleText.setText("保证金提现");
        }
        // If there is no wallet extra, the amount text keeps its layout value; both amounts are
        // split, but only the one for the current type is shown.
        MyWalletBean.DataBean.MyWalletJsonBean bean = (MyWalletBean.DataBean.MyWalletJsonBean) getIntent().getSerializableExtra("walletBean");
        if (bean != null) {
            String[] moneyArrayBond = MoneyUtils.splitAmount(bean.getEarnest_money_fee());
            String[] svSurplus = MoneyUtils.splitAmount(bean.getSurplus_fee());
            if (withdrawType == 1) {
                binding.yueText.setText(svSurplus[0] + svSurplus[1]);
            } else if (withdrawType == 2) {
                binding.yueText.setText(moneyArrayBond[0] + moneyArrayBond[1]);
            }
        }

        withdrawService = new PersonalCenterApi();
    }

    @Override
    public void initViews() {
        binding = WithdrawBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleBar.titleText.setText("提现");
        binding.titleBar.backButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            finishSlideLeft();
        } else if (id == R.id.tv_ok) {
            // Only the literal text "0" is caught here; text that is not an integer is caught by
            // the cents check below.
            if (TextUtils.isEmpty(getPriceText()) || getPriceText().equals("0")) {
                UiUtils.showToast("请输入提现金额");
                return;
            }
            if (TextUtils.isEmpty(getAccount())) {
                UiUtils.showToast("请输入支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(getAmountInCents())) {
                UiUtils.showToast("充值金额输入有误");
                return;
            }
            // The amount is converted again here rather than reused from the check above; success
            // is announced only in onData, while onResult shows whatever message the API passes.
            withdrawService.withdraw(withdrawType, getAmountInCents(), getAccount(), new ResultListener<GeneralBean.DataBean>() {
                @Override
                public void onResult(boolean netError, String msg) {
                    UiUtils.showToast(msg);
                }

                @Override
                public void onData(int page, GeneralBean.DataBean bean) {
                    UiUtils.showToast("提现成功！");
                }
            });
        }
    }
}
