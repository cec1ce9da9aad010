/*
 * Robolectric tests of the delivery-address screens: the address list, the new and edit form, the
 * map pick of a location and the city list used by the place search. A test first sets up state,
 * either by saving addresses straight on the server with saveOnServer or by moving the device with
 * setDeviceLocation. It then starts a screen, drives it with click, type and performClick, and
 * waits on the UI with waitFor and row before checking shown text, toasts and the server's lists
 * read back through serverList. A screen opened by a tap is picked up with startNext, so the tap
 * must come first. Tests that read or write the user's addresses call signIn first, because the
 * helpers send the stored token.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.services.core.PoiItem;
import com.ants.theantsgo.config.Config;
import com.google.gson.JsonArray;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.ui.adapter.address.HouseLocAdapter;
import com.zalnevik.agricultural.trade.user.ui.aty.address.AddressLocAty;
import com.zalnevik.agricultural.trade.user.ui.aty.address.AllCityAty;
import com.zalnevik.agricultural.trade.user.ui.aty.address.MyAddressAty;
import com.zalnevik.agricultural.trade.user.ui.aty.address.NewOrEditAddressAty;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J25-J28: my delivery addresses, the map pick of their location, and the city of the POI search. */
public class AddressTest extends AppTestBase {
    /**
     * Fixed view ids. On the address list, TITLE_RIGHT opens the new-address form; on the edit
     * form, it opens the delete dialog. DIALOG_CANCEL and DIALOG_SURE are the two buttons looked
     * up inside that dialog.
     */
    private static final int TITLE_RIGHT = 2131231430, DIALOG_CANCEL = 2131230877, DIALOG_SURE = 2131231441;

    /**
     * Reads the signed-in user's addresses from the server and returns the array named key inside
     * obj. The tests use address_list and address_list_out, and the form test adds the sizes of
     * both to show that nothing was saved.
     */
    private static JsonArray serverList(String key) throws Exception {
        return post("user/address/index", Map.of("api_token", Config.getToken(app()))).getAsJsonObject("obj").getAsJsonArray(key);
    }

    /**
     * Saves an address straight on the server for the signed-in user, with a phone from newPhone
     * and fixed city_code 010 and doorplate 1号. Only lat and lon vary, which decides whether the
     * list shows the address in range or under the out-of-range tip.
     */
    private static void saveOnServer(String name, String address, String lat, String lon) throws Exception {
        Map<String, String> f = new HashMap<>(Map.of("api_token", Config.getToken(app()), "name", name, "sex", "1", "tel", newPhone(),
                "city_code", "010", "address", address, "doorplate", "1号", "lat", lat, "lon", lon));
        post("user/address/save", f);
    }

    /**
     * The address list and the map pick's result list share the id smart_rv, so this one lookup
     * serves both screens.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.smart_rv);
    }

    private static List<PoiItem> pois(Activity loc) {
        // Reads the results from the HouseLocAdapter behind the list, so the count covers every
        // result and not only the rows laid out. The cast fails if another adapter is set.
        return ((HouseLocAdapter) list(loc).getAdapter()).getData();
    }

    /** The shown row of {@code rv} that holds {@code text}. */
    private static View row(RecyclerView rv, String text) throws InterruptedException {
        // Waiting first lets an asynchronous load finish. The loop then returns the first laid-out
        // child whose texts contain text; if no single child does, the AssertionError carries the
        // text.
        waitFor("a row with " + text, () -> texts(rv).contains(text));
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError(text);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Opens the map pick from the address form and waits for the search around the device location. */
    private Activity openMap(Activity form) throws Exception {
        click(form, R.id.select_address_tv);
        Activity loc = startNext(form);
        // The map pick searches around the device location, so callers set that location first.
        // The wait ends as soon as the adapter holds at least one place.
        waitFor("the places around the location", () -> !pois(loc).isEmpty());
        return loc;
    }

    @Test
    public void listsInRangeAddressesFirstThenOutOfRangeOnes() throws Exception {
        signIn();
        // The first address (39.9005, 116.4010) is expected in range and the second (30.2705,
        // 120.1585) out of range; the order checks below rest on that split.
        saveOnServer("张三", "前门东小区", "39.9005", "116.4010");
        saveOnServer("李四", "武林小区", "30.2705", "120.1585");
        MyAddressAty a = start(MyAddressAty.class);
        // Waiting for the last expected row makes sure the whole list is bound before its joined
        // text is read.
        row(list(a), "武林小区");
        String shown = texts(list(a));
        // Comparing indexes in the joined text checks order. The default mark comes before the
        // first address with its doorplate, the contact with its title comes before the tip, and
        // the tip comes before the out-of-range address.
        assertTrue(shown, shown.indexOf("默认") < shown.indexOf("前门东小区  1号"));
        assertTrue(shown, shown.indexOf("张三 (先生)") < shown.indexOf("超出配送范围"));
        assertTrue(shown, shown.indexOf("超出配送范围") < shown.indexOf("武林小区"));
    }

    @Test
    public void theOutOfRangeTipStaysOnItsFirstRowAfterScrollingBackUp() throws Exception {
        signIn();
        saveOnServer("张三", "前门东小区", "39.9005", "116.4010");
        // Fifteen out-of-range rows make the list long enough that rows scroll off screen and are
        // recycled.
        for (int i = 0; i < 15; i++) saveOnServer("李四", "武林小区", "30.2705", "120.1585");
        MyAddressAty a = start(MyAddressAty.class);
        row(list(a), "武林小区");
        // Scrolling far down and back to the top makes the first rows bind again. settle lets the
        // list lay out after each scroll.
        list(a).scrollBy(0, 100_000);
        settle();
        list(a).scrollBy(0, -100_000);
        settle();
        String shown = texts(list(a));
        assertTrue(shown, shown.indexOf("张三 (先生)") < shown.indexOf("超出配送范围"));
        // indexOf equal to lastIndexOf means the tip shows once among the laid-out rows, so no
        // recycled row carries it over.
        assertEquals(shown, shown.indexOf("超出配送范围"), shown.lastIndexOf("超出配送范围"));
    }

    @Test
    public void addsEditsAndDeletesAnAddress() throws Exception {
        signIn();
        setDeviceLocation(39.90, 116.40);
        MyAddressAty mine = start(MyAddressAty.class);
        // With no saved address, the list shows only its placeholder row.
        row(list(mine), "暂无地址，快去点添加吧");
        click(mine, TITLE_RIGHT);
        Activity form = startNext(mine);
        type(form, R.id.link_name_et, "王五");
        type(form, R.id.link_phone_et, "13912345678");
        type(form, R.id.address_details_et, "3号楼201");
        // madam_rb is the choice that later shows as (女士) after the name.
        click(form, R.id.madam_rb);
        Activity loc = openMap(form);
        // No result is tapped, so confirming takes the first place found near 39.90, 116.40. The
        // map screen finishes, and the form shows that place's title.
        click(loc, R.id.style2_end_1_tv);
        assertTrue(loc.isFinishing());
        assertEquals("前门东小区", text(form, R.id.select_address_tv));
        click(form, R.id.save_address_bt);
        // settle after the form finishes lets the success toast post before it is read.
        waitFor("the save", form::isFinishing);
        settle();
        assertEquals("保存成功", lastToast());
        // Besides the visible fields, the saved address comes back from the server with city_code
        // 010.
        assertEquals("010", serverList("address_list").get(0).getAsJsonObject().get("city_code").getAsString());

        // Each row's selected_item_iv opens the edit form with that address filled in, as the name
        // check shows.
        row(list(mine), "王五 (女士)").findViewById(R.id.selected_item_iv).performClick();
        Activity edit = startNext(mine);
        assertEquals("王五", text(edit, R.id.link_name_et));
        type(edit, R.id.link_name_et, "赵六");
        click(edit, R.id.save_address_bt);
        waitFor("the edit", edit::isFinishing);

        row(list(mine), "赵六 (女士)").findViewById(R.id.selected_item_iv).performClick();
        Activity del = startNext(mine);
        click(del, TITLE_RIGHT);
        // Cancel must close the dialog without deleting; the address is only removed after the
        // second opening and the confirm button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(DIALOG_CANCEL).performClick();
        assertFalse(dialog.isShowing());
        click(del, TITLE_RIGHT);
        // The dialog reference from the first opening is reused here, so the second tap must show
        // that same Dialog again.
        dialog.findViewById(DIALOG_SURE).performClick();
        waitFor("the delete", del::isFinishing);
        row(list(mine), "暂无地址，快去点添加吧");
        assertEquals("删除成功", lastToast());
        assertEquals(0, serverList("address_list").size());
    }

    @Test
    public void picksASearchedPlaceOnTheMap() throws Exception {
        setDeviceLocation(39.90, 116.40);
        Activity form = start(NewOrEditAddressAty.class);
        Activity loc = openMap(form);
        // The map screen names the city found for the device location.
        assertEquals("北京市", text(loc, R.id.this_city_tv));
        assertEquals("前门东小区", pois(loc).get(0).getTitle());
        // A keyword search within the shown city replaces the nearby results. Tapping a result
        // selects it, and confirming returns its title to the form.
        type(loc, R.id.search_key, "小区");
        click(loc, R.id.city_poi_search_tv);
        row(list(loc), "朝阳门内小区").performClick();
        click(loc, R.id.style2_end_1_tv);
        assertTrue(loc.isFinishing());
        assertEquals("朝阳门内小区", text(form, R.id.select_address_tv));
    }

    @Test
    public void choosesTheCityOfThePoiSearch() throws Exception {
        setDeviceLocation(39.90, 116.40);
        AddressLocAty loc = start(AddressLocAty.class);
        // The located city arrives asynchronously, so the test waits for it before tapping it.
        waitFor("the located city", () -> text(loc, R.id.this_city_tv).equals("北京市"));
        click(loc, R.id.this_city_tv);
        Activity cities = startNext(loc);
        assertTrue(cities instanceof AllCityAty);
        row(cities.findViewById(R.id.all_city_rv), "北京市");
        // Picking a city finishes the city list and makes that city the search city on the map
        // screen.
        row(cities.findViewById(R.id.all_city_rv), "杭州市").performClick();
        assertTrue(cities.isFinishing());
        assertEquals("杭州市", text(loc, R.id.this_city_tv));
        type(loc, R.id.search_key, "小区");
        click(loc, R.id.city_poi_search_tv);
        // The wait passes only when every result lies in 杭州市, the chosen city rather than the
        // device location; exactly ten results are then expected.
        waitFor("places of the new city", () -> pois(loc).stream().allMatch(p -> p.getCityName().equals("杭州市")));
        assertEquals(10, pois(loc).size());
    }

    @Test
    public void theFormRefusesEachMissingFieldInTurnAndSendsNothing() throws Exception {
        signIn();
        Activity form = start(NewOrEditAddressAty.class);
        // One tip per save, in this order. Each round fills the field the previous tip asked for,
        // so the next missing one is reported. In round 1 the phone has ten digits and still draws
        // the phone tip; round 2 gives eleven digits. The address is never picked, so round 3 ends
        // on the pick tip.
        String[] tips = {"请输入联系人", "请输入手机号", "请完善详细地址", "请选择收货地址"};
        for (int i = 0; i < tips.length; i++) {
            if (i == 1) type(form, R.id.link_name_et, "王五");
            if (i == 1) type(form, R.id.link_phone_et, "1391234567");
            if (i == 2) type(form, R.id.link_phone_et, "13912345678");
            if (i == 3) type(form, R.id.address_details_et, "3号楼");
            click(form, R.id.save_address_bt);
            // settle before each read, so the toast of this save, not of the one before, is
            // compared.
            settle();
            assertEquals(tips[i], lastToast());
        }
        assertFalse(form.isFinishing());
        // The form stays open, and neither the in-range nor the out-of-range list holds an
        // address.
        assertEquals(0, serverList("address_list").size() + serverList("address_list_out").size());
    }

    @Test
    public void theSearchTellsOfAFailureAnEmptyKeywordAndNoResult() throws Exception {
        // Around 45.0, 90.0 the search that starts with the screen is expected to fail and toast
        // its failure text without any tap.
        setDeviceLocation(45.0, 90.0);
        AddressLocAty loc = start(AddressLocAty.class);
        waitFor("the search of the unnamed place", () -> lastToast().equals("哎呀，检索失败了"));
        // An empty keyword is refused before any search is sent.
        click(loc, R.id.city_poi_search_tv);
        settle();
        assertEquals("请输入关键词", lastToast());
        // A keyword with no match draws the no-result toast instead.
        type(loc, R.id.search_key, "不存在的地方");
        click(loc, R.id.city_poi_search_tv);
        settle();
        assertEquals("哎呀，没有检索到结果", lastToast());
        // After these failed searches nothing is picked, so confirming keeps the map screen open.
        click(loc, R.id.style2_end_1_tv);
        assertFalse(loc.isFinishing());
    }
}
