package com.norrino.library.appproperty

import android.content.Context

import com.google.gson.GsonBuilder
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.appproperty.model.ApplicationPropertySetDto
import com.norrino.library.webservice.WebserviceFactory

import kotlin.jvm.JvmStatic

import retrofit.converter.GsonConverter
import retrofit.http.GET
import retrofit.http.Path
import retrofit.http.Query

interface AppPropertyWebservice {

    @GET("/resource/app_props")
    fun getAppProperty(
        @Query("component") component: String, @Query(
            "property"
        ) property: String
    ): AppProperty

    @GET("/resource/{appName}/application-property/{component}/{property}")
    fun getSingleAppProperty(
        @Path("appName") appName: String?, @Path(
            "component"
        ) component: String?, @Path("property") property: String?
    ): ApplicationPropertySetDto?

    @GET("/resource/{appName}/application-property/{component}")
    fun getAppProperties(
        @Path("appName") appName: String?,
        @Path("component")
        component: String?
    ): ApplicationPropertySetDto?

    interface Factory {
        fun createWebservice(context: Context): AppPropertyWebservice
    }

    class FactoryImpl : Factory {
        override fun createWebservice(context: Context): AppPropertyWebservice {

            // The single 'd' writes day 5 as 5, not 05; parsing accepts one or two digits. Z
            // expects a numeric offset such as +0000.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()

            val converter = GsonConverter(gson)

            // the retrofit object the go get this webService
            return WebserviceFactory().createWebservice(
                context, AppPropertyWebservice::class.java, SERVICE_VERSION,
                converter
            ) as AppPropertyWebservice

        }
    }


    object Util {
        @JvmStatic
        @Deprecated(
            message = "use the factory class/interface instead",
            replaceWith = ReplaceWith("AppPropertyWebwservice.FactoryImpl")
        )
        fun createWebService(context: Context): AppPropertyWebservice {
            return FactoryImpl().createWebservice(context)
        }

    }

    companion object {
        /**
         * Version passed to WebserviceFactory for every service built by FactoryImpl.
         */
        const val SERVICE_VERSION = 1
    }
}
