/* Stand-in for Android-PickerView (not served by any registry here): a working replacement written
   from this project's callers. An item that shows its own text on a wheel. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
