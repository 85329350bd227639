/*
 * Binds the views of a SearchActivity to its fields and wires two click handlers. The constructor
 * finds each required view in the source view, casts it and assigns it to the activity. It routes
 * clicks on ivDelete and tv_cancel to onViewClicked through debouncing listeners. The two clicked
 * views are kept in fields so that unbind can detach their listeners after clearing every bound
 * field. unbind may run only once.
 */
package com.veldavio.beautiful.ui.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.veldavio.beautiful.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so that unbind can remove the click listener from ivDelete.
   */
  private View view7f09023c;

  /**
   * Holds the tv_cancel view, which has no field on the activity, so its listener can still be
   * removed on unbind.
   */
  private View view7f0905b8;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type makes the required lookup fail at once, and the
    // description names the field in the error.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", AppCompatEditText.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    // One lookup serves both the ivDelete field and its click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'mRlHistory'", RelativeLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    // tv_cancel is bound only for clicks. Both listeners call the same onViewClicked, which tells
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0905b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.flexboxLayout = null;
    target.ivDelete = null;
    target.mLlSearch = null;
    target.mRlHistory = null;
    target.mRvSearch = null;

    // Detaching the listeners drops the anonymous listener objects, which hold the activity.
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
  }
}
