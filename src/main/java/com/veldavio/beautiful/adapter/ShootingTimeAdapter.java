/*
 * Lists shooting lengths, labelling each one with its time in seconds and showing the image only
 * on the entry marked isMiddle.
 */
package com.veldavio.beautiful.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.model.ShootingTime;

public class ShootingTimeAdapter extends BaseQuickAdapter<ShootingTime, BaseViewHolder> {

    public ShootingTimeAdapter() {
        super(R.layout.item_shooting_time);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ShootingTime shootingTime) {
        baseViewHolder.setText(R.id.text,"拍"+shootingTime.time+"秒");
        // BaseViewHolder.setVisible hides the view as invisible, so rows without the marker keep
        // the same spacing.
        baseViewHolder.setVisible(R.id.image,shootingTime.isMiddle);
    }
}
