/*
 * Shows a tip line with an optional icon in a dialog, configured by chaining tipIv and tipTv, and
 * closes itself after a delay through show(millis).
 */
package com.veldavio.beautiful.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.veldavio.beautiful.R;

/**
 * A short tip, with a success icon or without, that closes itself.
 */
public class DefineDialog extends AppCompatDialog {

    private final ImageView mIvTip;
    private final TextView mTvTip;

    /**
     * The content view is set here, so the tip views exist as soon as the constructor returns.
     */
    public DefineDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_define_view);
        mIvTip = findViewById(R.id.iv_define_tip);
        mTvTip = findViewById(R.id.tv_define_tip);
    }

    public DefineDialog tipIv(boolean showIcon) {
        mIvTip.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        return this;
    }

    public DefineDialog tipTv(String tip) {
        mTvTip.setText(tip);
        return this;
    }

    /**
     * Shows the tip and closes it after the given milliseconds.
     */
    public void show(long millis) {
        show();
        // Posted on the tip view; the isShowing check skips the dismiss if the dialog was already
        // closed.
        mTvTip.postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, millis);
    }
}
