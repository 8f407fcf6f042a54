/*
 * Plays a video from the videoUrl intent extra in a VideoView with standard media controls, and
 * closes at once when the extra is missing or empty. The back button finishes the screen.
 */
package com.albetec.jxz.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.lib_common.utils.ComUtil;

/**
 * @describe 播放在线视频的页面
 */

public class PlayActivity extends AppCompatActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate, so it can be used only after that call.
     */
    @BindView(R.id.video_net)
    VideoView mVideoNet; //在线视频播放View


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);
        // Must follow setContentView, or the views it looks up would not exist yet.
        ButterKnife.bind(this);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // The return keeps initNetVideo from running after finish() has been called.
        if (ComUtil.isEmpty(videoUrl)) {
            finish();
            return;
        }
        initNetVideo(videoUrl);
    }

    /**
     * Handles only the back button.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }



    /**
     * 初始化相关在线播放的View
     */
    private void initNetVideo(String videoUrl) {
        //创建一个MediaController对象
        MediaController controller = new MediaController(this);
        //为VideoView对象设置一个MediaController
        mVideoNet.setMediaController(controller);
        //设置播放的视频流媒体地址
        mVideoNet.setVideoPath(videoUrl);
        //开始视频的播放
        mVideoNet.start();
    }

}
