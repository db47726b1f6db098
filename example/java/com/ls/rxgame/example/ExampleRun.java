/*
 * Starts the program: the server stand-in on this machine, then the example game under
 * Robolectric, used as a player would use it, printing what the screens show and what came back.
 * Run: mvn -q test -Dtest=ExampleRun (not part of the test command).
 */
package com.ls.rxgame.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.RxStartActivity;
import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxgame.xiaomi.XmBannerManager;
import com.ls.rxserver.RxServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Robolectric creates ExampleApp before the test method, so the SDK's initApplication for channel
 * rxdemo has already run when play starts. play then drives the real activities, dialogs and
 * buttons in order and prints each result, with no assertions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class ExampleRun {

    @BeforeClass
    public static void startServer() throws Exception {
        // The port comes from the rxserver.port system property and defaults to 8090, the port in
        // ConstantData.REASELE. A BindException means something already listens there, so the run
        // prints that and goes on, sending its requests to that listener.
        try {
            RxServer.start(Integer.getInteger("rxserver.port", 8090));
        } catch (BindException e) {
            print("服务器", "已在运行");
        }
    }

    @Test
    public void play() throws Exception {
        Rxmanager rx = Rxmanager.newInstance();
        AdvertiseModel model = rx.advertiseModel;
        // Api delivers replies through a Handler on the main looper, and Robolectric runs such
        // posts only when the looper is idled. waitUntil's idle calls are therefore what let the
        // server's answer reach the model before the config is printed.
        waitUntil(model::isGetServeData);
        print("配置(服务器合并后)", "adtype=" + model.getAdtype() + " initminis=" + model.getInitminis()
                + " shownumdata=" + model.getShownumdata() + " cappID=" + model.getCappID()
                + " cinsertID=" + model.getCinsertID() + " crewardVideoID=" + model.getCrewardVideoID()
                + " cbannerID=" + model.getCbannerID());

        RxStartActivity start = Robolectric.buildActivity(RxStartActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        print("启动页 同意弹窗", text(consent, R.id.tv_premiss_desc2) + " / " + text(consent, R.id.tv_premiss_desc3));
        consent.findViewById(R.id.bt_agree).performClick();
        // The first tap comes with the box unchecked, and the latest toast shows the SDK's answer
        // to that. Only the tap after checking the box is followed by the wait for the next
        // activity.
        print("未勾选点同意", ShadowToast.getTextOfLatestToast());
        ((CheckBox) consent.findViewById(R.id.cb_checked)).setChecked(true);
        consent.findViewById(R.id.bt_agree).performClick();
        // The one-element array lets the lambda keep the Intent. getNextStartedActivity removes
        // each Intent it returns, so the first non-null one must be stored as soon as it is seen.
        Intent[] home = new Intent[1];
        waitUntil(() -> (home[0] = shadowOf(start).getNextStartedActivity()) != null);
        print("注册用户", String.valueOf(Rxmanager.userModel));
        print("打开主页面", home[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home[0]).setup().get();
        idle();
        print("悬浮窗", main.findViewById(R.id.lg_age_8_tips) != null ? "适龄提示 + 隐私菜单已显示" : "无");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog realName = (AlertDialog) ShadowDialog.getLatestDialog();
        print("5秒后实名弹窗", shadowOf(realName).getTitle() + " 显示中=" + realName.isShowing());
        // RxGameDialog puts its form as the only view of the custom frame, with the name field
        // first and the ID field second, so these indexes follow that order.
        ViewGroup form = (ViewGroup) ((ViewGroup) realName.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("张三");
        ((EditText) form.getChildAt(1)).setText("110101200001011234");
        realName.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        print("实名提交后", "显示中=" + realName.isShowing());

        click(main, "激励视频");
        waitUntil(() -> !main.props.isEmpty());
        print("激励视频 getProps", main.props.toString());

        print("插屏(首次启动)", insert(main));
        click(main, "横幅");
        print("横幅(首次启动)", banner());

        print("模拟再次启动", "ConstantData.canShowAds 回到默认值 true");
        // Static fields keep their values within the process, so resetting this one by hand
        // imitates a new launch.
        ConstantData.canShowAds = true;
        print("插屏(间隔内)", insert(main));
        print("等待间隔", model.getInitminis() + "秒 (把上次广告关闭时间往前拨)");
        // Moves the last close time back by initminis plus one seconds. With the default of 18
        // that is 19 seconds, so the next tap falls past the gap.
        ConstantData.showTime -= model.getInitminis() + 1;
        print("插屏(间隔后)", insert(main));
        click(main, "横幅");
        print("横幅", banner());

        // MainActivity passes the back key to the SDK, which here opens the exit AlertDialog. Its
        // positive button ends the process, which ShadowProcess records instead of killing the
        // run.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        print("返回键", String.valueOf(shadowOf(exit).getMessage()));
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        print("确认退出", "进程结束=" + ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Taps the interstitial button; an ad that was shown has left its record in the log. */
    private static String insert(MainActivity main) {
        // Counts the PrintAdInfo log entries before the tap. A new entry afterwards means an ad
        // was shown, and its message is the latest record.
        int before = ShadowLog.getLogsForTag("PrintAdInfo").size();
        click(main, "插屏");
        List<ShadowLog.LogItem> records = ShadowLog.getLogsForTag("PrintAdInfo");
        return records.size() > before ? "展示 " + records.get(records.size() - 1).msg : "未展示";
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(MainActivity main, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Collects every view in the window whose text contains the label and taps the first one.
        // A label with no match throws IndexOutOfBoundsException.
        main.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        idle();
    }

    private static String banner() {
        // The banner container is static in XmBannerManager. A null or empty container counts as
        // not shown; otherwise its first child is read as a TextView.
        return XmBannerManager.mExpressContainer == null || XmBannerManager.mExpressContainer.getChildCount() == 0
                ? "未展示" : "展示: " + ((TextView) XmBannerManager.mExpressContainer.getChildAt(0)).getText();
    }

    private static void print(String what, String value) {
        System.out.println("[rxgame] " + what + ": " + value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds of idling and a 10 ms sleep, about 10 seconds in all. On
        // timeout it returns without failing, and the last idle runs whatever was posted after the
        // final check.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }
}
