/* Stand-in for the UGCKit toast helper of the Tencent UGC SDK (not served by any registry here): a
   plain stand-in written from this project's callers. */
package com.tencent.qcloud.ugckit.utils;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    public static void toastShortMessage(String message) {
        ToastUtils.showShort(message);
    }
}
