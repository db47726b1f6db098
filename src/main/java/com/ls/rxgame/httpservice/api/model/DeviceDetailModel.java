/*
 * Device details handed to Rxmanager.uploadDevicesToServe.
 */
package com.ls.rxgame.httpservice.api.model;

public class DeviceDetailModel {
}
