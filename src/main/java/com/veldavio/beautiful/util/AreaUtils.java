/*
 * Shows a three-level province, city and district picker and reports the chosen names to a caller.
 * showPickerView first calls initJsonData, which rebuilds three static option lists from
 * DataManager's province list. It then builds a picker with a custom layout whose finish and
 * cancel buttons act on the picker held in sPvOptions. The three lists are indexed in parallel, so
 * the selection callback reads one name per level from the same wheel positions.
 */
package com.veldavio.beautiful.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.bean.CityBean;
import com.veldavio.beautiful.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class AreaUtils {

    //省
    private static List<ProvinceBean> options1Items = new ArrayList<>();
    //市
    private static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //区
    private static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Static because the button handlers in the custom layout reach the picker through it; each
     * call of showPickerView replaces it.
     */
    private static OptionsPickerView sPvOptions;

    /**
     * The listener receives an empty string for any level that has no data at the chosen position.
     */
    public static void showPickerView(Context context, onAreaListener listener) {
        initJsonData();
        //条件选择器构造
        sPvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {//选项选择的监听
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";

                //请选择省份
                if (options1Items.size() > 0) {
                    tx = options1Items.get(options1).getPickerViewText();
                }
                // City stays empty when the chosen province has no cities, rather than indexing
                // into an empty list.
                String city = "";
                //请选择城市
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2);
                }

                // District stays empty when the chosen province has no districts at all or the
                // chosen city's district list is empty.
                String area = "";
                //请选择区域
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1)
                        .get(options2).size() > 0) {
                    area = options3Items.get(options1)
                            .get(options2).get(options3);
                }
                // Called once per confirmed selection, with some names possibly empty.
                listener.onSelected(tx, city, area);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker report its current wheel positions to the
                        // select listener above, which calls the caller's listener; dismiss
                        // follows so the picker closes only after reporting.
                        sPvOptions.returnData();
                        sPvOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without reporting, so the caller's listener is
                        // not called.
                        sPvOptions.dismiss();
                    }
                });
            }
        })
                .setCancelColor(Color.parseColor("#888888"))
                .setSubmitColor(Color.parseColor("#505F5A"))
                .setDividerColor(Color.parseColor("#CBC2B0"))
                .setBgColor(ContextCompat.getColor(context, R.color.colorF9EEDC))
                .setTextColorOut(Color.parseColor("#AEA699"))
                .setTextColorCenter(Color.parseColor("#101010"))
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3)
                .setContentTextSize(20)
                .build();

        // The lists must already be filled by initJsonData, since the picker builds its wheels
        // from them.
        sPvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        sPvOptions.show();
    }

    /**
     * Clears and refills the city and district lists, so repeated calls do not append duplicates.
     * Example: a province with two cities, the first having three districts, adds [c0, c1] to
     * options2Items and [[d0, d1, d2], [...]] to options3Items.
     */
    public static void initJsonData() {//解析数据
        ArrayList<ProvinceBean> jsonBean = DataManager.Companion.getInstance().getProvinceList();
        options1Items = jsonBean;
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCity().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the district names into a fresh list for each city.
                city_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    public interface onAreaListener {
        void onSelected(String province, String city, String area);
    }

}
