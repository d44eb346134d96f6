/*
 * Plays one video from a URL passed in the intent. onCreate resolves the URL to a full address,
 * then sets up and starts the player. Meanwhile a background thread grabs a frame to show as the
 * poster. Playback is released on pause, back presses reach the player first, and the poster
 * bitmap is recycled on destroy.
 */
package com.chat.dukou.ui.appointment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.Jzvd;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.appointment.viewmodel.VideoPlayerViewModel;

import app.databinding2.VideoPlayerBaseBinding;
import app.util.AppUtils;

public class VideoPlayerActivity extends BaseActivity<VideoPlayerBaseBinding, VideoPlayerViewModel> {

    private static final String EXTRA_URL = "url";

    public String videoUrl;

    /**
     * Written by the background thread, then read on the UI thread for the poster and in
     * onDestroy.
     */
    public Bitmap coverBitmap;

    @Override
    public int getLayoutId() {
        return 2131492940;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While Jzvd.backPress() returns true, the back press does not close the activity.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarMode(getResources().getColor(2131099685), false);

        String url = getIntent().getStringExtra(EXTRA_URL);
        videoUrl = AppUtils.getFullUrl(this, url);

        // setUp must come before startVideo; the title is left empty.
        binding.videoPlayer.setUp(videoUrl, "");
        //将网络url转化为bitmap显示


        new Thread(new Runnable() {

            @Override
            public void run() {

                // Getting the frame reads from the network URL, so it runs off the main thread;
                // only setting the image is posted back with runOnUiThread.
                coverBitmap = AppUtils.getVideoFrame(videoUrl);

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        binding.videoPlayer.posterImageView.setImageBitmap(coverBitmap);

                    }
                });
            }
        }).start();

        // Playback starts without waiting for the poster thread.
        binding.videoPlayer.startVideo();
    }

    @Override
    public Class<VideoPlayerViewModel> getViewModelClass() {
        return VideoPlayerViewModel.class;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases every player, not just this one, whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycled and cleared here so the bitmap's pixels are freed along with the screen.
        if (coverBitmap != null) {
            coverBitmap.recycle();
            coverBitmap = null;
        }
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

}
