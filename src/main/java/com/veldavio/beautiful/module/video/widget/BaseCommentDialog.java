/*
 * Shows a bottom popup listing a video's comments, fed by an IVideoCommentDataFeeder that reports
 * back through onLoadedVideoCommentData. The constructor registers the dialog as the feeder's
 * callback. onCreate binds the views, builds the adapter with load-more wired to the feeder, and
 * prepares a second popup for typing a comment. Each show() asks the feeder for comments, and
 * first clears the list when the feeder's video id differs from the one cached at creation. Page 1
 * results replace the list and later pages are appended, while a posted comment is inserted at the
 * top locally before it is handed to the feeder.
 */
package com.veldavio.beautiful.module.video.widget;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.video.adapter.VideoCommentAdapter;
import com.veldavio.beautiful.module.video.datafeeder.IVideoCommentDataFeeder;
import com.veldavio.beautiful.module.video.datafeeder.VideoCommentDataFeeder;
import com.veldavio.beautiful.net.bean.response.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 *视频评论弹框的基类（基于BottomPopupView）
 */
public class BaseCommentDialog extends BottomPopupView implements IVideoCommentDataFeeder.VideoCommentDataCallback{
    private static final String TAG = "BaseCommentDialog";

    @BindView(R.id.rvComment)
    RecyclerView rvComment;

    @BindView(R.id.tvTotalCommentCount)
    TextView tvTotalCommentCount;   //评论总数

    @BindView(R.id.flComment)
    FrameLayout flComment;

    //当前视频的评论总数
    private int mTotalCommentCount;

    private IVideoCommentDataFeeder dataFeeder;

    private Activity activity;

    private BasePopupView inputCommentPopup;
    private InputCommentDialog inputCommentDialog;

    private VideoCommentAdapter commentAdapter;

    private VideoCommentDataFeeder.onCommitListener mListener;

    //用于缓存当前videoId，用以检测视频id是否改变
    private int curVideoId;

    public BaseCommentDialog(Activity activity, IVideoCommentDataFeeder dataFeeder) {
        super(activity);
        this.dataFeeder = dataFeeder;
        this.activity = activity;

        // Routes the feeder's results to onLoadedVideoCommentData on this dialog.
        dataFeeder.setVideoCommentDataCallback(this);
    }

    public void setListener(VideoCommentDataFeeder.onCommitListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binding must come before initView, which uses flComment and rvComment.
        ButterKnife.bind(this);
        initView();
        Log.e(TAG, "BaseCommentDialog onCreate");

        // Caches the id at creation so show() can tell when the feeder has moved to another video.
        curVideoId = dataFeeder.getVideoId();
        inputCommentDialog = new InputCommentDialog(activity);
        inputCommentDialog.setListener(new InputCommentDialog.CommentListener() {
            @Override
            public void onComment(String commentText) {
                //先在本地列表插入新评论，再提交
                Comment comment = new Comment(dataFeeder.getUserAvatar(), commentText, 0, "刚刚", dataFeeder.getUserNickname());
                // Index 0 puts the row at the top, matching the scroll to position 0 below.
                commentAdapter.getData().add(0, comment);
                commentAdapter.notifyDataSetChanged();
                rvComment.smoothScrollToPosition(0);

                dataFeeder.commitComment(commentText);
                // The count is raised locally, e.g. 12 becomes the label "13条评论" and then the
                // field 13, until the next load sets it from the feeder's total.
                tvTotalCommentCount.setText((mTotalCommentCount + 1) + "条评论");
                mTotalCommentCount = mTotalCommentCount + 1;
            }
        });
        // Built once per creation and reused by showInputComment; the builder options focus the
        // edit text and open the soft keyboard when the input popup appears.
        inputCommentPopup = new XPopup.Builder(getContext())
                .autoFocusEditText(true)
                .isRequestFocus(true)
                .autoOpenSoftInput(true)
                .asCustom(inputCommentDialog);
    }

    @Override
    public BasePopupView show() {
        Log.e(TAG, "show()");
        // commentAdapter stays null until onCreate has run initView, so nothing is cleared before
        // the first creation.
        if(curVideoId != dataFeeder.getVideoId() && commentAdapter != null) {
            //视频已切换，清空旧评论
            commentAdapter.getData().clear();
            commentAdapter.notifyDataSetChanged();

            dataFeeder.queryVideoComments();
            curVideoId = dataFeeder.getVideoId();
        }

        // Runs on every show, so reopening the dialog for the same video queries again as well.
        dataFeeder.queryVideoComments();

        return super.show();
    }

    private void initView() {
        flComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputComment();
            }
        });

        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new VideoCommentAdapter(getContext(), new ArrayList<Comment>());
        rvComment.setAdapter(commentAdapter);

        //默认开启加载更多
        commentAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Also lets load-more fire when the first page does not fill the list.
        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page tracking stays in the feeder; onLoadedVideoCommentData reads getCurrentPage
                // to choose between replacing and appending.
                dataFeeder.loadMoreVideoComments();
            }
        });
    }

    private void showInputComment() {
        inputCommentPopup.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_dialog_comment;
    }

    @Override
    public void onLoadedVideoCommentData(List<Comment> comments, int totalCommentCount) {
        mTotalCommentCount = totalCommentCount;
        if(commentAdapter != null) {
            // Page 1 replaces the whole list, which also drops rows inserted locally by onComment;
            // later pages are appended.
            if(dataFeeder.getCurrentPage() == 1) {
                commentAdapter.setNewInstance(comments);
            } else {
                commentAdapter.addData(comments);
            }

            // Load more stays open while the server's total holds pages not yet loaded.
            if(dataFeeder.hasMoreData()) {
                // loadMoreComplete leaves the load-more footer able to fire again, while
                // loadMoreEnd shows the end state and stops further requests.
                commentAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                commentAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
        tvTotalCommentCount.setText(mTotalCommentCount + "条评论");
    }
}
