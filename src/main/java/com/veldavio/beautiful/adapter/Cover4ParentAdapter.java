/*
 * Binds culture entries, each with period, name, description and a nested horizontal picture
 * strip. The picture strip gets a fresh child adapter on every bind.
 */
package com.veldavio.beautiful.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.net.bean.response.Culture;

import java.util.Arrays;
import java.util.List;

public class Cover4ParentAdapter extends BaseQuickAdapter<Culture, BaseViewHolder> {

    public Cover4ParentAdapter() {
        super(R.layout.item_cover4_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, Culture item) {
        // The period is wrapped in parentheses; a period of "Tang" shows as "(Tang)".
        helper.setText(R.id.tvDate, String.format("(%s)", item.getCulturePeriod()))
                .setText(R.id.tvSubTitle, item.getCultureName())
                .setText(R.id.tvContent, item.getDescription());

        RecyclerView recyclerView = (RecyclerView) helper.findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Pictures arrive as one semicolon-separated string; "a.jpg;b.jpg" becomes a two-image
        // strip.
        List<String> data = Arrays.asList(item.getPictures().split(";"));
        recyclerView.setAdapter(new Cover4ChildAdapter(data));

        // Only the row at layout position 1 hides its top divider; every other row shows it
        // explicitly, since recycled views keep the previous state.
        if (helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.topLineView, true);
        }else{
            helper.setVisible(R.id.topLineView, true);
        }
    }
}
