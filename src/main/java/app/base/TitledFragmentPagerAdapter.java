/*
 * Serves a caller-supplied list of fragments to a ViewPager, with optional titles matched by
 * index. An empty or null title list falls back to the base title; otherwise it needs an entry for
 * each page index.
 */
package app.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = null;
    private List<String> titles=null;

    public TitledFragmentPagerAdapter(FragmentManager fm,List<String> list_title,List<Fragment> list_fragment)
    {
        super(fm);
        titles=list_title;
        fragments=list_fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: with titles ["A","B"] page 1 is titled "B"; a null list gives the base title.
        return titles==null||titles.size()==0?super.getPageTitle(position):titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE：数据变化时重新创建所有页面
        return -2;
    }
}
