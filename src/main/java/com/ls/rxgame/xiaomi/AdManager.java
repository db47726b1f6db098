/*
 * Entry point for the channel's ad and account features. init starts the MiMoNewSdk mediation SDK
 * and, once that succeeds, hands off to RewardManager to preload a reward video; if
 * ConstantData.XiaoMiSdkInit is already true, it goes straight to that preload. Login and
 * onBackPressed wrap MiCommplatform's login and exit flows, and showReward forwards to
 * RewardManager. The app and slot IDs come from Rxmanager's shared advertiseModel, and the
 * screen-bound calls use the static Rxmanager.activity, so both must be set before these methods
 * run.
 */
package com.ls.rxgame.xiaomi;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.RXGameCallBack;
import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxgame.util.ToastUtil;
import com.ls.rxlog.MyLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class AdManager {
    private static AdManager instance;

    /**
     * The first call creates the instance; the null check has no synchronization.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
    public void init(Application context) {
        // XiaoMiSdkInit is set only by the success callback below, so a repeat call skips SDK
        // initialisation and just reloads the reward ad.
        if (ConstantData.XiaoMiSdkInit){
            InitSdk();
            return;
        }

        // Supplies the app ID and app name passed to MiMoNewSdk.init.
        AdvertiseModel advertiseModel=Rxmanager.newInstance().advertiseModel;
        MIMOAdSdkConfig adSdkConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(true)
                .build();
        // The listener fires asynchronously, and only onSuccess leads to ad loading, so nothing is
        // preloaded when configuration fails.
        MiMoNewSdk.init(context, advertiseModel.getCappID(), advertiseModel.getCappName(), adSdkConfig, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                MyLog.d( "mediation config init success");
                ConstantData.XiaoMiSdkInit=true;
                InitSdk();
            }
            @Override
            public void onFailed(int i) {
                MyLog.d( "mediation config init failed");
                // Leaves the flag false, so the next init call retries the full SDK
                // initialisation.
                ConstantData.XiaoMiSdkInit=false;
            }
        });

    }

    public void InitSdk(){
        RewardManager.getInstance().Init();
    }
    public void Login(Activity activity, RXGameCallBack.XmLoginCallback callback){
        // The user's agreement is reported before miLogin starts.
        MiCommplatform.getInstance().onUserAgreed(activity);
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {

            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Every result except -18006 reports true to the caller, including the two codes
                // handled below that show toasts; -18006 produces no callback at all.
                if(code!=-18006){//登录中
                    if(callback!=null){
                        callback.callback(true);
                    }
                }
                MyLog.d( "====finishLoginProcess="+code+"===");
                switch (code) {
                    case 0:
                            // 登录成功,获取用户信息
                            miAccountInfo.getUid();
                             break;
                    case -102:
                            // 登录失败
                        ToastUtil.getInstance().showToast("登陆失败");
                        break;
                    case -12:
                            // 取消登录
                        ToastUtil.getInstance().showToast("取消登录");
                        break;
                }
            }
        });
    }


    /**
     * 退出游戏，确认退出后结束进程
     */
    public void onBackPressed() {
        // Without a current activity the exit flow cannot start, so the back press does nothing.
        if(Rxmanager.activity==null)return;
       MiCommplatform.getInstance().miAppExit(Rxmanager.activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                MyLog.d("=====onBackPressed===="+code);
                // Only result code 10001 ends the process; any other code leaves the game running.
                if(code==10001)
                {
                    MyLog.d("=====onBackPressed==21111=="+code);
                    Process.killProcess(Process.myPid());
                }

            }
        });
    }


    public void showInsert(boolean isFull) {
    }
    /**
     * 显示激励
     */
    public void showReward(RXGameCallBack.rxAdCallback cal) {
        // If no reward video is loaded yet, RewardManager starts a new load instead of playing,
        // and this callback gets nothing for the request.
        RewardManager.getInstance().show(cal);
    }
    public void showBanner(){
    }
}
