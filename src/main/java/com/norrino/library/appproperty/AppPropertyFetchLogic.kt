package com.norrino.library.appproperty

import android.content.Context
import com.norrino.library.appproperty.model.AppProperty
import okhttp3.Authenticator
import okhttp3.Interceptor

/**
 * Performs web-service calls to fetch application properties
 */
open class AppPropertyFetchLogic
/**
 * @param interceptor     An `okhttp` interceptor passed on to the web service. Can be null
 * @param authenticator   An `okhttp` authenticator passed on to the web service. Can be null
 */
@JvmOverloads constructor(
    private val context: Context,
    private val appPropertyManager: AppPropertyManager,
    private val interceptor: Interceptor? = null,
    private val authenticator: Authenticator? = null
) {
    private var webserviceFactory: AppPropertyWebservice.Factory? = null

    // blockingGet() blocks the calling thread for the network call. If it throws, nothing is saved
    // and onAppPropertiesSynced is not called.
    fun syncAppPropertiesInManifest() {
        val componentNamesForSync =
            appPropertyManager.appPropertyManifest.getComponentNamesForSync()
        val componentsDtos =
            getWebService().getAppProperties(
                appPathName = appPropertyManager.appPathName,
                componentNames = componentNamesForSync
            )
                .blockingGet()
        // A null response still counts as synced. Components missing from the response keep their
        // cached values.
        if (componentsDtos != null) {
            for (componentDto in componentsDtos) {
                val propSet = AppProperty(componentDto.componentName, componentDto.propertyName)
                propSet.values = componentDto.propertyValues
                appPropertyManager.saveAppProperty(propSet)
            }
        }
        appPropertyManager.onAppPropertiesSynced()
    }

    // The fetched property is returned but never saved.
    fun getAppProperty(componentName: String, propertyName: String): AppProperty {
        val appProperty = AppProperty(componentName, propertyName)
        val response = getWebService().getSingleAppProperty(
            appPathName = appPropertyManager.appPathName,
            componentName = componentName,
            propertyName = propertyName
        )
            .blockingGet()
        // Throws if the response has no entry for componentName. The next line throws if that
        // entry is empty, and only its first element is used.
        val componentDto = response.properties[componentName]!!
        val values = componentDto.toTypedArray()[0]
        appProperty.values = values.propertyValues
        return appProperty
    }

    // The default factory is created lazily. createWebservice is called again on every call.
    protected fun getWebService(): AppPropertyWebservice {
        if (webserviceFactory == null) {
            webserviceFactory = AppPropertyWebservice.FactoryImpl()
        }
        return webserviceFactory!!.createWebservice(context, interceptor, authenticator)
    }

    /**
     * Sets the [AppPropertyWebservice.Factory] to obtain [AppPropertyWebservice]s used to
     * fetch application properties from the network
     */
    fun setAppPropertyWebserviceFactory(factory: AppPropertyWebservice.Factory?) {
        // Passing null restores the default factory on the next getWebService() call.
        this.webserviceFactory = factory
    }
}
