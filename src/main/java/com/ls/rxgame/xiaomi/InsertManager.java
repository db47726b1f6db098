/*
 * Loads a full-screen interstitial each time Init is called and shows it as soon as it arrives,
 * recording the viewer's actions in a fresh AdReordModel. Init builds the ad config and picks the
 * slot from Rxmanager's advertiseModel: the video slot when isFull is true, the insert slot
 * otherwise. A loaded ad is stored in fullScreenInterstitialAd. show then attaches a listener that
 * sets the complete, skip and click flags; on close it fills in the record and passes it to
 * PrintAdInfo. Both methods depend on the static Rxmanager.activity.
 */
package com.ls.rxgame.xiaomi;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InsertManager {
    private static InsertManager instance;
    /**
     * Record for the current load. It is replaced on every Init call, and the listeners read this
     * field, so a close that arrives after a later Init is written into the newer record.
     */
    AdReordModel adReordModel;
    /**
     * The last ad delivered by a successful load; show does nothing while it is null. No code in
     * this class clears it.
     */
    MMFullScreenInterstitialAd fullScreenInterstitialAd;

    public static InsertManager getInstance() {
        if (instance == null) {
            instance = new InsertManager();
        }
        return instance;
    }

    /**
     * 加载全屏插屏广告，加载成功后直接展示
     */
    public void Init(boolean isFull) {
        // The new record is created before the activity check, so even an Init that aborts
        // replaces the previous record.
        adReordModel=new AdReordModel();
        MMAdConfig mAdConfig = new MMAdConfig();
        /*是否支持直接拉起落地页*/
        mAdConfig.supportDeeplink = true;
        /*广告渲染的图片宽度，单位像素 px*/
        mAdConfig.imageWidth = 1080;
        /*广告渲染的图片高度，单位像素 px*/
        mAdConfig.imageHeight = 1920;
        /*广告布局容器的宽度，单位像素 px*/
        mAdConfig.viewWidth = 1080;
        /*广告布局容器的高度，单位像素 px*/
        mAdConfig.viewHeight = 1920;
        // Returns before any ad object is made when no activity is available; the config built
        // above is discarded.
        if(Rxmanager.activity==null)return;
        // Portrait selects ORIENTATION_VERTICAL and landscape selects ORIENTATION_HORIZONTAL.
        boolean isPortrait = !Util.isLandscapeOrientation(Rxmanager.activity);//返回当前是否竖屏状态
        if (isPortrait){
            mAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;//全屏插屏广告的方向
        }else {
            mAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;//全屏插屏广告的方向
        }
        /*全屏插屏广告渲染的容器，此处传入当前 activity*/
        mAdConfig.setInsertActivity(Rxmanager.activity);

        AdvertiseModel advertiseModel=Rxmanager.newInstance().advertiseModel;
        if(advertiseModel==null)return;
        String positID=advertiseModel.getCinsertID();
        // Init(true) replaces the insert slot ID with getCvideoID(); Init(false) keeps
        // getCinsertID().
        if(isFull){
            positID=advertiseModel.getCvideoID();
        }
        /*传入应用在当前渠道申请的广告位 ID*/
        MMAdFullScreenInterstitial interstitialAd = new MMAdFullScreenInterstitial(Rxmanager.activity, positID);
        // onCreate is called on the new ad object before load.
        interstitialAd.onCreate();
        interstitialAd.load(mAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    if(mmFullScreenInterstitialAd!=null){//广告加载成功
                        fullScreenInterstitialAd=mmFullScreenInterstitialAd;
                        // The ad is shown straight from the load callback, so each Init displays
                        // at most one ad and needs no separate show call.
                        show();
                    }else{
                        MyLog.d("加载广告失败，无广告填充");
                    }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {//广告加载失败
                MyLog.d("加载广告失败, "+error.toString());
            }
        });
    }

    public void show(){
        /*
         * 仅在广告加载成功后展示
         */
        if(fullScreenInterstitialAd==null)return;
        // The listener is attached before showAd, so callbacks from this display reach it.
        fullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errCode, String errMsg) {

            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if(adReordModel==null)return;
                adReordModel.setIsComplete(1);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if(adReordModel==null)return;
                adReordModel.setIsSkip(1);
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if(adReordModel==null)return;
                adReordModel.setIsClick(1);
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // On close the record is completed with a fixed ecpm of "0", the type
                // interstitialFull and the ad's ID, then handed to PrintAdInfo.
                adReordModel.setEcpm("0");
                adReordModel.setRitType("interstitialFull");
                adReordModel.setSdkname("xiaomi");
                adReordModel.setSoltId(mmFullScreenInterstitialAd.getAdId());
                // Stored in whole seconds.
                ConstantData.showTime=System.currentTimeMillis()/1000;
                PrintAdInfo.getInstance().updateAdRecord(adReordModel);
            }
        });
        fullScreenInterstitialAd.showAd(Rxmanager.activity);
    }
}
