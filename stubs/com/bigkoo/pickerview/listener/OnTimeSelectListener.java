/* Stand-in for Android-PickerView (not served by any registry here): a working replacement written
   from this project's callers. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
