/*
 * The ids and keys of assets/rxPos.json, which initAplJson copies into the AdvertiseModel.
 */
package com.ls.rxgame.httpservice.api.model;

/**
 * Nothing in this class assigns its fields, and it has no setters or constructor, so each id reads
 * null, and portrait false, until something outside the class sets the fields directly.
 */
public class RxPostModel {
    private String channelID;
    private String ymKey;
    private String appsecret;
    private String cappID;
    private String cappName;
    private String copenScreenID;
    private String cinsertID;
    private String cvideoID;
    private String crewardVideoID;
    private String cbannerID;
    private String cAndroidNativeID;
    private String chorInsertID;
    private String chorvideoID;
    private String chorRewardVideoID;
    private String gappID;
    private String gopenScreenID;
    private String ginsertID;
    private String gbannerID;
    private String grewardVideoID;
    private String ggAndroidNativeID;
    private String gfullVideoId;
    /**
     * A missing value leaves this at false, and isPortrait returns it unchanged.
     */
    private boolean portrait;

    public String getChannelID() {
        return channelID;
    }

    public String getYmKey() {
        return ymKey;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public String getCappID() {
        return cappID;
    }

    public String getCappName() {
        return cappName;
    }

    public String getCopenScreenID() {
        return copenScreenID;
    }

    public String getCinsertID() {
        return cinsertID;
    }

    public String getCvideoID() {
        return cvideoID;
    }

    public String getCrewardVideoID() {
        return crewardVideoID;
    }

    public String getCbannerID() {
        return cbannerID;
    }

    /**
     * This getter keeps the field's lower-case c after get, unlike the other getters, so callers
     * must use this exact spelling.
     */
    public String getcAndroidNativeID() {
        return cAndroidNativeID;
    }

    public String getChorInsertID() {
        return chorInsertID;
    }

    public String getChorvideoID() {
        return chorvideoID;
    }

    public String getChorRewardVideoID() {
        return chorRewardVideoID;
    }

    public String getGappID() {
        return gappID;
    }

    public String getGopenScreenID() {
        return gopenScreenID;
    }

    public String getGinsertID() {
        return ginsertID;
    }

    public String getGbannerID() {
        return gbannerID;
    }

    public String getGrewardVideoID() {
        return grewardVideoID;
    }

    public String getGgAndroidNativeID() {
        return ggAndroidNativeID;
    }

    public String getGfullVideoId() {
        return gfullVideoId;
    }

    public boolean isPortrait() {
        return portrait;
    }

    /**
     * Only channelID, appsecret, cappID, cinsertID, crewardVideoID, cbannerID and portrait appear
     * in this text. The other ids, such as the g-prefixed ones, the native ids and ymKey, never
     * show up in a log of this object, so check them some other way.
     */
    @Override
    public String toString() {
        return "RxPostModel{channelID='" + channelID + "', appsecret='" + appsecret + "', cappID='" + cappID
                + "', cinsertID='" + cinsertID + "', crewardVideoID='" + crewardVideoID + "', cbannerID='" + cbannerID
                + "', portrait=" + portrait + "}";
    }
}
