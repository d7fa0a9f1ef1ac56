/*
 * Shows three SampleListFragment pages, created with the arguments "0", "1" and "2", in a
 * ViewPager. The pager is titled from pageTitles and linked to the tab layout.
 */
package com.jalvonex.shanguoyun.ui;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;

import app.base.TitledFragmentPagerAdapter;
import app.ui.binding.TestActivityBinding;
import app.fragment.SampleListFragment;

import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestVdoFragmentActivity extends BaseAppGeneralActivity
{
    private TestActivityBinding binding;

    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Titles are matched to fragments by position, so this list must stay the same length and
     * order as fragments.
     */
    private List<String> pageTitles = Arrays.asList("a", "b", "c");

    @Override
    public void initViews()
    {
        this.binding = TestActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(this.binding.getRoot());
    }

    @Override
    public void init()
    {
        // The list is cleared first, so calling init again does not add duplicate pages.
        this.fragments.clear();
        this.fragments.add(SampleListFragment.newInstance("0"));
        this.fragments.add(SampleListFragment.newInstance("1"));
        this.fragments.add(SampleListFragment.newInstance("2"));

        this.pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), pageTitles, fragments);
        this.binding.viewPager.setAdapter((TitledFragmentPagerAdapter) pagerAdapter);
        // The offscreen limit equals the page count, so all three fragments stay alive while
        // swiping.
        this.binding.viewPager.setOffscreenPageLimit(fragments.size());
        this.binding.tablayout.setupWithViewPager(this.binding.viewPager);
    }

    @Override
    public void initContent()
    {

    }
}
