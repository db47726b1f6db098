/*
 * Tests of Rxmanager's start-up calls: the ad config fetch that is merged into an AdvertiseModel,
 * the fallback to ConstantData defaults when the fetch is refused or fails, reading ids from an
 * asset JSON, and the login/registration call. initSdk from the base class returns the model that
 * the manager fills. Results arrive asynchronously, so each check waits on a flag or on a callback
 * count before asserting.
 */
package com.ls.rxgame.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ls.rxgame.RxTestBase;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxlog.MyLog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class RxmanagerTest extends RxTestBase {

    @Test
    public void initApplicationMergesTheServerConfigAndStartsTheAdSdk() throws Exception {
        AdvertiseModel model = initSdk("rxtest", "secret-1");
        // The defaults are copied into the model right away, before the server answer arrives.
        assertEquals("defaults go in first", ConstantData.adtype, model.getAdtype());
        // isGetServeData turns true once the server's config has been merged; only then are the
        // fetched ids and numbers checked.
        waitUntil(model::isGetServeData);
        assertEquals("ct", model.getAdtype());
        assertEquals("app-1", model.getCappID());
        assertEquals("reward-1", model.getCrewardVideoID());
        assertEquals(30, model.getInitminis());
        assertEquals(25, model.getShownumdata());
        // is_initshow keeps its default even after a successful merge.
        assertEquals(ConstantData.is_initshow, model.getIs_initshow());
        assertTrue(MyLog.DEBUG);
        waitUntil(() -> ConstantData.XiaoMiSdkInit);
    }

    @Test
    public void thresholdsAndEmptyServerValuesKeepTheDefaults() throws Exception {
        // The rxlow channel's numbers sit at the limits; as the messages say, a value that is not
        // above its limit leaves the default in place, and empty values do the same.
        AdvertiseModel model = initSdk("rxlow", "secret-2");
        waitUntil(model::isGetServeData);
        assertEquals("app-2", model.getCappID());
        assertEquals("18 is not above 18", ConstantData.initminis, model.getInitminis());
        assertEquals("20 is not above 20", ConstantData.shownumdata, model.getShownumdata());
        assertEquals(ConstantData.adtype, model.getAdtype());
        assertEquals(ConstantData.all_ad, model.getAll_ad());
        assertFalse(MyLog.DEBUG);
    }

    @Test
    public void aRefusedOrFailedFetchStillCallsBackOnTheDefaults() throws Exception {
        // A wrong secret makes the server refuse; the callback must still run once, with the
        // default adtype.
        AdvertiseModel model = initSdk("rxtest", "wrong-secret");
        List<String> calls = new ArrayList<>();
        Rxmanager.newInstance().getAdvertise(() -> calls.add(model.getAdtype()));
        waitUntil(() -> calls.size() == 1);

        // Port 1 on localhost refuses connections, so the second fetch fails at the network level
        // and must still call back on the defaults.
        ConstantData.REASELE = "http://localhost:1/";
        Rxmanager.newInstance().getAdvertise(() -> calls.add(model.getAdtype()));
        waitUntil(() -> calls.size() == 2);
        assertEquals(List.of(ConstantData.adtype, ConstantData.adtype), calls);
        assertFalse(model.isGetServeData());
        assertEquals(ConstantData.initminis, model.getInitminis());
    }

    @Test
    public void initAplJsonTakesTheIdsOfRxPosJsonAndFetchesWithThem() throws Exception {
        AdvertiseModel model = new AdvertiseModel();
        // Loads the ids from the rx pos asset JSON, copies them into the model, and then fetches
        // with them; the missing toast shows that the fetch raised no error.
        Rxmanager.newInstance().initAplJson(app(), true, model);
        assertTrue(ConstantData.isAssetsJson);
        assertEquals("rxdemo", model.getChannelId());
        assertEquals("rxdemo-secret", model.getAppsecret());
        assertEquals("demo-reward-01", model.getCrewardVideoID());
        assertEquals("demo-hor-reward-01", model.getChorRewardVideoID());
        assertEquals("demo-banner-01", model.getCbannerID());
        waitUntil(model::isGetServeData);
        assertEquals("ct", model.getAdtype());
        assertNull("no error toast", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRegistrationGetsANewUserAndAnUnknownChannelIsRefused() throws Exception {
        initSdk("rxtest", "secret-1");
        List<Boolean> results = new ArrayList<>();
        List<String> users = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Rxmanager.newInstance().loginOrReg(isLogin -> {
                results.add(isLogin);
                users.add(Rxmanager.userModel.toString());
            });
            // Copied into a final local for the lambda; waiting for each call's result before the
            // next keeps the two registrations from overlapping.
            int expected = i + 1;
            waitUntil(() -> results.size() == expected);
        }
        assertEquals(List.of(true, true), results);
        assertEquals("the manifest's label", "rxdemo", CommonUtils.getAppName());
        // Nicknames are stripped, so the two user strings must differ in another field, such as
        // the new id that each registration gets.
        assertNotEquals(users.get(0).replaceAll("nickname='.*?'", ""), users.get(1).replaceAll("nickname='.*?'", ""));

        // A channel unknown to the server gets a refusal, which reaches the callback as false.
        Rxmanager.newInstance().advertiseModel.setChannelId("nobody");
        Rxmanager.newInstance().loginOrReg(results::add);
        waitUntil(() -> results.size() == 3);
        assertFalse(results.get(2));
    }
}
