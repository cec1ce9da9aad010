/*
 * Drives the signed-in customer's own-account screens under Robolectric and checks what they show
 * and open against what the test server reports. Data is set up through the server API first: call
 * posts a form with the stored token and fails on any non-200 reply code, and deliveredOrder
 * builds a topped-up, paid and delivered order on top of it. The screens are then started, the
 * tests wait for their lists to load, and rows, badge icons and the next started intent are read
 * through the small helpers. Each test checks a screen's result against a fresh server query where
 * one exists.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.ants.theantsgo.config.Config;
import com.ants.theantsgo.ui.WebActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.push.MyMessageIntentService;
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty;
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexMessageAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.AboutUsAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.AccountDetailActivity;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.FeedbackAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.IntegralDetailsAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.collection.MyCollectionAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.ApplicationForDrawbackAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.OrderDetailsAty;
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J35-J37, J39-J44: favourites, points, balance, messages, badges, feedback, about, invite, push. */
public class MineTest extends AppTestBase {
    /**
     * Posts a form with the current token added as api_token and the varargs read as key, value
     * pairs, and returns the whole reply. An odd count of kv throws ArrayIndexOutOfBoundsException
     * on the last key. A repeated key, api_token included, keeps its last value because the map
     * entry is overwritten.
     */
    private static JsonObject call(String path, String... kv) throws IOException {
        Map<String, String> form = new HashMap<>();
        form.put("api_token", Config.getToken(app()));
        for (int i = 0; i < kv.length; i += 2) form.put(kv[i], kv[i + 1]);
        JsonObject r = post(path, form);
        // Any reply code other than 200 becomes an AssertionError naming the path and the reply,
        // so a failed setup step stops the test at once.
        if (r.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + r);
        return r;
    }

    /** A new customer tops up, orders one tomato from 老王蔬菜摊, pays from the balance and gets it delivered. */
    private static JsonObject deliveredOrder() throws IOException {
        String phone = signIn();
        // The top-up of 50 is what the balance history expects later: paying 8.5 for the tomato
        // leaves 41.5.
        post("operator/recharge", Map.of("phone", phone, "amount", "50"));
        call("user/address/save", "name", "王", "tel", phone, "address", "东四北大街1号", "doorplate", "101", "lon", "116.417", "lat", "39.924");
        call("user/cart/add", "vid", "11", "pid", "101", "sid", "1001");
        // Takes the first vendor of market 1's cart and its first line; for a new customer the
        // cart holds just the tomato added above.
        JsonObject vendor = call("user/cart/list", "market_id", "1").getAsJsonObject("obj").getAsJsonArray("cart_list").get(0).getAsJsonObject();
        String cart = vendor.getAsJsonArray("order_detail").get(0).getAsJsonObject().get("cart_id").getAsString();
        // The checkout page supplies the address, the offered delivery times and the
        // account_balance amount; the order uses the first time and that amount, so it is paid
        // from the balance.
        JsonObject page = call("user/order/index", "cart_ids", cart).getAsJsonObject("obj");
        String id = call("user/order/add", "cart_ids", cart, "address_id", page.getAsJsonObject("address").get("id").getAsString(),
                "pre_time", page.getAsJsonArray("ship_times").get(0).getAsString(),
                "account_balance", page.getAsJsonObject("order_info").get("account_balance").getAsString())
                .getAsJsonObject("obj").getAsJsonObject("order").get("id").getAsString();
        // The operator marks the order delivered so the tests can evaluate or refund it.
        post("operator/deliver", Map.of("order_id", id));
        // Returns the server's view of the order, with its id and its order_vendor lines.
        return call("user/order/detail", "order_id", id).getAsJsonObject("obj").getAsJsonObject("order");
    }

    /**
     * Returns the item view at an adapter position. findViewHolderForAdapterPosition gives null
     * for a position that is not laid out, and that becomes an AssertionError rather than a later
     * NullPointerException.
     */
    private static View row(Activity a, int pos) {
        RecyclerView rv = a.findViewById(R.id.smart_rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) throw new AssertionError("no row " + pos);
        return h.itemView;
    }

    /**
     * Counts the adapter's items, including rows not laid out on screen.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.smart_rv)).getAdapter().getItemCount();
    }

    /**
     * Reads, through the Robolectric shadow, the resource id the ImageView's current drawable was
     * made from, so a badge can be compared with R.drawable constants.
     */
    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Pops the next intent the activity started. Each call consumes one, so consecutive calls see
     * consecutive launches.
     */
    private static Intent opened(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        return next;
    }

    @Test
    public void j35_unfavouritesAShopThroughTheDialog() throws Exception {
        signIn();
        // Two shops are liked so that after one is removed exactly one is left, giving the 2-to-1
        // counts below.
        call("user/vendor/like", "vid", "11");
        call("user/vendor/like", "vid", "12");
        MyCollectionAty a = start(MyCollectionAty.class);
        waitFor("the favourites", () -> rows(a) == 2 && texts(a.getWindow().getDecorView()).contains("老王蔬菜摊"));
        // A long press asks for confirmation in a dialog.
        row(a, 0).performLongClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("确定取消收藏吗？"));
        // Cancelling must close the dialog and keep both favourites.
        d.findViewById(R.id.cancel_tv).performClick();
        assertFalse(d.isShowing());
        row(a, 0).performLongClick();
        // Confirming removes the shop. The list drops to one row and the server's collect list
        // agrees.
        d.findViewById(R.id.sure_tv).performClick();
        waitFor("the unfavourite", () -> lastToast().equals("收藏已取消"));
        assertEquals(1, rows(a));
        assertEquals(1, call("user/user/collect").getAsJsonObject("obj").getAsJsonArray("collect_list").size());
    }

    @Test
    public void j35_noFavouritesShowsTheEmptyTip() throws Exception {
        signIn();
        MyCollectionAty a = start(MyCollectionAty.class);
        // An account with no liked shops shows the empty-list tip instead of rows.
        waitFor("the empty tip", () -> texts(a.getWindow().getDecorView()).contains("暂无收藏店铺"));
    }

    @Test
    public void j36_j37_pointsAndBalanceHistoryShowTheEvaluationAndThePayment() throws Exception {
        // Rating the delivered order with five stars for the vendor earns the single points row
        // checked next.
        JsonObject order = deliveredOrder();
        call("user/order/appraise/add", "order_id", order.get("id").getAsString(), "ship_star", "1",
                "appraise_list", "[{\"vendor_id\":11,\"order_star\":5}]");
        IntegralDetailsAty points = start(IntegralDetailsAty.class);
        waitFor("the points", () -> rows(points) == 1);
        assertEquals("10", ((TextView) row(points, 0).findViewById(R.id.center_tv)).getText().toString());

        AccountDetailActivity balance = start(AccountDetailActivity.class);
        // There are two balance rows, newest first: the payment of 8.5, which leaves 41.5 of the
        // 50 topped up, and then the top-up itself.
        waitFor("the balance rows", () -> rows(balance) == 2);
        String top = texts(row(balance, 0));
        assertTrue(top, top.contains("订单支付") && top.contains("-8.5") && top.contains("41.5"));
        // The newline after the label ends it as one text, so a longer label that only begins with
        // it would not match.
        assertTrue(texts(row(balance, 1)).contains("余额充值\n"));
    }

    @Test
    public void j39_welcomeMessageIsReadAndOpensItsPage() throws Exception {
        signIn();
        IndexMessageAty a = start(IndexMessageAty.class);
        // A fresh account has just the welcome message, and it starts unread.
        waitFor("the welcome message", () -> rows(a) == 1 && texts(a.getWindow().getDecorView()).contains("欢迎加入"));
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.msg_un_read_view).getVisibility());
        row(a, 0).performClick();
        Intent web = opened(a);
        // Tapping opens the web screen on a notification page whose id is a number.
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("agreement_url").matches("https://www.agri-trade.example/push/notification\\?id=\\d+"));
        // The row's unread mark goes away, and the server's is_read flag reads 1.
        waitFor("the read mark", () -> row(a, 0).findViewById(R.id.msg_un_read_view).getVisibility() == View.GONE);
        assertEquals(1, call("user/message/is_read").getAsJsonObject("obj").get("is_read").getAsInt());
    }

    @Test
    public void j39_aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        signIn();
        String token = Config.getToken(app());
        // The CartTest helpers place each order through the API with this token.
        CartTest.address(token);
        for (int i = 0; i < 5; i++) {  // an unpaid order cancelled leaves two messages: 11 with the welcome
            CartTest.add(token, 11, 101, 1001, 1);
            call("user/order/cancel", "order_id", CartTest.placeOrder(token, CartTest.cartIds(token), "0").get("id").getAsString(), "type", "0");
        }
        IndexMessageAty a = start(IndexMessageAty.class);
        // The first page holds ten rows, so the eleventh message needs a second load.
        waitFor("the first page", () -> rows(a) == 10);
        RecyclerView rv = a.findViewById(R.id.smart_rv);
        // Going offline before scrolling to the end makes that load fail with the network toast.
        offline();
        rv.scrollBy(0, 100_000);
        waitFor("the failed load", () -> lastToast().equals("网络异常，请稍后重试"));
        online();
        // Scrolling back a little and then to the end again fires another load. Once online it
        // must bring the eleventh row, which shows the failed page is asked for again and not
        // skipped.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100_000);
        waitFor("the second page", () -> rows(a) == 11);
    }

    @Test
    public void j39_orderAndRefundMessagesOpenTheirScreens() throws Exception {
        JsonObject order = deliveredOrder();
        JsonObject ov = order.getAsJsonArray("order_vendor").get(0).getAsJsonObject();
        String line = ov.getAsJsonArray("order_detail").get(0).getAsJsonObject().get("id").getAsString();
        // Refunds one unit of the order's single line for 3.50, which adds a refund message above
        // the order messages.
        call("user/order/submit/refund", "order_id", order.get("id").getAsString(), "vid", "11", "desc", "坏了",
                "refund_products", "[{\"id\":" + line + ",\"num\":1}]", "amount", "3.50", "real_amount", "3.50", "coupon_price", "0");
        IndexMessageAty a = start(IndexMessageAty.class);
        // Four messages in all: the refund message is newest and comes first, and the order
        // message comes second.
        waitFor("the messages", () -> rows(a) == 4);
        row(a, 0).performClick();
        Intent refund = opened(a);
        assertEquals(ApplicationForDrawbackAty.class.getName(), refund.getComponent().getClassName());
        // The refund screen must receive, as orderVendorId, the id of the first entry in order
        // list type 2.
        JsonObject applied = call("user/order/list", "type", "2").getAsJsonObject("obj").getAsJsonObject("orders").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(applied.get("id").getAsInt(), refund.getIntExtra("orderVendorId", 0));
        row(a, 1).performClick();
        Intent detail = opened(a);
        assertEquals(OrderDetailsAty.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("id").getAsInt(), detail.getIntExtra("orderId", 0));
    }

    @Test
    public void j40_badgesClearAfterTheMessageIsRead() throws Exception {
        signIn();
        MainAty main = start(MainAty.class);
        // A fresh account's unread welcome message shows the has-message icon on the home tab.
        waitFor("the home badge", () -> icon(main.getWindow().getDecorView(), R.id.index_msg_iv) == R.drawable.ic_index_has_msg);
        click(main, R.id.main_mine_rb);
        // message_iv exists only once the mine tab's view is built, so its presence is checked
        // before its icon is read.
        waitFor("the mine badge", () -> main.findViewById(R.id.message_iv) != null
                && icon(main.getWindow().getDecorView(), R.id.message_iv) == R.drawable.ic_index_has_msg);
        click(main, R.id.message_iv);
        IndexMessageAty msgs = (IndexMessageAty) startNext(main);
        waitFor("the message", () -> rows(msgs) == 1);
        // Lets the message list finish its layout before the row is tapped.
        settle();
        row(msgs, 0).performClick();
        waitFor("the read mark", () -> row(msgs, 0).findViewById(R.id.msg_un_read_view).getVisibility() == View.GONE);
        // Finishing the message screen returns to the main screen, where both icons must go back
        // to the plain one.
        msgs.finish();
        waitFor("both badges plain", () -> icon(main.getWindow().getDecorView(), R.id.message_iv) == R.drawable.ic_index_msg
                && icon(main.getWindow().getDecorView(), R.id.index_msg_iv) == R.drawable.ic_index_msg);
    }

    @Test
    public void j40_guestHomeAsksUnreadWithoutSendingToLogin() throws Exception {
        // With no login state and an empty token, the main screen runs as a guest.
        Config.setLoginState(false);
        Config.setToken("");
        MainAty main = start(MainAty.class);
        settle();
        // Waits until OkGo has no running calls, so the unread reply has arrived before the badge
        // and the launches are checked.
        waitFor("the replies", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
        assertEquals(R.drawable.ic_index_msg, icon(main.getWindow().getDecorView(), R.id.index_msg_iv));
        // Drains every started intent. None may be the login screen, so the guest's unread check
        // never sends the user to sign in.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) assertFalse(next.toString().contains("LoginAty"));
    }

    @Test
    public void j41_feedbackRefusesShortTextThenSends() throws Exception {
        signIn();
        FeedbackAty a = start(FeedbackAty.class);
        ((EditText) a.findViewById(R.id.feedback_et)).setText("12345");
        // Five characters are refused: the toast shows and the screen stays open.
        click(a, R.id.style2_end_1_tv);
        settle();
        assertEquals("请输入五字以上建议", lastToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.feedback_et)).setText("送货很快，菜也新鲜");
        // A longer text is sent, and the screen closes on the server's reply.
        click(a, R.id.style2_end_1_tv);
        waitFor("the reply", a::isFinishing);
        assertEquals("提交成功", lastToast());
    }

    @Test
    public void j42_aboutUsShowsTheCompanyAndOpensAgreementsAndDialer() throws Exception {
        AboutUsAty a = start(AboutUsAty.class);
        // The phone text filling in is the sign that the company info has arrived.
        waitFor("the company", () -> text(a, R.id.tel_tv).equals("400-800-1234"));
        assertTrue(text(a, R.id.business_information_tv).contains("农贸直送"));
        assertEquals("V 1.0.0", text(a, R.id.version_tv));
        // Each agreement link opens a screen with its own URL in agreement_url.
        click(a, R.id.user_agreement_tv);
        assertEquals("https://www.agri-trade.example/agreement.html", opened(a).getStringExtra("agreement_url"));
        click(a, R.id.tv_privacy);
        assertEquals("https://www.agri-trade.example/privacy.html", opened(a).getStringExtra("agreement_url"));
        click(a, R.id.tel_tv);
        // Robolectric records the permission request as a started activity but does not answer it,
        // so the next lines grant CALL_PHONE and deliver the result to the screen by hand.
        opened(a); // the permission request
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.onRequestPermissionsResult(2, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = opened(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // The grant may start the dialer only once.
        assertNull("the dialer opened twice", shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void j43_inviteOpensTheWebPageWithTheToken() throws Exception {
        signIn();
        MainAty main = start(MainAty.class);
        click(main, R.id.main_mine_rb);
        settle();
        click(main, R.id.tv_invite);
        Intent web = opened(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("邀请有奖", web.getStringExtra("title"));
        // The invite page URL carries the current token as api_token.
        assertEquals("https://www.agri-trade.example/user/h5/invite/index?api_token=" + Config.getToken(app()), web.getStringExtra("agreement_url"));
    }

    @Test
    public void j44_pushServiceIsDeclaredAndRegisteredWithItsDeviceId() throws Exception {
        // resolveService finds the push message service only if the manifest declares it.
        assertNotNull(app().getPackageManager().resolveService(new Intent(app(), MyMessageIntentService.class), 0));
        // The start hands the push service to UserApp.setPush; a recording one shows what it registers.
        Class<?>[] registered = new Class<?>[1];
        CloudPushService push = new CloudPushService() {
            @Override public void register(android.content.Context c, CommonCallback cb) { }
            @Override public String getDeviceId() { return "device-7"; }
            @Override public void setPushIntentService(Class<? extends AliyunMessageIntentService> s) { registered[0] = s; }
        };
        // setPush is private on the application class, so reflection is used to call it with the
        // recording service.
        Method setPush = app().getClass().getDeclaredMethod("setPush", CloudPushService.class);
        setPush.setAccessible(true);
        setPush.invoke(app(), push);
        assertEquals(MyMessageIntentService.class, registered[0]);
        // Adding the token must put the push device id among OkGo's common URL parameters as
        // deviceid.
        AppDataUtils.INSTANCE.addToken(app());
        assertEquals("device-7", OkGo.getInstance().getCommonParams().urlParamsMap.get("deviceid"));
    }
}
