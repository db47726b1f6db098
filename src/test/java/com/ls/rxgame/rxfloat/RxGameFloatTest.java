/*
 * Robolectric tests of RxGameFloat's two floats on a plain activity: the age badge, which opens
 * and closes a notice, and the privacy menu, which opens the policy pages and a contact dialog.
 * The floats are inflated into the activity's content view, so the tests find their views through
 * the activity and drive them with clicks.
 */
package com.ls.rxgame.rxfloat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ls.rxgame.R;
import com.ls.rxgame.RxTestBase;
import com.ls.rxgame.activity.WebViewActivity;
import com.ls.rxgame.common.ConstantData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RxGameFloatTest extends RxTestBase {

    @Test
    public void ageBadgeOpensAndClosesTheNotice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RxGameFloat.getInstance(activity).showFloat();
        // Found through the activity because the float's layout is inflated into the activity's
        // content view.
        View notice = activity.findViewById(R.id.ll_age_dialog);
        View background = activity.findViewById(R.id.rg_age_bg);

        activity.findViewById(R.id.lg_age_8_tips).performClick();
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(View.VISIBLE, background.getVisibility());
        activity.findViewById(R.id.bt_close_dialog).performClick();
        assertEquals(View.GONE, notice.getVisibility());
        // Closing leaves the backdrop INVISIBLE rather than GONE, while the notice itself is GONE.
        assertEquals(View.INVISIBLE, background.getVisibility());

        activity.findViewById(R.id.lg_age_8_tips).performClick();
        // A tap on the notice's own backdrop must also close it.
        activity.findViewById(R.id.ll_age_dialog_bg).performClick();
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void privacyMenuOpensThePagesAndTheContactDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RxGameFloat rxFloat = RxGameFloat.getInstance(activity);
        rxFloat.showPrivateFloat();
        View menu = activity.findViewById(R.id.ll_private);
        View backdrop = activity.findViewById(R.id.tv_black_menu_bg);
        // The backdrop stays hidden until the menu is opened.
        assertEquals(View.INVISIBLE, backdrop.getVisibility());

        activity.findViewById(R.id.rl_private_menu).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.VISIBLE, backdrop.getVisibility());
        // Picking the privacy entry hides the menu again and starts WebViewActivity with the
        // privacy URL as an extra.
        activity.findViewById(R.id.rl_private_icon).performClick();
        assertEquals(View.INVISIBLE, menu.getVisibility());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ConstantData.WEBVIEWURL, page.getStringExtra(WebViewActivity.URL));
        activity.findViewById(R.id.rl_agree_icon).performClick();
        assertEquals("用户协议", shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.TITLE));

        activity.findViewById(R.id.rl_connect_icon).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        // A second tap while the contact dialog is open must not create another one, so the latest
        // dialog stays the same object.
        activity.findViewById(R.id.rl_connect_icon).performClick();
        assertSame("no second dialog while one is open", contact, ShadowDialog.getLatestDialog());
        contact.findViewById(R.id.bt_agree).performClick();
        assertFalse(contact.isShowing());
        // Agreeing closes the dialog and clears isShowDialog, so that a later tap may open it
        // again.
        assertFalse(rxFloat.isShowDialog);
    }
}
