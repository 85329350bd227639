/*
 * Binds each TCVideoFileInfo to one cell of the sv_rv_video_item layout. Glide loads the cover
 * from the file at the item's path, and the duration is shown as formatted time text.
 */
package com.veldavio.beautiful.module.shooting.module.record.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;
import com.tencent.qcloud.ugckit.utils.DateTimeUtil;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.util.GlideUtils;

import java.io.File;
import java.util.List;

public class LocalVideoAdapter extends BaseQuickAdapter<TCVideoFileInfo, BaseViewHolder> {

    private int itemWidth;

    /**
     * ChooseVideoActivity passes null here and then adds the items later through addData.
     */
    public LocalVideoAdapter(List<TCVideoFileInfo> datas) {
        super(R.layout.sv_rv_video_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TCVideoFileInfo item) {
        TextView timeView = helper.getView(R.id.tvVideoTime);
        ImageView imageView = helper.getView(R.id.rivCover);
        GlideUtils.setImageView(getContext(), new File(item.getFilePath()), imageView);
        // The duration is divided by 1000 with long integer division before formatting, so 65500
        // becomes 65.
        timeView.setText(DateTimeUtil.formattedTime(item.getDuration() / 1000L));
    }
}
