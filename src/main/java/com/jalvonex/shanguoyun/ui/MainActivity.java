/*
 * The home shell: four fragments in a ViewPager with a custom bottom tab bar. Tab clicks and
 * IndexBean events change the page, and the page-change listener restyles the tabs. After a 100 ms
 * delay it fetches the uuid and loads banners, and keeps the first banner's image path and link as
 * JSON under "launch_ad", or clears that entry. An InviteCodeBean event carries a WeChat code,
 * which is checked for a bound account and leads either to a login or to WechatBindActivity. Two
 * back presses within 2 seconds exit the app.
 */
package com.jalvonex.shanguoyun.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.binding.MainBinding;
import app.model.IndexBean;
import app.model.InviteCodeBean;
import app.model.LoginSuccessEvent;
import app.fragment.HomeFragment;
import app.fragment.MyFragment;
import app.fragment.ShareFragment;
import app.fragment.TaskTabFragment;
import app.base.TitledFragmentPagerAdapter;
import app.api.task.HomeTaskApi;
import app.api.task.ResultListener;
import app.api.task.UserApi;
import app.util.ImageLoader;
import app.util.ListUtils;
import app.util.Logger;
import app.util.PhoneUtils;
import app.util.PrefsHelper;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.base.BaseApplication;
import com.jalvonex.shanguoyun.bean.BannerBean;
import com.jalvonex.shanguoyun.bean.WechatIsBindBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    /**
     * List order sets the page indexes: 0 home, 1 task, 2 share, 3 mine. These match selectTab and
     * onClick.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long lastBackPressTime = 0;
    private UserApi presenter;
    private MainBinding binding;

    /**
     * A null view is ignored. setFillAfter(false) returns the icon to its normal state after the
     * overshoot animation.
     */
    private void playTabAnimation(View view) {
        if (view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_main_page);
        animation.setFillAfter(false);
        animation.setInterpolator(new OvershootInterpolator());
        view.startAnimation(animation);
    }

    /**
     * Sets all four tabs to their unselected icon and grey text before selectTab highlights one.
     */
    private void resetTabs() {
        binding.imvHome.setImageResource(R.drawable.icon_main_home_n);
        binding.imvSquare.setImageResource(R.drawable.icon_main_square_n);
        binding.imvPromote.setImageResource(R.drawable.icon_main_promote_n);
        binding.imvMine.setImageResource(R.drawable.icon_main_mine_n);
        binding.tvHome.setTextColor(getResources().getColor(R.color.txt_color_666666));
        binding.tvSquare.setTextColor(getResources().getColor(R.color.txt_color_666666));
        binding.tvPromote.setTextColor(getResources().getColor(R.color.txt_color_666666));
        binding.tvMine.setTextColor(getResources().getColor(R.color.txt_color_666666));
    }

    /**
     * A position outside 0 to 3 leaves every tab in the reset state.
     */
    private void selectTab(int pos) {
        if (pos == 0) {
            binding.imvHome.setImageResource(R.drawable.icon_main_home_c);
            binding.tvHome.setTextColor(getResources().getColor(R.color.main_color));
            playTabAnimation(binding.imvHome);
        } else if (pos == 1) {
            binding.imvSquare.setImageResource(R.drawable.icon_main_square_c);
            binding.tvSquare.setTextColor(getResources().getColor(R.color.main_color));
            playTabAnimation(binding.imvSquare);
        } else if (pos == 2) {
            binding.imvPromote.setImageResource(R.drawable.icon_main_promote_c);
            binding.tvPromote.setTextColor(getResources().getColor(R.color.main_color));
            playTabAnimation(binding.imvPromote);
        } else if (pos == 3) {
            binding.imvMine.setImageResource(R.drawable.icon_main_mine_c);
            binding.tvMine.setTextColor(getResources().getColor(R.color.main_color));
            playTabAnimation(binding.imvMine);
        }
    }

    @Override
    public void initContent() {
        //透明状态栏
        setTransparentStatusBar();

        presenter = new UserApi();

        binding.vgHome.setOnClickListener(this);
        binding.vgSquare.setOnClickListener(this);
        binding.vgPromote.setOnClickListener(this);
        binding.vgMine.setOnClickListener(this);

        fragments.add(HomeFragment.newInstance(""));
        fragments.add(TaskTabFragment.newInstance(""));
        fragments.add(ShareFragment.newInstance(""));
        fragments.add(MyFragment.newInstance(""));

        // Passes null for titles, since the tab bar is drawn by the activity itself.
        final TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(),
                null,
                fragments);
        pagerAdapter = adapter;
        if (binding.viewPagerMain != null) {
            binding.viewPagerMain.setAdapter(adapter);
            // A limit equal to the page count keeps all four fragments alive when switching tabs.
            binding.viewPagerMain.setOffscreenPageLimit(fragments.size());
            binding.viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Reset first, so exactly one tab ends up highlighted after each page change.
                    resetTabs();
                    selectTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Opens page 0. Passing false here and in onClick jumps straight to the page without
            // the scroll animation.
            binding.viewPagerMain.setCurrentItem(0, false);
        }

        //100毫秒后执行
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取uuid
                UserApi api = new UserApi();
                api.fetchUuid();

                new HomeTaskApi().loadBanners(2, new ResultListener<List<BannerBean.DataBean.ObjectsBean>>() {
                    @Override
                    public void onResult(boolean netError, String msg) {
                        // A result without a network error clears the stored launch ad. After a
                        // network error the old entry stays.
                        if (!netError) {
                            PrefsHelper.putString("launch_ad", "");
                            PrefsHelper.commit();
                        }
                    }

                    @Override
                    public void onData(int page, List<BannerBean.DataBean.ObjectsBean> datas) {
                        // Only the first banner is used. An empty list, or a first banner with an
                        // empty picture, clears the stored entry.
                        if (ListUtils.isNotEmpty(datas)) {
                            BannerBean.DataBean.ObjectsBean objectsBean = datas.get(0);
                            String pic = objectsBean.getPic();
                            if (!TextUtils.isEmpty(pic)) {
                                ImageLoader.downloadImage(true, pic, new ImageLoader.SaveCallback() {
                                    @Override
                                    public void onPathSaved(String result) {
                                        // Stores the saved image path and banner link as JSON,
                                        // such as {"path":"...","link":"..."}. If put throws, the
                                        // exception is printed and whatever was added is still
                                        // saved.
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("path", result);
                                            jsonObject.put("link", objectsBean.getLink());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        String json = jsonObject.toString();
                                        Logger.logNetDebug("启动页广告：" + json);
                                        PrefsHelper.putString("launch_ad", json);
                                        PrefsHelper.commit();
                                    }

                                    @Override
                                    public void onResult(boolean permissionDenied) {
                                        // On any failure the stored entry is left unchanged.
                                        Logger.logErrorGeneral("启动页广告 error permission：" + permissionDenied);
                                    }
                                });
                            } else {
                                PrefsHelper.putString("launch_ad", "");
                                PrefsHelper.commit();
                            }
                        } else {
                            PrefsHelper.putString("launch_ad", "");
                            PrefsHelper.commit();
                        }
                    }
                });
            }
        }, 100);

        //启动页广告
        String link = getIntent().getStringExtra("ad_link");
        // An ad_link extra from launch opens that page in H5Activity with the title "详情".
        if (!TextUtils.isEmpty(link)) {
            H5Activity.start(this, false, link, "详情", true);
        }
    }

    @Override
    public void initViews() {
        binding = MainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {

    }

    @Override
    public void onBackPressed() {
        // Presses at 10000 ms and 11500 ms differ by 1500, so the app exits. A press at 13000 ms
        // after one at 10000 ms differs by 3000, so the toast shows again and the time is reset.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            UiUtils.showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Asks the application to exit, then lets the default back handling finish this
            // activity.
            BaseApplication.getInstance().exitApp(MainActivity.this);
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vg_home:
                binding.viewPagerMain.setCurrentItem(0, false);
                break;
            case R.id.vg_square:
                binding.viewPagerMain.setCurrentItem(1, false);
                break;
            case R.id.vg_promote:
                binding.viewPagerMain.setCurrentItem(2, false);
                break;
            case R.id.vg_mine:
                binding.viewPagerMain.setCurrentItem(3, false);
                break;
        }
    }

    @Subscribe
    public void onMainThread(IndexBean ebMainChange) {
        try {
            binding.viewPagerMain.setCurrentItem(ebMainChange.getIndex(), false);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs the session token and device id each time the screen resumes.
        String uid = UserSession.getToken();
        String idfa = PhoneUtils.getUniqueId();
        Logger.logGeneral("uid=" + uid + ", IDFA=" + idfa);
    }

    @Subscribe
    public void onMainThread(InviteCodeBean ebWechatLogin) {
        String code = ebWechatLogin.getCode();
        if (!TextUtils.isEmpty(code)) {

            //请求服务器
            presenter.checkWechatBind(code, new ResultListener<WechatIsBindBean.DataBean>() {
                @Override
                public void onResult(boolean netError, String msg) {
                    // Shows the server or network message as a toast.
                    UiUtils.showToast(msg);
                }

                @Override
                public void onData(int page, WechatIsBindBean.DataBean datas) {
                    // For a bound account that has login data, it saves the session, fetches the
                    // uuid and posts LoginSuccessEvent. A bound account with null login data does
                    // nothing.
                    if (datas.isBinded()) {
                        //已经绑定微信
                        WechatIsBindBean.DataBean.LoginMsgBean mMsgBean = datas.getLogin_msg();
                        if (mMsgBean != null) {
                            UiUtils.showToast("登录成功！");
                            UserSession.saveLoginData(mMsgBean);
                            presenter.fetchUuid();
                            EventBus.getDefault().post(new LoginSuccessEvent());
                        }
                    } else {
                        //未找到绑定
                        WechatIsBindBean.DataBean.WechatResponseBean mWechatBean = datas.getWechat_response();
                        if (mWechatBean == null) {
                            UiUtils.showToast("微信信息获取失败，请重试");
                        } else {
                            Intent intent = new Intent(MainActivity.this, WechatBindActivity.class);
                            intent.putExtra("open_id", mWechatBean.getOpenid());
                            intent.putExtra("union_id", mWechatBean.getUnionid());
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }
}
