/*
 * Lets the user review every commodity of one order. start() passes the order as a serializable
 * extra, and initData turns each commodity into a CommentsBean in the adapter. The adapter's edit
 * callback re-checks all beans and switches the submit text between a disabled grey style and an
 * enabled style. Tapping submit validates the beans again, shows a toast for the first gap, and
 * hands the order id and beans to the presenter. The presenter's showSuccess callback posts an
 * OrderEvents and closes the page.
 */
package com.veldavio.beautiful.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.PublishCommentsAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.CommentsBean;
import com.veldavio.beautiful.bean.UpdataFile;
import com.veldavio.beautiful.bean.event.OrderEvents;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.MineOrderResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面描述：发表评论
 * <p>
 */
public class PublishCommentsActivity extends BaseActivity<PublishCommentsPresenter> {
    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.title_bar)
    ConstraintLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PublishCommentsAdapter mAdapter;
    /**
     * Order read from the intent in initData; its order id is sent with the comments.
     */
    private MineOrderResponse mData;

    @Override
    public int getContentViewId() {
        return R.layout.activity_publish_comments;
    }

    @Override
    public PublishCommentsPresenter createPresenter() {
        return new PublishCommentsPresenter();
    }

    public static void start(Context context, MineOrderResponse data) {
        Intent intent = new Intent(context, PublishCommentsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PublishCommentsAdapter();
        recyclerView.setAdapter(mAdapter);
        // Submit starts disabled with grey text until the edit callback finds every item complete.
        mRightText.setEnabled(false);
        mRightText.setTextColor(Color.parseColor("#D1D0C7"));
        mRightText.setBackgroundResource(R.drawable.bg_898871_2);


    }

    @Override
    public void initListener() {
        mAdapter.mOnEnanbleListener = new PublishCommentsAdapter.onEnanbleListener(){

            // The arguments are unused. Each call scans every bean, so an edit on one item can
            // enable or disable submit for all. For example, if the first of two items has text, a
            // photo and score 4 but the second has no photo, the scan stops at the second and
            // leaves submit disabled. With an empty list the loop does nothing and submit is
            // enabled.
            @Override
            public void onEnable(float index, String des, List<UpdataFile> files) {
                for (CommentsBean data : mAdapter.getData()) {
                    if (data.commentContent.isEmpty() || data.mFiles.isEmpty() ||data.score==0){
                        mRightText.setEnabled(false);
                        mRightText.setTextColor(Color.parseColor("#D1D0C7"));
                        mRightText.setBackgroundResource(R.drawable.bg_898871_2);
                        return;
                    }
                }
                mRightText.setEnabled(true);
                mRightText.setTextColor(Color.parseColor("#FFFFFF"));
                mRightText.setBackgroundResource(R.drawable.bg_505f5a_2);
            }
        };
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initData() {
        mData = (MineOrderResponse) getIntent().getSerializableExtra("data");
        // With no order or no commodity list, the adapter is left untouched.
        if (mData != null && mData.getCommodities() != null) {
            List<CommentsBean> beans = new ArrayList<>();
            for (Commodity commoditie : mData.getCommodities()) {
                CommentsBean commentsBean = new CommentsBean();
                commentsBean.mCommodity = commoditie;
                beans.add(commentsBean);
            }
            mAdapter.setNewInstance(beans);
        }
    }

    @OnClick({R.id.m_back, R.id.m_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();                break;
            case R.id.m_right_text:
                List<CommentsBean> data = mAdapter.getData();
                // Runs the same three checks as the edit callback, in a fixed order for each item,
                // so the toast names the first missing part of the first incomplete item.
                for (CommentsBean datum : data) {
                    if (datum.commentContent.isEmpty()) {
                        showToast("评价内容不能为空");
                        return;
                    }
                    if (datum.mFiles.isEmpty()) {
                        showToast("请上传图片");
                        return;
                    }
                    if (datum.score==0) {
                        showToast("请评价评分");
                        return;
                    }
                }
                presenter.sendComments(mData.getOrderId(),data);
                break;
        }
    }

    public void showSuccess() {
        showToast("评价成功");
        // OrderEvents is posted before finish so that subscribers on other screens learn of the
        // new comment.
        EventBus.getDefault().post(new OrderEvents());
        finish();
    }
}
