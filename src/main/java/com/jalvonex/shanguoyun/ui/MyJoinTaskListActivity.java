/*
 * Shows the accepted-task screen as a tabbed pager with one TaskListFragment for each of five
 * order statuses. Titles and fragments are built as parallel lists and passed together to the
 * adapter. Index i of titles must therefore label the fragment created with status string "i".
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.binding.MySendTaskListBinding;
import app.fragment.TaskListFragment;
import app.base.TitledFragmentPagerAdapter;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//接单管理
public class MyJoinTaskListActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private MySendTaskListBinding binding;

    /**
     * Rebuilt in init and cleared first, so a repeated init does not stack duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Same order as the status codes 0 to 4 passed to newInstance: in progress, pending review,
     * approved, rejected, cancelled.
     */
    private List<String> titles = Arrays.asList("进行中", "待审核", "已通过", "未通过", "已取消");

    @Override
    public void initContent() {
    }

    @Override
    public void initViews() {
        binding = MySendTaskListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.title.titleText.setText("我的接单");
        binding.title.backButton.setOnClickListener(this);

        fragments.clear();
        fragments.add(TaskListFragment.newInstance("0"));//0进行中，1待审核，2已通过，3未通过，4已取消
        fragments.add(TaskListFragment.newInstance("1"));
        fragments.add(TaskListFragment.newInstance("2"));
        fragments.add(TaskListFragment.newInstance("3"));
        fragments.add(TaskListFragment.newInstance("4"));
        binding.viewpager.setScanScroll(false);
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every status page stays alive instead of being
        // recreated after it leaves the screen.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        // Called after setAdapter so the tabs are built from the pager's pages.
        binding.tablayout.setupWithViewPager(binding.viewpager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finishSlideLeft();
                break;
        }
    }
}
