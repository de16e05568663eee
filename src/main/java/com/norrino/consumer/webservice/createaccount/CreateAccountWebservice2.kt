/*
 * Declares the Retrofit endpoints for registering a consumer and for looking up the link status of
 * an email, plus a factory that builds the client. Callers get an instance through FactoryImpl.
 * They then call createAccount or createAccountFromEmail to register, or either link lookup to
 * check an email.
 */
package com.norrino.consumer.webservice.createaccount

import android.content.Context
import com.norrino.consumer.account.login.dto.LinkInfoByTokenDTO
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.payapro.model.CreateAccountRequestDTO
import com.norrino.consumer.payapro.model.CreateAccountResponseDTO
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CreateAccountWebservice2
{
    // Form-encoded registration. Retrofit leaves out any field whose nullable argument is null, so
    // sessionID, affEntryPointID and the two names may be missing from the body.
    @FormUrlEncoded
    @POST("/resource/consumer/register")
    fun createAccount(
        @Field("email")         email:          String,
        @Field("password")      password:       String,
        @Field("zip")           zip:            String,
        @Field("sessionID")     sessionId:      String?,
        @Field("affiliateCode") affiliateCode:  String,
        @Field("affEntryPointID")affEntryPointId: Int?,
        @Field("optInFlag")     optInFlag:      String,
        @Field("firstName")     firstName:      String?,
        @Field("lastName")      lastName:       String?,
    ) : Single<Consumer>


    @Headers("Content-Type: application/json")
    @GET("/resource/angie-consumer/linking/get-link/{email}")
    fun getLinkInfoStatus(@Path("email") email: String): Single<LinkInfoByTokenDTO>

    // Sends the same request as getLinkInfoStatus but as a suspend function for coroutine callers.
    // In both, the email is URL-encoded into the path.
    @GET("/resource/angie-consumer/linking/get-link/{email}")
    suspend fun getLinkInfoStatusFlow(@Path("email") email: String): LinkInfoByTokenDTO

    // Sends the whole request DTO as the body instead of as form fields.
    @POST("/resource/consandroid/consumer-account/new-consumer")
    fun createAccountFromEmail(@Body createAccountRequestDTO: CreateAccountRequestDTO): Single<CreateAccountResponseDTO>

    interface Factory
    {
        fun createWebservice(context: Context): CreateAccountWebservice2
    }

    class FactoryImpl : Factory
    {
        override fun createWebservice(context: Context): CreateAccountWebservice2
        {
            // Constructs a new ConsumerWebserviceFactory on every call and asks it for this
            // interface's implementation.
            return ConsumerWebserviceFactory<CreateAccountWebservice2>().createRetrofit2AuthWebservice(context,
                CreateAccountWebservice2::class.java, 1)
        }
    }
}
