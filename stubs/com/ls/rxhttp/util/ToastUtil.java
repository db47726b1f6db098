/*
 * Small replacement for the maker's http library (not served anywhere): the toasts its callers
 * show. Without a context it falls back to the running application.
 */
package com.ls.rxhttp.util;

import android.app.ActivityThread;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private final Context context;

    private ToastUtil(Context context) {
        this.context = context;
    }

    public static ToastUtil getInstance(Context context) {
        return new ToastUtil(context != null ? context : ActivityThread.currentApplication());
    }

    public void errorShortToast(String msg) {
        show(msg, Gravity.NO_GRAVITY);
    }

    public void successShortToastGrovity(String msg) {
        show(msg, Gravity.CENTER);
    }

    private void show(String msg, int gravity) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        if (gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
