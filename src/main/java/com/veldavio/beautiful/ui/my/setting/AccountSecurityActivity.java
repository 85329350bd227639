/*
 * Account security menu: newInstance opens it, initView sets the title, and onResume shows the
 * cached user's phone number masked, so 13812341234 becomes 138****1234. The two rows open the
 * password screen or BindPhoneActivity with type 2. Because the number is read again on each
 * resume, neither screen has to pass a result back.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;
import com.veldavio.beautiful.util.StringUtil;

/**
 * Account security: change the password, or rebind the phone number (BindPhoneActivity type 2).
 * It has no presenter.
 */
public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.rlChangePassword)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rlChangePhone)
    RelativeLayout rlChangePhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AccountSecurityActivity.class));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: everything this screen shows comes from DataManager's cached user.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView() {
        mTitle.setText("账号与安全");
    }

    /**
     * The number is read on every resume, so a rebound number shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A null number, or one shorter than 11 characters, is shown as it is, since
        // setAsteriskPhone returns such values unchanged.
        tvPhone.setText(StringUtil.setAsteriskPhone(DataManager.Companion.getInstance().getUser().getPhoneNumber()));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.m_back, R.id.rlChangePassword, R.id.rlChangePhone})
    public void onViewClicked(View view) {
        // One handler serves all three ids listed in @OnClick, and an id outside the switch does
        // nothing.
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.rlChangePassword:
                ChangePasswordActivity.newInstance(this);
                break;
            case R.id.rlChangePhone:
                BindPhoneActivity.newInstance(this, 2);
                break;
        }
    }
}
