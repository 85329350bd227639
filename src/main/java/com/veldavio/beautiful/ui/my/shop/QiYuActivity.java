/*
 * Hosts a customer-service chat from the Unicorn SDK. start packs a title and a ConsultSource into
 * the intent, and initData reads them back and places the SDK's service fragment into fl_chat.
 * initView moves the title bar below the status bar. initListener replaces a click handler on the
 * application-wide ysfOptions, so URLs tapped in chat messages are sent back into the session as
 * text.
 */
package com.veldavio.beautiful.ui.my.shop;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;
import com.veldavio.beautiful.BeautifulApplication;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.base.mvp.BasePresenter;

public class QiYuActivity extends BaseActivity {

    @BindView(R.id.m_title)
    TextView mMTitle;
    @BindView(R.id.cl_title)
    ConstraintLayout mClTitle;


    public static void start(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, QiYuActivity.class);
        intent.putExtra("title", title);
        // ConsultSource travels as a Serializable extra and is read back with
        // getSerializableExtra.
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_qiyu;
    }

    /**
     * 状态栏使用深色字体
     **/
    @Override
    protected boolean isDarkFont() {
        return true;
    }

    @Override
    public void initView() {
        // 标题栏下移一个状态栏高度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mClTitle.getLayoutParams();
        // The cast before this requires the title bar's parent to use FrameLayout params; the top
        // margin becomes the status bar height.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        mClTitle.setLayoutParams(layoutParams);
        mMTitle.setText("美呆了小助手");
    }

    @Override
    public void initListener() {
        ConsultSource source = (ConsultSource) getIntent().getSerializableExtra("source");

        // ysfOptions is a static shared field, so this handler replaces any earlier one and stays
        // set after this screen closes.
        BeautifulApplication.ysfOptions.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                // Instead of opening the link, the URL text is sent as a message in the current
                // session.
                MessageService.sendMessage(UnicornMessageBuilder.buildTextMessage(UnicornMessageBuilder.getSessionId(), url));
            }
        };
    }

    @Override
    public void initData() {
        ConsultSource source = (ConsultSource) getIntent().getSerializableExtra("source");
        String title = getIntent().getStringExtra("title");
        // An empty horizontal layout is passed to newServiceFragment along with the title and
        // source.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        ServiceMessageFragment fragment =
                Unicorn.newServiceFragment(title, source, linearLayout);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_chat, fragment);
        try {
            // commitAllowingStateLoss lets the commit go through even after the activity's state
            // was saved; any exception here is discarded.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.m_back)
    public void onViewClicked() {
        // Closes the screen directly rather than going through onBackPressed.
        finish();
    }
}
