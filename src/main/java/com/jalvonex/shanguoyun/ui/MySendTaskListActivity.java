/*
 * Shows the published-task management screen as a tabbed pager with one SendTaskListFragment for
 * each of six listing statuses. Titles and fragments are built as parallel lists and handed to the
 * adapter together. Title index i must match the fragment created with status string "i".
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.binding.MySendTaskListBinding;
import app.fragment.SendTaskListFragment;
import app.base.TitledFragmentPagerAdapter;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MySendTaskListActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    private MySendTaskListBinding binding;

    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Order matches status codes 0 to 5: awaiting listing, showing, paused, review failed, taken
     * down, removed for violation.
     */
    private List<String> titles = Arrays.asList("待上架", "展示中", "已暂停", "审核失败", "已下架", "违规下架");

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
        binding.title.titleText.setText("发布管理");
        binding.title.backButton.setOnClickListener(this);

        // Cleared so that running init again replaces the six pages instead of adding six more.
        fragments.clear();
        fragments.add(SendTaskListFragment.newInstance("0"));//0待上架，1展示中，2已暂停，3审核失败，4已下架，5违规下架
        fragments.add(SendTaskListFragment.newInstance("1"));
        fragments.add(SendTaskListFragment.newInstance("2"));
        fragments.add(SendTaskListFragment.newInstance("3"));
        fragments.add(SendTaskListFragment.newInstance("4"));
        fragments.add(SendTaskListFragment.newInstance("5"));
        binding.viewpager.setScanScroll(false);
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        // Keeps all six pages alive, so switching tabs does not rebuild the fragments.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        // Tabs are linked only after the adapter is set, so they are built from its pages.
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
