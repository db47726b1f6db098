/*
 * Holds the application whose device the SDK runs on.
 */
package com.ls.rxgame.util;

import android.app.Application;

public class AndroidDeviceUtil {
    private static AndroidDeviceUtil instance;
    private final Application application;

    private AndroidDeviceUtil(Application application) {
        this.application = application;
    }

    /**
     * The first call fixes the Application. Later calls return that same instance and ignore their
     * argument, even a different or null one.
     */
    public static AndroidDeviceUtil getInstance(Application application) {
        if (instance == null) {
            instance = new AndroidDeviceUtil(application);
        }
        return instance;
    }
}
