/*
 * Short toasts on the application that Rxmanager holds, shown on the main thread.
 */
package com.ls.rxgame.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ls.rxgame.manager.Rxmanager;

public class ToastUtil {
    private static ToastUtil instance;

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    /**
     * Drops the message silently while Rxmanager.application is null. Otherwise it posts to the
     * main looper, so it may be called from any thread, and the toast appears only once that
     * looper runs the task.
     */
    public void showToast(String msg) {
        if (Rxmanager.application == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(Rxmanager.application, msg, Toast.LENGTH_SHORT).show());
    }
}
