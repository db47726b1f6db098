/*
 * Drives the SDK as the example game would. home() runs initApplication against the local server,
 * opens MainActivity and waits until the ad SDK reports it has started. Each test then calls
 * Rxmanager or BannerManager and checks views, preferences, ConstantData flags and the ad records
 * that PrintAdInfo logs. records counts log lines under the tag PrintAdInfo that contain an ad
 * type, and bannerViews counts children of XmBannerManager.mExpressContainer. Several tests change
 * ConstantData timing fields or the model just before or after a call, so the order of those steps
 * matters.
 */
package com.ls.rxgame.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.ls.rxgame.R;
import com.ls.rxgame.RxTestBase;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.example.MainActivity;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.RXGameCallBack;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxgame.xiaomi.XmBannerManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.List;

/** The game's calls, made from the example game's home activity. */
public class AdJobsTest extends RxTestBase {
    /**
     * The model of the last home() call, kept so tests can change its switches while the SDK runs.
     */
    private AdvertiseModel model;

    /**
     * The steps are ordered: the activity is built only after the server data arrived, and the
     * method returns only after XiaoMiSdkInit is set and the looper has run the tasks that were
     * queued.
     */
    private MainActivity home() throws Exception {
        model = initSdk("rxtest", "secret-1");
        waitUntil(model::isGetServeData);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ConstantData.XiaoMiSdkInit);
        idle();
        return main;
    }

    /**
     * Relies on PrintAdInfo logging under its simple class name and on the record's text
     * containing the ad type.
     */
    private static long records(String type) {
        return ShadowLog.getLogsForTag("PrintAdInfo").stream().filter(log -> log.msg.contains(type)).count();
    }

    /**
     * Returns 0 while no banner container exists yet.
     */
    private static int bannerViews() {
        return XmBannerManager.mExpressContainer == null ? 0 : XmBannerManager.mExpressContainer.getChildCount();
    }

    @Test
    public void initRxBaseADActionStartsFloatsUmengTimersAndTheAdSdk() throws Exception {
        // Set before home() so that the delayed banner awaited at the end comes within waitUntil's
        // limit.
        ConstantData.bannerDelayTime = 10;
        MainActivity main = home();
        assertNotNull(main.findViewById(R.id.lg_age_8_tips));
        assertNotNull(main.findViewById(R.id.rl_private_menu));
        // The Umeng start records "yes" under YMCOUNT.
        assertEquals("yes", PreferenceUtil.getInstance(app()).getStringData("YMCOUNT"));
        assertFalse(ConstantData.isFrist);
        assertTrue(ConstantData.XiaoMiSdkInit);
        waitUntil(() -> bannerViews() == 1);
    }

    @Test
    public void rewardVideoReachesGetPropsAndRecordsTheAd() throws Exception {
        MainActivity main = home();
        long before = ConstantData.showTime;
        RXGameCallBack.rxAdCallback reward = (props, type, num, toast) ->
                main.props.add(props + "," + type + "," + num + "," + toast);
        // The callback appends the props, type, number and toast flag as one comma-joined string,
        // so the assertion below checks all four.
        Rxmanager.newInstance().actionAdRewardVideo(main, 1, "领取奖励", reward);
        // Emptied right after the request, so the reload that follows the played ad finds no id
        // and the second request below gets no ad.
        model.setCrewardVideoID("");
        idle();
        assertEquals(List.of("reward,callback,0,true"), main.props);
        assertEquals(1, records("rewardVideo"));
        // showTime is the start of the interval that waitSeconds measures; a played reward must
        // not move it backwards.
        assertTrue(ConstantData.showTime >= before);

        Rxmanager.newInstance().actionAdRewardVideo(main, 1, "领取奖励", reward);
        idle();
        assertEquals("the reload found no ad, so the spent one is not played again", 1, main.props.size());
    }

    @Test
    public void interstitialShowsOnceTheIntervalHasPassedAndNotInAListedProvince() throws Exception {
        home();
        Rxmanager.newInstance().actionFullAndInsert();
        idle();
        // The interval since the last closed ad has not passed yet, so no interstitial is
        // recorded.
        assertEquals("inside the interval", 0, records("interstitialFull"));

        // Moves showTime back by initminis seconds. With initminis 30, for example, passed is at
        // least 30, so waitSeconds gives max(0, 30 - 30) = 0.
        ConstantData.showTime -= model.getInitminis();
        model.setProvinces("西藏自治区");
        // The province is set through reflection because getLocation needs a real last known
        // location; a province listed in provinces blocks the ad.
        Field province = Util.class.getDeclaredField("province");
        province.setAccessible(true);
        province.set(null, "西藏自治区");
        Rxmanager.newInstance().actionFullAndInsert();
        idle();
        assertEquals(0, records("interstitialFull"));

        // Any province that provinces does not list lets the ad through, and it is recorded once.
        province.set(null, "广东省");
        Rxmanager.newInstance().actionFullAndInsert();
        idle();
        assertEquals(1, records("interstitialFull"));
        // After the interstitial, isPropsStatus reads "unsuccess" and the banner is still there.
        assertEquals("unsuccess", Rxmanager.isPropsStatus);
        assertEquals(1, bannerViews());
    }

    @Test
    public void bannerShowsAndAClickTakesItAway() throws Exception {
        home();
        BannerManager.newInstance().show(false);
        idle();
        // The banner's only child shows the text "广告".
        assertEquals("广告", ((TextView) XmBannerManager.mExpressContainer.getChildAt(0)).getText());
        // Clicking the banner removes it from the container.
        XmBannerManager.mExpressContainer.getChildAt(0).performClick();
        assertEquals(0, bannerViews());
    }

    @Test
    public void lifecycleSwitchesTheBannerAndDestroyStopsTheTimers() throws Exception {
        // Short delays so that the banner appears, and would be shown again, within the test's
        // waits.
        ConstantData.bannerDelayTime = 10;
        ConstantData.bannerDelayPerTime = 50;
        MainActivity main = home();
        waitUntil(() -> bannerViews() == 1);
        Rxmanager.newInstance().onPause();
        // onResume with false clears isShowBanner and ISCOINGAME, and after that show adds no
        // banner to the emptied container.
        Rxmanager.newInstance().onResume(main, false);
        assertFalse(ConstantData.isShowBanner);
        assertFalse(ConstantData.ISCOINGAME);
        XmBannerManager.mExpressContainer.removeAllViews();
        BannerManager.newInstance().show(false);
        idle();
        assertEquals(0, bannerViews());

        // After onResume with true and then onDestroy, nothing may refill the emptied container;
        // the 200 ms sleep gives the 50-unit repeat time to fire if a timer were still running.
        Rxmanager.newInstance().onResume(main, true);
        Rxmanager.newInstance().onDestroy();
        idle();
        XmBannerManager.mExpressContainer.removeAllViews();
        Thread.sleep(200);
        idle();
        assertEquals(0, bannerViews());
    }

    @Test
    public void aNewHomeActivityGetsTheFloatsAndTheBanner() throws Exception {
        home();
        BannerManager.newInstance().show(false);
        idle();
        // Kept to check that the next show detaches this container from the first activity.
        View first = XmBannerManager.mExpressContainer;
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(again.findViewById(R.id.lg_age_8_tips));
        assertNotNull(again.findViewById(R.id.rl_private_menu));
        BannerManager.newInstance().show(false);
        idle();
        // The banner now hangs in the new activity's window, and only one is present.
        assertSame(again.getWindow().getDecorView(), XmBannerManager.mExpressContainer.getRootView());
        assertEquals(1, bannerViews());
        assertNull("the first activity's banner is taken out", first.getParent());
    }

    @Test
    public void backAsksAndOnlyAConfirmedExitEndsTheProcess() throws Exception {
        MainActivity main = home();
        // Back opens a confirmation dialog; the negative button leaves the process alive.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        main.onBackPressed();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出游戏吗？", shadowOf(exit).getMessage().toString());
        // Only the positive button on the "确定退出游戏吗？" dialog ends the process, which ShadowProcess
        // records.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
