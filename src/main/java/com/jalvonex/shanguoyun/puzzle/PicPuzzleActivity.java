/*
 * One activity hosts three pages, image picking, the puzzle result and settings, by swapping whole
 * binding roots with setContentView. initViews inflates all three bindings before init wires their
 * listeners, so init depends on that order. shownPage records the current root, and onBackPressed
 * walks it back one step. Picking images through PictureSelector builds a new single-item puzzle
 * list, whose pieces arrive from Glide as each bitmap finishes loading.
 */
package com.jalvonex.shanguoyun.puzzle;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityPuzzleSettingBinding;
import app.ui.binding.ItemPuzzleBinding;
import app.ui.binding.PicPuzzle2Binding;
import app.ui.binding.PicPuzzleBinding;
import app.util.ApiUrls;
import app.util.GlideImageEngine;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.ui.H5Activity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * 拼图：服务端的app类型不是"banner"时由AppTypeActivity打开。
 * 首页选几张图片，拼图页显示拼成的方图；拼图页右上角进设置，可看用户协议和隐私政策。
 * 三个页面都在这个Activity里，返回时依次退回上一页。
 */
public class PicPuzzleActivity extends BaseAppGeneralActivity implements View.OnClickListener {

    /**
     * 每张图片解码的最大边长
     */
    private static final int PIECE_SIZE = 1080;

    private PicPuzzleBinding binding;
    private PicPuzzle2Binding puzzleBinding;
    private ActivityPuzzleSettingBinding settingBinding;
    /**
     * Compared by reference against the three roots, so back navigation depends on it always being
     * set through show.
     */
    private View shownPage;

    @Override
    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // All three pages exist from the start and keep their state while hidden.
        binding = PicPuzzleBinding.inflate(inflater);
        puzzleBinding = PicPuzzle2Binding.inflate(inflater);
        settingBinding = ActivityPuzzleSettingBinding.inflate(inflater);
        show(binding.getRoot());
    }

    @Override
    public void init() {
        binding.titleBar.titleText.setText("拼图");
        binding.titleBar.backButton.setOnClickListener(this);
        binding.okText.setOnClickListener(this);
        puzzleBinding.puzzleList.setLayoutManager(new LinearLayoutManager(this));
        puzzleBinding.btnCancel.setOnClickListener(this);
        puzzleBinding.btnMore.setOnClickListener(this);
        settingBinding.titleGroup.titleText.setText("设置");
        settingBinding.titleGroup.backButton.setOnClickListener(this);
        settingBinding.xieyiText.setOnClickListener(this);
        settingBinding.yinsiText.setOnClickListener(this);
    }

    @Override
    public void initContent() {
    }

    private void show(View page) {
        shownPage = page;
        // setContentView replaces the whole content view, so only the given root stays attached.
        setContentView(page);
    }

    /**
     * 每次选图都换一个新的拼图项，图片按加载完成的先后加入
     */
    private void showPuzzle(ArrayList<LocalMedia> medias) {
        // attachToRoot is false: the list is used only for layout params, and the adapter attaches
        // the view.
        final ItemPuzzleBinding item = ItemPuzzleBinding.inflate(getLayoutInflater(), puzzleBinding.puzzleList, false);
        for (LocalMedia media : medias) {
            // The fixed target size makes Glide decode each picture scaled to fit PIECE_SIZE
            // square, which bounds the memory per piece.
            Glide.with(this).asBitmap().load(media.getAvailablePath()).into(new CustomTarget<Bitmap>(PIECE_SIZE, PIECE_SIZE) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Runs on the main thread once per finished bitmap; failed loads add nothing.
                    item.puzzle.addPiece(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        // 列表只有这一项
        puzzleBinding.puzzleList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Only one holder is requested, since the count is 1; it wraps the item view that
                // is already being filled.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            // Nothing to bind: the pieces are added to the item directly.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        // Shown right away; pieces keep appearing as their loads complete.
        show(puzzleBinding.getRoot());
    }

    @Override
    public void onBackPressed() {
        // Settings returns to the puzzle page, the puzzle page returns to the picker page, and
        // only the picker page leaves the activity.
        if (shownPage == settingBinding.getRoot()) {
            show(puzzleBinding.getRoot());
        } else if (shownPage == puzzleBinding.getRoot()) {
            show(binding.getRoot());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
            case R.id.btn_cancel:
                // Both buttons share the page-stack logic of the system back key.
                onBackPressed();
                break;
            case R.id.tv_ok:
                // The gallery is limited to images, at most 9. Each confirmed result replaces the
                // puzzle page with a fresh item; cancelling changes nothing.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine.getInstance())
                        .setMaxSelectNum(9)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                showPuzzle(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.btn_more:
                // The settings page is reached only from the more button on the puzzle page.
                show(settingBinding.getRoot());
                break;
            case R.id.tv_xieyi:
                // Opens the agreement pages in H5Activity on top, so the settings page is still
                // shown on return.
                H5Activity.start(this, false, ApiUrls.USER_AGREEMENT_URL, "用户服务协议", true);
                break;
            case R.id.tv_yinsi:
                H5Activity.start(this, false, ApiUrls.PRIVACY_POLICY_URL, "隐私政策", true);
                break;
        }
    }
}
