/*
 * Signs a user in with an account and password, or through WeChat or QQ, then stores the user and
 * opens MainActivity. The password path checks the fields and the agreement checkbox, sends a
 * service call through ApiClient, parses the reply into a UserInfo and saves it through Storage.
 * The WeChat and QQ paths go through WxQQLoginUtil; their results arrive as EventCenter events
 * handled in onEventComing, and QQ SDK results reach loginListener through onActivityResult. The
 * string tag "0" or "1" on the agreement image holds whether the user has agreed.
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
import com.garderio.beijingaxj.base.QQModel;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.util.RegularCheckUtil;
import com.garderio.beijingaxj.util.WxQQLoginUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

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
    @BindView(R.id.iv_p)
    ImageView ivP;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_check_password)
    ImageView ivCheckPassword;
    @BindView(R.id.tv_to_forget)
    TextView tvToForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_check_box)
    ImageView mIvCheckBox;
    @BindView(R.id.tv_yhxy)
    TextView mTvYhxy;
    @BindView(R.id.tv_ysxy)
    TextView mTvYsxy;
    /**
     * Passed to RegularCheckUtil.editTextPlaintext on each eye-icon tap; set to true when the
     * icon's tag was "1" and false otherwise, and the tag flips in the same tap.
     */
    boolean isPassword = false;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }


    @Override
    protected void initLogic() {
        // Fills the account box with the phone saved by the last successful password login, so a
        // returning user only has to type the password.
        initBar();
       initClick();
        etAccount.setText(Storage.getUserPhone());

        iconBack.setVisibility(View.GONE);
        // "0" means not agreed; login() and the WeChat button both refuse to go on until a tap on
        // the checkbox turns it to "1".
        mIvCheckBox.setTag("0");

    }

    private void initClick() {
        // Both agreement links open the same WebViewActivity and differ only in the url extra.
        mTvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", "http://203.0.113.10:5500/H5/#/SLA?type=1"));
            }
        });
        mTvYsxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("url", "http://203.0.113.10:5500/H5/#/Privacy?type=1"));
            }
        });
        getRightTextView().setText("注册");
        // Unlike tvRegister below, this leaves the login screen on the back stack under
        // RegisterActivity.
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        mIvCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the tag between "0" and "1" and swaps the image to match; the login checks
                // read the tag, not the image.
                if(mIvCheckBox.getTag().equals("0")){
                    mIvCheckBox.setTag("1");
                    mIvCheckBox.setImageResource(R.mipmap.ic_ysxza);
                }else{
                    mIvCheckBox.setTag("0");
                    mIvCheckBox.setImageResource(R.mipmap.ic_yswxza);
                }
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first removes the login screen, so backing out of RegisterActivity
                // does not return here.
                finish();
                startActivity(RegisterActivity.class);
            }
        });
        tvToForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ForgetActivity.class);
            }
        });
        ivCheckPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap alternates: tag "1" gives isPassword true and a new tag "0", tag "0"
                // the reverse; the flag and both icon resources then go to RegularCheckUtil.
                if (ivCheckPassword.getTag().equals("1")) {
                    isPassword = true;
                    ivCheckPassword.setTag("0");
                } else {
                    isPassword = false;
                    ivCheckPassword.setTag("1");
                }
                RegularCheckUtil.editTextPlaintext(etPassword, isPassword, ivCheckPassword, R.mipmap.by, R.mipmap.zy);
            }
        });
        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qqLogin();
            }
        });
        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same agreement rule as login(): WeChat is opened only when the tag is "1".
                if(mIvCheckBox.getTag().equals("0")){
                    toast("请先阅读并同意注册协议和隐私声明后再试");
                }else{
                    WxQQLoginUtil.wxOpen(LoginActivity.this);
                }

            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        // Checks run in order and stop at the first failure, each with its own toast: empty
        // account, empty password, then agreement tag still "0"; nothing is sent until all three
        // pass.
        if (StringUtil.isEmpty(etAccount.getText().toString())) {
            toast("请输入用户名");
            return;
        }
        if (StringUtil.isEmpty(etPassword.getText().toString())) {
            toast("请输入密码");
            return;
        }
        if(mIvCheckBox.getTag().equals("0")){
            toast("请先阅读并同意注册协议和隐私声明后再试");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Account and password travel as a JSON string under requestJson, while serviceName and
        // methodName in the outer map pick the server-side call.
        JSONObject params = new JSONObject();
        try {
            params.put("YHM", etAccount.getText().toString());
            params.put("ptdm", "IXJ");
            params.put("MM", etPassword.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "portal.login.loginService");
        map.put("methodName", "validateMm");
        map.put("requestJson", params.toString());
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", map, "123132", new ResultListener() {
            @Override
            public void onSuccess(String r, String extra) {
                // The typed account saved here is what initLogic reads back to prefill the field
                // next time.
                Storage.saveUserPhone(etAccount.getText().toString());
                // The toast is posted through runOnUiThread so it shows on the main thread
                // whichever thread runs this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("登录成功");
                    }
                });
                // Defaults survive a parse failure. YWJB, DJMC and TOTALINTEGRAL may be absent and
                // keep their defaults; the user is read all the same.
                String userStr = "";
                String YWJB = "YWJB";
                int integral = 0;
                try {
                    JSONObject j = new JSONObject(r);
                     YWJB = j.optString("YWJB", YWJB);
                    String DJMC = j.optString("DJMC");
                     integral = j.optInt("TOTALINTEGRAL");
                    userStr = j.getJSONObject("userInfo").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The response's top-level YWJB and TOTALINTEGRAL overwrite those on the parsed
                // user; a TOTALINTEGRAL of 150 is stored as "150", and a missing one as "0"
                // because optInt falls back to 0.
                UserInfo userInfo = FastJsonUtil.getObject(userStr, UserInfo.class);
                userInfo.setYWJB(YWJB);
                userInfo.setTOTALINTEGRAL(integral+"");
                Storage.saveUsersInfo(userInfo);

                // Closes the login screen before opening MainActivity so Back does not return to
                // it, then clears the application's GouModel and posts event code 3 on the default
                // EventBus.
                finish();
                startActivity(MainActivity.class);
                hideSoftKeyboard();

                MyApplication.getInstance().setGouModel(null);
                EventBus.getDefault().post(new EventCenter(3));
            }

            @Override
            public void onFailure(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(msg);
                    }
                });
            }
        });
    }

    private void qqLogin() {

        qqOpen();

    }

    @Override
    protected void onEventComing(final EventCenter eventCenter) {
        // Both branches start activities and show toasts, so the work is moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 8 carries a String code handed to WxQQLoginUtil.wxLogin; code 20 carries a
                // ready UserInfo; any other code is ignored.
                if (eventCenter.getEventCode() == 8) {
                    String code = (String) eventCenter.getData();
                    WxQQLoginUtil.wxLogin(mContext, code);

                }
                if (eventCenter.getEventCode() == 20) {
                    UserInfo userInfo = (UserInfo) eventCenter.getData();
                    // The stored user is cleared before the new one is saved, then the screen
                    // closes, MainActivity opens and event 3 is posted, as after a password login.
                    Storage.ClearUserInfo();
                    Storage.saveUsersInfo(userInfo);
                    finish();
                    startActivity(MainActivity.class);
                    EventBus.getDefault().post(new EventCenter(3));
                    toast("登录成功");
                }
            }
        });

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window's decor view, so it needs the content view
        // holding these ids to be in place.
        ButterKnife.bind(this);
    }



    public void qqOpen() {
        // Starts the QQ login only when the SDK session is not valid; with a valid session the tap
        // does nothing.
        if (!MyApplication.getInstance().registerQQ().isSessionValid()) {
            MyApplication.getInstance().registerQQ().login(this, "all", loginListener);
        }
    }

    /**
     * Receives the QQ SDK's outcome, both from the call in qqOpen and from results forwarded by
     * onActivityResult; onComplete reads the openid from the reply and passes it to
     * WxQQLoginUtil.WXQQlogin with "2".
     */
    public IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            QQModel qqModel = FastJsonUtil.getObject(o.toString(), QQModel.class);
            WxQQLoginUtil.WXQQlogin(LoginActivity.this,qqModel.getOpenid(),"2");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.toast("登录失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.toast("取消登录");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes used by the Tencent QQ SDK
        if (requestCode == 11101 || requestCode == 10102) {
            // Hands the SDK's result to loginListener; super still runs for every request code.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
