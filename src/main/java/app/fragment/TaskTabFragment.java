/*
 * Builds the task hall screen: a title bar, a type selector and six tabs, each a TaskListFragment2
 * created with a sort key from 0 to 5. loadData creates the HomeTaskApi first, then
 * initTypeSelector wires the selector and initTabs builds the pager and fetches the task types.
 * The fetched types, with an all entry prepended, fill typeList; choosing one in the attached
 * popup passes its id to every tab through setFilterId. If the types are not loaded yet, tapping
 * the selector shows a wait message and fetches them again.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.interfaces.OnSelectListener;
import app.base.LazyLoadFragment;
import app.base.TitledFragmentPagerAdapter;
import app.ui.binding.FragmentSquareBinding;
import app.util.ListUtils;
import app.util.RxHelper;
import app.util.UiUtils;
import app.api.task.HomeTaskApi;
import app.api.task.ResultListener;

import com.jalvonex.shanguoyun.bean.TaskListSendBean;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskTabFragment extends LazyLoadFragment {
private String type = "";
private FragmentSquareBinding binding;

    private List<String> tabTitles = new ArrayList<>();
    /**
     * Titles and keys match by index: the tab at position i shows tabNames[i] and lists with key
     * tabKeys[i].
     */
    private String[]tabNames=new String[]{"综合","最新","价格","销量","通过率","审核快"};
    private String[]tabKeys=new String[]{"0","1","2","3","4","5"};
    private List<Fragment> fragments = new ArrayList<>();
    private HomeTaskApi api;
    /**
     * Filled only by loadTypes; once loaded, index 0 is the all entry, and popup positions index
     * straight into this list.
     */
    private List<TaskListSendBean.DataBean.ObjectsBean> typeList = new ArrayList<>();

    private void initTabs() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments!=null) {
                type = arguments.getString("type");

            }
        }
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList(tabNames));
        fragments.clear();
        for (String key:tabKeys){
         // Each tab gets home false, so each child supports both refresh and load-more and reloads
         // through auto-refresh on a filter change.
         fragments.add(TaskListFragment2.newInstance(key,false));
        }
        //viewpager
        binding.viewPager.setAdapter(new TitledFragmentPagerAdapter(
                getChildFragmentManager(), tabTitles, fragments));
        // With the limit equal to the page count, the pager keeps every created tab instead of
        // destroying it, so tabs keep their lists when the user switches.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        //tabs
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches pages without the scroll animation.
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        loadTypes();
    }

    private void initTypeSelector() {
        binding.vgTitle.backButton.setVisibility(View.GONE);
        binding.vgTitle.titleText.setText("大厅");
        binding.tvPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ListUtils.isEmpty(typeList)){
                    UiUtils.showToast("类型获取中，请稍候……");
                    loadTypes();
                }else{
                    // Names are copied in typeList order, so the position the popup reports is
                    // also the index into typeList.
                    final List<String>list=new ArrayList<>();
                    for (TaskListSendBean.DataBean.ObjectsBean bean:typeList){
                        list.add(bean.getName());
                    }
                    final XPopup.Builder builder = new XPopup.Builder(getContext());
                    builder.atView(binding.tvPop).asAttachList(ListUtils.toStringArray(list), null, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            binding.tvPop.setText(typeList.get(position).getName());

                            //更新data
                            for (Fragment fragment:fragments){
                                // The same filter id goes to every tab, so all sort orders show
                                // the same type.
                                if(fragment instanceof TaskListFragment2){
                                   ((TaskListFragment2)fragment).setFilterId(typeList.get(position).getId());
                                }
                            }
                        }
                    }).show();
                }
            }
        });
    }

    public static TaskTabFragment newInstance(String type) {
        TaskTabFragment fragment = new TaskTabFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    private void loadTypes(){
        api.loadTaskTypes(new ResultListener<List<TaskListSendBean.DataBean.ObjectsBean>>() {
            @Override
            public void onResult(boolean netError, String msg) {
                // Failures only show a toast; typeList stays as it was, so while it is empty the
                // next tap on the selector retries.
                if (netError) {
                    UiUtils.showToast("网络错误，类型获取失败");
                } else if (msg != null && msg.length() > 0) {
                    UiUtils.showToast(msg);
                }
            }

            @Override
            public void onData(int page, List<TaskListSendBean.DataBean.ObjectsBean> data) {
                typeList.clear();
                // The all entry, with an empty id, always goes first, ahead of the fetched types.
                TaskListSendBean.DataBean.ObjectsBean all=new TaskListSendBean.DataBean.ObjectsBean();
                all.setId("");
                all.setName("全部");
                typeList.add(all);
                typeList.addAll(data);
            }
        });
    }
    @Override
    public void onViewDestroyed() {
        binding=null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding=FragmentSquareBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        RxHelper.runAfterDefaultDelay(new RxHelper.DoneCallback() {
            @Override
            public void onDone() {
                updateState(6);
            }
        });

        // The api must exist before initTabs, which ends by calling loadTypes, and before any tap
        // on the selector.
        api=new HomeTaskApi();
        initTypeSelector();
        initTabs();
    }
}
