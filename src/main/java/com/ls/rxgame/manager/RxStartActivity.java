/*
 * Acts as the entry activity: it gets the user's consent, checks runtime permissions, logs in and
 * then moves to the game's home activity. onCreate picks the route: on API 23 and above it shows
 * the consent dialog until the user agrees (remembered by the PREMISSIONSHOEKEY preference),
 * otherwise it goes straight to startGame. startGame logs in through Rxmanager; launchActivity
 * then resolves the launch target and fetches the ad configuration, and every branch ends in
 * ManagerUtil.goHomeActivity. The static activity field, set in onCreate, is the context these
 * later callbacks use.
 */
package com.ls.rxgame.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Fade;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ls.rxgame.R;
import com.ls.rxgame.activity.WebViewActivity;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.DialogPremission;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.RXGameCallBack;
import com.ls.rxgame.util.AndroidDeviceUtil;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;

import java.util.ArrayList;
import java.util.List;

public class RxStartActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate and read by launchActivity and the policy link callbacks; it holds the most
     * recently created instance.
     */
    protected static RxStartActivity activity;
    private final int PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED;
    private String[] permissions;
    private View premissDialog;
    private CheckBox cb_checked;
    private Button bt_reject, bt_agree;
    int num = 0;

    /**
     * Requests only the permissions still missing, and starts the game at once when both are
     * already granted. onRequestPermissionsResult calls it again after a denial, so it keeps
     * asking until both are granted.
     */
    protected void checkAndRequestPermission() {
        List<String> permissionList = new ArrayList<>();
        //先判断有没有权限
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
       }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionList.size() == 0) {
            startGame();
        } else {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            // This request code must match the check in onRequestPermissionsResult, or the result
            // is treated as a denial.
            requestPermissions(permissions, 0x0400);

        }
    }

    /**
     * Shows the consent dialog until the user has agreed once, then starts the game on every later
     * launch.
     */
    protected void checkPrivacyConsent() {
        PreferenceUtil sp = PreferenceUtil.getInstance(this);
        Boolean isShowPremission = sp.getBooleanData(ConstantData.PREMISSIONSHOEKEY);
        MyLog.d(RxStartActivity.class.getName(), "----isShowPremission---" + isShowPremission);
        if (!isShowPremission) {
            showPermissionDialog();
            return;
        } else {
            startGame();
            return;
        }



    }

    /**
     * Treats any PERMISSION_DENIED as failure; an empty array counts as all granted.
     */
    protected boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    protected void permissionRequest() {
        requestPermissions(permissions, 0x0400);
    }

    protected void showPermissionDialog() {
        //直接提示授权
        if (!ConstantData.ISSHOWPRIViCE) {
        //隐藏闪图占位图片
        ImageView iv_placeholder = findViewById(R.id.iv_placeholder);
        iv_placeholder.setVisibility(View.INVISIBLE);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage("游戏需要获取必需权限，如不同意则游戏可能无法正常运行。")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                        btAgreeAction();
                    }
                })
                .create();
        alertDialog.show();
            return;
       }
        // Uses the custom consent layout: the checkbox starts in the state given by
        // ConstantData.CHECKEDPREMISS, and both buttons are routed through onClick.
        premissDialog = DialogPremission.getInstance().showDialog(this, R.layout.dialog_premiss);
        cb_checked = premissDialog.findViewById(R.id.cb_checked);
        cb_checked.setChecked(ConstantData.CHECKEDPREMISS);
        //得到控件
        final TextView tv_premiss_desc2 = premissDialog.findViewById(R.id.tv_premiss_desc2);
        final TextView tv_premiss_desc3 = premissDialog.findViewById(R.id.tv_premiss_desc3);
        bt_reject = premissDialog.findViewById(R.id.bt_reject);
        bt_agree = premissDialog.findViewById(R.id.bt_agree);
        bt_reject.setOnClickListener(this);
        bt_agree.setOnClickListener(this);
        // Each description text gets a clickable span that CommonUtils builds from the given start
        // and end values; the callback below opens the matching web page.
        setSpannable(premissDialog, tv_premiss_desc2, 24, 20);
        setSpannable(premissDialog, tv_premiss_desc3, 5, 1);

      }
    private void setSpannable(View view, TextView content, int start, int end) {
        CommonUtils.setSpannable(view, content, start, end, new RXGameCallBack.TextSpanCallback() {
            @Override
            public void callback(int id) {


                        // The span callback finds its source by view id: desc2 opens the privacy
                        // policy page and desc3 the user agreement page, each in WebViewActivity.
                        if (id == R.id.tv_premiss_desc2) {
                            Log.d(RxStartActivity.class.getName(), "onClick:隐私政策 ");
                            WebViewActivity.startActivity(activity,
                                    "隐私政策", ConstantData.WEBVIEWURL);
                        }
                        if (id == R.id.tv_premiss_desc3) {
                            Log.d(RxStartActivity.class.getName(), "onClick:用户协议 ");
                            WebViewActivity.startActivity(activity,
                                    "用户协议", ConstantData.WEBVIEWAGGREMENT);
                        }
            }
        });
    }
        /**
         * Initializes AndroidDeviceUtil with the application before logging in. The login result
         * is stored in ConstantData.ISLOGIN, and launchActivity runs whether or not login
         * succeeded.
         */
        protected void startGame() {
        AndroidDeviceUtil.getInstance(getApplication());
            Rxmanager rxmanager = Rxmanager.newInstance();
            rxmanager.loginOrReg(new RXGameCallBack.loginCallback() {
                @Override
                public void callback(boolean isLogin) {
                    ConstantData.ISLOGIN = isLogin;
                    MyLog.d("====Login===");
                    launchActivity();
                }
            });

    }

    private void launchActivity(){
        // If no launch activity is found, the flow stops on an error dialog and never reaches the
        // home activity.
        ConstantData.LaunchActivityStr = ManagerUtil.getLauchActivity(activity);
        if (ConstantData.LaunchActivityStr == null) {
            //显示错误信息
            ManagerUtil.showNoLauchActivityDialog(activity);
            return;
        }
        Rxmanager.newInstance().getAdvertise(new RXGameCallBack.rxSplashCallback() {
            @Override
            public void callback() {
                AdvertiseModel advertise = Rxmanager.newInstance().advertiseModel;
                // Both branches end at goMainActivyty, since startRxSplashActivity only forwards
                // there; an ad_o of "1" just picks that route.
                if(advertise.getAd_o().equals("1")){
                    RxStartActivity.this.startRxSplashActivity();
                }else{
                    RxStartActivity.this.goMainActivyty();
                }
            }
        });
    }
    public void startRxSplashActivity() {
       goMainActivyty();
    }

    private void goMainActivyty() {
        ManagerUtil.goHomeActivity(this);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setEnterTransition(new Fade().setDuration(1000));
        getWindow().setExitTransition(new Fade().setDuration(1000));
        setContentView(R.layout.activity_rx_start);
        // Assigned before any other step because the login and advertise callbacks read this
        // static field.
        activity = this;
        // When the config is expected in assets and the file is absent, an error toast is shown
        // and onCreate returns, leaving the user on this screen with no further flow.
        if(ConstantData.isAssetsJson){
            if(!Util.isExitAsset(getApplication())){
                ToastUtil.getInstance(this).errorShortToast("Assets下rxPos.json文件不存在");
                return;
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }



        SharedPreferences prefs = getSharedPreferences("PERSISTENCE_NAME", MODE_PRIVATE);
        boolean isFirstTime = prefs.getBoolean("firstTime", true);
        // ConstantData.canShowAds is cleared only on the very first launch; the preference is then
        // flipped so later launches leave it untouched.
        if (isFirstTime) {
            ConstantData.canShowAds = false;
            prefs.edit().putBoolean("firstTime", false).apply();
        }
        // Runtime permissions exist from API 23, so older versions skip the consent step entirely.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkPrivacyConsent();

        } else {
           startGame();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back and Home are always consumed, so this screen cannot be left with Back; for other
        // keys the method returns whatever super.onKeyDown returns, and super is only called for
        // them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event)) {
            result = true;
        }
        return result;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code or any denied permission shows a long toast and retries the
        // missing permissions after 1500 ms on the main looper.
        if (requestCode != 0x0400 || !hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(RxStartActivity.this, "应用缺少必要的权限！请在应用设置里打开所需要的的权限！", Toast.LENGTH_LONG).show();
           // 等一会后再尝试
           Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkAndRequestPermission();
                }
            }, 1500);
        } else {
            startGame();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyLog.d(RxStartActivity.class.getName(), "===onResume==");
    }

    @Override
    public void onClick(View v) {
        /**
         * 拒绝按钮
         */
        if (v.getId() == R.id.bt_reject) {
            btRejectAction();
        }
        /**
         * 同意按钮
         */
        if (v.getId() == R.id.bt_agree) {
            btAgreeAction();
        }
        num++;
    }

    private void savePriviceStatus() {
        PreferenceUtil sp = PreferenceUtil.getInstance(this);
        sp.putBooleanData(ConstantData.PREMISSIONSHOEKEY, true);
    }

    /**
     * When the custom dialog is in use and the box is unchecked, a centered toast is shown and the
     * dialog stays open. Otherwise the dialog closes, consent is saved so later launches skip it,
     * and the game starts.
     */
    private void btAgreeAction() {
        if (cb_checked != null) {
            if (!cb_checked.isChecked()) {
                Toast toast = Toast.makeText(this, "请勾选同意上诉隐私协议和政策", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
        }
        closePremissionDialog();
        savePriviceStatus();
        startGame();
    }

    /**
     * Rejecting consent only finishes the activity; nothing is saved, so the dialog comes back on
     * the next launch.
     */
    private void btRejectAction() {
            finish();
    }

    protected void closePremissionDialog() {
        DialogPremission.getInstance().closeDialog();
    }

}
