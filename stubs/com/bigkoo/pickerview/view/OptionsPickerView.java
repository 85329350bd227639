/* Stand-in for Android-PickerView (not served by any registry here): a working replacement written
   from this project's callers. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Up to three linked wheels options1..options3: the second offers the items of the first's choice,
 * the third those of the first two choices.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView options1;
    private final WheelView options2;
    private final WheelView options3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, int bgColor,
                             int textColor, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener, bgColor);
        this.listener = listener;
        options1 = findWheel("options1", textColor);
        options2 = findWheel("options2", textColor);
        options3 = findWheel("options3", textColor);
        options1.setOnValueChangedListener((picker, oldValue, newValue) -> fillOptions2());
        options2.setOnValueChangedListener((picker, oldValue, newValue) -> fillOptions3());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        options1.setItems(options1Items);
        options2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        options3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillOptions2();
    }

    /** Hands the chosen positions to the listener. */
    public void returnData() {
        listener.onOptionsSelect(options1.getValue(), options2.getValue(), options3.getValue(), contentView);
    }

    private void fillOptions2() {
        options2.setItems(itemAt(options2Items, options1.getValue()));
        fillOptions3();
    }

    private void fillOptions3() {
        options3.setItems(itemAt(itemAt(options3Items, options1.getValue()), options2.getValue()));
    }

    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() ? lists.get(index) : Collections.emptyList();
    }
}
