/*
 * Singleton that loads ad settings, schedules delayed ad displays and relays lifecycle events for
 * the game SDK. Setup starts in initApplication or initAplJson. Both fill the shared
 * AdvertiseModel with ConstantData defaults. Then getAdvertise requests server values once and
 * saveAdvertise merges them in before the splash callback fires. Next, initRxADAction or
 * initRxBaseADAction must run with an Activity, because they store the static activity that
 * dialogs, floats and ads read. The base path also starts Timer tasks that post SHOEINSERT and
 * SHOEBANNER messages to a main-looper Handler. Reward, insert and banner display go to
 * RewardManager, InsertManager and BannerManager, and onDestroy cancels the shared timer.
 */
package com.ls.rxgame.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.RxGameDialog;
import com.ls.rxgame.httpservice.api.Api;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.DeviceDetailModel;
import com.ls.rxgame.httpservice.api.model.RxPostModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.lisenter.RXGameCallBack;
import com.ls.rxgame.rxfloat.RxGameFloat;
import com.ls.rxgame.util.AndroidDeviceUtil;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxgame.xiaomi.AdManager;
import com.ls.rxhttp.lisenter.HttpObserver;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Mixes instance state, reached through newInstance, with static fields that other classes read
 * directly. Because newInstance always returns the same object, the instance fields act as
 * process-wide state as well.
 */
public class Rxmanager {

    /**
     * 激励视频回调接口
     */
    public RXGameCallBack.rxAdCallback callback;

    public boolean isBaseModel = false;
    /**
     * 当前选取活动
     */
    public static Activity activity;
    /**
     * Application
     */
    public static Application application;

    /**
     * 服务广告数据
     */
    public AdvertiseModel advertiseModel;
    /**
     * Static copy of the id argument from the latest actionAdRewardVideo call; it stays 0 until
     * that method runs.
     */
    public static int andIDData =0;
    /**
     * 用户实体 注册/登录 Model
     */
    public static UserModel userModel;


    /**
     * Starts as "success" and becomes "unsuccess" each time the four-argument actionFullAndInsert
     * runs; nothing in this class sets it back.
     */
    public static String isPropsStatus ="success";
    public static boolean isKsInit=false;
    /**支付回调的支付code*/
    public static int mPayCode;


    /**
     * 广告的单例
     */
    private static Rxmanager instance;
    /**视屏激励的提示文字*/
    public static String msgData;

    /**
     * Set false by initRxADAction and true by initRxBaseADAction. The value that reaches
     * initCommonData is the literal passed there, not this field.
     */
    boolean isShowNavTive = true;

    /**
     * Creates the instance on the first call and returns that same object afterwards. Methods here
     * also call it internally, for example loginOrReg, so they all see one advertiseModel.
     */
    public static Rxmanager newInstance() {
        if (instance == null) {
            instance = new Rxmanager();
        }
        return instance;
    }


    /**
     * 广告数据获取完成后初始化广告
     */
    public RXGameCallBack.rxSplashCallback cal = new RXGameCallBack.rxSplashCallback() {
        // Runs once the getAdvertise request settles, whether it succeeded, failed or was skipped
        // because server data was already stored.
        @Override
        public void callback() {
                initAds();
        }
    };


    /**
     * Network-config entry point. It clears isAssetsJson, records the start time, seeds the model
     * with defaults and then requests server data. The AdvertiseModel argument must be non-null,
     * because initAdCommonData writes to it at once.
     */
    public void initApplication(Application application, boolean isbase,AdvertiseModel advertiseModel) {
        ConstantData.isAssetsJson=false;
        this.application = application;
        this.advertiseModel = advertiseModel;
        isBaseModel = isbase;
        // Stored in whole seconds since the epoch, not milliseconds.
        ConstantData.showTime = System.currentTimeMillis()/1000;
        // Defaults are written before the request, so any field that saveAdvertise declines to
        // copy keeps the ConstantData value.
        initAdCommonData();
        // Passing cal means initAds runs after the fetch settles.
        getAdvertise(cal);
    }

    /**
     * 初始化Applicationaplid去读取assets目录下的json文件
     * @param application
     * @param isbase
     * @param advertiseModel
     */
    public void  initAplJson(Application application, boolean isbase,AdvertiseModel advertiseModel) {
        this.application = application;
        this.advertiseModel = advertiseModel;
        // Unlike initApplication, this path sets isAssetsJson to true and leaves showTime
        // unchanged.
        ConstantData.isAssetsJson=true;
        isBaseModel = isbase;
        initAdCommonData();
        // rxPos.json is read first, so the request carries its channel id and appsecret.
        initRxPosData(application);
        getAdvertise(cal);
        // Called only for its side effect; the returned instance is discarded.
        AndroidDeviceUtil.getInstance(application);
    }

    /**
     * Reads the whole rxPos.json asset into memory, parses it with Gson into RxPostModel and
     * copies its channel, key and slot IDs into advertiseModel, overwriting whatever was there.
     * Any failure is logged and swallowed, and fields copied before the failure stay set. Examples
     * are a missing asset, malformed JSON or a null parse result.
     */
    private void initRxPosData(Application application) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = application.getAssets().open("rxPos.json");//读取json文件
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // Decodes with the platform default charset, since no charset is named.
            String jsonString = new String(bos.toByteArray());
            Gson gson =new Gson();
            // Gson returns null for empty input. The next line would then throw
            // NullPointerException, which the catch below logs.
            RxPostModel rxPostModel= gson.fromJson(jsonString,RxPostModel.class);
            // Each setter overwrites unconditionally, so an absent JSON field writes null into the
            // model.
            advertiseModel.setChannelId(rxPostModel.getChannelID());
            advertiseModel.setYmKey(rxPostModel.getYmKey());
            advertiseModel.setAppsecret(rxPostModel.getAppsecret());
            advertiseModel.setCappID(rxPostModel.getCappID());
            advertiseModel.setCappName(rxPostModel.getCappName());
            advertiseModel.setCopenScreenID(rxPostModel.getCopenScreenID());
            advertiseModel.setCinsertID(rxPostModel.getCinsertID());
            advertiseModel.setCvideoID(rxPostModel.getCvideoID());
            advertiseModel.setCrewardVideoID(rxPostModel.getCrewardVideoID());
            advertiseModel.setCbannerID(rxPostModel.getCbannerID());
            advertiseModel.setCcAndroidNativeID(rxPostModel.getcAndroidNativeID());
            advertiseModel.setChorInsertID(rxPostModel.getChorInsertID());
            advertiseModel.setChorvideoID(rxPostModel.getChorvideoID());
            advertiseModel.setChorRewardVideoID(rxPostModel.getChorRewardVideoID());
            advertiseModel.setGappID(rxPostModel.getGappID());
            advertiseModel.setGopenScreenID(rxPostModel.getGopenScreenID());
            advertiseModel.setGinsertID(rxPostModel.getGinsertID());
            advertiseModel.setGbannerID(rxPostModel.getGbannerID());
            advertiseModel.setGrewardVideoID(rxPostModel.getGrewardVideoID());
            advertiseModel.setGgAndroidNativeID(rxPostModel.getGgAndroidNativeID());
            advertiseModel.setGfullVideoId(rxPostModel.getGfullVideoId());
            // isPortrait is a boolean getter, so a missing field becomes false rather than null.
            advertiseModel.setPortrait(rxPostModel.isPortrait());
            MyLog.d(Rxmanager.class.getName(),"------initRxPosData----"+rxPostModel.toString());
        } catch (Exception e) {
            MyLog.d(Rxmanager.class.getName(),"====Exception===="+e.getMessage());
        } finally {
            // Both streams are closed even after a parse failure. The input stream closes first,
            // and a failure closing it skips closing the byte stream, which holds no system
            // resource.
            try {
                if (is != null) {
                    is.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                MyLog.d(Rxmanager.class.getName(),"getStates" + e.getMessage());
            }
        }

    }

    public void initAds() {
        AdManager.getInstance().init(application);
    }


    /**
     * 初始化友盟，检测全局参数
     */
    public void initRxADAction(Activity activity_rx, boolean activeBanner) {
        // Non-base path: logs the appsecret, turns the native flag off and runs the shared setup
        // without the delay timers.
        MyLog.d("initRxADAction  appsecret:" + advertiseModel.getAppsecret());
        isShowNavTive=false;
        // The third argument reaches initActivity as isBaseDelay; false means initAdDelay is never
        // started on this path.
        initCommonData(activity_rx, activeBanner, false);
    }


    /**
     * 初始化友盟，检测全局参数
     */
    public void initRxBaseADAction(Activity activity_rx,boolean activeBanner) {
        // Base path: the same shared setup, with the delay timers enabled, followed by AdManager
        // initialisation and login.
        MyLog.d("initRxADAction  appsecret:" + advertiseModel.getAppsecret());
        isShowNavTive=true;
        // true here makes initActivity start initAdDelay on a new thread.
        initCommonData(activity_rx,activeBanner,true);
        // Uses the application saved by initApplication or initAplJson, so one of them must have
        // run before this call.
        AdManager.getInstance().init(application);
        // Passes the static activity just stored by initCommonData; the callback body is empty, so
        // the login result does not affect anything here.
        AdManager.getInstance().Login(activity, new RXGameCallBack.XmLoginCallback() {
            @Override
            public void callback(boolean isCallback) {

            }
        });
    }

    /**
     * Shared activity setup. It stores the activity, retries or skips the config fetch, clamps
     * initminis, runs initActivity, calls Util.ymstart and shows whichever floats ConstantData
     * enables.
     */
    private void initCommonData(Activity activity_rx, boolean activeBanner,boolean isShowNavTive) {
        // Must come first, because initActivity, showRealNameDialog and later ad calls all read
        // Rxmanager.activity.
        activity = activity_rx;
        // With a null callback this returns at once if server data is already stored. Otherwise it
        // starts another request whose completion calls nothing here.
        getAdvertise(null);
        Util.getLocation();
        // Enforces a floor of 18 seconds.
        if(advertiseModel.getInitminis()<18){
            advertiseModel.setInitminis(18);
        }
        initActivity(activity, activeBanner,isShowNavTive);
        Util.ymstart();
        // The age-tip float and the privacy float are shown independently, each by its own
        // ConstantData flag.
        if (ConstantData.SHOWAGETIPS) {
            RxGameFloat.getInstance(activity_rx).showFloat();
        }
        if(ConstantData.SHOWGAMEPRIVICE){
            RxGameFloat.getInstance(activity_rx).showPrivateFloat();
        }
    }


    public static int initCshMins = 5;


    /**
     * Records that the first-run state is over, logs the pay types and Umeng key, schedules the
     * real-name dialog and, on the base path, starts the delay timers.
     */
    public void initActivity(final Activity activity, boolean activeBanner, boolean isBaseDelay) {
        MyLog.d(Rxmanager.class.getName(), "adORPayOrder.adtype----" + advertiseModel.getAdtype());
        ConstantData.isFrist=false;
        // paytype must be non-null. Each piece is rejoined with a trailing comma only for the log
        // line, so "a,b" logs as "a,b,".
        String[] payTypes = advertiseModel.getPaytype().split(",");
        String payTypeText = "";
        for (int i = 0; i < payTypes.length; i++) {
            payTypeText = payTypeText + payTypes[i] + ",";
        }
        // Uses the static activity rather than the parameter; both hold the same object when
        // called from initCommonData.
        showRealNameDialog(Rxmanager.activity);
        MyLog.d("初始化对象:" + payTypeText);
        MyLog.d("友盟KEY:"+advertiseModel.getYmKey());
        // The timers are set up from a separate thread, and Timer then runs each task on its own
        // background thread.
        if (isBaseDelay) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initAdDelay(activity);
                }
            }).start();
        }

        MyLog.d("=====is_initshow=====" + advertiseModel.getIs_initshow());
        advertiseModel.getIs_initshow().equals("1");
    }


    /**
     * Shared by the insert and banner tasks. It is created lazily here and cancelled and nulled in
     * onPauseTimer, so a later initAdDelay builds a fresh Timer.
     */
    private Timer timer;
    private Timer insertTimer;

    /**
     * Schedules two repeating tasks on one Timer that only post messages to the main-looper
     * handler. Each call adds two more tasks to the existing timer, so calling it twice doubles
     * the posts.
     */
    public void initAdDelay(Activity activity) {
        // When the province check returns true, no task is scheduled at all.
        if (Util.isProvienceNotshow())
            return;
        if (timer == null) {
            timer = new Timer();
        }
        MyLog.d(Rxmanager.class.getName(), "initAdDelay……");
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                MyLog.d(Rxmanager.class.getName(), "initInsertDelay……" + advertiseModel.getIs_initshow());
                MyLog.d(Rxmanager.class.getName(), "ConstantData.isGameCome……" + ConstantData.isGameCome);
                // The flag is read on every tick, so clearing isDelayInitInsert stops insert
                // attempts without cancelling the timer.
                if (!ConstantData.isDelayInitInsert)
                    return;
                // Both isGameCome and is_initshow equal to "1" are required. is_initshow must be
                // non-null, or the task throws and Timer stops running every task on this timer.
                if (ConstantData.isGameCome) {
                    if (advertiseModel.getIs_initshow().equals("1")) {
                        // Posted rather than called directly, so actionFullAndInsert runs on the
                        // main looper instead of the Timer thread.
                        rXmanagerHandlerad.sendEmptyMessage(ConstantData.SHOEINSERT);
                    }
                }
            }
        };

        // First run after delayTime ms, then repeats delayPerTime ms after each run finishes,
        // because this overload uses fixed-delay scheduling.
        timer.schedule(task, ConstantData.delayTime, ConstantData.delayPerTime);


        TimerTask taskBanner = new TimerTask() {
            @Override
            public void run() {
                MyLog.d(Rxmanager.class.getName(), "initBannerDelay……banner" + ConstantData.isDelayInitBanner);
                // Banner ticks depend only on isDelayInitBanner, with no game-state or province
                // check in the task.
                if (!ConstantData.isDelayInitBanner)
                    return;
                rXmanagerHandlerad.sendEmptyMessage(ConstantData.SHOEBANNER);
            }
        };


        // Same fixed-delay pattern using the banner timings; both tasks stop together when the
        // shared timer is cancelled.
        timer.schedule(taskBanner, ConstantData.bannerDelayTime, ConstantData.bannerDelayPerTime);


    }

    static String isOnceinit;

    private void cshpay(int initMinis) {
        PreferenceUtil sp = PreferenceUtil.getInstance(application);
        if (sp != null) {
            isOnceinit = sp.getStringData("ISONCE");
        }
        if (initMinis == 0) {
            MyLog.d("不调取初始化");
            return;
        }
        if (initMinis < 5) {
            initCshMins = 5;
        } else {
            initCshMins = initMinis;
        }
        MyLog.d("007---initCshMins---" + initCshMins);
        initCshMins = initCshMins * 1000;

        if (isOnceinit != null && isOnceinit.equals("no")) {
            sp.putStringData("ISONCE", "yes");
            MyLog.d("没有安装过");
            mPayCode = 203;
            // 首次安装时延迟展示插页
            delayInsertThread = new Thread() {
                @Override
                public void run() {
                    MyLog.d("等待" + initCshMins + "秒");
                    try {
                        Thread.sleep(initCshMins);
                        actionFullAndInsert();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            delayInsertThread.start();

        } else if ("yes".equals(isOnceinit)) {
            MyLog.d("安装过了");
        } else {
            MyLog.d("安装过了");
        }
    }

    static Thread delayInsertThread = null;
    //开启插页


    public void actionFullAndInsert() {
        // Entry used by the SHOEINSERT handler; the overload it calls does not read any of its
        // arguments.
        MyLog.d(Rxmanager.class.getName(), "actionFullAndInsert");
        actionFullAndInsert(activity, true, 0, "actionFullAndInsert");
    }

    /**
     * Flags props as unsuccessful and clears RewardManager.isRewardToInsert before the display
     * checks, so both writes happen even when no insert is shown.
     */
    public void actionFullAndInsert(Activity mActivity, boolean isInsert, int adID, String msg) {

        isPropsStatus = "unsuccess";
        RewardManager.isRewardToInsert=false;
        if (checkIsShowFullVideoAndInsert()) return;
        // Picks the true variant when the current epoch second mod 3 is 1, so roughly one second
        // in three takes that branch.
        if((System.currentTimeMillis() / 1000) % 3 == 1){
            InsertManager.newInstance().show(true);
        }else {
            InsertManager.newInstance().show(false);
        }
    }

    /**
     * Returns true to block the insert. It first calls Util.ymstart and, while server data is
     * still missing, uploadDevices, which only requests location.
     */
    private boolean checkIsShowFullVideoAndInsert() {
        Util.ymstart();
        if (!advertiseModel.isGetServeData()) {
            uploadDevices();
        }
        if (Util.isProvienceNotshow()) return true;
        if (!ManagerUtil.isShowInsert()) {
            return true;
        }
        return false;
    }

    /**
     * Bound to the main looper, so messages from the Timer threads are handled on the UI thread.
     * Both what values are tested separately, and any other value is ignored.
     */
    public Handler rXmanagerHandlerad = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == ConstantData.SHOEBANNER) {
                MyLog.d(Rxmanager.class.getName(), "---SHOEBANNER---");
                // Banner messages are shown without re-checking isDelayInitBanner, which was
                // already checked before posting.
                BannerManager.newInstance().show(false);
            }

            if (msg.what == ConstantData.SHOEINSERT) {
                MyLog.d(Rxmanager.class.getName(), "---SHOEINSERT---");
                // Rechecks on the main thread because the flags can change between the Timer post
                // and delivery; isShowInsert is checked again inside
                // checkIsShowFullVideoAndInsert.
                if (!ConstantData.isDelayInitInsert)
                    return;
                if (!ManagerUtil.isShowInsert()) {
                    return;
                }

                actionFullAndInsert();

            }

        }

    };

    /**请求广告*/
    public void actionAdRewardVideo(Activity activity, int adID, String msg, RXGameCallBack.rxAdCallback callback) {
        // Null arguments leave the stored callback and activity unchanged. RewardManager, however,
        // receives the callback argument exactly as passed, possibly null.
        if(callback!=null) {
            this.callback=callback;
        }
        if(activity!=null){
            this.activity=activity;
        }
        // Stored statically before show is called, so the ad id and tip text are in place when
        // RewardManager runs.
        andIDData = adID;
        msgData = msg;
        RewardManager.newInstance().show(false,false,callback);
    }

    private void initOtherRewardData(boolean isShowTips,String msg,RXGameCallBack.rxAdCallback callback) {
        if(isShowTips){
            if (!ManagerUtil.isShowNav()) {
            }
            if (Util.isProvienceNotshow()) {
            }
            if (Util.isDevelopArea()) {
            }
            if (!advertiseModel.getReward_tips().equals("1")) {
            }
        }

        if(callback!=null){
            this.callback=callback;
        }
    }

    /**
     * Fetches server config at most once per successful run. The isGetServeData flag, set at the
     * end of saveAdvertise, short-circuits later calls and fires the callback at once. A failed
     * request leaves the flag false, so the next call retries.
     */
    public void getAdvertise(RXGameCallBack.rxSplashCallback callback) {
        if (advertiseModel.isGetServeData()) {
            MyLog.d("已获取服务器数据,请勿重复获取");
            if(callback!=null){callback.callback();}
            return;
        }
        // Channel id and appsecret are read when the call is made, so they must already be set by
        // the initializer or defaults.
        Api.getInstance().getAdvertise(advertiseModel.getChannelId(), advertiseModel.getAppsecret())
                .subscribe(new HttpObserver<DetailResponse<AdvertiseModel>>() {
                    @Override
                    public void onSucceeded(DetailResponse<AdvertiseModel> data) {
                        // data.getData() must be non-null, because saveAdvertise reads it without
                        // a check.
                        saveAdvertise(data.getData(),callback);
                    }

                    @Override
                    public boolean onFailed(DetailResponse<AdvertiseModel> data, Throwable e) {
                        // Runs the same ad-type setup that saveAdvertise runs, but on the defaults
                        // only, so the callback sees a usable model even without server data.
                        ManagerUtil.createAdTypeModel();
                        if(callback!=null){callback.callback();}
                        // Returns the base observer's result, keeping its default failure
                        // handling.
                        return super.onFailed(data, e);
                    }
                });

    }


    /**
     * Per-instance guard so the real-name dialog is scheduled at most once; it is separate from
     * ConstantData.isFrist.
     */
    boolean isFrist = true;
    public void showRealNameDialog(Activity activity) {
        MyLog.d(Rxmanager.class.getName(), "----showRealNameDialog----");
        // openrealname must be non-null. "0" returns before the guard, so it does not use up the
        // one allowed showing.
        if (advertiseModel.getOpenrealname().equals("0")) return;
        if(!isFrist)return;
        isFrist=false;
        // Runs 5000 ms later on a Timer thread, then moves onto the UI thread with runOnUiThread,
        // because dialogs must be shown there.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxGameDialog.newInstance().realNameShowDialog(activity);
                    }
                });
            }
        };
        // A local Timer rather than the timer field, so onPauseTimer and onDestroy never cancel
        // this pending dialog.
        Timer timer = new Timer();
        timer.schedule(task, 5 * 1000);
    }


    /**
     * Only requests location; nothing is sent by this method itself.
     */
    public void uploadDevices() {
        Util.getLocation();
    }

    public void uploadDevicesToServe(DeviceDetailModel data) {
    }

    /**
     * Merges the server model into the shared one field by field. Each field is copied only when
     * the matching CommonUtils check returns true for it, and fields it rejects keep their
     * defaults or rxPos.json values. Some fields are tested twice; the second copy writes the same
     * value again.
     */
    private void saveAdvertise(AdvertiseModel adModel,RXGameCallBack.rxSplashCallback callback) {
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getShow_log())) {
            advertiseModel.setShow_log(adModel.getShow_log());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getAdtype())) {
            advertiseModel.setAdtype(adModel.getAdtype());
            // adTypes holds one char per character of adtype.
            advertiseModel.setAdTypes(adModel.getAdtype().toCharArray());
            // ISTOPON is set only when adtype is exactly "t", so "ct" leaves it unchanged, and
            // nothing in this class resets it to false.
            if(adModel.getAdtype().equals("t")){
                ConstantData.ISTOPON=true;
            }
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getShow_log())) {
            advertiseModel.setShow_log(adModel.getShow_log());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getIs_initshow())) {
            advertiseModel.setIs_initshow(adModel.getIs_initshow());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getAll_ad())) {
            advertiseModel.setAll_ad(adModel.getAll_ad());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getProvinces())) {
            advertiseModel.setProvinces(adModel.getProvinces());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getAd_o())) {
            advertiseModel.setAd_o(adModel.getAd_o());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getAd_v())) {
            advertiseModel.setAd_v(adModel.getAd_v());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getAd_r())) {
            advertiseModel.setAd_r(adModel.getAd_r());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getAd_b())) {
            advertiseModel.setAd_b(adModel.getAd_b());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getAd_i())) {
            advertiseModel.setAd_i(adModel.getAd_i());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCopenScreenID())) {
            advertiseModel.setCopenScreenID(adModel.getCopenScreenID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCinsertID())) {
            advertiseModel.setCinsertID(adModel.getCinsertID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCvideoID())) {
            advertiseModel.setCvideoID(adModel.getCvideoID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCrewardVideoID())) {
            advertiseModel.setCrewardVideoID(adModel.getCrewardVideoID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCbannerID())) {
            advertiseModel.setCbannerID(adModel.getCbannerID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCappID())) {
            advertiseModel.setCappID(adModel.getCappID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCappName())) {
            advertiseModel.setCappName(adModel.getCappName());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCcAndroidDrawID())) {
            advertiseModel.setCcAndroidDrawID(adModel.getCcAndroidDrawID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCcAndroidNativeID())) {
            advertiseModel.setCcAndroidNativeID(adModel.getCcAndroidNativeID());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCinsertID2())) {
            advertiseModel.setCinsertID2(adModel.getCinsertID2());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCvideoID2())) {
            advertiseModel.setCvideoID2(adModel.getCvideoID2());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCrewardVideoID2())) {
            advertiseModel.setCrewardVideoID2(adModel.getCrewardVideoID2());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCbannerID2())) {
            advertiseModel.setCbannerID2(adModel.getCbannerID2());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCopenScreenID2())) {
            advertiseModel.setCopenScreenID2(adModel.getCopenScreenID2());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCcAndroidNativeID())) {
            advertiseModel.setCcAndroidNativeID(adModel.getCcAndroidNativeID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getChorRewardVideoID())) {
            advertiseModel.setChorRewardVideoID(adModel.getChorRewardVideoID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getChorInsertID())) {
            advertiseModel.setChorInsertID(adModel.getChorInsertID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getCvideoID())) {
            advertiseModel.setCvideoID(adModel.getCvideoID());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGdt_o())) {
            advertiseModel.setGdt_o(adModel.getGdt_o());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGdt_i())) {
            advertiseModel.setGdt_i(adModel.getGdt_i());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGdt_v())) {
            advertiseModel.setGdt_v(adModel.getGdt_v());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGdt_b())) {
            advertiseModel.setGdt_b(adModel.getGdt_b());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGopenScreenID())) {
            advertiseModel.setGopenScreenID(adModel.getGopenScreenID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGappID())) {
            advertiseModel.setGappID(adModel.getGappID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGinsertID())) {
            advertiseModel.setGinsertID(adModel.getGinsertID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGbannerID())) {
            advertiseModel.setGbannerID(adModel.getGbannerID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGrewardVideoID())) {
            advertiseModel.setGrewardVideoID(adModel.getGrewardVideoID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGgAndroidNativeID())) {
            advertiseModel.setGgAndroidNativeID(adModel.getGgAndroidNativeID());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGfullVideoId())) {
            advertiseModel.setGfullVideoId(adModel.getGfullVideoId());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getPaytype())) {
            advertiseModel.setPaytype(adModel.getPaytype());
        }

        // Besides the check, the value must exceed 18. A server value of 18 is dropped, though
        // initCommonData would clamp to 18 anyway.
        if (CommonUtils.getInstance().isIntNotEmpty(adModel.getInitminis()) && adModel.getInitminis()>18) {
            advertiseModel.setInitminis(adModel.getInitminis());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getIsusead())) {
            advertiseModel.setIsusead(adModel.getIsusead());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getOpenrealname())) {
            advertiseModel.setOpenrealname(adModel.getOpenrealname());
        }

        // Taken only above 20: a server value of 20 keeps the local default, while 21 replaces it.
        if (CommonUtils.getInstance().isIntNotEmpty(adModel.getShownumdata()) &&adModel.getShownumdata()>20) {
            advertiseModel.setShownumdata(adModel.getShownumdata());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getFrist_cash())) {
            advertiseModel.setFrist_cash(adModel.getFrist_cash());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getMode_type())) {
            advertiseModel.setMode_type(adModel.getMode_type());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getProvinces())) {
            advertiseModel.setProvinces(adModel.getProvinces());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getReward_tips())) {
            advertiseModel.setReward_tips(adModel.getReward_tips());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getDevelop_area())) {
            advertiseModel.setDevelop_area(adModel.getDevelop_area());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getGame_center())) {
            advertiseModel.setGame_center(adModel.getGame_center());
        }

        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getTappId())) {
            advertiseModel.setTappId(adModel.getTappId());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getTappkey())) {
            advertiseModel.setTappkey(adModel.getTappkey());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getTbanner())) {
            advertiseModel.setTbanner(adModel.getTbanner());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getTfullvideo())) {
            advertiseModel.setTfullvideo(adModel.getTfullvideo());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getThorFullVideo())) {
            advertiseModel.setThorFullVideo(adModel.getThorFullVideo());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getThorinsert())) {
            advertiseModel.setThorinsert(adModel.getThorinsert());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getThorReward())) {
            advertiseModel.setThorReward(adModel.getThorReward());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getTinsert())) {
            advertiseModel.setTinsert(adModel.getTinsert());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getTnative())) {
            advertiseModel.setTnative(adModel.getTnative());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getTreward())) {
            advertiseModel.setTreward(adModel.getTreward());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getTsplash())) {
            advertiseModel.setTsplash(adModel.getTsplash());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getForcerealname())) {
            advertiseModel.setForcerealname(adModel.getForcerealname());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getKappId())) {
            advertiseModel.setKappId(adModel.getKappId());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getKappName())) {
            advertiseModel.setKappName(adModel.getKappName());
        }
        if (CommonUtils.getInstance().isStringNotEmpty(adModel.getOnlinecoin())) {
            advertiseModel.setOnlinecoin(adModel.getOnlinecoin());
        }
        // The K-prefixed slot ids are longs and use the long variant of the check rather than the
        // string one.
        if (CommonUtils.getInstance().isLongNotEmpty(adModel.getKfullVideo())) {
            advertiseModel.setKfullVideo(adModel.getKfullVideo());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(adModel.getKhorfullVideo())) {
            advertiseModel.setKhorfullVideo(adModel.getKhorfullVideo());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(adModel.getKrewardVideo())) {
            advertiseModel.setKrewardVideo(adModel.getKrewardVideo());
        }

        if (CommonUtils.getInstance().isLongNotEmpty(adModel.getKhorRewardVideo())) {
            advertiseModel.setKhorRewardVideo(adModel.getKhorRewardVideo());
        }

        if (CommonUtils.getInstance().isLongNotEmpty(adModel.getKinsert())) {
            advertiseModel.setKinsert(adModel.getKinsert());
        }

        if (CommonUtils.getInstance().isLongNotEmpty(adModel.getKnavtive())) {
            advertiseModel.setKnavtive(adModel.getKnavtive());
        }
        if (CommonUtils.getInstance().isLongNotEmpty(adModel.getKsplash())) {
            advertiseModel.setKsplash(adModel.getKsplash());
        }
        // adcpm is a double and goes through the double variant of the check.
        if (CommonUtils.getInstance().isDoubleNotEmpty(adModel.getAdcpm())) {
            advertiseModel.setAdcpm(adModel.getAdcpm());
        }

        MyLog.d(Rxmanager.class.getName(),"--------------rXmanager------------");

        // These four are copied without any check, so a null from the server replaces the local
        // value.
        advertiseModel.setDyAd(adModel.getDyAd());
        advertiseModel.setXwAd(adModel.getXwAd());
        advertiseModel.setMgAd(adModel.getMgAd());
        advertiseModel.setXlxads(adModel.getXlxads());

        // Rebuilt after the merge so it uses the final adtype and slot values.
        ManagerUtil.createAdTypeModel();
        // show_log must be non-null. Only "1" enables debug logging, and any other value turns it
        // off.
        MyLog.DEBUG = advertiseModel.getShow_log().equals("1");
        // Set before the callback, so a getAdvertise call made from inside the callback returns
        // immediately.
        advertiseModel.setGetServeData(true);
        if(callback!=null){callback.callback();}
    }

    /**
     * Resets the listed fields to ConstantData values on every initializer call, replacing
     * whatever the caller's model held. Slot IDs and keys are left alone.
     */
    private void initAdCommonData() {
        advertiseModel.setAdtype(ConstantData.adtype);
        advertiseModel.setShow_log(ConstantData.show_log);
        advertiseModel.setIs_double(ConstantData.is_double);
        advertiseModel.setIs_initshow(ConstantData.is_initshow);
        advertiseModel.setAll_ad(ConstantData.all_ad);
        advertiseModel.setProvinces(ConstantData.provinces);

        advertiseModel.setAd_o(ConstantData.ad_o);
        advertiseModel.setAd_v(ConstantData.ad_v);
        advertiseModel.setAd_r(ConstantData.ad_r);
        advertiseModel.setAd_i(ConstantData.ad_i);
        advertiseModel.setAd_b(ConstantData.ad_b);

        advertiseModel.setGdt_b(ConstantData.gdt_b);
        advertiseModel.setGdt_i(ConstantData.gdt_i);
        advertiseModel.setGdt_o(ConstantData.gdt_o);
        advertiseModel.setGdt_v(ConstantData.gdt_v);

        // initminis may be below 18 at this point; initCommonData raises it to 18 later.
        advertiseModel.setInitminis(ConstantData.initminis);

        advertiseModel.setIsusead(ConstantData.isusead);
        advertiseModel.setOpenrealname(ConstantData.openrealname);
        advertiseModel.setShownumdata(ConstantData.shownumdata);

    }

    /**
     * Builds a registration User with a random nickname, regtype "androidid", the channel id and
     * Build brand, model and OS release, then sends it. When advertiseModel is null nothing is
     * sent and the callback is never invoked.
     */
    public void loginOrReg(RXGameCallBack.loginCallback callback) {
        String nickName = CommonUtils.randomNickname(0);
        String regtype = "androidid";
        AdvertiseModel advertise = Rxmanager.newInstance().advertiseModel;
        if (advertise != null) {
            User user = new User(nickName, regtype, advertise.getChannelId(), "android", "无",
                    CommonUtils.getAppName(), "无", "无", "无",
                    Build.BRAND, Build.MODEL, Build.VERSION.RELEASE);
            toLogin(user,callback);
        }
    }

    private void toLogin(User user, RXGameCallBack.loginCallback callback) {
        // Seconds since the epoch, used only for the elapsed-time log lines.
        long start_time = System.currentTimeMillis()/1000;
        MyLog.d(Rxmanager.class.getSimpleName(), " toLogin  start======: " + start_time);
        Api.getInstance().loginOrReg(user).subscribe(new HttpObserver<DetailResponse<UserModel>>() {
            @Override
            public void onSucceeded(DetailResponse<UserModel> data) {
                // getData() must be non-null, because this toString would throw before userModel
                // is stored or the callback runs.
                MyLog.d(Rxmanager.class.getName(), data.getData().toString());
                // Static and replaced on every successful login, so the latest response wins.
                Rxmanager.userModel = data.getData();

                // The callback fires before the timing logs, so work done inside it is not counted
                // in the logged difference.
                if (callback != null) {
                    callback.callback(true);
                }
                long end_time = System.currentTimeMillis()/1000;
                MyLog.d(Rxmanager.class.getSimpleName(), " toLogin  start======: " + end_time);
                MyLog.d(Rxmanager.class.getSimpleName(), " toLogin  两者相差======: " + (end_time-start_time));
                MyLog.d(Rxmanager.class.getSimpleName()," toLogin  userModel======: " + userModel.toString());
            }

            @Override
            public boolean onFailed(DetailResponse<UserModel> data, Throwable e) {
                if (callback != null) {
                    // A failed request reports false, and userModel keeps any earlier value.
                    callback.callback(false);
                }
                long end_time = System.currentTimeMillis()/1000;
                MyLog.d(Rxmanager.class.getSimpleName(), " toLogin  start======: " + end_time);
                MyLog.d(Rxmanager.class.getSimpleName(), " toLogin  两者相差======: " + (end_time-start_time));
                // Delegates to the base observer's failure handling and returns its result.
                return super.onFailed(data, e);
            }
        });

    }


    /**
     * Forwards only to YmManager. The delay timers keep running while paused and stop only in
     * onDestroy.
     */
    public void onPause() {
        YmManager.newInstance().onPause();
        MyLog.d(Rxmanager.class.getName(),"onPause");
    }


    /**
     * Cancels and nulls the shared timer (and insertTimer if set). Because a cancelled Timer
     * cannot take new tasks, nulling lets initAdDelay create a new one.
     */
    private void onPauseTimer(){
        if(insertTimer!=null){
            insertTimer.cancel();
            insertTimer =null;
        }

        if(timer!=null){
            timer.cancel();
            timer =null;
        }

    }


    /**
     * Replaces the static activity used by later ad calls, and sets isShowBanner and ISCOINGAME
     * from the same flag.
     */
    public void onResume(Activity activity, boolean isCoinGame) {
        MyLog.d(Rxmanager.class.getName(),"onResume");
        this.activity = activity;
        ConstantData.isShowBanner = isCoinGame;
        ConstantData.ISCOINGAME=isCoinGame;
    }

    public void onDestroy() {
        MyLog.d(Rxmanager.class.getName(),"onDestroy");
        onPauseTimer();
        // YmManager teardown runs only when isYmAutoCount is set; the timers are cancelled in
        // either case.
        if(ConstantData.isYmAutoCount){
            YmManager.newInstance().onDestroy();
        }
    }

    public void onBackPressed() {
        // Back presses are handled by AdManager alone; no state in this class changes.
        AdManager.getInstance().onBackPressed();
    }
}
