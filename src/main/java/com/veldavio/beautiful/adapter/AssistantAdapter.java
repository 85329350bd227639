package com.veldavio.beautiful.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.model.Assistant;
import com.veldavio.beautiful.util.StringUtil;

import java.util.Date;

/**
 * Assistant chat rows: type 0 the settle-in flow card, 1 a message from the assistant (left),
 * 2 a message of the user (right).
 */
public class AssistantAdapter extends BaseMultiItemQuickAdapter<Assistant, BaseViewHolder> {

    public AssistantAdapter() {
        addItemType(0, R.layout.item_assistant_flow);
        addItemType(1, R.layout.item_assistant_receive);
        addItemType(2, R.layout.item_assistant_send);
    }

    @Override
    protected void convert(BaseViewHolder helper, Assistant item) {
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, StringUtil.getTimeFormatText(new Date(item.getTime())));
    }
}
