/*
 * Checks the home screen, market choice, category tab and search against the test server. home()
 * grants location permissions, starts MainAty and waits for the first load, then sets a position
 * inside a market's range and waits for that market's vendors. Most tests start from that home
 * screen. Views are read by text through texts and rowShowing, and by id through column, which
 * walks the view tree. search() types a key, submits it and returns the intent it started, so the
 * history tests can check both the refusal and the saved keys.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.ants.theantsgo.config.Config;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty;
import com.zalnevik.agricultural.trade.user.ui.aty.address.MyAddressAty;
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexSearchAty;
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexSelectAddressAty;
import com.zalnevik.agricultural.trade.user.ui.aty.index.SearchResultAty;
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty;
import com.zalnevik.agricultural.trade.user.ui.aty.market.MarketIndexAty;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J3-J6: home, choosing the market, categories, search with its history. */
public class HomeTest extends AppTestBase {

    private static View root(Activity a) {
        // The decor view covers the whole window, so text lookups reach the title bar and
        // fragments as well as the content.
        return a.getWindow().getDecorView();
    }

    /** MainAty at a spot inside the range of 东四农贸市场, the fix coming in after the first (location-less) load. */
    private MainAty home() throws InterruptedException {
        // Permissions are granted before MainAty starts so a later location fix can reach it.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainAty main = start(MainAty.class);
        // The location is set only after the first refresh ends, so the market appears through a
        // second load.
        waitFor("the first load", () -> !((SmartRefreshLayout) main.findViewById(R.id.smart_layout)).isRefreshing());
        setDeviceLocation(39.90, 116.40);
        waitFor("the market's vendors", () -> texts(root(main)).contains("老王蔬菜摊"));
        return main;
    }

    private static void tap(View root, String text) {
        View row = rowShowing(root, text);
        // A missing row fails with the text it looked for, not with a NullPointerException.
        assertNotNull("no row shows " + text, row);
        row.performClick();
    }

    /** The texts of the shown views with this id, in screen order. */
    private static List<String> column(View v, int id, List<String> out) {
        // Only shown views are collected, so hidden rows are skipped. Parents are visited before
        // children in child order, which gives screen order for these lists. The cast means the id
        // must belong to TextViews.
        if (v.getId() == id && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) column(((ViewGroup) v).getChildAt(i), id, out);
        return out;
    }

    private static int icon(Activity a, int id) {
        // The drawable's source resource id is compared with R.drawable constants to tell which
        // icon is set.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static android.content.Intent search(Activity s, String key) throws InterruptedException {
        ((EditText) s.findViewById(R.id.search_et)).setText(key);
        click(s, R.id.search_tv);
        settle();
        // getNextStartedActivity consumes the started intent and returns null when nothing was
        // started.
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void j3_homeShowsTheNearestMarketItsVendorsAndTheUnreadBadge() throws Exception {
        signIn();
        MainAty main = home();
        assertEquals("东四农贸市场", text(main, R.id.loc_address_tv));
        String shown = texts(root(main));
        assertTrue(shown, shown.contains("新鲜蔬菜") && shown.contains("月销售320") && shown.contains("4.6"));
        // The message icon switches to its unread form once the unread count has loaded.
        waitFor("the unread badge", () -> icon(main, R.id.index_msg_iv) == R.drawable.ic_index_has_msg);
    }

    @Test
    public void j4_choosingAnotherMarketReloadsHome() throws Exception {
        signIn();
        // A saved address near the other market makes it appear under my addresses in the picker.
        post("user/address/save", Map.of("api_token", Config.getToken(app()), "name", "李", "tel", "13900000001",
                "address", "东四十条5号", "doorplate", "2单元", "lon", "116.42", "lat", "39.93"));
        MainAty main = home();
        click(main, R.id.loc_address_tv);
        Activity pick = startNext(main);
        assertTrue(pick instanceof IndexSelectAddressAty);
        waitFor("the markets", () -> texts(root(pick)).contains("朝阳门外菜市场"));
        assertTrue(texts(root(pick)).contains("我的收货地址\n东四十条5号"));
        click(pick, R.id.style2_end_1_tv);
        // The title bar's end button opens address management.
        assertEquals(MyAddressAty.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
        tap(root(pick), "朝阳门外菜市场");
        // Tapping a market closes the picker, and home reloads with that market's vendors instead
        // of the first one's.
        assertTrue(pick.isFinishing());
        waitFor("the other market's vendors", () -> texts(root(main)).contains("朝外粮油店"));
        assertEquals("朝阳门外菜市场", text(main, R.id.loc_address_tv));
        assertFalse(texts(root(main)).contains("老王蔬菜摊"));
    }

    @Test
    public void j4_aFailedRelocationClosesTheLoadingDialog() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are disabled so relocation fails. The test then checks the failure text
        // and that the loading dialog was dismissed.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity pick = start(IndexSelectAddressAty.class);
        settle();
        click(pick, R.id.style2_end_2_tv);
        settle();
        assertEquals("定位失败", text(pick, R.id.address_page_city_tv));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j5_aCategoryTappedAtHomeListsItsVendors() throws Exception {
        MainAty main = home();
        tap(main.findViewById(R.id.index_classify_rv), "水产海鲜");
        assertTrue(((RadioButton) main.findViewById(R.id.main_classify_rb)).isChecked());
        // The category tab is reached through its fragment tag, and the view is kept for checks
        // after later taps.
        View classify = main.getSupportFragmentManager().findFragmentByTag("ClassifyFgt").requireView();
        waitFor("the categories", () -> texts(classify.findViewById(R.id.classify_left_rv)).contains("肉禽蛋品"));
        assertEquals("水产海鲜\n海鲜小铺", text(classify, R.id.classify_name_tv) + "\n" + names(classify));
        View selected = rowShowing(classify.findViewById(R.id.classify_left_rv), "水产海鲜").findViewById(R.id.item_text_layout);
        // The selected category row is marked by the app_bg_color background.
        assertEquals(app().getColor(R.color.app_bg_color), ((ColorDrawable) selected.getBackground()).getColor());
        click(main, R.id.main_index_rb);
        // A second category tapped at home reselects inside the fragment already created, and the
        // change shows after settle.
        tap(main.findViewById(R.id.index_classify_rv), "肉禽蛋品");
        assertTrue(((RadioButton) main.findViewById(R.id.main_classify_rb)).isChecked());
        settle();
        assertEquals("肉禽蛋品\n鲜肉铺", text(classify, R.id.classify_name_tv) + "\n" + names(classify));
        click(main, R.id.soft_2_tv);
        settle();
        assertEquals("鲜肉铺", names(classify));
        tap(classify.findViewById(R.id.classify_right_rv), "鲜肉铺");
        // The vendor's id is passed to the next screen as the int extra "id".
        assertEquals(13, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));
    }

    private static String names(View classify) {
        // Vendor names in the right-hand list are joined with commas in screen order.
        return String.join(",", column(classify.findViewById(R.id.classify_right_rv), R.id.market_name_tv, new ArrayList<>()));
    }

    /**
     * A View-based lookup for fragment views, used beside the base class's Activity version.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void j6_searchFindsShopsByTheirGoodsAndKeepsTheKey() throws Exception {
        signIn();
        MainAty main = home();
        click(main, R.id.search_tv);
        Activity s = startNext(main);
        assertTrue(s instanceof IndexSearchAty);
        ((EditText) s.findViewById(R.id.search_et)).setText("苹果");
        click(s, R.id.search_tv);
        Activity result = startNext(s);
        assertTrue(result instanceof SearchResultAty);
        waitFor("the results", () -> texts(root(result)).contains("果香园水果店"));
        assertTrue(texts(root(result)).contains("红富士苹果\n¥9.90"));
        assertFalse(texts(root(result)).contains("老王蔬菜摊"));
        tap(root(result), "果香园水果店");
        // peek leaves the intent in place, so get reads the same intent for the id check.
        assertEquals(MarketIndexAty.class.getName(), shadowOf(result).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(12, shadowOf(result).getNextStartedActivity().getIntExtra("id", 0));
        // The search screen's history shows the key once, and texts ends each entry with a
        // newline.
        waitFor("the history", () -> texts(s.findViewById(R.id.search_history_fbl)).equals("苹果\n"));
    }

    @Test
    public void homeListsShopsByStarOrBySales() throws Exception {
        MainAty main = home();
        // Each sort is checked in turn: sales ranks by the sale count column, star by the star
        // column.
        for (int id : new int[]{R.id.sale_level_tv, R.id.star_level_tv}) {
            click(main, id);
            waitFor("the reload", () -> !((SmartRefreshLayout) main.findViewById(R.id.smart_layout)).isRefreshing());
            settle();
            List<String> keys = column(root(main), id == R.id.sale_level_tv ? R.id.sale_num_tv : R.id.start_num_tv, new ArrayList<>());
            // At least two shops are needed for the order check to prove anything.
            assertTrue(keys.toString(), keys.size() >= 2);
            for (int i = 1; i < keys.size(); i++) {
                // The 月销售 prefix is stripped so "月销售320" parses as 320. Star values parse as they
                // are, and each key must be no less than the next.
                assertTrue(keys.toString(), Double.parseDouble(keys.get(i - 1).replace("月销售", "")) >= Double.parseDouble(keys.get(i).replace("月销售", "")));
            }
        }
    }

    @Test
    public void guestFarFromAnyMarketSeesTheEmptyStateAndBannersAskForLogin() throws Exception {
        // This position lies outside every market's range, so home shows the empty state.
        setDeviceLocation(31.23, 121.47);
        MainAty main = start(MainAty.class);
        waitFor("the empty state", () -> texts(root(main)).contains("附近暂无菜场，努力开拓中") && main.findViewById(R.id.banner_home_page) != null);
        assertEquals(R.drawable.ic_index_msg, icon(main, R.id.index_msg_iv));
        // The Banner's first child is its ViewPager, and the click goes to its first page. A guest
        // is prompted to sign in.
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner_home_page)).getChildAt(0);
        pages.getChildAt(0).performClick();
        settle();
        assertEquals("请先登录", lastToast());
        assertEquals(LoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchHistoryIsKeptOncePerKeyPerUser() throws Exception {
        signIn();
        IndexSearchAty s = start(IndexSearchAty.class);
        // An empty key starts nothing and only shows a prompt.
        assertEquals(null, search(s, ""));
        assertEquals("请输入搜索内容", lastToast());
        search(s, "苹果");
        search(s, "西红柿");
        search(s, "苹果");
        // Searching 苹果 a second time adds no entry, so the keys stay in first-use order.
        waitFor("the history", () -> texts(s.findViewById(R.id.search_history_fbl)).equals("苹果\n西红柿\n"));
        // A second signIn switches to a new user, whose history starts with only that user's own
        // key.
        signIn();
        IndexSearchAty other = start(IndexSearchAty.class);
        search(other, "土豆");
        waitFor("the other user's history", () -> texts(other.findViewById(R.id.search_history_fbl)).equals("土豆\n"));
    }
}
