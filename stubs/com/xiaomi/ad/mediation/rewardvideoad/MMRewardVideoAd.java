/*
 * Plain stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt here): a loaded reward video;
 * showing it reports shown, reward, complete and closed, in that order, on the main looper.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    private static int count;
    private final String adId;
    private final String placementId;
    private final int rewardCount;
    private RewardVideoAdInteractionListener listener;

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);
    }

    MMRewardVideoAd(String placementId, int rewardCount) {
        this.placementId = placementId;
        this.adId = placementId + "-" + (++count);
        this.rewardCount = rewardCount;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        RewardVideoAdInteractionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onAdShown(this);
            l.onAdReward(this, new MMAdReward(rewardCount));
            l.onAdVideoComplete(this);
            l.onAdClosed(this);
        });
    }

    public String getAdId() {
        return adId;
    }

    public String getPlaceMentId() {
        return placementId;
    }
}
