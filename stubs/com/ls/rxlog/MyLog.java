/*
 * Small replacement for the maker's logging library (not served anywhere): debug lines go to the
 * Android log while DEBUG is true.
 */
package com.ls.rxlog;

import android.util.Log;

public class MyLog {
    private static final String TAG = "MyLog";
    public static boolean DEBUG = true;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
