/*
 * Static helpers that show three kinds of popup: an update dialog and a centred message dialog
 * through XPopup, and a date picker built with pickerview's TimePickerBuilder. The date picker
 * uses a custom layout whose confirm and cancel buttons act on the static sTimePickerView field.
 * showTimeView assigns that field before showing the picker, and the picker's dismiss listener
 * clears it only while it still refers to that same picker. The two XPopup helpers share no state
 * and can be called in any order.
 */
package com.veldavio.beautiful.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.pop.CentrePopView;
import com.veldavio.beautiful.widget.pop.UpdatePopView;

import java.util.Calendar;

public class XPopHelp {
    /**
     * Holds the picker most recently built by showTimeView until it is dismissed. The button
     * handlers read this field when clicked, so they act on that latest picker.
     */
    private static TimePickerView sTimePickerView;
    /**
     * The update view receives the version name, the update text and the cancelable flag, and
     * onClickListener is handed to it as its success listener.
     */
    public static void showUpdate(Context context, String newVersionName, String updateInfo, boolean cancelable, View.OnClickListener onClickListener){
        UpdatePopView updatePopView = new UpdatePopView(context, newVersionName, updateInfo, cancelable);
        updatePopView.setOnSuccessListener(onClickListener);
        // Touching outside and the back key close the popup only when cancelable is true.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnTouchOutside(cancelable)
                .dismissOnBackPressed(cancelable)
                .asCustom(updatePopView)
                .show();
    }


    /**
     * c sets the date first shown, and startDate and endDate bound the range the wheels allow.
     * Only the year, month and day wheels are enabled, so the hour, minute and second fields of
     * the Calendar passed to listener carry no user choice.
     */
    public static void showTimeView(Context context, OnTimeSelectListener listener, Calendar c, Calendar startDate, Calendar endDate) {
        //时间选择器
        sTimePickerView = new TimePickerBuilder(context, listener)
                .setDate(c)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // Confirm calls returnData, which hands the wheels' current date to the
                        // listener given to the builder, and then closes the picker.
                        TextView tv_define = v.findViewById(R.id.tv_define);
                        tv_define.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sTimePickerView.returnData();
                                sTimePickerView.dismiss();
                            }
                        });

                        // Cancel only closes the picker, so the listener is not told about any
                        // selection.
                        View tv_cancel = v.findViewById(R.id.tv_cancel);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sTimePickerView.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#CBC2B0"))
                .setTextColorCenter(Color.parseColor("#101010"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setBgColor(Color.parseColor("#F0E5D4"))
                .build();
        // The local copy lets the dismiss listener tell whether the field still holds this picker.
        // If showTimeView ran again before this picker closed, the field already holds the newer
        // picker, and clearing it here would break that picker's buttons.
        final TimePickerView picker = sTimePickerView;
        picker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (sTimePickerView == picker) {
                    sTimePickerView = null;
                }
            }
        });
        sTimePickerView.show();
    }

    /**
     * The constructor's first click listener is an empty one, so whatever CentrePopView wires to
     * it does nothing, and clickListener goes in last. Unlike showUpdate, no dismiss options are
     * set, so XPopup's own defaults apply.
     */
    public static void showCenter(Context context, String title, String content, String buttonText, View.OnClickListener clickListener) {

        CentrePopView centrePopView=new CentrePopView(context,title,content,buttonText,new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        },clickListener);
        new XPopup.Builder(context)
                .hasBlurBg(true)
                .asCustom(centrePopView)
                .show();
    }
}
