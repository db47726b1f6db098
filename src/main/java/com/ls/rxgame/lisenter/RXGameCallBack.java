/*
 * Collects the single-method listener interfaces that the managers use to report login, ad
 * initialization, ad load, display and close results back to callers. Each nested interface is a
 * one-shot notification hook, so it is usually implemented as an anonymous class passed into a
 * manager call, as RxStartActivity does with loginCallback and rxSplashCallback.
 */
package com.ls.rxgame.lisenter;

public interface RXGameCallBack {

    interface loginCallback {

        void callback(boolean isLogin);
    }

    interface csjAdInit {
        void callback(boolean isInit);
    }

    interface rxSplashFinishCallback {
        void callback(boolean isClick);
    }


    interface rxSplashCallback {
        void callback();
    }

    interface rxBannerCallback {
        void callback(String rxunitid);
    }

    interface rxRewardCallback {
        void callback(String rxunitid);
    }

    interface rxRewardToInsertCallback {
        void callback();
    }

    interface rxInsertCallback {
        void callback(String rxunitid);
    }

    /**
     * Hands a reward result to the game; the throttled reward path in RewardManager calls it with
     * type "reward", num 0 and isShowToast false to report that nothing was granted.
     */
    interface rxAdCallback {
        void getProps(String props, String type, int num, boolean isShowToast);
    }

    interface rxNativeCallback {
        void callback(String rxunitid);
    }

    interface rxNativeCloseCallback {
        void callback();
    }

    interface topOnNativeLoadCallback {
        void callback(boolean isLoad);
    }

    interface topOnNative {
        void callback(boolean isLoad);

    }

    interface topOnInsert {
        void callback(boolean isLoad);

    }

    interface topOnReward {
        void callback(boolean isLoad);
    }

    interface topOnBanner {
        void callback(boolean isLoad);
    }

    interface topOnSplash {
        void callback(boolean isLoad);
    }

    interface ksInit {
        void callback(boolean isInit);
    }

    /**
     * The only listener here that returns a value rather than void.
     */
    interface ExitCallback {

        boolean callback(boolean isExit);
    }


    interface rxInsertFinishCallback {
        void callback(boolean isClick);
    }


    interface nativedShow {
        void show();
    }

    interface TextSpanCallback {
        void callback(int id);
    }

    interface rxRewardFinishCallback {
        void callback(boolean isOpen, boolean isHiddenReward);
    }

    interface rxNavFinishCallback {
        void callback(boolean isClick, boolean navIsInitSuc);
    }

    interface XmLoginCallback {
        void callback(boolean isLogin);
    }

    interface rXNativeFullCallback {
        void callback(String rxunitid, boolean isClick, boolean isLoad);
    }


}
