/*
 * Retrofit interface for reading application properties from the server, either one at a time or
 * in batches per component, plus the factory that builds it. FactoryImpl sets up Gson with a fixed
 * date pattern and passes SERVICE_VERSION and the optional interceptor and authenticator to
 * WebserviceFactory. Util is a deprecated static shortcut that calls FactoryImpl with neither
 * interceptor nor authenticator.
 */
package com.norrino.library.appproperty

import android.content.Context

import com.google.gson.GsonBuilder
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.appproperty.model.ApplicationPropertyDto
import com.norrino.library.appproperty.model.ApplicationPropertySetDto
import com.norrino.library.webservice.WebserviceFactory

import io.reactivex.Single

import kotlin.jvm.JvmStatic

import okhttp3.Authenticator
import okhttp3.Interceptor

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppPropertyWebservice {

    /**
     * A blocking call that returns the AppProperty directly rather than a Single, with component
     * and property sent as query parameters.
     */
    @GET("/resource/app_props")
    fun getAppProperty(
        @Query("component") component: String, @Query(
            "property"
        ) property: String
    ): AppProperty

    @GET("/resource/{appName}/application-property/{component}/{property}")
    fun getSingleAppProperty(
        @Path("appName") appPathName: String?, @Path(
            "component"
        ) componentName: String?, @Path("property") propertyName: String?
    ): Single<ApplicationPropertySetDto>

    /**
     * Retrofit sends each element of the set as its own repeated "component" query parameter.
     */
    @GET("/resource/{appName}/application-property")
    fun getAppProperties(
        @Path("appName") appPathName: String?,
        @Query("component")
        componentNames: Set<String>
    ): Single<List<ApplicationPropertyDto>>

    interface Factory {
        fun createWebservice(context: Context, interceptor: Interceptor? = null, authenticator: Authenticator? = null): AppPropertyWebservice
    }

    class FactoryImpl : Factory {
        override fun createWebservice(context: Context, interceptor: Interceptor?, authenticator: Authenticator?): AppPropertyWebservice {

            // Dates in responses are parsed with this pattern, where Z is a numeric offset such as
            // +0000.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()

            // the retrofit object the go get this webService
            return WebserviceFactory<AppPropertyWebservice>().createRetrofit2Webservice(
                context, AppPropertyWebservice::class.java, SERVICE_VERSION,
                gson, interceptor = interceptor, authenticator = authenticator
            )

        }
    }


    object Util {
        @JvmStatic
        @Deprecated(
            message = "use the factory class/interface instead",
            replaceWith = ReplaceWith("AppPropertyWebwservice.FactoryImpl")
        )
        fun createWebService(context: Context): AppPropertyWebservice {
            // The interface's default arguments apply here, so both the interceptor and the
            // authenticator are null.
            return FactoryImpl().createWebservice(context)
        }

    }

    companion object {
        /**
         * Passed to WebserviceFactory as the version of this service.
         */
        const val SERVICE_VERSION = 1
    }
}
