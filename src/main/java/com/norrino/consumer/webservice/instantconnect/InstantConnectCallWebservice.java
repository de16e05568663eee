/*
 * Retrofit endpoints for instant connect. startIc POSTs to begin a call for a request, and
 * getIcStatus GETs the same path to read its status. nextDecision and switchSRDecision POST the
 * user's choices and return the next step. Every method sends the entity id and hash as query
 * parameters, and Util builds an authenticated implementation with the same factory arguments and
 * Gson date pattern as the reschedule service.
 */
package com.norrino.consumer.webservice.instantconnect;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.norrino.consumer.fixedpricepath.NextDecisionDTO;
import com.norrino.consumer.ic.model.IcBackstopRequest;
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO;
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionResponse;
import com.norrino.consumer.webservice.instantconnect.request.StartInstantConnectBody;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult;
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectStartResult;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InstantConnectCallWebservice {

    /**
     * The body also carries entityId and entityHash, so the start request sends them twice: once
     * in the query and once in the JSON.
     */
    @POST("/resource/consmobileapp/instantconnect/{srOid}/call")
    InstantConnectStartResult startIc(@Path("srOid") long srOid, @Query("entityID") long entityId, @Query("entityHash") String entityHash, @Body StartInstantConnectBody body);

    @GET("/resource/consmobileapp/instantconnect/{srOid}/call")
    InstantConnectGetStatusResult getIcStatus(@Path("srOid") long srOid, @Query("entityID") long entityId, @Query("entityHash") String entityHash);

    /**
     * From here on the query key is entityId with a lower-case d, unlike entityID on the two call
     * endpoints above.
     */
    @POST("/resource/consandroid/nextdecision")
    NextDecisionDTO nextDecision(@Query("entityId") long entityId, @Query("entityHash") String entityHash, @Body IcBackstopRequest backstopRequest);

    @POST("/resource/consandroid/potential-sr/select-decision")
    PotentialSRSelectDecisionResponse switchSRDecision(@Query("entityId") long entityId, @Query("entityHash") String entityHash, @Body PotentialSRSelectDecisionDTO potentialSRSelectDecisionDTO);

    public static class Util {
        public static InstantConnectCallWebservice createWebservice(Context context){
            return new ConsumerWebserviceFactory<InstantConnectCallWebservice>().createRetrofit2AuthWebservice(
                    context,
                    InstantConnectCallWebservice.class,
                    1,
                    new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()
            );
        }
    }
}
