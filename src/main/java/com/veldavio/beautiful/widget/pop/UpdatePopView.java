/*
 * Centered XPopup dialog that shows an update description, an update button and an optional cancel
 * button. onCreate fills the description and wires both buttons; the update click calls the
 * listener given to setOnSuccessListener.
 */
package com.veldavio.beautiful.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.beautiful.R;

public class UpdatePopView extends CenterPopupView {


    private String mTitle;
    private String mDesc;
    /**
     * Controls whether cancel is visible and whether the update click also dismisses; when false,
     * the popup stays open after the listener runs.
     */
    private boolean mIsShow;
    private View.OnClickListener mOnSuccessListener;

    public UpdatePopView(Context context,String mTitle,String mDesc,boolean mIsShow) {
        super(context);
        this.mTitle = mTitle;
        this.mDesc = mDesc;
        this.mIsShow = mIsShow;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_desc)).setText(mDesc);

        if (mIsShow){
            findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        }

        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());

        findViewById(R.id.tv_update).setOnClickListener(view -> {
            if (mIsShow){
                dismiss();
            }
            mOnSuccessListener.onClick(view);
        });
    }

    public void setOnSuccessListener(View.OnClickListener mOnSuccessListener) {
        this.mOnSuccessListener = mOnSuccessListener;
    }

    /**
     * Layout that the XPopup base class inflates; onCreate then finds its views by id.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_update_view;
    }

}
