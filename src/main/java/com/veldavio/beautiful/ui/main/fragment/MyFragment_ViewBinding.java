/*
 * Connects a MyFragment to its already inflated layout. The constructor looks up each required id
 * under source and fills seventeen typed fields on the fragment. Every listener calls the same
 * onViewClicked with the clicked view, so the fragment must tell the views apart by id. unbind
 * undoes the work once: it nulls the fragment fields first and then detaches and drops the stored
 * views. A missing id or a wrong view class makes the constructor throw, so the layout and the
 * fragment's fields must stay in step.
 */
package com.veldavio.beautiful.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.widget.HexagonImageView;

/**
 * Binds MyFragment's views and routes its ten clicks to onViewClicked. Each clicked view is kept
 * so that unbind can remove its listener.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private MyFragment target;

  /**
   * Listener views are held here apart from the fragment's fields, because unbind nulls those
   * fields before it detaches the listeners.
   */
  private View mySettingView;
  private View myShopView;
  private View myBuyView;
  private View myWalletView;
  private View myOrderView;
  private View collectionMoreView;
  private View worksMoreView;
  private View tvWorksView;
  private View tvCollectionView;
  private View userImgView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped once, then serves the typed cast, the
    // stored copy and the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
    // The image comes from id hexagonImageView; the separate user_img id further down is the one
    // that takes clicks.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.hexagonImageView, "field 'userImg'", HexagonImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
    // The description names both the field and the method, so an error for a missing my_setting
    // view reports both uses.
    view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onViewClicked'");
    target.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", ImageView.class);
    mySettingView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread has run
    // again, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked has to tell it apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shop, "field 'myShop' and method 'onViewClicked'");
    target.myShop = Utils.castView(view, R.id.my_shop, "field 'myShop'", TextView.class);
    myShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_buy, "field 'myBuy' and method 'onViewClicked'");
    target.myBuy = Utils.castView(view, R.id.my_buy, "field 'myBuy'", TextView.class);
    myBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet, "field 'myWallet' and method 'onViewClicked'");
    target.myWallet = Utils.castView(view, R.id.my_wallet, "field 'myWallet'", TextView.class);
    myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onViewClicked'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", TextView.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers need only the typed lookup and are not kept in this binding.
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_more, "field 'collectionMore' and method 'onViewClicked'");
    target.collectionMore = Utils.castView(view, R.id.collection_more, "field 'collectionMore'", TextView.class);
    collectionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.works_more, "field 'worksMore' and method 'onViewClicked'");
    target.worksMore = Utils.castView(view, R.id.works_more, "field 'worksMore'", TextView.class);
    worksMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvCollectVideo = Utils.findRequiredViewAsType(source, R.id.rv_collect_video, "field 'mRvCollectVideo'", RecyclerView.class);
    // tv_works, tv_collection and user_img have click handlers but no fields, so only their views
    // are kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_works, "method 'onViewClicked'");
    tvWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onViewClicked'");
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored only for unbind, like the two views before it, since the fragment has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.user_img, "method 'onViewClicked'");
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fragment's fields are released.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment object
    // itself lives on.
    target.mIvVip = null;
    target.mTvVipTime = null;
    target.userImg = null;
    target.userName = null;
    target.userDesc = null;
    target.mySetting = null;
    target.myShop = null;
    target.myBuy = null;
    target.myWallet = null;
    target.myOrder = null;
    target.mRvVideo = null;
    target.mRvGoods = null;
    target.mTvGoodsTitle = null;
    target.mTvVideoTitle = null;
    target.collectionMore = null;
    target.worksMore = null;
    target.mRvCollectVideo = null;

    // Each anonymous listener holds the final target, so removing it breaks that link before the
    // view reference is dropped.
    mySettingView.setOnClickListener(null);
    mySettingView = null;
    myShopView.setOnClickListener(null);
    myShopView = null;
    myBuyView.setOnClickListener(null);
    myBuyView = null;
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    collectionMoreView.setOnClickListener(null);
    collectionMoreView = null;
    worksMoreView.setOnClickListener(null);
    worksMoreView = null;
    tvWorksView.setOnClickListener(null);
    tvWorksView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
  }
}
