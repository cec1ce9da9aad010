package com.zalnevik.agricultural.trade.user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ants.theantsgo.config.Config;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.zalnevik.agricultural.trade.user.utils.AddressSimple;
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/**
 * Base of the job tests: one server stand-in for the whole run (state kept, so each test signs in
 * with its own phone number), the app's screens started as Android starts them, and waits that let
 * the server's replies reach the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static StubServer server;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 1000);
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) server = new StubServer().start(0);
        System.setProperty("server.url", server.url());
    }

    @Before
    public void resetAppState() {
        online();
        OkGo.getInstance().getCommonParams().urlParamsMap.clear();
        OkGo.getInstance().getCommonHeaders().headersMap.clear();
        AddressSimple.Companion.getInstance().setMarkerBean(null);
        AddressSimple.Companion.getInstance().setAppTempAddressBean(null);
        AddressSimple.Companion.getInstance().setLocationBean(null);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sends the app's requests to a closed port, as with the network down, until {@link #online()}. */
    protected static void offline() {
        System.setProperty("server.url", "http://127.0.0.1:1/");
    }

    protected static void online() {
        System.setProperty("server.url", server.url());
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Starts an activity as the system does (created, started, resumed, visible). */
    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClass(app(), cls)).setup();
        started.add(c);
        return c.get();
    }

    /** Pauses and resumes {@code a}, as when a screen opened over it is closed again. */
    protected void coverAndUncover(Activity a) {
        for (ActivityController<?> c : started) if (c.get() == a) c.pause().resume();
    }

    /** Starts the screen that {@code from} asked to open last. */
    protected Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen was opened");
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Lets the main looper run for a while, so network replies and posted work land. */
    protected static void settle() throws InterruptedException {
        Screens.settle(300);
    }

    /** Runs the main looper until {@code done} holds (or fails after 10 s). */
    protected static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Screens.settle(30);
        }
    }

    protected static String lastToast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** All texts shown under {@code root}, one per line (for assertions on lists). */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /** The shown list row (RecyclerView item) under {@code root} holding a text equal to {@code text}. */
    protected static View rowShowing(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
            if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) return v;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View r = rowShowing(((ViewGroup) root).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The device location, as its location provider would report it, with the permission granted. */
    protected static void setDeviceLocation(double lat, double lon) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Posts a form to the server stand-in (for set-up and for the operator calls the app never makes). */
    protected static JsonObject post(String path, Map<String, String> form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        form.forEach(body::add);
        Request req = new Request.Builder().url(server.url() + path).post(body.build()).build();
        try (okhttp3.Response r = HTTP.newCall(req).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Signs in a new user with the SMS code the server logged, and keeps the session as the code
     * screen does on success (InputCodeAty); J1's test goes through the screens themselves.
     */
    protected static String signIn() throws IOException {
        String phone = newPhone();
        post("user/sendcode", Map.of("phone", phone));
        JsonObject r = post("user/loginByCode", Map.of("phone", phone, "code", server.lastCode(phone)));
        com.ants.theantsgo.config.Config.setLoginState(true);
        com.ants.theantsgo.config.Config.setToken(r.getAsJsonObject("obj").get("api_token").getAsString());
        com.ants.theantsgo.config.Config.setMobile(phone);
        AppDataUtils.INSTANCE.addToken(app());
        return phone;
    }
}
