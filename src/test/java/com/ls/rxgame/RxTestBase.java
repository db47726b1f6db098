/*
 * Base class for the SDK's Robolectric tests. Once per test class it starts RxServer on data read
 * from src/test/resources/rxserver. Before each test it puts the static fields of the listed
 * classes back to their first-seen values and points ConstantData.REASELE at that server; after
 * each test it calls Rxmanager.onDestroy. Subclasses use initSdk to run initApplication the way a
 * game would, idle to run queued main-looper tasks, and waitUntil to poll for results that
 * requests produce on other threads.
 */
package com.ls.rxgame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.DialogConnect;
import com.ls.rxgame.dialog.DialogPremission;
import com.ls.rxgame.dialog.RxGameDialog;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.RxStartActivity;
import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxgame.rxfloat.RxGameFloat;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxgame.xiaomi.AdManager;
import com.ls.rxgame.xiaomi.XmBannerManager;
import com.ls.rxlog.MyLog;
import com.ls.rxserver.RxServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Runs the server stand-in on a free port and gives each test the SDK's static state afresh. */
@RunWith(RobolectricTestRunner.class)
public abstract class RxTestBase {
    /**
     * Each class whose static state a test can change must be listed here; statics of any class
     * left out carry over from one test to the next.
     */
    private static final Class<?>[] STATEFUL = {ConstantData.class, Rxmanager.class, RxStartActivity.class,
            com.ls.rxgame.manager.RewardManager.class, com.ls.rxgame.manager.InsertManager.class,
            BannerManager.class, YmManager.class, AdManager.class, com.ls.rxgame.xiaomi.RewardManager.class,
            com.ls.rxgame.xiaomi.InsertManager.class, XmBannerManager.class, RxGameFloat.class,
            DialogPremission.class, DialogConnect.class, RxGameDialog.class, Util.class, ManagerUtil.class,
            MyLog.class};
    /**
     * Keyed by Field, which compares by declaring class, name and type, so a Field from a later
     * getDeclaredFields call finds its stored default.
     */
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("rxserver.data", "src/test/resources/rxserver");
        // Port 0 lets the system pick a free port, which freshState then reads back from the
        // server's address.
        server = RxServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void freshState() throws Exception {
        // The first run records each static, non-final field's value before any test has changed
        // it, and every run writes those values back. Final fields are skipped because they cannot
        // be set. Only the reference is put back, so a default object that a test changed in place
        // keeps the change.
        for (Class<?> type : STATEFUL) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    if (!DEFAULTS.containsKey(field)) {
                        DEFAULTS.put(field, field.get(null));
                    }
                    field.set(null, DEFAULTS.get(field));
                }
            }
        }
        // Set after the reset, which would otherwise restore the original address.
        ConstantData.REASELE = "http://localhost:" + server.getAddress().getPort() + "/";
        // Turns the real-name form off by default; a test that wants it sets "1" again after this
        // method has run.
        ConstantData.openrealname = "0";
    }

    @After
    public void stopTimers() {
        // Ends the SDK's timers, so a task from one test cannot fire during the next.
        Rxmanager.newInstance().onDestroy();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** initApplication with the given channel, as a game's Application does. */
    protected static AdvertiseModel initSdk(String channelId, String appsecret) {
        AdvertiseModel model = new AdvertiseModel();
        model.setChannelId(channelId);
        model.setAppsecret(appsecret);
        // The true argument and the model are passed the way a game's Application passes them, and
        // the same model object is returned so tests can wait on it or change it.
        Rxmanager.newInstance().initApplication(app(), true, model);
        return model;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, while requests finish on their own threads. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 800 rounds, each running the looper and sleeping 10 ms, which is about 8 seconds
        // plus the looper's own work, before the assertion fails.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("waited in vain", done.getAsBoolean());
    }
}
