/*
 * Fragment base that delays loadData until its view exists and, when lazy loading is on, until the
 * fragment is also visible to the user. createLazyView builds or reuses contentView and calls
 * loadDataIfNeeded, and setUserVisibleHint calls it as well, so whichever of the two happens last
 * starts the load, and it runs only once until a reload. onResume, onPause and the visibility hint
 * together decide between onSmartResume and onSmartPause. It also wraps starting and finishing
 * activities with slide transitions and keeps argTag across recreation.
 */
package app.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.DeviceUtils;
import app.util.Logger;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.ui.LoginPreActivity;

public abstract class LazyLoadFragment extends BaseFragment {
	public static final String TAG="BaseFragment";

	private boolean viewCreated = false;
	/**
	 * Set only after loadData returns, and reset only by createLazyView with reLoading true.
	 */
	private boolean dataLoaded = false;
	/**
	 * Replaced in onCreate from the saved state or the arguments.
	 */
	public String argTag = "???";

	private boolean viewInited = false;
	/**
	 * When false, loadData runs as soon as the view is created, whatever the visibility; it must
	 * be set before createLazyView to have an effect.
	 */
	private boolean needLazyLoad = true;

	/**
	 * Activity的onResume
	 */
	private boolean resumed = false;

	/*
	 * 是否可见，由setUserVisibleHint设置
	 */
	private boolean visibleToUser = false;

	private void dispatchVisibilityChange() {
		// Example: the activity is resumed but this tab is hidden, so onSmartPause runs; only both
		// flags true give onSmartResume. It fires on every change, so either hook can repeat.
		if (resumed && visibleToUser) {
			onSmartResume();
		} else {
			onSmartPause();
		}
	}

	/**
	 * Activity不可见，或者不是当前Tab
	 */
	@Deprecated
	public void onSmartPause() {
		if (getClass() != null) {
			Logger.logLazyFragment("onVdoSmartPause " + getClass().getSimpleName());
		}
	}

	/**
	 *	Activity可见，并且是当前Tab
	 */
	public void onSmartResume() {
		if (getClass() != null) {
			Logger.logLazyFragment("onVdoSmartResume " + getClass().getSimpleName());
		}
	}

	public void setNeedLazyLoad(boolean needLazyload) {
		needLazyLoad = needLazyload;
	}

	public void startActivityFromBottom(Intent intent) {
		// Uses the raw start so the right-slide transition of the startActivity override is not
		// also queued.
		startActivityRaw(intent);
		UiUtils.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				
				// Skipped below SDK level 5, when the fragment has no activity, or when the
				// activity is finishing.
				if (DeviceUtils.getSdkInt() >= 5 && getActivity() != null && !getActivity().isFinishing()) {
					getActivity().overridePendingTransition(R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
				}
			}
		});
	}

	public void startActivityForResultFromBottom(Intent intent, int requestCode) {
		startActivityForResultRaw(intent, requestCode);
		UiUtils.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				
				if (DeviceUtils.getSdkInt() >= 5 && getActivity() != null && !getActivity().isFinishing()) {
					getActivity().overridePendingTransition(R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
				}
			}
		});
	}

	/**
	 * Bypass this class's startActivity override, and with it its transition.
	 */
	public void startActivityForResultRaw(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	public void startActivityRaw(Intent intent) {
		super.startActivity(intent);
	}

	public void showNetError() {
		UiUtils.showToastRes(R.string.netError);
	}

	@Override
	public View createLazyView(boolean reLoading, LayoutInflater inflater, ViewGroup container) {
		// Kept across view recreation, so createContentView runs once per fragment instance.
		if (contentView == null) {
			contentView = createContentView(inflater, container);
		}
		viewCreated = true;
		// Forces loadData to run again for the new view.
		if (reLoading) {
			dataLoaded = false;
		}
		loadDataIfNeeded();
		viewInited = true;

		return contentView;
	}

	@Override
	public View createLoadingView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.vdo_custon_loading, container, false);
	}

	@Override
	@SuppressLint("NewApi")
	public void loadDataIfNeeded() {
		// Example: with lazy loading on and the tab hidden, nothing loads; a later
		// setUserVisibleHint(true) loads once. With lazy loading off, it loads as soon as the view
		// exists.
		if (viewCreated && !dataLoaded && (!needLazyLoad || visibleToUser)) {
			loadData();
			// If loadData throws, this is not reached and the next call tries again.
			dataLoaded = true;
		}
	}

	private View contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the arguments, so the argument value wins when both exist; a missing
		// argument key gives argTag null.
		if (savedInstanceState != null && savedInstanceState.containsKey(TAG)) {
			argTag = savedInstanceState.getString(TAG);
		}
		Bundle arguments = getArguments();
		if (arguments != null) {
			argTag = arguments.getString(TAG);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// contentView is not cleared here, so it is reused when the view is created again.
		onViewDestroyed();
	}

	public abstract void onViewDestroyed();

	@Override
	public void onPause() {
		super.onPause();
		// Updated before dispatching so the pause hook sees the new state.
		resumed = false;
		dispatchVisibilityChange();
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		dispatchVisibilityChange();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so onCreate can restore it after recreation.
		outState.putString(TAG, argTag);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	public boolean checkLogin() {
		if (UserSession.isLoggedIn()) {
			return true;
		}
		// Opens the login screen; a false result tells the caller to stop.
		startActivity(new Intent(getActivity(), LoginPreActivity.class));
		return false;
	}

	public void finishActivityWithAnimLeft() {
		UiUtils.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				
				if (getActivity() != null) {
					getActivity().finish();	
				}
				
				// Run after finish so the left-side slide applies to the closing activity.
				if (DeviceUtils.getSdkInt() >= 5 && getActivity() != null) {
					getActivity().overridePendingTransition(R.anim.vdo_in_from_left, R.anim.vdo_out_to_right);
				}
			}
		});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The flag is updated before loadDataIfNeeded reads it, and the hooks run before the smart
		// resume or pause dispatch.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			visibleToUser = true;
			loadDataIfNeeded();
		} else {
			visibleToUser = false;
			onUserInvisible();
		}
		dispatchVisibilityChange();
	}

	public void onUserInvisible() {
	}

	@Override
	public void startActivity(Intent intent) {
		// Every start through this method gets the right-to-left slide; use startActivityRaw to
		// avoid it.
		super.startActivity(intent);
		UiUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {

				if (DeviceUtils.getSdkInt() >= 5 && getActivity() != null && !getActivity().isFinishing()) {
					getActivity().overridePendingTransition(R.anim.vdo_in_from_right, R.anim.vdo_out_to_left);
				}
			}
		});
	}


	public void finishActivityWithAnimTop() {
		UiUtils.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				
				if (getActivity() != null) {
					getActivity().finish();	
				}
				
				if (DeviceUtils.getSdkInt() >= 5 && getActivity() != null) {
					getActivity().overridePendingTransition(R.anim.vdo_in_from_top, R.anim.vdo_out_to_bottom);
				}
			}
		});
	}

	public void finishActivity() {
		UiUtils.runOnMainThread(new Runnable() {

			@Override
			public void run() {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});
	}

	/**
	 * 数据是否已经加载完成
	 */
	public boolean isDataLoaded() {
		return dataLoaded;
	}
	
	public boolean isViewInited(){
		return viewInited;
	}

	@Override
	public View createEmptyView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// No custom empty view is supplied.
		return null;
	}
	public void onReady(){};

	@Override
	public View createErrorView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null ;
	}


	public void showError(String error,boolean showLoadingPageError){
		UiUtils.showToast(error);
		if (showLoadingPageError)
			// 3：显示错误页
			updateState(3);
	}

	@Override
	public View createNetErrorView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}


	@Override
	public int getNoNetIconRes() {
		return R.drawable.ic_no_net;
	}

	/**
	 * 创建contentView，只在contentView还没有创建时被调用
	 */
	public abstract View createContentView(LayoutInflater inflater,ViewGroup container);

	/**
	 * 加载数据
	 */
	public abstract void loadData();
}
