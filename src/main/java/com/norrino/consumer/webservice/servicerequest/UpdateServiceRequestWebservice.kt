/*
 * Changes a service request's status through a PUT whose body carries the status id. It returns a
 * Completable, which signals only success or failure. Callers get the client through the Factory
 * interface. FactoryImpl builds it with ConsumerWebserviceFactory, so another Factory can be
 * substituted.
 */
package com.norrino.consumer.webservice.servicerequest

import android.content.Context

import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UpdateServiceRequestWebservice {

    companion object {
        const val CLOSED_SR_STATUS = 11
    }

    interface Factory {
        fun createWebservice(context: Context): UpdateServiceRequestWebservice
    }

    @PUT("/resource/consandroid/servicerequest/{serviceRequestId}/status")
    fun updateServiceRequestStatus(@Path("serviceRequestId") serviceRequestId: Long,
                                   @Query("entityId") entityId: Long,
                                   @Query("entityHash") entityHash: String,
                                   @Body body: UpdateSrStatusRequest): Completable

    /**
     * Leaving srStatusId out gives CLOSED_SR_STATUS, so a no-argument UpdateSrStatusRequest()
     * carries 11.
     */
    data class UpdateSrStatusRequest(val srStatusId: Int = CLOSED_SR_STATUS)

    class FactoryImpl : Factory {
        override fun createWebservice(context: Context): UpdateServiceRequestWebservice {
            // No Gson is passed here, unlike the other factories in this package.
            return ConsumerWebserviceFactory<UpdateServiceRequestWebservice>().createRetrofit2AuthWebservice(context,
                UpdateServiceRequestWebservice::class.java, 2)
        }

    }
}
