/*
 * Shows the result of a payment. It reads a type code and a price from the launching intent's
 * extras, shows either the success or the error panel, and wires four buttons. Three of the
 * buttons start MainActivity and then either post an EventCenter on the default EventBus or pass a
 * fixed H5 address to startWebView. The last button only closes this screen.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class PayStateActivity extends BaseActivity {
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_success)
    LinearLayout mLlSuccess;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.tv_toHome)
    TextView mTvToHome;
    @BindView(R.id.tv_myorder1)
    TextView mTvMyorder1;
    @BindView(R.id.tv_myorder)
    TextView mTvMyorder;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    /**
     * Both stay empty strings until getBundleExtras overwrites them with the extras named "type"
     * and "price".
     */
    String type ="",price ="";//1：成功  2：失败

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
        price = extras.getString("price");
    }

    @Override
    protected void initLogic() {
        setTitle("支付详情");
        // Only the exact string "1" shows the success panel; "2" or any other value shows the
        // error panel.
        if (type.equals("1")){
            mLlSuccess.setVisibility(View.VISIBLE);
            mLlError.setVisibility(View.GONE);
        }else {
            mLlError.setVisibility(View.VISIBLE);
            mLlSuccess.setVisibility(View.GONE);
        }
        // Appending "" makes a null price print as the text "null" instead of passing null to
        // setText.
        mTvPrice.setText(price + "");
        setBarWhite(Color.parseColor("#337EF5"));

        mTvToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayStateActivity.this, MainActivity.class));
                // Posted after MainActivity is started with an EventCenter built from two zeros;
                // this listener does not call finish on this screen.
                EventBus.getDefault().post(new EventCenter<Integer>(0,0));
            }
        });
        // This button and mTvMyorder below do the same thing: start MainActivity, then hand the
        // same fixed order-list address to startWebView.
        mTvMyorder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayStateActivity.this, MainActivity.class));
                startWebView("http://203.0.113.10:5500/H5/#/orderList");
            }
        });
        mTvMyorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayStateActivity.this, MainActivity.class));
                startWebView("http://203.0.113.10:5500/H5/#/orderList");
            }
        });
        mTvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button closes the screen; the other three leave it open under the
                // activity they start.
                finish();
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PayStateActivity_ViewBinding, which looks them up in
        // the window's decor view; every view field is null before this line runs.
        ButterKnife.bind(this);
    }

}
