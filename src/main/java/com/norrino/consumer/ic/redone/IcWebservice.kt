/*
 * Declares the Retrofit endpoints as suspend functions, each returning the parsed body or throwing
 * on failure, plus a Factory that builds the implementation. IcRepository calls these inside its
 * flow builders, supplying credentials and session ids.
 */
package com.norrino.consumer.ic.redone

import android.content.Context
import com.google.gson.GsonBuilder
import com.norrino.consumer.entity.directory.DirectoryPro
import com.norrino.consumer.fixedpricepath.NextDecisionDTO
import com.norrino.consumer.ic.model.IcBackstopRequest
import com.norrino.consumer.webservice.instantconnect.request.StartInstantConnectBody
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectStartResult
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IcWebservice {

    /**
     * Credentials travel as query parameters under the key entityId, and the body carries the
     * decision DTO and chosen decisions.
     */
    @POST(value = "/resource/consandroid/nextdecision")
    suspend fun nextDecision(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body body: IcBackstopRequest
    ): NextDecisionDTO

    /**
     * Takes no entity credentials; srOid fills the path segment.
     */
    @PATCH(value = "/resource/consandroid/servicerequest/{srOid}/matchtype")
    suspend fun updateMatchType(
        @Path("srOid") srOid: Long,
        @Body body: MatchTypeDto
    ): MatchTypeDto

    /**
     * Shares its path with getIcStatus, which differs only by using GET instead of POST. Here the
     * query key is spelled entityID, not entityId as in nextDecision.
     */
    @POST(value = "/resource/consmobileapp/instantconnect/{srOid}/call")
    suspend fun startIc(
        @Path("srOid") srOid: Long,
        @Query("entityID") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body body: StartInstantConnectBody
    ): InstantConnectStartResult

    @GET(value = "/resource/consmobileapp/instantconnect/{srOid}/call")
    suspend fun getIcStatus(
        @Path("srOid") srOid: Long,
        @Query("entityID") entityId: Long,
        @Query("entityHash") entityHash: String,
    ): InstantConnectGetStatusResult

    /**
     * arr carries the hash that IcRepository computes from spId.
     */
    @GET(value = "/resource/serviceprovider/{spId}")
    suspend fun getDirectoryPro(
        @Path("spId") spId: Long,
        @Query("arr") hashedSecret: String
    ): DirectoryPro

    object Factory {
        fun createWebservice(context: Context): IcWebservice {
            // The Gson date pattern applies to Date fields in these requests and responses: 'T' is
            // a literal and Z writes a numeric zone offset.
            return ConsumerWebserviceFactory<IcWebservice>().createRetrofit2AuthWebservice(
                context = context,
                type = IcWebservice::class.java,
                gson = GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()
            )
        }
    }
}
