// Part of the backend stand-in (see BackendServer): payment — an order's amount and the WeChat
// APP-pay prepay. Payment is billing: no request marks an order paid (only a test's own markPaid).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

public class Pay {
    /** The merchant account the prepay is signed for. */
    static final String MCH_ID = "YOUR_WX_MCH_ID";
    static final String MCH_KEY = "YOUR_WX_MCH_KEY";

    static void register(BackendServer s) {
        s.register("pay.service.paylog.payLogService", "checkOutTradNo", Pay::checkOutTradNo);
        s.register("pay.service.wxpay.wxPayService", "requestPrePay", Pay::requestPrePay);
    }

    /** The session user's unpaid order out_trade_no. */
    static JSONObject order(Call c) {
        String me = c.user().getString("USERBM");
        JSONObject o = c.store().find("orders", "id", c.str("out_trade_no"));
        if (o == null || !me.equals(o.getString("userCode"))) throw new Fail("订单不存在");
        if ("1".equals(o.getString("payStatus"))) throw new Fail("订单已支付");
        return o;
    }

    static void checkOutTradNo(Call c) {
        JSONObject m = new JSONObject(true);
        m.put("totalAmount", order(c).getBigDecimal("totalAmount"));
        c.put("orderMap", m);
    }

    /** The WeChat APP-pay fields for the order, signed with the merchant key; the prepay is recorded on the order, which stays unpaid. */
    static void requestPrePay(Call c) {
        JSONObject o = order(c);
        String prepayid = "wx" + UUID.randomUUID().toString().replace("-", "");
        JSONObject m = new JSONObject(true);
        m.put("appid", c.str("wx_appid"));
        m.put("partnerid", MCH_ID);
        m.put("prepayid", prepayid);
        m.put("package", "Sign=WXPay");
        m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(m).entrySet()) q.append(e.getKey()).append('=').append(e.getValue()).append('&');
        m.put("sign", CcRecords.md5(q + "key=" + MCH_KEY));
        o.put("prepayid", prepayid);
        o.put("payWay", "wx");
        c.put("orderMap", m);
    }

    /** Marks an order paid: for tests only, no request reaches it. */
    public static void markPaid(BackendServer s, String orderId) {
        s.store.find("orders", "id", orderId).put("payStatus", "1");
    }
}
