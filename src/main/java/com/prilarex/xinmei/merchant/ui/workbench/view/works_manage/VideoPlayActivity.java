/*
 * Plays one video on its own page. The path extra from the launching intent is set up in the
 * player and started at once. Tapping the cover image closes the page, the back key is first
 * offered to the player library, and pausing releases every player.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage;

import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.VideoPlayerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;

/**
 * 视频播放页面.
 */
public class VideoPlayActivity extends BaseActivity<VideoPlayerBinding> {
    @Override
    public void initData() {
        initToolbar(this, "预览");
        applyStatusBar(false, false, R.color.status_bar_0023);
        binding.coverImage.setOnClickListener(this::onBackClicked);
        String path = getIntent().getStringExtra("path");
        //设置视频播放地址,start
        JzvdStd jzvdStd = binding.videoPlayer;
        jzvdStd.setUp(path, "");
        jzvdStd.startVideo();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press, for example to leave full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback as soon as the page is hidden.
        Jzvd.releaseAllVideos();
    }
}
