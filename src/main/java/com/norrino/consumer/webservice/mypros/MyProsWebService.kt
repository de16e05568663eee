/*
 * Declares one Retrofit GET endpoint, called from a coroutine, that returns the pro list.
 */
package com.norrino.consumer.webservice.mypros

import retrofit2.http.GET

interface MyProsWebService {

    @GET("/resource/consandroid/myha/mypros")
    suspend fun fetchMyPros(): List<MyProsProDto>

}
