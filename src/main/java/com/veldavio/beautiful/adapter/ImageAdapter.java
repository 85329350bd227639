/*
 * Shows the cover image of each CommonVideo in a single image row.
 */
package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.CommonVideo;
import com.veldavio.beautiful.util.GlideUtils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<CommonVideo, BaseViewHolder> {

    public ImageAdapter(List<CommonVideo> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonVideo item) {
        // Only the cover URL is bound; the row has no text or click handling here.
        GlideUtils.setImageView(getContext(),item.getCoverUrl(),(ImageView)helper.getView(R.id.imageView3));
    }

}
