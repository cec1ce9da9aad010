/*
 * Walks a customer through a vendor's shop screen and the screens it opens, using the test server
 * as the data source. shop starts the shop and waits for priced goods, row scrolls a goods list
 * until the wanted text is laid out, and button picks a view inside that row. call posts with a
 * given token and returns the reply's obj, and inCart uses it to count a product across the cart
 * lists. reviewed creates a separate customer with its own token, so a review exists without
 * touching the signed-in user's cart.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ants.theantsgo.config.Config;
import com.ants.theantsgo.tool.FileManager;
import com.ants.theantsgo.tool.PermissionUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.Screens;
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty;
import com.zalnevik.agricultural.trade.user.ui.aty.market.FoodArchivesAty;
import com.zalnevik.agricultural.trade.user.ui.aty.market.GoodsDetailsAty;
import com.zalnevik.agricultural.trade.user.ui.aty.market.GoodsSearchAty;
import com.zalnevik.agricultural.trade.user.ui.aty.market.MarketIndexAty;
import com.zalnevik.agricultural.trade.user.ui.dialog.ShareDialog;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J7-J13: a vendor's shop, its reviews and info, favourites, the poster, search and goods details. */
public class ShopTest extends AppTestBase {

    /** The shop of vendor {@code vid}, once its goods are listed. */
    private MarketIndexAty shop(int vid) throws InterruptedException {
        // The vendor id travels in the "id" extra.
        MarketIndexAty shop = start(MarketIndexAty.class, new Intent().putExtra("id", vid));
        // A "¥" in the goods list is taken as the sign that priced goods have loaded.
        waitFor("the shop's goods", () -> texts(goods(shop)).contains("¥"));
        return shop;
    }

    private static View goods(Activity shop) {
        return shop.findViewById(R.id.index_right_rv);
    }

    /** The row of a goods list that shows {@code text}, scrolled to as a user would. */
    private static View row(View list, String text) throws InterruptedException {
        // Scrolls to each position in turn, settling after each scroll, until a row with the text
        // is laid out or the item count is reached.
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount() && rowShowing(rv, text) == null; i++) {
            rv.scrollToPosition(i);
            Screens.settle(60);
        }
        View row = rowShowing(rv, text);
        // The error lists every text the list shows, so a wrong name or price can be seen at once.
        if (row == null) throw new AssertionError("no row shows " + text + " in " + texts(rv));
        return row;
    }

    private static View button(View list, String goods, int id) throws InterruptedException {
        return row(list, goods).findViewById(id);
    }

    /**
     * Works like MineTest's helper but takes an explicit token and returns only obj. The same
     * rules for key, value pairs and non-200 replies apply.
     */
    private static JsonElement call(String token, String path, String... kv) throws IOException {
        Map<String, String> form = new HashMap<>();
        form.put("api_token", token);
        for (int i = 0; i < kv.length; i += 2) form.put(kv[i], kv[i + 1]);
        JsonObject r = post(path, form);
        if (r.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + r);
        return r.get("obj");
    }

    /** How many of goods {@code pid} the signed-in user's cart holds, by the server. */
    private static int inCart(int pid) throws IOException {
        // Sums num over every line of product pid in cart_list, close_list and expire_list, so a
        // line counts whichever list the server puts it in.
        int n = 0;
        JsonObject cart = call(Config.getToken(app()), "user/cart/list", "market_id", "1").getAsJsonObject();
        for (String list : new String[]{"cart_list", "close_list", "expire_list"}) {
            for (JsonElement v : cart.getAsJsonArray(list)) {
                for (JsonElement g : v.getAsJsonObject().getAsJsonArray("order_detail")) {
                    if (g.getAsJsonObject().get("product_id").getAsInt() == pid) n += g.getAsJsonObject().get("num").getAsInt();
                }
            }
        }
        return n;
    }

    /** A customer buys 上海青 from 老王蔬菜摊, paid from the balance, gets it and reviews it. */
    private static void reviewed(String content) throws IOException {
        // Signs in a new phone with the code the server last sent it and keeps that token local,
        // so the user in Config stays signed in.
        String phone = newPhone();
        post("user/sendcode", Map.of("phone", phone));
        String t = post("user/loginByCode", Map.of("phone", phone, "code", server.lastCode(phone))).getAsJsonObject("obj").get("api_token").getAsString();
        // A top-up of 20 covers one 上海青 at 2.80.
        post("operator/recharge", Map.of("phone", phone, "amount", "20"));
        call(t, "user/address/save", "name", "王", "tel", phone, "address", "东四北大街1号", "doorplate", "101", "lon", "116.417", "lat", "39.924");
        call(t, "user/cart/add", "vid", "11", "pid", "102", "sid", "1003");
        String cartId = call(t, "user/cart/list", "market_id", "1").getAsJsonObject().getAsJsonArray("cart_list").get(0).getAsJsonObject()
                .getAsJsonArray("order_detail").get(0).getAsJsonObject().get("cart_id").getAsString();
        JsonObject page = call(t, "user/order/index", "cart_ids", cartId).getAsJsonObject();
        String id = call(t, "user/order/add", "cart_ids", cartId, "address_id", page.getAsJsonObject("address").get("id").getAsString(),
                "pre_time", page.getAsJsonArray("ship_times").get(0).getAsString(),
                "account_balance", page.getAsJsonObject("order_info").get("account_balance").getAsString())
                .getAsJsonObject().getAsJsonObject("order").get("id").getAsString();
        post("operator/deliver", Map.of("order_id", id));
        // The review content is the text that j8 looks for on the reviews tab.
        call(t, "user/order/appraise/add", "order_id", id, "ship_star", "1", "appraise_list", "[{\"vendor_id\":11,\"order_star\":5,\"content\":\"" + content + "\"}]");
    }

    private static Dialog poster() throws InterruptedException {
        // Waits until the latest dialog is a ShareDialog and is showing.
        waitFor("the poster", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static int pictures() {
        // Counts the .jpg files in the compress path. listFiles returns null for a missing
        // directory, and that counts as 0.
        File[] saved = new File(FileManager.getCompressFilePath()).listFiles((d, n) -> n.endsWith(".jpg"));
        return saved == null ? 0 : saved.length;
    }

    private static String next(Activity a) {
        // Gives the class name of the next started activity; it fails with a NullPointerException
        // if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void j7_theShopListsItsGoodsAndTheirStepperFillsTheCart() throws Exception {
        signIn();
        MarketIndexAty shop = shop(11);
        assertEquals("老王蔬菜摊(东四农贸市场)", text(shop, R.id.market_index_name_tv));
        assertEquals("公告:每天清晨从基地直送，新鲜看得见", text(shop, R.id.market_announcement_tv));
        assertTrue(texts(shop.findViewById(R.id.index_left_rv)).contains("新鲜蔬菜"));
        assertEquals("¥2.80/份", ((TextView) button(goods(shop), "上海青400g/份", R.id.goods_price_tv)).getText().toString());
        // Adding one updates the shop total, the row stepper and the server cart; removing it
        // brings all three back to zero.
        button(goods(shop), "上海青400g/份", R.id.goods_num_add_iv).performClick();
        waitFor("the total", () -> text(shop, R.id.goods_current_price_tv).equals("合计 ¥2.80"));
        assertEquals("1", ((TextView) button(goods(shop), "上海青400g/份", R.id.goods_num_tv)).getText().toString());
        assertEquals(1, inCart(102));
        button(goods(shop), "上海青400g/份", R.id.goods_num_minus_iv).performClick();
        waitFor("the total back", () -> text(shop, R.id.goods_current_price_tv).equals("合计 ¥0.00"));
        assertEquals(0, inCart(102));
        // For a signed-in user, the cart button finishes the shop; in the guest test it opens
        // login instead.
        click(shop, R.id.to_cart_tv);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void j8_theReviewsTabShowsWhatCustomersWrote() throws Exception {
        // The review is made before the shop opens, so the first load includes it.
        reviewed("菜很新鲜");
        MarketIndexAty shop = shop(11);
        TabLayout tabs = shop.findViewById(R.id.market_tab_layout);
        // The tab title must show a count of one or more with no leading zero.
        assertTrue(tabs.getTabAt(1).getText().toString().matches("评价\\([1-9]\\d*\\)"));
        tabs.getTabAt(1).select();
        waitFor("the reviews", () -> texts(shop.getWindow().getDecorView()).contains("内    容：菜很新鲜"));
        assertTrue(texts(shop.getWindow().getDecorView()).contains("配    送：满意\n购买了：上海青\n"));
        String star = post("user/vendor/appraise", Map.of("vid", "11")).getAsJsonObject("obj").get("vendor_star").getAsString();
        // The shown star figure must equal the server's vendor_star.
        assertEquals(star, text(shop, R.id.star_num_tv));
    }

    @Test
    public void j9_theVendorTabShowsItsInfoAndArchivesAndCallsIt() throws Exception {
        MarketIndexAty shop = shop(12);
        ((TabLayout) shop.findViewById(R.id.market_tab_layout)).getTabAt(2).select();
        waitFor("the vendor info", () -> text(shop, R.id.market_info_tv).length() > 0);
        assertEquals("配送服务：坏果包赔\n配送时间：08:00 - 21:00\n公        告：应季水果，产地直采", text(shop, R.id.market_info_tv));
        assertEquals("东四农贸市场B区3号", text(shop, R.id.market_loc_tv));
        click(shop, R.id.check_food_archives_tv);
        Activity archives = startNext(shop);
        assertTrue(archives instanceof FoodArchivesAty);
        // The archive screen receives the two licence images as full URLs on the test server.
        assertEquals(server.url() + "img/licence-12.png", archives.getIntent().getStringExtra("business"));
        assertEquals(server.url() + "img/permit-12.png", archives.getIntent().getStringExtra("licence"));
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(shop, R.id.call_market_phone_iv);
        Intent call = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13911110012", call.getDataString());
    }

    @Test
    public void j10_likingAndUnlikingAShopIsKeptByTheServer() throws Exception {
        signIn();
        MarketIndexAty shop = shop(12);
        click(shop, R.id.like_iv);
        waitFor("the like", () -> lastToast().equals("收藏成功"));
        // After a like, the heart shows the liked drawable, and the server's favourites list
        // vendor 12 first.
        assertEquals(R.drawable.ic_like, shadowOf(((ImageView) shop.findViewById(R.id.like_iv)).getDrawable()).getCreatedFromResId());
        JsonElement liked = call(Config.getToken(app()), "user/user/collect").getAsJsonObject().getAsJsonArray("collect_list");
        assertEquals(12, liked.getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt());
        click(shop, R.id.like_iv);
        waitFor("the unlike", () -> lastToast().equals("收藏已取消"));
        // Unliking empties the server's favourites list.
        assertEquals(0, call(Config.getToken(app()), "user/user/collect").getAsJsonObject().getAsJsonArray("collect_list").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j11_theShopPosterIsSavedAsAPictureEachTimeItIsShared() throws Exception {
        // Grants the app's permissions up front so that saving the poster is not held back by a
        // request.
        shadowOf(app()).grantPermissions(PermissionUtils.getPerms());
        String phone = signIn();
        MarketIndexAty shop = shop(11);
        // Counts pictures before sharing, because earlier files may already sit in the directory.
        int before = pictures();
        click(shop, R.id.share_iv);
        Dialog poster = poster();
        String shown = texts(poster.getWindow().getDecorView());
        // The poster shows the shop name over two lines and a greeting built from the phone from
        // its eighth character on.
        assertTrue(shown, shown.contains("老王蔬菜摊\n(东四农贸市场)") && shown.contains("用户" + phone.substring(7) + ",再忙也要买好菜"));
        poster.findViewById(R.id.we_chat_friend_tv).performClick();
        waitFor("the poster saved", () -> !poster.isShowing());
        // The first share saves one picture.
        assertEquals(before + 1, pictures());
        click(shop, R.id.share_iv);
        poster().findViewById(R.id.friend_circle_tv).performClick();
        waitFor("the second share", () -> !poster.isShowing());
        // After a second share the count is still one more than before.
        assertEquals(before + 1, pictures());
    }

    @Test
    public void j12_searchingInsideTheShopFindsGoodsToAdd() throws Exception {
        signIn();
        MarketIndexAty shop = shop(11);
        click(shop, R.id.search_iv);
        Activity search = startNext(shop);
        assertTrue(search instanceof GoodsSearchAty);
        click(search, R.id.goods_search_tv);
        // An empty key is refused with a toast.
        settle();
        assertEquals("请输入商品名称", lastToast());
        ((EditText) search.findViewById(R.id.good_key_et)).setText("上海");
        click(search, R.id.goods_search_tv);
        View list = search.findViewById(R.id.smart_rv);
        waitFor("the goods found", () -> texts(list).contains("上海青400g/份"));
        assertFalse(texts(list).contains("西红柿"));
        button(list, "上海青400g/份", R.id.goods_num_add_iv).performClick();
        waitFor("the cart count", () -> text(search, R.id.car_num_tv).equals("1"));
        assertEquals(1, inCart(102));
        // The shop below the search screen updates its total too: 2.80 for one item.
        waitFor("the shop's total", () -> text(shop, R.id.goods_current_price_tv).equals("合计 ¥2.80"));
    }

    @Test
    public void j13_goodsDetailsOpenFromTheShopAndAddToItsTotal() throws Exception {
        signIn();
        MarketIndexAty shop = shop(11);
        // Tapping a goods row opens its details.
        row(goods(shop), "上海青400g/份").performClick();
        Activity details = startNext(shop);
        assertTrue(details instanceof GoodsDetailsAty);
        waitFor("the details", () -> text(details, R.id.goods_name_tv).equals("上海青"));
        assertEquals("¥2.80/份", text(details, R.id.goods_price_tv));
        assertEquals("嫩绿清甜", text(details, R.id.details_tv));
        assertTrue(text(details, R.id.details_tv2).startsWith("分        类：新鲜蔬菜-叶菜类\n产        地：河北廊坊\n"));
        // Adding from the details updates the details count, the cart badge, the shop total and
        // the shop row's stepper.
        click(details, R.id.goods_num_add_iv);
        waitFor("one in the cart", () -> text(details, R.id.goods_num_tv).equals("1"));
        assertEquals("1", text(details, R.id.car_num_tv));
        waitFor("the shop's total", () -> text(shop, R.id.goods_current_price_tv).equals("合计 ¥2.80"));
        assertEquals("1", ((TextView) button(goods(shop), "上海青400g/份", R.id.goods_num_tv)).getText().toString());
    }

    @Test
    public void j13_goodsOnlyLookedAtInDetailsTakeNoLaterAddFromTheSearch() throws Exception {
        signIn();
        MarketIndexAty shop = shop(11);
        row(goods(shop), "上海青400g/份").performClick();
        coverAndUncover(shop); // the details page is left without a change
        click(shop, R.id.search_iv);
        Activity search = startNext(shop);
        ((EditText) search.findViewById(R.id.good_key_et)).setText("西红柿");
        click(search, R.id.goods_search_tv);
        View list = search.findViewById(R.id.smart_rv);
        waitFor("the goods found", () -> texts(list).contains("西红柿500g/份"));
        // Adding 西红柿 from the search must give a total of 3.50, its price alone, with 上海青 still at
        // 0.
        button(list, "西红柿500g/份", R.id.goods_num_add_iv).performClick();
        waitFor("the shop's total", () -> text(shop, R.id.goods_current_price_tv).equals("合计 ¥3.50"));
        assertEquals("0", ((TextView) button(goods(shop), "上海青400g/份", R.id.goods_num_tv)).getText().toString());
    }

    @Test
    public void theGoodsPosterOpensFromTheDetailsTitleAndCloses() throws Exception {
        // Opened directly for goods 111 of vendor 12, with no sign-in.
        GoodsDetailsAty details = start(GoodsDetailsAty.class, new Intent().putExtra("goodsId", 111).putExtra("shopId", 12));
        waitFor("the details", () -> text(details, R.id.goods_name_tv).equals("红富士苹果"));
        click(details, R.id.style_end_2_iv);
        Dialog poster = poster();
        assertTrue(texts(poster.getWindow().getDecorView()).contains("红富士苹果\n"));
        assertTrue(texts(poster.getWindow().getDecorView()).contains("¥9.90/袋"));
        // The close button dismisses the poster.
        poster.findViewById(R.id.close_dialog_tv).performClick();
        assertFalse(poster.isShowing());
    }

    @Test
    public void aClosedShopSaysSoAndItsGoodsAreRefused() throws Exception {
        signIn();
        MarketIndexAty shop = shop(14);
        // Vendor 14's announcement ends with the resting notice.
        assertTrue(text(shop, R.id.market_announcement_tv).endsWith("\n商家休息中"));
        // Adding is refused with a toast, the total stays at 0.00 and the server cart gets none of
        // product 131.
        button(goods(shop), "鲜活基围虾500g/份", R.id.goods_num_add_iv).performClick();
        waitFor("the refusal", () -> lastToast().equals("商家休息中，暂不能下单"));
        assertEquals("合计 ¥0.00", text(shop, R.id.goods_current_price_tv));
        assertEquals(0, inCart(131));
    }

    @Test
    public void guestsAreSentToLoginToLikeAShopOrOpenTheCart() throws Exception {
        // No sign-in, so both the like button and the cart button must open login.
        MarketIndexAty shop = shop(11);
        click(shop, R.id.like_iv);
        // next consumes each launch, so the second check sees only the cart tap's intent.
        assertEquals(LoginAty.class.getName(), next(shop));
        click(shop, R.id.to_cart_tv);
        assertEquals(LoginAty.class.getName(), next(shop));
        // The shop stays open, unlike the signed-in cart tap in j7.
        assertFalse(shop.isFinishing());
    }
}
