/*
 * The SDK's SharedPreferences: a missing string reads null, a missing boolean false.
 */
package com.ls.rxgame.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        // Every instance opens the same private file, rxgame, so one instance reads what another
        // wrote.
        preferences = context.getSharedPreferences("rxgame", Context.MODE_PRIVATE);
    }

    /** Returns null without a context. */
    public static PreferenceUtil getInstance(Context context) {
        // Builds a new wrapper on each call rather than keeping one.
        return context == null ? null : new PreferenceUtil(context);
    }

    public String getStringData(String key) {
        return preferences.getString(key, null);
    }

    public void putStringData(String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    public Boolean getBooleanData(String key) {
        // Never returns null despite the boxed type, because a missing key gives false.
        return preferences.getBoolean(key, false);
    }

    public void putBooleanData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
