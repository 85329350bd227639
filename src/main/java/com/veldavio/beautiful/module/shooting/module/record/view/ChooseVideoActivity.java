/*
 * Lists the device's videos in a three-column grid and opens TCVideoCutActivity for the one
 * tapped. onCreate builds an empty adapter, sets up the grid, spacing and click handling, then
 * posts the video query so that it runs after onCreate returns. A tap sends the file path and URI
 * string and closes this picker. Cancel just closes it.
 */
package com.veldavio.beautiful.module.shooting.module.record.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.ugckit.module.picker.data.PickerManagerKit;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.shooting.module.edit.TCVideoCutActivity;
import com.veldavio.beautiful.module.shooting.module.record.adapter.LocalVideoAdapter;
import com.veldavio.beautiful.module.shooting.module.record.adapter.SpaceItemDecoration;
import com.xm.mvm.ui.recycle.GridDecoration;

import java.util.ArrayList;

public class ChooseVideoActivity extends AppCompatActivity {
    private static final String TAG = "ChooseVideoActivity";

    private LocalVideoAdapter localVideoAdapter;
    private RecyclerView rvVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_video);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // Starts empty. Items arrive from the posted loader below.
        localVideoAdapter = new LocalVideoAdapter(null);
        rvVideo = findViewById(R.id.rvVideo);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvVideo.setLayoutManager(layoutManager);
        rvVideo.setAdapter(localVideoAdapter);
        SpaceItemDecoration decoration = new SpaceItemDecoration(ConvertUtils.dp2px(4));
        // A GridDecoration with 2dp spacing that returns the same four side flags for every
        // position.
        rvVideo.addItemDecoration(new GridDecoration(this, SizeUtils.dp2px(2),
                0) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int pos) {
                return new boolean[]{true, false, true, false};
            }
        });

        localVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(ChooseVideoActivity.this,
                        TCVideoCutActivity.class);
                // getItem uses the clicked position, so it returns the tapped video's info.
                TCVideoFileInfo videoFileInfo = localVideoAdapter.getItem(position);
                intent.putExtra("key_video_editer_path", videoFileInfo.getFilePath());
                // getFileUri must not be null, because toString is called on it directly.
                intent.putExtra("key_video_editer_uri_path", videoFileInfo.getFileUri().toString());
                startActivity(intent);

                // Finishing removes the picker from the back stack, so going back from the cut
                // screen skips it.
                finish();
            }
        });

        // new Handler() binds to the current thread's looper, which is the main thread in
        // onCreate, so the query also runs on the main thread, just after onCreate.
        new Handler().post(() -> {
            ArrayList<TCVideoFileInfo> videoList = PickerManagerKit.getInstance(ChooseVideoActivity.this).getAllVideo();
            // addData appends to the adapter's list. The posted notifyDataSetChanged then rebinds
            // every row.
            localVideoAdapter.addData(videoList);
            new Handler(Looper.getMainLooper()).post(() -> {
                localVideoAdapter.notifyDataSetChanged();
            });
        });

        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
    }
}
