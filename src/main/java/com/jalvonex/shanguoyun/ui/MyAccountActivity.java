/*
 * Shows four wallet amounts from a serialized wallet object passed in the launching intent, and
 * sends each button to a recharge, withdraw or trade-list screen. The type extra it passes on uses
 * 1 for balance and 2 for deposit on the recharge and withdraw screens, and 1 to 4 for balance,
 * deposit, referral earnings and task records on the trade list. The wallet extra goes to the
 * withdraw screen exactly as it was received.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.MyAccountBinding;
import app.util.MoneyUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.MyWalletBean;

import java.io.Serializable;

public class MyAccountActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    /**
     * Created in initViews; initContent and init both dereference it, so initViews has to run
     * before either of them.
     */
    private MyAccountBinding binding;

    @Override
    public void initContent() {
        Serializable serializable = getIntent().getSerializableExtra("walletBean");
        // Without a wallet extra, the four amount views keep whatever text the layout gave them.
        if (serializable != null) {
            // Any other Serializable stored under this key makes the cast throw
            // ClassCastException.
            MyWalletBean.DataBean.MyWalletJsonBean bean = (MyWalletBean.DataBean.MyWalletJsonBean) serializable;
            // The two parts from splitAmount are joined back into one string. money4 gets the
            // deposit, money3 the referral reward, money2 the remaining balance and money1 the
            // task reward.
            String[] split = MoneyUtils.splitAmount(bean.getEarnest_money_fee());
            binding.money4.setText(split[0] + split[1]);
            split = MoneyUtils.splitAmount(bean.getFission_reward_fee());
            binding.money3.setText(split[0] + split[1]);
            split = MoneyUtils.splitAmount(bean.getSurplus_fee());
            binding.money2.setText(split[0] + split[1]);
            split = MoneyUtils.splitAmount(bean.getTask_reward_fee());
            binding.money1.setText(split[0] + split[1]);
        }
    }

    @Override
    public void initViews() {
        binding = MyAccountBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.title.titleText.setText("我的账户");
        binding.title.backButton.setOnClickListener(this);
        binding.rechargeYue.setOnClickListener(this);
        binding.rechargeBaozhengjin.setOnClickListener(this);
        binding.withdrawYue.setOnClickListener(this);
        binding.withdrawBaozhengjin.setOnClickListener(this);
        binding.listYue.setOnClickListener(this);
        binding.listBaozhengjin.setOnClickListener(this);
        binding.listSon.setOnClickListener(this);
        binding.listTask.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the views registered in init reach this handler, and any id not matched below does
        // nothing.
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
            case R.id.tv_recharge_yue:
                // Type 1 makes RechargeActivity use the balance-recharge title, and type 2 the
                // deposit-recharge title.
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_recharge_baozhengjin:
                intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_withdraw_yue:
                intent = new Intent(this, WithdrawActivity.class);
                intent.putExtra("type", 1);
                // Forwards this activity's own wallet extra, which is null if the launcher sent
                // none.
                intent.putExtra("walletBean", getIntent().getSerializableExtra("walletBean"));
                startActivity(intent);
                break;
            case R.id.tv_withdraw_baozhengjin:
                intent = new Intent(this, WithdrawActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("walletBean", getIntent().getSerializableExtra("walletBean"));
                startActivity(intent);
                break;
            case R.id.tv_list_yue:
                // The trade-list type picks both the title and the query: 1 balance, 2 deposit, 3
                // referral earnings, 4 task records.
                intent = new Intent(this, MyTradeListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_list_baozhengjin:
                intent = new Intent(this, MyTradeListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_list_son:
                intent = new Intent(this, MyTradeListActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.tv_list_task:
                intent = new Intent(this, MyTradeListActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
        }
    }
}
