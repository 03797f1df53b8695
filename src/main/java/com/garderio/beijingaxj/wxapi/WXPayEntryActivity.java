/*
 * Inherits all of the intent handling; only onResp differs, turning WeChat's answer to a payment
 * into an EventBus event.
 */
package com.garderio.beijingaxj.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay result for WxAliPayActivity: paid is event 0 without data (the other posters of 0
 * carry a tab index as data), failed or cancelled is 28. WeChat's intents are taken as in
 * WXEntryActivity.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Answers of any other type post nothing. For payments, only errCode ERR_OK counts as
        // paid, and a user cancel also becomes 28.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? new EventCenter<>(0) : new EventCenter<>(28));
        }
        finish();
    }
}
