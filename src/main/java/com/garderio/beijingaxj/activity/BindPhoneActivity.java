/*
 * Binds a mobile number to the openid passed in, then logs in with that openid. The get-code
 * button first asks the server whether the number exists. If it does, getCode requests an SMS code
 * and keeps the returned serial in codexh; if not, the screen closes and opens registration. The
 * confirm button sends the number, openid, type, typed code and codexh to bindSjhm. On success,
 * WXQQlogin logs in by openid, replaces the stored user, posts event 3 and restarts MainActivity
 * on a cleared task.
 */
package com.garderio.beijingaxj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.util.CountDownTimer;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {
    /**
     * Holds the SMS verification code the user types; submit sends it as "code".
     */
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * openid and type come from the extras and are reused by getCode, submit and WXQQlogin.
     */
    String openid ;
    String type ;
    /**
     * Serial of the last requested code. It stays "" if the user confirms before fetching a code,
     * and is sent as "xh" either way.
     */
    String codexh = "";
    @Override
    protected void getBundleExtras(Bundle extras) {
        openid = extras.getString("openid");
        type = extras.getString("type");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void initLogic() {
        initClick();
    }

    private void initClick() {
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(openid,type);
            }
        });
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPhone();
            }
        });
    }

    private void isPhone() {
        // An empty number stops here, before any request is sent.
        if (StringUtil.isEmpty(mEtMobile)) {
            toast("请输入手机号码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.service.user.userInfoService");
        params.put("methodName", "yzSjhm");
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("SJHM", mEtMobile.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", mJSONObject);
        ApiClient.requestNetPost(BindPhoneActivity.this, AppConfig.mobileServlet, "",
                params, "AttachMsg", new ResultListener() {
                    @Override
                    public void onSuccess(String STRING, String MSG) {
                        String flag = FastJsonUtil.getString(STRING, "isExist");
                        // Any value other than "Y" counts as an unregistered number: the screen
                        // closes and registration opens.
                        if (flag.equals("Y")){
                            getCode();
                        }else {
                            finish();
                            toast("手机号不存在,请先注册");
                            go(RegisterActivity.class);
                        }
                    }
                    @Override
                    public void onFailure(String MSG) {
                        toast(MSG);
                    }
                });
    }

    private void getCode() {
        //验证码倒计时
        new CountDownTimer<>(mTvGetCode);
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.yzm.yzmService");
        params.put("methodName", "getYzmXhApp");
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("sjhm", mEtMobile.getText().toString());
            // type "1" requests business type "04"; any other type requests "05".
            if (type.equals("1")){
                mJSONObject.put("ywlx", "04");
            }else {
                mJSONObject.put("ywlx", "05");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", mJSONObject);
        ApiClient.requestNetPost(BindPhoneActivity.this, AppConfig.mobileServlet, "", params,
                "AttachMsg", new ResultListener() {
                    @Override
                    public void onSuccess(String STRING, String MSG) {
                        // The serial is kept even when flag is not "Y", so a later submit sends
                        // whatever serial the server returned.
                        codexh = FastJsonUtil.getString(STRING, "xh");
                        String flag = FastJsonUtil.getString(STRING, "flag");
                        if (flag.equals("Y")){
                            toast("获取成功");
                        }else {
                            toast("获取失败");
                        }
                    }

                    @Override
                    public void onFailure(String MSG) {
                        toast(MSG);
                    }
                });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void submit(String openid, String type) {
        if (StringUtil.isEmpty(mEtMobile)) {
            toast("请输入手机号码");
            return;
        }

        // Both fields are required, and the number is checked first, so its message wins when both
        // are empty.
        if (StringUtil.isEmpty(mEtAccount)) {
            toast("请输入短信验证码");
            return;
        }
        hideSoftKeyboard();

        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.service.user.userInfoService");
        params.put("methodName", "bindSjhm");
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("sjhm", mEtMobile.getText().toString());
            mJSONObject.put("openid", openid);
            mJSONObject.put("type", type);
            mJSONObject.put("code", mEtAccount.getText().toString());
            mJSONObject.put("xh", codexh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", mJSONObject);
        ApiClient.requestNetPost(BindPhoneActivity.this, AppConfig.mobileServlet, "", params,
                "AttachMsg", new ResultListener() {
                    @Override
                    public void onSuccess(String STRING, String MSG) {
                        toast(MSG);
                        // Login uses the same openid and type that were just bound.
                        WXQQlogin(BindPhoneActivity.this, openid,type);
                    }

                    @Override
                    public void onFailure(String MSG) {
                        toast(MSG);
                    }
                });
    }

    public void WXQQlogin(Context mActivity, String openid, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "portal.login.loginService");
        params.put("methodName", "loginByWx");
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("openid", openid);
            mJSONObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", mJSONObject);
        ApiClient.requestNetPost(mActivity, AppConfig.mobileServlet, "",
                params, "userInfo", new ResultListener() {
                    @Override
                    public void onSuccess(String STRING, String MSG) {
                        UserInfo users = FastJsonUtil
                                .getObject(STRING, UserInfo.class);
                        //保存用户信息
                        Storage.ClearUserInfo();
                        Storage.saveUsersInfo(users);
                        EventBus.getDefault()
                                .post(new EventCenter<>(3));
                        // CLEAR_TASK together with NEW_TASK removes every activity in the task,
                        // including this one, so back cannot return to the binding screen.
                        Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String MSG) {
                        ToastUtil.toast(MSG);
                    }
                });
    }
}
