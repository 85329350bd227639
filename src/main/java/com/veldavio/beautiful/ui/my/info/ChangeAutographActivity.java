package com.veldavio.beautiful.ui.my.info;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;

/**
 * Screen for editing the signature, like ChangeNicknameActivity for the nickname. Its value
 * arrives in the "signature" extra; the local profile is updated only after the request succeeds.
 */
public class ChangeAutographActivity extends BaseActivity<ChangeAutographPresenter> {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.m_left_text)
    TextView mLeftText;
    @BindView(R.id.etAutograph)
    AppCompatEditText etAutograph;

    public static void newInstance(Context context, String signature) {
        Intent intent = new Intent(context, ChangeAutographActivity.class);
        intent.putExtra("signature", signature);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_autograph;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mBack.setVisibility(View.GONE);
        mTitle.setText("个性签名");
        mLeftText.setText("取消");
        mLeftText.setVisibility(View.VISIBLE);
        mRightText.setText("保存");
        mRightText.setVisibility(View.VISIBLE);
        etAutograph.setText(getIntent().getStringExtra("signature"));
    }

    @Override
    public void initListener() {

    }

    @Override
    public ChangeAutographPresenter createPresenter() {
        return new ChangeAutographPresenter();
    }

    @OnClick({R.id.m_left_text, R.id.m_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.m_left_text:
                finish();
                break;
            case R.id.m_right_text:
                // The server ignores an empty field, so an empty signature could not be saved.
                String str = etAutograph.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    showToast("签名不能为空");
                    return;
                }
                presenter.sendEdit(str);
                break;
        }
    }

    /**
     * Called from the presenter's success callback. The cached user gets the new signature so
     * other screens show it.
     */
    public void showAutograph() {
        showToast("修改成功");
        ProfileResponse user = DataManager.Companion.getInstance().getUser();
        user.setSignature(etAutograph.getText().toString());
        DataManager.Companion.getInstance().saveUser(user);
        finish();
    }
}
