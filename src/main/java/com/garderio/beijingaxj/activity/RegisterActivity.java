/*
 * Runs phone-number sign-up as a chain of server calls, each started by the previous one's
 * success. Tapping the get-code text first asks the server through isPhone whether the number
 * exists; only an isExist value other than Y leads to getCode, which stores the returned xh in
 * codexh. The confirm button calls submit only when the agreement checkbox tag is "1". submit
 * sends the number, password, entered code and codexh, and its success passes the same number and
 * password to login, which saves the user, posts event 3 and opens MainActivity as a fresh task.
 * Every request goes through ApiClient.requestNetPost to AppConfig.mobileServlet with serviceName,
 * methodName and requestJson keys.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.util.CountDownTimer;
import com.garderio.beijingaxj.util.RegularCheckUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;
    @BindView(R.id.iv_t)
    ImageView ivT;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    /**
     * Its click starts the isPhone check, and getCode also hands it to CountDownTimer.
     */
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_p)
    ImageView ivP;
    /**
     * Its text is what submit sends as the code value.
     */
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_s)
    ImageView ivS;

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_check_password)
    ImageView ivCheckPassword;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_check_box)
    ImageView mIvCheckBox;
    @BindView(R.id.tv_yhxy)
    TextView mTvYhxy;
    @BindView(R.id.tv_ysxy)
    TextView mTvYsxy;


    boolean isSure = true;
    boolean isPassword = false;

    /**
     * Holds the xh from the last getCode response, and submit sends it back as xh. It stays empty
     * until a code request returns, and each later request overwrites it.
     */
    String codexh = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected void initLogic() {
        initBar();
        initClick();
    }


    private void initClick() {
        // The tag string, not the image, holds the checkbox state: "0" is unticked and "1" is
        // ticked. It starts at "0", so registration is blocked until the user taps the box.
        mIvCheckBox.setTag("0");
        mIvCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the tag and swaps the icon to match, while tvSure's listener
                // reads only the tag.
                if (mIvCheckBox.getTag().equals("0")) {
                    mIvCheckBox.setTag("1");
                    mIvCheckBox.setImageResource(R.mipmap.ic_ysxza);
                } else {
                    mIvCheckBox.setTag("0");
                    mIvCheckBox.setImageResource(R.mipmap.ic_yswxza);
                }

            }
        });
        ivCheckPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegularCheckUtil.editTextPlaintext(etPassword, isPassword, ivCheckPassword, R.mipmap.by, R.mipmap.zy);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the box ticked only a toast is shown and no request is sent.
                if (mIvCheckBox.getTag().equals("1")) {
                    submit();
                } else {
                    toast("请先阅读并同意注册协议和隐私声明后再试");
                }
            }
        });
        mTvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement links open WebViewActivity and pass the page address in the url
                // extra.
                startActivity(new Intent(RegisterActivity.this, WebViewActivity.class).putExtra("url", "http://203.0.113.10:5500/H5/#/SLA?type=1"));
            }
        });
        mTvYsxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this, WebViewActivity.class).putExtra("url", "http://203.0.113.10:5500/H5/#/Privacy?type=1"));
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is not requested directly: isPhone checks the number first and calls
                // getCode only when it is not yet registered.
                isPhone();
            }
        });
    }

    //短信验证码
    private void getCode() {
        // The CountDownTimer is built on the button before the request is sent, whatever the
        // response turns out to be.
        new CountDownTimer<>(tvGetCode);
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.yzm.yzmService");
        params.put("methodName", "getYzmXhApp");
        JSONObject object = new JSONObject();
        try {
            // The number is sent as typed, with no format check in this class.
            object.put("sjhm", etMobile.getText().toString());
            object.put("ywlx", "01");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Here requestJson holds the JSONObject itself, while login puts a string instead.
        params.put("requestJson", object);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "AttachMsg", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // codexh is assigned before flag is checked, so it takes the response's xh even
                // when flag is not Y.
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
    //判断手机号是否注册

    private void isPhone() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.service.user.userInfoService");
        params.put("methodName", "yzSjhm");
        JSONObject object = new JSONObject();
        try {
            object.put("SJHM", etMobile.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", object);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "AttachMsg", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Only isExist equal to Y stops the flow, and any other value goes on to getCode.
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


    private void submit() {

        /**
         * serviceName    固定字符串wx.service.user.userInfoService
         * methodName     固定字符串mobileRegist
         * requestJson：{
         * sjhm       手机号码
         * password   密码
         * code       验证码
         * xh         验证码请求流水号
         */
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.service.user.userInfoService");
        params.put("methodName", "mobileRegist");
        JSONObject object = new JSONObject();
        try {
            // The number and password are read from the fields at send time, so any edits made
            // after the code request are what get registered.
            object.put("sjhm", etMobile.getText().toString());
            object.put("password", etPassword.getText().toString());
            object.put("code", etAccount.getText().toString());
            // Ties this registration to the code request. If no getCode response has arrived, this
            // is still the empty initial value.
            object.put("xh", codexh);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", object);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "AttachMsg", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // On success the server message is shown and login runs at once, reading the
                // number and password from the fields again.
                toast(msg);
                login(etMobile.getText().toString(), etPassword.getText().toString());
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    //直接登录
    private void login(String phone, String password) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("YHM", phone);
            object.put("MM", password);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("serviceName", "portal.login.loginService");
        params.put("methodName", "validateMm");
        // requestJson is sent as a JSON string here, unlike the JSONObject the other requests in
        // this class put.
        params.put("requestJson", object.toString());
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "userInfo", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The parsed UserInfo is saved before event 3 is posted and MainActivity opens.
                Storage.saveUsersInfo(FastJsonUtil.getObject(data, UserInfo.class));
                EventBus.getDefault().post(new EventCenter(3));
                MyApplication.getInstance().setGouModel(null);
                toast("登录成功");
                // NEW_TASK together with CLEAR_TASK drops every activity in the task, this one
                // included, so back does not return to registration.
                Intent intent = new Intent(RegisterActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view and throws on any missing id, so
        // it must run after the layout is set.
        ButterKnife.bind(this);
    }


}
