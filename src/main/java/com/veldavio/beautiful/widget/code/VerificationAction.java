package com.veldavio.beautiful.widget.code;

/**
 * What a code input offers to the screen that holds it.
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        /**
         * Called on every change of the code, with the TextWatcher arguments.
         */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /**
         * Called once every box is filled.
         */
        void onInputCompleted(CharSequence s);
    }
}
