/*
 * Exercises SMS-code sign-in. codeScreenFor types a phone on LoginAty, requests a code and opens
 * the code screen; tests then type the code the test server recorded, read with server.lastCode.
 * Sign-in is observed through Config's login flag, mobile and token. Other tests cover the code
 * box's redraw after late settings and its detach and reattach, refusal of an empty number,
 * reloading of open screens and the redirect to login after the session is revoked.
 */
package com.zalnevik.agricultural.trade.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.ants.theantsgo.config.Config;
import com.zalnevik.agricultural.trade.user.AppTestBase;
import com.zalnevik.agricultural.trade.user.R;
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty;
import com.zalnevik.agricultural.trade.user.ui.aty.login.InputCodeAty;
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty;
import com.zalnevik.agricultural.trade.user.widget.VerificationCodeEditText;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** J1: sign in with an SMS code; the 401 replies that lead there. */
public class LoginTest extends AppTestBase {

    private Activity codeScreenFor(String phone) throws Exception {
        LoginAty login = start(LoginAty.class);
        ((EditText) login.findViewById(R.id.login_phone_tv)).setText(phone);
        click(login, R.id.get_code_bt);
        waitFor("the code screen", () -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        // The toast confirms the server accepted the code request before the code screen is
        // opened.
        assertEquals("验证码已发送，请注意查收", lastToast());
        return startNext(login);
    }

    @Test
    public void signsInWithTheCodeTheServerSent() throws Exception {
        String phone = newPhone();
        Activity code = codeScreenFor(phone);
        assertTrue(code instanceof InputCodeAty);
        ((VerificationCodeEditText) code.findViewById(R.id.verification_et)).setText(server.lastCode(phone));
        // Filling every box submits the code without a button, so sign-in is awaited through
        // Config.
        waitFor("sign-in", Config::isLogin);
        assertEquals(phone, Config.getMobile());
        assertTrue(Config.getToken(app()).length() > 0);
        assertTrue(code.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStaysSignedOut() throws Exception {
        String phone = newPhone();
        Activity code = codeScreenFor(phone);
        // A code that differs from the real one is picked, so the test never sends the right code
        // by chance.
        String wrong = server.lastCode(phone).equals("0000") ? "1111" : "0000";
        ((VerificationCodeEditText) code.findViewById(R.id.verification_et)).setText(wrong);
        // The refusal text comes from the server's reply and mentions the code.
        waitFor("the refusal", () -> lastToast().contains("验证码"));
        assertTrue(!Config.isLogin());
    }

    @Test
    public void theCodeBoxSignsInAfterBeingDetachedAndAttachedAgain() throws Exception {
        String phone = newPhone();
        Activity code = codeScreenFor(phone);
        VerificationCodeEditText et = code.findViewById(R.id.verification_et);
        ViewGroup parent = (ViewGroup) et.getParent();
        int at = parent.indexOfChild(et);
        // Removing and re-adding at the same index keeps the layout unchanged, so only the detach
        // and attach are tested.
        parent.removeView(et);
        parent.addView(et, at);
        et.setText(server.lastCode(phone));
        waitFor("sign-in", Config::isLogin);
    }

    @Test
    public void theCodeBoxesDrawWithTheFiguresColourAndLineHeightSetLater() throws Exception {
        Activity code = codeScreenFor(newPhone());
        VerificationCodeEditText et = code.findViewById(R.id.verification_et);
        // The figure count, colour and line height are changed after layout, and settle lets the
        // view redraw with them.
        et.setFigures(6);
        et.setBottomNormalColor(R.color.theme_color);
        et.setBottomLineHeight(9);
        settle();
        List<Paint> paints = new ArrayList<>();
        List<Float> ends = new ArrayList<>();
        // The Canvas subclass records every drawLine call instead of drawing anything.
        et.draw(new Canvas() {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint p) {
                if (y1 == y2) { paints.add(new Paint(p)); ends.add(x2); }  // the bottom lines, not the cursor
            }
        });
        // One bottom line per figure, and the last one must end inside the view's width.
        assertEquals(6, ends.size());
        assertTrue(ends.get(5) + " > " + et.getWidth(), ends.get(5) <= et.getWidth());
        // The colour is passed as a resource id and drawn as the resolved colour.
        assertEquals(code.getColor(R.color.theme_color), paints.get(0).getColor());
        assertEquals(9f, paints.get(0).getStrokeWidth(), 0f);
    }

    @Test
    public void emptyNumberIsRefusedBeforeAnyRequest() throws Exception {
        LoginAty login = start(LoginAty.class);
        ((EditText) login.findViewById(R.id.login_phone_tv)).setText("");
        click(login, R.id.get_code_bt);
        settle();
        // An empty number starts no screen, so no code request is made.
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity());
        assertEquals("请输入手机号", lastToast());
    }

    @Test
    public void signingInReloadsTheScreensAlreadyOpen() throws Exception {
        signIn();
        setDeviceLocation(39.90, 116.40);
        MainAty main = start(MainAty.class);
        click(main, R.id.main_mine_rb);
        TextView name = main.getSupportFragmentManager().findFragmentByTag("MineFgt").requireView().findViewById(R.id.user_name_tv);
        // The first user's name starts with 用户 once Mine has loaded.
        waitFor("the first user", () -> name.getText().toString().startsWith("用户"));
        String phone = newPhone();
        Activity code = codeScreenFor(phone);
        ((VerificationCodeEditText) code.findViewById(R.id.verification_et)).setText(server.lastCode(phone));
        // The new name is 用户 plus the phone from its eighth digit: "13700001234".substring(7)
        // gives "1234".
        waitFor("Mine reloaded for the new user", () -> name.getText().toString().equals("用户" + phone.substring(7)));
    }

    @Test
    public void aRevokedSessionSendsTheUserToLogin() throws Exception {
        signIn();
        // The session is ended on the server only, so Config still holds a token until a request
        // using it fails.
        post("user/logout", Map.of("api_token", Config.getToken(app())));
        MainAty main = start(MainAty.class);
        click(main, R.id.main_mine_rb);
        // Opening Mine sends an authenticated request, and its failure clears the login and starts
        // LoginAty.
        waitFor("the session dropped", () -> !Config.isLogin());
        assertEquals(LoginAty.class.getName(), org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
