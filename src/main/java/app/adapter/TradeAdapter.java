/*
 * Lists trade records with item_my_trade_list, writing each record's operation type, fee and
 * creation time into its row.
 */
package app.adapter;

import android.app.Activity;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.ListViewHolder;
import app.util.MoneyUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.MyTradeBean;

import java.util.List;

/**
 * 类说明：成交记录
 */
public class TradeAdapter extends BaseListAdapter<MyTradeBean.DataBean.TradesBean> {
    private Activity activity;

    //views
    public TextView titleText;
    /**
     * These view fields are reassigned by bindViews for each bound row and refer to the last one.
     */
    public TextView moneyText;
    public TextView timeText;

    public TradeAdapter(Activity activity, List<MyTradeBean.DataBean.TradesBean> list) {
        super(activity, list, R.layout.item_my_trade_list);

        this.activity = activity;
    }

    private void bindViews(ListViewHolder holder) {
        //findViews
        titleText = (TextView) holder.getView(R.id.tv_title);
        moneyText = (TextView) holder.getView(R.id.tv_money);
        timeText = (TextView) holder.getView(R.id.tv_time);
    }

    @Override
    public void convert(ListViewHolder holder, MyTradeBean.DataBean.TradesBean data, int position) {
        bindViews(holder);

        titleText.setText(data.getOpreate_type());
        String[] moneys = MoneyUtils.splitAmount(data.getFee());
        // The two parts from splitAmount are joined back into one string; the result needs at least
        // two elements.
        moneyText.setText(moneys[0] + moneys[1]);
        // The creation time is shown as the raw string from the bean, without formatting.
        timeText.setText(data.getCreated_time());
    }
}
