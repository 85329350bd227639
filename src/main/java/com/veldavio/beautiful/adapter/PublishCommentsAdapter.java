/*
 * Binds one review form per purchased commodity: product details, a star rating, a comment field
 * and an image picker. Each user change writes into the bound CommentsBean (score, commentContent,
 * mFiles) and then passes all three values to mOnEnanbleListener. A recycled EditText keeps its
 * current watcher in a view tag, so each bind can remove it before adding a new one. Without that,
 * text typed into one row would also be written to an earlier item.
 */
package com.veldavio.beautiful.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.bean.CommentsBean;
import com.veldavio.beautiful.bean.UpdataFile;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.widget.image.SelectImageView;
import com.veldavio.beautiful.widget.image.onClickImageListenter;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class PublishCommentsAdapter extends BaseQuickAdapter<CommentsBean, BaseViewHolder> {
    /**
     * Receives the item's score, text and files after every rating, text or image change; a null
     * listener disables these reports.
     */
    public onEnanbleListener mOnEnanbleListener;
    /**
     * Holds only the most recently created watcher. Each EditText keeps its own watcher in a view
     * tag, which is removed at bind time.
     */
    private TextWatcher mNameWatcher;
    public PublishCommentsAdapter() {
        super(R.layout.item_publish);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CommentsBean item) {
        // Captured at bind time; the text watcher compares it with the holder's current position
        // before storing anything.
        int layoutPosition = baseViewHolder.getLayoutPosition();
        Commodity bean = item.mCommodity;
        GlideUtils.setImageView(getContext(),bean.getCommodityPicture(),(ImageView) baseViewHolder.getView(R.id.image));
        baseViewHolder.setText(R.id.title,bean.getCommodityName()).setText(R.id.type,bean.getCategoryName())
                .setText(R.id.tvMoneyBottom,DoubleUtils.format((double)bean.getCommodityPrice()/100))
                .setText(R.id.number,"X"+bean.getCommodityQty());
        ScaleRatingBar ratingBar = baseViewHolder.getView(R.id.srBar);
        // Replaced on every bind, so rating changes always update the item this holder is
        // currently showing.
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                item.score = rating;
                if (mOnEnanbleListener != null) {
                    mOnEnanbleListener.onEnable(item.score,item.commentContent,item.mFiles);
                }
            }
        });
        ratingBar.setRating((float) item.score);
        EditText etContent= baseViewHolder.getView(R.id.et_content);
        // Removing the watcher from the previous bind first stops a recycled EditText from
        // updating two items.
        Object oldWatcher = etContent.getTag(R.id.et_content);
        if (oldWatcher instanceof TextWatcher){
            etContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        mNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // only store the text if this EditText still belongs to the bound item
                int pos = baseViewHolder.getLayoutPosition();
                // Text is stored only while the field has focus and the holder is still at the
                // position it was bound to. The setText during binding therefore normally does not
                // store anything, but it still triggers the listener call below.
                if (etContent.hasFocus() && pos == layoutPosition) {
                    String nickName = s.toString().trim();
                    // The trimmed text is always stored, so clearing the field clears
                    // commentContent.
                    item.commentContent = nickName;
                }
                // Called even when the text was not stored, so the listener always sees the item's
                // current values.
                if (mOnEnanbleListener != null) {
                    mOnEnanbleListener.onEnable(item.score,item.commentContent,item.mFiles);
                }
            }
        };
        // The watcher is added and tagged before setText, so filling in the stored comment goes
        // through the guarded watcher above.
        etContent.addTextChangedListener(mNameWatcher);
        etContent.setTag(R.id.et_content, mNameWatcher);
        etContent.setText(item.commentContent);
        SelectImageView selectImage=baseViewHolder.getView(R.id.select_img);
        // The cast requires the adapter's context to be an Activity; any other context throws
        // ClassCastException here.
        selectImage.setMActivity((Activity) getContext());
        selectImage.setMaxSelectNum(6);
        selectImage.setOpenType(PictureMimeType.ofImage());
        // Adding and deleting images both replace mFiles with the list they pass and report the
        // change in the same way.
        selectImage.setOnClickImageListenter(new onClickImageListenter() {
            @Override
            public void onImage(List<UpdataFile> object) {
                item.mFiles = object;
                if (mOnEnanbleListener != null) {
                    mOnEnanbleListener.onEnable(item.score,item.commentContent,item.mFiles);
                }
            }
        });
        selectImage.setOnDeleteImageListener(new onClickImageListenter() {
            @Override
            public void onImage(List<UpdataFile> object) {
                item.mFiles = object;
                if (mOnEnanbleListener != null) {
                    mOnEnanbleListener.onEnable(item.score,item.commentContent,item.mFiles);
                }
            }
        });
    }
    /**
     * Called by every change handler in convert with the item's current score, comment text and
     * image list.
     */
    public interface onEnanbleListener{
        void onEnable(float score, String describe, List<UpdataFile> files);
    }
}
