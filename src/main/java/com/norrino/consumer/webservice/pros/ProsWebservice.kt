package com.norrino.consumer.webservice.pros

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The pros offered to a consumer for a service request. */
interface ProsWebservice {

    /** The opportunity-lead pros the consumer swipes through. */
    @GET("/resource/consandroid/pros/{srOid}/tinder-list")
    fun getTinderList(
        @Path("srOid") srOid: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
    ): Single<TinderListProsResponseDto>
}
