/*
 * Shows SoundEffect entries as an icon with a name and highlights the one at selectPosition. The
 * index starts at 0, so the first entry looks selected until setSelectPosition is called.
 */
package com.veldavio.beautiful.module.shooting.module.record.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.module.shooting.module.record.bean.SoundEffect;

import java.util.List;

public class SoundEffectAdapter extends BaseQuickAdapter<SoundEffect, BaseViewHolder> {
    private int selectPosition = 0;
    /**
     * 2dp is converted to pixels once, when the adapter is built, and is used as the border of the
     * selected icon.
     */
    private float borderWidth = ConvertUtils.dp2px(2);

    public SoundEffectAdapter(List<SoundEffect> data) {
        super(R.layout.sv_rv_video_effect_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoundEffect item) {
        TextView tvName = helper.getView(R.id.tvName);
        RoundedImageView rivIcon = helper.getView(R.id.civIcon);
        tvName.setText(item.getName());
        rivIcon.setImageResource(item.getIconRes());

        // getItemPosition finds the item's index in the data list. Both branches set the text
        // color and the border, because recycled rows would otherwise keep the styling of the row
        // they showed before.
        if (selectPosition == getItemPosition(item)) {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            rivIcon.setBorderWidth(borderWidth);
        } else {
            tvName.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            rivIcon.setBorderWidth(0.0F);
        }
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full notifyDataSetChanged rebinds every row, so both the old and the new selection
        // repaint.
        notifyDataSetChanged();
    }
}
