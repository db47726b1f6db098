package com.ls.rxgame.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ls.rxgame.RxTestBase;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.RewardManager;
import com.ls.rxgame.manager.Rxmanager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests of ManagerUtil's ad gates and reward-type rotation, plus RewardManager's answer when a
 * reward comes too soon. Before each test, a model with every switch on and a 30 s interval is put
 * into Rxmanager, and the last show time is placed exactly 30 s back. Each test then changes one
 * input and checks that it alone blocks the gate.
 */
public class ManagerUtilTest extends RxTestBase {
    private AdvertiseModel model;

    @Before
    public void model() {
        model = new AdvertiseModel();
        model.setAll_ad("1");
        model.setAd_i("1");
        model.setAd_b("1");
        model.setInitminis(30);
        Rxmanager.newInstance().advertiseModel = model;
        // Puts the last show exactly 30 s back, so the 30 s interval is just met when each test
        // starts.
        ConstantData.showTime = System.currentTimeMillis() / 1000 - 30;
    }

    @Test
    public void insertGateNeedsBothSwitchesTheIntervalAndALaterLaunch() {
        assertTrue(ManagerUtil.isShowInsert());
        // Moving the show time one second later leaves only 29 s elapsed, under the 30 s interval,
        // so the insert is refused.
        ConstantData.showTime += 1;
        assertFalse(ManagerUtil.isShowInsert());
        ConstantData.showTime -= 1;
        model.setAd_i("0");
        assertFalse(ManagerUtil.isShowInsert());
        model.setAd_i("1");
        model.setAll_ad("0");
        assertFalse(ManagerUtil.isShowInsert());
        model.setAll_ad("1");
        // Even with every switch on and the interval met, ads stay off while canShowAds is false.
        ConstantData.canShowAds = false;
        assertFalse(ManagerUtil.isShowInsert());
    }

    @Test
    public void bannerGateNeedsBothSwitchesAndALaterLaunch() {
        assertTrue(ManagerUtil.isShowBanner());
        model.setAd_b("0");
        assertFalse(ManagerUtil.isShowBanner());
        model.setAd_b("1");
        ConstantData.canShowAds = false;
        assertFalse(ManagerUtil.isShowBanner());
    }

    @Test
    public void aThrottledRewardGivesGetPropsZeroAndNamesTheWait() {
        List<String> props = new ArrayList<>();
        Rxmanager.newInstance().callback = (p, type, num, toast) -> props.add(p + "," + type + "," + num + "," + toast);
        Rxmanager.activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 65 s interval with a show just now leaves 65 s to wait, shown as 1 min 5 s, or 1 min 4
        // s if a second ticks; the regex below accepts both.
        model.setInitminis(65);
        ConstantData.showTime = System.currentTimeMillis() / 1000;
        RewardManager.newInstance().show(false, true, null);
        idle();
        // A throttled reward still calls back, with success, the reward type, 0 props and false.
        assertEquals(List.of("success,reward,0,false"), props);
        assertTrue(ShadowToast.getTextOfLatestToast().matches("激励视频操作过于频繁,请1分[45]秒后重试\\.\\.\\."));
    }

    @Test
    public void rewardTypesFollowTheAdTypeLettersInTurn() {
        // The letters of "ct" are used in turn, c then t, and the third call wraps round to c
        // again.
        model.setAdtype("ct");
        ManagerUtil.createAdTypeModel();
        assertEquals(List.of("reward_c", "reward_t", "reward_c"),
                List.of(ManagerUtil.checkAdRewardType(), ManagerUtil.checkAdRewardType(), ManagerUtil.checkAdRewardType()));
    }
}
