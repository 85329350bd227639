/*
 * Shows two horizontal video lists and reloads them from ShowVideoPresenter each time the screen
 * comes to the foreground. The presenter calls showList, which stores the whole response in mData
 * and gives cultureVideos to the first list and commonVideos to the second. Tapping an item, or
 * either "more" control of a list, opens WordSelectPayActivity with the stored response and that
 * list's type code: 321 for the first list and 225 for the second. initListener and showList both
 * use the adapters built in initView, so initView has to run before either of them.
 */
package com.veldavio.beautiful.ui.stage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.ImageAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.MineResponse;

public class ShowVideoActivity extends BaseActivity<ShowVideoPresenter> {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mMTitle;
    @BindView(R.id.rv_video1)
    RecyclerView mRvVideo1;
    @BindView(R.id.rv_video2)
    RecyclerView mRvVideo2;
    private ImageAdapter mAdapter1;
    private ImageAdapter mAdapter2;
    /**
     * Response from the most recent showList. It stays null until the first load succeeds, and it
     * is what every tap forwards to the selection screen.
     */
    private MineResponse mData;

    @Override
    public ShowVideoPresenter createPresenter() {
        return new ShowVideoPresenter();
    }

    /**
     * Both launchers send an intent with no extras. newInstance starts the activity through the
     * fragment and uses the context only to build the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShowVideoActivity.class);
        context.startActivity(starter);
    }

    public static void newInstance(Context context, Fragment fragment){
        Intent starter = new Intent(context, ShowVideoActivity.class);
        fragment.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_show_video;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mMTitle.setText("展示视频");

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        // The adapter starts with no list, and showList later fills it with setNewInstance.
        mAdapter1 = new ImageAdapter(null);
        mRvVideo1.setLayoutManager(manager1);
        mRvVideo1.setAdapter(mAdapter1);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        mAdapter2 = new ImageAdapter(null);
        mRvVideo2.setLayoutManager(manager2);
        mRvVideo2.setAdapter(mAdapter2);
    }

    @Override
    public void initListener() {

        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is ignored, so every item in this list opens the selection screen
                // the same way its "more" controls do.
                WordSelectPayActivity.newInstance(ShowVideoActivity.this, mData, 321);
            }
        });

        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WordSelectPayActivity.newInstance(ShowVideoActivity.this, mData, 225);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs in onResume, it repeats on the first start and again on every
        // return to this screen.
        presenter.stageShowsMine();
    }

    @OnClick({R.id.m_back, R.id.tv_more1, R.id.iv_more1, R.id.tv_more2, R.id.iv_more2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            // The image and text "more" controls share a case, so both open the same target.
            case R.id.iv_more1:
            case R.id.tv_more1:
                WordSelectPayActivity.newInstance(ShowVideoActivity.this, mData, 321);
                break;
            case R.id.tv_more2:
            case R.id.iv_more2:
                WordSelectPayActivity.newInstance(ShowVideoActivity.this, mData, 225);
                break;
        }
    }

    /**
     * Called by the presenter on success. It replaces both lists outright instead of appending to
     * them.
     */
    public void showList(MineResponse data) {
        mData = data;
        mAdapter1.setNewInstance(data.getCultureVideos());
        mAdapter2.setNewInstance(data.getCommonVideos());
    }

}
