/*
 * Connects CoverFragment1's annotated view fields to views found under a root view, and later
 * disconnects them. The constructor looks up each id and casts the view to the field's type, and
 * unbind clears every field again.
 */
package com.veldavio.beautiful.ui.cover.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.beautiful.R;

public class CoverFragment1_ViewBinding implements Unbinder {
    private CoverFragment1 target;

    public CoverFragment1_ViewBinding(CoverFragment1 target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has a different
        // type.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mVTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'mVTitle'", AppCompatTextView.class);
        target.mVSubtitle = Utils.findRequiredViewAsType(source, R.id.vSubtitle, "field 'mVSubtitle'", AppCompatTextView.class);
        target.mVAuthor = Utils.findRequiredViewAsType(source, R.id.vAuthor, "field 'mVAuthor'", AppCompatTextView.class);
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'mHeadImage'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        CoverFragment1 target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mVTitle = null;
        target.mVSubtitle = null;
        target.mVAuthor = null;
        target.mHeadImage = null;
    }
}
