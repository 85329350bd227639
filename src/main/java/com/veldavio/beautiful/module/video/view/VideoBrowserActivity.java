/*
 * Screen that shows one of two video fragments in R.id.flLayout, chosen by a scroll flag in its
 * launch intent. start packs the extras. initData reads the video id. processLogic copies the
 * extras into the chosen fragment's arguments. processLogic reads the videoId field, so it depends
 * on initData having run before it.
 */
package com.veldavio.beautiful.module.video.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.Constant;
import com.veldavio.beautiful.base.mvp.BaseActivity;

public class VideoBrowserActivity extends BaseActivity {

    private int videoId;

    /**
     * The isRefresh argument is stored under the VIDEO_IS_SCROLL key, which later picks the
     * fragment. The show string is only forwarded when that flag is true.
     */
    public static void start(Context context, int videoId, boolean isRefresh, int totalShowNum, String show) {
        Intent starter = new Intent(context, VideoBrowserActivity.class);
        starter.putExtra(Constant.VIDEO_ID, videoId);
        starter.putExtra(Constant.VIDEO_IS_SCROLL, isRefresh);
        starter.putExtra(Constant.VIDEO_SIZE, totalShowNum);
        starter.putExtra(Constant.VIDEO_TYPE, show);
        context.startActivity(starter);
    }

    @Override
    protected boolean isDarkFont() {
        return false;
    }

    @Override
    public int getContentViewId() {
        // Turns keyboard handling off as a side effect, before the layout id is handed back.
        setKeyboardEnable(false);
        return R.layout.video_activity_video_brsower;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is missing.
        videoId = getIntent().getIntExtra(Constant.VIDEO_ID, 0);

    }

    @Override
    public VideoBrowserPresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {
        boolean videoIsScroll = getIntent().getBooleanExtra(Constant.VIDEO_IS_SCROLL, false);
        // True gives VideosFragment with the video type string. False gives VideoBrowserFragment,
        // which gets no type.
        if (videoIsScroll) {
            VideosFragment videosFragment = new VideosFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.VIDEO_ID, videoId);
            bundle.putInt(Constant.VIDEO_SIZE, getIntent().getIntExtra(Constant.VIDEO_SIZE,0));
            bundle.putString(Constant.VIDEO_TYPE, getIntent().getStringExtra(Constant.VIDEO_TYPE));
            videosFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.flLayout, videosFragment).commit();
        } else {
            VideoBrowserFragment videoBrowserFragment = new VideoBrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(Constant.VIDEO_ID, videoId);
            bundle.putInt(Constant.VIDEO_SIZE, getIntent().getIntExtra(Constant.VIDEO_SIZE,0));
            // This flag is always false in this branch.
            bundle.putBoolean(Constant.VIDEO_IS_SCROLL, videoIsScroll);
            videoBrowserFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.flLayout, videoBrowserFragment).commit();
        }
    }


}
