/*
 * Builds a dialog with a type field, a number field, and cancel and confirm buttons, all routed to
 * one OnDoubleEditListener. Builder setters store two text watchers and the listener. create()
 * inflates the layout, attaches them and hands both EditTexts to every callback. The buttons never
 * dismiss the dialog themselves. onBefore runs inside create() before the dialog is shown, and
 * onAfter runs on any dismissal, including the back key or a touch outside.
 */
package com.veldavio.beautiful.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.veldavio.beautiful.R;

/**
 * @description: 双输入框dialog
 */
public class EditTextDoubleDialog extends AppCompatDialog {
    /**
     * onDefine and onCancel must be implemented; onBefore and onAfter do nothing by default, so
     * callers override only the hooks they need.
     */
    public interface OnDoubleEditListener {
        void onDefine(EditTextDoubleDialog dialog, EditText type, EditText number);

        void onCancel(EditTextDoubleDialog dialog, EditText type, EditText number);

        default void onBefore(EditTextDoubleDialog dialog, EditText type, EditText number) {
        }

        default void onAfter(EditTextDoubleDialog dialog, EditText type, EditText number) {
        }
    }

    public EditTextDoubleDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击空白处关闭dialog
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public static class Builder {
        private Context mContext;
        private EditTextDoubleDialog mDialog;
        private EditText etType;
        private EditText etNumber;
        private TextWatcher mTextWatcherType = null;
        private TextWatcher mTextWatcherNumber = null;
        private OnDoubleEditListener mListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTextWatcherType(final TextWatcher textWatcherType) {
            this.mTextWatcherType = textWatcherType;
            return this;
        }

        public Builder setTextWatcherNumber(final TextWatcher textWatcherNumber) {
            this.mTextWatcherNumber = textWatcherNumber;
            return this;
        }

        public Builder setOnDoubleEditListener(final OnDoubleEditListener l) {
            this.mListener = l;
            return this;
        }

        public Dialog show() {
            Dialog dialog = create();
            dialog.show();
            return dialog;
        }

        public EditTextDoubleDialog create() {
            mDialog = new EditTextDoubleDialog(mContext);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_double_layout, null);
            etType = layout.findViewById(R.id.et_type);
            etNumber = layout.findViewById(R.id.et_number);
            // Local copies pin the dialog and fields from this create() call, so the click and
            // dismiss lambdas keep using them even if the builder later builds another dialog.
            final EditTextDoubleDialog curDialog = mDialog;
            final EditText curType = etType;
            final EditText curNumber = etNumber;
            etType.setFocusable(true);
            etType.setFocusableInTouchMode(true);
            // NEXT on the type field moves keyboard focus on to the number field, and GO on the
            // number field marks it as the last input.
            etType.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            etNumber.setImeOptions(EditorInfo.IME_ACTION_GO);
            if (mTextWatcherType != null) {
                etType.addTextChangedListener(mTextWatcherType);
            }
            if (mTextWatcherNumber != null) {
                etNumber.addTextChangedListener(mTextWatcherNumber);
            }
            // Neither field gets default text here, so both cursors land at position 0 unless the
            // layout supplies text.
            etType.setSelection(etType.length());
            etNumber.setSelection(etNumber.length());
            // Both buttons pass the same dialog and field pair to the listener and leave dismissal
            // to it.
            layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onCancel(curDialog, curType, curNumber);
            });
            layout.findViewById(R.id.tv_define).setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onDefine(curDialog, curType, curNumber);
            });
            mDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Called before show() with the builder fields, which at this point are the same
            // objects as the local copies.
            if (mListener != null)
                mListener.onBefore(mDialog, etType, etNumber);

            mDialog.setOnDismissListener(dialog -> {
                if (mListener != null)
                    mListener.onAfter(curDialog, curType, curNumber);
            });

            return mDialog;
        }
    }
}
