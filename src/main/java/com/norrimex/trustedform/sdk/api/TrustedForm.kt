package com.norrimex.trustedform.sdk.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window

import androidx.core.content.ContextCompat

import sdk.internal.core.shared.impl.ScreenshotConstants
import app.certificate.CertificateRequestFactory
import sdk.internal.core.shared.impl.data.api.CertificateEndpoint
import sdk.internal.core.shared.impl.data.api.PublicIpEndpoint
import app.network.interceptor.AuthInterceptor
import sdk.internal.core.shared.impl.data.screenshot.ScreenshotService
import app.event.TrustedFormEvent
import sdk.internal.core.shared.impl.operation.OperationRequest
import app.request.handlers.EventOperation
import app.request.handlers.OptInOperation
import app.request.handlers.OptOutOperation
import app.request.handlers.ScreenshotOperation
import app.request.handlers.SubmitOperation
import sdk.internal.core.shared.impl.repository.CertificateRepository
import sdk.internal.core.shared.impl.repository.PublicIpRepository
import app.touch.TapGestureDetector
import app.touch.TouchWindowCallback

import com.norrimex.trustedform.sdk.R
import com.norrimex.trustedform.sdk.api.data.model.request.EventRequest
import com.norrimex.trustedform.sdk.api.data.model.request.ScreenshotRequest
import com.norrimex.trustedform.sdk.api.data.repository.CertificateRepositoryImpl
import com.norrimex.trustedform.sdk.api.data.repository.PublicIpRepositoryImpl
import com.norrimex.trustedform.sdk.api.data.service.CertificateRemoteServiceImpl
import com.norrimex.trustedform.sdk.api.data.service.PublicIpServiceImpl
import com.norrimex.trustedform.sdk.api.exceptions.TrustedFormCertificateError
import com.norrimex.trustedform.sdk.api.exceptions.TrustedFormNotConfiguredException
import com.norrimex.trustedform.sdk.api.extensions.addOperation
import com.norrimex.trustedform.sdk.api.extensions.addToken
import com.norrimex.trustedform.sdk.api.extensions.allowedViewTypes
import com.norrimex.trustedform.sdk.api.extensions.getCurrentView
import com.norrimex.trustedform.sdk.api.extensions.name
import com.norrimex.trustedform.sdk.api.extensions.getRelativeDrawingRect
import com.norrimex.trustedform.sdk.api.extensions.getSensitiveFields
import com.norrimex.trustedform.sdk.api.model.Certificate
import com.norrimex.trustedform.sdk.api.model.TrustedResource
import com.norrimex.trustedform.sdk.api.operation.OperationType
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.File
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

/**
 * Wait before a delayed capture, in milliseconds.
 */
private const val SCREENSHOT_DELAY: Long = 750 // Milliseconds

/**
 * Built only through configure. Default arguments are evaluated in order, so the shared
 * preferences and screenshot service made above are the same objects handed to the repositories
 * and the offline queue below.
 */
class TrustedForm private constructor(
    private val application: Application,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private var sharedPrefs: SharedPreferences = application.baseContext.getSharedPreferences(
        "OfflineQueue",
        Context.MODE_PRIVATE
    ),

    private var screenshotService: ScreenshotService = ScreenshotService(),
    private var certificateRepository: CertificateRepository = run {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        /**
         * The auth interceptor gets the same preferences that configure writes the access token
         * into.
         */
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor())
            .addInterceptor(AuthInterceptor(sharedPrefs))
            .build()
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl("https://api.certificates.example")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        CertificateRepositoryImpl(
            CertificateRemoteServiceImpl(
                retrofit.create(
                    CertificateEndpoint::class
                        .java
                )
            )
        )
    },
    private var publicIpRepository: PublicIpRepository = run {
        // The public IP lookup uses a plain client with no auth interceptor.
        val builder = Retrofit.Builder()
            .baseUrl("https://api.ipify.org")
            .client(OkHttpClient())
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val retrofit = builder.addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        PublicIpRepositoryImpl(
            PublicIpServiceImpl(retrofit.create(PublicIpEndpoint::class.java))
        )
    },
    private var offlineQueue: OfflineQueue = OfflineQueue(
        application.applicationContext,
        coroutineScope,
        sharedPrefs,
        screenshotService,
        listOf(
            OptInOperation(certificateRepository),
            OptOutOperation(certificateRepository),
            ScreenshotOperation(certificateRepository),
            SubmitOperation(certificateRepository),
            EventOperation(certificateRepository),
        ),
    ),

    private val eventController: EventController = EventController(),
    private var gestureDetector: TapGestureDetector = eventController.createGestureDetector(application.applicationContext),
    private val trustedFormWindowCallback: TouchWindowCallback = TouchWindowCallback { event ->
        gestureDetector.onTouchEvent(event)
    },
) {

    /**
     * Special properties used to hold the certificate and job reference which are part of the
     * collection of automatic events we collect.
     */
    private var automaticEventCertificate: Certificate? = null
    // Holds only the most recently launched screenshot job; an earlier one still running is no
    // longer referenced here.
    private var screenshotQueueJob: Job? = null
    // Activity that tracking was last started on, and the layout listener added to its window.
    private var trackedActivity: Activity? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // Tag used for the certificate creation logs
    private val TAG: String = "TrustedForm"

    // Reports a focus event when the focus moves to a tracked view type
    val focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
        eventController.syncStoredContent()

        // newFocus is null when focus is cleared; those changes and repeats of the same view
        // report nothing.
        if (oldFocus != newFocus && newFocus != null) {
            // Matches the exact runtime class, so subclasses of an allowed type are not reported.
            if (allowedViewTypes.contains(newFocus::class)) {
                eventController.report(TrustedFormEvent.TrustedFormFocusEvent(newFocus.name))
            }
        }
    }

    // Special logic for getting the WindowCallback for TrustedForm into the chain for later use
    private fun restoreWindowCallback(window: Window) {
        // The delegate is read before it is cleared; restoring hands the window back whatever
        // callback was there before tracking began.
        window.callback = trustedFormWindowCallback.delegate
        // Clear the reference to the previous callback
        trustedFormWindowCallback.delegate = null
    }

    // The guard keeps our callback from being stored as its own delegate when this runs twice for
    // the same window.
    private fun setWindowCallback(window: Window) {
        // If the window callback is already set to ours, we don't need to do anything
        if (window.callback == trustedFormWindowCallback) return

        // If there is an existing callback, we need to save it as a delegate
        trustedFormWindowCallback.delegate = window.callback
        // Set the window callback to our own
        window.callback = trustedFormWindowCallback
    }

    /**
     * Used to queue a new request to the TrustedForm API, optionally together with a screenshot.
     */
    internal fun execute(operationType: OperationType, request: OperationRequest, withScreenshot: Boolean = false, delayed: Boolean = false) {
        // Queue a screenshot of the app if we have an automatic event tracking certificate
        if (automaticEventCertificate != null && withScreenshot) {
            // The screenshot is queued from a launched coroutine, so it reaches the queue after
            // this operation, later still when delayed by SCREENSHOT_DELAY.
            queueScreenshotRequestUp(automaticEventCertificate!!, delayed = delayed)
        }

        val operation = OfflineQueue.QueueRequest(operationType, request)
        Timber.wtf("")
        Timber.tag("[TrustedForm]").d(
            offlineQueue.context.getString(
                R.string.log_offline_queue_operation_added,
                operation.describe()
            )
        )
        // Add the QueueRequest to the queue stored in the shared preferences
        offlineQueue.sharedPreferences.addOperation(operation)
    }

    /**
     * Provides expressive interface for reporting an event by the user.
     */
    fun postEvent(event: TrustedFormEvent) {
        // Copied to a local so the null check holds; without a tracking certificate the event is
        // dropped.
        val cert = automaticEventCertificate
        if (cert != null) {
            val originalRequest = cert.eventRequest
            val metadata = event.toMap()
            // Used as an expression with no else branch, so every new event type must be given a
            // name here.
            val name =
                when (event) {
                    is TrustedFormEvent.TrustedFormTapEvent -> "tap"
                    is TrustedFormEvent.TrustedFormInputChangeEvent -> "input_changed"
                    is TrustedFormEvent.TrustedFormFocusEvent -> "focus"
                    is TrustedFormEvent.CheckboxCheckedEvent -> "consent_visible"
                    is TrustedFormEvent.CheckboxUncheckedEvent -> "consent_hidden"
                }
            // Only the name and metadata change; certificate ID, time and verbose come from the
            // certificate's event request.
            val request =
                EventRequest(
                    originalRequest.certId,
                    originalRequest.time,
                    name,
                    metadata,
                    originalRequest.verbose,
                )
            execute(OperationType.Event, request)
        }
    }

    /**
     * Provides a public interface to register TrustedForm to the window passed to your
     * [Activity]. This enables the [TrustedForm] SDK to track events like screenshots,
     * content changes, and other behaviors in your app.
     */
    fun startTracking(
        cert: Certificate,
        activity: Activity,
    ) {
        // Check if we have an existing certificate
        if (automaticEventCertificate != null) {
            // Switching to another certificate stops the old one first; calling again with the
            // same certificate just re-registers it.
            if (cert != automaticEventCertificate) {
                // The certificate has changed, we need to stop tracking the old one
                stopTracking(automaticEventCertificate, trackedActivity ?: activity)
            }
        }

        // The activity must be set before the screenshot below, which reads it from
        // screenshotService.
        eventController.activity = activity
        screenshotService.activity = activity
        setupTouchListeners(activity)
        trackedActivity = activity

        // Set the callback for handling touch/interaction events in the Window
        val window = activity.window
        setWindowCallback(window)
        automaticEventCertificate = cert
        gestureDetector = eventController.createGestureDetector(activity)

        // Perform initialization steps for automatic event collection
        // Store the current contents of the window
        eventController.storedContent.clear()
        // Replaces any earlier snapshot with the views visible now.
        eventController.storedContent.putAll(eventController.collectVisibleViews())

        // Queue a delayed screenshot of the App for the initial request
        queueScreenshotRequestUp(cert, true)
    }

    /**
     * Use this method to remove the reference to the [TrustedForm] listener for this view
     * hierarchy.
     */
    fun stopTracking(
        cert: Certificate?,
        activity: Activity,
    ) {
        // Ignore this request if the certificate doesn't match the current request
        if (cert != automaticEventCertificate) return

        // The certificate is cleared before the window callback is restored because the layout
        // listener from setupTouchListeners only reinstalls our callback while a certificate is
        // set.
        eventController.activity = null
        screenshotService.activity = null
        removeTouchListeners(activity)
        trackedActivity = null

        // Restore the original window callback
        automaticEventCertificate = null
        val window = activity.window
        restoreWindowCallback(window)
        gestureDetector = eventController.createGestureDetector(application.applicationContext)
        eventController.storedContent.clear()
        // Cancels only the latest screenshot job, including one still waiting out its delay.
        screenshotQueueJob?.cancel()
    }

    /**
     * Takes a screenshot of the current view with the sensitive fields masked, saves it and queues
     * a screenshot request for the given certificate.
     */
    private fun queueScreenshotRequestUp(cert: Certificate, delayed: Boolean = false) {
        // Runs on the main dispatcher because it draws the live view hierarchy, which Android
        // allows only on the UI thread.
        screenshotQueueJob = coroutineScope.launch(Dispatchers.Main) {
            if (delayed) {
                delay(SCREENSHOT_DELAY)
            }
            // Read after the optional delay, so tracking stopped during the wait leaves this null:
            // no bitmap is drawn and no request is queued.
            val currentContext = screenshotService.activity

            val currentView: View? = currentContext?.getCurrentView
            val bitmap: Bitmap? = currentView?.takeIf { it.width > 0 && it.height > 0 }?.let { rootView ->
                val result = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
                val group = rootView as ViewGroup

                val canvas = Canvas(result)

                // The full view is drawn first so the masks below paint over it; reversing the
                // order would leave the fields visible.
                group.draw(canvas)

                val paint = Paint().apply {
                    if (currentContext != null) {
                        // Paint's default style is FILL, so each rectangle fully covers its field
                        // in this color.
                        color = ContextCompat.getColor(currentContext, ScreenshotConstants.sensitiveFieldColor)
                    }
                }

                // Mask the sensitive fields on the screenshot
                group.getSensitiveFields().forEach { view ->
                    canvas.drawRect(view.getRelativeDrawingRect(group), paint)
                }

                result
            }

            // If a bitmap was taken, save it to the app's files directory
            var filePath: String? = null
            bitmap?.let { screenshot ->
                try {
                    // The file name carries the capture time in milliseconds, for example
                    // screenshot-<millis>.png, so two captures in the same millisecond share a
                    // file.
                    val filename = "screenshot-${Calendar.getInstance().timeInMillis}.png"
                    val file = File(screenshotService.activity?.filesDir, filename)
                    file.outputStream().use {
                        // PNG is lossless, so the quality value is ignored.
                        screenshot.compress(Bitmap.CompressFormat.PNG, 100, it)
                        it.flush()
                    }
                    Timber.tag("[TrustedForm]").d(
                        screenshotService.activity?.getString(R.string.log_screenshot_saved, file.name),
                    )
                    // If saving throws, this line is skipped, filePath stays null and no request
                    // is queued.
                    filePath = "${screenshotService.activity?.filesDir?.absolutePath}/$filename"
                } catch (e: Exception) {
                    // A screenshot that can't be saved is skipped
                }
            }

            // If the file path is not null, continue to build the outgoing request for later handling
            filePath?.let {
                // Keeps the certificate ID and time from the certificate's screenshot request and
                // swaps in the saved file path.
                val originalRequest = cert.screenshotRequest
                val request = ScreenshotRequest(
                    originalRequest.certId,
                    originalRequest.time,
                    it
                )
                // Queued without withScreenshot, so this never triggers another capture.
                execute(OperationType.Screenshot, request)
            }
        }
    }

    // Removes the focus listener and the layout listener added by setupTouchListeners.
    private fun removeTouchListeners(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
        layoutListener?.let { (trackedActivity ?: activity).window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
    }

    private fun setupTouchListeners(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        val viewTreeObserver = decorView.viewTreeObserver

        viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
        viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)

        layoutListener?.let { trackedActivity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        // Do this so we can restore the window callback when app comes back into view.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Only do this if we have an active certificate being used
            if (this.automaticEventCertificate != null) {
                // Set the Window callback to ours
                activity.window.callback = trustedFormWindowCallback
            }
        }
        layoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Convenience method which can be used to asynchronously request that an active screenshot be
     * added to the request chain associated with this [Certificate].
     */
    fun addScreenshotTo(cert: Certificate) {
        // Not delayed; with no tracked activity nothing is captured or queued.
        queueScreenshotRequestUp(cert)
    }

    /**
     * Initializes a lead certificate with the given consent text.
     */
    fun createCertificate(
        consentText: String,
        result: (TrustedResource<Certificate>) -> Unit,
    ) {
        // The created certificate must arrive as a single value: single() throws on an empty or
        // multi-value flow, and that failure, like a network error, reaches the catch below.
        application.applicationContext?.let { context ->
            publicIpRepository
                .getPublicIpAddress()
                .map { ip ->
                    certificateRepository
                        .createCertificate(CertificateRequestFactory.buildCertificateRequest(context, ip))
                        .map {
                            // Consent text and capture time are set locally on the returned
                            // certificate, replacing whatever the response held.
                            return@map it.copy(consentText = consentText, creationTime = System.currentTimeMillis())
                        }
                        .single()
                }
                .onEach { cert ->
                    Timber.tag("[$TAG]").d(application.applicationContext.getString(R.string.log_trusted_form_certificate_creation, cert.certId))
                    // Called on the coroutine scope's main dispatcher, not on the caller's thread.
                    result(TrustedResource.Success(cert))
                }
                .catch { ex ->
                    Timber.tag("[$TAG]").e(application.applicationContext.getString(R.string.log_trusted_form_certificate_creation_failed, ex.message.toString()))
                    // The caller receives only a generic error; the original exception message is
                    // logged.
                    result(
                        TrustedResource.Error(TrustedFormCertificateError(application.applicationContext.getString(R.string.certificate_failed_to_initialize_error))),
                    )
                }
                .launchIn(coroutineScope)
        }
    }

    /**
     * Queues the opt-in request to TrustedForm in the background.
     */
    internal fun requestOptIn(cert: Certificate) {
        // Stored content is synced before queueing so the request follows the latest input.
        eventController.syncStoredContent()
        // Opt-in and opt-out take a delayed screenshot, and only while a certificate is being
        // tracked.
        execute(OperationType.OptIn, cert.optInRequest, true, true)
    }

    /**
     * Queues the opt-out request to TrustedForm in the background.
     */
    internal fun requestOptOut(cert: Certificate) {
        eventController.syncStoredContent()
        execute(OperationType.OptOut, cert.optOutRequest, true, true)
    }

    /**
     * Queues the submit request to TrustedForm in the background.
     */
    internal fun submit(cert: Certificate) {
        eventController.syncStoredContent()
        // Submit captures its screenshot without the delay.
        execute(OperationType.Submit, cert.submitRequest, true)
    }

    companion object {
        // Default instance of the initialized TrustedForm SDK
        private var instance: TrustedForm? = null

        /**
         * Sets up a [TrustedForm] instance using your account information. You must call this method prior to using
         * the TrustedForm SDK.
         *
         * @param appId The ID of your app.
         * @param accessToken The token stored for authenticating the requests.
         */
        fun configure(
            appId: String,
            accessToken: String,
            application: Application,
        ) {
            // Calling configure again replaces the instance and its dependencies.
            instance = TrustedForm(application)
            // CertificateRequestFactory.token receives appId; the access token goes to the
            // preferences.
            CertificateRequestFactory.token = appId
            // getDefault cannot throw here because instance was just assigned.
            getDefault().sharedPrefs.addToken(accessToken)
        }

        /**
         * Returns the current default instance of the TrustedForm SDK.
         *
         * @throws TrustedFormNotConfiguredException if there is no way retrieve the default instance.
         */
        fun getDefault(): TrustedForm =
            instance
                ?: throw TrustedFormNotConfiguredException(
                    "TrustedForm was not configured properly. Use TrustedForm.configure before " +
                        "accessing the SDK methods.",
                )
    }
}
