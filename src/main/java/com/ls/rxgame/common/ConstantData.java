/*
 * Global settings and switches of the SDK. The server-config defaults below are copied into the
 * AdvertiseModel by Rxmanager.initAdCommonData before the server's values are merged in; the
 * addresses, delays and switches can be changed by the game before it calls initApplication.
 */
package com.ls.rxgame.common;

import android.view.Gravity;

public class ConstantData {
    /** Messages that the delay timers post to Rxmanager's handler. */
    public static final int SHOEINSERT = 1001;
    public static final int SHOEBANNER = 1002;
    /** Ad type names; a reward type is "reward_" and a banner type "banner_" plus the adtype letter. */
    public static final String SHOEBANNERCSJ = "banner_c";
    public static final String REWARDCSJ = "reward_c";
    /** Preference key that remembers the consent given in RxStartActivity. */
    public static final String PREMISSIONSHOEKEY = "PREMISSIONSHOEKEY";

    /** Server base addresses: REASELE in use, DEGBU for the "Test" channel while ads are off. */
    public static String REASELE = "http://localhost:8090/";
    public static String DEGBU = "http://localhost:8090/";
    /** Privacy policy and user agreement pages. */
    public static String WEBVIEWURL = REASELE + "privacy.html";
    public static String WEBVIEWAGGREMENT = REASELE + "agreement.html";

    /** Characters that random nicknames are drawn from. */
    public static String givenName = "子轩浩宇梓涵一诺欣怡思远雨桐俊杰诗琪明轩雅静天佑若曦嘉懿";

    /** Where the banner sits, and the vertical position of the age float. */
    public static int LOCAL_V_BANNER = Gravity.BOTTOM;
    public static int LOCAL_H_BANNER = Gravity.CENTER_HORIZONTAL;
    public static int AGEFLOATVERTICAL = 200;

    /** Delay timers, in ms: first run and period of the insert and banner tasks. */
    public static long delayTime = 60 * 1000;
    public static long delayPerTime = 60 * 1000;
    public static long bannerDelayTime = 5 * 1000;
    public static long bannerDelayPerTime = 30 * 1000;

    /** Server-config defaults ("1" on, "0" off). */
    public static String adtype = "c";
    public static String show_log = "0";
    public static String is_double = "0";
    public static String is_initshow = "1";
    public static String all_ad = "1";
    public static String provinces = "";
    public static String ad_o = "0";
    public static String ad_v = "1";
    public static String ad_r = "1";
    public static String ad_i = "1";
    public static String ad_b = "1";
    public static String gdt_o = "0";
    public static String gdt_v = "0";
    public static String gdt_i = "0";
    public static String gdt_b = "0";
    /** Seconds between two ads. */
    public static int initminis = 18;
    public static String isusead = "1";
    public static String openrealname = "1";
    public static int shownumdata = 20;

    /** Switches. */
    public static boolean isShowAd = true;
    public static boolean isAssetsJson = false;
    public static boolean isFrist = true;
    public static boolean isGameCome = true;
    public static boolean isDelayInitInsert = true;
    public static boolean isDelayInitBanner = true;
    public static boolean isShowBanner = true;
    public static boolean isShowToast = true;
    public static boolean isYmAutoCount = true;
    public static boolean canShowAds = true;
    public static boolean ISSHOWPRIViCE = true;
    public static boolean CHECKEDPREMISS = false;
    public static boolean SHOWAGETIPS = true;
    public static boolean SHOWGAMEPRIVICE = true;
    public static boolean XiaoMiSdkInit = false;
    public static boolean ISTOPON = false;
    public static boolean ISCOINGAME = false;
    public static boolean ISLOGIN = false;

    /** Class name of the game's home activity, read from the manifest by RxStartActivity. */
    public static String LaunchActivityStr;
    /** Time of the last ad close (or of init), in seconds. */
    public static long showTime;
}
