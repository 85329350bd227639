/* Stand-in for Android-PickerView (not served by any registry here): a working replacement written
   from this project's callers. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Wheels year, month, day, hour, min and second (shown as type says), kept within the start and
 * end dates: the months and days offered follow the year and month chosen.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final WheelView[] wheels = new WheelView[WHEEL_IDS.length];
    private Calendar selected;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, int bgColor,
                          int textColor, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar startDate, Calendar endDate) {
        super(context, layoutRes, customListener, bgColor);
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = findWheel(WHEEL_IDS[i], textColor);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                selected = read();
                fill();
            });
        }
        // Here date must have been set before build; the library shows the current time when no
        // date was given.
        selected = clamp((Calendar) date.clone());
        fill();
    }

    /** Hands the date on the wheels to the listener. */
    public void returnData() {
        listener.onTimeSelect(read().getTime(), contentView);
    }

    private Calendar read() {
        Calendar c = (Calendar) selected.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, wheels[0].getValue());
        c.set(Calendar.MONTH, wheels[1].getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        c.set(Calendar.MINUTE, wheels[4].getValue());
        c.set(Calendar.SECOND, wheels[5].getValue());
        return clamp(c);
    }

    private Calendar clamp(Calendar c) {
        if (c.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        return c.after(endDate) ? (Calendar) endDate.clone() : c;
    }

    /**
     * Here startDate and endDate must both have been set through setRangDate; the library falls
     * back to the years 1900 to 2100 when no range was given.
     */
    private void fill() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        boolean firstYear = year == startDate.get(Calendar.YEAR);
        boolean lastYear = year == endDate.get(Calendar.YEAR);
        boolean firstMonth = firstYear && month == startDate.get(Calendar.MONTH);
        boolean lastMonth = lastYear && month == endDate.get(Calendar.MONTH);
        wheels[0].setRange(startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR), year);
        wheels[1].setRange(firstYear ? startDate.get(Calendar.MONTH) + 1 : 1,
                lastYear ? endDate.get(Calendar.MONTH) + 1 : 12, month + 1);
        wheels[2].setRange(firstMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? endDate.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        wheels[3].setRange(0, 23, selected.get(Calendar.HOUR_OF_DAY));
        wheels[4].setRange(0, 59, selected.get(Calendar.MINUTE));
        wheels[5].setRange(0, 59, selected.get(Calendar.SECOND));
    }
}
