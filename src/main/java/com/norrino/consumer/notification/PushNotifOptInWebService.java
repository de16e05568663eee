/*
 * Retrofit declaration for a form-encoded POST that registers the device's address token for the
 * given notification types, with an opt-in flag and an entity id and hash.
 */
package com.norrino.consumer.notification;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PushNotifOptInWebService {
    @Headers({
        "Content-type: application/x-www-form-urlencoded",
        "Accept: application/json"
    })
    @FormUrlEncoded
    @POST("/resource/consandroid/mobilenotifications/register")
    ResponseBody registerPushNotification(
        @Field("appId")       int app_id,
        @Field("addressToken")       String address_token,
        @Field("types")   String[] notif_type,
        @Field("optInFlag")     boolean opt_in_flag,
        @Field("entityId")     Long entity_id,
        @Field("entityHash")      String entity_hash
    );
}
