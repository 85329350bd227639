/*
 * Lists the goods tied to one video, named by the videoId extra, and opens CoverActivity for a
 * tapped item. initView creates the adapter that initListener then wires. initData asks the
 * presenter to load the list. The result comes back through showList and replaces the adapter's
 * data.
 */
package com.veldavio.beautiful.ui.stage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.RelatedCommoditiesAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.VideoCommodityResponse;
import com.veldavio.beautiful.ui.cover.CoverActivity;

import java.util.List;

public class RelatedCommoditiesActivity extends BaseActivity<RelatedCommoditiesPresenter> {
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RelatedCommoditiesAdapter mAdapter;

    /**
     * Starts the screen with the video id as an int extra; initData reads it back under the same
     * key.
     */
    public static void newInstance(Context context,int videoId) {
        Intent intent = new Intent(context, RelatedCommoditiesActivity.class);
        intent.putExtra("videoId",videoId);
        context.startActivity(intent);
    }

    @Override
    public RelatedCommoditiesPresenter createPresenter() {
        return new RelatedCommoditiesPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_related_commodities;
    }

    @Override
    public void initView() {
        mTitle.setText("相关商品");
        mAdapter = new RelatedCommoditiesAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Relies on initView having created mAdapter first.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter <?, ?> adapter, View view, int position) {
                // The cast holds because showList fills the adapter only with
                // VideoCommodityResponse items.
                VideoCommodityResponse response = (VideoCommodityResponse) adapter.getItem(position);
                CoverActivity.start(RelatedCommoditiesActivity.this, response.getCommodityId());
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // -1 is used when no extra was passed, and it is sent to the presenter unchanged.
        int videoId = intent.getIntExtra("videoId", -1);
        presenter.sendVideo(videoId);
    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.m_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Replaces the list rather than appending to it; this screen has no paging.
     */
    public void showList(List<VideoCommodityResponse> data) {
        mAdapter.setNewInstance(data);
    }
}
