/*
 * Plain stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt here): loads a reward video;
 * a non-empty slot id delivers an ad on the main looper, an empty one an MMAdError.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    private final String slotId;

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = TextUtils.isEmpty(slotId) ? new MMAdError(-300, "empty slot id") : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onRewardVideoAdLoadError(error);
            } else {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd(slotId, config.rewardCount));
            }
        });
    }
}
