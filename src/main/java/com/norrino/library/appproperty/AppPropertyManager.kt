/*
 * Serves app properties from a memory cache backed by a local store, and refreshes them from the
 * network through the fetch logic. One shared instance is built by init and handed out by
 * getInstance. Reads go cache first, then store. Fetched values are written to both, and a failed
 * fetch falls back to what is stored.
 */
package com.norrino.library.appproperty

import android.content.Context
import android.content.SharedPreferences

import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.NetworkCall

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor

open class AppPropertyManager(
    val context: Context,
    val appPropertyManifest: CommonAppPropertyManifest,
    val appPathName: String,
    val schedulerProvider: SchedulerProvider,
    val interceptor: Interceptor? = null,
    val authenticator: Authenticator? = null
) {
    var appPropertyDAO = AppPropertyDAO(context, appPropertyManifest)
    private var fetchLogic =
        AppPropertyFetchLogic(context, this, interceptor, authenticator)
    private var isSyncing = false

    fun onAppPropertiesSynced() {
        // Records the current time in epoch milliseconds, which getMinutesSinceLastSync measures
        // staleness against.
        getSharedPreferences().edit().putLong(LAST_SYNC_TIME, Date().time).apply()
    }

    /**
     * Keyed by AppProperty cache keys, and filled lazily by getAppProperty and by saveAppProperty.
     */
    protected var cache: MutableMap<String, AppProperty> = ConcurrentHashMap()

    companion object {

        private const val REFRESH_TIME_CEILING_MINUTES = 60
        private const val APPPROPERTYKEY = "APP_PROPERTY_PREF"
        private const val LAST_SYNC_TIME = "LAST_SYNC_TIME"

        private var instance: AppPropertyManager? = null

        @JvmStatic
        @JvmOverloads
        fun init(
            context: Context,
            appPropertyManifest: CommonAppPropertyManifest,
            appPathName: String,
            syncPropertiesImmediately: Boolean,
            interceptor: Interceptor? = null,
            authenticator: Authenticator? = null,
            schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()
        ): AppPropertyManager? {
            // An existing instance wins: later calls ignore all their arguments until destroy
            // clears it.
            if (instance != null) return instance
            this.instance = AppPropertyManager(
                context,
                appPropertyManifest,
                appPathName,
                schedulerProvider,
                interceptor,
                authenticator
            )
            if (syncPropertiesImmediately) {
                // Fire-and-forget sync, so both its completion and any error are dropped.
                instance?.syncAppProperties()?.subscribe({}, {})
            }
            return instance
        }

        fun setInstance(appPropertyManager: AppPropertyManager?) {
            this.instance = appPropertyManager
        }

        @JvmStatic
        fun getInstance(): AppPropertyManager {
            // Fails with IllegalStateException when init has not run or destroy has cleared the
            // instance.
            check(instance != null) { "Init must be called on the AppPropertyManager before call getInstance!" }
            return instance!!
        }

        fun destroy() {
            instance = null
        }
    }

    fun getAppProperty(componentName: String, propertyName: String): AppProperty {
        var ap = cache[AppProperty.generateCacheKey(componentName, propertyName)]
        if (ap == null) {
            // On a cache miss the store's value is cached under its own cacheKey, so later reads
            // skip the store.
            ap = appPropertyDAO.getAppProperty(componentName, propertyName)
            cache[ap.cacheKey] = ap
        }
        return ap
    }

    /**
     * Example: a last sync 90 minutes ago gives 90 > 60, so the network path is taken, while 60
     * minutes 59 seconds truncates to 60 and stays on the cache path. Names containing
     * session.timeout always take the cache path.
     */
    fun getAppPropertyImmediately(
        componentName: String,
        propertyName: String
    ): AppProperty {
        // Stale properties are fetched directly while a full sync runs in the background
        if (getMinutesSinceLastSync() > REFRESH_TIME_CEILING_MINUTES
            && (!propertyName.contains("session.timeout"))
        ) {
            // Skips starting another sync while one is running and has set isSyncing.
            if (!isSyncing) {
                instance?.syncAppProperties()?.subscribe({}, {})
            }
            return getSingleAppProperty(componentName, propertyName)
        } else {
            return getAppProperty(componentName, propertyName)
        }
    }

    fun saveAppProperty(appProperty: AppProperty) {
        appPropertyDAO.saveAppProperty(appProperty)
        cache[appProperty.cacheKey] = appProperty
    }

    fun clearAllAppProps() {
        appPropertyDAO.clearAll()
    }

    private fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(APPPROPERTYKEY, Context.MODE_PRIVATE)
    }

    fun clearLastSyncTime() {
        // After removal the next staleness check finds no timestamp and treats properties as
        // stale.
        getSharedPreferences().edit().remove(LAST_SYNC_TIME).apply()
    }

    fun getAppPropertyInBackground(
        componentName: String,
        propertyName: String
    ): Observable<AppProperty> {
        // Runs only on subscription, on the IO scheduler: a cached value is returned if present,
        // otherwise the property is fetched as in getSingleAppProperty, without reading the store
        // first.
        return Observable.fromCallable {
            NetworkCall.Util.performNetworkCall {
                cache[AppProperty.generateCacheKey(componentName, propertyName)]
                    ?: getSingleAppProperty(componentName, propertyName)
            }
        }.subscribeOn(schedulerProvider.io())
    }

    private fun getSingleAppProperty(
        componentName: String,
        propertyName: String
    ): AppProperty {
        val ap: AppProperty
        try {
            // On any Exception the value already held in the cache or DAO for this key is returned.
            ap = (NetworkCall.Util.performNetworkCall {
                fetchLogic.getAppProperty(componentName, propertyName)
            })
        } catch (e: Exception) {
            // if we can't get the AppProperty from the API, use what we already have stored
            return getAppProperty(componentName, propertyName)
        }
        // Only a successful fetch reaches here, and it updates store and cache so later
        // getAppProperty calls see the new value.
        saveAppProperty(ap)
        return ap
    }

    private fun getMinutesSinceLastSync(): Long {
        val lastSyncTime =
            getSharedPreferences().getLong(LAST_SYNC_TIME, -1)
        // With no recorded sync the default -1 makes the difference roughly the whole epoch in
        // minutes, so a missing timestamp always counts as stale.
        return TimeUnit.MINUTES.convert(Date().time - lastSyncTime, TimeUnit.MILLISECONDS)
    }

    fun syncAppProperties(): Completable {
        // Work runs only when subscribed, on the IO scheduler, and errors with whatever
        // syncAppPropertiesInManifest throws.
        return Completable.create { emitter ->
            try {
                isSyncing = true
                fetchLogic.syncAppPropertiesInManifest()
                isSyncing = false
                emitter.onComplete()
            } catch (e: Throwable) {
                // Cleared on failure too, so a failed sync does not block later ones.
                isSyncing = false
                emitter.onError(e)
            }
        }.subscribeOn(schedulerProvider.io())
    }

    // Needed for Unit tests
    fun setFetchLogicForTesting(fetchLogic: AppPropertyFetchLogic) {
        this.fetchLogic = fetchLogic
    }
}
