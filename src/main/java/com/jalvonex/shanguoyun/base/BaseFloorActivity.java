package com.jalvonex.shanguoyun.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 整个app的公共父activity
 * <p>
 * Activity生命周期
 * onCreate >> onStart >> onResume(程序在前台运行) >> onPause(栈顶有新Activity，本Activity仍可见) >> onStop(onPause中来了新Activity，现在本Activity也不可见了) >> onRestart >> onStart >> onResume
 * （onStop后打开本Activity）>  onDestroy >> return to onStart >> onResume
 */
public abstract class BaseFloorActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // preCreate comes before super.onCreate so window and orientation settings are in place
        // before the content view exists.
        preCreate();
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy. getInstance must be set, which
        // BaseApplication.onCreate does.
        BaseApplication.getInstance().addActivity(this);

        // Fixed order: views first, so listeners and init can use them; afterCreate comes last.
        initViews();
        initListeners();
        init();
        initContent();
        afterCreate(savedInstanceState);
    }

    public void afterCreate(Bundle savedInstanceState) {
        // do not add something
    }

    public abstract void init();

    public void preCreate() {
        // do not add something
    }

    public abstract void initContent();

    public void initListeners() {
        // do not add something
    }

    public abstract void initViews();


    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // do not add something
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
