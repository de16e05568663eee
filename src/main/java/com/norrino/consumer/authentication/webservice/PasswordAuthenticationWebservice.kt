/*
 * Posts a consumer's username and password as a form to the login endpoint, and returns a LoginDTO
 * either as an RxJava Single or from a suspend function. Callers obtain the client through the
 * Factory interface, whose FactoryImpl builds it with ConsumerWebserviceFactory at version 1 and
 * no custom Gson.
 */
package com.norrino.consumer.authentication.webservice

import android.content.Context

import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import com.norrino.library.webservice.authentication.LoginDTO

import io.reactivex.Single

import okhttp3.Interceptor

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PasswordAuthenticationWebservice {

    @POST("/resource/security/login/consumer/")
    @FormUrlEncoded
    fun login(@Field("username") username: String, @Field("password") password: String): Single<LoginDTO>

    @POST("/resource/security/login/consumer/")
    @FormUrlEncoded
    suspend fun loginFlow(@Field("username") username: String, @Field("password") password: String): LoginDTO

    /**
     * Because this is an interface, callers can supply another way to build the client.
     */
    interface Factory {
        fun createWebservice(context: Context): PasswordAuthenticationWebservice
    }

    class FactoryImpl: Factory {
        override fun createWebservice(context: Context): PasswordAuthenticationWebservice {
            return ConsumerWebserviceFactory<PasswordAuthenticationWebservice>().createRetrofit2AuthWebservice(
                context,
                PasswordAuthenticationWebservice::class.java,
                1
            )
        }
    }
}
