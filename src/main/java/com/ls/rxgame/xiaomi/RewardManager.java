/*
 * Preloads one reward video and plays it on request, telling the game a reward is due when
 * playback completes. Init loads an ad into rewardVideoAd. show resets the per-play state,
 * attaches a listener and plays the preloaded ad. If no ad is ready, it starts a fresh load and
 * returns without playing. Playback errors and closes both call Init again, so another ad is
 * preloaded for the next request. Viewer actions go into an AdReordModel that is sent to
 * PrintAdInfo on close.
 */
package com.ls.rxgame.xiaomi;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.RXGameCallBack;
import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxlog.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardManager {
    private static RewardManager instance;
    MMRewardVideoAd rewardVideoAd;
    boolean isComplete = false;
    RXGameCallBack.rxAdCallback cal;
    AdReordModel adReordModel;

    public static RewardManager getInstance() {
        if (instance == null) {
            instance = new RewardManager();
        }
        return instance;
    }

    /**
     * 预加载激励视频广告
     */
    public void Init() {
        MMAdConfig mAdConfig = new MMAdConfig();
        /*是否支持直接拉起落地页*/
        mAdConfig.supportDeeplink = true;
        /*广告渲染的图片高度，单位像素 px*/
        mAdConfig.imageHeight = 1920;
        /*广告渲染的图片宽度，单位像素 px*/
        mAdConfig.imageWidth = 1080;
        /*广告布局容器的宽度，单位像素 px*/
        mAdConfig.viewWidth = 1080;
        /*广告布局容器的高度，单位像素 px*/
        mAdConfig.viewHeight = 1920;
        /*激励视频的奖励次数*/
        mAdConfig.rewardCount = 5;
        // These checks come after the config is built. If the activity or advertiseModel is
        // missing, nothing loads and rewardVideoAd keeps its old value.
        if(Rxmanager.activity==null)return;
        AdvertiseModel advertiseModel=Rxmanager.newInstance().advertiseModel;
        if(advertiseModel==null)return;
        mAdConfig.setRewardVideoActivity(Rxmanager.activity);
        /*传入应用在当前渠道申请的广告位 ID*/
        MMAdRewardVideo rewardVideo = new MMAdRewardVideo(Rxmanager.activity,  advertiseModel.getCrewardVideoID());
        rewardVideo.onCreate();
        rewardVideo.load(mAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // A load that returns null leaves rewardVideoAd unchanged, so later show calls
                // keep starting new loads.
                if (mmRewardVideoAd != null) {//广告有加载成功
                    rewardVideoAd = mmRewardVideoAd;
                } else {
                    MyLog.d( "广告请求成功，但无填充");
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                MyLog.d( "广告加载失败"+error.toString());
            }

        });
    }

    /**
     * 展示激励视频，未加载成功时重新预加载
     */
    public void show(RXGameCallBack.rxAdCallback callback) {
        // This state is reset on every request, even when no ad is ready and only a reload is
        // started.
        isComplete=false;
        cal=callback;
        adReordModel=new AdReordModel();
        //如果没有加载成功则重新预加载广告
        if (rewardVideoAd == null) {
            // Not ready: a load is started and the method returns. The caller's callback is not
            // invoked, so a later show call is needed to play the loaded ad.
            Init();
            return;
        }
        if(Rxmanager.activity==null)return;
        // The listener uses this call's callback parameter directly rather than the cal field.
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                // A playback error drops the spent ad and starts a new preload, and the caller gets
                // no reward callback.
                rewardVideoAd = null;
                Init();
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                //激励视频广告验证成功
                if(adReordModel==null)return;
                adReordModel.setIsVerify(1);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                // The reward is granted here, on completion, with getProps("reward", "callback",
                // 0, true). This does not depend on onAdReward, which only marks the record as
                // verified.
                isComplete = true;
                if(callback!=null){
                    callback.getProps("reward","callback",0,true);
                }
                if(adReordModel==null)return;
                adReordModel.setIsComplete(1);
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                if(adReordModel==null)return;
                adReordModel.setIsSkip(1);
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                ConstantData.showTime=System.currentTimeMillis()/1000;
                // Drops the closed ad and reloads immediately, so the next show has a fresh ad or
                // starts a load.
                rewardVideoAd = null;
                Init();
                MyLog.d("====onAdClosed=="+mmRewardVideoAd.getAdId());
                MyLog.d("====onAdClosed=="+mmRewardVideoAd.getPlaceMentId());
                // show sets adReordModel before it attaches this listener, so the record is never
                // null here. It is completed with ecpm "0", the type rewardVideo and the ad's ID.
                adReordModel.setEcpm("0");
                adReordModel.setRitType("rewardVideo");
                adReordModel.setSdkname("xiaomi");
                adReordModel.setSoltId(mmRewardVideoAd.getAdId());
                PrintAdInfo.getInstance().updateAdRecord(adReordModel);

            }
            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                //广告点击，记录点击
                if(adReordModel==null)return;
                adReordModel.setIsClick(1);
            }

        });
        rewardVideoAd.showAd(Rxmanager.activity);
    }
}
