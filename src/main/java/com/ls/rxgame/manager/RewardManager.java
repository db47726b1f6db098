/*
 * Starts a rewarded video through AdManager, first showing the banner if needed and refreshing the
 * reward ad type. When ManagerUtil says the reward interval has not elapsed and the caller asked
 * for that check, it shows an optional toast and reports a zero reward through Rxmanager's shared
 * callback instead of playing anything.
 */
package com.ls.rxgame.manager;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.RXGameCallBack;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxgame.xiaomi.AdManager;
import com.ls.rxhttp.util.ToastUtil;

public class RewardManager {
    private static RewardManager instance;

    public RewardManager() {

    }

    public static RewardManager newInstance() {
        if (instance == null) {
            instance = new RewardManager();
        }
        return instance;
    }

    public static boolean isRewardToInsert = false;
    public static boolean reWardToinsertIsCall = false;
    public static boolean isComonTOPON = false;
    public static boolean isRxToTopOn = false;
    public String showType=ConstantData.REWARDCSJ;
    /**
     * isHiddenReward turns on the frequency check; when it is false, the reward is shown even if
     * ManagerUtil.isShowReward() returns false. When isDelayInit is true, the previously chosen
     * showType is kept.
     */
    public void show(boolean isDelayInit, boolean isHiddenReward, RXGameCallBack.rxAdCallback callback) {
        isRxToTopOn = false;
       if(!ConstantData.isDelayInitBanner){
           BannerManager.newInstance().show(false);
       }
       if(!isDelayInit){
            showType = ManagerUtil.checkAdRewardType();
        }
       if (!ManagerUtil.isShowReward() && isHiddenReward) {
           if(ConstantData.isShowToast){
               Rxmanager.activity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       ToastUtil.getInstance(Rxmanager.activity).successShortToastGrovity("激励视频操作过于频繁,请" + ManagerUtil.interValTimeStr(ManagerUtil.intervalTime) + "后重试...");

                   }
               });
           }

           // The throttled path reports through Rxmanager's callback, not the callback argument,
           // which is only passed on when the reward is actually shown.
           Rxmanager.newInstance().callback.getProps(Rxmanager.isPropsStatus, "reward",0, false);
           return;
       }
        AdManager.getInstance().showReward(callback);
    }
    /**
     * Returns true when the reward id for the current orientation is non-empty: getTreward for
     * portrait, getThorReward for landscape.
     */
    private boolean checkIsEmptyReward(){
        AdvertiseModel advertise = Rxmanager.newInstance().advertiseModel;
        boolean isPort = Util.isScreenOriatationPortrait(Rxmanager.activity.getApplicationContext());
        if (isPort && advertise.getTreward() != null && advertise.getTreward().length() > 0) {
            return true;
        }
        return !isPort && advertise.getThorReward() != null && advertise.getThorReward().length() > 0;
    }




}
