/*
 * Shows a centered popup with a title and two buttons whose texts and click actions come from the
 * constructor. onCreate binds the views through ButterKnife and then fills in the three texts.
 * Each button click dismisses the popup before calling its own listener.
 */
package com.veldavio.beautiful.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.beautiful.R;

public class CentrePopView extends CenterPopupView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_succes)
    TextView mTvSucces;
    private String mTitle;
    private String mCancel;
    private String mSuccess;
    private OnClickListener mCancelListener;
    private OnClickListener mSuccessListener;

    public CentrePopView(Context context, String title, String cancel, String success,
                         OnClickListener cancelListener, OnClickListener successListener) {
        super(context);
        mTitle = title;
        mCancel = cancel;
        mSuccess = success;
        mCancelListener = cancelListener;
        mSuccessListener = successListener;
    }

    /**
     * The texts can only be set here, after ButterKnife.bind, because the view fields stay null
     * until binding runs.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        mTvTitle.setText(mTitle);
        mTvCancel.setText(mCancel);
        mTvSucces.setText(mSuccess);
    }

    /**
     * Neither listener is checked for null, so the constructor must receive a non-null listener
     * for each button the user can press.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_succes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                mCancelListener.onClick(view);
                break;
            case R.id.tv_succes:
                dismiss();
                mSuccessListener.onClick(view);
                break;
            default:
                break;
        }
    }

    /**
     * The base popup inflates this layout, which must contain the three view ids bound above.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_centre_view;
    }
}
