/*
 * Drives checkout end to end against the test server. CartTest's static helpers seed the cart, and
 * the order-save screen is opened either from the home cart tab or directly with a cart_ids extra.
 * Its fee, discount, delivery time, remark, coupon and address rows are checked before the order
 * is submitted. Outcomes are checked on screen and by querying the server with post, and lastOrder
 * reads back the newest order's detail. Every expected amount follows from the balance recharged
 * and the items added, so changing those seeds changes the asserted strings.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static com.zalnevik.agricultural.trade.user.jobs.CartTest.add;
import static com.zalnevik.agricultural.trade.user.jobs.CartTest.address;
import static com.zalnevik.agricultural.trade.user.jobs.CartTest.cartIds;
import static com.zalnevik.agricultural.trade.user.jobs.CartTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Switch;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty;
import com.zalnevik.agricultural.trade.user.ui.aty.cart.InputRemarkAty;
import com.zalnevik.agricultural.trade.user.ui.aty.cart.PayOrderAty;
import com.zalnevik.agricultural.trade.user.ui.aty.cart.SalesOrderSaveAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.MyCouponsAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.MyOrderAty;
import com.zalnevik.agricultural.trade.user.ui.dialog.CouponsDialog;
import com.zalnevik.agricultural.trade.user.ui.dialog.DeliveryTimePickDialogFragment;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J16 place an order, J17 pay for it, J34 coupons. */
public class CheckoutTest extends AppTestBase {

    @Test
    public void ordersFromTheCartWithTimeRemarkCouponAndBalance() throws Exception {
        // signIn returns the phone number, which the operator recharge endpoint needs to credit
        // this user.
        String phone = signIn();
        // A balance of 100 covers the whole order, which is why the deduction switch starts
        // checked and the payable total later reads 0.0.
        post("operator/recharge", Map.of("phone", phone, "amount", "100"));
        address(token());
        post("user/coupon/list", Map.of("api_token", token()));
        add(token(), 12, 111, 1012, 1);
        add(token(), 11, 101, 1001, 3);
        setDeviceLocation(39.90, 116.40);
        Activity main = start(MainAty.class);
        click(main, R.id.main_car_rb);
        waitFor("the cart", () -> texts(main.findViewById(R.id.cart_rv)).contains("西红柿"));
        click(main, R.id.all_select_cb);
        click(main, R.id.to_pay_or_edit_tv);
        // loaded waits for the total line and scrolls the goods list to its end before any row
        // below the goods is read.
        Activity save = loaded(startNext(main));
        assertEquals("东城区东四北大街100号3号楼201\n张三 先生  13700000000", text(save, R.id.address_tv));
        assertEquals("1张优惠券可用", text(save, R.id.coupons_tv));
        // The 5.0 fee is cancelled by the -5.0 delivery discount, and the deduction row offers the
        // full 100.0 balance.
        assertEquals("¥5.0 -¥5.0 ¥100.0", text(save, R.id.fee_tv) + " " + text(save, R.id.tv_delivery) + " " + text(save, R.id.tv_deduction));
        assertTrue(((Switch) save.findViewById(R.id.switch_deduction)).isChecked());
        // The 5.0 discount is the delivery waiver, and with the balance switched on nothing is
        // left to pay.
        assertEquals("共优惠 ¥ 5.0 合计 ¥ 0.0", totals(save));

        click(save, R.id.tv_delivery_time);
        settle();
        // The picker is found among the activity's fragments by type, and get() throws if none was
        // shown, failing the test there.
        DialogFragment picker = (DialogFragment) ((FragmentActivity) save).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeliveryTimePickDialogFragment).findFirst().get();
        NumberPicker wheel = picker.requireView().findViewById(R.id.pv_time);
        // The second displayed value is read before scrolling because a drag of one slot up should
        // leave it selected.
        String slot = wheel.getDisplayedValues()[1];
        // A zero height would make the scroll below move by nothing, so layout must have given the
        // wheel a size. A 300 px wheel scrolls by -100 px.
        assertTrue(wheel.getHeight() > 0);
        wheel.scrollBy(0, -wheel.getHeight() / 3);  // a drag of one slot up, as the finger moves it
        settle();
        picker.requireView().findViewById(R.id.tv_confirm).performClick();
        settle();
        // Confirming copies the selected slot text into the delivery-time row.
        assertEquals(slot, text(save, R.id.tv_delivery_time));

        click(save, R.id.remark_tv);
        Activity remark = startNext(save);
        ((EditText) remark.findViewById(R.id.remark_et)).setText("放门口");
        // The title bar's end button submits the remark, and the save screen shows it after the
        // remark screen closes.
        click(remark, R.id.style2_end_1_tv);
        settle();
        assertEquals("放门口", text(save, R.id.remark_tv));

        click(save, R.id.coupons_tv);
        Activity coupons = startNext(save);
        // rowShowing returns null until the coupon list has loaded its row, so it is polled before
        // the row is clicked.
        waitFor("the usable coupons", () -> rowShowing(coupons.findViewById(R.id.smart_rv), "订单满30.0可使用") != null);
        rowShowing(coupons.findViewById(R.id.smart_rv), "订单满30.0可使用").findViewById(R.id.coupons_use_bt).performClick();
        settle();
        // Using a coupon from checkout closes the coupon list and hands the choice back to the
        // save screen.
        assertTrue(coupons.isFinishing());
        assertEquals("订单满30.0可使用", text(save, R.id.coupons_tv));
        // The discount grows from 5.0 to 10.0 (the delivery waiver plus the 5.00 coupon), and the
        // balance still covers the rest.
        assertEquals("共优惠 ¥ 10.0 合计 ¥ 0.0", totals(save));

        click(save, R.id.save_order_tv);
        // A fully balance-paid order goes to the order list, not the pay screen.
        waitFor("the order list", () -> shadowOf(save).peekNextStartedActivity() != null);
        assertEquals(MyOrderAty.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = lastOrder();
        // Status 1, a pay_price of 27.50 and a coupon_price of 5.00 are the server's record of the
        // paid order, with the remark and chosen slot stored verbatim.
        assertEquals("1 27.50 5.00 放门口 " + slot, order.get("status").getAsInt() + " " + order.get("pay_price").getAsString() + " "
                + order.get("coupon_price").getAsString() + " " + order.get("remark").getAsString() + " " + order.get("pre_time").getAsString());
        // 100 − 27.50 = 72.50 remains after the balance paid the order.
        assertEquals("72.50", post("user/mine/index", Map.of("api_token", token())).getAsJsonObject("obj").get("balance").getAsString());
        // Submitting the order empties this user's cart on the server.
        assertEquals(0, cartIds(token()).length());
    }

    @Test
    public void outsideProvidersAnswerUnpaidWhileTheCountdownRuns() throws Exception {
        signIn();
        address(token());
        add(token(), 11, 101, 1001, 2);
        Activity save = loaded(start(SalesOrderSaveAty.class, new Intent().putExtra("cart_ids", cartIds(token()))));
        assertFalse(((Switch) save.findViewById(R.id.switch_deduction)).isChecked());
        // With no balance the switch is off and the full 12.0 is payable.
        assertEquals("共优惠 ¥ 0.0 合计 ¥ 12.0", totals(save));
        click(save, R.id.save_order_tv);
        waitFor("the pay screen", () -> shadowOf(save).peekNextStartedActivity() != null);
        Activity pay = startNext(save);
        assertTrue(pay instanceof PayOrderAty);
        // The pay screen formats the price with two decimals, unlike the save screen's 12.0.
        assertEquals("¥12.00", text(pay, R.id.order_price_tv));
        settle();
        // The message argument shows the real countdown text if the prefix check fails.
        assertTrue(text(pay, R.id.chronometer_view), text(pay, R.id.chronometer_view).startsWith("倒计时：14:"));

        click(pay, R.id.pay_order_bt);
        settle();
        // Paying with no method chosen only shows a prompt.
        assertEquals("请选择支付方式", lastToast());
        // Each outside provider is tried in turn and must answer with a failure toast.
        for (int method : new int[] {R.id.ali_pay_rb, R.id.we_chat_pay_rb}) {
            click(pay, method);
            click(pay, R.id.pay_order_bt);
            waitFor("the answer", () -> lastToast().equals("支付失败"));
            // Toasts are cleared so the next provider's wait cannot match the previous 支付失败.
            org.robolectric.shadows.ShadowToast.reset();
        }
        assertFalse(pay.isFinishing());
        // Status 0 is the unpaid state the order keeps after both failures.
        assertEquals(0, lastOrder().get("status").getAsInt());
    }

    @Test
    public void balanceShortOfTheTotalLeavesTheRestToPayAndAStaleBalanceIsRefused() throws Exception {
        String phone = signIn();
        // A balance of 3 is less than the 12 due, so the screen shows 12 − 3 = 9.0 to pay.
        post("operator/recharge", Map.of("phone", phone, "amount", "3"));
        address(token());
        add(token(), 11, 101, 1001, 2);
        // The ids are kept so the later substring can isolate the line added afterwards.
        String ids = cartIds(token());
        Activity save = loaded(start(SalesOrderSaveAty.class, new Intent().putExtra("cart_ids", ids)));
        assertEquals("共优惠 ¥ 0.0 合计 ¥ 9.0", totals(save));

        add(token(), 11, 102, 1003, 1);  // another order spends the balance meanwhile
        // The prefix already used by this checkout and one separator character are dropped, so
        // placeOrder gets only the new cart line. That order spends the balance.
        CartTest.placeOrder(token(), cartIds(token()).substring(ids.length() + 1), "3");
        click(save, R.id.save_order_tv);
        // The save screen still assumes a balance of 3, and the server refuses the submission.
        waitFor("the refusal", () -> lastToast().equals("余额不足"));
        assertEquals(null, shadowOf(save).peekNextStartedActivity());

        // Topping the balance up to 3 again lets the same screen submit unchanged; afterwards the
        // balance is 0.00 and 9.00 is left to pay.
        post("operator/recharge", Map.of("phone", phone, "amount", "3"));
        click(save, R.id.save_order_tv);
        waitFor("the pay screen", () -> shadowOf(save).peekNextStartedActivity() != null);
        assertEquals("¥9.00", text(startNext(save), R.id.order_price_tv));
        assertEquals("0.00", post("user/mine/index", Map.of("api_token", token())).getAsJsonObject("obj").get("balance").getAsString());
    }

    @Test
    public void noAddressNoCouponAndBadRemarkAreRefusedUntilAnAddressIsPicked() throws Exception {
        signIn();
        add(token(), 11, 101, 1001, 1);
        Activity save = loaded(start(SalesOrderSaveAty.class, new Intent().putExtra("cart_ids", cartIds(token()))));
        // Without a saved address the row stays empty and no coupon is usable.
        assertEquals("", text(save, R.id.address_tv));
        assertEquals("暂无优惠券可用", text(save, R.id.coupons_tv));
        click(save, R.id.coupons_tv);
        settle();
        assertEquals("暂无优惠券", lastToast());
        click(save, R.id.save_order_tv);
        settle();
        // Submitting without an address is refused before any screen is started.
        assertEquals("请选择地址", lastToast());
        assertEquals(null, shadowOf(save).peekNextStartedActivity());

        // The address is created on the server, then picked in the list so that the screen takes
        // it.
        address(token());  // then one is picked at the address row
        click(save, R.id.address_tv);
        Activity pick = startNext(save);
        waitFor("my addresses", () -> rowShowing(pick.findViewById(R.id.smart_rv), "张三 (先生)   13700000000") != null);
        rowShowing(pick.findViewById(R.id.smart_rv), "张三 (先生)   13700000000").performClick();
        settle();
        // A picked address is laid out with different spacing from the one loaded with the page,
        // and each form is asserted as shown.
        assertEquals("东城区东四北大街100号3号楼201\n张三  先生 13700000000", text(save, R.id.address_tv));
        click(save, R.id.save_order_tv);
        waitFor("the pay screen", () -> shadowOf(save).peekNextStartedActivity() != null);
        assertEquals(PayOrderAty.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());

        // The remark screen is started on its own, and a 51-character remark is refused and leaves
        // it open.
        Activity remark = start(InputRemarkAty.class);
        ((EditText) remark.findViewById(R.id.remark_et)).setText("很".repeat(51));
        click(remark, R.id.style2_end_1_tv);
        settle();
        assertEquals("请按要求输入备注", lastToast());
        assertFalse(remark.isFinishing());
    }

    @Test
    public void homePopupClaimsTheCouponsThatMyListThenShows() throws Exception {
        signIn();
        setDeviceLocation(39.90, 116.40);
        Activity main = start(MainAty.class);
        // The popup is found as the latest dialog of type CouponsDialog, and it must also be
        // showing.
        waitFor("the coupon popup", () -> ShadowDialog.getLatestDialog() instanceof CouponsDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        settle();
        assertTrue(texts(popup.findViewById(R.id.index_coupons_rv)), texts(popup.findViewById(R.id.index_coupons_rv)).contains("配送券"));
        popup.findViewById(R.id.get_coupons_tv).performClick();
        settle();
        assertEquals("优惠券已收录", lastToast());
        // Claiming closes the popup after confirming with a toast.
        assertFalse(popup.isShowing());

        Activity mine = start(MyCouponsAty.class);
        // The wait is for the 60.0 coupon, and the other claimed coupons and the expiry label are
        // checked once that row has appeared.
        waitFor("my coupons", () -> texts(mine.findViewById(R.id.smart_rv)).contains("订单满60.0可使用"));
        String shown = texts(mine.findViewById(R.id.smart_rv));
        assertTrue(shown, shown.contains("订单满30.0可使用") && shown.contains("订单满0.0可使用") && shown.contains("到期时间"));
        rowShowing(mine.findViewById(R.id.smart_rv), "订单满30.0可使用").findViewById(R.id.coupons_use_bt).performClick();
        // Unlike at checkout, using a coupon from the personal list keeps the screen open.
        assertFalse(mine.isFinishing());
    }

    @Test
    public void aPageWithNoDeliverySlotOpensAndTheOrderAsksForATime() throws Exception {
        signIn();
        address(token());
        add(token(), 11, 101, 1001, 1);
        // The page JSON is fetched directly so it can be edited before the screen sees it.
        JsonObject page = post("user/order/index", Map.of("api_token", token(), "cart_ids", cartIds(token())));
        page.getAsJsonObject("obj").add("ship_times", new JsonArray());  // no slot left to offer
        // Going offline makes the screen's own load fail, so the edited reply is the only page it
        // gets.
        offline();
        SalesOrderSaveAty save = start(SalesOrderSaveAty.class, new Intent().putExtra("cart_ids", cartIds(token())));
        waitFor("the failed load", () -> lastToast().equals("网络异常，请稍后重试"));
        online();
        // The edited reply is handed to the screen's callback as if it were the answer to the
        // order/index request.
        save.onComplete("https://www.agri-trade.example/user/order/index", page.toString());
        loaded(save);
        // With no slots the delivery-time row stays empty, and submitting is refused until a time
        // is chosen.
        assertEquals("", text(save, R.id.tv_delivery_time));
        click(save, R.id.save_order_tv);
        waitFor("the refusal", () -> lastToast().equals("请选择配送时间"));
    }

    /** The checkout screen once its page has loaded, its list scrolled to the footer. */
    private static Activity loaded(Activity save) throws InterruptedException {
        // The total line only starts with 合计 once the page reply has been shown.
        waitFor("the order page", () -> text(save, R.id.bottom_all_order_price_tv).startsWith("合计"));
        RecyclerView rv = save.findViewById(R.id.save_order_goods_rv);
        // Scrolling to the last item brings the rows after the goods into view, so that they are
        // laid out and shown.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        return save;
    }

    private static String totals(Activity save) {
        // The discount and total rows are joined with one space, as the expected strings are
        // written.
        return text(save, R.id.edd_discount_tv) + " " + text(save, R.id.bottom_all_order_price_tv);
    }

    private static JsonObject lastOrder() throws Exception {
        // The first row of the type-0 order list is taken as the newest order, and its id fetches
        // the full detail.
        JsonObject row = post("user/order/list", Map.of("api_token", token(), "type", "0")).getAsJsonObject("obj")
                .getAsJsonObject("orders").getAsJsonArray("data").get(0).getAsJsonObject();
        return post("user/order/detail", Map.of("api_token", token(), "order_id", row.get("id").getAsString()))
                .getAsJsonObject("obj").getAsJsonObject("order");
    }
}
