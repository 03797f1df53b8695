/*
 * Changes the user's phone number in three steps that share codexh. Tapping get-code first checks
 * the number (isPhone), and only a number that is not yet registered goes on to getCode, which
 * starts the countdown and stores the code's serial xh. The sure button then sends the number, the
 * typed code and that serial. On success the cached user is updated and saved, an event goes out,
 * and the screen closes.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.util.CountDownTimer;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change the logged-in user's phone number (SettingsActivity, logged in only): the new number must
 * not be registered yet (yzSjhm, as RegisterActivity), then an SMS code of type "02" (the one code
 * type no other screen uses) and userInfoService.updateSjhm {sjhm, code, xh} for the session's
 * user.
 */
public class ChangePhoneActivity extends BaseActivity {
    EditText mEtMobile;
    EditText mEtAccount;
    TextView mTvGetCode;
    TextView mTvSure;
    /**
     * Serial of the last SMS code requested; it stays "" until getCode gets a reply, and each new
     * request overwrites it.
     */
    String codexh = "";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_phone);
    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("更换手机号");
        mEtMobile = findViewById(R.id.et_mobile);
        mEtAccount = findViewById(R.id.et_account);
        mTvGetCode = findViewById(R.id.tv_get_code);
        mTvSure = findViewById(R.id.tv_sure);
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPhone();
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Only an isExist of "Y" stops here; any other value goes on to request a code for the number.
     */
    private void isPhone() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.service.user.userInfoService");
        params.put("methodName", "yzSjhm");
        JSONObject object = new JSONObject();
        try {
            object.put("SJHM", mEtMobile.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSONObject itself is put in the map here, not its string form.
        params.put("requestJson", object);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "AttachMsg", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                if (FastJsonUtil.getString(data, "isExist").equals("Y")) {
                    toast("手机号已存在,请换个手机号再试");
                } else {
                    getCode();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void getCode() {
        //验证码倒计时
        new CountDownTimer<>(mTvGetCode);
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.yzm.yzmService");
        params.put("methodName", "getYzmXhApp");
        JSONObject object = new JSONObject();
        try {
            object.put("sjhm", mEtMobile.getText().toString());
            object.put("ywlx", "02");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", object);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "AttachMsg", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The serial is stored before the flag is checked, so a reply whose flag is not
                // "Y" still replaces it.
                codexh = FastJsonUtil.getString(data, "xh");
                if (FastJsonUtil.getString(data, "flag").equals("Y")) {
                    toast("获取成功");
                } else {
                    toast("获取失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void submit() {
        // Only emptiness is checked, mobile first; the number's format is left to the server.
        if (StringUtil.isEmpty(mEtMobile)) {
            toast("请输入手机号码");
            return;
        }
        if (StringUtil.isEmpty(mEtAccount)) {
            toast("请输入短信验证码");
            return;
        }
        hideSoftKeyboard();
        // Captured so that the cached user gets the number that was actually sent, even if the
        // field is edited while the request is in flight.
        final String sjhm = mEtMobile.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.service.user.userInfoService");
        params.put("methodName", "updateSjhm");
        JSONObject object = new JSONObject();
        try {
            object.put("sjhm", sjhm);
            object.put("code", mEtAccount.getText().toString());
            // Sent as it stands, which is "" if no code was requested on this screen.
            object.put("xh", codexh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", object);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "AttachMsg", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // The session user is changed in memory and then persisted, so both copies hold
                // the new number.
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                userInfo.setSJHM(sjhm);
                Storage.saveUsersInfo(userInfo);
                // Event code 3 tells listening screens that the user info changed; finish follows
                // so this screen closes after the change.
                EventBus.getDefault().post(new EventCenter<Integer>(3));
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
