/*
 * Robolectric tests of RxStartActivity's launch flow: the consent dialog on a first launch and its
 * checkbox gate, the login and hand-off to the home activity after agreement, the policy links
 * that open WebViewActivity, the error shown when no activity names a home screen, and how
 * permission results are handled. Each test first initialises the SDK through the base class with
 * a channel and secret, then launches the activity. It then reads dialogs, toasts and started
 * intents through Robolectric shadows. The home intent is awaited rather than read at once,
 * because it only appears some time after the launch returns.
 */
package com.ls.rxgame.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ls.rxgame.R;
import com.ls.rxgame.RxTestBase;
import com.ls.rxgame.activity.WebViewActivity;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RxStartActivityTest extends RxTestBase {

    /**
     * Runs the activity through its whole start-up lifecycle in one call, so the dialog or
     * permission request the tests look for already exists when it returns.
     */
    private RxStartActivity launch() {
        return Robolectric.buildActivity(RxStartActivity.class).setup().get();
    }

    /**
     * Polls with peek, which leaves the intent queued, then takes it with getNext; a second call
     * on the same activity would wait for a further intent.
     */
    private Intent homeIntent(RxStartActivity start) throws InterruptedException {
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksConsentThenLogsInAndOpensTheHomeActivity() throws Exception {
        initSdk("rxtest", "secret-1");
        RxStartActivity start = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // A click with the box still unticked only raises a toast and keeps the dialog open, as
        // the next two assertions check.
        consent.findViewById(R.id.bt_agree).performClick();
        assertEquals("请勾选同意上诉隐私协议和政策", ShadowToast.getTextOfLatestToast());
        assertTrue(consent.isShowing());

        ((CheckBox) consent.findViewById(R.id.cb_checked)).setChecked(true);
        consent.findViewById(R.id.bt_agree).performClick();
        assertFalse(consent.isShowing());
        // After agreeing, the test expects a login with the channel given to initSdk, the activity
        // finishing, the consent flag stored, and ads held back on this first launch.
        Intent home = homeIntent(start);
        assertEquals("com.ls.rxgame.example.MainActivity", home.getComponent().getClassName());
        assertTrue(ConstantData.ISLOGIN);
        assertTrue(Rxmanager.userModel.toString().contains("channelId='rxtest'"));
        assertTrue(start.isFinishing());
        assertTrue(PreferenceUtil.getInstance(app()).getBooleanData(ConstantData.PREMISSIONSHOEKEY));
        assertFalse("ads wait for a later launch", ConstantData.canShowAds);
    }

    @Test
    public void laterLaunchSkipsConsentAndRejectFinishes() throws Exception {
        initSdk("rxtest", "secret-1");
        RxStartActivity first = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_reject).performClick();
        assertTrue(first.isFinishing());

        // The test sets the consent flag itself, so that the second launch behaves like one after
        // an earlier agreement; resetting ShadowDialog makes the null check prove that this launch
        // opened no dialog.
        PreferenceUtil.getInstance(app()).putBooleanData(ConstantData.PREMISSIONSHOEKEY, true);
        ShadowDialog.reset();
        RxStartActivity later = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(homeIntent(later));
    }

    @Test
    public void policyWordsOpenTheirPages() {
        initSdk("rxtest", "secret-1");
        RxStartActivity start = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Each pair holds a link word and the URL it must load; the pairs match the text view ids
        // below by index.
        String[][] links = {{"隐私政策", ConstantData.WEBVIEWURL}, {"用户协议", ConstantData.WEBVIEWAGGREMENT}};
        int[] ids = {R.id.tv_premiss_desc2, R.id.tv_premiss_desc3};
        for (int i = 0; i < ids.length; i++) {
            TextView text = consent.findViewById(ids[i]);
            Spanned spanned = (Spanned) text.getText();
            // Takes the first clickable span and checks that it covers exactly the link word, so a
            // span over the wrong characters fails.
            ClickableSpan span = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
            assertEquals(links[i][0], spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
            span.onClick(text);
            // Read without waiting, because clicking the span starts the page at once.
            Intent intent = shadowOf(start).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(links[i][0], web.getTitle());
            // The WebView is expected as the first child of the content view, and its last loaded
            // URL must be the one paired with the word.
            WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(links[i][1], shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void withoutAHomeActivityAnErrorDialogShows() throws Exception {
        initSdk("rxtest", "secret-1");
        // Clears the meta-data on every activity of the package, so none names a home activity;
        // the consent flag is then set so that the launch goes straight to that lookup.
        for (ActivityInfo info : shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).activities) {
            info.metaData = null;
        }
        PreferenceUtil.getInstance(app()).putBooleanData(ConstantData.PREMISSIONSHOEKEY, true);
        RxStartActivity start = launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("RX_LAUNCH_ACTIVITY"));
        // When the lookup fails, the error dialog is shown instead and no activity is started.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionsAreAskedAgainUntilGranted() throws Exception {
        initSdk("rxtest", "secret-1");
        RxStartActivity start = launch();
        String[] wanted = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // One denied entry is enough to raise the missing-permission toast, even though the other
        // entry is granted.
        start.onRequestPermissionsResult(0x0400, wanted, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("应用缺少必要的权限！请在应用设置里打开所需要的的权限！", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by 1500 ms must bring a fresh request for both permissions, so
        // the re-request is posted with a delay of at most that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(2, shadowOf(start).getLastRequestedPermission().requestedPermissions.length);

        // The shadow grants the permissions too, so that any check the activity makes itself also
        // passes before the all-granted result leads to the home intent.
        shadowOf(app()).grantPermissions(wanted);
        start.onRequestPermissionsResult(0x0400, wanted, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNotNull(homeIntent(start));
    }
}
