package com.veldavio.beautiful.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.api.pop.ShopInfo;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.util.GlideUtils;
import com.veldavio.beautiful.util.StringUtil;

import java.util.Date;

/**
 * Customer-service sessions of the shop: shop name and avatar, last message, time and unread
 * count. Without shop info the contact id stands in for the name.
 */
public class CommodityAdapter extends BaseQuickAdapter<Session, BaseViewHolder> {

    public CommodityAdapter() {
        super(R.layout.item_commodity_session);
    }

    @Override
    protected void convert(BaseViewHolder helper, Session item) {
        ShopInfo shopInfo = POPManager.getShopInfo(item.getContactId());
        if (shopInfo != null) {
            helper.setText(R.id.tv_name, shopInfo.getName());
            GlideUtils.setCircleImageView(getContext(), shopInfo.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        } else {
            helper.setText(R.id.tv_name, item.getContactId());
        }
        // The unread badge is hidden at 0.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, StringUtil.getTimeFormatText(new Date(item.getTime())))
                .setText(R.id.tv_unread, String.valueOf(item.getUnreadCount()))
                .setGone(R.id.tv_unread, item.getUnreadCount() == 0);
    }
}
