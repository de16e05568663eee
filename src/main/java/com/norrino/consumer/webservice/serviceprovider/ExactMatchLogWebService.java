/*
 * Retrofit interface for the form-encoded PUT that logs a profile view, with the entity id and pro
 * id as query parameters.
 */
package com.norrino.consumer.webservice.serviceprovider;

import com.norrino.consumer.entity.directory.DirectoryPro;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface ExactMatchLogWebService {
    @FormUrlEncoded
    @PUT("/resource/exactmatch/log")
    DirectoryPro logProfileView(@Query("affEntityID") String entityId, @Query("xmSPID") long xmspId, @Field("field") String field);
}
