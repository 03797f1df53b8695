/*
 * Shows a welcome image, waits 2.5 seconds, then either opens MainActivity or, on the first
 * launch, shows an agreement dialog that cannot be cancelled. initLogic posts a delayed message to
 * handlerLogin, and the handler reads the "first_show" preference to choose the branch. Accepting
 * saves the flag, so later launches skip the dialog. Declining only finishes the screen, so the
 * dialog appears again on the next launch. onDestroy removes pending messages so the delayed
 * callback cannot start an activity after this screen is gone.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.Constant;
import com.garderio.beijingaxj.view.MyClickText;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.Preference;

public class WelcomeActoivity extends BaseActivity {
    @BindView(R.id.img_welcome)
    ImageView imgWelcome;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending message and callback, so the 2500 ms message is
        // dropped if the screen is destroyed early.
        handlerLogin.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initLogic() {
        imgWelcome.setImageResource(R.mipmap.img_welcome);
        // handleMessage never checks the message code, so any message sent to this handler runs
        // the same launch logic.
        handlerLogin.sendEmptyMessageDelayed(1,2500);
    }
    /**
     * A Handler built without a Looper argument uses the looper of the creating thread. Activities
     * are constructed on the main thread, so the dialog and activity starts run there.
     */
    Handler  handlerLogin = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);


            // The default is false, so a fresh install with no stored value takes the dialog
            // branch.
            if (!Preference.getBoolPreferences(WelcomeActoivity.this,"first_show",false)){
                final CommonDialog.Builder builder=new CommonDialog.Builder(WelcomeActoivity.this)
                        .center().setView(R.layout.dialog_xieyi);
                // The dialog cannot be cancelled, so the user must pick one of the two buttons.
                builder.setCancelable(false);
                builder.setOnClickListener(R.id.tv_cell, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                     // Declining leaves "first_show" unset, so the check above shows the dialog
                     // again next time.
                     builder.dismiss();
                     finish();
                    }
                });
                builder.setOnClickListener(R.id.tv_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                        // The flag is stored before navigating, so even if MainActivity is left at
                        // once, the next launch skips the dialog.
                        Preference.saveBoolPreferences(WelcomeActoivity.this,"first_show",true);
                        startActivity(new Intent(WelcomeActoivity.this,MainActivity.class));
                        finish();
                    }
                });
                CommonDialog  dialog=builder.create();
                TextView  text =  dialog.findViewById(R.id.text_content);

                // Constant.xieyi must contain both bracketed titles searched for below, or the
                // span positions are invalid.
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(Constant.xieyi);
                MyClickText  spanabletext =new MyClickText(WelcomeActoivity.this) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(WelcomeActoivity.this,WebViewActivity.class).putExtra("title","用户协议")
                                .putExtra("url", "http://203.0.113.10/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=qa.detail&id=13"));
                    }
                };
                MyClickText  yansitext =new MyClickText(WelcomeActoivity.this) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(WelcomeActoivity.this,WebViewActivity.class).putExtra("title","隐私政策")
                                .putExtra("url", "http://203.0.113.10/yinsi.html"));
                    }
                };


                // The span runs from the first occurrence of the title to its end. For example, if
                // 《用户协议》 starts at index 10, the span covers 10 to 16, because the title is 6
                // characters. If the title is absent, indexOf gives -1 and setSpan throws.
                spannableBuilder
                        .setSpan(spanabletext, spannableBuilder.toString().indexOf("《用户协议》"), spannableBuilder.toString().indexOf("《用户协议》")+ "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableBuilder
                        .setSpan(yansitext, spannableBuilder.toString().indexOf("《隐私政策》"), spannableBuilder.toString().indexOf("《隐私政策》")+ "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(spannableBuilder);
                // LinkMovementMethod routes taps on the clickable spans to their onClick handlers;
                // without it the text only displays.
                text.setMovementMethod(LinkMovementMethod.getInstance());
                dialog.show();
            }else {
                // The agreement was already accepted, so the app goes straight to the main screen.
                startActivity(new Intent(WelcomeActoivity.this, MainActivity.class));
                finish();
            }
        }
    };
}
