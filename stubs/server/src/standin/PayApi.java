/*
 * Stand-in for the payment kit's pay gateway, a billing service: POST /pay_order/dispatch_start_pay
 * checks the kit's signature, creates the order in its store and answers the channel's order data (an Alipay order
 * string, or WeChat's pay request fields as JSON); POST /pay_order/query_pay answers whether an order is paid.
 * Every order stays unpaid: nothing over HTTP pays one, only a test's own call to markPaid.
 */
package standin;

import org.apache.commons.codec.digest.DigestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PayApi {

    static final String ALIPAY_APP_ID = "2000000000000001";
    static final String WECHAT_APP_ID = "wx00000000000001";
    static final String WECHAT_PARTNER_ID = "1000000001";

    private static final Map<String, Order> orders = new ConcurrentHashMap<>();

    private static final class Order {
        final String orderNo;
        final String gateway;
        final String amount;
        final String subject;
        volatile boolean paid;

        Order(Map<String, String> form) {
            orderNo = form.get("order_no");
            gateway = "wechat".equals(form.get("gateway")) ? "wechat" : "alipay";
            amount = form.get("total_amount");
            subject = form.get("subject");
        }
    }

    static void register(StandInServer s) {
        s.route("/pay_order/", PayApi::handle);
    }

    /** A test's own call: the order has been paid. */
    public static void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        order.paid = true;
    }

    private static StandInServer.Reply handle(StandInServer.Request req) {
        if (!"POST".equals(req.method)) {
            return null;
        }
        Map<String, String> form = req.form;
        if (!sign(form).equals(form.get("alisp_sign"))) {
            return answer("1001", "sign error", "");
        }
        String orderNo = form.get("order_no");
        if (orderNo == null || orderNo.isEmpty()) {
            return answer("1002", "order_no is missing", "");
        }
        switch (req.path) {
            case "/pay_order/dispatch_start_pay": {
                Order order = orders.computeIfAbsent(orderNo, k -> new Order(form));
                if (order.paid) {
                    return answer("1003", "order is paid already", "");
                }
                return answer("0", "ok", "wechat".equals(order.gateway) ? wechatData(order) : alipayData(order));
            }
            case "/pay_order/query_pay": {
                Order order = orders.get(orderNo);
                if (order == null) {
                    return answer("1004", "no such order", "");
                }
                return answer("0", "ok", order.paid ? "paid" : "unpaid");
            }
            default:
                return null;
        }
    }

    /** The kit's signature: the values in the order of their sorted names, MD5 in hex, characters 5 to 25. */
    private static String sign(Map<String, String> form) {
        List<String> names = new ArrayList<>(form.keySet());
        names.remove("alisp_sign");
        Collections.sort(names);
        StringBuilder values = new StringBuilder();
        for (String name : names) {
            values.append(form.get(name));
        }
        return DigestUtils.md5Hex(values.toString()).substring(5, 25);
    }

    private static String alipayData(Order order) {
        return "app_id=" + ALIPAY_APP_ID + "&out_trade_no=" + order.orderNo + "&total_amount=" + order.amount
                + "&subject=" + order.subject;
    }

    private static String wechatData(Order order) {
        Map<String, String> req = new LinkedHashMap<>();
        req.put("appid", WECHAT_APP_ID);
        req.put("partnerid", WECHAT_PARTNER_ID);
        req.put("prepayid", "wx" + DigestUtils.md5Hex(order.orderNo).substring(0, 20));
        req.put("package", "Sign=WXPay");
        req.put("noncestr", DigestUtils.md5Hex(order.orderNo + System.nanoTime()).substring(0, 16));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.put("sign", DigestUtils.md5Hex(String.join("&", req.values())).toUpperCase());
        return StandInServer.GSON.toJson(req);
    }

    private static StandInServer.Reply answer(String code, String msg, String data) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("alisp_code", code);
        body.put("alisp_msg", msg);
        body.put("alisp_data", data);
        return StandInServer.Reply.json(body);
    }
}
