/*
 * Robolectric job tests for MainAty's personal-centre tab, the account screen it opens, and the
 * nickname, avatar, phone and log-out changes made there. Each test signs in a fresh user against
 * the shared StubServer, drives real screens by clicking and typing, and waits on the main looper
 * for replies. Results are checked on screen and also by asking the server directly through post.
 * account() builds on mineTab(): it signs in, opens Mine, taps the settings icon and leaves main
 * set for later checks on Mine.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.ants.theantsgo.config.Config;
import com.ants.theantsgo.tool.PermissionUtils;
import com.google.gson.JsonObject;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.EditNicknameAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.account.ChangePhoneAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.account.MyAccountAty;
import com.zalnevik.agricultural.trade.user.ui.aty.mine.account.VerifyMobileAty;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J2 and J29-J33: the personal centre, the account screen and what it changes. */
public class AccountTest extends AppTestBase {
    /**
     * Set by mineTab and by tests that start MainAty themselves, and read again to find MineFgt
     * after other screens have changed data.
     */
    private MainAty main;

    /**
     * Keeps the first three and the last four digits of an 11-digit number, so 13900001234 becomes
     * 139****1234.
     */
    private static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The Mine tab, once its counts arrived (location granted, so the home tab asks for nothing). */
    private View mineTab() throws Exception {
        setDeviceLocation(39.90, 116.40);
        main = start(MainAty.class);
        click(main, R.id.main_mine_rb);
        // If no fragment has the tag MineFgt, this line fails at the lookup instead of at a later
        // text check.
        View mine = main.getSupportFragmentManager().findFragmentByTag("MineFgt").requireView();
        // Waits until phone_tv is filled, which is taken as the sign that Mine's reply has been
        // bound.
        waitFor("the personal centre", () -> text(mine, R.id.phone_tv).length() > 0);
        return mine;
    }

    /** J29: Mine's settings icon opens the account screen with what Mine fetched. */
    private MyAccountAty account() throws Exception {
        // Signing in first makes Mine's fetch carry a valid token.
        signIn();
        mineTab().findViewById(R.id.setting_iv).performClick();
        // startNext opens whatever MainAty asked for last, and the cast fails if the icon opened
        // some other screen.
        return (MyAccountAty) startNext(main);
    }

    /**
     * Looks under any view, such as Mine's fragment view; calls with an Activity resolve to the
     * inherited text instead.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Reads the profile straight from the server to check what the app saved; a code of 401 means
     * the token is refused.
     */
    private static JsonObject mineIndex(String token) throws Exception {
        return post("user/mine/index", Map.of("api_token", token));
    }

    /**
     * The settings icon is tapped without waiting for Mine's reply, so no profile is loaded yet
     * and nothing may open.
     */
    @Test
    public void settingsTappedBeforeTheProfileArrivesOpensNothing() throws Exception {
        signIn();
        setDeviceLocation(39.90, 116.40);
        main = start(MainAty.class);
        click(main, R.id.main_mine_rb);
        click(main, R.id.setting_iv);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void personalCentreShowsTheCountsOfTheServer() throws Exception {
        String phone = signIn();
        // Lists coupons once through the server before Mine loads; the count Mine then shows is
        // expected to be 3.
        post("user/coupon/list", Map.of("api_token", Config.getToken(app())));
        View mine = mineTab();
        assertEquals("3\n优惠券", text(mine, R.id.coupons_num_tv));
        assertEquals(masked(phone), text(mine, R.id.phone_tv));
        // The default name is 用户 plus the last four digits, for example 用户1234 for 13900001234.
        assertEquals("用户" + phone.substring(7), text(mine, R.id.user_name_tv));
        assertEquals("0\n积分", text(mine, R.id.integral_num_tv));
        assertEquals("0.00\n余额", text(mine, R.id.tv_balance));
        // getCreatedFromResId tells which drawable resource the shown icon was made from.
        int icon = shadowOf(((android.widget.ImageView) mine.findViewById(R.id.message_iv)).getDrawable()).getCreatedFromResId();
        assertEquals("the welcome message is unread", R.drawable.ic_index_has_msg, icon);
    }

    @Test
    public void accountShowsNameAndMaskedPhone() throws Exception {
        MyAccountAty account = account();
        String phone = Config.getMobile();
        assertEquals("用户" + phone.substring(7), text(account, R.id.name_right_tv));
        assertEquals(masked(phone), text(account, R.id.phone_right_tv));
    }

    @Test
    public void logOutThroughTheConfirmDialog() throws Exception {
        MyAccountAty account = account();
        // Kept so that, after log-out, the server can be shown to refuse it.
        String token = Config.getToken(app());
        click(account, R.id.logout_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗?", ((TextView) dialog.findViewById(R.id.center_tips_tv)).getText().toString());
        // Cancelling must close the dialog and keep the session.
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Config.isLogin());

        click(account, R.id.logout_tv);
        dialog.findViewById(R.id.sure_tv).performClick();
        // Toast and login state are checked only after the screen finishes.
        waitFor("the log-out", account::isFinishing);
        assertEquals("账号已退出", lastToast());
        assertFalse(Config.isLogin());
        assertEquals(401, mineIndex(token).get("code").getAsInt());
    }

    @Test
    public void changeAvatarWithAPickedPicture() throws Exception {
        // A 40 by 40 PNG in the public Pictures folder gives the picker an image to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting every permission PermissionUtils asks for keeps the avatar tap from stopping at
        // a request.
        shadowOf(app()).grantPermissions(PermissionUtils.getPerms());
        MyAccountAty account = account();
        click(account, R.id.header_user_iv);
        // peek leaves the request in place for startNext to take; the intent is kept to route the
        // picker's result back.
        Intent pick = shadowOf(account).peekNextStartedActivityForResult().intent;
        Activity picker = startNext(account);
        // The grid is found by position: the second child of the picker's root view.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup grid = (ViewGroup) root.getChildAt(1);
        settle();
        // settle() above lets the picker fill its grid before its second cell is tapped.
        grid.getChildAt(1).performClick();
        // Robolectric does not deliver results by itself, so the picker's result code and intent
        // are handed to the account screen against the original request.
        shadowOf(account).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the avatar saved", () -> "修改成功".equals(lastToast()));
        String face = mineIndex(Config.getToken(app())).getAsJsonObject("obj").get("face_pic").getAsString();
        assertTrue(face, face.startsWith(server.url() + "uploads/"));
    }

    @Test
    public void changeNickname() throws Exception {
        MyAccountAty account = account();
        click(account, R.id.name_right_tv);
        Activity edit = startNext(account);
        assertTrue(edit instanceof EditNicknameAty);
        // The edit field starts with the current name.
        assertEquals(text(account, R.id.name_right_tv), text(edit, R.id.nickname_et));
        // A one-character name is refused with 请输入合法昵称.
        type(edit, R.id.nickname_et, "x");
        click(edit, R.id.style2_end_1_tv);
        settle();
        assertEquals("请输入合法昵称", lastToast());

        type(edit, R.id.nickname_et, "新昵称");
        click(edit, R.id.style2_end_1_tv);
        waitFor("the name saved", edit::isFinishing);
        assertEquals("新昵称", text(account, R.id.name_right_tv));
        // Mine is found again through main, which account() set, to see it reload the new name.
        View mine = main.getSupportFragmentManager().findFragmentByTag("MineFgt").requireView();
        waitFor("Mine reloaded", () -> text(mine, R.id.user_name_tv).equals("新昵称"));
    }

    @Test
    public void changePhoneAfterVerifyingTheOldOne() throws Exception {
        MyAccountAty account = account();
        String old = Config.getMobile();
        click(account, R.id.phone_right_tv);
        Activity verify = startNext(account);
        assertTrue(verify instanceof VerifyMobileAty);
        assertEquals(masked(old), text(verify, R.id.old_phone_tv));
        click(verify, R.id.get_verify_code_tv);
        // Waiting for the countdown text makes sure a code was requested before lastCode reads it.
        waitFor("the countdown", () -> text(verify, R.id.get_verify_code_tv).endsWith("s后重新获取"));
        type(verify, R.id.verify_code_et, server.lastCode(old));
        click(verify, R.id.change_phone_next_bt);
        waitFor("the next step", verify::isFinishing);

        // The verify screen's last request opens the new-number step.
        Activity change = startNext(verify);
        assertTrue(change instanceof ChangePhoneAty);
        String phone = newPhone();
        type(change, R.id.new_phone_et, phone);
        click(change, R.id.get_verify_code_tv);
        waitFor("the countdown", () -> text(change, R.id.get_verify_code_tv).endsWith("s后重新获取"));
        type(change, R.id.verify_code_et, server.lastCode(phone));
        click(change, R.id.change_phone_bt);
        waitFor("the change", change::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals(phone, Config.getMobile());
        // Both the stored mobile and the account screen must show the new number.
        assertEquals(masked(phone), text(account, R.id.phone_right_tv));
        assertEquals(phone, mineIndex(Config.getToken(app())).getAsJsonObject("obj").get("phone").getAsString());
    }

    @Test
    public void oldNumberStepRefusesAnEmptyOrWrongCode() throws Exception {
        String phone = signIn();
        // Started directly with the phone extra, without going through account().
        Activity verify = start(VerifyMobileAty.class, new Intent().putExtra("phone", phone));
        click(verify, R.id.change_phone_next_bt);
        settle();
        assertEquals("请输入验证码", lastToast());
        click(verify, R.id.get_verify_code_tv);
        waitFor("the countdown", () -> text(verify, R.id.get_verify_code_tv).endsWith("s后重新获取"));
        // The typed code always differs from the sent one: 0000, unless the sent code is 0000,
        // then 1111.
        type(verify, R.id.verify_code_et, server.lastCode(phone).equals("0000") ? "1111" : "0000");
        click(verify, R.id.change_phone_next_bt);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(verify.isFinishing());
    }

    @Test
    public void newNumberStepRefusesAnEmptyOrTakenNumber() throws Exception {
        // The second signIn overwrites the stored session, so the second user is the one signed in
        // and the first number is the taken one.
        String taken = signIn();
        String phone = signIn();
        // The old-number step is passed through the server directly, so ChangePhoneAty can start
        // on its own.
        post("user/sendcode", Map.of("phone", phone));
        post("user/setting/oldPhone", Map.of("api_token", Config.getToken(app()), "phone", phone, "code", server.lastCode(phone)));
        Activity change = start(ChangePhoneAty.class);
        // With the number field empty, asking for a code only shows 请输入手机号.
        click(change, R.id.get_verify_code_tv);
        settle();
        assertEquals("请输入手机号", lastToast());
        type(change, R.id.new_phone_et, taken);
        click(change, R.id.change_phone_bt);
        settle();
        assertEquals("请输入验证码", lastToast());
        // No code was sent to the taken number, so 1234 is arbitrary; the expected refusal is that
        // the number is already registered.
        type(change, R.id.verify_code_et, "1234");
        click(change, R.id.change_phone_bt);
        waitFor("the refusal", () -> "该手机号已被注册".equals(lastToast()));
        assertFalse(change.isFinishing());
    }
}
