/* Stand-in for Android-PickerView (not served by any registry here): a working replacement written
   from this project's callers. */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /** o is the picker that closed. */
    void onDismiss(Object o);
}
