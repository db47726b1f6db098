/*
 * Plain stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt here): reports the
 * outcome of MiMoNewSdk.init.
 */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
