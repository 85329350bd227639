/*
 * Help screen that lists common questions. initView builds an adapter showing each question's
 * title, initData asks FeedbackHelpPresenter for the list, and showList fills the adapter when the
 * list arrives. Tapping a row opens RetrieveAccountActivity with that question's id, and the
 * header's right-hand text opens the feedback form.
 */
package com.veldavio.beautiful.ui.my.setting;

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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.QuestionsResponse;

import java.util.List;

/**
 * 反馈与帮助界面
 */

public class FeedbackHelpActivity extends BaseActivity<FeedbackHelpPresenter> {


    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.rv_help)
    RecyclerView mRvHelp;


    public static void newInstance(Context context) {
        Intent intent = new Intent(context, FeedbackHelpActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created in initView; initListener attaches the row click handler to it, so it must already
     * exist at that point.
     */
    private BaseQuickAdapter<QuestionsResponse, BaseViewHolder> mAdapter;

    @Override
    public FeedbackHelpPresenter createPresenter() {
        return new FeedbackHelpPresenter();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback_help;
    }

    @Override
    public void initView() {
        /*
         * 设置顶部
         * */
        mTitle.setText("反馈与帮助");
        mRightText.setText("立即反馈");
        mRightText.setVisibility(View.VISIBLE);
        // Starts with null data; showList later replaces it with the presenter's list.
        mAdapter = new BaseQuickAdapter<QuestionsResponse, BaseViewHolder>(
            R.layout.recycle_feedback_help_item
            , null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, QuestionsResponse questionsResponse) {
                baseViewHolder.setText(R.id.tv_title, questionsResponse.getTitle());
            }
        };
        mRvHelp.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        presenter.sendHelp();
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {

                // The item at the clicked position supplies the question id that is passed to the
                // detail screen.
                QuestionsResponse response = (QuestionsResponse) baseQuickAdapter.getItem(i);
                RetrieveAccountActivity.start(FeedbackHelpActivity.this, response.getQuestionId());
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.m_back, R.id.m_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.m_right_text:
                FeedbackActivity.newInstance(this);
                break;
            default:
                break;
        }
    }

    public void showList(List<QuestionsResponse> data) {
        // setNewInstance makes the given list the adapter's data, replacing any earlier list.
        mAdapter.setNewInstance(data);
    }
}
