/*
 * Builds a confirmation dialog from one layout holding a content line, a two-button row and a
 * single button, and shows only one of the two button setups. Builder gathers texts, an optional
 * define background and listeners, and build() creates a fresh dialog, fills its views and wires
 * each click to the matching listener with the dialog passed in. Clicks never dismiss the dialog
 * on their own.
 */
package com.veldavio.beautiful.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.veldavio.beautiful.R;

/**
 * A question with two buttons (cancel and define) or, with isSingle(true), one button. A click
 * calls the listener, which closes the dialog itself.
 */
public class ChoiceDialog extends AppCompatDialog {

    public interface OnChoiceDoubleListener {
        void onCancelClick(ChoiceDialog dialog);

        void onDefineClick(ChoiceDialog dialog);
    }

    public interface OnChoiceSingleListener {
        void onSingleClick(ChoiceDialog dialog);
    }

    /**
     * Private, so dialogs come only from Builder.build(); the title feature is requested here,
     * before build() sets the content view.
     */
    private ChoiceDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches close it without any listener call.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public static class Builder {
        private final Context mContext;
        private String mContent;
        private String mCancel;
        private String mDefine;
        private String mSingle;
        /**
         * Zero means unset: build() then leaves the layout's own background.
         */
        private int mDefineDrawableRes;
        private boolean mIsSingle;
        private OnChoiceDoubleListener mDoubleListener;
        private OnChoiceSingleListener mSingleListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setCancel(String cancel) {
            mCancel = cancel;
            return this;
        }

        public Builder setDefine(String define) {
            mDefine = define;
            return this;
        }

        /**
         * Background of the define button instead of the default red one.
         */
        public Builder setDefineDrawableRes(int drawableRes) {
            mDefineDrawableRes = drawableRes;
            return this;
        }

        public Builder setSingle(String single) {
            mSingle = single;
            return this;
        }

        public Builder isSingle(boolean single) {
            mIsSingle = single;
            return this;
        }

        public Builder setDoubleListener(OnChoiceDoubleListener listener) {
            mDoubleListener = listener;
            return this;
        }

        public Builder setSingleListener(OnChoiceSingleListener listener) {
            mSingleListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the current fields, so one builder can produce
         * several.
         */
        public ChoiceDialog build() {
            ChoiceDialog dialog = new ChoiceDialog(mContext);
            dialog.setContentView(R.layout.dialog_choice_view);
            TextView content = dialog.findViewById(R.id.tv_choice_content);
            TextView cancel = dialog.findViewById(R.id.tv_choice_cancel);
            TextView define = dialog.findViewById(R.id.tv_choice_define);
            TextView single = dialog.findViewById(R.id.tv_choice_single);
            // Texts never set stay null and their views show nothing.
            content.setText(mContent);
            cancel.setText(mCancel);
            define.setText(mDefine);
            single.setText(mSingle);
            if (mDefineDrawableRes != 0) {
                define.setBackgroundResource(mDefineDrawableRes);
            }
            // isSingle picks which setup is visible; the hidden setup's texts and listeners are
            // still applied.
            dialog.findViewById(R.id.ll_choice_double).setVisibility(mIsSingle ? View.GONE : View.VISIBLE);
            single.setVisibility(mIsSingle ? View.VISIBLE : View.GONE);
            // With no listener a click does nothing and the dialog stays open; cancel and define
            // share the double listener.
            cancel.setOnClickListener(v -> {
                if (mDoubleListener != null) {
                    mDoubleListener.onCancelClick(dialog);
                }
            });
            define.setOnClickListener(v -> {
                if (mDoubleListener != null) {
                    mDoubleListener.onDefineClick(dialog);
                }
            });
            single.setOnClickListener(v -> {
                if (mSingleListener != null) {
                    mSingleListener.onSingleClick(dialog);
                }
            });
            return dialog;
        }
    }
}
