/*
 * Switches an EditText between input types 144 and 129 and swaps the eye icon to match.
 */
package com.veldavio.beautiful.util;

import android.widget.EditText;
import android.widget.ImageView;

import com.veldavio.beautiful.R;

public class EditTextUtil {

    //显示或者隐藏密码
    public static void showOrHidePassword(EditText editText, ImageView iv) {
        // Only type 144 switches to 129. Any other type, including the field's starting type,
        // switches to 144.
        if (editText.getInputType() == 144) {
            //隐藏密码
            iv.setImageResource(R.mipmap.login_icon_show);
            //设置EditText文本为隐藏的
            editText.setInputType(129);
        } else {
            //显示密码
            iv.setImageResource(R.mipmap.login_icon_hidden);
            //设置EditText文本为可见的
            editText.setInputType(144);
        }
        //把光标设置到当前文本末尾
        editText.setSelection(editText.getText().toString().length());
    }

}
