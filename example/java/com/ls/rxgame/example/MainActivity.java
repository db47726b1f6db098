/*
 * The example game's home activity, named in the manifest's RX_LAUNCH_ACTIVITY meta-data: starts
 * the SDK's ads, forwards its lifecycle and offers a reward video, an interstitial and a banner.
 */
package com.ls.rxgame.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.Rxmanager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its three buttons in code, without a layout file, so ExampleRun finds them by their label
 * text.
 */
public class MainActivity extends Activity {
    /** What each getProps call handed back: props, type, num, isShowToast. */
    public final List<String> props = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each reward callback appends one comma-joined line of its four values in the order
        // props, type, num, isShowToast. ExampleRun waits until this list is non-empty.
        layout.addView(button("激励视频", v -> Rxmanager.newInstance().actionAdRewardVideo(this, 1, "观看视频领取奖励",
                (props, type, num, isShowToast) -> this.props.add(props + "," + type + "," + num + "," + isShowToast))));
        layout.addView(button("插屏", v -> Rxmanager.newInstance().actionFullAndInsert()));
        layout.addView(button("横幅", v -> BannerManager.newInstance().show(false)));
        setContentView(layout);
        Rxmanager.newInstance().initRxBaseADAction(this, true);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Rxmanager.newInstance().onResume(this, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Rxmanager.newInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        // The SDK is told before super.onDestroy, while the activity has not yet been torn down.
        Rxmanager.newInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the activity by itself. What happens
        // is left to Rxmanager, which in ExampleRun opens an exit dialog.
        Rxmanager.newInstance().onBackPressed();
    }
}
