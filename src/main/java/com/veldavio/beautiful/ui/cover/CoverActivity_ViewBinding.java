/*
 * Connects CoverActivity's @BindView fields to the views in its layout and clears them again.
 * Binding looks up viewPager and tvCurrentPage by id in the given root and fails if either is
 * missing or of another type. unbind nulls both fields and may run only once.
 */
package com.veldavio.beautiful.ui.cover;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;

public class CoverActivity_ViewBinding implements Unbinder {
  private CoverActivity target;

  public CoverActivity_ViewBinding(CoverActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CoverActivity_ViewBinding(CoverActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tvCurrentPage, "field 'tvCurrentPage'", TextView.class);
  }

  @Override
  public void unbind() {
    CoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvCurrentPage = null;
  }
}
