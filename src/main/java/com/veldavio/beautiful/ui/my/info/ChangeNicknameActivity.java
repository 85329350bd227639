/*
 * Lets the user edit their nickname. newInstance passes the current nickname as an intent extra,
 * and initView shows it in the edit field and turns the title bar into cancel and save actions. A
 * save click hands non-empty text to ChangeNicknamePresenter. When the presenter reports success,
 * showName closes the screen and writes the sent nickname into the user cached by DataManager;
 * sentNickname carries that value from the click to the callback.
 */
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

public class ChangeNicknameActivity extends BaseActivity<ChangeNicknamePresenter> {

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
    @BindView(R.id.etNickname)
    AppCompatEditText etNickname;
    @BindView(R.id.m_left_text)
    TextView mLeftText;

    /**
     * Holds the text submitted on the last save, so showName stores the value that was sent rather
     * than whatever the field holds when the reply arrives.
     */
    private String sentNickname;

    /**
     * The "nickname" key must match the one initView reads; a null nickname leaves the edit field
     * empty.
     */
    public static void newInstance(Context context, String nickname) {
        Intent intent = new Intent(context, ChangeNicknameActivity.class);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The back arrow is hidden and the left text becomes the cancel action, because only
        // m_left_text and m_right_text are routed to onViewClicked.
        mBack.setVisibility(View.GONE);
        mTitle.setText("修改昵称");
        mLeftText.setText("取消");
        mLeftText.setVisibility(View.VISIBLE);
        mRightText.setText("保存");
        mRightText.setVisibility(View.VISIBLE);
        String nickname = getIntent().getStringExtra("nickname");
        etNickname.setText(nickname);
    }

    @Override
    public void initListener() {

    }

    @Override
    public ChangeNicknamePresenter createPresenter() {
        return new ChangeNicknamePresenter();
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
                // Empty text is refused with a toast and no request is sent; whitespace-only text
                // still passes, since TextUtils.isEmpty checks only for null or zero length.
                String str = etNickname.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    showToast("昵称不能为空");
                    return;
                }
                sentNickname = str;
                // The reply comes back through the presenter, which calls showName only on
                // success.
                presenter.sendEdit(str);
                break;
        }
    }

    /**
     * Called from the presenter's success callback. finish() only schedules the close, so the
     * lines below still run.
     */
    public void showName() {
        showToast("修改成功");
        finish();

        // The cached user is rewritten with the nickname that was sent so other screens see the new
        // nickname.
        ProfileResponse user = DataManager.Companion.getInstance().getUser();
        user.setNickname(sentNickname);
        DataManager.Companion.getInstance().saveUser(user);
    }
}
