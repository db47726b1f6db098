/*
 * The channel's ad configuration: the game's ids and keys, the defaults from ConstantData, and
 * what the server answers, merged by Rxmanager.saveAdvertise. Read and written through Gson.
 */
package com.ls.rxgame.httpservice.api.model;

/**
 * Gson fills the fields by their exact names through reflection, without calling the setters, and
 * no field carries an annotation. Each field name is therefore also its JSON key, and renaming one
 * stops it from being read. Keys the class lacks are dropped, and a field whose key is missing
 * keeps its start value: null for strings, 0 for numbers, false for booleans and "" for paytype.
 * The live instance is Rxmanager.advertiseModel, which ExampleRun prints and RxGameDialog reads.
 */
public class AdvertiseModel {
    /**
     * The ad_ switches hold text: "1" for on and "0" for off in ConstantData's defaults, where
     * ad_o is "0" and the other four are "1". Callers therefore compare strings. A JSON number 1
     * still arrives as "1" through Gson's string adapter, but a JSON true arrives as "true".
     */
    private String ad_b;
    private String ad_i;
    private String ad_o;
    private String ad_r;
    private String ad_v;
    /**
     * Held as a double, so Gson accepts a fractional JSON number here. A missing key gives 0.0.
     */
    private double adcpm;
    /**
     * Holds a letter, "c" by default. ConstantData's type names are a prefix plus this letter, so
     * "c" gives "reward_c" and "banner_c".
     */
    private String adtype;
    private String all_ad;
    /**
     * Together with channelId, this value goes into the request body of Api.getAdvertise.
     * ExampleApp sets both before calling initApplication.
     */
    private String appsecret;
    /**
     * Of the c-prefixed ids, ExampleRun prints cappID, cinsertID, crewardVideoID and cbannerID
     * after the merge.
     */
    private String cappID;
    private String cappName;
    private String cbannerID;
    private String cbannerID2;
    private String ccAndroidDrawID;
    private String ccAndroidNativeID;
    private String channelId;
    private String chorInsertID;
    private String chorRewardVideoID;
    private String chorvideoID;
    private String cinsertID;
    private String cinsertID2;
    private String copenScreenID;
    private String copenScreenID2;
    private String crewardVideoID;
    private String crewardVideoID2;
    private String cvideoID;
    private String cvideoID2;
    private String develop_area;
    private String dyAd;
    /**
     * RxGameDialog blocks cancelling the real-name form only when this equals "1". A missing key
     * leaves it null, and the form can then be cancelled.
     */
    private String forcerealname;
    private String frist_cash;
    private String game_center;
    private String gappID;
    private String gbannerID;
    /**
     * The gdt_ switches are text like the ad_ ones, and all four are "0" in ConstantData's
     * defaults.
     */
    private String gdt_b;
    private String gdt_i;
    private String gdt_o;
    private String gdt_v;
    private String gfullVideoId;
    private String ggAndroidNativeID;
    private String ginsertID;
    private String gopenScreenID;
    private String grewardVideoID;
    /**
     * ExampleRun moves ConstantData.showTime back by this value plus one. With 18, the last close
     * then lies 19 seconds back and the next interstitial is past the gap.
     */
    private int initminis;
    /**
     * Starts from "1" in ConstantData, as do isusead and openrealname; show_log and is_double
     * start from "0".
     */
    private String is_initshow;
    private String isusead;
    private String kappId;
    private String kappName;
    /**
     * The k-prefixed ids are held as long, so Gson reads them as whole numbers. A missing key
     * gives 0, not null.
     */
    private long kfullVideo;
    private long khorfullVideo;
    private long khorRewardVideo;
    private long kinsert;
    private long knavtive;
    private long krewardVideo;
    private long ksplash;
    private String mgAd;
    private String mode_type;
    private String onlinecoin;
    private String openrealname;
    /**
     * This is the only field with an initializer. Gson builds the object through the no-argument
     * constructor, so "" survives when the JSON has no paytype key, and getPaytype then returns an
     * empty string rather than null.
     */
    private String paytype = "";
    private String provinces;
    private String reward_tips;
    private String show_log;
    /**
     * A whole number, 20 by default in ConstantData; ExampleRun prints it after the merge.
     */
    private int shownumdata;
    private String tappId;
    private String tappkey;
    private String tbanner;
    private String tfullvideo;
    private String thorFullVideo;
    private String thorinsert;
    private String thorReward;
    private String tinsert;
    private String tnative;
    private String treward;
    private String tsplash;
    private String xlxads;
    private String xwAd;
    /**
     * ExampleApp sets this key before initApplication, alongside channelId and appsecret.
     */
    private String ymKey;
    private String is_double;
    /**
     * portrait, getServeData and adTypes have no counterpart among ConstantData's server defaults.
     * Gson still writes them out when the model is serialized, and reads them back if the JSON has
     * such keys.
     */
    private boolean portrait;
    /**
     * False on a new model. ExampleRun polls isGetServeData before it prints the merged values, so
     * in the example this flag marks the server's answer as merged.
     */
    private boolean getServeData;
    private char[] adTypes;

    /**
     * Returns null until a default is copied in or the server answers. "1".equals(getAd_b()) tests
     * it without failing on null, as RxGameDialog does for forcerealname.
     */
    public String getAd_b() {
        return ad_b;
    }

    public void setAd_b(String ad_b) {
        this.ad_b = ad_b;
    }

    public String getAd_i() {
        return ad_i;
    }

    public void setAd_i(String ad_i) {
        this.ad_i = ad_i;
    }

    public String getAd_o() {
        return ad_o;
    }

    public void setAd_o(String ad_o) {
        this.ad_o = ad_o;
    }

    public String getAd_r() {
        return ad_r;
    }

    public void setAd_r(String ad_r) {
        this.ad_r = ad_r;
    }

    public String getAd_v() {
        return ad_v;
    }

    public void setAd_v(String ad_v) {
        this.ad_v = ad_v;
    }

    public double getAdcpm() {
        return adcpm;
    }

    public void setAdcpm(double adcpm) {
        this.adcpm = adcpm;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getAll_ad() {
        return all_ad;
    }

    public void setAll_ad(String all_ad) {
        this.all_ad = all_ad;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public String getCappID() {
        return cappID;
    }

    public void setCappID(String cappID) {
        this.cappID = cappID;
    }

    public String getCappName() {
        return cappName;
    }

    public void setCappName(String cappName) {
        this.cappName = cappName;
    }

    public String getCbannerID() {
        return cbannerID;
    }

    public void setCbannerID(String cbannerID) {
        this.cbannerID = cbannerID;
    }

    public String getCbannerID2() {
        return cbannerID2;
    }

    public void setCbannerID2(String cbannerID2) {
        this.cbannerID2 = cbannerID2;
    }

    public String getCcAndroidDrawID() {
        return ccAndroidDrawID;
    }

    public void setCcAndroidDrawID(String ccAndroidDrawID) {
        this.ccAndroidDrawID = ccAndroidDrawID;
    }

    public String getCcAndroidNativeID() {
        return ccAndroidNativeID;
    }

    public void setCcAndroidNativeID(String ccAndroidNativeID) {
        this.ccAndroidNativeID = ccAndroidNativeID;
    }

    /**
     * The channel this config belongs to; the example app sets "rxdemo".
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChorInsertID() {
        return chorInsertID;
    }

    public void setChorInsertID(String chorInsertID) {
        this.chorInsertID = chorInsertID;
    }

    public String getChorRewardVideoID() {
        return chorRewardVideoID;
    }

    public void setChorRewardVideoID(String chorRewardVideoID) {
        this.chorRewardVideoID = chorRewardVideoID;
    }

    public String getChorvideoID() {
        return chorvideoID;
    }

    public void setChorvideoID(String chorvideoID) {
        this.chorvideoID = chorvideoID;
    }

    public String getCinsertID() {
        return cinsertID;
    }

    public void setCinsertID(String cinsertID) {
        this.cinsertID = cinsertID;
    }

    public String getCinsertID2() {
        return cinsertID2;
    }

    public void setCinsertID2(String cinsertID2) {
        this.cinsertID2 = cinsertID2;
    }

    public String getCopenScreenID() {
        return copenScreenID;
    }

    public void setCopenScreenID(String copenScreenID) {
        this.copenScreenID = copenScreenID;
    }

    public String getCopenScreenID2() {
        return copenScreenID2;
    }

    public void setCopenScreenID2(String copenScreenID2) {
        this.copenScreenID2 = copenScreenID2;
    }

    public String getCrewardVideoID() {
        return crewardVideoID;
    }

    public void setCrewardVideoID(String crewardVideoID) {
        this.crewardVideoID = crewardVideoID;
    }

    public String getCrewardVideoID2() {
        return crewardVideoID2;
    }

    public void setCrewardVideoID2(String crewardVideoID2) {
        this.crewardVideoID2 = crewardVideoID2;
    }

    public String getCvideoID() {
        return cvideoID;
    }

    public void setCvideoID(String cvideoID) {
        this.cvideoID = cvideoID;
    }

    public String getCvideoID2() {
        return cvideoID2;
    }

    public void setCvideoID2(String cvideoID2) {
        this.cvideoID2 = cvideoID2;
    }

    public String getDevelop_area() {
        return develop_area;
    }

    public void setDevelop_area(String develop_area) {
        this.develop_area = develop_area;
    }

    public String getDyAd() {
        return dyAd;
    }

    public void setDyAd(String dyAd) {
        this.dyAd = dyAd;
    }

    public String getForcerealname() {
        return forcerealname;
    }

    public void setForcerealname(String forcerealname) {
        this.forcerealname = forcerealname;
    }

    public String getFrist_cash() {
        return frist_cash;
    }

    public void setFrist_cash(String frist_cash) {
        this.frist_cash = frist_cash;
    }

    public String getGame_center() {
        return game_center;
    }

    public void setGame_center(String game_center) {
        this.game_center = game_center;
    }

    public String getGappID() {
        return gappID;
    }

    public void setGappID(String gappID) {
        this.gappID = gappID;
    }

    public String getGbannerID() {
        return gbannerID;
    }

    public void setGbannerID(String gbannerID) {
        this.gbannerID = gbannerID;
    }

    public String getGdt_b() {
        return gdt_b;
    }

    public void setGdt_b(String gdt_b) {
        this.gdt_b = gdt_b;
    }

    public String getGdt_i() {
        return gdt_i;
    }

    public void setGdt_i(String gdt_i) {
        this.gdt_i = gdt_i;
    }

    public String getGdt_o() {
        return gdt_o;
    }

    public void setGdt_o(String gdt_o) {
        this.gdt_o = gdt_o;
    }

    public String getGdt_v() {
        return gdt_v;
    }

    public void setGdt_v(String gdt_v) {
        this.gdt_v = gdt_v;
    }

    public String getGfullVideoId() {
        return gfullVideoId;
    }

    public void setGfullVideoId(String gfullVideoId) {
        this.gfullVideoId = gfullVideoId;
    }

    public String getGgAndroidNativeID() {
        return ggAndroidNativeID;
    }

    public void setGgAndroidNativeID(String ggAndroidNativeID) {
        this.ggAndroidNativeID = ggAndroidNativeID;
    }

    public String getGinsertID() {
        return ginsertID;
    }

    public void setGinsertID(String ginsertID) {
        this.ginsertID = ginsertID;
    }

    public String getGopenScreenID() {
        return gopenScreenID;
    }

    public void setGopenScreenID(String gopenScreenID) {
        this.gopenScreenID = gopenScreenID;
    }

    public String getGrewardVideoID() {
        return grewardVideoID;
    }

    public void setGrewardVideoID(String grewardVideoID) {
        this.grewardVideoID = grewardVideoID;
    }

    /**
     * Any int is accepted and returned unchanged; nothing here bounds it, so 0 or a negative gap
     * reaches callers as it is.
     */
    public int getInitminis() {
        return initminis;
    }

    public void setInitminis(int initminis) {
        this.initminis = initminis;
    }

    public String getIs_initshow() {
        return is_initshow;
    }

    public void setIs_initshow(String is_initshow) {
        this.is_initshow = is_initshow;
    }

    public String getIsusead() {
        return isusead;
    }

    public void setIsusead(String isusead) {
        this.isusead = isusead;
    }

    public String getKappId() {
        return kappId;
    }

    public void setKappId(String kappId) {
        this.kappId = kappId;
    }

    public String getKappName() {
        return kappName;
    }

    public void setKappName(String kappName) {
        this.kappName = kappName;
    }

    /**
     * Returns 0 when the server sent no key, and a caller cannot tell that apart from a real 0.
     */
    public long getKfullVideo() {
        return kfullVideo;
    }

    public void setKfullVideo(long kfullVideo) {
        this.kfullVideo = kfullVideo;
    }

    public long getKhorfullVideo() {
        return khorfullVideo;
    }

    public void setKhorfullVideo(long khorfullVideo) {
        this.khorfullVideo = khorfullVideo;
    }

    public long getKhorRewardVideo() {
        return khorRewardVideo;
    }

    public void setKhorRewardVideo(long khorRewardVideo) {
        this.khorRewardVideo = khorRewardVideo;
    }

    public long getKinsert() {
        return kinsert;
    }

    public void setKinsert(long kinsert) {
        this.kinsert = kinsert;
    }

    public long getKnavtive() {
        return knavtive;
    }

    public void setKnavtive(long knavtive) {
        this.knavtive = knavtive;
    }

    public long getKrewardVideo() {
        return krewardVideo;
    }

    public void setKrewardVideo(long krewardVideo) {
        this.krewardVideo = krewardVideo;
    }

    public long getKsplash() {
        return ksplash;
    }

    public void setKsplash(long ksplash) {
        this.ksplash = ksplash;
    }

    public String getMgAd() {
        return mgAd;
    }

    public void setMgAd(String mgAd) {
        this.mgAd = mgAd;
    }

    public String getMode_type() {
        return mode_type;
    }

    public void setMode_type(String mode_type) {
        this.mode_type = mode_type;
    }

    public String getOnlinecoin() {
        return onlinecoin;
    }

    public void setOnlinecoin(String onlinecoin) {
        this.onlinecoin = onlinecoin;
    }

    public String getOpenrealname() {
        return openrealname;
    }

    public void setOpenrealname(String openrealname) {
        this.openrealname = openrealname;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    /**
     * ConstantData's default is "", so once the defaults are copied in this returns an empty
     * string rather than null, unless a later value replaces it with null.
     */
    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getReward_tips() {
        return reward_tips;
    }

    public void setReward_tips(String reward_tips) {
        this.reward_tips = reward_tips;
    }

    public String getShow_log() {
        return show_log;
    }

    public void setShow_log(String show_log) {
        this.show_log = show_log;
    }

    public int getShownumdata() {
        return shownumdata;
    }

    public void setShownumdata(int shownumdata) {
        this.shownumdata = shownumdata;
    }

    public String getTappId() {
        return tappId;
    }

    public void setTappId(String tappId) {
        this.tappId = tappId;
    }

    public String getTappkey() {
        return tappkey;
    }

    public void setTappkey(String tappkey) {
        this.tappkey = tappkey;
    }

    public String getTbanner() {
        return tbanner;
    }

    public void setTbanner(String tbanner) {
        this.tbanner = tbanner;
    }

    public String getTfullvideo() {
        return tfullvideo;
    }

    public void setTfullvideo(String tfullvideo) {
        this.tfullvideo = tfullvideo;
    }

    public String getThorFullVideo() {
        return thorFullVideo;
    }

    public void setThorFullVideo(String thorFullVideo) {
        this.thorFullVideo = thorFullVideo;
    }

    public String getThorinsert() {
        return thorinsert;
    }

    public void setThorinsert(String thorinsert) {
        this.thorinsert = thorinsert;
    }

    public String getThorReward() {
        return thorReward;
    }

    public void setThorReward(String thorReward) {
        this.thorReward = thorReward;
    }

    public String getTinsert() {
        return tinsert;
    }

    public void setTinsert(String tinsert) {
        this.tinsert = tinsert;
    }

    public String getTnative() {
        return tnative;
    }

    public void setTnative(String tnative) {
        this.tnative = tnative;
    }

    public String getTreward() {
        return treward;
    }

    public void setTreward(String treward) {
        this.treward = treward;
    }

    public String getTsplash() {
        return tsplash;
    }

    public void setTsplash(String tsplash) {
        this.tsplash = tsplash;
    }

    public String getXlxads() {
        return xlxads;
    }

    public void setXlxads(String xlxads) {
        this.xlxads = xlxads;
    }

    public String getXwAd() {
        return xwAd;
    }

    public void setXwAd(String xwAd) {
        this.xwAd = xwAd;
    }

    public String getYmKey() {
        return ymKey;
    }

    public void setYmKey(String ymKey) {
        this.ymKey = ymKey;
    }

    /**
     * is_double starts from ConstantData's "0". Like portrait, it has a setter but no getter here,
     * so it is read only by direct field access such as Gson's.
     */
    public void setIs_double(String is_double) {
        this.is_double = is_double;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    /**
     * ExampleRun's waitUntil reads this after each main-looper idle, for up to about 10 seconds.
     */
    public boolean isGetServeData() {
        return getServeData;
    }

    /**
     * The flag changes only when this setter is called or when Gson reads a getServeData key.
     */
    public void setGetServeData(boolean getServeData) {
        this.getServeData = getServeData;
    }

    /**
     * Stores the caller's array itself without copying it, so later changes to that array show
     * through this model.
     */
    public void setAdTypes(char[] adTypes) {
        this.adTypes = adTypes;
    }
}
