/*
 * Shows a launch screen and, after a 2.5 second delay, routes the user onward. goMain() queues a
 * message on handlerLogin. When that message arrives, first-time users get a non-cancelable
 * agreement dialog whose accept button stores a flag and opens login. Returning users get a server
 * login check that opens either the main screen or the login screen. onDestroy drops the queued
 * message, so the delayed routing never runs for a finished activity.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.ActivityStackManager;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.Constant;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.ResultIsLoginListener;
import com.garderio.beijingaxj.view.MyClickText;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.Preference;

public class SplashActivity extends BaseActivity {

    /**
     * Created as a field, so it is tied to the looper of the thread that constructs the activity;
     * every branch below starts activities and must run there.
     */
    Handler handlerLogin = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The flag defaults to false, so a fresh install or cleared preferences always takes
            // the agreement-dialog branch.
            boolean isfirst = Preference.getBoolPreferences(SplashActivity.this, "first_show", false);

            if (!isfirst) {
                CommonDialog.Builder builder = new CommonDialog.Builder(SplashActivity.this)
                        .center()
                        .setView(R.layout.dialog_xieyi);// 设置dialog布局
                builder.setCancelable(false);
                // Declining closes the dialog and this activity without saving the flag, so the
                // same dialog appears again on the next launch.
                builder.setOnClickListener(R.id.tv_cell, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        finish();
                    }
                });
                builder.setOnClickListener(R.id.tv_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        // The flag is stored before navigation, so later launches skip straight to
                        // the login check in the else branch.
                        Preference.saveBoolPreferences(SplashActivity.this, "first_show", true);
                        // Clears the activity stack before opening login, so back from login
                        // cannot return to earlier screens.
                        ActivityStackManager.getInstance().killAllActivity();
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        MyApplication.getInstance().init(1);
                        finish();
                    }
                });
                CommonDialog dialog = builder.create();
                TextView textView = (TextView) dialog.findViewById(R.id.text_content);

                // Constant.xieyi must contain both bracketed titles searched for below; indexOf
                // would otherwise return -1, and setSpan would receive a negative start.
                SpannableStringBuilder builder1 = new SpannableStringBuilder(Constant.xieyi);
                MyClickText strUser = new MyClickText(SplashActivity.this) {
                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(SplashActivity.this, WebViewActivity.class)
                                .putExtra("url", "http://203.0.113.10:5500/H5/#/SLA?type=1"));
                    }
                };
                MyClickText strPrivacy = new MyClickText(SplashActivity.this) {
                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(SplashActivity.this, WebViewActivity.class)
                                .putExtra("url", "http://203.0.113.10:5500/H5/#/Privacy?type=1"));
                    }
                };
                // The end offset adds 6 because each bracketed title is six characters including
                // its two brackets, so the clickable span covers exactly that title.
                builder1.setSpan(strUser, builder1.toString().indexOf("《用户协议》"), builder1.toString().indexOf("《用户协议》") + 6
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder1.setSpan(strPrivacy, builder1.toString().indexOf("《隐私政策》"), builder1.toString().indexOf("《隐私政策》") + 6
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(builder1);
                //必须调用下面这个方法，否则点击事件不生效
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                dialog.show();

            } else {
                // An instance that was only brought to the front of an existing task skips the
                // login check, matching the early finish() in onCreate.
                if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
                    return;
                }
                toIsLoginAndMain();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that just brings an existing task forward closes this splash instead of showing
        // it again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed message (null means all of them), so handleMessage cannot
        // run after the activity is destroyed.
        handlerLogin.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initLogic() {
        goMain();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    public void goMain() {
        //handler跳转
        handlerLogin.sendEmptyMessageDelayed(1, 2500);
    }

    public void toIsLoginAndMain() {
        // Navigation depends on the callback: success opens MainActivity and finishes the splash,
        // while failure clears the activity stack and opens LoginActivity.
        ApiClient.requestNetIsLogin(mContext, new ResultIsLoginListener() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(String message) {
                ActivityStackManager.getInstance().killAllActivity();
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }
        });

    }

}
