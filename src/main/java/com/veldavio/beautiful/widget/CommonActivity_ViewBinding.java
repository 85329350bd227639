/*
 * Binds CommonActivity's annotated view fields and its back-button click handler to views in the
 * layout, and undoes both on unbind. The one-argument constructor searches the window's decor
 * view. Each lookup throws if its id is missing, naming the field or method that needed it, so the
 * layout must contain all five ids.
 */
package com.veldavio.beautiful.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class CommonActivity_ViewBinding implements Unbinder {
    private CommonActivity target;

    private View backView;

    public CommonActivity_ViewBinding(CommonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonActivity_ViewBinding(final CommonActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.fragmentCommon = Utils.findRequiredView(source, R.id.fragment_common, "field 'fragmentCommon'");
        target.fragmentScroll = Utils.findRequiredView(source, R.id.fragment_scroll, "field 'fragmentScroll'");
        View view;
        view = Utils.findRequiredView(source, R.id.m_back, "method 'clickMethod'");
        backView = view;
        // The debouncing listener filters rapid repeated clicks before calling clickMethod.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonActivity target = this.target;
        // unbind works only once: a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.titleBar = null;
        target.fragmentCommon = null;
        target.fragmentScroll = null;

        // Removing the listener means the back view no longer holds a reference to the activity
        // through this binding.
        backView.setOnClickListener(null);
        backView = null;
    }
}
