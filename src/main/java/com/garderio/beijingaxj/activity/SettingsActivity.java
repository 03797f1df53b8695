/*
 * Drives the settings screen from the logged-in UserInfo held by MyApplication and from flags in
 * Storage. initLogic wires the clicks first, then initData runs: with no user it finishes and
 * opens LoginActivity; otherwise it shows the QQ and WeChat unbind rows only for bound accounts,
 * sets the switch from the stored Wi-Fi play flag and shows the cache size. Unbinding and logout
 * each call the server first and change local state only on success. Unbinding sets that status to
 * N, saves the user and reruns initData, while logout clears the user, opens login and posts event
 * 7.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.garderio.beijingaxj.util.DataCleanManager;
import com.liys.dialoglib.LDialog;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.SystemUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Its tag, "1" for on and "0" for off, mirrors Storage.getWIFIPlay, and clicks read the tag
     * rather than storage.
     */
    @BindView(R.id.iv_kg)
    ImageView iv_kg;
    @BindView(R.id.tv_huancun)
    TextView tv_huancun;
    @BindView(R.id.tv_banben)
    TextView tv_banben;
    @BindView(R.id.rl_ghsjh)
    RelativeLayout rlGhsjh;
    @BindView(R.id.rl_xgmm)
    RelativeLayout rlXgmm;
    @BindView(R.id.rl_zhgl)
    RelativeLayout rlZhgl;
    @BindView(R.id.rl_qlhc)
    RelativeLayout rlQlhc;
    @BindView(R.id.rl_jcgx)
    LinearLayout rlJcgx;
    @BindView(R.id.rl_qqbd)
    RelativeLayout rlQqbd;
    @BindView(R.id.rl_wxbd)
    RelativeLayout rlWxbd;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("设置");
        initClick();
        initData();
        // This still runs after initData has called finish for a missing user, because the return
        // there ends only initData.
        tv_banben.setText(SystemUtil.getAppVersionName());

    }

    private void initData() {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();

        // With no user the screen closes and LoginActivity opens, and the return keeps the code
        // below from touching a null user.
        if (userInfo == null) {
            finish();
            go(LoginActivity.class);
            return;
        }
//判断是否绑定微信和QQ
        if (userInfo.getQQZT() == null || userInfo.getQQZT().equals("N")) {
            rlQqbd.setVisibility(View.GONE);

        } else {
            rlQqbd.setVisibility(View.VISIBLE);

        }

        if (userInfo.getWXZT() == null || userInfo.getWXZT().equals("N")) {
            rlWxbd.setVisibility(View.GONE);

        } else {
            rlWxbd.setVisibility(View.VISIBLE);
        }


        if (Storage.getWIFIPlay()) {
            iv_kg.setImageResource(R.mipmap.kai);
            iv_kg.setTag("1");
        } else {
            iv_kg.setImageResource(R.mipmap.guan);
            iv_kg.setTag("0");

        }
        getHC();
    }

    public void getHC() {
        try {
            // The size is measured on the app's files directory. Any exception is only printed and
            // leaves the old text in place.
            tv_huancun.setText(DataCleanManager.getCacheSize(this.getFilesDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        rlGhsjh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user code sends the user to LoginActivity instead of the phone-change
                // screen.
                if (!MyApplication.getInstance().getUserBm().equals("")) {
                    startActivity(ChangePhoneActivity.class);
                } else {
                    go(LoginActivity.class);
                }

            }
        });
        rlXgmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this, ForgetActivity.class).putExtra("tag", "1"));
            }
        });
        iv_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap changes the image, the tag and the stored flag together, so all three
                // stay in step.
                if (iv_kg.getTag().equals("0")) {
                    iv_kg.setImageResource(R.mipmap.kai);
                    iv_kg.setTag("1");
                    Storage.saveWIFIPlay(true);
                } else {
                    iv_kg.setImageResource(R.mipmap.guan);
                    iv_kg.setTag("0");
                    Storage.saveWIFIPlay(false);

                }
            }
        });
        rlQlhc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleans using the files directory path, then measures the size again so the label
                // shows the result.
                DataCleanManager.cleanApplicationData(SettingsActivity.this, getFilesDir().getPath());

                getHC();
                toast("清理完成");

            }
        });

        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the dialog's confirm button is pressed; cancel only
                // dismisses the dialog.
                new LDialog(SettingsActivity.this, R.layout.dialog_confirm1).with()
                        .setText(R.id.tv_content, "确定要退出登录吗？")
                        .setCancelBtn(R.id.tv_cancel)
                        .setOnClickListener(new LDialog.DialogOnClickListener() {
                            @Override
                            public void onClick(View view, LDialog dialog) {
                                switch (view.getId()) {
                                    case R.id.tv_cancel:
                                        dialog.dismiss();
                                        break;

                                    case R.id.tv_confirm:
                                        dialog.dismiss();
                                        outServiceLogin();
                                        break;
                                }

                            }
                        }, R.id.tv_confirm, R.id.tv_confirm).show();
            }
        });
        rlQqbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               jiebangQQWX(2);
            }
        });
        rlWxbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiebangQQWX(1);
            }
        });

        rlJcgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNewVersion(1);
            }
        });
    }

    //退出服务登录
    public void outServiceLogin() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "portal.login.loginService");
        params.put("methodName", "loginOut");
        // Logout sends an empty JSON object. Local data is cleared only after a success reply, so
        // a failed call leaves the user logged in.
        params.put("requestJson", "{}");
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
              outLogin();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    public void jiebangQQWX(int type) {
        //1. 微信 2。QQ
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.service.user.userInfoService");
        params.put("methodName", "liftSjhm");
        JSONObject object = new JSONObject();
        try {
            // The account is identified by the phone held in MyApplication, not by any field on
            // this screen, and type is sent as a string.
            object.put("sjhm", MyApplication.getInstance().getPhone());
            object.put("type", type + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", object);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Only the local status for the unbound type is set to N; it is then saved, and
                // rerunning initData hides that row.
                UserInfo    userInfo = MyApplication.getInstance().getUserInfo();
                if (type==1){
                    userInfo.setWXZT("N");
                }else {
                    userInfo.setQQZT("N");
                }
                Storage.saveUsersInfo(userInfo);
                initData();
                toast("解绑成功");
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
    private void outLogin() {
        // The user is cleared before LoginActivity opens and before event 7 is posted.
        MyApplication.getInstance().clerUserInfo();
        finish();
        go(LoginActivity.class);
        EventBus.getDefault().post(new EventCenter(7));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, since the lookups throw if the layout's views are
        // not yet in the window.
        ButterKnife.bind(this);
    }

}
