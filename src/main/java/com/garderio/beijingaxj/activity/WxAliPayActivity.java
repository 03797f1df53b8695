/*
 * Lets the user choose a payment method for one order. It reads orderId from the extras, fetches
 * the order total from the server, lets the user pick one of three rows, and starts a WeChat
 * payment when the first row is chosen. initLogic wires the three rows to a shared selection state
 * (payType and the icon list), then calls initClick and initPrice. initPrice fills totalAmount,
 * which both the pay button and the PayStateActivity intents read. To pay, toWeChatPay posts a
 * prepay request, and payWX parses the reply into WXPay and hands it to WeChatPayService. The
 * result comes back through onEventComing.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.wxapi.WXPay;
import com.garderio.beijingaxj.wxapi.WeChatPayService;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WxAliPayActivity extends BaseActivity {
    @BindView(R.id.iv_xz1)
    ImageView mIvXz1;
    @BindView(R.id.ll1)
    LinearLayout mLl1;
    @BindView(R.id.iv_xz2)
    ImageView mIvXz2;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.iv_xz3)
    ImageView mIvXz3;
    @BindView(R.id.ll3)
    LinearLayout mLl3;
    @BindView(R.id.tv_click)
    TextView tv_click;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.bar)
    View mBar;
    /**
     * Row i pairs with icon i, and the list order sets the payType numbering.
     */
    List<LinearLayout> mList = new ArrayList<>();
    List<ImageView> mImglist = new ArrayList<>();
    /**
     * Holds the 1-based number of the selected row; it starts at 1, so the first row is chosen
     * until another row is tapped.
     */
    int payType = 1;
    String orderId = "";
    /**
     * Stays 0.0 until initPrice succeeds, so pressing pay before then sends "0.0".
     */
    double totalAmount;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the key is absent, getString returns null, which replaces the empty-string default.
        orderId = extras.getString("orderId");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wx_ali_pay);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Code 0 without data (WeChat paid) closes this screen and opens PayStateActivity with
        // type "1"; code 0 with a tab index is a tab switch. Code 28 opens it with type "2" and
        // leaves this screen open.
        if (eventCenter.getEventCode() == 0 && eventCenter.getData() == null) {
            finish();
            startActivity(new Intent(this, PayStateActivity.class).putExtra("type", "1").putExtra("price", totalAmount + ""));
        } else if (eventCenter.getEventCode() == 28) {
            startActivity(new Intent(this, PayStateActivity.class).putExtra("type", "2").putExtra("price", totalAmount + ""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        setTitle("选择支付方式");
        mList.clear();
        mList.add(mLl1);
        mList.add(mLl2);
        mList.add(mLl3);
        mImglist.add(mIvXz1);
        mImglist.add(mIvXz2);
        mImglist.add(mIvXz3);
        for (int i = 0; i < mList.size(); i++) {
            // Keeps a copy of the loop index for the listener, since the listener cannot read the
            // changing loop variable.
            int finalI = i;
            mList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All icons are reset to unselected first, then only the tapped one is marked.
                    // For example, tapping the third row sets payType to 3.
                    for (int i = 0; i < mImglist.size(); i++) {
                        mImglist.get(i).setImageResource(R.mipmap.weixuanzhonga);
                    }
                    payType = finalI + 1;
                    mImglist.get(finalI).setImageResource(R.mipmap.xuanzhonga);
                }
            });
        }
        initClick();
        initPrice();
    }

    private void initPrice() {
        HashMap<String, Object> map = new HashMap<>();
        // serviceName and methodName pick the server method, and requestJson carries its
        // parameters. toWeChatPay uses the same layout.
        map.put("serviceName", "pay.service.paylog.payLogService");
        map.put("methodName", "checkOutTradNo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("out_trade_no", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", map, "orderMap", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // If totalAmount is missing or not numeric, getDouble throws, the exception is
                    // only logged, and the price stays 0.0.
                    totalAmount = jsonObject.getDouble("totalAmount");
                    tv_price.setText(totalAmount + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // Without a price there is nothing to pay, so a failed lookup closes the screen.
                finish();
            }
        });
    }

    /**
     * payPrice is the string form of totalAmount, for example 12.5 becomes "12.5".
     */
    public void toWeChatPay(String payPrice) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "pay.service.wxpay.wxPayService");
        map.put("methodName", "requestPrePay");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ptdm", "IXJ");
            jsonObject.put("out_trade_no", orderId);
            jsonObject.put("wx_appid", "YOUR_WX_APP_ID");
            jsonObject.put("total_fee", payPrice);
            jsonObject.put("trade_type", "APP");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", map, "orderMap", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // The raw reply string is passed on for parsing into the payment request.
                payWX(data);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void payWX(String data) {
        WXPay wxPay = FastJsonUtil.getObject(data, WXPay.class);
        // A null parse result shows a failure toast instead of starting the payment.
        if (wxPay != null) {
            WeChatPayService wxService = new WeChatPayService(this, wxPay);
            wxService.pay();
        } else {
            ToastUtil.toast("支付失败");
        }
    }

    private void initClick() {
        tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first row starts a payment; rows 2 and 3 show a coming-soon toast.
                if (payType == 1) {
                    toWeChatPay(totalAmount + "");
                } else {
                    toast("敬请期待!");
                }
            }
        });
    }
}
