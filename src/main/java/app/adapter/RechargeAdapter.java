/*
 * Shows the top-up amount choices as fixed-size tiles sized to fit three across. The checked
 * bean's tile gets the highlighted background and darker text. Tapping a tile clears isChecked on
 * every item in the adapter's list, checks the tapped one and redraws, so after a tap exactly that
 * amount is selected.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.ListViewHolder;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.LocalRechargeBean;

import java.util.List;

/**
 * 类说明：充值金额
 */
public class RechargeAdapter extends BaseListAdapter<LocalRechargeBean> {
    private Activity activity;

    //width
    private int itemWidth;

    //views
    public TextView priceText;
    public ViewGroup contentLayout;

    public RechargeAdapter(Activity activity, List<LocalRechargeBean> list) {
        super(activity, list, R.layout.item_recharge);

        this.activity = activity;

        // Tile width is a third of the screen after margins and gaps. On a 1080 px screen at
        // density 3 that is (1080 − 2·96 − 2·27) / 3 = 278 px.
        itemWidth = (int) ((UiUtils.getScreenWidth(activity) - UiUtils.dpToPxInt(32) * 2 - UiUtils.dpToPxInt(9) * 2) / 3f);
    }

    /**
     * Static accessor for the inherited items list, which the click listener below reads through
     * it.
     */
    public static List getItems(RechargeAdapter adapter) {
        return adapter.items;
    }

    private void bindViews(ListViewHolder holder) {
        //findViews
        priceText = (TextView) holder.getView(R.id.tv_price);
        contentLayout = (ViewGroup) holder.getView(R.id.vg_content);

        // Each tile is itemWidth wide and 74 dp tall; these params replace the sizes from the
        // layout file.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, UiUtils.dpToPxInt(74));
        contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(ListViewHolder holder, final LocalRechargeBean data, int position) {
        bindViews(holder);

        priceText.setText(data.getMoney());
        priceText.setTextColor(UiUtils.getColor2(data.isChecked() ? R.color.txt_color_3b3b3b : R.color.txt_color_9e9e9e));

        contentLayout.setBackgroundResource(data.isChecked() ? R.drawable.bg_round5_solidffeef0_strokemain : R.drawable.bg_round5_solidf6f6f6_stroke0);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecked cast of the raw list; it holds the items passed to the constructor.
                for (LocalRechargeBean bean : (List<LocalRechargeBean>) RechargeAdapter.getItems(RechargeAdapter.this)) {
                    bean.setChecked(false);
                }
                data.setChecked(true);

                // Rebinds every tile, so the previously checked tile loses its highlight while the
                // tapped one gains it.
                notifyDataSetChanged();
            }
        });
    }
}
