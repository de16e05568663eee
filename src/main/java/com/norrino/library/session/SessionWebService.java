package com.norrino.library.session;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;

public interface SessionWebService {
    /**
     * These are synchronous Retrofit calls. They block the calling thread, so they must not run on
     * the main thread. The boxed fields may be null.
     */
    @FormUrlEncoded
    @POST("/resource/session/create")
    SessionResponse postSessionCreate(
            @Field("referralUrl") String referralUrl,
            @Field("clientIp") String clientIp,
            @Field("clientUseragent") String clientUseragent,
            @Field("domainUrl") String domainUrl,
            @Field("entityId") Long entityId,
            @Field("affiliateCode") String affiliateCode,
            @Field("entryPointId") Integer entryPointId,
            @Field("todoId") Long todoId);


    @FormUrlEncoded
    @POST("/resource/session/detail")
    Response postSessionDetail(
            @Field("sessionId") String sessionId,
            @Field("page") String page,
            @Field("linkId") String linkId);

    /**
     * {id} is filled from sessionId. The boolean is sent as the request body through the
     * configured converter.
     */
    @POST("/resource/session/{id}/writetodb")
    Response postForceSessionWriteToDb(
            @Path("id") String sessionId,
            @Body boolean forceWrite);
}
