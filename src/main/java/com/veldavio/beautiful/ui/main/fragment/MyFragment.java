/*
 * Builds the profile screen: a user header with a membership badge, and three horizontal lists for
 * the user's own videos, collected goods and collected videos. onResume asks MyFragmentPresenter
 * for the profile and all three lists; coming back after being hidden refreshes only the two
 * collection lists. Each answer returns through showInfo, showVideos, showCollects or
 * showCollectsVideo, which replace the matching adapter's data. Tapping a list item opens a player
 * or goods page for that item. Header and menu taps open the matching activity and pass this
 * fragment along.
 */
package com.veldavio.beautiful.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.module.video.view.SingleVideoBrowserActivity;
import com.veldavio.beautiful.net.bean.response.CollectResponse;
import com.veldavio.beautiful.net.bean.response.MineVideoResponse;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;
import com.veldavio.beautiful.ui.cover.CoverActivity;
import com.veldavio.beautiful.ui.cover.SingleVideoActivity;
import com.veldavio.beautiful.ui.my.MyCollectionActivity;
import com.veldavio.beautiful.ui.my.OrderActivity;
import com.veldavio.beautiful.ui.my.PersonalInfoActivity;
import com.veldavio.beautiful.ui.my.SettingActivity;
import com.veldavio.beautiful.ui.my.ShopActivity;
import com.veldavio.beautiful.ui.my.ShoppingCartActivity;
import com.veldavio.beautiful.ui.my.WalletActivity;
import com.veldavio.beautiful.ui.my.WordSelectDeleteActivity;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.widget.HexagonImageView;

import java.util.List;

public class MyFragment extends BaseFragment<MyFragmentPresenter> {
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.hexagonImageView)
    HexagonImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_desc)
    TextView userDesc;
    @BindView(R.id.my_setting)
    ImageView mySetting;
    @BindView(R.id.my_shop)
    TextView myShop;
    @BindView(R.id.my_buy)
    TextView myBuy;
    @BindView(R.id.my_wallet)
    TextView myWallet;
    @BindView(R.id.my_order)
    TextView myOrder;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_video_title)
    TextView mTvVideoTitle;
    @BindView(R.id.collection_more)
    TextView collectionMore;
    @BindView(R.id.works_more)
    TextView worksMore;
    /**
     * Each adapter starts empty and is filled in full by its show method.
     */
    private BaseQuickAdapter<MineVideoResponse, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<CollectResponse, BaseViewHolder> mAdapterGoods;
    private BaseQuickAdapter<CollectResponse, BaseViewHolder> mAdapterCollectVideo;
    @BindView(R.id.rv_collect_video)
    RecyclerView mRvCollectVideo;

    /**
     * Nothing in this class changes these page numbers, so every refresh requests page 1 and
     * replaces the list.
     */
    private int mVideoPageNo = 1;
    private int mCollectsGoodsPageNo = 1;
    private int mCollectsVideoPageNo = 1;
    /**
     * Last profile received; showInfo also hands it to DataManager.
     */
    private ProfileResponse mInfo;

    public static MyFragment newInstance() {
        Bundle bundle = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyFragmentPresenter createPresenter() {
        return new MyFragmentPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapters must exist before any response arrives, since the show methods call
        // setNewInstance on them.
        initVideo();
        initGoods();
        initVideos();
    }

    private void initVideos() {
        // Collected videos use the same item layout as the user's own videos but open the browser
        // by video id.
        mRvCollectVideo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapterCollectVideo = new BaseQuickAdapter<CollectResponse, BaseViewHolder>(R.layout.recycle_item_video, null) {
            @Override
            protected void convert(BaseViewHolder helper, CollectResponse item) {
                RoundedImageView imgUrl = helper.getView(R.id.riv_url);
                GlideUtils.setImageView(getContext(), item.getCoverUrl(), imgUrl);
            }
        };
        mRvCollectVideo.setAdapter(mAdapterCollectVideo);
        mAdapterCollectVideo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item comes from this adapter's own data, so the cast matches its element
                // type.
                CollectResponse collectResponse = (CollectResponse) adapter.getItem(position);
                int i = collectResponse.getVideoId();
                SingleVideoBrowserActivity.start(getContext(), i);
            }
        });
    }

    private void initGoods() {
        // Goods show the commodity picture and open CoverActivity by commodity id.
        mRvGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapterGoods = new BaseQuickAdapter<CollectResponse, BaseViewHolder>(R.layout.recycle_item_goods, null) {
            @Override
            protected void convert(BaseViewHolder helper, CollectResponse item) {
                ImageView view = helper.getView(R.id.riv_url);
                GlideUtils.setImageView(getContext(), item.getCommodityPicture(), view);
            }
        };
        mRvGoods.setAdapter(mAdapterGoods);
        mAdapterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CollectResponse collectResponse = (CollectResponse) adapter.getItem(position);
                CoverActivity.start(getContext(), collectResponse.getCommodityId());
            }
        });
    }

    private void initVideo() {
        // The user's own videos open SingleVideoActivity directly with their cover and video URLs
        // rather than by id.
        mRvVideo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new BaseQuickAdapter<MineVideoResponse, BaseViewHolder>(R.layout.recycle_item_video, null) {
            @Override
            protected void convert(BaseViewHolder helper, MineVideoResponse item) {
                RoundedImageView imgUrl = helper.getView(R.id.riv_url);
                GlideUtils.setImageView(getContext(), item.getCoverUrl(), imgUrl);
            }
        };
        mRvVideo.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MineVideoResponse item = (MineVideoResponse) adapter.getItem(position);
                SingleVideoActivity.start(getContext(), item.getCoverUrl(), "", item.getVideoUrl());
            }
        });
    }

    @Override
    public void fetchData() {
        // fetchData loads only the profile; onResume requests it again along with the three lists.
        mPresenter.sendInfo();
    }

    @OnClick({R.id.tv_works, R.id.tv_collection, R.id.user_img, R.id.my_setting,
            R.id.my_shop, R.id.my_buy, R.id.my_wallet, R.id.my_order,R.id.works_more,R.id.collection_more})
    public void onViewClicked(View view) {
        // Several ids share a target: the collection title and its more link both open
        // MyCollectionActivity, and both works ids open WordSelectDeleteActivity.
        switch (view.getId()) {
            case R.id.collection_more:
            case R.id.tv_collection:
                MyCollectionActivity.newInstance(requireContext(), this);
                break;
            case R.id.works_more:
            case R.id.tv_works:
                WordSelectDeleteActivity.newInstance(requireContext(), this);
                break;
            case R.id.user_img:
                // Profile and settings receive the host activity; the other targets use
                // requireContext, which throws if the fragment is not attached.
                PersonalInfoActivity.newInstance(getActivity(), this);
                break;
            case R.id.my_setting:
                SettingActivity.newInstance(getActivity(), this);
                break;
            case R.id.my_buy:
                ShoppingCartActivity.newInstance(requireContext(), this);
                break;
            case R.id.my_shop:
                ShopActivity.newInstance(requireContext(), this);
                break;
            case R.id.my_wallet://钱包
                WalletActivity.newInstance(requireContext(), this);
                break;
            case R.id.my_order://订单
                OrderActivity.newInstance(requireContext(), this);
                break;
            default:
                break;
        }
    }

    public void showInfo(ProfileResponse resultData) {
        mInfo = resultData;
        // The profile is saved to DataManager before the views are bound, so the stored user
        // matches what the screen shows.
        DataManager.Companion.getInstance().saveUser(mInfo);
        GlideUtils.setImageView(getContext(), resultData.getAvatar(), userImg);
        userName.setText(resultData.getNickname());
        userDesc.setText(resultData.getSignature());
        // Non-members hide both the badge and the expiry text; members show both, with an icon
        // chosen by level.
        if (resultData.getMembershipStatus()) {
            mIvVip.setVisibility(View.VISIBLE);
            mTvVipTime.setVisibility(View.VISIBLE);
            int memberLevel = resultData.getMemberLevel();
            // Level 1 and any level outside 2..9, such as 0 or 10, keep this default; level 7, for
            // example, switches to icon_vip7.
            int imgResId = R.mipmap.icon_vip1;
            switch (memberLevel) {
                case 2:
                    imgResId = R.mipmap.icon_vip2;
                    break;
                case 3:
                    imgResId = R.mipmap.icon_vip3;
                    break;
                case 4:
                    imgResId = R.mipmap.icon_vip4;
                    break;
                case 5:
                    imgResId = R.mipmap.icon_vip5;
                    break;
                case 6:
                    imgResId = R.mipmap.icon_vip6;
                    break;
                case 7:
                    imgResId = R.mipmap.icon_vip7;
                    break;
                case 8:
                    imgResId = R.mipmap.icon_vip8;
                    break;
                case 9:
                    imgResId = R.mipmap.icon_vip9;
                    break;
                default:
                    break;
            }
            mIvVip.setImageResource(imgResId);
            // The expiry text is shown exactly as getExpirationDate returns it.
            mTvVipTime.setText(resultData.getExpirationDate());
        } else {
            mIvVip.setVisibility(View.GONE);
            mTvVipTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Four separate requests go out on each resume; each response updates only its own views,
        // so the order in which they finish does not matter.
        mPresenter.sendInfo();
        mPresenter.sendMyVideo(mVideoPageNo);
        mPresenter.sendCollects(mCollectsGoodsPageNo);
        mPresenter.sendCollectsVideo(mCollectsVideoPageNo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the collection lists refresh when the fragment reappears; the profile and own
        // videos wait for the next onResume.
        if (!hidden) {
            mPresenter.sendCollects(mCollectsGoodsPageNo);
            mPresenter.sendCollectsVideo(mCollectsVideoPageNo);
        }
    }

    public void showVideos(List<MineVideoResponse> resultData) {
        // Replaces the whole list rather than appending to it.
        mAdapter.setNewInstance(resultData);
    }

    public void showCollects(List<CollectResponse> list) {
        mAdapterGoods.setNewInstance(list);
        // The title shows the number of items on this page, e.g. three goods give 商品(3); list has
        // to be non-null because its size is read.
        mTvGoodsTitle.setText(String.format("商品(%s)", list.size()));
    }

    public void showCollectsVideo(List<CollectResponse> list) {
        mAdapterCollectVideo.setNewInstance(list);
        // Same pattern as showCollects, with the short-video title.
        mTvVideoTitle.setText(String.format("短视频(%s)", list.size()));
    }
}
