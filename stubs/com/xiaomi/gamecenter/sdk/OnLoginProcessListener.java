/*
 * Plain stand-in for the Xiaomi game center SDK (a sign-in service, not rebuilt here): receives the
 * login result.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
