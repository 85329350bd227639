/*
 * Search screen: the user types a keyword or taps a history tag, the presenter fetches a page of
 * goods, and showGoods swaps the history panel for the results list. Search history lives in
 * recordList; it is loaded from DataManager at start and saved back as JSON whenever a new keyword
 * is searched. The history is drawn as tags in a FlexboxLayout. addHistory lays out all tags
 * first, then a global layout listener counts the rows and, while folding is on, trims a history
 * of four or more rows and appends a fold toggle. The paging state (mKeyWord, pageNo) is shared by
 * the editor action, tag clicks and load-more.
 */
package com.veldavio.beautiful.ui.good;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.FlexboxLayout;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.GoodsAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.util.GsonUtil;
import com.veldavio.beautiful.widget.SpacesItemDecoration;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity<SearchPresenter> {

    @BindView(R.id.searchView)
    AppCompatEditText searchView;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.rl_history)
    RelativeLayout mRlHistory;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    /**
     * 搜索历史
     */
    private List<String> recordList = new ArrayList<>();
    //是否显示折叠按钮
    private boolean isAdd = false;
    //当前位置
    private int currentPos = 0;
    /**
     * 是否折叠
     */
    private boolean isFold = true;
    //长度
    private float totalWidth = 0;
    /**
     * Row count from the last measuring pass; four or more causes trimming.
     */
    private int rows = 1;
    private GoodsAdapter mAdapter;
    private ImageView ivFold;
    private View fold;
    /**
     * Keyword that load-more repeats with the next page number.
     */
    private String mKeyWord = "";
    /**
     * Page 1 makes showGoods replace the list; any higher page appends.
     */
    private int pageNo = 1;
    /**
     * Folding switch flipped by the toggle icon; when false, the layout listener leaves every tag
     * in place.
     */
    private boolean isAddFold;
    /**
     * Kept so that each addHistory call can remove the previous listener before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mFoldLayoutListener;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSearch.getLayoutParams();
        // A top margin equal to the status bar height keeps the search bar below the status bar.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        mLlSearch.setLayoutParams(layoutParams);

        mRvSearch.addItemDecoration(new SpacesItemDecoration(16));
        // The adapter starts with no data; showGoods fills it.
        mAdapter = new GoodsAdapter(null, 3);
        mRvSearch.setAdapter(mAdapter);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text brings back the history; other edits change nothing until a
                // search is submitted.
                if (editable.toString().isEmpty()) {
                    mRvSearch.setVisibility(View.GONE);
                    mRlHistory.setVisibility(View.VISIBLE);
                    flexboxLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = textView.getText().toString();
                    // A keyword already in history keeps its position rather than moving to the
                    // front.
                    if (!recordList.contains(trim)) {
                        // Inserted at index 0, so the newest keyword comes first.
                        recordList.add(0, trim);
                        // Saved as a JSON array, the form DataManager.getHistory reads back.
                        DataManager.Companion.getInstance().saveHistory(GsonUtil.gToJson(recordList));
                    }
                    // The history is redrawn so the new tag shows, and the search always starts
                    // again at page 1.
                    addHistory();
                    mKeyWord = trim;
                    pageNo = 1;
                    sendSearch(trim);
                    // Returning true consumes the search action; other editor actions fall through
                    // to the default handling.
                    return true;
                }
                return false;
            }
        });
        // History must be loaded before the first addHistory call, or the first measuring pass
        // sees no tags.
        recordList.addAll(DataManager.Companion.getInstance().getHistory());
        // The fold view is inflated once and reused; removeAllViews in addHistory detaches it
        // before addItem can add it again.
        fold = getLayoutInflater().inflate(R.layout.item_search_history_image, flexboxLayout, false);
        ivFold = fold.findViewById(R.id.ivTag);
        // Folding starts on, so a long history is shown at first as at most three rows plus the
        // toggle.
        isAddFold = true;
        addHistory();
    }

    private void addHistory() {
        // Arms exactly one trimming pass for this redraw.
        isFold = true;
        // Spacing of 12dp added for each tag in the width tally.
        float minPadding = SizeUtils.dp2px(12);
        flexboxLayout.removeAllViews();
        // Every tag is drawn first so the layout pass can see how many rows they fill; the toggle
        // shows the up icon at this stage.
        addItem(recordList, true);
        // Each call replaces the previous listener. isFold limits the trimming to one
        // pass per addHistory call.
        if (mFoldLayoutListener != null) {
            flexboxLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mFoldLayoutListener);
        }
        mFoldLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFold && isAddFold) {
                    rows = 0;
                    totalWidth = 0;
                    int width = flexboxLayout.getWidth();
                    int childCount = flexboxLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = flexboxLayout.getChildAt(i);
                        int width1 = childAt.getWidth();
                        totalWidth += width1 + minPadding;
                        // A child whose left edge is at 0 starts a new line. Example: if lines
                        // begin at indexes 0, 5, 9 and 14, the fourth starts at 14, so currentPos
                        // is 13.
                        if (childAt.getLeft() == 0) {
                            rows++;
                            totalWidth = width1 + minPadding;
                            if (isFold && rows == 4) {
                                // Continuing the example, subList(0, 13) keeps tags 0 to 12, so
                                // tag 13, the last of row three, gives way to the fold toggle.
                                currentPos = i - 1;
                                Log.e("currentPos", currentPos + "");
                            }
                        }
                    }
                    // The measured children are cleared and the chosen list is drawn again.
                    flexboxLayout.removeAllViews();

                    List<String> tempList;
                    // With fewer than four rows, every tag stays and no toggle is added.
                    if (rows >= 4) {
                        isAdd = true;
                        tempList = recordList.subList(0, currentPos);
                    } else {
                        isAdd = false;
                        tempList = recordList;
                    }

                    addItem(tempList, false);
                    // Cleared so that the layout pass set off by the redraw does not trim a second
                    // time.
                    isFold = false;
                }
            }
        };
        flexboxLayout.getViewTreeObserver().addOnGlobalLayoutListener(mFoldLayoutListener);
    }

    private void addItem(List<String> list, boolean isDown) {
        for (int i = 0; i < list.size(); i++) {
            String record = list.get(i);
            View childView = getLayoutInflater().inflate(R.layout.item_search_history, flexboxLayout, false);
            // Each tag's index in the drawn list is stored as its tag.
            childView.setTag(i);
            TextView tvTag = childView.findViewById(R.id.tvTag);
            tvTag.setText(record);
            tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tag click searches from page 1 and leaves the history order unchanged.
                    mKeyWord = record;
                    pageNo = 1;
                    sendSearch(record);
                }
            });
            flexboxLayout.addView(childView);
        }
        // The toggle is appended only when the last measurement found an overflow and there is at
        // least one tag.
        if (list.size() > 0 && isAdd) {
            flexboxLayout.addView(fold);
        }
        // isDown true shows the up icon (all tags drawn); false shows the down icon (trimmed
        // list).
        if (isDown) {
            ivFold.setImageResource(R.mipmap.ic_up);
        } else {
            ivFold.setImageResource(R.mipmap.ic_down);
        }
        ivFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning folding off leaves the full list with the up icon; turning it on makes
                // the next pass trim back to three rows.
                isAddFold = !isAddFold;
                addHistory();
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo is raised before the request, so showGoods appends the result rather than
                // replacing the list.
                pageNo++;
                sendSearch(mKeyWord);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Commodity item = (Commodity) adapter.getItem(position);
                CoverActivity.start(SearchActivity.this, item.getCommodityId());
            }
        });
        mAdapter.addChildClickViewIds(R.id.like_img);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position and item are remembered because showCollect receives no arguments.
                mOldPosition = position;
                mOldCommodity = (Commodity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.like_img:
                        presenter.sendCollect(mOldCommodity.getCommodityId());
                        break;
                }
            }
        });
    }

    private void sendSearch(String keyWord) {
        presenter.sendSearch(keyWord, pageNo);
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.ivDelete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                new ChoiceDialog.Builder(this)
                        .setCancel("取消").setDefine("删除").setContent("确定删除全部搜索历史？")
                        .setDoubleListener(new ChoiceDialog.OnChoiceDoubleListener() {
                            @Override
                            public void onCancelClick(ChoiceDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onDefineClick(ChoiceDialog dialog) {
                                // Clears the stored history as well as the in-memory list, then
                                // redraws an empty flexbox.
                                DataManager.Companion.getInstance().closeHistory();
                                dialog.dismiss();
                                recordList.clear();
                                addHistory();
                            }
                        })
                        .build().show();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    public void showGoods(List<Commodity> list) {
        flexboxLayout.setVisibility(View.GONE);
        mRlHistory.setVisibility(View.GONE);
        mRvSearch.setVisibility(View.VISIBLE);
        // Page 1 replaces the data; later pages append and end the load-more spinner.
        if (pageNo == 1) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.addData(list);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // A page shorter than 10 items, say 7, is treated as the last page and turns load-more
        // off.
        mAdapter.getLoadMoreModule().setEnableLoadMore(list.size() >= 10);
        if (mAdapter.getData().isEmpty()) {
            // The empty view is set only when the adapter holds nothing in total, not merely when
            // one page comes back empty.
            mAdapter.setEmptyView(R.layout.empty_view);
        }
    }

    private Commodity mOldCommodity;
    private int mOldPosition;

    public void showCollect() {
        // The collect status is flipped locally, and the item at the remembered position is
        // replaced to refresh its row.
        mOldCommodity.setCollectStatus(!mOldCommodity.getCollectStatus());
        mAdapter.setData(mOldPosition, mOldCommodity);
    }
}
