/*
 * Plain stand-in for the Xiaomi game center SDK (a sign-in service, not rebuilt here): receives the exit
 * result.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
