/*
 * Shows the user's saved addresses in a swipeable list, reloading them from MyAddressPresenter on
 * every onResume so edits made in AddAddressActivity appear on return. Swiping a row reveals two
 * menu actions, set-default and delete. The clicked row's position is kept in mOldPosition, and
 * the presenter's success callbacks showDefault and showDelete use it to update that same row
 * locally. When opened with type 2 the screen acts as a picker: tapping a row returns that address
 * as a result and closes. Setting a default also writes the chosen address into the user cached by
 * DataManager.
 */
package com.veldavio.beautiful.ui.my.info;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.adapter.MyAddressAdapter;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.bean.event.AddressEvent;
import com.veldavio.beautiful.net.bean.response.AddressResponse;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAddressActivity extends BaseActivity<MyAddressPresenter> {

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
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    private MyAddressAdapter adapter;
    /**
     * Position of the row whose swipe menu was last clicked; showDefault and showDelete read it
     * after the request returns, so it must still point at that row then.
     */
    private int mOldPosition = 0;
    /**
     * The value 2 selects picker mode, handled in the item click listener; any other value,
     * including the -1 default, just lists addresses.
     */
    private int mType;
    /**
     * Read from the "orderId" extra, -1 when absent, and compared with an address id before a
     * delete.
     */
    private int mOrderId;

    /**
     * Passing type 2 opens the screen in picker mode.
     */
    public static void newInstance(Context context,int type) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mTitle.setText("我的地址");
        mRightText.setText("新增");
        mRightText.setVisibility(View.VISIBLE);

        mType = getIntent().getIntExtra("type", -1);
        mOrderId = getIntent().getIntExtra("orderId", -1);

        adapter = new MyAddressAdapter();
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets the same two right-side items, and the order they are added fixes the
        // positions 0 and 1 that the menu click listener switches on.
        swipeRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // Both items share one width taken from a dimension resource, so it scales with screen
            // density.
            int maxWidth = getResources().getDimensionPixelSize(R.dimen.dp_75);
            SwipeMenuItem item1 = new SwipeMenuItem(MyAddressActivity.this)
                    .setText("设为默认")
                    .setTextSize(12)
                    .setTextColor(ContextCompat.getColor(MyAddressActivity.this, android.R.color.white))
                    .setBackground(R.color.color505F5A)
                    .setWidth(maxWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(item1);
            //set right menu
            SwipeMenuItem item2 = new SwipeMenuItem(MyAddressActivity.this)
                    .setText("删除")
                    .setTextSize(12)
                    .setTextColor(ContextCompat.getColor(MyAddressActivity.this, android.R.color.white))
                    .setBackground(R.color.colorC45C3C)
                    .setWidth(maxWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(item2);
        });
        swipeRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed first so the row slides back whichever action follows.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                // Saved before the request starts so the success callback can find the same row.
                mOldPosition = adapterPosition;
                AddressResponse item = adapter.getItem(adapterPosition);
                // Only clicks reported with direction -1 are acted on; all items are added to
                // rightMenu, and this is the direction the code expects for them.
                if (direction == -1) {
                    switch (menuBridge.getPosition()) {
                        default:
                            break;
                        case 0:
                            presenter.sendDefault(item.getAddressId());
                            break;
                        case 1:
                            // When the address id equals mOrderId, an AddressEvent is posted
                            // before the delete request is sent, so it does not depend on that
                            // request's result.
                            if (mOrderId == item.getAddressId()){
                                EventBus.getDefault().post(new AddressEvent());
                            }
                            presenter.deleteAddress(item.getAddressId());
                            break;
                    }
                }
            }
        });
        swipeRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // A tap on iv_edit inside a row opens AddAddressActivity with that row's address; the
        // updated list arrives through onResume on return.
        adapter.addChildClickViewIds(R.id.iv_edit);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    default:
                        break;
                    case R.id.iv_edit:
                        AddressResponse item = (AddressResponse) adapter.getItem(position);
                        AddAddressActivity.newInstance(MyAddressActivity.this,item);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In picker mode a tap returns the address under the "address" key with RESULT_OK;
                // otherwise a row tap does nothing.
                if (mType == 2){//selector address
                    AddressResponse item = (AddressResponse) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("address", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public MyAddressPresenter createPresenter() {
        return new MyAddressPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in initData refreshes the list each time the screen returns to
        // the front, for example after adding or editing an address.
        presenter.sendAddress();
    }

    @OnClick({R.id.m_back, R.id.m_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.m_back:
                finish();
                break;
            case R.id.m_right_text:
                // Passes null, whereas the edit icon passes the row's address.
                AddAddressActivity.newInstance(this,null);
                break;
        }
    }

    public void showList(List<AddressResponse> resultData) {
        // Replaces the adapter's whole list with the server's result.
        adapter.setNewInstance(resultData);
    }

    public void showDefault() {
        // Sets the flag only on the row at mOldPosition and clears it on every other row; for
        // example, with three rows and mOldPosition 1, rows 0 and 2 become false and row 1 true.
        int i = 0;
        for (AddressResponse item : adapter.getData()) {
            if (mOldPosition == i) {
                item.setDefaultStatus(true);
            } else {
                item.setDefaultStatus(false);
            }
            i++;
        }
        adapter.notifyDataSetChanged();
        // The cached user's default address becomes that row's object, so other screens reading
        // DataManager see the new default.
        ProfileResponse user = DataManager.Companion.getInstance().getUser();
        user.setDefaultAddress(adapter.getItem(mOldPosition));
        DataManager.Companion.getInstance().saveUser(user);
    }

    public void showDelete() {
        // Drops only the swiped row locally instead of reloading the whole list.
        adapter.removeAt(mOldPosition);
    }
}
