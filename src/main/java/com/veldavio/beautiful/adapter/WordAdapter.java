/*
 * Shows video items with a cover, a choose icon and a dimming overlay when chosen. While isDelete
 * is true, the row at layout position 0 instead shows the group_send entry, with every video view
 * hidden.
 */
package com.veldavio.beautiful.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.MineVideoResponse;
import com.veldavio.beautiful.util.GlideUtils;

public class WordAdapter extends BaseQuickAdapter<MineVideoResponse, BaseViewHolder> {
    /**
     * Defaults to true, so position 0 is the send entry until setDelete(false) is called.
     */
    private boolean isDelete = true;

    public WordAdapter() {
        super(R.layout.item_word);
    }

    /**
     * Does not notify the adapter, so only rows bound afterwards change.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineVideoResponse item) {
        if (helper.getLayoutPosition() == 0 && isDelete) {
            helper.setGone(R.id.image, true)
                    .setGone(R.id.choose, true)
                    .setGone(R.id.image_bg, true)
                    .setGone(R.id.iv_intangible, true)
                    .setVisible(R.id.group_send, true);
        } else {
            // A recycled row may come from the send branch, so the image is shown and group_send
            // hidden again; choose is hidden here and then set from isShowChoose below.
            helper.setVisible(R.id.image, true)
                    .setGone(R.id.choose, true)
                    .setGone(R.id.group_send, true);
            if (item.getCoverUrl() != null) {
                LogUtils.e("WordAdapter", item.getCoverUrl());
            }
            GlideUtils.setImageView(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.image));
            helper.setVisible(R.id.choose, item.isShowChoose())
                    .setVisible(R.id.iv_intangible, TextUtils.equals("CULTURAL_HERITAGE", item.getVideoType()))
                    .setImageResource(R.id.choose, item.isChoose() ? R.mipmap.ic_choose : R.mipmap.icon_no_sel);
            RoundedImageView view = helper.getView(R.id.image_bg);
            // A chosen item gets a black overlay with alpha 0x88, about 53 percent; otherwise the
            // overlay is transparent and gone.
            if (item.isChoose()) {
                view.setVisibility(View.VISIBLE);
                view.setImageDrawable(new ColorDrawable(Color.parseColor("#88000000")));
            } else {
                view.setVisibility(View.GONE);
                view.setImageDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            }
        }

    }
}
