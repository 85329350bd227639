/*
 * Connects an AssistantActivity to the views of its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and puts a click listener on the back image that
 * calls onViewClicked. unbind reverses this by clearing the fields and the listener, and it may
 * run only once.
 */
package com.veldavio.beautiful.ui.my.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.chat.ChatInputMenu;

public class AssistantActivity_ViewBinding implements Unbinder {
  private AssistantActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View mBackView;

  @UiThread
  public AssistantActivity_ViewBinding(AssistantActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantActivity_ViewBinding(final AssistantActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.m_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.m_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.m_left_text, "field 'mLeftText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.m_right_text, "field 'mRightText'", TextView.class);
    target.mRightImg1 = Utils.findRequiredViewAsType(source, R.id.m_right_img1, "field 'mRightImg1'", ImageView.class);
    target.mRightImg2 = Utils.findRequiredViewAsType(source, R.id.m_right_img2, "field 'mRightImg2'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chatBottom = Utils.findRequiredViewAsType(source, R.id.chat_bottom, "field 'chatBottom'", LinearLayout.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", ChatInputMenu.class);
    target.recyclerViewQuick = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick, "field 'recyclerViewQuick'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mBack = null;
    target.mLeftText = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImg1 = null;
    target.mRightImg2 = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.chatBottom = null;
    target.inputMenu = null;
    target.recyclerViewQuick = null;

    // Removing the listener stops the view from calling back into the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
