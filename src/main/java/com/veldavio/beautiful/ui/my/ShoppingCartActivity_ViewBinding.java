/*
 * Binds the cart screen's views to the activity's fields and routes back-button and checkout
 * clicks to onViewClicked, then undoes all of this in unbind. Each lookup uses Butter Knife's
 * required-view helpers, which throw if an id is missing from the layout or the view has the wrong
 * type.
 */
package com.veldavio.beautiful.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; set to null afterward to mark the binding as cleared.
     */
    private ShoppingCartActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are nulled.
     */
    private View mBackView;
    private View confirmPaymentView;

    public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
        // The field gets the view cast to ImageView, while the listener is attached to the same
        // view found above.
        target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
        mBackView = view;
        // Butter Knife's debouncing listener ignores further clicks until it is re-enabled on the
        // main thread, so rapid repeat taps are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
        target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
        target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvMoneyTypeBottom = Utils.findRequiredViewAsType(source, R.id.tvMoneyTypeBottom, "field 'tvMoneyTypeBottom'", TextView.class);
        target.tvMoneyBottom = Utils.findRequiredViewAsType(source, R.id.tvMoneyBottom, "field 'tvMoneyBottom'", TextView.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.moneyLayout, "field 'moneyLayout'", FrameLayout.class);
        target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tvRemainingTime, "field 'tvRemainingTime'", TextView.class);

        view = Utils.findRequiredView(source, R.id.confirmPayment, "field 'confirmPayment' and method 'onViewClicked'");
        target.confirmPayment = Utils.castView(view, R.id.confirmPayment, "field 'confirmPayment'", TextView.class);
        confirmPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRightText = null;
        target.mRightImg1 = null;
        target.mRightImg2 = null;
        target.recyclerView = null;
        target.tvMoneyTypeBottom = null;
        target.tvMoneyBottom = null;
        target.moneyLayout = null;
        target.tvRemainingTime = null;
        target.confirmPayment = null;

        // Listeners are removed from the stored views so those views no longer reference the
        // activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
        confirmPaymentView.setOnClickListener(null);
        confirmPaymentView = null;
    }
}
