/*
 * What happened to one shown ad, filled in by the ad managers and printed by PrintAdInfo.
 */
package com.ls.rxgame.httpservice.api.model;

/**
 * There are no getters, so the values leave only through toString, which PrintAdInfo logs.
 * ExampleRun reports the latest such log message as the shown ad. Fields never set print as 0 or
 * null.
 */
public class AdReordModel {
    private int isVerify;
    private int isComplete;
    private int isSkip;
    private int isClick;
    private String ecpm;
    private String ritType;
    private String sdkname;
    private String soltId;

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsSkip(int isSkip) {
        this.isSkip = isSkip;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setRitType(String ritType) {
        this.ritType = ritType;
    }

    public void setSdkname(String sdkname) {
        this.sdkname = sdkname;
    }

    public void setSoltId(String soltId) {
        this.soltId = soltId;
    }

    @Override
    public String toString() {
        // ExampleRun prints this text unchanged, so the field order and labels here are exactly
        // what the example shows.
        return "AdReordModel{ritType='" + ritType + "', sdkname='" + sdkname + "', soltId='" + soltId
                + "', ecpm='" + ecpm + "', isVerify=" + isVerify + ", isComplete=" + isComplete
                + ", isSkip=" + isSkip + ", isClick=" + isClick + "}";
    }
}
