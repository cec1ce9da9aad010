/*
 * Robolectric tests of what follows a delivered order: evaluating it, applying for a refund,
 * following a refused refund to a complaint, and listing or deleting the user's evaluations. It
 * also covers the rules on when evaluation and refund are offered or refused. Orders are built on
 * the test server with OrderTest.placeOrder or the cart helpers of CartTest, then moved to
 * delivered through operator/deliver; operator/refund gives the vendor's answer to a refund. Each
 * test then opens order details, a tab of MyOrderAty or an evaluation screen, drives it, and
 * checks toasts, shown text and the server records read back through api and salesDetail. All of
 * this needs signIn first, because api sends the stored token.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static com.zalnevik.agricultural.trade.user.jobs.OrderTest.orderNo;
import static com.zalnevik.agricultural.trade.user.jobs.OrderTest.root;
import static com.zalnevik.agricultural.trade.user.jobs.OrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.ants.theantsgo.config.Config;
import com.ants.theantsgo.tool.PermissionUtils;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.AllEvaluationAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.MyOrderAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.OrderDetailsAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.OrderEvaluationPageAty;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Test;

/** J22 evaluate an order, J23 apply for a refund, J24 follow it and complain, J38 my evaluations; what can be evaluated and refunded. */
public class AfterSalesTest extends AppTestBase {

    private static JsonObject delivered() throws IOException {
        // The returned object is the order as placed, so any status it carries dates from before
        // the delivery below.
        JsonObject order = OrderTest.placeOrder(true);
        post("operator/deliver", Map.of("order_id", order.get("id").getAsString()));
        return order;
    }

    /** 4 × 红富士苹果 (9.90) with the ¥5 满30 coupon and the ¥5 fee, paid from the balance and delivered. */
    private static JsonObject deliveredWithCoupon() throws IOException {
        // Adds 100 to the balance so account_balance 100 can pay the order.
        post("operator/recharge", Map.of("phone", Config.getMobile(), "amount", "100"));
        CartTest.address(token());
        api("user/coupon/list", Map.of());
        // Four apples from vendor 12: 4 × 9.90 = 39.60, above the 30 the coupon needs.
        CartTest.add(token(), 12, 111, 1011, 4);
        String ids = CartTest.cartIds(token());
        JsonObject page = api("user/order/index", Map.of("cart_ids", ids)).getAsJsonObject("obj");
        // Takes the first offered coupon and the first shipping time, with no shipping coupon.
        JsonObject order = api("user/order/add", Map.of("cart_ids", ids, "address_id", page.getAsJsonObject("address").get("id").getAsString(),
                "pre_time", page.getAsJsonArray("ship_times").get(0).getAsString(), "account_balance", "100", "remark", "",
                "coupon_id", page.getAsJsonObject("order_info").getAsJsonArray("coupon_ids").get(0).getAsString(), "ship_coupon_id", "0"))
                .getAsJsonObject("obj").getAsJsonObject("order");
        post("operator/deliver", Map.of("order_id", order.get("id").getAsString()));
        return order;
    }

    private static String token() {
        return Config.getToken(app());
    }

    private static JsonObject api(String path, Map<String, String> form) throws IOException {
        // The form is copied so a Map.of argument, which cannot change, can take the token; the
        // caller's map is left as it was.
        Map<String, String> f = new java.util.HashMap<>(form);
        f.put("api_token", token());
        return post(path, f);
    }

    /** The order's only vendor part (its id and lines), as the server holds it. */
    private static JsonObject vendorPart(JsonObject order) throws IOException {
        // get(0) relies on the order having one vendor part.
        return OrderTest.serverOrder(order).getAsJsonArray("order_vendor").get(0).getAsJsonObject();
    }

    /** Applies for a refund of the order's one apple through the API and returns the refund as the server shows it. */
    private static JsonObject refund(JsonObject order) throws IOException {
        JsonObject part = vendorPart(order);
        // refund_products names the first order line by id with num 1. The amounts must fit that
        // one apple, or the server answers 退款金额有误, as the refusal test shows.
        String line = part.getAsJsonArray("order_detail").get(0).getAsJsonObject().get("id").getAsString();
        api("user/order/submit/refund", Map.of("order_id", order.get("id").getAsString(), "vid", "12",
                "refund_products", "[{\"id\":" + line + ",\"num\":1}]", "desc", "坏了", "amount", "9.90", "real_amount", "9.90", "coupon_price", "0"));
        // The refund is then fetched through salesDetail with the vendor part's id.
        return salesDetail(part.get("id").getAsString());
    }

    private static JsonObject salesDetail(String id) throws IOException {
        return api("user/order/sales/detail", Map.of("order_vendor_id", id)).getAsJsonObject("obj");
    }

    private OrderDetailsAty details(JsonObject order, String vendorStatus) throws InterruptedException {
        OrderDetailsAty details = start(OrderDetailsAty.class, new Intent().putExtra("orderId", order.get("id").getAsInt()));
        // Waiting for a row with the vendor status text makes sure the details have loaded the
        // state the test expects before it goes on.
        row(details, vendorStatus);
        return details;
    }

    /** The refund form of a delivered order, opened from its details by tapping the vendor's "申请售后". */
    private Activity refundForm(OrderDetailsAty details) throws Exception {
        // 申请售后 shows in the vendor row's vendor_status_tv; tapping it starts the refund form,
        // which counts as ready once the apple line shows.
        rowShowing(root(details), "申请售后").findViewById(R.id.vendor_status_tv).performClick();
        Activity form = startNext(details);
        row(form, "红富士苹果");
        return form;
    }

    private OrderEvaluationPageAty evaluationOf(JsonObject order) throws InterruptedException {
        OrderEvaluationPageAty page = start(OrderEvaluationPageAty.class, new Intent().putExtra("orderId", order.get("id").getAsInt()));
        row(page, "果香园水果店(东四农贸市场)");
        return page;
    }

    /** A tap on the quantity stepper of the apple line. */
    private static void step(Activity form, int id) throws InterruptedException {
        // settle lets the stepper's toast and the refund amount update before the caller reads
        // them.
        rowShowing(root(form), "红富士苹果").findViewById(id).performClick();
        settle();
    }

    /** A tap on the view at {@code fraction} of its width, as a finger would make it. */
    private static void tap(View v, float fraction) {
        long t = SystemClock.uptimeMillis();
        // The touch lands at fraction of the width and half the height. For the rating bar, that
        // position decides the rating: the evaluate test taps at 0.7 and expects 4 stars.
        float x = v.getWidth() * fraction, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void evaluatesADeliveredOrderWithStarsAndTheRider() throws Exception {
        signIn();
        JsonObject order = delivered();
        // Tab 1 is expected to list orders awaiting evaluation; the row's order_bottom_end_tv
        // opens this order's evaluation page.
        MyOrderAty toEvaluate = start(MyOrderAty.class, new Intent().putExtra("tab", 1));
        row(toEvaluate, orderNo(order)).findViewById(R.id.order_bottom_end_tv).performClick();
        Activity page = startNext(toEvaluate);
        View vendor = row(page, "果香园水果店(东四农贸市场)");
        assertTrue(texts(root(page)).contains("送达时间：20"));
        tap(vendor.findViewById(R.id.mRatingBar), 0.7f);
        click(page, R.id.rider_yes_rb);
        click(page, R.id.save_evaluation_bt);
        waitFor("the evaluation", () -> lastToast().equals("评价成功"));
        assertTrue(page.isFinishing());
        RecyclerView rv = toEvaluate.findViewById(R.id.smart_rv);
        // The order leaves the to-evaluate list once evaluated; it was the only entry, so the
        // count falls to zero.
        waitFor("the list without it", () -> rv.getAdapter().getItemCount() == 0);
        JsonObject mine = api("user/user/appraise/list", Map.of()).getAsJsonObject("obj").getAsJsonObject("user_appraise")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The server stores rider_yes_rb as ship_star 1 and the 0.7 tap as order_star 4.0.
        assertEquals(1, mine.get("ship_star").getAsInt());
        assertEquals(4.0, mine.getAsJsonArray("order_appraise").get(0).getAsJsonObject().get("order_star").getAsDouble(), 0);
    }

    @Test
    public void appliesForARefundWithAPhotoAndItsCouponShare() throws Exception {
        signIn();
        JsonObject order = deliveredWithCoupon();
        OrderDetailsAty details = details(order, "申请售后");
        Activity form = refundForm(details);
        // One plus selects one of the four apples. 8.79 is 9.90 less 1.11, the coupon share
        // expected for that one apple.
        step(form, R.id.apply_goods_num_add_iv);
        assertEquals("实际退款金额¥8.79", text(form, R.id.drawback_price_tv));
        ((EditText) form.findViewById(R.id.cause_et)).setText("苹果磕碰了");
        // The permissions are granted first, so the tap on cause_iv goes on to start the image
        // picker.
        shadowOf(app()).grantPermissions(PermissionUtils.getPerms());
        click(form, R.id.cause_iv);
        // The picker's result is faked. A 40 × 30 PNG is written to the cache directory and
        // returned as the chosen ImageItem with the picker's result code.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        ImageItem photo = new ImageItem();
        photo.path = new File(app().getCacheDir(), "bruise.png").getPath();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(photo.path));
        shadowOf(form).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(List.of(photo))));
        click(form, R.id.submit_drawback_bt);
        waitFor("the application", () -> lastToast().equals("申请成功"));
        assertTrue(form.isFinishing());
        JsonObject refund = salesDetail(vendorPart(order).get("id").getAsString());
        assertEquals("苹果磕碰了", refund.get("desc").getAsString());
        // The photo is expected to have been uploaded and served from the test server's uploads
        // path.
        assertTrue(refund.get("pic").getAsString(), refund.get("pic").getAsString().startsWith(server.url() + "uploads/"));
        // The details screen, still open under the form, must refresh to show the vendor as 待处理.
        waitFor("the vendor now pending", () -> rowShowing(root(details), "待处理") != null);
        MyOrderAty afterSales = start(MyOrderAty.class, new Intent().putExtra("tab", 2));
        View row = row(afterSales, "果香园水果店");
        // Tab 2 lists after-sales entries; the amount shown is the real refund of 8.79, not the
        // line price.
        assertTrue(texts(row), texts(row).contains("实付款：¥8.79"));
        row.performClick();
        Activity detail = startNext(afterSales);
        waitFor("the refund", () -> text(detail, R.id.style2_end_1_tv).equals("待处理"));
        assertEquals("实际退款金额¥8.79", text(detail, R.id.drawback_price_tv));
    }

    @Test
    public void aRefundWhoseAmountsDoNotFitItsLinesOrTheCouponIsRefused() throws Exception {
        signIn();
        JsonObject order = deliveredWithCoupon();
        String line = vendorPart(order).getAsJsonArray("order_detail").get(0).getAsJsonObject().get("id").getAsString();
        // Each triple is amount, real_amount and coupon_price. The first is short of the line's
        // 9.90. The second has the full amount but a coupon share of 6.00, more than the order's
        // ¥5 coupon. In the third, the parts add up to only 9.80.
        String[][] wrong = {{"8.00", "7.00", "1.00"}, {"9.90", "3.90", "6.00"}, {"9.90", "9.00", "0.80"}};
        for (String[] w : wrong) {
            JsonObject reply = api("user/order/submit/refund", Map.of("order_id", order.get("id").getAsString(), "vid", "12",
                    "refund_products", "[{\"id\":" + line + ",\"num\":1}]", "amount", w[0], "real_amount", w[1], "coupon_price", w[2]));
            // The joined triple is the failure message, so a failing case names its amounts.
            assertEquals(String.join(" ", w), "退款金额有误", reply.get("msg").getAsString());
        }
    }

    @Test
    public void followsARefusedRefundAndAsksThePlatformToStepIn() throws Exception {
        signIn();
        JsonObject refund = refund(delivered());
        // agree 0 makes the operator refuse the refund.
        post("operator/refund", Map.of("id", refund.get("id").getAsString(), "agree", "0"));
        MyOrderAty afterSales = start(MyOrderAty.class, new Intent().putExtra("tab", 2));
        View row = row(afterSales, "果香园水果店");
        assertTrue(texts(row), texts(row).contains("拒绝退款") && texts(row).contains("实付款：¥9.90"));
        row.performClick();
        Activity detail = startNext(afterSales);
        waitFor("the refund", () -> text(detail, R.id.style2_end_1_tv).equals("拒绝退款"));
        String shown = texts(root(detail));
        assertTrue(shown, shown.contains("订单号" + refund.get("sub_order_no").getAsString()) && shown.contains("实际退款金额¥9.90"));
        // Only a refused refund turns the bottom button into 申请客服介入. Filing the complaint leaves
        // the refund with status 3 on the server.
        assertEquals("申请客服介入", text(detail, R.id.submit_drawback_bt));
        click(detail, R.id.submit_drawback_bt);
        waitFor("the complaint", () -> lastToast().equals("申请已提交"));
        assertEquals(3, salesDetail(refund.get("id").getAsString()).get("status").getAsInt());
    }

    @Test
    public void listsAndDeletesMyEvaluations() throws Exception {
        signIn();
        JsonObject order = delivered();
        // ship_star 0 with one vendor rating of 5 and empty content.
        api("user/order/appraise/add", Map.of("order_id", order.get("id").getAsString(), "ship_star", "0",
                "appraise_list", "[{\"vendor_id\":12,\"order_star\":5,\"content\":\"\"}]"));
        AllEvaluationAty mine = start(AllEvaluationAty.class);
        View head = row(mine, orderNo(order));
        // ship_star 0 is shown as 不满意 for the delivery service.
        assertTrue(texts(head), texts(head).contains("配送服务：不满意"));
        assertEquals("已贡献1条评价", text(mine, R.id.evaluate_num_tv));
        assertTrue(texts(rowShowing(root(mine), "果香园水果店")).contains("购买了：红富士苹果"));
        // The delete icon sits on the order's head row; after deletion the count reloads to zero
        // and the row disappears.
        head.findViewById(R.id.delete_eval_iv).performClick();
        waitFor("the deletion", () -> lastToast().equals("评价已删除"));
        waitFor("the reloaded count", () -> text(mine, R.id.evaluate_num_tv).equals("已贡献0条评价"));
        assertNull(rowShowing(root(mine), orderNo(order)));
    }

    // ---- what can be evaluated

    @Test
    public void anEvaluationNeedsTheRiderAndEveryVendorRated() throws Exception {
        signIn();
        OrderEvaluationPageAty page = evaluationOf(delivered());
        // The rider choice is checked before the vendor stars. Saving with nothing chosen asks for
        // the rider, and only after rider_no_rb is the missing star rating refused.
        click(page, R.id.save_evaluation_bt);
        settle();
        assertEquals("请评价配送员", lastToast());
        click(page, R.id.rider_no_rb);
        click(page, R.id.save_evaluation_bt);
        waitFor("the refusal", () -> lastToast().equals("请为每个商家评分（1-5星）"));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void anEvaluatedOrderOffersNoSecondEvaluation() throws Exception {
        signIn();
        JsonObject order = delivered();
        OrderDetailsAty before = details(order, "申请售后");
        // header_bottom_2_tv is shown for a delivered order not yet evaluated. The details are
        // opened anew after the evaluation to read the new state.
        assertEquals(View.VISIBLE, before.findViewById(R.id.header_bottom_2_tv).getVisibility());
        api("user/order/appraise/add", Map.of("order_id", order.get("id").getAsString(), "ship_star", "1",
                "appraise_list", "[{\"vendor_id\":12,\"order_star\":3,\"content\":\"\"}]"));
        OrderDetailsAty details = details(order, "申请售后");
        assertEquals(View.GONE, details.findViewById(R.id.header_bottom_2_tv).getVisibility());
    }

    // ---- what can be refunded

    @Test
    public void aRefundTakesBetweenOneAndTheOrderedQuantity() throws Exception {
        signIn();
        Activity form = refundForm(details(delivered(), "申请售后"));
        // Submitting with nothing selected is refused.
        click(form, R.id.submit_drawback_bt);
        settle();
        assertEquals("请选择需要退款的商品及数量", lastToast());
        // The count starts at zero, so minus hits the lower limit. On a one-apple order, the first
        // plus selects 1 and the second hits the upper limit, leaving 1.
        step(form, R.id.apply_goods_num_minus_iv);
        assertEquals("数量已到下限", lastToast());
        step(form, R.id.apply_goods_num_add_iv);
        step(form, R.id.apply_goods_num_add_iv);
        assertEquals("数量已到上限", lastToast());
        assertEquals("1", ((android.widget.TextView) rowShowing(root(form), "红富士苹果").findViewById(R.id.select_goods_num_tv)).getText().toString());
    }

    @Test
    public void aPendingRefundOffersNoComplaint() throws Exception {
        signIn();
        JsonObject order = delivered();
        refund(order);
        OrderDetailsAty details = details(order, "待处理");
        rowShowing(root(details), "待处理").findViewById(R.id.vendor_status_tv).performClick();
        Activity detail = startNext(details);
        waitFor("the pending refund", () -> text(detail, R.id.style2_end_1_tv).equals("待处理"));
        // While the refund is pending, the detail screen hides the bottom button, so no complaint
        // can be filed.
        assertEquals(View.GONE, detail.findViewById(R.id.submit_drawback_bt).getVisibility());
    }
}
