/*
 * Resets a password from a phone number and a verification code. Tapping the get-code text first
 * checks that the number is registered, and only then requests a code, keeping the xh value the
 * server returns in codexh. Tapping the confirm button checks the three inputs, then sends the
 * number, the new password, the code and that xh. On success it clears the stored user info, posts
 * an EventCenter with code 7, opens LoginActivity and closes this screen. The tag extra only
 * changes one label's text.
 */
package com.garderio.beijingaxj.activity;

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
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.util.CountDownTimer;
import com.garderio.beijingaxj.util.RegularCheckUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends BaseActivity {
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
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_p)
    ImageView ivP;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_check_password)
    ImageView ivCheckPassword;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.iv_t)
    ImageView ivT;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    /**
     * Read from the "tag" extra; "1" switches tv_tag to the change-password wording, and any other
     * value or null keeps the layout text.
     */
    String tag = ""; //标识
    boolean isPassword = false;
    /**
     * Set from each get-code response and sent with the reset. It stays empty if no code was
     * requested, and a later request overwrites it.
     */
    String codexh = "";

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        tag = extras.getString("tag");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initLogic() {
        initBar();
        initClick();

        // The null check covers a launch without the "tag" extra.
        if (tag != null && tag.equals("1")) {
            tv_tag.setText("修改密码");
        }
    }

    private void initClick() {
        ivCheckPassword.setOnClickListener(new View.OnClickListener() {//设置密码可见，不可见
            @Override
            public void onClick(View v) {
                RegularCheckUtil.editTextPlaintext(etPassword, isPassword, ivCheckPassword, R.mipmap.by, R.mipmap.zy);
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through isPhone, so a code is requested only for a number the server
                // reports as existing.
                isPhone();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }


    /**
     * 验证是否注册过
     */
    private void isPhone() {
        // Sends the number under the uppercase key SJHM; the code request and the reset use
        // lowercase sjhm.
        HashMap<String, Object> params = new HashMap<>();

        params.put("serviceName", "wx.service.user.userInfoService");
        params.put("methodName", "yzSjhm");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SJHM", etMobile.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", jsonObject);

        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "AttachMsg", new ResultListener() {
            @Override
            public void onSuccess(String response, String flag) {

                // Only an isExist of "Y" continues to getCode; any other value shows the
                // not-registered toast.
                if (FastJsonUtil.getString(response, "isExist").equals("Y")) {
                    getCode();
                } else {
                    toast("手机号不存在,请先注册");
                }


            }

            @Override
            public void onFailure(String resultMsg) {
                toast(resultMsg);
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        // The CountDownTimer is created on tvGetCode before the request is sent, whatever the
        // request's outcome.
        new CountDownTimer(tvGetCode);
        HashMap<String, Object> params = new HashMap<>();

        params.put("serviceName", "wx.yzm.yzmService");
        params.put("methodName", "getYzmXhApp");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sjhm", etMobile.getText().toString());
            // ywlx is fixed at "03" for this screen's code requests.
            jsonObject.put("ywlx", "03");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", jsonObject);

        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "AttachMsg", new ResultListener() {
            @Override
            public void onSuccess(String response, String flag) {

                // xh is stored before the flag check, so a response whose flag is not "Y" still
                // replaces codexh.
                codexh = FastJsonUtil.getString(response, "xh");
                if (FastJsonUtil.getString(response, "flag").equals("Y")) {
                    toast("获取成功");
                } else {
                    toast("获取失败");
                }


            }

            @Override
            public void onFailure(String resultMsg) {
                toast(resultMsg);
            }
        });

    }

    private void submit() {
        // The checks run in order: mobile number, new password, then code. The first empty field
        // stops the submit with its own toast and sends nothing.
        if (StringUtil.isEmpty(etMobile)) {
            toast("请输入手机号码");
            return;
        }

        if (StringUtil.isEmpty(etPassword)) {
            toast("请输入新密码");
            return;
        }
        if (StringUtil.isEmpty(etAccount)) {
            toast("请输入验证码");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("serviceName", "wx.service.user.userInfoService");
        params.put("methodName", "resetPassword");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sjhm", etMobile.getText().toString());
            jsonObject.put("password", etPassword.getText().toString());
            jsonObject.put("code", etAccount.getText().toString());
            // Pairs the entered code with the xh from the most recent code request, or an empty
            // string if none was made.
            jsonObject.put("xh", codexh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", jsonObject);

        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "AttachMsg", new ResultListener() {
            @Override
            public void onSuccess(String response, String flag) {
                // Shows the server's flag text first; the fixed success message follows after
                // navigation.
                toast(flag);
                // The stored user info is cleared and EventCenter 7 is posted before LoginActivity
                // opens; finish then closes this screen.
                Storage.ClearUserInfo();
                EventBus.getDefault().post(new EventCenter(7));
                go(LoginActivity.class);
                toast("修改成功,请使用新的密码登录");
                finish();

            }

            @Override
            public void onFailure(String resultMsg) {
                toast(resultMsg);
            }
        });

    }

    private void changePassword() {
        finish();
    }
}
