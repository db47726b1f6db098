/*
 * The server calls of the SDK. Each posts a JSON body to CommonUtils.getUrl() plus its path on
 * RxJava's io scheduler, parses the DetailResponse with Gson and delivers it on the main looper.
 */
package com.ls.rxgame.httpservice.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.httpservice.api.model.User;
import com.ls.rxgame.httpservice.api.model.UserModel;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxhttp.response.DetailResponse;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class Api {
    private static Api instance;
    private final Gson gson = new Gson();

    public static Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    public Observable<DetailResponse<UserModel>> loginOrReg(User user) {
        return post("user/loginOrReg", gson.toJson(user), UserModel.class);
    }

    public Observable<DetailResponse<AdvertiseModel>> getAdvertise(String channelId, String appsecret) {
        JsonObject body = new JsonObject();
        body.addProperty("channelId", channelId);
        body.addProperty("appsecret", appsecret);
        return post("ad/getAdvertise", body.toString(), AdvertiseModel.class);
    }

    /**
     * The URL and Handler are fixed when post is called, not when the Observable is subscribed, so
     * an address change in between is not seen.
     */
    private <T> Observable<DetailResponse<T>> post(String path, String body, Class<T> type) {
        String url = CommonUtils.getUrl() + path;
        Handler main = new Handler(Looper.getMainLooper());
        // fromCallable defers the request: nothing is sent until subscription, and each
        // subscription sends it again.
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Writing to the output stream with doOutput set makes HttpURLConnection send a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for an HTTP error status, and that IOException reaches the
            // subscriber as onError. A null result from fromJson, such as for an empty body, also
            // ends as an error, since fromCallable rejects null.
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return gson.<DetailResponse<T>>fromJson(in,
                        TypeToken.getParameterized(DetailResponse.class, type).getType());
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post));
    }
}
