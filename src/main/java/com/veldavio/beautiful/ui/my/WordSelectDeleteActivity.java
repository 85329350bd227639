/*
 * Shows the user's own videos in a two-column grid with pull-to-refresh, paging and a selection
 * mode for deleting several at once. Outside selection mode the list begins with a placeholder
 * entry (videoId -1) at index 0; tapping it opens recording, and tapping any other row plays that
 * video. The right header text switches into selection mode, which removes the placeholder and
 * shows choose controls. In that mode it asks for confirmation and passes the chosen ids to the
 * presenter, whose success callback, showDelete, drops them from the list and restores normal
 * mode. IS_CHOOSE_MODE and pageNo are shared by the click handlers and showVideos, which uses them
 * to place the placeholder and to choose between replacing and appending.
 */
package com.veldavio.beautiful.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.WordAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.module.shooting.module.record.view.RecordVideoActivity;
import com.veldavio.beautiful.net.bean.response.MineVideoResponse;
import com.veldavio.beautiful.ui.cover.SingleVideoActivity;
import com.veldavio.beautiful.util.RefreshUtils;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;
import com.xm.mvm.ui.recycle.GridDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品列表（删除）
 */
public class WordSelectDeleteActivity extends BaseActivity<WordSelectDeletePresenter> {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    
    /**
     * True while the user picks videos to delete; it decides whether index 0 holds the placeholder
     * and whether rows show choose controls.
     */
    private boolean IS_CHOOSE_MODE = false;

    private WordAdapter mAdapter;
    /**
     * Page to load, counting from 1: reset on resume and on pull refresh, raised on load-more, and
     * read by showVideos to choose between replacing and appending.
     */
    private int pageNo = 1;

    /**
     * Starts the screen through the fragment; from is used only to build the intent.
     */
    public static void newInstance(Context from, Fragment fragment) {
        Intent intent = new Intent(from, WordSelectDeleteActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public WordSelectDeletePresenter createPresenter() {
        return new WordSelectDeletePresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_select_delete;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {
        mTitle.setText("我的作品");
        mLeftText.setText("取消");

        mBack.setVisibility(View.VISIBLE);
        mRightText.setVisibility(View.VISIBLE);
        mLeftText.setVisibility(View.GONE);
        mRightText.setText("选择");
        mRightText.setTextColor(ContextCompat.getColor(this, R.color.color505F5A));
        IS_CHOOSE_MODE = false;

        // The cast requires the RecyclerView to be a direct child of the refresh layout; the 6dp
        // side margins go with the 6dp spacing given to the decoration below.
        SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        params.leftMargin = SizeUtils.dp2px(6);
        params.rightMargin = SizeUtils.dp2px(6);
        recyclerView.setLayoutParams(params);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter = new WordAdapter());
        // Zero durations and no change animations make setData on a single toggled row redraw it
        // at once instead of crossfading.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(new GridDecoration(this, SizeUtils.dp2px(6), 0) {
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int itemPos) {
                // Both branches set the same two sides, so every item in either column gets
                // offsets only on sides 0 and 2.
                boolean[] sides = {false, false, false, false};

                if (itemPos % 2 == 0){
                    sides[0] = true;
                    sides[2] = true;
                }
                else {
                    sides[0] = true;
                    sides[2] = true;
                }

                return sides;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1, which replaces the list, so it is current
        // again after coming back from recording or playback.
        pageNo = 1;
        presenter.sendVideos(pageNo);
    }

    @Override
    public void initListener() {
        mAdapter.addChildClickViewIds(R.id.choose);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineVideoResponse videoResponse = (MineVideoResponse) adapter.getItem(position);
                if (view.getId() == R.id.choose) {
                    // The flag is flipped in place and setData rebinds only that row; the header
                    // count comes from a rescan of the whole list, so with 3 rows flagged it reads
                    // "删除(3)".
                    videoResponse.setChoose(!videoResponse.isChoose());
                    mAdapter.setData(position, videoResponse);
                    mRightText.setText(String.format("删除(%s)", String.valueOf(chooseSize())));
                }
            }
        });

        // The handler that resets pageNo to 1 reloads from the start; the one that increments it
        // fetches the next page.
        RefreshUtils.INSTANCE.setListener(mRefreshLayout, refreshLayout -> {
            pageNo = 1;
            presenter.sendVideos(pageNo);
        }, refreshLayout -> {
            // pageNo is raised before the response arrives, so showVideos sees a value above 1 and
            // appends.
            pageNo++;
            presenter.sendVideos(pageNo);
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
                // In selection mode a tap on a row does nothing and only the choose control
                // reacts; position 0 is the placeholder only outside that mode.
                if (!IS_CHOOSE_MODE) {
                    if (position == 0) {
                        startActivity(new Intent(WordSelectDeleteActivity.this, RecordVideoActivity.class));
                    } else {
                        MineVideoResponse videoResponse = (MineVideoResponse) adapter.getItem(position);
                        //跳转视频播放界面
                        SingleVideoActivity.start(WordSelectDeleteActivity.this, videoResponse.getCoverUrl(), "", videoResponse.getVideoUrl());
                    }
                }
            }
        });
    }

    @OnClick({R.id.m_back, R.id.m_left_text, R.id.m_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.m_left_text:
                // The left text is shown only in selection mode, where it acts as cancel.
                if (IS_CHOOSE_MODE) setSwitchStatus();
                break;
            case R.id.m_right_text:
                // Counted before branching so the same number feeds the dialog text in selection
                // mode and the header label when entering it.
                int size = chooseSize();
                if (IS_CHOOSE_MODE) {
                    // With nothing chosen the tap does nothing, and no dialog opens.
                    if (size > 0){
                        new ChoiceDialog.Builder(this).setCancel("取消").setDefine("删除")
                                .setContent("确定删除 " + size + " 个作品？")
                                .setDoubleListener(new ChoiceDialog.OnChoiceDoubleListener() {
                                    @Override
                                    public void onCancelClick(ChoiceDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onDefineClick(ChoiceDialog dialog) {
                                        // Collects the ids of every flagged row; the list itself
                                        // changes only when the presenter's success callback calls
                                        // showDelete.
                                        List<Integer> list = new ArrayList<>();
                                        for (MineVideoResponse videoResponse : mAdapter.getData()) {
                                            if (videoResponse.isChoose()) {
                                                list.add(videoResponse.getVideoId());
                                            }
                                        }
                                        presenter.deleteVideos(list);
                                        dialog.dismiss();
                                    }
                                }).build().show();
                    }
                }
                else {
                    mTitle.setText("选择作品");
                    IS_CHOOSE_MODE = true;
                    mAdapter.setDelete(false);
                    // The placeholder is taken out before choose controls are shown, so it cannot
                    // be selected or sent for deletion.
                    mAdapter.removeAt(0);
                    for (MineVideoResponse videoResponse : mAdapter.getData()) {
                        videoResponse.setShowChoose(true);
                    }
                    // A full redraw is needed because setShowChoose changes the model objects
                    // directly and does not notify the adapter.
                    mAdapter.notifyDataSetChanged();
                    mRightText.setText("删除(" + size + ")");
                    mRightText.setTextColor(ContextCompat.getColor(this, R.color.colorC45C3C));
                    mBack.setVisibility(View.GONE);
                    mLeftText.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Restores normal mode: puts the placeholder back at index 0, hides the choose controls and
     * resets the header; it is used both by cancel and after a delete.
     */
    private void setSwitchStatus() {
        // 切换普通状态
        IS_CHOOSE_MODE = false;
        mAdapter.setDelete(true);
        // Same placeholder as showVideos inserts, with videoId -1 and empty strings, so position 0
        // again opens recording.
        mAdapter.addData(0, new MineVideoResponse("", -1, "", "", false, false));
        for (MineVideoResponse videoResponse : mAdapter.getData()) {
            videoResponse.setShowChoose(false);
        }
        mAdapter.notifyDataSetChanged();
        mTitle.setText("我的作品");
        mRightText.setText("选择");
        mRightText.setTextColor(ContextCompat.getColor(this, R.color.color505F5A));
        mBack.setVisibility(View.VISIBLE);
        mLeftText.setVisibility(View.GONE);
    }

    /**
     * Scans the whole list for flagged entries; it returns 0 while the adapter has not been
     * created yet.
     */
    private int chooseSize(){
        if (mAdapter != null) {
            int size = 0;
            for (MineVideoResponse videoResponse : mAdapter.getData()) {
                if (videoResponse.isChoose()) {
                    size++;
                }
            }
            return size;
        }
        return 0;
    }

    /**
     * Page 1 replaces the list and, outside selection mode, prepends a placeholder (videoId -1) at
     * index 0; later pages append. The returned list itself is modified.
     */
    public void showVideos(List<MineVideoResponse> result) {
        // Marks incoming rows while in selection mode so that pages loaded mid-selection show
        // choose controls like the rows already on screen.
        if (IS_CHOOSE_MODE) {
            for (MineVideoResponse videoResponse : result) {
                videoResponse.setShowChoose(true);
            }
        }
        if (pageNo == 1) {
            if (!IS_CHOOSE_MODE) {
                result.add(0, new MineVideoResponse("", -1, "", "", false, false));
            }
            mAdapter.setNewInstance(result);
            // Each branch ends only the refresh or load-more indicator that started this request.
            mRefreshLayout.finishRefresh();
        }
        else {
            mAdapter.addData(result);
            mRefreshLayout.finishLoadMore();
        }

        // A page of fewer than 10 entries ends paging. On page 1 outside selection mode the
        // placeholder counts, so 9 videos make 10 and keep load-more on.
        mRefreshLayout.setEnableLoadMore(result.size() >= 10);
    }

    /**
     * Removes each deleted id from the adapter's own list in place. The break leaves the inner
     * loop right after a removal, which avoids continuing a for-each over a list just changed, and
     * it removes at most one row per id; ids that are not found are skipped. For example, rows
     * with ids [5, 7, 9] and ids [7] leave [5, 9], and setSwitchStatus then puts the placeholder
     * in front.
     */
    public void showDelete(List<Integer> videoIds) {
        List<MineVideoResponse> tList = mAdapter.getData();
        for (Integer integer : videoIds) {
            for (MineVideoResponse t : tList) {
                if (integer.intValue() == t.getVideoId()) {
                    tList.remove(t);
                    break;
                }
            }
        }
        // Passing back the same list makes the adapter redraw, because the removals above went
        // around its notify methods.
        mAdapter.setNewInstance(tList);
        setSwitchStatus();
    }
}
