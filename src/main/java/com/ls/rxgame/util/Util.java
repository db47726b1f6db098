/*
 * Device checks: screen orientation, the rxPos.json asset, the device's province (from the last
 * known location through Geocoder) against the province lists of the config, and the one-time
 * Umeng start.
 */
package com.ls.rxgame.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxlog.MyLog;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Util {
    /** The province found by getLocation; null while unknown. */
    private static String province;
    private static boolean ymStarted;

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscapeOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isExitAsset(Application application) {
        try (InputStream ignored = application.getAssets().open("rxPos.json")) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Looks up the province of the last known location; it stays unknown without one. */
    public static void getLocation() {
        Application application = Rxmanager.application;
        if (application == null) {
            return;
        }
        province = null;
        try {
            LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location == null) {
                    continue;
                }
                List<Address> addresses = new Geocoder(application, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    province = addresses.get(0).getAdminArea();
                    MyLog.d(Util.class.getSimpleName(), "province " + province);
                    return;
                }
            }
        } catch (Exception e) {
            MyLog.d(Util.class.getSimpleName(), "getLocation " + e.getMessage());
        }
    }

    /** True when the device's province is listed in the config's provinces. */
    public static boolean isProvienceNotshow() {
        return isListed(Rxmanager.newInstance().advertiseModel.getProvinces());
    }

    /** True when the device's province is listed in the config's develop_area. */
    public static boolean isDevelopArea() {
        return isListed(Rxmanager.newInstance().advertiseModel.getDevelop_area());
    }

    private static boolean isListed(String list) {
        return province != null && list != null && Arrays.asList(list.split(",")).contains(province);
    }

    /** Starts Umeng once, when ConstantData.isYmAutoCount allows it. */
    public static void ymstart() {
        if (ymStarted || !ConstantData.isYmAutoCount) {
            return;
        }
        ymStarted = true;
        YmManager.newInstance().initYmData();
    }
}
