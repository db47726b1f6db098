/*
 * The contact dialog of the privacy float: shows a layout in a dialog until dismiss.
 */
package com.ls.rxgame.dialog;

public class DialogConnect extends DialogPremission {
    private static DialogConnect instance;

    public static DialogConnect getInstance() {
        if (instance == null) {
            instance = new DialogConnect();
        }
        return instance;
    }

    public void dismiss() {
        closeDialog();
    }
}
