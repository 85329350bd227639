package com.veldavio.beautiful.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldavio.beautiful.base.DataManager;
import com.veldavio.beautiful.net.bean.response.ProfileResponse;
import com.veldavio.beautiful.ui.my.cart.PayResultActivity;

/**
 * WeChat hands the pay result to this activity (the name is fixed by WeChat). errCode 0 means
 * paid. PayResultActivity then routes by the pay type the paying screen stored in DataManager.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is registered by the paying screen, so none is needed to read the result.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean isSuccess = resp.errCode == BaseResp.ErrCode.ERR_OK;
            DataManager dataManager = DataManager.Companion.getInstance();
            // A membership bought with WeChat (MemberFragment sets mPayVip) is saved here, as the
            // Alipay path does in MemberFragment. The flag is cleared for the next payment.
            if (isSuccess && dataManager.getMPayVip()) {
                dataManager.saveIsVip(true);
                ProfileResponse user = dataManager.getUser();
                user.setMembershipStatus(true);
                dataManager.saveUser(user);
            }
            dataManager.savePayVip(false);
            PayResultActivity.newInstance(this, isSuccess);
        }
        finish();
    }
}
