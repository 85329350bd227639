/* Stand-in for Android-PickerView (not served by any registry here): a working replacement written
   from this project's callers. A wheel of choices, usable in XML. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wheel is turned, not typed into, and stops at both ends.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Shows the numbers min..max with value selected. */
    public void setRange(int min, int max, int value) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(max);
        setMinValue(min);
        setValue(value);
    }

    /** Shows the items' texts with the first one selected; the value is the item's index. */
    public void setItems(List<?> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        setRange(0, texts.length - 1, 0);
        setDisplayedValues(texts);
    }
}
