/*
 * Shows task steps read-only in one row layout: each row gets its number and type, an optional
 * subtitle, the step picture, and the user's own answer text and picture from my_enroll_order.
 * getView inflates the layout and caches its views in a ViewHolder tag once per recycled row.
 * bindView then sets every field and visibility on each pass, so a reused row never keeps another
 * step's state. Tapping either picture opens it full screen.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;
import app.util.UiUtils;

import viewer.image.PlaceholderImageSource;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.TaskDetailBean;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class StepDetailAdapter extends BaseAdapter {

    private Activity activity;
    private List<TaskDetailBean.DataBean.ObjectBean.StepsBean> steps;

    public StepDetailAdapter(Activity ctx, List<TaskDetailBean.DataBean.ObjectBean.StepsBean> lists) {
        activity = ctx;
        steps = lists;
    }

    /**
     * Finds all six views of the row layout; the holder must be filled before bindView touches it.
     */
    private void initViews(ViewHolder holder, View convertView) {
        holder.titleText = convertView.findViewById(R.id.tv_title);
        holder.subtitleText = convertView.findViewById(R.id.tv_title2);
        holder.picView = convertView.findViewById(R.id.imv_pic);
        holder.answerText = convertView.findViewById(R.id.tv_my_answer);
        holder.answerPicContainer = convertView.findViewById(R.id.vg_pic_my_answer);
        holder.answerPic = convertView.findViewById(R.id.imv_my_answer);
    }

    /**
     * Numbering starts at one: position 0 with type X reads "1、X".
     */
    private void bindView(ViewHolder holder, TaskDetailBean.DataBean.ObjectBean.StepsBean step, int position) {
        holder.titleText.setText((position + 1) + "、" + step.getStep_type());
        String subtitle = step.getStep_show();
        if (TextUtils.isEmpty(subtitle)) {
            holder.subtitleText.setVisibility(View.GONE);
        } else {
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(subtitle);
        }

        // The step picture and the answer picture are both scaled to 100 dp.
        String pic = step.getPics();
        if (TextUtils.isEmpty(pic)) {
            holder.picView.setVisibility(View.GONE);
        } else {
            holder.picView.setVisibility(View.VISIBLE);
            ImageLoader.loadScaledImage(activity, pic, UiUtils.dpToPxInt(100), holder.picView);
        }

        TaskDetailBean.DataBean.ObjectBean.StepsBean.MyEnrollOrderBean myEnrollOrder = step.getMy_enroll_order();
        // Without an enroll order all answer views are hidden; with one, the text and the picture
        // block are each shown only when their value is non-empty.
        if (myEnrollOrder != null) {
            String describe = myEnrollOrder.getComplete_step_describe();
            holder.answerText.setVisibility(TextUtils.isEmpty(describe) ? View.GONE : View.VISIBLE);
            holder.answerText.setText(describe);
            String pics = myEnrollOrder.getPics();
            holder.answerPicContainer.setVisibility(TextUtils.isEmpty(pics) ? View.GONE : View.VISIBLE);
            holder.answerPic.setVisibility(TextUtils.isEmpty(pics) ? View.GONE : View.VISIBLE);
            ImageLoader.loadScaledImage(activity, pics, UiUtils.dpToPxInt(100), holder.answerPic);
        } else {
            holder.answerText.setVisibility(View.GONE);
            holder.answerPicContainer.setVisibility(View.GONE);
            holder.answerPic.setVisibility(View.GONE);
        }

        // pic is captured at bind time, and the empty check keeps a tap from opening the viewer
        // when there is no picture.
        holder.picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(pic)) {
                    new XPopup.Builder(activity).isDestroyOnDismiss(true)
                            .asImageViewer(holder.picView, pic, false, -1, -1, 0, false, Color.BLACK,
                                    new PlaceholderImageSource(R.drawable.ic_default_gary), null).show();
                }
            }
        });

        // Reads the answer picture again at click time from the captured order and opens it with
        // no save action.
        holder.answerPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myEnrollOrder != null && !TextUtils.isEmpty(myEnrollOrder.getPics())) {
                    new XPopup.Builder(activity).isDestroyOnDismiss(true)
                            .asImageViewer(holder.answerPic, myEnrollOrder.getPics(), false, -1, -1, 0, false, Color.BLACK,
                                    new PlaceholderImageSource(R.drawable.ic_default_gary), null).show();
                }
            }
        });

    }

    public class ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public ImageView picView;
        public TextView answerText;
        public ViewGroup answerPicContainer;
        public ImageView answerPic;
    }

    public class ExtendedViewHolder extends ViewHolder {
        public ImageView thumbnail;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public TaskDetailBean.DataBean.ObjectBean.StepsBean getItem(int i) {
        return steps.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final TaskDetailBean.DataBean.ObjectBean.StepsBean bean = steps.get(position);
        ViewHolder viewHolder;
        // All rows share one layout, so any recycled view already carries a ViewHolder tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_step_task_detail, null);
            viewHolder = new ViewHolder();
            initViews(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        bindView(viewHolder, bean, position);
        return convertView;
    }
}
