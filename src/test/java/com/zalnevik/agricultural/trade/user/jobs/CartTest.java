/*
 * Robolectric tests of the shopping cart: the details screen's stepper that adds and removes
 * units, the cart tab's selection, totals and deletion, expired goods, and the refusals when
 * nothing is selected. Server state is built with the static helpers at the end, which
 * AfterSalesTest also calls. They take an explicit token, so a second user can act on the server
 * while the app keeps its signed-in user. Each test then opens GoodsDetailsAty, or MainAty on the
 * cart tab, taps rows found by their text, and compares the shown totals and toasts with the cart
 * the server returns.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.ants.theantsgo.config.Config;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty;
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty;
import com.zalnevik.agricultural.trade.user.ui.aty.market.GoodsDetailsAty;
import com.zalnevik.agricultural.trade.user.ui.dialog.AppDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J14 add to / remove from the cart, J15 view and edit the cart. */
public class CartTest extends AppTestBase {

    @Test
    public void detailsStepperAddsAndRemoves() throws Exception {
        signIn();
        // Goods 101 of shop 11 is 西红柿. Each stepper tap changes the cart on the server, and the
        // count updates only after the reply, hence the waits.
        Activity a = start(GoodsDetailsAty.class, new Intent().putExtra("goodsId", 101).putExtra("shopId", 11));
        waitFor("the details", () -> text(a, R.id.goods_name_tv).equals("西红柿"));
        click(a, R.id.goods_num_add_iv);
        waitFor("one in the cart", () -> text(a, R.id.goods_num_tv).equals("1"));
        click(a, R.id.goods_num_add_iv);
        waitFor("two in the cart", () -> text(a, R.id.goods_num_tv).equals("2"));
        click(a, R.id.goods_num_minus_iv);
        waitFor("one again", () -> text(a, R.id.goods_num_tv).equals("1"));
        // car_num_tv also reads 1 after add, add and minus.
        assertEquals("1", text(a, R.id.car_num_tv));
        JsonObject line = cart(token()).getAsJsonArray("cart_list").get(0).getAsJsonObject()
                .getAsJsonArray("order_detail").get(0).getAsJsonObject();
        assertEquals(1, line.get("num").getAsInt());
        // The line is kept on the 500g sku.
        assertEquals("500g", line.get("sku_name").getAsString());
    }

    @Test
    public void guestTappingPlusIsSentToSignIn() throws Exception {
        // Without signIn, the plus tap starts LoginAty instead of adding, and the count stays 0.
        Activity a = start(GoodsDetailsAty.class, new Intent().putExtra("goodsId", 101).putExtra("shopId", 11));
        waitFor("the details", () -> text(a, R.id.goods_name_tv).equals("西红柿"));
        click(a, R.id.goods_num_add_iv);
        waitFor("the sign-in screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", text(a, R.id.goods_num_tv));
    }

    @Test
    public void cartTabSelectsTotalsAndDeletes() throws Exception {
        signIn();
        // Two tomatoes at 3.50 each (the 7.00 line below) and one apple at 9.90 from shop 12.
        add(token(), 11, 101, 1001, 2);
        add(token(), 12, 111, 1011, 1);
        Activity main = cartTab("老王蔬菜摊(东四农贸市场)\n");
        View root = main.findViewById(R.id.cart_rv);
        assertTrue(texts(root).contains("西红柿\n500g\n¥7.00\nX 2\n"));
        // Ticking only the apple gives 9.90. Select-all adds the tomatoes' 7.00, giving 16.90.
        // Unticking shop 11 takes them off again and turns select-all off.
        tap(root, "红富士苹果", R.id.cart_goods_select_iv);
        assertEquals("¥9.90", text(main, R.id.all_price_tv));
        click(main, R.id.all_select_cb);
        assertEquals("¥16.90", text(main, R.id.all_price_tv));
        tap(root, "老王蔬菜摊(东四农贸市场)", R.id.cart_select_iv);
        assertEquals("¥9.90", text(main, R.id.all_price_tv));
        assertFalse(((android.widget.CheckBox) main.findViewById(R.id.all_select_cb)).isChecked());

        click(main, R.id.edit_goods_tv);
        // In edit mode the pay button becomes 删除 and asks for confirmation in a dialog.
        assertEquals("删除", text(main, R.id.to_pay_or_edit_tv));
        click(main, R.id.to_pay_or_edit_tv);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除所选商品吗?", ((android.widget.TextView) d.findViewById(R.id.center_tips_tv)).getText().toString());
        d.findViewById(R.id.sure_tv).performClick();
        waitFor("the delete", () -> lastToast().equals("删除成功"));
        waitFor("the reload", () -> !texts(root).contains("红富士苹果"));
        assertFalse(d.isShowing());
        assertEquals("[西红柿]", names(cart(token())).toString());
        tap(root, "西红柿", R.id.cart_goods_select_iv);  // the reloaded cart counts from nothing selected
        tap(root, "西红柿", R.id.cart_goods_select_iv);
        assertFalse(((android.widget.CheckBox) main.findViewById(R.id.all_select_cb)).isChecked());

        rowShowing(root, "西红柿").performClick();  // the count is changed on the goods screen
        Activity details = startNext(main);
        // The details screen opens with the cart's count of 2. One plus makes 3, and the cart list
        // behind it reloads to 3 × 3.50 = 10.50.
        waitFor("the details", () -> text(details, R.id.goods_num_tv).equals("2"));
        click(details, R.id.goods_num_add_iv);
        waitFor("the cart reloaded", () -> texts(root).contains("西红柿\n500g\n¥10.50\nX 3\n"));
    }

    @Test
    public void tickingAShopAfterOneOfItsGoodsLeavesSelectAllOff() throws Exception {
        signIn();
        add(token(), 11, 101, 1001, 1);
        // Shop 11 gets 西红柿 and 上海青 (102/1003), and shop 12 gets the apple.
        add(token(), 11, 102, 1003, 1);
        add(token(), 12, 111, 1011, 1);
        Activity main = cartTab("红富士苹果");
        View root = main.findViewById(R.id.cart_rv);
        tap(root, "西红柿", R.id.cart_goods_select_iv);
        tap(root, "老王蔬菜摊(东四农贸市场)", R.id.cart_select_iv);
        // 6.30 is 3.50 + 2.80, both shop-11 goods; the apple stays out, so select-all is off.
        assertEquals("¥6.30", text(main, R.id.all_price_tv));
        assertFalse(((android.widget.CheckBox) main.findViewById(R.id.all_select_cb)).isChecked());  // 红富士苹果 is not selected
    }

    @Test
    public void expiredGoodsAreGreyedRefusedAndCleared() throws Exception {
        signIn();
        add(token(), 11, 103, 1004, 2);
        add(token(), 11, 102, 1003, 1);
        // A second user, signed in on the server only, with its own default address.
        String other = rawToken(newPhone());
        address(other);
        add(other, 11, 103, 1004, 1);
        JsonObject order = placeOrder(other, cartIds(other), "0");  // the stock of 土豆 drops to 1: our 2 are now expired
        // The finally block cancels the second user's order even when an assertion fails.
        try {
            Activity main = cartTab("上海青");
            View root = main.findViewById(R.id.cart_rv);
            // The expired line is marked 已失效 above its name.
            assertTrue(texts(root).contains("已失效\n土豆\n"));
            // Tapping an expired line only toasts; it is not selected.
            rowShowing(root, "土豆").performClick();
            settle();
            assertEquals("商品已失效", lastToast());
            click(main, R.id.all_select_cb);
            // Select-all counts only the 上海青 at 2.80 and leaves out the expired potatoes.
            assertEquals("¥2.80", text(main, R.id.all_price_tv));

            click(main, R.id.clear_expire_tv);
            // Cancel in the clear dialog must leave the one expired line on the server; the second
            // opening is confirmed and clears it.
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
            settle();
            assertEquals(1, cart(token()).getAsJsonArray("expire_list").size());
            click(main, R.id.clear_expire_tv);
            ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
            waitFor("the clearing", () -> lastToast().equals("清除成功"));
            waitFor("the reload", () -> !texts(root).contains("土豆"));
            assertEquals(0, cart(token()).getAsJsonArray("expire_list").size());
            assertEquals("[上海青]", names(cart(token())).toString());
        } finally {
            post("user/order/cancel", Map.of("api_token", other, "order_id", order.get("id").getAsString(), "type", "0"));
        }
    }

    @Test
    public void nothingSelectedIsRefusedForCheckoutAndDelete() throws Exception {
        signIn();
        Activity main = cartTab("暂无数据");
        // With nothing selected, checkout is refused with a toast and starts no activity.
        click(main, R.id.to_pay_or_edit_tv);
        settle();
        assertEquals("请选择商品", lastToast());
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
        click(main, R.id.edit_goods_tv);
        // Resetting the toasts means the second check cannot pass on the toast from the first.
        ShadowToast.reset();
        click(main, R.id.to_pay_or_edit_tv);
        settle();
        assertEquals("请选择商品", lastToast());
        // In edit mode the delete is refused the same way, without opening the confirm dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppDialog);
    }

    /** MainAty on the cart tab, once the list shows {@code shown}. */
    private Activity cartTab(String shown) throws Exception {
        // The device location is set before MainAty starts.
        setDeviceLocation(39.90, 116.40);
        Activity main = start(MainAty.class);
        click(main, R.id.main_car_rb);
        waitFor("the cart list", () -> texts(main.findViewById(R.id.cart_rv)).contains(shown));
        return main;
    }

    private static void tap(View root, String rowText, int id) throws InterruptedException {
        rowShowing(root, rowText).findViewById(id).performClick();
        settle();
    }

    static String token() {
        return Config.getToken(app());
    }

    /** Signs in {@code phone} on the server only (the app stays as it is); returns the token. */
    static String rawToken(String phone) throws IOException {
        // Asks the server to send a code, then signs in with the code the test server recorded for
        // that phone.
        post("user/sendcode", Map.of("phone", phone));
        return post("user/loginByCode", Map.of("phone", phone, "code", server.lastCode(phone)))
                .getAsJsonObject("obj").get("api_token").getAsString();
    }

    static void add(String token, int vid, int pid, int sid, int times) throws IOException {
        // One cart/add call per unit: add(t, 11, 101, 1001, 2) posts twice and leaves a line of 2.
        for (int i = 0; i < times; i++) {
            post("user/cart/add", Map.of("api_token", token, "vid", "" + vid, "pid", "" + pid, "sid", "" + sid));
        }
    }

    /** A default address in range of market 1. */
    static void address(String token) throws IOException {
        // Saved as the default address (is_default 1) at 39.9240, 116.4170.
        post("user/address/save", Map.of("api_token", token, "name", "张三", "tel", "13700000000", "sex", "1",
                "address", "东城区东四北大街100号", "doorplate", "3号楼201", "lon", "116.4170", "lat", "39.9240", "is_default", "1"));
    }

    static JsonObject cart(String token) throws IOException {
        // The cart is always read for market_id 1.
        return post("user/cart/list", Map.of("api_token", token, "market_id", "1")).getAsJsonObject("obj");
    }

    static List<String> names(JsonObject cart) {
        List<String> out = new ArrayList<>();
        // Collects goods names across all vendor groups, in the order the server lists them.
        for (JsonElement v : cart.getAsJsonArray("cart_list")) {
            for (JsonElement g : v.getAsJsonObject().getAsJsonArray("order_detail")) out.add(g.getAsJsonObject().get("name").getAsString());
        }
        return out;
    }

    static String cartIds(String token) throws IOException {
        List<String> ids = new ArrayList<>();
        // Joins every line's cart_id across vendors with commas, the cart_ids form user/order/add
        // takes.
        for (JsonElement v : cart(token).getAsJsonArray("cart_list")) {
            for (JsonElement g : v.getAsJsonObject().getAsJsonArray("order_detail")) ids.add(g.getAsJsonObject().get("cart_id").getAsString());
        }
        return String.join(",", ids);
    }

    /** Orders these cart lines through the server (default address, first slot), as the checkout screen would. */
    static JsonObject placeOrder(String token, String ids, String balance) throws IOException {
        // Reads the order page first for the address id and the shipping times. It then posts the
        // order with the first time, the given balance and no coupons, and returns obj.order.
        JsonObject page = post("user/order/index", Map.of("api_token", token, "cart_ids", ids)).getAsJsonObject("obj");
        return post("user/order/add", Map.of("api_token", token, "cart_ids", ids, "address_id", page.getAsJsonObject("address").get("id").getAsString(),
                "pre_time", page.getAsJsonArray("ship_times").get(0).getAsString(), "account_balance", balance,
                "remark", "", "coupon_id", "0", "ship_coupon_id", "0")).getAsJsonObject("obj").getAsJsonObject("order");
    }
}
