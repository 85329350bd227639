/*
 * Shows a mixed ItemInfo list as an effect strip. VideoEffect entries use their own name and icon
 * resource, and other items are set through BeautyUtils. selectPosition starts at -1, so nothing
 * is highlighted until setSelectPosition is called, and getSelectPosition reads it back.
 */
package com.veldavio.beautiful.module.shooting.module.record.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.utils.BeautyUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.shooting.module.record.bean.VideoEffect;

import java.util.List;

public class VideoEffectAdapter extends BaseQuickAdapter<ItemInfo, BaseViewHolder> {
    private int selectPosition = -1;
    private float borderWidth = ConvertUtils.dp2px(2);

    /**
     * Any list is accepted here, and each element is used as an ItemInfo when it is bound.
     */
    public VideoEffectAdapter(List data) {
        super(R.layout.sv_rv_video_effect_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemInfo info) {
        // The index comes from the data list and is used both for the first-entry icon and for the
        // selection check.
        int position = getItemPosition(info);
        TextView tvName = helper.getView(R.id.tvName);
        RoundedImageView rivIcon = helper.getView(R.id.civIcon);
        if (info instanceof VideoEffect) {
            VideoEffect temp = (VideoEffect) info;
            tvName.setText(temp.getName());
            rivIcon.setImageResource(temp.getIconRes());
        } else {
            BeautyUtils.setTextViewText(helper.getView(R.id.tvName), info.getItemName());
            // For entries that are not VideoEffect, index 0 always shows the fixed original-sound
            // icon instead of the item's normal icon.
            if (position == 0) {
                rivIcon.setImageResource(R.mipmap.sv_sound_effect_original_unselected);
            } else {
                BeautyUtils.setImageResource(rivIcon, info.getItemIconNormal());
            }
        }

        // Both branches set the color and the border, because recycled rows would otherwise keep
        // their previous styling.
        if (selectPosition != position) {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.sv_color_white));
            rivIcon.setBorderWidth(0.0F);
        } else {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            rivIcon.setBorderWidth(borderWidth);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row so that the old selection and the new one both repaint.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
