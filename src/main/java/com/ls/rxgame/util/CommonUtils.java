/*
 * Gathers helpers used across the SDK: value checks, a random nickname generator, device and app
 * lookups, the choice of server URL, styled and clickable text, and launching the game's main
 * Activity. Several of them read global state from ConstantData and Rxmanager.application, so
 * those must be set before such calls. getAndroidID in particular dereferences
 * Rxmanager.application without a null check. startGameActivity relies on isExsitMianActivity to
 * decide whether the launch should clear the current task.
 */
package com.ls.rxgame.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.lisenter.RXGameCallBack;
import com.ls.rxgame.manager.RxStartActivity;
import com.ls.rxgame.manager.Rxmanager;
import com.ls.rxlog.MyLog;

import java.util.List;
import java.util.Random;

public class CommonUtils {

    /**
     * Created lazily on the first getInstance call and then returned every time after that.
     */
    private static CommonUtils instance;
    /**
     * Shared by randomNickname. It is replaced with a new Random whenever the requested length is
     * below 2.
     */
    private static Random random;

    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * Returns true only when msg is non-null and holds at least one character.
     */
    public boolean isStringNotEmpty(String msg) {
        return msg != null && !msg.isEmpty() && msg.length() > 0;
    }

    /**
     * Returns true for every value except 0.
     */
    public boolean isLongNotEmpty(long num) {
        return !(num == 0);
    }

    public boolean isDoubleNotEmpty(double num) {
        return !(num == 0);
    }

    /**
     * Returns true only for values of 1 or more, so zero and negative values give false.
     */
    public boolean isIntNotEmpty(int num) {
        return num > 0;
    }

    /**
     * Returns true when the class named by ConstantData.LaunchActivityStr resolves to an activity
     * that is the base of one of up to 10 running tasks. A null context, a null name or an unknown
     * class all give false.
     */
    public static boolean isExsitMianActivity(Context context) {
        boolean flag = false;
        if (context == null) {
            return flag;
        }

        if (ConstantData.LaunchActivityStr == null) {
            return flag;
        }

        try {
            Class clazz = Class.forName(ConstantData.LaunchActivityStr);
            MyLog.d("goToMainActivity: clazz=" + clazz);
            if (clazz == null) {
                return flag;
            }
            Intent intent = new Intent(context, clazz);
            // A null result means no activity handles the intent, so the task scan is skipped and
            // the method returns false.
            ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
            if (cmpName != null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
                for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                    if (taskInfo.baseActivity.equals(cmpName)) {
                        flag = true;
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        MyLog.d(CommonUtils.class.getName(), "isExsitMianActivity----" + flag);
        return flag;
    }

    /**
     * Returns true when at least one activity matches the intent under MATCH_DEFAULT_ONLY. A null
     * context or intent gives false.
     */
    public static boolean hasActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfos.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Any length below 2 is replaced by a random length from 2 to 5.
     */
    public static String randomNickname(int length) {
        if (length == 0 || length < 2) {
            random = new Random();
            length = random.nextInt(6);
            if (length < 2) {
                length = 2;
            }
            if (length > 5) {
                length = 5;
            }
        }
        if (random == null) {
            random = new Random();
        }
        StringBuilder nickname = new StringBuilder();
        String name = ConstantData.givenName;

        int index = 0;
        for (int i = 0; i < length; i++) {
            // Each character is drawn from index 0 to name.length()-3 of ConstantData.givenName.
            // nextInt requires a positive bound, so givenName must be longer than two characters.
            index = random.nextInt(name.length() - 2);
            char c = name.charAt(index);
            nickname.append(c);
        }
        return nickname.toString();
    }

    public static String getAndroidID() {
        // Concatenation with an empty string turns a null ANDROID_ID into the text "null".
        return "" + Settings.Secure.getString(Rxmanager.application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads the application label resource. It returns "01" when there is no application or when
     * any lookup throws.
     */
    public static synchronized String getAppName() {
        if (Rxmanager.application == null) {
            return "01";
        }
        try {
            PackageManager packageManager = Rxmanager.application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    Rxmanager.application.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return Rxmanager.application.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "01";
    }

    /**
     * Returns the DEGBU URL only when ads are off and the advertise model's channel id is "Test".
     * Every other case returns REASELE.
     */
    public static String getUrl() {
        Rxmanager rxmanager = Rxmanager.newInstance();
        if (!ConstantData.isShowAd && rxmanager.advertiseModel != null) {
            if (rxmanager.advertiseModel.getChannelId().equals("Test")) {
                return ConstantData.DEGBU;
            }
        }
        return ConstantData.REASELE;

    }

    public static SpannableStringBuilder getSpannableStringBuilder(String colorText, String color, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ClickableSpan clickableSpanOne = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d(RxStartActivity.class.getName(), "onClick: ");

            }
        };
        // The clickable span covers characters length-24 to length-20, so content must have at
        // least 24 characters.
        builder.setSpan(clickableSpanOne, builder.length() - 24, builder.length() - 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = content.indexOf(colorText);
        // 设置此span作用的文字， 这里作用从start到end位置
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        // The colour is applied wherever colorText occurs, index 0 included; no match leaves the
        // text uncoloured.
        if (start >= 0) {
            builder.setSpan(colorSpan, start, colorText.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 富文本
     */

    public static void setSpannable(View dialog, TextView content, int start, int end, RXGameCallBack.TextSpanCallback callback) {

        int linkColor = dialog.getResources().getColor(R.color.blue);

        // Both offsets count back from the end of the text, and start must be at least end. The
        // marked text is blue without underline.
        SpannableString spannableString = new SpannableString(content.getText());
        ClickableSpan clickableSpanOne = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
                ds.setUnderlineText(false);

            }

            @Override
            public void onClick(View widget) {
                // widget is the TextView itself, so the callback receives the id of content.
                callback.callback(widget.getId());
            }
        };

        spannableString.setSpan(clickableSpanOne, content.getText().length() - start, content.getText().length() - end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setText(spannableString);
        // LinkMovementMethod is what lets taps on the ClickableSpan reach onClick.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void startGameActivity(Activity activity, boolean isCoinGame, String LaunchActivityStr) {
        if (LaunchActivityStr == null) {
            return;
        }
        try {
            Class clazz = Class.forName(LaunchActivityStr);
            MyLog.d("goToMainActivity: clazz=" + clazz);

            Intent intent = new Intent(activity, clazz);
            // When the main activity is not already the base of a running task, it starts in a
            // new, cleared task. Otherwise it is started into the existing stack.
            boolean isExist = isExsitMianActivity(activity);
            MyLog.d(CommonUtils.class.getName(), "-----isExsitMianActivity-------" + isExist);
            if (!isExist) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            }
            // Sets this global before the launch so the started activity can read it. The current
            // activity then finishes after starting the target.
            ConstantData.ISCOINGAME = isCoinGame;
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.activity_translate_in, R.anim.activity_translate_out);
            activity.startActivity(intent,optionsCompat.toBundle());
            activity.finish();

        } catch (ClassNotFoundException e) {
            // An unknown class name shows the no-launch-activity dialog instead of starting
            // anything.
            ManagerUtil.showNoLauchActivityDialog(activity);
        }
    }

}
