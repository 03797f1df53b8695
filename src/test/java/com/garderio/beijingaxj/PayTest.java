/*
 * Follows an order from the H5 order list through WxAliPayActivity, the WeChat result entry,
 * PayStateActivity and the bridge's own WeChat and Alipay calls. Every test runs against the test
 * server's store. payScreen opens the pay screen the way the page's appToPay does, then waits
 * until it has either loaded the amount or closed. Results records the EventBus codes the app
 * posts, so the outcome can be checked without a real payment. The server's payStatus is asserted
 * to stay "0" throughout, because nothing on the phone side here marks an order paid; only
 * Pay.markPaid in orderRules does.
 */
package com.garderio.beijingaxj;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.PayStateActivity;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.activity.WxAliPayActivity;
import com.garderio.beijingaxj.base.BaseAndroidJs;
import com.garderio.beijingaxj.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J83-J85: paying an order opened from an H5 page, the WeChat result, the result screen. */
public class PayTest extends AppTest {
    static final String ORDER = "IXJ2026121400001", ORDERS = "http://203.0.113.10:5500/H5/#/orderList";

    /** The order list page, with the extra the personal tab's 我的订单 passes. */
    private WebViewActivity orders() {
        return launch(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", ORDERS));
    }

    /** WxAliPayActivity as the page's appToPay opens it, amount loaded or closed. */
    private WxAliPayActivity payScreen(String orderId) {
        // Calls appToPay on the order page's bridge, which starts the pay screen with the order id
        // as an extra; that intent is then launched by hand.
        WebBridgeTest.js(orders()).appToPay(orderId);
        Intent i = nextStarted();
        assertEquals(orderId, i.getStringExtra("orderId"));
        WxAliPayActivity pay = launch(WxAliPayActivity.class, i);
        // The price reads 0.00 until the order loads. A refused order makes the screen finish
        // instead, so the wait ends on either one and the callers check which happened.
        waitUntil(() -> pay.isFinishing() || !"0.00".equals(text(pay, R.id.tv_price)));
        return pay;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JSONObject order(String id) {
        return server.store.find("orders", "id", id);
    }

    /** Collects the event codes the app posts (28 = not paid). */
    public static class Results {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventCenter e) {
            codes.add(e.getEventCode());
        }
    }

    @Test
    public void payAnOrderEndsUnpaidWithoutWeChat() {
        loginAs("13800000002", "admin123");
        WxAliPayActivity pay = payScreen(ORDER);
        // The price is shown as the server sends it, as 68.0 and not a formatted 68.00.
        assertEquals("68.0", text(pay, R.id.tv_price));
        assertEquals("选择支付方式", text(pay, R.id.toolbar_title));
        click(pay.findViewById(R.id.ll2));
        // ll2 selects the other payment method, which is not available yet and only toasts.
        click(pay.findViewById(R.id.tv_click));
        assertEquals("敬请期待!", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.ll1));
        click(pay.findViewById(R.id.tv_click));
        // With WeChat unable to pay here, the pay attempt leads to the result screen as type 2,
        // the failure case, while the pay screen stays open.
        Intent state = waitStarted();
        assertEquals(PayStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("2", state.getStringExtra("type"));
        assertEquals("68.0", state.getStringExtra("price"));
        assertFalse(pay.isFinishing());
        assertEquals("0", order(ORDER).getString("payStatus"));
        // The prepay request still reaches the server, which stores a prepay id on the order.
        assertTrue(order(ORDER).getString("prepayid").startsWith("wx"));
    }

    @Test
    public void resultScreenButtons() {
        loginAs("13800000002", "admin123");
        WxAliPayActivity pay = payScreen(ORDER);
        // Built by hand with type 2, the values the failing WeChat path passes, so the buttons can
        // be tried without paying first.
        PayStateActivity state = launch(PayStateActivity.class, new Intent(app, PayStateActivity.class).putExtra("type", "2").putExtra("price", "68.0"));
        assertEquals("支付详情", text(state, R.id.toolbar_title));
        // Type 2 shows the error block and hides the success block; type 1 at the end hides the
        // error block.
        assertEquals(View.VISIBLE, state.findViewById(R.id.ll_error).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.ll_success).getVisibility());
        click(state.findViewById(R.id.tv_myorder));
        // getNextStartedActivity gives the latest first: the order list over MainActivity.
        assertEquals(ORDERS, nextStarted().getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 回首页 posts the tab switch (0, 0): the pay screen below must not take it for a payment.
        click(state.findViewById(R.id.tv_toHome));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Only MainActivity was started, so the pay screen underneath did not react to the event
        // by opening a result screen of its own.
        assertNull(nextStarted());
        assertFalse(pay.isFinishing());
        click(state.findViewById(R.id.tv_finish));
        assertTrue(state.isFinishing());

        PayStateActivity paid = launch(PayStateActivity.class, new Intent(app, PayStateActivity.class).putExtra("type", "1").putExtra("price", "68.0"));
        assertEquals(View.GONE, paid.findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void weChatResultReachesThePayScreenAndThePage() {
        loginAs("13800000002", "admin123");
        WebViewActivity web = orders();
        WxAliPayActivity pay = payScreen(ORDER);
        // Not sent by WeChat: the entry closes and reports nothing.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class)).setup().get();
        assertTrue(entry.isFinishing());
        assertNull(nextStarted());

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Calling onResp directly plays WeChat's callback. A user cancel gives result type 2 and
        // leaves the pay screen open.
        entry.onResp(cancelled);
        assertEquals("2", nextStarted().getStringExtra("type"));
        assertFalse(pay.isFinishing());

        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(ok);
        Intent state = nextStarted();
        assertEquals("1", state.getStringExtra("type"));
        assertEquals("68.0", state.getStringExtra("price"));
        // A successful response closes the pay screen and tells the order page through its
        // JavaScript callback.
        assertTrue(pay.isFinishing());
        assertEquals("javascript:jsPaySuccess()", shadowOf(WebBridgeTest.view(web)).getLastLoadedUrl());
        // WeChat's word on the phone marks nothing paid.
        assertEquals("0", order(ORDER).getString("payStatus"));
    }

    @Test
    public void pagePaysByWeChatOrAlipayAndStaysUnpaid() {
        loginAs("13800000002", "admin123");
        WebViewActivity web = orders();
        BaseAndroidJs bridge = WebBridgeTest.js(web);
        // The page asks for the prepay through requestNet and hands its orderMap to appDoWechatPayment.
        bridge.requestNet("{\"serviceName\":\"pay.service.wxpay.wxPayService\",\"methodName\":\"requestPrePay\",\"requestJson\":"
                + "{\"ptdm\":\"IXJ\",\"out_trade_no\":\"" + ORDER + "\",\"wx_appid\":\"YOUR_WX_APP_ID\",\"total_fee\":\"68.0\",\"trade_type\":\"APP\"}}");
        WebView v = WebBridgeTest.view(web);
        waitUntil(() -> shadowOf(v).getLastLoadedUrl().startsWith("javascript:jsRequestNet("));
        String js = shadowOf(v).getLastLoadedUrl();
        // The loaded URL is "javascript:jsRequestNet(" plus an argument plus ")". The prefix is 24
        // characters, so substring(24, length - 1) leaves only the argument. That argument is a
        // quoted JSON string, so it is wrapped in [ ] and read as an array element to unquote it
        // before orderMap is parsed.
        JSONObject prepay = JSON.parseObject(JSON.parseArray("[" + js.substring(24, js.length() - 1) + "]").getString(0)).getJSONObject("orderMap");
        // The page receives the same prepay id the server stored on the order.
        assertEquals(order(ORDER).getString("prepayid"), prepay.getString("prepayid"));
        Results results = new Results();
        EventBus.getDefault().register(results);
        bridge.appDoWechatPayment(prepay.toJSONString());
        // Cleared so that the set check below sees only the two Alipay orders sent by this test.
        PayTask.orders().clear();
        bridge.appDoAlipayPayment("app_id=YOUR_ALIPAY_APP_ID&biz_content=" + ORDER);
        bridge.appDoAlipayPayment("app_id=YOUR_ALIPAY_APP_ID&biz_content=IXJ2026121400002");
        // Three results are expected: one from the WeChat call and one for each Alipay order, all
        // code 28, not paid.
        waitUntil(() -> results.codes.size() == 3);
        EventBus.getDefault().unregister(results);
        assertEquals("[28, 28, 28]", results.codes.toString());
        // each order is paid on its own thread, so they may reach the pay task in either order
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("app_id=YOUR_ALIPAY_APP_ID&biz_content=" + ORDER,
                "app_id=YOUR_ALIPAY_APP_ID&biz_content=IXJ2026121400002")), new java.util.HashSet<>(PayTask.orders()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order(ORDER).getString("payStatus"));
        ShadowToast.reset();
        // An empty order string fails at once with the same toast, without an event being posted.
        bridge.appDoWechatPayment("");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagePaidByAlipayHearsOfIt() {
        WebViewActivity web = orders();
        // Makes the pay task answer paid. The finally block resets it, so later tests get the
        // default unpaid answer even if this one fails.
        PayTask.answerPaid(true);
        try {
            WebBridgeTest.js(web).appDoAlipayPayment("app_id=YOUR_ALIPAY_APP_ID&biz_content=" + ORDER);
            // Runs without a login: the Alipay path reports success to the page on its own.
            waitUntil(() -> BaseAndroidJs.jsPaySuccess().equals(shadowOf(WebBridgeTest.view(web)).getLastLoadedUrl()));
        } finally {
            PayTask.answerPaid(false);
        }
        // A paid result shows no failure toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderRules() {
        // Without a login, the pay screen closes with the login toast before any amount loads.
        WxAliPayActivity pay = payScreen(ORDER);
        assertTrue(pay.isFinishing());
        assertEquals("请登录后操作！", ShadowToast.getTextOfLatestToast());

        loginAs("13800000002", "admin123");
        assertTrue(payScreen("IXJ2026129999999").isFinishing());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // Another user's order.
        assertTrue(payScreen("IXJ2026121400002").isFinishing());
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());

        assertFalse(payScreen(ORDER).isFinishing());
        // Only after the server marks the order paid does the same order get refused as already
        // paid.
        Pay.markPaid(server, ORDER);
        assertTrue(payScreen(ORDER).isFinishing());
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
    }
}
