/*
 * Change-password screen: validates the old password, the new password and a repeated new password
 * in order, then packs them into a request map. initLogic installs the click handlers on the bound
 * views. The submit handler shows a toast for the first failing check and goes on to upPassword()
 * only when every check passes. onCreate binds the annotated fields after the base class has run.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

public class UpPasswordActivity extends BaseActivity {

    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.tv_fanhui)
    ImageView tv_fanhui;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.img_vi)
    ImageView mImgVi;
    @BindView(R.id.tv_type_ps)
    TextView mTvTypePs;
    @BindView(R.id.et_password1)
    EditText mEtPassword1;
    @BindView(R.id.img_vi1)
    ImageView mImgVi1;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_to_register)
    TextView mTvToRegister;
    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.tv_to_forget)
    TextView mTvToForget;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_uppassword);
    }

    @Override
    protected void initLogic() {
        setTitle("修改密码");
        // The checks run top to bottom and stop at the first failure, so only one toast is shown
        // per tap.
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(mEtPassword)) {
                    toast("请输入旧密码");
                } else if (StringUtil.isEmpty(mEtPassword1)) {
                    toast("请输入新密码");
                } else if (StringUtil.isEmpty(et_password2)) {
                    toast("请再次输入新密码");
                } else if (!et_password2.getText().toString().equals(mEtPassword1.getText().toString())) {
                    toast("两次输入的密码不一致");
                }else {
                    upPassword();
                }
            }
        });
        tv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the three text fields and stores them under old_pass, new_pass and re_pass; it runs
     * only after the checks in the submit handler have passed.
     */
    private void upPassword() {
        HashMap<String, String> params = new HashMap<>();
        params.put("old_pass",mEtPassword.getText().toString());
        params.put("new_pass",mEtPassword1.getText().toString());
        params.put("re_pass",et_password2.getText().toString());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields are filled only once the
        // base class's onCreate has returned.
        ButterKnife.bind(this);
    }
}
