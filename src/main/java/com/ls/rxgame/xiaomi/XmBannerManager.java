/*
 * Loads a banner ad into a shared overlay container and shows the first ad returned. The container
 * is added to the current activity on first use and again when the activity has changed. Init
 * clears the container, sets the sizes and the container, and loads from the banner slot in
 * Rxmanager's advertiseModel. A successful load stores the first banner in mBannerAd and calls
 * show. show starts a load instead when nothing is stored, and a click destroys the banner.
 */
package com.ls.rxgame.xiaomi;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxlog.MyLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class XmBannerManager {
    private static XmBannerManager instance;
    MMAdConfig adConfig;
    MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    /**
     * Static and reused by later Init calls; a new one is made when Rxmanager.activity has changed
     * since.
     */
    public static RelativeLayout mExpressContainer = null;
    FrameLayout.LayoutParams parentLayputParams = null;

    public static XmBannerManager getInstance() {
        if (instance == null) {
            instance = new XmBannerManager();
        }
        return instance;
    }

    public void Init() {
        MyLog.d(XmBannerManager.class.getSimpleName(), "Init");
        if (null == mExpressContainer || mExpressContainer.getContext() != Rxmanager.activity) {
            // A container left in an earlier activity is taken out, banner and all.
            if (mExpressContainer != null && mExpressContainer.getParent() != null) {
                ((ViewGroup) mExpressContainer.getParent()).removeView(mExpressContainer);
            }
            mExpressContainer = new RelativeLayout(Rxmanager.activity);
            // The container sizes itself to the banner inside it.
            parentLayputParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The gravity combines the vertical and horizontal banner positions from ConstantData.
            parentLayputParams.gravity = ConstantData.LOCAL_V_BANNER | ConstantData.LOCAL_H_BANNER;
            Rxmanager.activity.addContentView(mExpressContainer, parentLayputParams);
        }
        // Removes any banner view left from an earlier load before the new one renders into the
        // container.
        mExpressContainer.removeAllViews();
        adConfig = new MMAdConfig();
        /*是否支持直接拉起落地页*/
        adConfig.supportDeeplink = true;
        /*进行 Banner 类型广告渲染的图片宽度，单位像素 px*/
        adConfig.imageWidth = 640;
        /*进行 Banner 类型广告渲染的图片高度，单位像素 px*/
        adConfig.imageHeight = 320;
        /*进行 Banner 类型广告渲染的原生广告布局容器的宽度，单位像素 px*/
        adConfig.viewWidth = 600;
        /*进行 Banner 类型广告渲染的原生广告布局容器的高度，单位像素 px*/
        adConfig.viewHeight = 90;
        AdvertiseModel advertiseModel = Rxmanager.newInstance().advertiseModel;
        /*广告渲染的容器*/
        adConfig.setBannerContainer(mExpressContainer);
        /*广告渲染的 activity*/
        adConfig.setBannerActivity(Rxmanager.activity);
        /*传入应用在当前渠道申请的广告位 ID*/
        mAdBanner = new MMAdBanner(Rxmanager.activity, advertiseModel.getCbannerID());
        mAdBanner.onCreate();
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                MyLog.d(XmBannerManager.class.getSimpleName(), "onBannerAdLoadError===" + error.errorMessage);
            }

            public void onBannerAdLoaded(List<MMBannerAd> adList) {
                MyLog.d(XmBannerManager.class.getSimpleName(), "onBannerAdLoaded");
                // Only the first banner in the list is kept. A null or empty list leaves mBannerAd
                // as it was and shows nothing.
                if (adList != null && adList.size() > 0) {
                    mBannerAd = adList.get(0);
                    show();
                }
            }
        });
    }

    public void show() {
        // With no stored banner, show becomes a load, and a successful load calls show again. A
        // failed load only logs, so this does not loop.
        if (mBannerAd == null) {
            Init();
            return;
        }
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                /*广告展示*/
                MyLog.d(XmBannerManager.class.getSimpleName(), "onAdShow===");
            }

            @Override
            public void onAdClicked() {
                /*广告点击*/
                onDestroy();
                MyLog.d(XmBannerManager.class.getSimpleName(), "onAdClicked===");
            }

            @Override
            public void onAdRenderFail(int errCode, String errMsg) {
                /*广告渲染失败*/
                MyLog.d(XmBannerManager.class.getSimpleName(), "onAdRenderFail===");
            }

            @Override
            public void onAdDismissed() {
                /*Banner 广告关闭*/
                MyLog.d(XmBannerManager.class.getSimpleName(), "onAdDismissed===");

            }
        });
    }

        /*销毁当前 banner 广告*/

    public void onDestroy() {
        // mBannerAd is cleared after destroy, so a later show starts a new load.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
