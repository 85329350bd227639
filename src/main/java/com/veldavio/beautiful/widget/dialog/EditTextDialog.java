/*
 * Builds and configures a titled dialog with one text field, an optional amount row, and cancel
 * and confirm buttons. The caller chains Builder setters, which only store values, and then calls
 * create() or show(). create() inflates the layout, applies every stored setting to the views and
 * wires the buttons to the listeners. The buttons only pass the dialog and its EditText to the
 * listeners and never dismiss it themselves. OnBeforeListener runs inside create() before the
 * dialog is shown, and OnAfterListener runs on any dismissal, including the back key or a touch
 * outside.
 */
package com.veldavio.beautiful.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.veldavio.beautiful.R;

/**
 * @description: 单输入框dialog
 */
public class EditTextDialog extends AppCompatDialog {
    public interface OnDefineListener {
        void onDefine(EditTextDialog dialog, EditText editText);
    }

    public interface OnCancelListener {
        void onCancel(EditTextDialog dialog, EditText editText);
    }

    public interface OnBeforeListener {
        void onBefore(EditTextDialog dialog, EditText editText);
    }

    public interface OnAfterListener {
        void onAfter(EditTextDialog dialog, EditText editText);
    }

    /**
     * Uses the shared dialog style and drops the window title, so only the inflated layout
     * appears. Both cancel flags let the back key and a touch outside dismiss the dialog, which in
     * turn fires the dismiss listener set in create().
     */
    public EditTextDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击空白处关闭dialog
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Fields only hold settings until create() reads them, so a setter called after create() does
     * not change a dialog that is already built.
     */
    public static class Builder {
        private Context mContext;
        private EditTextDialog mDialog;
        private EditText etContent;
        private OnDefineListener onDefineListener;
        private OnCancelListener onCancelListener;
        private OnBeforeListener onBeforeListener;
        private OnAfterListener onAfterListener;
        private String mPlaceholder = null;
        private TransformationMethod mTransformationMethod = null;
        private int mInputType = InputType.TYPE_CLASS_TEXT;
        private String mDefaultText = null;
        private TextWatcher mTextWatcher = null;
        private String mTitle = "";
        private String money;
        /**
         * When false, create() hides both the top amount label and the amount row; the money text
         * is still set but cannot be seen.
         */
        private boolean isShowMoney = true;
        //取消按钮字体颜色
        private int mCancelColor = R.color.color444444;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setMoney(String money) {
            this.money = money;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.mCancelColor = cancelColor;
            return this;
        }

        public Builder setShowMoney(boolean showMoney) {
            isShowMoney = showMoney;
            return this;
        }

        public Builder setPlaceholder(String text) {
            this.mPlaceholder = text;
            return this;
        }

        /**
         * Resolves the string resource with the builder's context right away, so the stored
         * placeholder is plain text.
         */
        public Builder setPlaceholder(int stringId) {
            return setPlaceholder(mContext.getResources().getString(stringId));
        }

        public Builder setDefaultText(String text) {
            this.mDefaultText = text;
            return this;
        }

        /**
         * When this is set, create() applies it instead of the input type, so setInputType has no
         * effect and the field keeps the input type from the layout.
         */
        public Builder setTransformationMethod(final TransformationMethod transformationMethod) {
            this.mTransformationMethod = transformationMethod;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.mInputType = inputType;
            return this;
        }

        public Builder setTextWatcher(final TextWatcher textWatcher) {
            this.mTextWatcher = textWatcher;
            return this;
        }

        public Builder setOnCancelListener(final OnCancelListener l) {
            this.onCancelListener = l;
            return this;
        }

        public Builder setOnDefineListener(final OnDefineListener l) {
            this.onDefineListener = l;
            return this;
        }

        public Builder setOnBeforeListener(final OnBeforeListener l) {
            this.onBeforeListener = l;
            return this;
        }

        public Builder setOnAfterListener(final OnAfterListener l) {
            this.onAfterListener = l;
            return this;
        }

        public Dialog show() {
            Dialog dialog = create();
            dialog.show();
            return dialog;
        }

        public EditTextDialog create() {
            mDialog = new EditTextDialog(mContext);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_layout, null);
            TextView toast = layout.findViewById(R.id.textView);
            // An empty title keeps whatever text the layout defines for this view.
            if (!mTitle.isEmpty())
                toast.setText(mTitle);
            TextView tvCancel = layout.findViewById(R.id.tv_cancel);
            tvCancel.setTextColor(ContextCompat.getColor(mContext, mCancelColor));
            TextView tvMoneyTop = layout.findViewById(R.id.textView2);
            FrameLayout moneyLayout = layout.findViewById(R.id.moneyLayout);
            tvMoneyTop.setVisibility(isShowMoney ? View.VISIBLE : View.GONE);
            moneyLayout.setVisibility(!isShowMoney ? View.GONE : View.VISIBLE);
            TextView tvMoneyBottom = layout.findViewById(R.id.tvMoneyBottom);
            tvMoneyBottom.setText(money);
            etContent = layout.findViewById(R.id.et_content);
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            etContent.setImeOptions(EditorInfo.IME_ACTION_GO);
            // TextUtils.isEmpty treats null and "" alike, so either one leaves the field's
            // inflated content in place.
            if (!TextUtils.isEmpty(mDefaultText)) {
                etContent.setText(mDefaultText);
            }
            if (mTextWatcher != null) {
                etContent.addTextChangedListener(mTextWatcher);
            }

            // The two settings exclude each other: a transformation method such as password
            // masking wins, and otherwise the stored input type is applied, TYPE_CLASS_TEXT by
            // default.
            if (mTransformationMethod != null) {
                etContent.setTransformationMethod(mTransformationMethod);
            } else {
                etContent.setInputType(mInputType);
            }

            if (mPlaceholder != null) {
                etContent.setHint(mPlaceholder);
            }
            // Moves the cursor to the end. With default text "12.5" it sits at position 4, so
            // typing appends; with no text it is at 0.
            etContent.setSelection(etContent.length());
            // Each click only calls the listener; closing the dialog is left to the listener, for
            // example through dialog.dismiss().
            layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                if (onCancelListener != null)
                    onCancelListener.onCancel(mDialog, etContent);
            });
            layout.findViewById(R.id.tv_define).setOnClickListener(v -> {
                if (onDefineListener != null)
                    onDefineListener.onDefine(mDialog, etContent);
            });
            // The layout was inflated without a parent, so its root takes its size from these
            // WRAP_CONTENT params.
            mDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Runs before create() returns and before the dialog is shown, so the listener can
            // adjust the field or the dialog before display.
            if (onBeforeListener != null)
                onBeforeListener.onBefore(mDialog, etContent);

            // Fires on every way of closing: a listener calling dismiss, the back key, or a touch
            // outside.
            mDialog.setOnDismissListener(dialog -> {
                if (onAfterListener != null)
                    onAfterListener.onAfter(mDialog, etContent);
            });

            return mDialog;
        }
    }
}
