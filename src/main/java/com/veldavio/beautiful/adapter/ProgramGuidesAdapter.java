/*
 * Binds programme guide cards: a description, a cover image, an avatar and a nickname, with both
 * images loaded through GlideUtils. For the CULTURAL_HERITAGE video type an icon image is drawn in
 * front of the description.
 */
package com.veldavio.beautiful.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.ShowResponse;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.widget.CenterAlignImageSpan;

public class ProgramGuidesAdapter extends BaseQuickAdapter<ShowResponse, BaseViewHolder> {

    public ProgramGuidesAdapter() {
        super(R.layout.item_program_guides);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShowResponse showResponse) {
        if (TextUtils.equals(showResponse.getVideoType(),"CULTURAL_HERITAGE")){
            TextView view = holder.getView(R.id.text);
            // The placeholder "[icon]" is 6 characters long, so the span over 0 to 6 replaces just
            // that text with the image and keeps the space after it.
            String s = "[icon] "+showResponse.getDescription();
            SpannableString spannableString = new SpannableString(s);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.intangible_cultural_heritage);
            // A new Drawable has zero bounds, so setting them to the intrinsic size is what lets
            // the span draw the icon at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString.setSpan(new CenterAlignImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        }else {
            // Setting plain text here also removes any icon span left by an earlier bind of a
            // recycled holder.
            holder.setText(R.id.text, showResponse.getDescription());
        }
        GlideUtils.setImageView(getContext(),showResponse.getCoverUrl(),(ImageView) holder.getView(R.id.image));
        GlideUtils.setImageView(getContext(),showResponse.getAvatar(),(ImageView) holder.getView(R.id.circleImageView2));
        holder.setText(R.id.tv_name,showResponse.getNickname());
    }
}
