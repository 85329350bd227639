/*
 * Lets the user enter a new password after a phone number and validation code were obtained on an
 * earlier screen; newInstance passes those values as intent extras. The submit button is enabled
 * only while the field holds text. The click handler reads the extras back and checks the password
 * locally. It then calls the presenter's forgot-password request for type 1 and its edit-password
 * request for any other type. After a successful request the presenter calls showNewPassword,
 * which shows a tip, closes earlier password screens still in the stack, and finishes this screen
 * after a delay.
 */
package com.veldavio.beautiful.ui.my.setting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.ui.user.FindPasswordActivity;
import com.veldavio.beautiful.util.StringUtil;
import com.veldavio.beautiful.widget.dialog.DefineDialog;
import com.veldavio.beautiful.widget.state.StateButton;

public class SetNewPasswordActivity extends BaseActivity<SetNewPasswordPresenter> {


    /**
     * Pass type 1 for the forgot-password flow; any other value sends the submission to the
     * edit-password request instead.
     */
    public static void newInstance(Context context,String phone,String validateCode,int type) {
        Intent intent = new Intent(context, SetNewPasswordActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("validateCode",validateCode);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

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
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;
    /**
     * Bound to the R.id.next view; its enabled state follows whether etPassword holds text.
     */
    @BindView(R.id.next)
    StateButton complete;
    @Override
    public int getContentViewId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so deleting the last character leaves length 0 and
                // disables the button again.
                if (s.length()>0){
                    complete.setEnabled(true);
                }else {
                    complete.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public SetNewPasswordPresenter createPresenter() {
        return new SetNewPasswordPresenter();
    }
    @OnClick({R.id.m_back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back:
                finish();
                break;
            case R.id.next:
                String phone = getIntent().getStringExtra("phone");
                String validateCode = getIntent().getStringExtra("validateCode");
                // A missing type extra becomes -1, which takes the edit-password branch below.
                int type = getIntent().getIntExtra("type", -1);

                String password=etPassword.getText().toString();
                // The checks run in order and stop at the first failure with a toast: empty, then
                // StringUtil.isNumeric, then fewer than 6 characters. A value breaking several
                // rules reports only the earliest one.
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入新密码");
                    return;
                }
                if (StringUtil.isNumeric(password)){
                    showToast("密码不能为纯数字");
                    return;
                }
                if (password.length()<6){
                    showToast("密码不能少于6位");
                    return;
                }
                if (type==1) {
                    presenter.sendNewPassword(phone,validateCode,password);
                } else {
                    presenter.sendEditPassword(phone,validateCode,password);
                }
                break;
        }
    }

    public void showNewPassword(){
        DefineDialog defineDialog=new DefineDialog(this);
        defineDialog.tipIv(true).tipTv("设置成功").show(2000L);
        // Finishing FindPasswordActivity and ChangePasswordActivity, if present, means that when
        // this screen closes the user does not return to an earlier password step.
        if (ActivityUtils.isActivityExistsInStack(FindPasswordActivity.class)){
            //存在
            ActivityUtils.finishActivity(FindPasswordActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(ChangePasswordActivity.class)){
            //存在
            ActivityUtils.finishActivity(ChangePasswordActivity.class);
        }
        // The finish is delayed by 2500 ms so this activity, and the tip dialog attached to it,
        // stay visible for that time.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },2500);
    }
}
