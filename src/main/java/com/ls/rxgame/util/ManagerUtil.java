/*
 * The ad rules: the switches of the merged config, the first-launch gate, the interval of
 * initminis seconds since the last ad closed, the rotation of ad types, and the way to the game's
 * home activity, which the game names in a meta-data of RxStartActivity in its manifest.
 */
package com.ls.rxgame.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.Rxmanager;

public class ManagerUtil {
    /** Meta-data of RxStartActivity that names the game's home activity. */
    public static final String LAUNCH_ACTIVITY_KEY = "RX_LAUNCH_ACTIVITY";
    /** Seconds still to wait before the next reward, set by isShowReward. */
    public static long intervalTime;
    private static char[] adTypes = new char[0];
    private static int adTypeIndex;

    private static AdvertiseModel model() {
        return Rxmanager.newInstance().advertiseModel;
    }

    public static boolean isShowBanner() {
        return ConstantData.canShowAds && "1".equals(model().getAll_ad()) && "1".equals(model().getAd_b());
    }

    public static boolean isShowInsert() {
        return ConstantData.canShowAds && "1".equals(model().getAll_ad()) && "1".equals(model().getAd_i())
                && waitSeconds() == 0;
    }

    public static boolean isShowReward() {
        intervalTime = waitSeconds();
        return intervalTime == 0;
    }

    public static boolean isShowNav() {
        return "1".equals(model().getAll_ad());
    }

    /** Seconds left of the initminis interval since ConstantData.showTime. */
    private static long waitSeconds() {
        long passed = System.currentTimeMillis() / 1000 - ConstantData.showTime;
        return Math.max(0, model().getInitminis() - passed);
    }

    public static String interValTimeStr(long seconds) {
        return seconds >= 60 ? seconds / 60 + "分" + seconds % 60 + "秒" : seconds + "秒";
    }

    /** Takes the ad-type letters of adtype for checkAdRewardType to go through in turn. */
    public static void createAdTypeModel() {
        adTypes = model().getAdtype().toCharArray();
        adTypeIndex = 0;
    }

    /** The reward type of the next ad-type letter. */
    public static String checkAdRewardType() {
        if (adTypes.length == 0) {
            return ConstantData.REWARDCSJ;
        }
        return "reward_" + adTypes[adTypeIndex++ % adTypes.length];
    }

    /** The class name of the game's home activity, or null when the manifest names none. */
    public static String getLauchActivity(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(LAUNCH_ACTIVITY_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void showNoLauchActivityDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("启动失败")
                .setMessage("未找到游戏主界面，请在AndroidManifest.xml的RxStartActivity中配置meta-data "
                        + LAUNCH_ACTIVITY_KEY)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> activity.finish())
                .show();
    }

    public static void goHomeActivity(Activity activity) {
        CommonUtils.getInstance().startGameActivity(activity, ConstantData.ISCOINGAME, ConstantData.LaunchActivityStr);
    }
}
