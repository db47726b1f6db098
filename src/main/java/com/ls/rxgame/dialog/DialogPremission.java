/*
 * The consent dialog of RxStartActivity: shows a layout in a dialog that only its own buttons
 * close.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogPremission {
    private static DialogPremission instance;
    private Dialog dialog;

    public static DialogPremission getInstance() {
        if (instance == null) {
            instance = new DialogPremission();
        }
        return instance;
    }

    /**
     * Any dialog this instance still shows is closed first, so each instance has at most one open
     * at a time. The dialog is not cancelable, so the back key and outside taps leave it open, and
     * the caller wires the buttons on the returned view.
     */
    public View showDialog(Activity activity, int layoutId) {
        closeDialog();
        View view = activity.getLayoutInflater().inflate(layoutId, null);
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        return view;
    }

    /**
     * Does nothing when no dialog is open, and it clears the field, so a second call also does
     * nothing.
     */
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
