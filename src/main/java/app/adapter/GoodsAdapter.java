/*
 * Binds goods rows from item_goods. convert finds the row's views and gives the picture a square
 * size. The constructor builds an icon span once from a drawable and computes the square width as
 * a third of the screen after margins.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.ListViewHolder;
import app.util.UiUtils;
import app.ui.calendar.DrawableImageSpan;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.GoodsBean;

import java.util.List;

/**
 * 类说明：商品
 */
@Deprecated
public class GoodsAdapter extends BaseListAdapter<GoodsBean> {

    //view
    public ViewGroup itemRoot;

    /**
     * These public view fields are reassigned by bindViews for each bound row and refer to the
     * last one.
     */
    public ImageView imageView;
    public TextView nameText;

    public ViewGroup priceLayout;
    public TextView priceText;
    public TextView price2Text;

    public TextView loginText;

    //icon
    private ImageSpan iconSpan;

    private Activity activity;

    //width
    private int itemWidth = 0;

    public GoodsAdapter(Activity activity, List<GoodsBean> list) {
        super(activity, list, R.layout.item_goods);

        this.activity = activity;

        //自营 icon
        Drawable imageIcon = UiUtils.getDrawable2(R.drawable.icon_ziying);
        //这一步必须要做,否则不会显示
        imageIcon.setBounds(0, 0, imageIcon.getIntrinsicWidth(), imageIcon.getIntrinsicHeight());
        // The span wraps the drawable whose bounds were set just above, and is made once per
        // adapter.
        iconSpan = new DrawableImageSpan(imageIcon);

        //itemWidth
        itemWidth = (int) ((UiUtils.getScreenWidth(activity) - UiUtils.dpToPxInt(10) * 2 - UiUtils.dpToPxInt(5) * 2) / 3f);
    }

    /**
     * Each call looks up the given row's views and sizes the picture to itemWidth. For example, on
     * a 1080 px wide screen at density 3, (1080 − 2·30 − 2·15) / 3 = 330 px per side.
     */
    private void bindViews(ListViewHolder holder) {
        //findView
        itemRoot = (ViewGroup) holder.getView(R.id.vg_root);
        imageView = (ImageView) holder.getView(R.id.imv_pic);
        nameText = (TextView) holder.getView(R.id.tv_name);
        priceLayout = (ViewGroup) holder.getView(R.id.vg_price);
        priceText = (TextView) holder.getView(R.id.tv_price);
        price2Text = (TextView) holder.getView(R.id.tv_price2);
        loginText = (TextView) holder.getView(R.id.tv_un_login);

        //width
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        // Width and height are both itemWidth, giving a square picture and replacing the sizes
        // from the layout file.
        imageView.setLayoutParams(itemLayoutParams);
    }

    @Override
    public void convert(ListViewHolder holder, GoodsBean data, int position) {
        bindViews(holder);
    }
}
