/*
 * Sets up rows for a score withdrawal list. Each row is inflated from item_score_withdraw, and
 * ScoreHolder looks up its time, money and score text views once per holder.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseRecyclerAdapter;
import app.base.ItemViewHolder;
import app.base.OnItemClickListener;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.BaseTaskListBean;

import java.util.List;

public class ScoreWithdrawAdapter extends BaseRecyclerAdapter<BaseTaskListBean, ScoreWithdrawAdapter.ScoreHolder> {
    private Activity activity;

    /**
     * Takes an untyped List, so the compiler does not check that its elements are BaseTaskListBean
     * before the list reaches the base class.
     */
    public ScoreWithdrawAdapter(Activity activity, List datas) {
        super(activity, datas);
        this.activity = activity;
    }

    @Override
    public View createItemView(ViewGroup viewGroup) {
        // Inflated without a parent, so the layout params on the XML root are not applied to the
        // row.
        return LayoutInflater.from(activity).inflate(R.layout.item_score_withdraw, null);
    }

    @Override
    public ScoreHolder createViewHolder(View parent, View viewType, OnItemClickListener onRecyclerViewItemClickListener) {
        return new ScoreHolder(parent, viewType, onRecyclerViewItemClickListener);
    }

    @Override
    public void bindItem(int postion, final BaseTaskListBean item, View convertView, final ScoreHolder holder) {

    }

    public class ScoreHolder extends ItemViewHolder {
        /**
         * 时间
         */
        public TextView timeText;

        /**
         * 现金
         */
        public TextView moneyText;

        /**
         * 积分
         */
        public TextView scoreText;

        public ScoreHolder(View view, View itemView, OnItemClickListener mListener) {
            super(view, itemView, mListener);
            // All three views are found in itemView, the second argument, so later binds need no
            // further lookups.
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            scoreText = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }
}
