/*
 * Wraps MobclickAgent analytics. initYmData configures it with the key and channel from
 * Rxmanager's advertiseModel and writes a "YMCOUNT" marker, and the onPause, onResume and
 * onDestroy methods only reach MobclickAgent while that marker reads "yes". Lifecycle calls made
 * while the marker is absent do nothing.
 */
package com.ls.rxgame.manager;

import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxlog.MyLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class YmManager {
    private static YmManager instance;

    public static YmManager newInstance() {
        if (instance == null) {
            instance = new YmManager();
        }
        return instance;
    }

    public void initYmData() {
        // Rxmanager.application and advertiseModel must already be set; the trailing null is the
        // push secret argument of UMConfigure.init.
        UMConfigure.init(Rxmanager.application, Rxmanager.newInstance().advertiseModel.getYmKey(), Rxmanager.newInstance().advertiseModel.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.onResume(Rxmanager.application);
        PreferenceUtil sp = PreferenceUtil.getInstance(Rxmanager.application);
        // The marker is written and then read back only to log it; the stored "yes" is what
        // enables the lifecycle forwards below.
        sp.putStringData("YMCOUNT", "yes");
        String ymcount = sp.getStringData("YMCOUNT");
        MyLog.d("ymcount------"+ymcount);
        MyLog.d("友盟调用");
    }

    /**
     * startPage and onPageEnd must be called in pairs with the same page name for MobclickAgent to
     * measure the page.
     */
    public void startPage(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public void onPause() {
        PreferenceUtil sp = PreferenceUtil.getInstance(Rxmanager.application);
        if (sp == null) return;
        String ymcount = sp.getStringData("YMCOUNT");
        if (ymcount == null) return;
        MyLog.d("ymcount---onPause---"+ymcount);
        if (ymcount != null && ymcount.equals("yes")) {
            MobclickAgent.onPause(Rxmanager.application);
       }
    }

    public void onResume() {
        PreferenceUtil sp = PreferenceUtil.getInstance(Rxmanager.application);
        if (sp == null) return;
        String ymcount = sp.getStringData("YMCOUNT");
        if (ymcount == null) return;
        MyLog.d("ymcount---onResume---"+ymcount);

        if (ymcount != null && ymcount.equals("yes")) {
            MobclickAgent.onResume(Rxmanager.application);
        }
    }

    public void onDestroy() {
        PreferenceUtil sp = PreferenceUtil.getInstance(Rxmanager.application);
        if (sp == null) return;
        String ymcount = sp.getStringData("YMCOUNT");
        if (ymcount == null) return;
        MyLog.d("ymcount---onDestroy---"+ymcount);
        if (ymcount != null && ymcount.equals("yes")) {
            // Destroy maps to MobclickAgent.onKillProcess rather than onPause.
            MobclickAgent.onKillProcess(Rxmanager.application);
        }
    }
}
