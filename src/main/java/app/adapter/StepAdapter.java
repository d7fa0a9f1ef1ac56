/*
 * Backs a ListView of numbered steps, each row holding a SlideLayout that can slide aside to
 * reveal a delete button. getView reuses row views through a StepHolder kept in the view's tag,
 * then rebinds the row on every call. A shared SlideLayoutManager tracks sliding: a touch on one
 * row asks it to close the others, open and close changes are reported to it, and a tap on delete
 * or on the content closes all rows first. Delete removes the step from the list given to the
 * constructor and refreshes. Tapping a row starts TaskSend3Activity for a result, passing the
 * step's fields and its index.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.SlideLayoutManager;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.bean.LocalStepBean;
import com.jalvonex.shanguoyun.ui.TaskSend3Activity;
import com.d.lib.slidelayout.SlideLayout;

import java.util.List;

public class StepAdapter extends BaseAdapter {
    private Activity activity;

    //data
    private List<LocalStepBean> steps;

    /**
     * The manager shared by all rows. The touch and click listeners below reach it through
     * getSlideHelper.
     */
    private SlideLayoutManager slideHelper;

    public StepAdapter(Activity activity, List<LocalStepBean> list, SlideLayoutManager slideHelper) {
        this.activity = activity;
        this.steps = list;
        this.slideHelper = slideHelper;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public LocalStepBean getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so after a delete the same id refers to a different step.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LocalStepBean bean = steps.get(position);
        StepHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the XML root are not applied to
            // the row.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_step_send_net_address, null);

            holder = new StepHolder();

            initHolder(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (StepHolder) convertView.getTag();
        }

        // Runs for both new and reused views. Every listener is set again, so each captures this
        // row's bean and position.
        bindItem(holder, bean, position);

        return convertView;
    }

    private void bindItem(StepHolder holder, final LocalStepBean bean, final int position) {
        holder.titleText.setText(bean.getStep_info());
        // Shown numbers start at 1: position 0 reads "1".
        holder.indexText.setText(String.valueOf(position + 1));

        holder.slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public boolean onInterceptTouchEvent(SlideLayout slideLayout) {
                // Before other rows are asked to close, the touch is inspected; returning false
                // lets it pass on rather than intercepting it.
                getSlideHelper(StepAdapter.this).closeOthers(slideLayout);
                return false;
            }

            @Override
            public void onStateChanged(SlideLayout slideLayout, boolean open) {
                getSlideHelper(StepAdapter.this).trackLayout(slideLayout, open);
            }
        });

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //close
                getSlideHelper(StepAdapter.this).closeAll();
                //remove
                getSteps(StepAdapter.this).remove(bean);
                // The step is removed by object using equals, not by index. After the refresh the
                // rows renumber, so deleting the second of three steps makes the third read "2".
                notifyDataSetChanged();
            }
        });

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSlideHelper(StepAdapter.this).closeAll();

                // position was captured at bind time. Every delete refreshes and rebinds, which
                // keeps it in step with the list.
                LocalStepBean step = (LocalStepBean) getSteps(StepAdapter.this).get(position);

                Intent intent = new Intent(getActivity(StepAdapter.this), TaskSend3Activity.class);
                intent.putExtra("type", step.getType());
                intent.putExtra("step_info", step.getStep_info());
                intent.putExtra("value", step.getValue());

                //位置
                intent.putExtra("pos", position);

                // The activity receives the result under request code 34. The pos extra carries
                // the row's list index along with the step's type, info and value.
                getActivity(StepAdapter.this).startActivityForResult(intent, 34);
            }
        });
    }

    private void initHolder(StepHolder holder, View convertView) {
        //findView
        holder.contentLayout = (ViewGroup) convertView.findViewById(R.id.vg_content);
        holder.slideLayout = (SlideLayout) convertView.findViewById(R.id.slide_layout);
        holder.deleteText = (TextView) convertView.findViewById(R.id.tv_del);
        holder.indexText = (TextView) convertView.findViewById(R.id.tv_index);
        holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);

        // Rows start with sliding enabled and closed. This happens only when a view is first
        // created, not when it is reused.
        holder.slideLayout.setEnable(true);
        holder.slideLayout.setOpen(false, false);
    }

    /**
     * Plain view cache stored in each row's tag so that getView skips findViewById on reused rows.
     */
    public class StepHolder {
        public ViewGroup contentLayout;
        public SlideLayout slideLayout;
        public TextView deleteText;
        public TextView indexText;
        public TextView titleText;
    }

    /**
     * holder + icon
     */
    public class StepIconHolder extends StepHolder {
        //view
        public ImageView iconView;
    }

    /**
     * Static accessors let the anonymous listeners reach the adapter's list, manager and activity
     * through StepAdapter.this.
     */
    public static List getSteps(StepAdapter adapter) {
        return adapter.steps;
    }

    public static SlideLayoutManager getSlideHelper(StepAdapter adapter) {
        return adapter.slideHelper;
    }

    public static Activity getActivity(StepAdapter adapter) {
        return adapter.activity;
    }
}
