/*
 * Fills each comment row from a Comment: nickname, text, a display form of the creation time, and
 * a circle-cropped avatar loaded with Glide. The adapter also takes part in BaseQuickAdapter's
 * load-more paging.
 */
package com.veldavio.beautiful.module.video.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.Comment;
import com.veldavio.beautiful.util.StringUtil;

import java.util.Date;
import java.util.List;

/**
 * LoadMoreModule gives this adapter BaseQuickAdapter's load-more support for paging in more
 * comments.
 */
public class VideoCommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public VideoCommentAdapter(Context context, List<Comment> data){
        super(R.layout.video_rv_comment_item,data);
        // The application context is kept instead of the caller's, so the Glide loads in convert()
        // are tied to the application lifecycle rather than an Activity's.
        this.context = context.getApplicationContext();
    }

    @Override
    protected void convert(BaseViewHolder holder, Comment item) {
        holder.setText(R.id.tvNickname, item.getNickname());
        holder.setText(R.id.tvComment, item.getCommentContent());
        // createTime strings must match yyyy-MM-dd HH:mm:ss (for example 2020-08-15 12:30:00) to
        // be parsed into a Date before StringUtil formats them for display.
        Date createTime = TimeUtils.string2Date(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss");
        holder.setText(R.id.tvCreateTime, StringUtil.getTimeFormatText(createTime));
        // 加载头像
        Glide.with(context)
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) holder.getView(R.id.ivAvatar));
    }
}
