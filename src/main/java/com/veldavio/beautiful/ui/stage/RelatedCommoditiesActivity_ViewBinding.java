/*
 * Binds RelatedCommoditiesActivity's header views and grid to views found by id, and routes taps
 * on the back icon to onViewClicked. Only that icon gets a listener, so it is the only view kept
 * for unbind. unbind clears every field and may run once.
 */
package com.veldavio.beautiful.ui.stage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class RelatedCommoditiesActivity_ViewBinding implements Unbinder {
    private RelatedCommoditiesActivity target;

    /**
     * Holds the back icon so unbind can remove its listener.
     */
    private View view2131297014;

    public RelatedCommoditiesActivity_ViewBinding(RelatedCommoditiesActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RelatedCommoditiesActivity_ViewBinding(final RelatedCommoditiesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
        view2131297014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
        target.mLeftText = Utils.findRequiredViewAsType(source, R.id.m_left_text, "field 'mLeftText'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
        target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
        target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RelatedCommoditiesActivity target = this.target;
        // Throws on a second call, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mLeftText = null;
        target.mTitle = null;
        target.mRightText = null;
        target.mRightImg1 = null;
        target.mRightImg2 = null;
        target.recyclerView = null;

        view2131297014.setOnClickListener(null);
        view2131297014 = null;
    }
}
