/*
 * The registered user that the server answers loginOrReg with.
 */
package com.ls.rxgame.httpservice.api.model;

public class UserModel {
    private long id;
    private String nickname;
    private String channelId;

    @Override
    public String toString() {
        return "UserModel{id=" + id + ", nickname='" + nickname + "', channelId='" + channelId + "'}";
    }
}
