/*
 * Declares the Retrofit call that fetches one action rule, keyed by an ActionRule path value and
 * srOid, as a Flow of the full HTTP Response.
 */
package com.norrino.consumer.webservice.actionrule

import kotlinx.coroutines.flow.Flow

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ActionRuleWebservice {

    @GET("/resource/consandroid/actionrule/{key}")
    fun getActionRule(@Path("key") key: ActionRule, @Query(value="srOid") srOid: Long): Flow<Response<ActionRuleResponse>>

}
