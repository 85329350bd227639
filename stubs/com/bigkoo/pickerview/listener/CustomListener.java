/* Stand-in for Android-PickerView (not served by any registry here): a working replacement written
   from this project's callers. Called with the picker's own layout once it is inflated. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
