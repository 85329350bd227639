package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.CollectResponse;
import com.veldavio.beautiful.util.GlideUtils;

/**
 * Collected videos in a grid: cover, description and author. iv_like and textView18 are the
 * "collected" mark the user taps to uncollect.
 */
public class CollectionVideoAdapter extends BaseQuickAdapter<CollectResponse, BaseViewHolder> {

    public CollectionVideoAdapter() {
        super(R.layout.item_collection_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectResponse item) {
        GlideUtils.setImageView(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.riv_url));
        GlideUtils.setCircleImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_desc, item.getDescription())
                .setText(R.id.tv_name, item.getNickname());
    }
}
