/*
 * Checks the customer's order list, search, details and cancelling against the test server.
 * placeOrder builds an apple order for the signed-in user straight through the API, either paid or
 * unpaid, while serverOrder and stock read the server's state back. The tests open the order
 * screens, find rows by their order-number text and compare what is shown and launched with that
 * state. signIn must run before placeOrder, because placeOrder reads the token and phone from
 * Config.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.ants.theantsgo.config.Config;
import com.google.gson.JsonObject;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.MyOrderAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.OrderDetailsAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.SearchOrderAty;
import java.io.IOException;
import java.util.Map;
import org.junit.Test;

/** J18 list my orders, J19 cancel, J20 search by number, J21 order details; the rules of cancelling. */
public class OrderTest extends AppTestBase {

    /**
     * Places an order of one apple (vendor 12, market 1) for the signed-in user through the server's
     * API: address, cart, checkout page, order; paid from a balance an operator tops up when {@code paid}.
     */
    static JsonObject placeOrder(boolean paid) throws IOException {
        String token = Config.getToken(app());
        // The address is saved as the default so that the checkout page below returns it.
        post("user/address/save", Map.of("api_token", token, "name", "张三", "tel", "13700000000", "address", "东四北大街1号",
                "doorplate", "2-301", "lon", "116.40", "lat", "39.90", "is_default", "1"));
        post("user/cart/add", Map.of("api_token", token, "vid", "12", "pid", "111", "sid", "1011"));
        JsonObject cart = post("user/cart/list", Map.of("api_token", token, "market_id", "1")).getAsJsonObject("obj");
        // Takes the first line of the first vendor in market 1's cart, which is the apple just
        // added.
        String cartId = cart.getAsJsonArray("cart_list").get(0).getAsJsonObject().getAsJsonArray("order_detail")
                .get(0).getAsJsonObject().get("cart_id").getAsString();
        JsonObject page = post("user/order/index", Map.of("api_token", token, "cart_ids", cartId)).getAsJsonObject("obj");
        // The top-up lands after the checkout page and before the order. A paid order then spends
        // account_balance 100, while an unpaid one passes 0 and stays waiting for payment.
        if (paid) post("operator/recharge", Map.of("phone", Config.getMobile(), "amount", "100"));
        return post("user/order/add", Map.of("api_token", token, "cart_ids", cartId, "remark", "",
                "address_id", page.getAsJsonObject("address").get("id").getAsString(), "coupon_id", "0", "ship_coupon_id", "0",
                "pre_time", page.getAsJsonArray("ship_times").get(0).getAsString(), "account_balance", paid ? "100" : "0"))
                .getAsJsonObject("obj").getAsJsonObject("order");
    }

    /**
     * Re-reads an order by id, so the tests see its server status after acting on a screen.
     */
    static JsonObject serverOrder(JsonObject order) throws IOException {
        return post("user/order/detail", Map.of("api_token", Config.getToken(app()), "order_id", order.get("id").getAsString()))
                .getAsJsonObject("obj").getAsJsonObject("order");
    }

    /**
     * The activity's content view, the scope in which rowShowing searches.
     */
    static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** Waits for the list row holding {@code text} and returns it. */
    static View row(Activity a, String text) throws InterruptedException {
        // Waits with one lookup and returns the result of a second one, because the wait does not
        // hand back what its condition found.
        waitFor("a row showing " + text, () -> rowShowing(root(a), text) != null);
        return rowShowing(root(a), text);
    }

    /**
     * The text a row shows for the order: the label followed by order_no.
     */
    static String orderNo(JsonObject order) {
        return "订单编号：" + order.get("order_no").getAsString();
    }

    /**
     * Opens the order list on the given tab; every test here uses tab 0.
     */
    MyOrderAty orders(int tab) {
        return start(MyOrderAty.class, new Intent().putExtra("tab", tab));
    }

    @Test
    public void listsAllOrdersAPageAtATimeWithStatusAndAction() throws Exception {
        signIn();
        // One paid order and then ten unpaid ones make eleven orders against ten per page. The
        // newest unpaid order is on top and the paid one is last.
        JsonObject first = placeOrder(true), last = null;
        for (int i = 0; i < 10; i++) last = placeOrder(false);
        MyOrderAty list = orders(0);
        String shown = texts(row(list, orderNo(last)));
        assertTrue(shown, shown.contains("待支付") && shown.contains("红富士苹果 等1件商品") && shown.contains("实付款：¥14.90") && shown.contains("去支付"));
        RecyclerView rv = list.findViewById(R.id.smart_rv);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Going offline before scrolling to the end makes the next page fail; scrolling back and
        // forward again after going online must load it.
        offline();
        rv.scrollBy(0, 100_000);
        waitFor("the failed load", () -> lastToast().equals("网络异常，请稍后重试"));
        online();
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100_000);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 11);
        // The paid order is the eleventh, at position 10. Scrolling there lays out its row so that
        // rowShowing can find it.
        rv.scrollToPosition(10);
        String oldest = texts(row(list, orderNo(first)));
        assertTrue(oldest, oldest.contains("待接单") && oldest.contains("取消订单"));
    }

    @Test
    public void cancelsAPaidOrderFromItsRowAndGetsThePaymentBack() throws Exception {
        signIn();
        JsonObject order = placeOrder(true);
        MyOrderAty list = orders(0);
        // On a paid order's row, order_bottom_end_tv is the cancel action.
        row(list, orderNo(order)).findViewById(R.id.order_bottom_end_tv).performClick();
        waitFor("the cancel reply", () -> lastToast().equals("订单已取消"));
        // Reads the row again, because the list reloads after the cancel.
        waitFor("the reloaded row", () -> texts(rowShowing(root(list), orderNo(order))).contains("已退款"));
        assertEquals(10, serverOrder(order).get("status").getAsInt());
        JsonObject mine = post("user/mine/index", Map.of("api_token", Config.getToken(app()))).getAsJsonObject("obj");
        // The balance is 100.00 again: the 100 topped up, less the order payment, plus the refund.
        assertEquals("100.00", mine.get("balance").getAsString());
    }

    @Test
    public void searchesOrdersByNumber() throws Exception {
        signIn();
        // Two unpaid orders are placed; only the one searched for may appear.
        JsonObject wanted = placeOrder(false), other = placeOrder(false);
        MyOrderAty list = orders(0);
        // The title's search icon opens the search screen.
        click(list, R.id.style_end_1_iv);
        Activity search = startNext(list);
        assertTrue(search instanceof SearchOrderAty);
        ((EditText) search.findViewById(R.id.order_no_et)).setText(wanted.get("order_no").getAsString());
        click(search, R.id.order_search);
        String shown = texts(row(search, orderNo(wanted)));
        assertTrue(shown, shown.contains("去支付"));
        assertNull(rowShowing(root(search), orderNo(other)));
    }

    @Test
    public void showsOrderDetailsAndCallsServiceAndVendor() throws Exception {
        signIn();
        JsonObject order = placeOrder(true);
        // Granting CALL_PHONE first lets both call buttons start ACTION_CALL directly.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        MyOrderAty list = orders(0);
        row(list, orderNo(order)).performClick();
        Activity details = startNext(list);
        assertTrue(details instanceof OrderDetailsAty);
        waitFor("the details", () -> texts(root(details)).contains(order.get("order_no").getAsString()));
        String shown = texts(root(details));
        assertTrue(shown, shown.contains("订单已成功支付，商家待接单，请耐心等待") && shown.contains("果香园水果店")
                && shown.contains("张三女士13700000000") && shown.contains("红富士苹果"));
        click(details, R.id.style_end_1_iv);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        // The vendor's call button sits in the row that shows the vendor's name.
        rowShowing(root(details), "果香园水果店").findViewById(R.id.call_vendor_iv).performClick();
        assertEquals("tel:13911110012", shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void callButtonsTappedBeforeTheDetailsHaveComeLeaveTheScreenOpen() throws Exception {
        signIn();
        JsonObject order = placeOrder(false);
        // Offline from the start, so the screen holds no order data when the buttons are tapped.
        offline();
        OrderDetailsAty details = start(OrderDetailsAty.class, new Intent().putExtra("orderId", order.get("id").getAsInt()));
        waitFor("the failed load", () -> lastToast().equals("网络异常，请稍后重试"));
        click(details, R.id.style_end_1_iv);
        click(details, R.id.order_call_phone_tv);
        // Tapping both buttons must not close the screen.
        assertFalse(details.isFinishing());
    }

    // ---- what can be cancelled

    @Test
    public void anUnpaidOrderIsCancelledFromItsDetailsAndItsStockReturns() throws Exception {
        signIn();
        // Placing the order takes one item from stock even while it is unpaid; cancelling must
        // give it back.
        int store = stock();
        JsonObject order = placeOrder(false);
        assertEquals(store - 1, stock());
        OrderDetailsAty details = start(OrderDetailsAty.class, new Intent().putExtra("orderId", order.get("id").getAsInt()));
        waitFor("the details", () -> texts(root(details)).contains("您尚未支付订单"));
        // The header's first button cancels the unpaid order and is then hidden.
        click(details, R.id.header_bottom_1_tv);
        waitFor("the cancelled order", () -> texts(root(details)).contains("您的订单已取消"));
        assertEquals(View.GONE, details.findViewById(R.id.header_bottom_1_tv).getVisibility());
        assertEquals(9, serverOrder(order).get("status").getAsInt());
        assertEquals(store, stock());
    }

    /**
     * Reads the store count of the first goods in vendor 12's first category, without a token. The
     * assertions rely on this being the apple the orders buy.
     */
    private static int stock() throws IOException {
        JsonObject page = post("user/vendor/index", Map.of("vid", "12")).getAsJsonObject("obj");
        return page.getAsJsonArray("category").get(0).getAsJsonObject().getAsJsonArray("primary").get(0).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("store").getAsInt();
    }
}
