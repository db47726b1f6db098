/*
 * Registration body that Rxmanager.loginOrReg sends for this device.
 */
package com.ls.rxgame.httpservice.api.model;

/**
 * Holds values only: the fields are final, the constructor sets them once, and the class has no
 * getters, so whatever turns it into a request must read the fields themselves.
 */
public class User {
    private final String nickname;
    private final String regtype;
    private final String channelId;
    private final String platform;
    private final String phone;
    private final String appName;
    private final String imei;
    private final String oaid;
    private final String mac;
    private final String brand;
    private final String model;
    private final String osVersion;

    /**
     * All twelve parameters are Strings, so the compiler cannot catch two swapped arguments;
     * callers must pass them in exactly this order.
     */
    public User(String nickname, String regtype, String channelId, String platform, String phone,
                String appName, String imei, String oaid, String mac, String brand, String model,
                String osVersion) {
        this.nickname = nickname;
        this.regtype = regtype;
        this.channelId = channelId;
        this.platform = platform;
        this.phone = phone;
        this.appName = appName;
        this.imei = imei;
        this.oaid = oaid;
        this.mac = mac;
        this.brand = brand;
        this.model = model;
        this.osVersion = osVersion;
    }
}
