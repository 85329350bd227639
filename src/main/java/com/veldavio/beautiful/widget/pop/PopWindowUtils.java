/*
 * Builds and shows popup windows through CustomPopWindow: a payment-method sheet with a countdown,
 * a picture-source sheet, a year/month/day wheel picker and a short text tip. Each show method
 * inflates a layout and finds views in the PopupWindow's content view. It then wires click
 * handlers that call a caller listener and dismiss, and finally shows the window. The date picker
 * keeps its selected positions in static fields shared with initDayPickerView, which rebuilds the
 * day list whenever the year or month changes. The tip method keeps a weak reference to the last
 * tip so that a new tip dismisses the previous one.
 */
package com.veldavio.beautiful.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.util.DisplayUtil;
import com.veldavio.beautiful.util.DoubleUtils;
import com.veldavio.beautiful.widget.wheel.WheelItem;
import com.veldavio.beautiful.widget.wheel.WheelItemView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 弹出框管理器
 */

public class PopWindowUtils  {

    /**
     * Number of years offered by the year wheel; the range ends at the current year.
     */
    private static final int YEAR_SIZE = 100;
    /**
     * Filled once in the static block, so the range is fixed when the class loads. With current
     * year Y, index 0 is Y-99 and index 99 is Y.
     */
    private static final WheelItem[] yearItems = new WheelItem[YEAR_SIZE];
    private static final WheelItem[] monthItems = new WheelItem[12];
    /**
     * Rebuilt in place by initDayPickerView for the chosen year and month, then copied into an
     * array for the day wheel.
     */
    private static List<WheelItem> dayList;
    /**
     * Selected wheel positions, static and so shared by every date popup. showDatePopWindow resets
     * the year and month, but dayIndex keeps its last value until initDayPickerView clamps it.
     */
    private static int yearIndex;
    private static int monthIndex;
    private static int dayIndex;
    /**
     * Weak so that a dismissed tip window can be collected; it is read only to dismiss the
     * previous tip before a new one is shown.
     */
    private static WeakReference<PopupWindow> tipWindowRef;

    static {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // startYear is one year before the first label, hence the +1 below. The same formula turns
        // an index back into a year in initDayPickerView and in the confirm handler.
        int startYear = year - YEAR_SIZE;
        for (int i = 0; i < YEAR_SIZE; i++) {
            yearItems[i] = new WheelItem(String.valueOf((startYear + i + 1)));
        }
        for (int i = 0; i < 12; i++) {
            monthItems[i] = new WheelItem(String.valueOf((i + 1)));
        }
        dayList = new ArrayList<>();
    }

    public interface OnPicturePopWindowListener {
         /**
          * 拍照
          */
         void onTakePicture();

         /**
          * 从相册选择
          */
         void onSelectionAlbum();

         /**
          * 查看大图
          */
         void onBigPicture();
    }

    public interface OnPayPopWindowListener{
        /**
         * 确认支付
         */
        void onConfirmPayment(int type);


        /**
         * 弹出框消失
         */
        void onDismiss();
    }
    /**
     * These values are stored as the confirm button's tag and passed to onConfirmPayment.
     */
    public static final int PAY_TYPE_BALANCE = 1;
    public static final int PAY_TYPE_WEIXIN = 2;
    public static final int PAY_TYPE_ZHIFUBAO = 3;

    public static void showPayPopWindow(
            Context mContext,
            boolean isBalancePayment,
            double payMoney,
            long payLastTime,
            String confirmPayment,
            OnPayPopWindowListener listener){


        // Pads minutes and seconds to two digits, e.g. 5 becomes "05".
        final DecimalFormat df = new DecimalFormat("00");
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(R.layout.pop_pay_layout)
                .size(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f)
                .create();

        PopupWindow popupWindow = customPopWindow.getPopupWindow();

        View contentView = popupWindow.getContentView();
        ImageView cBalance = contentView.findViewById(R.id.cBalance);
        ImageView cWeixin = contentView.findViewById(R.id.cWeixin);
        ImageView cZhifubao = contentView.findViewById(R.id.cZhifubao);

        TextView tvMoneyBottom = contentView.findViewById(R.id.tvMoneyBottom);
        TextView tvRemainingTime = contentView.findViewById(R.id.tvRemainingTime);
        // When balance payment is off, the balance icon, label and check mark are all hidden, and
        // PAY_TYPE_WEIXIN becomes the default choice below.
        contentView.findViewById(R.id.ivBalance).setVisibility(isBalancePayment?View.VISIBLE:View.GONE);
        contentView.findViewById(R.id.tvBalance).setVisibility(isBalancePayment?View.VISIBLE:View.GONE);
        cBalance.setVisibility(isBalancePayment?View.VISIBLE:View.GONE);

        TextView confirmPayment2 = contentView.findViewById(R.id.confirmPayment);
        confirmPayment2.setText(confirmPayment);
        tvMoneyBottom.setText(DoubleUtils.format(payMoney));

        if (isBalancePayment){
            cBalance.setImageResource(R.mipmap.ic_choose);
            cWeixin.setImageResource(R.mipmap.ic_choose_normal);
            cZhifubao.setImageResource(R.mipmap.ic_choose_normal);
            confirmPayment2.setTag(PAY_TYPE_BALANCE);
        }else {
            cBalance.setImageResource(R.mipmap.ic_choose_normal);
            cWeixin.setImageResource(R.mipmap.ic_choose);
            cZhifubao.setImageResource(R.mipmap.ic_choose_normal);
            confirmPayment2.setTag(PAY_TYPE_WEIXIN);
        }


        // Each option marks itself chosen, clears the other two and writes its pay type into the
        // tag that the confirm click reads.
        cBalance.setOnClickListener(v->{
            cBalance.setImageResource(R.mipmap.ic_choose);
            cWeixin.setImageResource(R.mipmap.ic_choose_normal);
            cZhifubao.setImageResource(R.mipmap.ic_choose_normal);
            confirmPayment2.setTag(PAY_TYPE_BALANCE);
        });
        cWeixin.setOnClickListener(v->{
            cBalance.setImageResource(R.mipmap.ic_choose_normal);
            cWeixin.setImageResource(R.mipmap.ic_choose);
            cZhifubao.setImageResource(R.mipmap.ic_choose_normal);
            confirmPayment2.setTag(PAY_TYPE_WEIXIN);
        });
        cZhifubao.setOnClickListener(v->{
            cBalance.setImageResource(R.mipmap.ic_choose_normal);
            cWeixin.setImageResource(R.mipmap.ic_choose_normal);
            cZhifubao.setImageResource(R.mipmap.ic_choose);
            confirmPayment2.setTag(PAY_TYPE_ZHIFUBAO);
        });


        // intervalRange emits 0 to payLastTime-1, once a second and starting at once; the
        // subtraction turns this into payLastTime down to 1. For 900 the first text is "（15 : 00）"
        // and the last is "（00 : 01）". observeOn moves the text updates to the main thread.
        Disposable subscribe = Flowable
                .intervalRange(0, payLastTime, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> payLastTime - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {

                })
                .doOnNext(aLong -> {
                    // Minutes are not capped at 59, so 3700 seconds shows "（61 : 40）".
                    long i = aLong/60;
                    long j = aLong%60;
                    String miao = "（"+df.format(i)+" : " + df.format(j)+"）";
                    tvRemainingTime.setText("支付剩余时间"+miao);
                }).subscribe();



        confirmPayment2.setOnClickListener(v->{
            // The tag always holds an Integer, because the initial branch and every option click
            // set one.
            int payType = (int) confirmPayment2.getTag();
            listener.onConfirmPayment(payType);
            customPopWindow.dissmiss();
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Disposing the countdown here stops text updates however the window is closed; the
        // caller's onDismiss runs after that.
        popupWindow.setOnDismissListener(()->{
            if(!subscribe.isDisposed()){
                subscribe.dispose();
            }
            listener.onDismiss();
            customPopWindow.dissmiss();
        });

        customPopWindow.showAtLocation(Gravity.BOTTOM, 0, 0);

    }
    /**
     * 弹出选择图片框
     *
     * @param mContext 容器
     */
    public static void showPicturePopWindow(Context mContext,
                                            final OnPicturePopWindowListener listener) {

        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(R.layout.pop_select_picture)
                .size(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f)
                .create();

        PopupWindow popupWindow = customPopWindow.getPopupWindow();

        View contentView = popupWindow.getContentView();
        TextView takePicture = contentView.findViewById(R.id.takePicture);
        TextView selectionAlbum = contentView.findViewById(R.id.selectionAlbum);
        TextView bigPicture = contentView.findViewById(R.id.bigPicture);
        TextView cancel = contentView.findViewById(R.id.cancel);
        // Each of the three action rows calls its listener method before dismissing; cancel only
        // dismisses.
        takePicture.setOnClickListener(v -> {
            //拍照
            listener.onTakePicture();
            popupWindow.dismiss();
        });

        selectionAlbum.setOnClickListener(v -> {
            //从相册选择
            listener.onSelectionAlbum();
            popupWindow.dismiss();
        });

        bigPicture.setOnClickListener(v -> {
            //查看大图
            listener.onBigPicture();
            popupWindow.dismiss();
        });

        cancel.setOnClickListener(v -> {
            //取消
            popupWindow.dismiss();
        });

        customPopWindow.showAtLocation(Gravity.BOTTOM, 0, 0);
    }


    /**
     * 根据年 月 获取对应的月份 天数
     */
    private static void initDayPickerView() {

        // Fills dayList with labels from "01" to the length of the selected month, then clamps
        // dayIndex into that range.
        Calendar cal = Calendar.getInstance();
        dayList.clear();
        // Setting the day to 1 before changing the year and month avoids lenient Calendar
        // rollover. On the 31st, moving to month index 1 would otherwise land in March and report
        // 31 days.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - YEAR_SIZE + yearIndex + 1);
        cal.set(Calendar.MONTH, monthIndex);
        // For month index 1 this is 29 in a leap year and 28 otherwise.
        int maxDate = cal.getActualMaximum(Calendar.DATE);

        for (int j = 0; j < maxDate; j++) {
            String date = format2LenStr(j + 1);

            dayList.add(new WheelItem(date));
        }
        // Keeps the day selection valid in a shorter month: dayIndex 30 (the 31st) becomes 29 in a
        // 30-day month.
        if (dayIndex >= maxDate) {
            dayIndex = maxDate - 1;
        }
    }

    /**
     * Pads to two digits: 7 becomes "07", and 12 stays "12".
     */
    public static String format2LenStr(int num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }

    /**
     * 弹出日期选择框
     *
     * @param mContext 容器
     */
    public static void showDatePopWindow(
            Context mContext,
            final OnDatePickedListener listener) {
        //默认位置
        yearIndex = YEAR_SIZE - 20;
        // The default year position YEAR_SIZE - 20 is index 80, which is 19 years before the
        // current year. The month resets to the first one, but dayIndex carries over from earlier
        // popups.
        monthIndex = 0;

        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(R.layout.pop_date)
                .size(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.5f)
                .create();

        PopupWindow popupWindow = customPopWindow.getPopupWindow();

        View contentView = popupWindow.getContentView();
        WheelItemView year = contentView.findViewById(R.id.year);
        WheelItemView month = contentView.findViewById(R.id.month);
        WheelItemView day = contentView.findViewById(R.id.day);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

        contentView.findViewById(R.id.tv_define).setOnClickListener(v -> {
            //确定
            int startYear = Calendar.getInstance().get(Calendar.YEAR) - YEAR_SIZE;

            // Reverses the label formula, so index 80 gives the current year minus 19. Month and
            // day become one-based. The description joins year, month and day with hyphens, with
            // month and day padded, e.g. month 3 and day 7 give "-03-07".
            int year1 = startYear + yearIndex + 1;
            int month1 = monthIndex + 1;
            int day1 = dayIndex + 1;
            String format = year1 + "-" + format2LenStr(month1) + "-" + format2LenStr(day1);
            listener.onDatePickCompleted(year1,month1,day1,format);
            popupWindow.dismiss();
        });




        year.setItems(yearItems);
        month.setItems(monthItems);

        year.setSelectedIndex(yearIndex);
        month.setSelectedIndex(monthIndex);

        // The day list depends on yearIndex and monthIndex, so it is built after they are set and
        // before the day wheel is filled.
        initDayPickerView();
        day.setItems(dayList.toArray(new WheelItem[0]));
        day.setSelectedIndex(dayIndex);

        // A year change can alter February's length, so both year and month changes rebuild the
        // day list and reselect the possibly clamped dayIndex.
        year.setOnSelectedListener((context, index) -> {
            yearIndex = index;
            initDayPickerView();
            day.setItems(dayList.toArray(new WheelItem[0]));
            day.setSelectedIndex(dayIndex);
        });
        month.setOnSelectedListener((context, index) -> {
            monthIndex = index;
            initDayPickerView();
            day.setItems(dayList.toArray(new WheelItem[0]));
            day.setSelectedIndex(dayIndex);
        });
        // Only records the position; the date is computed when confirm is clicked.
        day.setOnSelectedListener((context, index) -> {
            dayIndex = index;
        });

        customPopWindow.showAtLocation(Gravity.BOTTOM, 0, 0);
    }

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    /**
     * popwindow 模式 显示toast  避免叠加
     *
     */
    public static void showTipPopWindow(Context context, String tip,boolean isAutoHide){

        // Every call creates a new window, shown 245 dp down from the top.
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(R.layout.pop_tip)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        PopupWindow popupWindow = customPopWindow.getPopupWindow();
        // Dismissing the earlier tip first keeps just one tip on screen when calls come in quick
        // succession.
        PopupWindow lastTip = tipWindowRef == null ? null : tipWindowRef.get();
        if (lastTip != null && lastTip.isShowing()){
            lastTip.dismiss();
        }
        tipWindowRef = new WeakReference<>(popupWindow);

        View contentView = popupWindow.getContentView();
        TextView tip2 = contentView.findViewById(R.id.tip);
        tip2.setText(tip);

        if (!popupWindow.isShowing()){
            customPopWindow.showAtLocation(Gravity.TOP, 0, DisplayUtil.dip2px(context,245));
        }
        // The delayed task holds this call's window, so after 2000 ms it hides only this tip. If a
        // newer tip has already dismissed it, isShowing is false and nothing happens.
        if (isAutoHide){
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
            },2000);
        }

    }
}
