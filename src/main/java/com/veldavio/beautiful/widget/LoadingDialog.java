package com.veldavio.beautiful.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.veldavio.beautiful.R;

/**
 * A spinner with an optional message, shown while a request runs.
 */
public class LoadingDialog extends AppCompatDialog {

    private final TextView mTvContent;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_view);
        mTvContent = findViewById(R.id.tv_loading_content);
    }

    /**
     * An empty message hides the text and leaves the spinner alone.
     */
    public void setContent(String content) {
        mTvContent.setText(content);
        mTvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setCancledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
