/*
 * Binds each comment to a row: avatar, nickname, text, star score and a relative time from its
 * creation stamp, plus a three-column grid of its pictures. The grid gets its own inner adapter on
 * every bind, and tapping a cell opens BigPhotoActivity with all of that comment's pictures,
 * starting at the tapped one.
 */
package com.veldavio.beautiful.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.CommentResponse;
import com.veldavio.beautiful.ui.good.BigPhotoActivity;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.util.StringUtil;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewCommentsAdapter extends BaseQuickAdapter<CommentResponse, BaseViewHolder> {


    public ViewCommentsAdapter() {
        super(R.layout.item_view_comments);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentResponse item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The layout manager and adapter are set anew on each bind because the holder's grid is
        // reused across comments.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // Pictures come as one ';'-separated string, so "a.jpg;b.jpg" gives two cells and an empty
        // string gives no cells. A null string throws here.
        List<String> list = item.getCommentPictures().isEmpty() ? new ArrayList<String>()
                : Arrays.asList(item.getCommentPictures().split(";"));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_comments_view, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView view = helper.getView(R.id.riv_url);
                GlideUtils.setImageView(getContext(),item,view);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The pictures are copied into a new ArrayList for the call; position is the
                // tapped cell's index, so the viewer opens on that picture.
                ArrayList<String> list1 = new ArrayList<>();
                list1.addAll(list);
                BigPhotoActivity.start(getContext(),list1,position);
            }
        });
        ScaleRatingBar scaleRatingBar = holder.getView(R.id.scaleRatingBar);
        scaleRatingBar.setRating(item.getScore());

        GlideUtils.setImageView(getContext(),item.getAvatar(),(ImageView) holder.getView(R.id.circleImageView));
        // createTime must match yyyy-MM-dd HH:mm:ss to be parsed before StringUtil turns it into
        // display text.
        holder.setText(R.id.textView12,item.getNickname())
                .setText(R.id.textView13,item.getCommentContent())
                .setText(R.id.tv_time,StringUtil.getTimeFormatText(TimeUtils.string2Date(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss")));


    }
}
