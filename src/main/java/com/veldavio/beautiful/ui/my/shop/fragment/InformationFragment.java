/*
 * Displays the merchant profile in form fields and sends edits back. fetchData asks
 * InformationPresenter for the profile. showInfo shows the empty layout for a null result;
 * otherwise it fills the fields and keeps the licence picture. The save button reads the current
 * field texts and sends them, with that picture, through the presenter.
 */
package com.veldavio.beautiful.ui.my.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.mvp.BaseFragment;
import com.veldavio.beautiful.net.bean.response.ApplyResponse;
import com.veldavio.beautiful.util.GlideUtils;

/**
 * description : 资料
 */
public class InformationFragment extends BaseFragment<InformationPresenter> {
    @BindView(R.id.empty)
    ConstraintLayout mEmpty;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.tv_shop_name)
    AppCompatEditText mTvShopName;
    @BindView(R.id.tv_nickname)
    AppCompatEditText mTvNickName;
    @BindView(R.id.tv_phone)
    AppCompatEditText mTvPhone;
    @BindView(R.id.tv_address)
    AppCompatEditText mTvAddress;
    @BindView(R.id.iv_url)
    ImageView mIvUrl;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    /**
     * Licence picture from the last showInfo; it stays an empty string if no profile was loaded,
     * and save sends it as it is.
     */
    private String mLicencePicture = "";

    public static InformationFragment newInstance() {
        Bundle args = new Bundle();
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public InformationPresenter createPresenter() {
        return new InformationPresenter();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Fields and image start disabled, so the form opens read-only.
        setEnable(false);
    }

    @Override
    public void fetchData() {
        mPresenter.sendProfile();
    }

    /**
     * 设置是否可以编辑
     *
     * @param isEnable 是否可以编辑
     */
    private void setEnable(boolean isEnable) {
        mTvShopName.setEnabled(isEnable);
        mTvNickName.setEnabled(isEnable);
        mTvPhone.setEnabled(isEnable);
        mTvAddress.setEnabled(isEnable);
        mIvUrl.setEnabled(isEnable);
    }

    /**
     * 展示信息
     *
     * @param response 申请响应
     */
    public void showInfo(ApplyResponse response) {
        // With no data, the empty layout replaces the form and the fields keep their old text.
        if (response == null) {
            mEmpty.setVisibility(View.VISIBLE);
            mLlData.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mLlData.setVisibility(View.VISIBLE);
            mTvShopName.setText(response.getShopName());
            mTvNickName.setText(response.getContactName());
            mTvPhone.setText(response.getContactPhone());
            mTvAddress.setText(response.getDetailAddress());
            GlideUtils.setImageView(getContext(), response.getLicencePicture(), mIvUrl);
            // Kept so that save can send the picture along with the text fields.
            mLicencePicture = response.getLicencePicture();
        }
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_information;
    }

    @OnClick({R.id.iv_url, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Reads whatever the fields hold at click time, enabled or not, and sends it with
                // mLicencePicture.
                String shopName = mTvShopName.getText().toString();
                String nickName = mTvNickName.getText().toString();
                String phone = mTvPhone.getText().toString();
                String address = mTvAddress.getText().toString();
                mPresenter.sendSave(shopName, nickName, phone, address, mLicencePicture);
                break;
            default:
        }

    }
}
