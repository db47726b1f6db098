/*
 * Tests the real-name dialog that RxGameDialog shows. The first test starts the SDK with
 * openrealname "1", opens MainActivity and waits for the form. It checks that the form comes at
 * least four seconds later, that it refuses to close until both fields are filled, and that it
 * stores the name. The second test calls realNameShowDialog directly on a bare Activity. It checks
 * that a forced form cannot be cancelled and that a stored name means no form is shown.
 */
package com.ls.rxgame.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ls.rxgame.RxTestBase;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.example.MainActivity;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxgame.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RxGameDialogTest extends RxTestBase {

    /**
     * The form is the first child of the dialog's custom frame; index 0 is the name field and
     * index 1 the ID number field, as the tests fill them.
     */
    private static EditText field(AlertDialog dialog, int index) {
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        return (EditText) form.getChildAt(index);
    }

    @Test
    public void realNameFormComesFiveSecondsAfterStartAndNeedsBothFields() throws Exception {
        // Set after freshState, which resets it to "0" before each test.
        ConstantData.openrealname = "1";
        AdvertiseModel model = initSdk("rxtest", "secret-1");
        waitUntil(model::isGetServeData);
        Robolectric.buildActivity(MainActivity.class).setup();
        long start = System.nanoTime();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // 4_000_000_000 ns is four seconds, a lower bound that leaves room below the five-second
        // delay.
        assertTrue(System.nanoTime() - start > 4_000_000_000L);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("实名认证", shadowOf(dialog).getTitle().toString());
        // Without forcerealname the form may be cancelled.
        assertTrue(shadowOf(dialog).isCancelable());

        field(dialog, 0).setText("张三");
        // With only the name filled, the click gives the toast and the dialog stays open; idle
        // lets the posted toast appear.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("请填写姓名和身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // An 18-character ID number completes the form, so the click closes the dialog and the
        // name is kept under REAL_NAME.
        field(dialog, 1).setText("110101200001011234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("张三", PreferenceUtil.getInstance(app()).getStringData(RxGameDialog.REAL_NAME));
    }

    @Test
    public void forcedFormCannotBeCancelledAndAKeptOneIsNotAskedAgain() {
        // Sets the model directly, with no server call, so forcerealname "1" is the only switch in
        // play.
        Rxmanager.newInstance().advertiseModel = new AdvertiseModel();
        Rxmanager.newInstance().advertiseModel.setForcerealname("1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RxGameDialog.newInstance().realNameShowDialog(activity);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

        // Clears the recorded dialogs, so getLatestDialog is null unless a new one is shown.
        ShadowDialog.reset();
        // With a name already stored, realNameShowDialog shows nothing.
        PreferenceUtil.getInstance(activity).putStringData(RxGameDialog.REAL_NAME, "张三");
        RxGameDialog.newInstance().realNameShowDialog(activity);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
