package com.norrino.library.session;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SessionWebService {
    /**
     * The calls run when the Single is subscribed; SessionFetchLogic blocks on them, so they must
     * not run on the main thread.
     */
    @POST("/resource/session/create")
    Single<SessionResponse> postSessionCreate(@Body CreateSessionRequest request);


    @FormUrlEncoded
    @POST("/resource/session/detail")
    Single<ResponseBody> postSessionDetail(
            @Field("sessionId") String sessionId,
            @Field("page") String page,
            @Field("linkId") String linkId);

    /**
     * {id} is filled from sessionId. The boolean is sent as the request body through the
     * configured converter.
     */
    @POST("/resource/session/{id}/writetodb")
    Single<ResponseBody> postForceSessionWriteToDb(
            @Path("id") String sessionId,
            @Body boolean forceWrite);
}
