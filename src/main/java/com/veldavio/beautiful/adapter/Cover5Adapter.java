/*
 * Binds user comments, showing a star rating, avatar, nickname, text, a relative time label and a
 * three-column grid of comment photos. Tapping a photo opens a full-screen viewer at that index
 * with the comment's whole photo list. Each bind builds a new anonymous grid adapter over that
 * row's photos.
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

public class Cover5Adapter extends BaseQuickAdapter<CommentResponse, BaseViewHolder> {

    public Cover5Adapter() {
        super(R.layout.item_cover5);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentResponse item) {
        ScaleRatingBar ratingBar = (ScaleRatingBar) helper.getView(R.id.scaleRatingBar);
        // The rating bar is disabled so it only displays the score and cannot be changed by touch.
        ratingBar.setRating(item.getScore());
        ratingBar.setEnabled(false);

        GlideUtils.setImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.headImage));

        helper.setText(R.id.textView27, item.getNickname())
                .setText(R.id.tvContent, item.getCommentContent())
                .setText(R.id.tv_time, StringUtil.getTimeFormatText(TimeUtils.string2Date(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Photos come as one semicolon-separated string, so "a;b;c" fills one grid row of three.
        List<String> list = Arrays.asList(item.getCommentPictures().split(";"));
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_comments_view, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideUtils.setImageView(getContext(), item, (ImageView) helper.getView(R.id.riv_url));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The fixed-size list from Arrays.asList is copied into an ArrayList for the
                // viewer; the tapped position selects the first photo shown.
                ArrayList<String> image = new ArrayList<>();
                image.addAll(list);
                BigPhotoActivity.start(getContext(), image, position);
            }
        });
    }
}
