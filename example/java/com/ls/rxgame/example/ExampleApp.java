/*
 * The example game's Application: starts the SDK with the channel that the server stand-in's
 * channels.json holds.
 */
package com.ls.rxgame.example;

import android.app.Application;

import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.Rxmanager;

public class ExampleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdvertiseModel model = new AdvertiseModel();
        model.setChannelId("rxdemo");
        model.setAppsecret("rxdemo-secret");
        model.setYmKey("5f1a2b3c4d5e6f7a8b9c0d1e");
        Rxmanager.newInstance().initApplication(this, true, model);
    }
}
