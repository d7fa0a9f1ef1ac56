/*
 * Shows the promotion screen: loadData reads the "type" argument, creates a UserApi and sets up
 * the view. The title is set, the back button is hidden, and tapping the picture opens
 * ShareBottomDialog with the invite code from UserSession. If that code is empty, a toast is shown
 * instead.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.LazyLoadFragment;
import app.api.task.UserApi;
import app.ui.binding.ActivityFragmentBinding;
import app.util.RxHelper;
import app.util.UiUtils;
import app.util.UserSession;

import com.jalvonex.shanguoyun.dialog.ShareBottomDialog;

public class ShareFragment extends LazyLoadFragment {
  private ActivityFragmentBinding binding;

  @Override public View createContentView(LayoutInflater inflater, ViewGroup container) {
    binding = ActivityFragmentBinding.inflate(inflater,container,false);
    return binding.getRoot();
  }

  @Override public void onViewDestroyed() {
    binding = null;
  }

    /**
     * Read from the "type" argument in loadData; stays null when no arguments were set.
     */
    private String type;

    private UserApi repository;

    public static ShareFragment newInstance(String type) {
        ShareFragment shareFragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    /**
     * Schedules updateState(6) after RxHelper's default delay, then reads the arguments, creates
     * the repository and sets up the view.
     */
    @Override public void loadData() {
      RxHelper.runAfterDefaultDelay(new RxHelper.DoneCallback() {
          @Override
          public void onDone() {
              ShareFragment.this.updateState(6);
          }
      });
        if (getArguments() != null) {
            Bundle extras = getArguments();
            if (extras != null) {
                type = extras.getString("type");
            }
        }
        repository = new UserApi();
    initView();
  }
    
    private void initView() {
        binding.vgTitle.backButton.setVisibility(View.GONE);
        binding.vgTitle.titleText.setText("推广");
        binding.imvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the invite code when tapped rather than when the view is set up, so a code
                // that arrives later is still used.
                if (!TextUtils.isEmpty(UserSession.getInviteCode())) {
                    Intent intent = new Intent(getActivity(), ShareBottomDialog.class);
                    intent.putExtra("code", UserSession.getInviteCode());
                    startActivityFromBottom(intent);
                } else {
                    UiUtils.showToast("邀请码获取失败，请重新登录后再试");
                }
        
            }
        });
    }
  
}
