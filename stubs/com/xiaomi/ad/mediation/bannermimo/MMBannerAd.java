/*
 * Plain stand-in for the Xiaomi ad mediation SDK (an ad service, not rebuilt here): a loaded banner; show
 * puts a plain view into the container given in the config, a click on it reports onAdClicked,
 * destroy takes it out again.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final MMAdConfig config;
    private TextView view;

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdRenderFail(int errCode, String errMsg);

        void onAdDismissed();
    }

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        if (config.bannerContainer == null) {
            listener.onAdRenderFail(-1, "no banner container");
            return;
        }
        destroy();
        view = new TextView(config.bannerContainer.getContext());
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x30, 0x6E, 0xC8));
        view.setOnClickListener(v -> listener.onAdClicked());
        config.bannerContainer.addView(view, config.viewWidth, config.viewHeight);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            config.bannerContainer.removeView(view);
        }
    }
}
