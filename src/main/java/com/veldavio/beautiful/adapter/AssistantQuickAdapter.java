/*
 * Binds each AssistantQuick to a chip row: it sets the text and shows the icon view only when the
 * icon resource id is non-zero.
 */
package com.veldavio.beautiful.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.model.AssistantQuick;

/**
 * Quick-reply chips of the assistant chat; a chip without an icon hides the icon view.
 */
public class AssistantQuickAdapter extends BaseQuickAdapter<AssistantQuick, BaseViewHolder> {

    public AssistantQuickAdapter() {
        super(R.layout.item_assistant_quick);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssistantQuick item) {
        helper.setText(R.id.tv_quick, item.getText())
                .setGone(R.id.iv_quick, item.getIcon() == 0);
        // Rows are recycled, so the setGone above also re-shows an icon a previous chip hid; 0 is
        // no drawable and is never set.
        if (item.getIcon() != 0) {
            helper.setImageResource(R.id.iv_quick, item.getIcon());
        }
    }
}
