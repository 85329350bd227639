/*
 * Connects PersonalInfoActivity's layout views to its fields and its click handler, and
 * disconnects them again. The constructor finds each view by id under the given root and stores it
 * in the activity's package-visible fields; if a view is missing or of the wrong type, the lookup
 * fails with the quoted description. Seven clickable views get a debouncing listener that forwards
 * to onViewClicked, and they are also kept here. unbind may run once: it clears the target, nulls
 * every bound field and detaches each kept listener.
 */
package com.veldavio.beautiful.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.HexagonImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind; that null is what makes a second unbind fail.
     */
    private PersonalInfoActivity target;

    /**
     * These views are held only so unbind can remove their click listeners.
     */
    private View mBackView;
    private View hexagonView;
    private View rlAgeView;
    private View rlNicknameView;
    private View rlPhoneView;
    private View rlAutographView;
    private View rlAddressView;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View view) {
        this.target = target;

        View view1;
        view1 = Utils.findRequiredView(view, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view1, R.id.m_back, "field 'mBack'", ImageView.class);
        mBackView = view1;
        // Every listener forwards to the single onViewClicked, which tells the views apart by id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.m_title, "field 'mTitle'", TextView.class);
        target.mRightText = Utils.findRequiredViewAsType(view, R.id.m_right_text, "field 'mRightText'", TextView.class);
        target.mRightImg1 = Utils.findRequiredViewAsType(view, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
        target.mRightImg2 = Utils.findRequiredViewAsType(view, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
        view1 = Utils.findRequiredView(view, R.id.hexagonImageView, "field 'hexagonImageView' and method 'onViewClicked'");
        target.hexagonImageView = Utils.castView(view1, R.id.hexagonImageView, "field 'hexagonImageView'", HexagonImageView.class);
        hexagonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNickname = Utils.findRequiredViewAsType(view, R.id.ivNickname, "field 'ivNickname'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(view, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.ivAutograph = Utils.findRequiredViewAsType(view, R.id.ivAutograph, "field 'ivAutograph'", ImageView.class);
        target.tvAutograph = Utils.findRequiredViewAsType(view, R.id.tvAutograph, "field 'tvAutograph'", TextView.class);
        target.ivAge = Utils.findRequiredViewAsType(view, R.id.ivAge, "field 'ivAge'", ImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(view, R.id.tvAge, "field 'tvAge'", TextView.class);
        view1 = Utils.findRequiredView(view, R.id.rlAge, "field 'rlAge' and method 'onViewClicked'");
        target.rlAge = Utils.castView(view1, R.id.rlAge, "field 'rlAge'", RelativeLayout.class);
        rlAgeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPhone = Utils.findRequiredViewAsType(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        view1 = Utils.findRequiredView(view, R.id.rlPhone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = Utils.castView(view1, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
        rlPhoneView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAddress = Utils.findRequiredViewAsType(view, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // rlNickname, rlAutograph and rlAddress have no field in the activity. They are looked up
        // only to attach a listener, and the description names just the method.
        view1 = Utils.findRequiredView(view, R.id.rlNickname, "method 'onViewClicked'");
         rlNicknameView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.rlAutograph, "method 'onViewClicked'");
         rlAutographView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.rlAddress, "method 'onViewClicked'");
         rlAddressView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        // A second call stops here with an exception instead of working on views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mRightText = null;
        target.mRightImg1 = null;
        target.mRightImg2 = null;
        target.hexagonImageView = null;
        target.ivNickname = null;
        target.tvNickname = null;
        target.ivAutograph = null;
        target.tvAutograph = null;
        target.ivAge = null;
        target.tvAge = null;
        target.rlAge = null;
        target.ivPhone = null;
        target.tvPhone = null;
        target.rlPhone = null;
        target.ivAddress = null;
        target.tvAddress = null;

        // The listeners are anonymous classes that capture the activity, so detaching them stops
        // the views from keeping it alive.
        mBackView.setOnClickListener(null);
        mBackView = null;
        hexagonView.setOnClickListener(null);
        hexagonView = null;
        rlAgeView.setOnClickListener(null);
        rlAgeView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        rlNicknameView.setOnClickListener(null);
        rlNicknameView = null;
        rlAutographView.setOnClickListener(null);
        rlAutographView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
    }
}
