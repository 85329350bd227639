/*
 * Binds MainActivity's three tab views, its header views and its scroll views to its fields, and
 * routes tab clicks to clickMethod. The constructor finds every required view in the source view
 * and fails at once if one is missing or has another type. Each tab view is also kept in its own
 * field. unbind clears the bound fields, detaches the three tab listeners, and throws if the
 * bindings were already cleared.
 */
package com.veldavio.beautiful.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.HoveringScrollview;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the tab_goods view so its listener can be removed on unbind.
   */
  private View view7f0904f8;

  /**
   * Holds the tab_stage view for the same reason.
   */
  private View view7f0904fa;

  /**
   * Holds the tab_my view for the same reason.
   */
  private View view7f0904f9;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tabGoods field and its click handler.
    view = Utils.findRequiredView(source, R.id.tab_goods, "field 'tabGoods' and method 'clickMethod'");
    target.tabGoods = Utils.castView(view, R.id.tab_goods, "field 'tabGoods'", TextView.class);
    view7f0904f8 = view;
    // The debouncing listener filters rapid repeat clicks. All three tabs call the same
    // clickMethod, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_stage, "field 'tabStage' and method 'clickMethod'");
    target.tabStage = Utils.castView(view, R.id.tab_stage, "field 'tabStage'", TextView.class);
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my, "field 'tabMy' and method 'clickMethod'");
    target.tabMy = Utils.castView(view, R.id.tab_my, "field 'tabMy'", TextView.class);
    view7f0904f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMethod(p0);
      }
    });
    // The remaining views are bound as fields only, with no listeners.
    target.homeNoticeTv = Utils.findRequiredViewAsType(source, R.id.home_notice, "field 'homeNoticeTv'", TextView.class);
    target.hoveringScrollview = Utils.findRequiredViewAsType(source, R.id.hoveringScrollview, "field 'hoveringScrollview'", HoveringScrollview.class);
    target.hoveringLayout = Utils.findRequiredViewAsType(source, R.id.hoveringLayout, "field 'hoveringLayout'", ConstraintLayout.class);
    target.search01 = Utils.findRequiredViewAsType(source, R.id.search01, "field 'search01'", LinearLayout.class);
    target.search02 = Utils.findRequiredViewAsType(source, R.id.search02, "field 'search02'", LinearLayout.class);
    target.bScrollView = Utils.findRequiredViewAsType(source, R.id.b_scrollview, "field 'bScrollView'", NestedScrollView.class);
    target.realIv = Utils.findRequiredViewAsType(source, R.id.real_bg, "field 'realIv'", ImageView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabGoods = null;
    target.tabStage = null;
    target.tabMy = null;
    target.homeNoticeTv = null;
    target.hoveringScrollview = null;
    target.hoveringLayout = null;
    target.search01 = null;
    target.search02 = null;
    target.bScrollView = null;
    target.realIv = null;
    target.mIvTop = null;

    // Detaching the tab listeners drops the anonymous listener objects, which hold the activity.
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
    view7f0904f9.setOnClickListener(null);
    view7f0904f9 = null;
  }
}
