/*
 * Shows the user's cart as one flat list in which each shop gets a header row followed by its
 * purchasable items, with all items not for sale gathered into a final group. Row clicks change
 * selection or quantity in place and recompute the bottom total and piece count, while deletes and
 * quantity changes go to the server through the presenter. The presenter calls back showCart,
 * showDelete and showNum. Deletes and CartEvent posts both trigger a full reload that rebuilds
 * every row. The selected rows gathered by showNumMoney are what the checkout button hands on.
 */
package com.veldavio.beautiful.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.ShoppingCartAdapter;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.model.ShoppingCart;
import com.veldavio.beautiful.model.ShoppingIntent;
import com.veldavio.beautiful.net.bean.response.Commodity;
import com.veldavio.beautiful.net.bean.response.MineCartResponse;
import com.veldavio.beautiful.ui.cover.ShopInfoActivity;
import com.veldavio.beautiful.ui.my.cart.ConfirmPurchaseActivity;
import com.veldavio.beautiful.util.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_right_img1)
    ImageView mRightImg1;
    @BindView(R.id.m_right_img2)
    ImageView mRightImg2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMoneyTypeBottom)
    TextView tvMoneyTypeBottom;
    @BindView(R.id.tvMoneyBottom)
    TextView tvMoneyBottom;
    @BindView(R.id.moneyLayout)
    FrameLayout moneyLayout;
    @BindView(R.id.tvRemainingTime)
    TextView tvRemainingTime;
    @BindView(R.id.confirmPayment)
    TextView confirmPayment;

    private ShoppingCartAdapter mAdapter;
    /**
     * Selected item rows, cleared and refilled on every showNumMoney pass; checkout hands this
     * same list instance to the next screen.
     */
    private List<ShoppingCart> mPays = new ArrayList<>();
    /**
     * Commodities not for sale from the latest showCart, rebuilt from scratch on each call.
     */
    private List<Commodity> mFailList;
    /**
     * Row and position of the latest child click, overwritten on every click.
     */
    private ShoppingCart mOldItem;
    private int mOldPosition;

    /**
     * Launches through the fragment rather than the context; the context only builds the intent.
     */
    public static void newInstance(Context context, Fragment fragment) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public ShoppingCartPresenter createPresenter() {
        return new ShoppingCartPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void initView() {
        mTitle.setText("购物车");
        // Registered here and unregistered in onDestroy, so CartEvent posts reload the cart only
        // while this screen exists.
        EventBus.getDefault().register(this);

        confirmPayment.setText("立即结算");
        tvMoneyBottom.setText("0");
        tvRemainingTime.setVisibility(View.VISIBLE);
        tvRemainingTime.setText("共0件");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive from showCart through setNewInstance.
        mAdapter = new ShoppingCartAdapter(null);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Only views whose ids are listed here reach the child-click listener below; a clickable
        // id left out of this call never fires.
        mAdapter.addChildClickViewIds(R.id.iv_all, R.id.ivChoose, R.id.tv_delete, R.id.iv_reduce, R.id.iv_add, R.id.title, R.id.tv_cloase);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //判断回调的点击事件来源id
                //修改相应数据
                mOldPosition = position;
                // Header rows and item rows share this type, so the switch relies on the clicked
                // view id to know which kind of row it holds.
                mOldItem = (ShoppingCart) baseQuickAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_all:
                        //组控制(商铺)
                        mOldItem.isAll = !mOldItem.isAll;
                        // Toggling a header applies its new isAll value to every item row with the
                        // same shopId.
                        for (ShoppingCart item : mAdapter.getData()) {
                            if (mOldItem.shopId == item.shopId && !item.isHead && null != item.mCommodities) {
                                // Rows not for sale all use shopId -1, so toggling that group's
                                // header checks or unchecks every one of them in the same way.
                                item.mCommodities.setCheck(mOldItem.isAll);
                            }
                        }
                        // The whole list is redrawn because the changed rows can sit anywhere
                        // below the header.
                        baseQuickAdapter.notifyDataSetChanged();
                        // 计算标红数量和价格
                        showNumMoney();
                        break;
                    case R.id.ivChoose:
                        //切换单个商品的选中状态
                        mOldItem.mCommodities.setCheck(!mOldItem.mCommodities.isCheck());
                        // Only this row is redrawn; the shop header is updated separately by
                        // setShopAll.
                        mAdapter.setData(position, mOldItem);
                        // 计算标红数量和价格
                        showNumMoney();
                        //判断父条目的控制
                        setShopAll(mOldItem);
                        break;
                    case R.id.tv_delete:
                        List<String> cartIds = new ArrayList<>();
                        // The list is not edited here; showDelete reloads the whole cart once the
                        // server confirms the delete.
                        cartIds.add(String.valueOf(mOldItem.mCommodities.getCartId()));
                        presenter.sendDeleteShop(cartIds);
                        break;
                    // 删除已失效的
                    case R.id.tv_cloase:
                        List<String> ids = new ArrayList<>();
                        // The close control removes every entry in the not-for-sale group at once,
                        // whichever row was tapped.
                        for (Commodity mFail : mFailList) {
                            ids.add(String.valueOf(mFail.getCartId()));
                        }
                        presenter.sendDeleteShop(ids);
                        break;
                    case R.id.iv_reduce:
                        // The minus button does nothing at quantity 1, so it never sends a
                        // quantity below 1.
                        if (mOldItem.mCommodities.getCommodityQty() > 1) {
                            int num = mOldItem.mCommodities.getCommodityQty() - 1;
                            // Quantity changes locally before the request, and the totals are
                            // recomputed only when the server confirms through showNum.
                            mOldItem.mCommodities.setCommodityQty(num);
                            presenter.sendCaetNum(mOldItem.mCommodities.getCartId(), num);
                            mAdapter.setData(position, mOldItem);
                        }
                        break;
                    case R.id.iv_add:
                        // No upper bound is checked on this side.
                        int num = mOldItem.mCommodities.getCommodityQty() + 1;
                        mOldItem.mCommodities.setCommodityQty(num);
                        presenter.sendCaetNum(mOldItem.mCommodities.getCartId(), num);
                        mAdapter.setData(position, mOldItem);
                        break;
                    case R.id.title:
                        // Opens the product page only for rows whose shop flag is enabled.
                        if (mOldItem.enabledStatus) {
                            ShopInfoActivity.start(ShoppingCartActivity.this, mOldItem.shopId, mOldItem.mCommodities.getCommodityId());
                        }
                }
            }
        });
    }

    // 判断该店铺的商品是否全部选中
    private boolean setShopChoose(ShoppingCart pins) {
        // Header rows are skipped: their commodity is the shop's first one, which may be
        // unavailable and listed under the unavailable group instead.
        for (ShoppingCart item : mAdapter.getData()) {
            if (pins.shopId == item.shopId && !item.isHead && null != item.mCommodities) {
                if (!item.mCommodities.isCheck()) {
                    return false;
                }
            }
        }
        // Also true when the shop has no item rows at all, since no row failed the check.
        return true;
    }

    // 设置全选选中状态
    private void setShopAll(ShoppingCart pins) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ShoppingCart item = mAdapter.getData().get(i);
            // Stops at the first header with a matching shopId, so only that header's isAll is
            // changed.
            if (pins.shopId == item.shopId && item.isHead) {
                // For a shop with row A checked and row B unchecked, setShopChoose returns false
                // and the header is cleared.
                item.isAll = setShopChoose(pins);
                mAdapter.setData(i, item);
                break;
            }
        }
    }

    // 计算标红数量和价格
    private void showNumMoney() {
        // Cleared first so rows unchecked since the last pass drop out of the checkout list.
        mPays.clear();
        double num = 0, money = 0;
        for (ShoppingCart item : mAdapter.getData()) {
            if (!item.isHead && null != item.mCommodities && item.mCommodities.isCheck()) {
                // For example, price 1250 with quantity 2 plus price 300 with quantity 1 sum to
                // 2800, which is shown after division by 100 as 28, with a count of 3.
                money += item.mCommodities.getCommodityPrice() * item.mCommodities.getCommodityQty();
                num += item.mCommodities.getCommodityQty();
                mPays.add(item);
            }
        }
        tvMoneyBottom.setText(DoubleUtils.format(money / 100));
        // The count is summed as a double and cast back to int for the label.
        tvRemainingTime.setText(String.format("共%s件", (int) num));
    }

    @Override
    public void initData() {
        // Initial load; the same request is repeated after deletes and on each CartEvent.
        presenter.sendCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CartEvent messageEvent) {
        // Delivered on the main thread, and any CartEvent post reloads the whole cart.
        presenter.sendCart();
    }

    @OnClick({R.id.m_back, R.id.confirmPayment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.confirmPayment:
                // 去下单
                if (mPays.isEmpty()) {
                    showToast("请选择支付商品");
                    return;
                }
                ShoppingIntent intent = new ShoppingIntent();
                intent.list = mPays;
                // The amount is taken from the displayed text, which is already divided by 100 and
                // formatted, not recomputed from the rows.
                intent.money = tvMoneyBottom.getText().toString();
                ConfirmPurchaseActivity.newInstance(this, intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the presenter with the server's cart, one entry per shop.
     */
    public void showCart(List<MineCartResponse> result) {
        List<ShoppingCart> list = new ArrayList<>();
        mFailList = new ArrayList<>();
        ShoppingCart cart, mCart;
        for (MineCartResponse response : result) {
            // Every shop gets a header, even when none of its commodities are for sale, which
            // leaves that header with no item rows below it.
            cart = new ShoppingCart(true);
            cart.shopName = response.getShopName();
            cart.shopId = response.getShopId();
            cart.enabledStatus = response.getEnabledStatus();
            cart.mCommodities = response.getCommodities().get(0);
            list.add(cart);
            for (Commodity cartItem : response.getCommodities()) {
                // Items not for sale are held back and listed after every shop, so each shop's
                // group holds only items that are for sale.
                if (cartItem.getSaleStatus()) {
                    // 可购买商品
                    mCart = new ShoppingCart(false);
                    mCart.shopName = response.getShopName();
                    mCart.shopId = response.getShopId();
                    mCart.enabledStatus = response.getEnabledStatus();
                    mCart.mCommodities = cartItem;
                    list.add(mCart);
                } else {
                    // 已失效商品
                    mFailList.add(cartItem);
                }
            }
        }
        // 已失效商品
        if (!mFailList.isEmpty()) {
            cart = new ShoppingCart(true);
            // The header title carries the group size; three entries give a count of 3 in the
            // title.
            cart.shopName = String.format("已失效商品 (%d)", mFailList.size());
            // The shared shopId -1 groups these rows under their own header for the select-all and
            // header-state logic.
            cart.shopId = -1;
            list.add(cart);
            for (Commodity item : mFailList) {
                mCart = new ShoppingCart(false);
                mCart.shopName = "";
                mCart.shopId = -1;
                mCart.mCommodities = item;
                list.add(mCart);
            }
        }

        // Replaces every row with new objects, so the totals below are recomputed from the check
        // state of the newly received commodities.
        mAdapter.setNewInstance(list);
        // 计算标红数量和价格
        showNumMoney();
    }

    public void showDelete() {
        // After a delete succeeds, the full cart is fetched again instead of rows being removed
        // locally.
        presenter.sendCart();
    }

    public void showNum() {
        // After a quantity update succeeds, only the totals are recomputed, because the row
        // already shows the new quantity.
        showNumMoney();
    }

}
