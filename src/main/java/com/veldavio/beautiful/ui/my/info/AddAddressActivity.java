/*
 * Runs an address form. initView loads the optional AddressResponse extra into the fields, the
 * region picker fills province, city and district, and the save button checks the input before
 * passing it to AddAddressPresenter. The presenter calls showSuccess once the server accepts the
 * address, and that closes the screen. The id, the region and the default flag are kept in fields
 * rather than read back from views, so they carry from the picker or the intent into the save
 * call.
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.veldavio.beautiful.R;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.base.mvp.BaseActivity;
import com.veldavio.beautiful.net.bean.response.AddressResponse;
import com.veldavio.beautiful.util.AreaUtils;

/**
 * Adds an address, or edits the one passed in the "address" extra. A new address is saved under
 * id 0. MyAddressActivity reloads its list on return.
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> {

    @BindView(R.id.m_back)
    ImageView mBack;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right_text)
    TextView mRightText;
    @BindView(R.id.etName)
    AppCompatEditText etName;
    @BindView(R.id.etPhone)
    AppCompatEditText etPhone;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etDetail)
    AppCompatEditText etDetail;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;

    /**
     * Stays 0 unless initView loads an existing address; sendSave receives it unchanged.
     */
    private int mAddressId = 0;
    /**
     * Empty until an address or the picker sets it; the save check tests only mProvince, because
     * the picker sets all three region fields together.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    /**
     * Toggled by ivDefault and shown by its icon; false for a new address.
     */
    private boolean isDefault = false;

    /**
     * A null address opens the screen in "add new" mode.
     */
    public static void newInstance(Context context, AddressResponse address) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        mRightText.setText("保存");
        mRightText.setVisibility(View.VISIBLE);
        // This is null when newInstance was given a null address, and that selects add mode.
        AddressResponse address = (AddressResponse) getIntent().getSerializableExtra("address");
        if (address == null) {
            mTitle.setText("新增地址");
        } else {
            mTitle.setText("编辑地址");
            mAddressId = address.getAddressId();
            mProvince = address.getProvince();
            mCity = address.getCity();
            mDistrict = address.getDistrict();
            isDefault = address.getDefaultStatus();
            etName.setText(address.getContactName());
            etPhone.setText(address.getContactPhone());
            etDetail.setText(address.getDetailAddress());
            // The area text joins the three parts with single spaces, so province A, city B and
            // district C show as "A B C".
            tvArea.setText(mProvince + " " + mCity + " " + mDistrict);
        }
        // Runs in both modes so that the icon always matches isDefault.
        ivDefault.setImageResource(isDefault ? R.mipmap.ic_choose : R.mipmap.ic_choose_normal);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The region picker reads the province list from DataManager; it is filled once from the
        // bundled area file.
        if (TextUtils.isEmpty(DataManager.Companion.getInstance().getProvince())) {
            DataManager.Companion.getInstance().saveProvince(ResourceUtils.readAssets2String("province.json"));
        }
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.m_back, R.id.m_right_text, R.id.tvArea, R.id.ivDefault})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.m_back:
                finish();
                break;
            case R.id.tvArea:
                // The keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(this);
                // The callback overwrites all three region fields at once, so a later save sends a
                // matching set.
                AreaUtils.showPickerView(this, (province, city, area) -> {
                    mProvince = province;
                    mCity = city;
                    mDistrict = area;
                    tvArea.setText(province + " " + city + " " + area);
                });
                break;
            case R.id.ivDefault:
                // Changes only the local flag and icon; nothing is sent until save.
                isDefault = !isDefault;
                ivDefault.setImageResource(isDefault ? R.mipmap.ic_choose : R.mipmap.ic_choose_normal);
                break;
            case R.id.m_right_text:
                // Values are trimmed, so input made only of spaces counts as empty.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String detail = etDetail.getText().toString().trim();
                // The checks run in form order and stop at the first failure with a single toast;
                // with an empty name and a bad phone, only the name message appears.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入联系人");
                    return;
                }
                // isMobileSimple also returns false for an empty phone, so no separate empty check
                // is needed.
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请正确输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(mProvince)) {
                    showToast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    showToast("请输入详细地址");
                    return;
                }
                // The screen stays open after this call and closes only when showSuccess runs.
                presenter.sendSave(mAddressId, mProvince, mCity, mDistrict, detail, name, phone, isDefault);
                break;
        }
    }

    /**
     * Called by AddAddressPresenter after a successful response; finish returns to the calling
     * screen.
     */
    public void showSuccess() {
        showToast("保存成功");
        finish();
    }
}
