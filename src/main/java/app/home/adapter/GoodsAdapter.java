/*
 * Binds a GoodsBean to one cell of a three-column goods grid. The constructor builds a single icon
 * span and computes the column width once from the screen width. onBindViewHolder makes the
 * picture square at that width, sets left and right padding from the item's left/right flags,
 * prefixes the name with the icon, loads the thumbnail and shows either the price or the
 * logged-out label. GoodsHolder looks up the child views once, so each bind only sets their
 * content.
 */
package app.home.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;

import app.ui.calendar.DrawableImageSpan;
import app.util.FastClickUtil;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.MoneyUtils;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.GoodsBean;

public class GoodsAdapter extends ItemViewBinder<GoodsBean, GoodsAdapter.GoodsHolder> {

    /**
     * One span instance is created here and attached to the name text of every bound row.
     */
    private ImageSpan iconSpan;
    /**
     * Pixel sizes from 10dp and 2.5dp: padding is the grid's outer margin, and spacing is what
     * each cell adds on its side of a column boundary, so a gap between columns is 2 × spacing.
     */
    private int padding, spacing;
    public Activity activity;
    private int itemWidth = 0;

    public GoodsAdapter(Activity activity) {
        this.activity = activity;
        //icon
        Drawable speniDrawable = UiUtils.getDrawable2(R.drawable.icon_ziying);
        // A drawable's bounds start empty, so they must be set before it goes into a span or it
        // draws with no size; here they take the drawable's intrinsic size.
        speniDrawable.setBounds(0, 0, speniDrawable.getIntrinsicWidth(), speniDrawable.getIntrinsicHeight());
        iconSpan = new DrawableImageSpan(speniDrawable);

        padding = UiUtils.dpToPxInt(10);
        spacing = UiUtils.dpToPx(2.5f);
        // Three columns share the width after 2 × padding at the outer edges and 4 × spacing
        // between columns, matching the paddings set in onBindViewHolder. For example, 1080px with padding 30 and
        // spacing 8 gives (1080 - 60 - 32) / 3 = 329px.
        itemWidth = (int) ((UiUtils.getScreenWidth(activity) - padding * 2f - spacing * 4f) / 3f);
        Logger.logGeneral("goods pic.w=" + itemWidth);
    }

    @Override
    public long getItemId(GoodsBean item) {
        try {
            return (long) item.hashCode();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return super.getItemId(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsHolder holder, @NonNull GoodsBean item) {
        // The picture height is forced to itemWidth, making the image a square as wide as the
        // column computed in the constructor.
        ViewGroup.LayoutParams lp = holder.picView.getLayoutParams();
        lp.height = itemWidth;
        holder.picView.setLayoutParams(lp);

        // Top and bottom padding from the layout are kept and only left and right are replaced: a
        // left-column cell gets padding outside and spacing inside, a right-column cell the
        // reverse, and a middle cell spacing on both sides. With padding 30 and spacing 8, a left
        // cell gets 30 on the left and 8 on the right.
        int paddingTop = holder.itemView.getPaddingTop();
        int paddingBottom = holder.itemView.getPaddingBottom();
        if (item.isLeft()) {
            holder.itemView.setPadding(padding, paddingTop, spacing, paddingBottom);
        } else if (item.isRight()) {
            holder.itemView.setPadding(spacing, paddingTop, padding, paddingBottom);
        } else {
            holder.itemView.setPadding(spacing, paddingTop, spacing, paddingBottom);
        }
        // Two spaces lead the name so the span over index 0 turns the first into the icon and the
        // second stays as a gap; "  Apple" shows as icon, space, Apple.
        SpannableString spenStr1 = new SpannableString("  " + item.getSkuName());
        spenStr1.setSpan(iconSpan, 0, 1, 1);
        holder.nameView.setText(spenStr1);
        ImageLoader.loadThumbnail(activity, item.getPriPicUrl(), itemWidth, holder.picView);
        String price = item.getSalePrice();
        // Prices show only when the item allows it and a user is logged in; otherwise the price
        // block is removed and the logged-out label shown. An empty price makes the block
        // INVISIBLE rather than GONE, so it still takes up its space in the cell.
        if (item.showPrice() && UserSession.isLoggedIn()) {
            holder.unLoginView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(price)) {
                holder.priceLayout.setVisibility(View.VISIBLE);
                // splitAmount must return at least two elements, since indexes 0 and 1 are read.
                String[] split = MoneyUtils.splitAmount(price);
                // The first part goes to the main price view and the second to the secondary one.
                holder.priceView.setText(split[0]);
                holder.secondPriceView.setText(split[1]);
            } else {
                holder.priceLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.priceLayout.setVisibility(View.GONE);
            holder.unLoginView.setVisibility(View.VISIBLE);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }

            }
        });
    }

    @NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The supplied inflater is not used; inflating with the parent but attachToRoot false lets
        // the parent's layout params apply without adding the view yet.
        return new GoodsHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods, parent, false));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the binder that created it.
     */
    public class GoodsHolder extends RecyclerView.ViewHolder {

        public ViewGroup rootView, innerRootView;
        public ImageView picView;
        public TextView nameView, priceView, secondPriceView, unLoginView;
        public ViewGroup priceLayout;

        public GoodsHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.vg_root);
            innerRootView = itemView.findViewById(R.id.vg_root_inner);
            picView = itemView.findViewById(R.id.imv_pic);
            nameView = itemView.findViewById(R.id.tv_name);
            priceLayout = itemView.findViewById(R.id.vg_price);
            priceView = itemView.findViewById(R.id.tv_price);
            secondPriceView = itemView.findViewById(R.id.tv_price2);
            unLoginView = itemView.findViewById(R.id.tv_un_login);
        }
    }
}
