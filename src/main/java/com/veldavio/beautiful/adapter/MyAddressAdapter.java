/*
 * Binds saved delivery addresses, showing contact name, a default-address tag, the joined address
 * text and a masked phone number.
 */
package com.veldavio.beautiful.adapter;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.AddressResponse;
import com.veldavio.beautiful.util.StringUtil;

public class MyAddressAdapter extends BaseQuickAdapter<AddressResponse, BaseViewHolder> {

    public MyAddressAdapter() {
        super(R.layout.item_my_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressResponse item) {
        helper.setText(R.id.name, item.getContactName())
                .setVisible(R.id.tvDefault, item.getDefaultStatus())
                .setText(R.id.address, item.getProvince() + item.getCity() + item.getDistrict() + "  " + item.getDetailAddress());

        // Only numbers passing the simple mobile-format check are masked and shown; anything else
        // shows an empty phone field rather than the raw value.
        if (RegexUtils.isMobileSimple(item.getContactPhone())) {
            helper.setText(R.id.phone, StringUtil.setAsteriskPhone(item.getContactPhone()));
        } else {
            helper.setText(R.id.phone, "");
        }
    }
}
