/*
 * Plain stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt here): the reward of a watched
 * video.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final int count;

    public MMAdReward(int count) {
        this.count = count;
    }
}
