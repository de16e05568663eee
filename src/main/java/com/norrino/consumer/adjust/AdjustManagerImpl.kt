package com.norrino.consumer.adjust

import android.content.Context
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.norrino.consumer.R
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.net.URI
import timber.log.Timber

class AdjustManagerImpl
internal constructor(
        private val eventLogger: EventLogger,
        private val mixpanelManager: MixpanelManager,
        private val adjust: AdjustFacade = AdjustFacade.Instance) : AdjustManager {

    private var adjustEpid: Int? = null
        @Synchronized get
        @Synchronized set
    override var adjustAttribution: AdjustAttribution? = null
        private set
    private val attributionObservable = PublishSubject.create<AdjustAttribution>()

    override val entryPointId: Int? get() = adjustEpid

    override fun initializeAdjustConfiguration(context: Context, overrideDefaultConfig: AdjustConfig?) {
        val config = overrideDefaultConfig ?: getDefaultConfig(context)

        // Sign SDK requests with the app secret
        config.setAppSecret(0L, 0L, 0L, 0L, 0L)

        // allows us to receive notification when an attribution has changed
        config.setOnAttributionChangedListener {
            Timber.d("Adjust attribution received: $it")
            adjustAttribution = it
            adjustEpid = parseEntryPointId(it).toIntOrNull()
            trackUserByAcquisitionSource(it)
            attributionObservable.onNext(it)
        }
        config.setEventBufferingEnabled(true)
        adjust.onCreate(config)
    }

    override fun observeAttributionChanged(): Observable<AdjustAttribution> {
        return attributionObservable
    }

    private fun getDefaultConfig(context: Context): AdjustConfig {
        val envToken = context.getString(R.string.adjust_app_token)

        val environment =
                try {
                    if (URI(EnvUtils.getTestHostAddress(context)).host == "api.consumer-app.example") {
                        AdjustConfig.ENVIRONMENT_PRODUCTION
                    } else {
                        AdjustConfig.ENVIRONMENT_SANDBOX
                    }
                } catch (e: Exception) {
                    AdjustConfig.ENVIRONMENT_PRODUCTION
                }

        return AdjustConfig(context.applicationContext, envToken, environment)
    }

    internal fun parseEntryPointId(attribution: AdjustAttribution): String {
        var epid = ""
        try {
            val trackerName = attribution.trackerName
            val countDelimiter = trackerName.filter { it in ">>" }.length / 2
            epid = if (countDelimiter == 1) {
                // Ex: internal>>getpre_e56543
                trackerName.split(">>")[1]
            } else {
                // Ex: critical_alerts>>Getpre$$_e56543$$>>
                val regex = Regex(">>(.*)>>")
                val matchResult = regex.find(trackerName)
                if (matchResult != null) {
                    matchResult.groupValues[1]
                } else {
                    ""
                }
            }
        } catch (t: Throwable) {
            Timber.e(t, "Adjust Exception:")
        }
        return epid
    }

    private fun trackUserByAcquisitionSource(attribution: AdjustAttribution) {
        val trackerName = attribution.trackerName
        val linkIdValue = adjust.linkId
        var acquisitionSource: String? = null
        if (trackerName.equals("Organic", true)) {
            acquisitionSource = if (linkIdValue.isNullOrBlank()) "Organic" else "Internal"
        } else if (linkIdValue.isNullOrBlank()) {
            acquisitionSource = "Paid"
        }
        acquisitionSource?.let {
            eventLogger.event("Acquisition Source Detected", mapOf("Acquisition Source" to it))
            mixpanelManager.setPeopleProperty("Acquisition Source Detected", it)
        }
    }

    companion object {

        @Volatile private var instance: AdjustManager? = null

        @JvmStatic
        fun getInstance(eventLogger: EventLogger, mixpanelManager: MixpanelManager): AdjustManager {
            return instance
                    ?: synchronized(this) {
                        instance ?: AdjustManagerImpl(eventLogger, mixpanelManager).also { instance = it }
                    }
        }

        @JvmStatic
        fun setInstanceForTesting(newInstance: AdjustManager?) {
            synchronized(this) {
                instance = newInstance
            }
        }
    }
}
