/*
 * Opens an EditTextDialog for entering a decimal amount and manages the soft keyboard around it.
 * Both overloads register the same four callbacks. Before the dialog is used, the field is focused
 * and the keyboard shown after a delay. After use and on cancel, the keyboard is hidden. On
 * confirm, the keyboard is hidden if visible and the caller's listener runs. The second overload
 * also sets the title, money visibility, cancel colour and placeholder.
 */
package com.veldavio.beautiful.util;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.veldavio.beautiful.widget.dialog.EditTextDialog;

public class DialogUtils {

    /**
     * The dialog is created and shown at once, accepting numbers with a decimal point. Keyboard
     * calls go through the input method service of the given Activity.
     */
    public static void showThankAmount(Activity context, String money, EditTextDialog.OnDefineListener listener){
        InputMethodManager manager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        new EditTextDialog.Builder(context)
                .setMoney(money)
                .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)
                .setOnBeforeListener((dialog, editText) -> {
                    //显示软键盘
                    editText.postDelayed(() -> {
                        // These focus and keyboard steps run 300 ms later, after the
                        // before-callback has returned, not inside it. Making the field focusable
                        // and requesting focus come before showSoftInput, which acts on the
                        // focused field.
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.setCursorVisible(true);
                        editText.requestFocus();
                        //使InputMethodManager强制显示当前的输入法键盘
                        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    }, 300);
                })
                .setOnAfterListener((dialog, editText) -> {
                    //隐藏软键盘
                    manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                })
                .setOnCancelListener((dialog, editText) -> {
                    // Cancel dismisses the dialog here, then hides the keyboard using the field's
                    // window token.
                    dialog.dismiss();
                    //隐藏软键盘
                    manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                })
                .setOnDefineListener(new EditTextDialog.OnDefineListener() {
                    @Override
                    public void onDefine(EditTextDialog dialog, EditText editText) {
                        // This handler does not dismiss the dialog. The caller's listener receives
                        // the dialog and the field after the keyboard is hidden.
                        if (KeyboardUtils.isSoftInputVisible(context)) {
                            KeyboardUtils.hideSoftInput(editText);
                        }
                        listener.onDefine(dialog, editText);
                    }
                })
                .create().show();
    }

    /**
     * Same keyboard flow as the shorter overload, plus caller-chosen title, money visibility,
     * cancel colour and placeholder text.
     */
    public static void showThankAmount(Activity context, String title, boolean showMoney, int cancelColor, String money, String placeholder, EditTextDialog.OnDefineListener listener){
        InputMethodManager manager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        new EditTextDialog.Builder(context)
                .setTitle(title)
                .setShowMoney(showMoney)
                .setCancelColor(cancelColor)
                .setMoney(money)
                .setPlaceholder(placeholder)
                .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)
                .setOnBeforeListener((dialog, editText) -> {
                    //显示软键盘
                    editText.postDelayed(() -> {
                        // Same delayed focus sequence as the shorter overload, so the keyboard
                        // request runs 300 ms after the callback.
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.setCursorVisible(true);
                        editText.requestFocus();
                        //使InputMethodManager强制显示当前的输入法键盘
                        manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    }, 300);
                })
                .setOnAfterListener((dialog, editText) -> {
                    //隐藏软键盘
                    manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                })
                .setOnCancelListener((dialog, editText) -> {
                    // Dismisses before hiding the keyboard, as in the shorter overload.
                    dialog.dismiss();
                    //隐藏软键盘
                    manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                })
                .setOnDefineListener(new EditTextDialog.OnDefineListener() {
                    @Override
                    public void onDefine(EditTextDialog dialog, EditText editText) {
                        // The keyboard is hidden before the caller's listener runs, so the
                        // listener sees the keyboard already closed.
                        if (KeyboardUtils.isSoftInputVisible(context)) {
                            KeyboardUtils.hideSoftInput(editText);
                        }
                        listener.onDefine(dialog, editText);
                    }
                })
                .create().show();
    }

}
