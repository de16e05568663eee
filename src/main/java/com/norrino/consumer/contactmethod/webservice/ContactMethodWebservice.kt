package com.norrino.consumer.contactmethod.webservice

import android.content.Context

import com.google.gson.GsonBuilder
import com.norrino.consumer.contactmethod.model.ConsumerEmailChangeRequestDto
import com.norrino.consumer.contactmethod.model.ContactMethodMapDto
import com.norrino.consumer.contactmethod.model.CreateContactMethodDTO
import com.norrino.consumer.contactmethod.model.ProgramsAndContactMethodsForUserDto
import com.norrino.consumer.contactmethod.model.PushProgramDTO
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint sends entityId and entityHash as query parameters, and all of them sit under the
 * same consandroid contact-method path.
 */
interface ContactMethodWebservice {

    /**
     * Retrofit repeats a list query once per element, so the list [1, 2] becomes
     * contactMethodTypeIdList=1&contactMethodTypeIdList=2.
     */
    @GET("/resource/consandroid/contact-method/all-contact-methods/{userId}")
    fun getAllContactMethodsForUser(@Path("userId") userId: Long,
                                    @Query("entityId") entityId: Long,
                                    @Query("entityHash") entityHash: String,
                                    @Query("verified") verified: Boolean,
                                    @Query("contactMethodTypeIdList") contactMethodTypes: List<Int>): ContactMethodMapDto


    /**
     * The body reuses CreateContactMethodDTO, so its default type id, type name and display flag
     * are sent unless the caller overrides them.
     */
    @PUT("/resource/consandroid/contact-method/{contactMethodId}")
    fun updateConsumerPhone(@Query("entityId") entityId: Long,
                            @Query("entityHash") entityHash: String,
                            @Path("contactMethodId") contactMethodId: Long,
                            @Body contactMethodDTO: CreateContactMethodDTO): ResponseBody



    @PUT("/resource/consandroid/contact-method/consumer/consumeremail")
    fun changeConsumerEmailOnSubscriptions (@Query("entityId") entityId: Long,
                                            @Query("entityHash") entityHash: String,
                                            @Body consumerEmailChangeRequestDto: ConsumerEmailChangeRequestDto): ResponseBody


    @Headers("Content-type: application/json")
    @POST("/resource/consandroid/contact-method")
    fun createContactMethod(@Query("entityId") entityId: Long,
                            @Query("entityHash") entityHash: String,
                            @Body contactMethodRequest: CreateContactMethodDTO): ResponseBody

    /**
     * Both ids are path segments, with userId first; swapping the arguments still compiles but
     * targets a different resource.
     */
    @DELETE("/resource/consandroid/contact-method/{userId}/{contactMethodId}")
    fun deleteContactMethod(@Path("userId") userId: Long,
                            @Path("contactMethodId") contactMethodId: Long,
                            @Query("entityId") entityId: Long,
                            @Query("entityHash") entityHash: String): ResponseBody

    /**
     * This method removes push registration for the associated token.
     *
     * @param entityId the entity id
     * @param entityHash the entity hash
     * @param token the push registration token
     * @param spId the sp program id
     * @param contactMethodTypeId the contact method type id
     * @return the [PushProgramDTO]
     */
    @DELETE("/resource/consandroid/contact-method/program")
    fun deletePushProgamRegistration(@Query("entityId") entityId: Long,
                                     @Query("entityHash") entityHash: String,
                                     @Query("token") token: String,
                                     @Query("spId") spId: Long,
                                     @Query("contactMethodTypeId") contactMethodTypeId: Int): PushProgramDTO

    /**
     * This method posts a push program registration.
     *
     * @param entityId the entity id
     * @param entityHash the entity hash
     * @param pushProgramRequest the push program DTO
     * @return the DTO
     */
    @POST("/resource/consandroid/contact-method/program")
    fun postPushProgramRegistration(@Query("entityId") entityId: Long,
                                    @Query("entityHash") entityHash: String,
                                    @Body pushProgramRequest: PushProgramDTO): PushProgramDTO

    /**
     * This method is used to obtain all the service provider programs and the associated contact methods.  It is [GET] request.
     *
     * @return the Programs and contact methods
     */
    @GET("/resource/consandroid/contact-method/program/sp/{userId}")
    fun getProgramContactMethods (@Path("userId") userId: Long,
                                  @Query("entityId") entityId: Long,
                                  @Query("entityHash") entityHash: String): ProgramsAndContactMethodsForUserDto


    class Factory {

        fun createWebService(context: Context): ContactMethodWebservice {

            // This pattern is used for Date fields both in request bodies and in parsed responses;
            // the single d writes day 5 as 5, not 05.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()
            val generatedWebService = ConsumerWebserviceFactory<ContactMethodWebservice>()
                .createRetrofit2AuthWebservice(context, ContactMethodWebservice::class.java,
                    1, gson)
            // The cast throws ClassCastException if the factory does not return a
            // ContactMethodWebservice.
            return generatedWebService as ContactMethodWebservice
        }
    }
}
