package com.norrino.library.webservice.appmessage;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Retrofit 1 service for the app messages newer than the last one read. A synchronous call: it
 * throws RetrofitError, with status 304 when there is nothing new.
 */
public interface AppMessageService {

    @GET("/resource/{appName}/app-message")
    AppMessageList getAppMessages(@Path("appName") String appName,
                                  @Query("appVersion") int appVersion,
                                  @Query("lastReadMessageId") int lastReadMessageId);
}
