/*
 * Shows one paged, two-column grid of videos for the type passed in its arguments, loading pages
 * through ProgramGuidesPresenter. Pull-to-refresh resets pageNo to 1 and load-more increments it,
 * and both then call fetchData. fetchData maps the type to a request string and asks the presenter
 * for that page. For the INTANGIBLE type without VIP status, it shows the membership dialog and
 * stops the spinners instead. The presenter hands results back to showList, which replaces or
 * appends data depending on pageNo, so pageNo is the state shared by the listeners, fetchData and
 * showList.
 */
package com.veldavio.beautiful.ui.stage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.ProgramGuidesAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.module.video.view.VideoBrowserActivity;
import com.veldavio.beautiful.net.bean.response.ShowResponse;
import com.veldavio.beautiful.ui.my.WalletActivity;
import com.veldavio.beautiful.util.RefreshUtils;
import com.veldavio.beautiful.widget.dialog.ChoiceDialog;

import java.util.List;

public class ProgramGuidesFragment extends BaseFragment<ProgramGuidesPresenter>{
    /**
     * These values only matter as keys compared in fetchData: INTANGIBLE maps to
     * CULTURAL_HERITAGE, and any other value maps to COMMON.
     */
    public static final int INTANGIBLE =321;
    public static final int ORDINARY =225;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * A 1-based page index. showList reads it to choose between replacing and appending, so it
     * must still hold the requested page when the response arrives.
     */
    private int pageNo = 1;

    private ProgramGuidesAdapter mAdapter;

    /**
     * The type is stored in the arguments bundle, and fetchData reads it back from there.
     */
    public static ProgramGuidesFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ProgramGuidesFragment fragment = new ProgramGuidesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public ProgramGuidesPresenter createPresenter() {
        return new ProgramGuidesPresenter();
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void setListener() {
        // Needs processLogic to have run first, since mAdapter is created there.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter <?, ?> adapter, View view, int position) {
                ShowResponse response = (ShowResponse) adapter.getItem(position);
                // Cultural heritage videos are only playable for VIP members
                if (TextUtils.equals(response.getVideoType(),"CULTURAL_HERITAGE")){
                    if (!DataManager.Companion.getInstance().getMIsVip()){
                        showVipDialog();
                    }else {
                        VideoBrowserActivity.start(getContext(),response.getVideoId(),true,position,
                                response.getVideoType());
                    }
                }else {
                    VideoBrowserActivity.start(getContext(),response.getVideoId(),true,position,
                            response.getVideoType());
                }
            }
        });
        RefreshUtils.INSTANCE.setListener(mRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                fetchData();
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; fetchData rolls it back when the VIP check
                // blocks the load.
                pageNo++;
                fetchData();
            }
        });
    }
    private void showVipDialog() {
        // The confirm button opens WalletActivity and closes the dialog; cancel only closes it.
        new ChoiceDialog.Builder(requireContext())
                .setCancel("取消")
                .setDefine("开通")
                .setDefineDrawableRes(R.drawable.bg_505f5a_2)
                .setContent("开通会员才可查看非遗相关短频，去开通吧")
                .setDoubleListener(new ChoiceDialog.OnChoiceDoubleListener() {
                    @Override
                    public void onDefineClick(ChoiceDialog dialog) {
                        WalletActivity.start(requireContext());
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(ChoiceDialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The cast assumes the grid sits directly in a SmartRefreshLayout. A 6dp margin is set on
        // each side before the grid is attached.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(6);
        layoutParams.rightMargin = SizeUtils.dp2px(6);
        recyclerView.setLayoutParams(layoutParams);
        mAdapter = new ProgramGuidesAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void fetchData() {
        String type;
        Bundle arguments = getArguments();
        // getInt gives 0 when the key is missing, which matches neither constant and so falls
        // through to COMMON.
        int anInt = arguments.getInt("type");
        if (anInt==INTANGIBLE){
            if (!DataManager.Companion.getInstance().getMIsVip()){
                showVipDialog();
                // Undoes the load-more increment so the next attempt asks for the same page:
                // pageNo 3 goes back to 2. After a refresh, pageNo stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Both spinners are stopped, because fetchData cannot tell whether a refresh or a
                // load-more called it.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                return;
            }
           type="CULTURAL_HERITAGE";
        }else {
           type="COMMON";
        }
        mPresenter.sendStages(type,pageNo);
    }
    public void showList(List<ShowResponse> content) {
        // pageNo 1 means a refresh or first load, so the list is replaced. A later page appends:
        // page 2 with 10 items adds them after the first page's 10.
        if (pageNo == 1) {
            mAdapter.setNewInstance(content);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(content);
            mRefreshLayout.finishLoadMore();
        }
        // A page with fewer than 10 items is the last one
        mRefreshLayout.setEnableLoadMore(content.size() >= 10);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_program_guides;
    }
}
