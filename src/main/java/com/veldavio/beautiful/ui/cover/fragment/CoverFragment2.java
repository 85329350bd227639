/*
 * Lists the production steps of a commodity and manages inline video playback in that list.
 * processLogic turns each ProduceProcesse from the argument bundle into a Cover2 item with
 * alternating view types and loads the items into Cover2Adapter. setListener releases the shared
 * GSYVideoManager player when its playing row scrolls out of range, and opens a video or photo
 * viewer on item child clicks. The lifecycle overrides pause or release that global player, and
 * isPause decides whether configuration changes reach the adapter.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.Cover2Adapter;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.model.Cover2;
import com.veldavio.beautiful.mvp.base.BaseContract;
import com.veldavio.beautiful.net.bean.response.MallCommodityResponse;
import com.veldavio.beautiful.net.bean.response.ProduceProcesse;
import com.veldavio.beautiful.ui.cover.SingleVideoActivity;
import com.veldavio.beautiful.ui.good.BigPhotoActivity;
import com.veldavio.beautiful.util.VideoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 制作流程
 */
public class CoverFragment2 extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Cover2Adapter mAdapter;
    private  LinearLayoutManager mLayout;

    private int firstVisibleItem; //屏幕显示第一个条目位置
    private int lastVisibleItem; //屏幕显示最后一个条目位置
    /**
     * True between onPause and onResume; while it is set, onConfigurationChanged does not forward
     * to the adapter.
     */
    private boolean isPause; //fragment是否已暂停

    public static CoverFragment2 newInstance(MallCommodityResponse mallCommodityResponse){
        Bundle bundle = new Bundle();
        CoverFragment2 fragment = new CoverFragment2();
        bundle.putSerializable("data",mallCommodityResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_cover_2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mLayout =  new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(mLayout);
        mAdapter = new Cover2Adapter();
         recyclerView.setAdapter(mAdapter);

         //对位置赋值
        MallCommodityResponse commodityDetails = (MallCommodityResponse) getArguments().getSerializable("data");
        List<ProduceProcesse> produceProcesses=commodityDetails.getProduceProcesses();
        List<Cover2> list = new ArrayList<>();
        // Even indices get type 0 and odd ones get type 1, so three steps become types 0, 1, 0 and
        // the rows alternate between the two item types.
        int tag =0;
        // A null list here throws NullPointerException, and an empty one leaves the adapter empty.
        for (ProduceProcesse produceProcesse: produceProcesses){
            Cover2 cover2;
            if(tag %2==0){
                cover2 = new Cover2(0);
            }else{
                cover2 = new Cover2(1);
            }
            cover2.setProcesse(produceProcesse);
            list.add(cover2);
            tag++;
        }
        mAdapter.setNewInstance(list);

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public BasePresenter<BaseContract.IBaseView> createPresenter() {
        return null;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void setListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Both ends of the visible range are shifted down by four before being compared
                // with the player's stored play position.
                firstVisibleItem = mLayout.findFirstVisibleItemPosition()-4;
                lastVisibleItem = mLayout.findLastVisibleItemPosition()-4;
                int position = GSYVideoManager.instance().getPlayPosition();
                //大于等于0说明有播放
                if (position >= 0) {
                    // The release happens only for a player tagged "Cover2Adapter" whose position
                    // is outside the shifted range. For example, with rows 10 to 14 visible the
                    // range becomes 6 to 10, so play position 5 is released and play position 8
                    // keeps playing.
                    position = GSYVideoManager.instance().getPlayPosition();
                    //当前播放的位置
                    if (GSYVideoManager.instance().getPlayTag().equals("Cover2Adapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        //如果滑出去了上面和下面就释放
                        //是否全屏
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            // Fullscreen playback is left alone; otherwise the global player is
                            // released and the whole adapter is refreshed so its rows rebind after
                            // the release.
                            GSYVideoManager.releaseAllVideos();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
        // Only these four child views report clicks, and the listener below switches on their ids.
        mAdapter.addChildClickViewIds(R.id.videoView,R.id.image1,R.id.image2,R.id.image3);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Cover2 end=(Cover2) adapter.getItem(position);
                // Part3Urls holds semicolon-separated entries. For "a.mp4;b.jpg;c.jpg;d.jpg",
                // tapping image2 opens the photo viewer at index 2 (c.jpg), and tapping the video
                // view opens a.mp4 if VideoUtils.isVideo accepts it.
                String[] urls =end.mProcesse.getPart3Urls().split(";");
                List<String> in= Arrays.asList(urls);
                ArrayList<String> imags=new ArrayList<>();
                imags.addAll(in);
                switch (view.getId()){
                    case R.id.videoView:
                        // The video slot falls back to the photo viewer at index 0 when the first
                        // entry is empty or is not a video.
                        if(!urls[0].isEmpty()) {
                            if (VideoUtils.isVideo(urls[0])) {
                                SingleVideoActivity.start(getContext(),urls[0],end.mProcesse.getTitle(),urls[0]);
                            }else{
                                BigPhotoActivity.start(getContext(),imags,0);
                            }
                        }
                        else
                            BigPhotoActivity.start(getContext(),imags,0);
                        break;
                    case R.id.image1:
                        BigPhotoActivity.start(getContext(),imags,1);
                        break;
                    case R.id.image2:
                        BigPhotoActivity.start(getContext(),imags,2);
                        break;
                    case R.id.image3:
                        BigPhotoActivity.start(getContext(),imags,3);
                        break;
                }

            }
        });
    }
    /**
     * Pauses the shared player whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }
    /**
     * Does the same as onDestroy, so the player and adapter are released as soon as the view goes
     * away, even if the fragment instance lives on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    /**
     * Forwards rotation to the adapter only when its list wants automatic landscape and the
     * fragment is not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAdapter != null && mAdapter.getListNeedAutoLand() && !isPause) {
           mAdapter.onConfigurationChanged(getActivity(), newConfig);
        }
    }
    private void onBackPressAdapter() {
        if (mAdapter != null && mAdapter.getListNeedAutoLand()) {
            mAdapter.onBackPressed();
        }
    }
}
