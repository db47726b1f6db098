/*
 * Shows the banner ad through XmBannerManager once two switches allow it: the global
 * ConstantData.isShowBanner flag and ManagerUtil.isShowBanner(). The shared instance is reached
 * through newInstance(), and the Init call is always made on the main thread, either directly or
 * by posting it to Rxmanager.activity.
 */
package com.ls.rxgame.manager;

import android.os.Looper;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.xiaomi.XmBannerManager;
import com.ls.rxlog.MyLog;

public class  BannerManager {
    private static BannerManager instance;
    public  String showType=ConstantData.SHOEBANNERCSJ;
    private Thread thread;

    public static BannerManager newInstance() {
        if (instance == null) {
            instance = new BannerManager();
        }
        return instance;
    }


    public void show(boolean isDelayInit) {
        MyLog.d(BannerManager.class.getName(),"BannerManager===showType====="+showType);
        MyLog.d(BannerManager.class.getName(),"BannerManager===ConstantData.isShowBanner====="+ConstantData.isShowBanner);
        if(!ConstantData.isShowBanner){
            return;
        }

        MyLog.d(BannerManager.class.getName(),"BannerManager===ManagerUtil.isShowBanner()====="+ManagerUtil.isShowBanner());
        if (!ManagerUtil.isShowBanner()) {
            return;
        }
        // Init must run on the UI thread, so a call from a worker thread is posted instead; if no
        // activity has been registered yet, the banner is skipped without any message.
        if(Looper.myLooper() == Looper.getMainLooper()){
            XmBannerManager.getInstance().Init();
        }else {
            if(Rxmanager.activity==null){
                return;
            }
            Rxmanager.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    XmBannerManager.getInstance().Init();
                }
            });
        }

    }
}
