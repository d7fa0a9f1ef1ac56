/*
 * Application base that stores the main thread, its Handler and Looper, and the instance in static
 * fields during onCreate so any code can reach them. It keeps an ordered list of live activities
 * that BaseFloorActivity fills in onCreate and trims in onDestroy. The last entry is treated as
 * the top activity. exitApp finishes every listed activity and then calls the subclass's
 * onAppExit. On startup a launcher shortcut is requested once, guarded by a SharedPreferences
 * flag, and initAppModules runs last.
 */
package com.jalvonex.shanguoyun.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.jalvonex.shanguoyun.R;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseApplication extends Application{

    /**
     * Like the four main-thread fields below, this stays null, or -1 for the id, until onCreate
     * runs.
     */
    private static BaseApplication instance;
	private static int mainThreadId = -1;
	private static Thread mainThread;
	private static Handler mainHandler;
	private static Looper mainLooper;
	/**
	 * Kept in insertion order. It becomes null after finishAllActivities and is recreated by
	 * addActivity.
	 */
	private List<Activity> activityStack = null;


	/**
	 * 创建桌面快捷方式
	 */
	private void createShortcut(int icon_res) {
		// Asks the launcher through a broadcast to add an icon that starts getMainActivityClass
		// with MAIN and LAUNCHER. duplicate set to false asks for no second copy.
		Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		intent.putExtra("duplicate", false); // 不允许重复创建
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		intent.putExtra(
				Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(getApplicationContext(),
						icon_res));

		Intent sintent = new Intent(getApplicationContext(), getMainActivityClass());
        //开始的activity名
		sintent.setAction(Intent.ACTION_MAIN);
		sintent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, sintent);
		sendBroadcast(intent);//发送广播
		// Saves iscreated so that later onCreate calls skip the shortcut request.
		SharedPreferences preferences = getSharedPreferences("isCreateDesk", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("iscreated", true);
		editor.apply();
	}

	private void finishAllActivities(Context context) {
		try {
			// Pauses the calling thread for 500 ms before finishing. An interrupt only prints a
			// stack trace, and the method then continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (null != activityStack && activityStack.size() > 0) {
			for (Activity activity : activityStack) {
				if (activity!= null) {
					activity.finish();
				}
			}
		}

		// After each activity is asked to finish, the list is emptied and dropped, and addActivity
		// creates a new one on the next add.
		activityStack.clear();
		activityStack = null;
	}

	public static synchronized BaseApplication getInstance() {
		return instance;
	}

	public static Thread getMainThread() {
		return mainThread;
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static int getMainThreadId() {
		return mainThreadId;
	}

	public static Looper getMainLooper2() {
		return mainLooper;
	}

	/**
	 * 添加Activity到堆栈
	 */
	public void addActivity(Activity activity) {
		// Created lazily because finishAllActivities sets the list to null.
		if (null == activityStack) {
			activityStack = new LinkedList<Activity>();
		}

		if (activityStack.size() > 0) {
			// The contains check keeps each activity in the list at most once. An empty list skips
			// the check because nothing can match.
			if (!activityStack.contains(activity)) {
				activityStack.add(activity);
			}
		} else {
			activityStack.add(activity);
		}
	}

	public void exitApp(Context context) {
		// Activities are finished only when some are tracked, but onAppExit is always called.
		if (activityStack != null && activityStack.size() > 0) {
			finishAllActivities(context);
		}


		onAppExit();
	}

	public abstract void onAppExit();

	public Activity getTopActivity() {
		Activity activity = null;
		if (null != activityStack && activityStack.size() > 0) {
			// Returns the most recently added activity still in the list, or null when the list is
			// empty or null.
			activity = activityStack.get(activityStack.size() - 1);
		}
		return activity;
	}

	public abstract Class<?> getMainActivityClass();

	/**
	 * 从堆栈中删除Activity
	 */
	public void removeActivity(Activity activity) {
		if (activityStack != null && activityStack.size() > 0) {
			if (activityStack.contains(activity)) {
				activityStack.remove(activity);
			}
		}
	}

	@Override
	public void onCreate()
	{
		// Application.onCreate runs on the main thread, so the id, Thread and Looper recorded here
		// belong to it. new Handler() with no arguments binds to that thread's looper.
		mainThreadId = android.os.Process.myTid();
		mainThread = Thread.currentThread();
		mainHandler = new Handler();
		mainLooper = getMainLooper();
		instance = this;
		if (activityStack == null) {
			activityStack = new LinkedList<Activity>();
		}

		super.onCreate();

		// An icon resource of 0 turns off shortcut creation. The outer try catches a failure while
		// reading preferences and the inner try catches a failure in createShortcut, so startup
		// continues either way.
		if (getShortcutIconRes() != 0) {
			try {
				final SharedPreferences preferences = getSharedPreferences("isCreateDesk",
						MODE_PRIVATE);
				boolean isCreated = preferences.getBoolean("iscreated", false);
				if (!isCreated) {
					try {
						createShortcut(getShortcutIconRes());
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

		// Runs after the statics and the activity list exist, so modules started here can use
		// getInstance and getMainHandler.
		initAppModules();
	}

	public abstract void initAppModules();
	public abstract int getShortcutIconRes();

}
