/*
 * Places and receives voice calls through the Twilio Voice SDK for one activity, and keeps the
 * device registered for incoming-call pushes. The companion's retrieveAccessToken fetches a token
 * from a repository, caches it in shared preferences and registers it with the FCM device token.
 * unregisterToken reads that cached token back to unregister, and both report the outcome through
 * updateUserEligibility. An instance reads the same preferences when placing a call and routes
 * call events from two Call.Listener objects to the host's AudioCallbacks. It takes audio focus
 * and communication mode while an outgoing call is connected, and asks for camera and microphone
 * permissions before accepting an invite.
 */
package com.obridex.video.handler

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.obridex.androidmessaging.R
import com.obridex.video.manager.SoundPoolManager
import com.obridex.video.manager.TwilioVideoManagerFactory
import com.obridex.video.model.AudioCallHostCallbacks
import com.obridex.video.model.AudioCallbacks
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener
import com.twilio.voice.Voice

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.UUID

import timber.log.Timber

/**
 * callInvite is used only by answerIncomingCall and declineIncomingCall, which leave the invite
 * alone when it is null. When audioCallbacks or audioCallHostCallbacks is null, call events and
 * permission outcomes are simply not forwarded. callerId is sent as a connect parameter and
 * compared against the connected callee in the outgoing onConnected.
 */
class VoiceCallHandler(
   private val activity: Activity,
   private val callerId: String,
   private val callInvite: CallInvite?,
   private val audioCallbacks: AudioCallbacks?,
   private val audioCallHostCallbacks: AudioCallHostCallbacks?
) {

    /**
     * Holds the registration helpers, which need only a Context and run without an instance or a
     * call in progress.
     */
    companion object {

        /**
         * Name of the preferences file shared by the companion and instances; its accessToken key
         * is written by retrieveAccessToken and read by unregisterToken and getAccessToken.
         */
        const val SHARED_PREFS_KEY = "TwilioCallHandlerSharedPrefs"

        /**
         * Fetches a token for entityId on the io scheduler and stores it. It then looks up the FCM
         * instance token and registers both with Voice so incoming calls can be pushed. Nothing is
         * returned: the outcome shows only in preferences, logs and the eligibility update.
         */
        fun retrieveAccessToken(
            context: Context,
            entityId: Long,
            entityHash: String,
            appId: Int
        ) {

            val sharedPrefs = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)

            TwilioVideoManagerFactory.instance.getTwilioAccessTokenRepository().getAccessToken(entityId.toString())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // runCatching turns an exception thrown while storing the token or starting
                    // the FCM lookup into a logged error, rather than letting it escape the
                    // success callback.
                    runCatching {
                        // Get our access token
                        val accessToken = it.accessToken
                        // apply updates the in-memory preferences at once and persists in the
                        // background, so a later read in the same process sees the new value.
                        sharedPrefs.edit().putString("accessToken", accessToken).apply()
                        // The FCM lookup is asynchronous, so registration happens after this
                        // lambda has returned; exceptions inside the completion listener are not
                        // covered by the surrounding runCatching.
                        FirebaseInstanceId.getInstance().instanceId
                            .addOnCompleteListener(OnCompleteListener { task ->
                                Timber.d("Registering with FCM")
                                // A failed task or a null token ends the listener quietly, so
                                // neither Voice.register nor any eligibility update is attempted.
                                val token: String = (if (task.isSuccessful) task.result?.token else null) ?: return@OnCompleteListener

                                // it is still the repository response here, so the token
                                // registered is the same one just stored.
                                Voice.register(it.accessToken, Voice.RegistrationChannel.FCM, token, object: RegistrationListener {
                                    override fun onRegistered(accessToken: String, fcmToken: String) {
                                        Timber.d("Successfully registered FCM $fcmToken")
                                        // Success marks the user eligible, passing the same FCM
                                        // token that was given to register.
                                        VoiceCallHandler.updateUserEligibility(entityId, entityHash, token, true, appId)
                                    }

                                    // Any registration failure reports the device as not eligible,
                                    // so the server follows the latest attempt.
                                    override fun onError(error: RegistrationException, accessToken: String, fcmToken: String) {
                                        val message = String.format(
                                            Locale.US,
                                            "Registration Error: %d, %s",
                                            error.errorCode,
                                            error.message
                                        )
                                        Timber.d(message)
                                        // update user to not be eligible
                                        VoiceCallHandler.updateUserEligibility(entityId, entityHash, token, false, appId)

                                    }
                                })

                            })
                    }.exceptionOrNull()?.also { error ->
                        Timber.e(error, "Failed to register access token: ${error.message}")
                    }
                }, {
                    // Repository errors are only logged; preferences keep whatever token was
                    // stored before, and no eligibility update is sent.
                    Timber.e("Failed to get access token: ${it.message}")
                })
        }

        /**
         * Reverses retrieveAccessToken using the cached token. Without a stored token nothing
         * happens at all, not even an eligibility update. The token remains in preferences after
         * unregistering.
         */
        fun unregisterToken(
            context: Context,
            entityId: Long,
            entityHash: String,
            appId: Int
        ) {
            val sharedPrefs = context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)
            val accessToken = sharedPrefs.getString("accessToken", null)

            if (accessToken != null) {

                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(OnCompleteListener { task ->
                    task.runCatching {
                        Timber.d("Unregistering with FCM")
                        // this is the Task, so reading result on a failed task throws, and
                        // runCatching turns that into a logged error; a null token skips
                        // unregistration.
                        this.result?.token?.let { deviceToken ->
                            Voice.unregister(
                                accessToken,
                                Voice.RegistrationChannel.FCM,
                                deviceToken,
                                object : UnregistrationListener {
                                    // Success and failure both end with eligibility set to false,
                                    // so the server stops treating this device as reachable either
                                    // way.
                                    override fun onUnregistered(accessToken: String?, fcmToken: String?) {
                                        Timber.d("Unregistered twilio voice access token with FCM token $fcmToken")

                                        // update user to not be eligible
                                        updateUserEligibility(entityId, entityHash, deviceToken, false, appId)
                                    }

                                    override fun onError(registrationException: RegistrationException?,
                                                         accessToken: String?,
                                                         fcmToken: String?) {
                                        val message = "Voice Unregister Error: ${registrationException?.errorCode}, " +
                                                "${registrationException?.message}  voice access token with FCM token $fcmToken"
                                        Timber.d(message)

                                        // update user to not be eligible
                                        updateUserEligibility(entityId, entityHash, deviceToken, false, appId)
                                    }
                                })
                        }
                    }.exceptionOrNull()?.also { Timber.e(it, "Failed to register access token: ${it.message}") }
                })
            }
        }

        /**
         * Posts the eligibility flag with its identifiers on the io scheduler and logs the outcome
         * on the main thread. The Disposable is not kept, so the request runs regardless of the
         * caller's lifecycle.
         */
        private fun updateUserEligibility(entityId: Long,
                                          entityHash: String,
                                          deviceToken: String,
                                          eligible: Boolean,
                                          appId: Int) {

            TwilioVideoManagerFactory.instance.getTwilioVideoEligibilityRepository().postUserVideoEligibility(entityId, entityHash, deviceToken, appId, eligible)
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        Timber.d("Successfully updated eligiblity for user: $entityId $eligible $deviceToken")
                    },
                    {
                        Timber.d(it, "Error updating eligiblity for user: $entityId $eligible $deviceToken ${it.message}")
                    }
                )

        }
    }

    /**
     * Checked before preferences by getAccessToken.
     */
    private var accessToken: String? = null

    /**
     * Callee id from the latest initiateCall, used by the outgoing onConnected when the connected
     * Call has no to value.
     */
    private var personCallingEntityId: String? = null

    private var audioManager: AudioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Mode captured when focus is taken and restored when it is released; it stays MODE_INVALID
     * until the first outgoing connection.
     */
    private var savedAudioMode = AudioManager.MODE_INVALID

    /**
     * Kept so the same request object can be abandoned on API 26 and later; null until focus has
     * been requested there.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Used for the pre-API-26 request and abandon calls, which match by listener, so the same
     * instance must go to both.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener {
        // do nothing
    }

    /**
     * Set by initiateCall and by both listeners' onConnected, and cleared by endCall.
     */
    private var activeCall: Call? = null
    /**
     * Set to true by endCall and never reset here, so it stays true for the rest of this instance.
     */
    var callerHungUp = false

    private val sharedPrefs = activity.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)
    /**
     * Separates the first rationale callback, which continues quietly, from later ones, which show
     * a dialog.
     */
    private var hasRequestedPermissions = false

    private val disposables = CompositeDisposable()

    /**
     * Listener for calls placed by initiateCall; every terminal event below stops the ringing
     * started here.
     */
    private val outgoingCallListener = object: Call.Listener {
        override fun onRinging(call: Call) {
            Timber.d("Ringing")
            SoundPoolManager.getInstance(activity).playRinging()
            audioCallbacks?.onRinging()
        }

        // Releases focus and stops ringing before handing the error to the host.
        override fun onConnectFailure(call: Call, error: CallException) {
            setAudioFocus(false)
            SoundPoolManager.getInstance(activity).stopRinging()
            Timber.d("Connect failure")
            val message = String.format(Locale.US,
                "Call Error: %d, %s",
                error.errorCode, error.message)
            Timber.e(message)

            audioCallbacks?.onCallFailed(error)
        }

        override fun onConnected(call: Call) {
            setAudioFocus(true)
            SoundPoolManager.getInstance(activity).stopRinging()
            activeCall = call
            // Takes the connected call's to address with the client: prefix removed, or falls back
            // to the id saved by initiateCall. For example, with callerId 42, a to of client:42
            // yields 42, which matches, so the call is disconnected right after connecting. Any
            // other id keeps the call open.
            val fromId = call.to?.replace("client:", "") ?: this@VoiceCallHandler.personCallingEntityId
            if (fromId == this@VoiceCallHandler.callerId) {
                Timber.d("Connected - I'm answering")
                call.disconnect()
            } else {
                Timber.d("Connected - Waiting for answer")
            }

            // Reached in both branches, including the one that has just disconnected.
            audioCallbacks?.onIncomingCallAnswered()

        }

        override fun onReconnecting(call: Call, callException: CallException) {
            Timber.d("onReconnecting")
        }

        override fun onReconnected(call: Call) {
            Timber.d("onReconnected")
        }

        // The host's onCallDisconnected decides whether endCall runs, which plays the disconnect
        // sound, sets callerHungUp and clears activeCall. Without a host, none of that happens.
        override fun onDisconnected(call: Call, error: CallException?) {
            setAudioFocus(false)
            SoundPoolManager.getInstance(activity).stopRinging()
            Timber.d("Disconnected")
            audioCallbacks?.run {
                if (onCallDisconnected(error)) {
                    endCall()
                }
            }
            // A null error means an ordinary hang-up and is not logged.
            if (error != null) {
                val message = String.format(Locale.US, "Call Error: %d, %s",
                    error.errorCode, error.message)
                Timber.e(message)
            }
        }
    }

    /**
     * Prefers the field, then the token cached by retrieveAccessToken; returns null when neither
     * exists.
     */
    private fun getAccessToken() : String? {
        return accessToken ?: run {
            sharedPrefs.getString("accessToken", null)
        }
    }

    /**
     * Passed to CallInvite.accept; unlike the outgoing listener, it does not touch audio focus or
     * the ringtone.
     */
    private val incomingCallListener = object : Call.Listener {
        override fun onRinging(call: Call) {
            audioCallbacks?.onRinging()
        }

        // Stores the call, then ends it through endCall before telling the host it was answered,
        // so activeCall is null again by the time onIncomingCallAnswered runs.
        override fun onConnected(call: Call) {
            activeCall = call
            endCall()
            audioCallbacks?.onIncomingCallAnswered()
        }

        override fun onConnectFailure(call: Call, callException: CallException) {
            audioCallbacks?.onCallFailed(callException)
        }

        override fun onDisconnected(call: Call, callException: CallException?) {
            audioCallbacks?.onCallDisconnected(callException)
        }

        override fun onReconnecting(call: Call, callException: CallException) {
            // do nothing
        }

        override fun onReconnected(call: Call) {
            // do nothing
        }

    }

    /**
     * Releases the shared SoundPoolManager instance and disposes the composite.
     */
    fun onDestroy() {
        SoundPoolManager.getInstance(activity).release()
        disposables.dispose()
    }

    /**
     * Places an outgoing call, with the ids passed as custom parameters. isVideo is always the
     * string true, and uuid is fresh for each call. A missing access token is replaced by an empty
     * string before connect.
     */
    fun initiateCall(calleeEntityId: String, room: String?, srOid: String) {
        personCallingEntityId = calleeEntityId
        val connectParams = mapOf(
            "to" to calleeEntityId,
            "isVideo" to "true",
            "room" to room,
            "callerId" to callerId,
            "srOid" to srOid,
            "uuid" to UUID.randomUUID().toString()
        )

        activeCall = Voice.connect(activity, ConnectOptions.Builder(getAccessToken() ?: "")
            .params(connectParams)
            .build(), outgoingCallListener
        )
    }

    /**
     * With no active call, this still plays the disconnect sound and sets callerHungUp; only the
     * disconnect itself is skipped.
     */
    fun endCall() {
        SoundPoolManager.getInstance(activity).playDisconnect()
        callerHungUp = true
        activeCall?.disconnect()
        activeCall = null
    }

    /**
     * Calls itself again after a fully granted permission request, so accept runs only once both
     * camera and microphone are granted; a denial leads to the settings dialog instead.
     */
    fun answerIncomingCall() {
        if (checkPermissionForCameraAndMicrophone()) {
            this.callInvite?.accept(activity, incomingCallListener)
        } else {
            requestPermissions(activity) { answerIncomingCall() }
        }
    }

    /**
     * Rejects without any permission check; the host is told of the rejection even when callInvite
     * is null.
     */
    fun declineIncomingCall() {
        this.callInvite?.reject(activity)

        audioCallbacks?.onCallRejected()
    }

    /*
    * Check permissions for Camera and Microphone
    */
    @Suppress("MemberVisibilityCanBePrivate")
    fun checkPermissionForCameraAndMicrophone(): Boolean {
        val resultCamera = ContextCompat.checkSelfPermission(activity,
            Manifest.permission.CAMERA)
        val resultMic = ContextCompat.checkSelfPermission(activity,
            Manifest.permission.RECORD_AUDIO)
        // Both must be granted; either one missing returns false.
        return resultCamera == PackageManager.PERMISSION_GRANTED &&
                resultMic == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests both permissions through Dexter and forwards each granted or denied result to the
     * host. callback runs only when all are granted; otherwise the settings dialog is shown.
     */
    private fun requestPermissions(activity: Activity, callback: () -> Unit) {
        Dexter.withActivity(activity)
            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {

                    // Denials are reported before grants, and names other than the two requested
                    // are ignored.
                    multiplePermissionsReport?.deniedPermissionResponses?.let { deniedPermissions ->
                        for (permission: PermissionDeniedResponse in deniedPermissions) {
                            when (permission.permissionName) {
                                Manifest.permission.CAMERA ->  audioCallHostCallbacks?.onDenyCameraPermission()
                                Manifest.permission.RECORD_AUDIO ->  audioCallHostCallbacks?.onDenyMicrophonePermission()
                            }
                        }
                    }

                    multiplePermissionsReport?.grantedPermissionResponses?.let { grantedPermissions ->
                        for (permission: PermissionGrantedResponse in grantedPermissions) {
                            when (permission.permissionName) {
                                Manifest.permission.CAMERA ->  audioCallHostCallbacks?.onAllowCameraPermission()
                                Manifest.permission.RECORD_AUDIO ->  audioCallHostCallbacks?.onAllowMicrophonePermission()
                            }
                        }
                    }

                    // check if all permissions are granted
                    if (multiplePermissionsReport?.areAllPermissionsGranted() == true) {
                        callback()
                    } else {
                        // navigate user to app settings
                        showGoToSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest?>?,
                                                                token: PermissionToken?) {
                    // The first rationale for this handler only notifies the host and continues
                    // the request. Later ones show a dialog that cannot be cancelled, whose
                    // negative button finishes the activity.
                    if (hasRequestedPermissions) {
                        AlertDialog.Builder(activity)
                            .setTitle(R.string.permissions_dialog_title)
                            .setMessage(R.string.voice_video_permissions_needed)
                            .setPositiveButton(R.string.ok) { dialog, which -> token?.let { it.continuePermissionRequest() } }
                            .setNegativeButton(R.string.dont_allow) { dialog, which -> activity.finish() }
                            .setCancelable(false)
                            .create()
                            .show()
                    } else {
                        hasRequestedPermissions = true
                        audioCallHostCallbacks?.onShowCameraPermissionsAlert()
                        audioCallHostCallbacks?.onShowMicrophonePermissionsAlert()
                        // first time user hasn't seen a rationale -> just move on to continue the permission request
                        token?.continuePermissionRequest()
                    }
                }

            }).check()
    }

    /**
     * Cannot be dismissed with back or an outside touch: the user must either open settings or
     * close, and closing finishes the activity.
     */
    private fun showGoToSettingsDialog() {
        audioCallHostCallbacks?.onShowRationaleAlert ()
        AlertDialog.Builder(activity)
            .setTitle(R.string.permissions_dialog_title)
            .setMessage(R.string.voice_video_permissions_needed)
            .setPositiveButton(R.string.settings) { dialog, which ->
                // navigate to settings so the user can grant the permissions
                goToAppSettings()
                // finish and startActivity only schedule work, so the host callbacks in both
                // buttons still run afterwards.
                audioCallHostCallbacks?.onRationaleSettings ()
            }
            .setNegativeButton(R.string.close) { dialog, which ->
                activity.finish()
                audioCallHostCallbacks?.onRationaleClose ()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Opens the system details page for this app's own package, addressed by a package URI built
     * from packageName.
     */
    private fun goToAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package",
            activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * Taking focus saves the current mode, requests transient focus and switches to
     * MODE_IN_COMMUNICATION. On API 26 and later the request uses an AudioFocusRequest; before
     * that, it goes by stream and listener. Releasing restores the saved mode and abandons focus
     * in the matching way. The request's result is not checked, so the mode changes even when
     * focus is refused.
     */
    private  fun setAudioFocus(setFocus: Boolean) {
        if (setFocus) {
            savedAudioMode = audioManager.mode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val focusAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()

                val focusRequest = AudioFocusRequest.Builder(
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(focusAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener { }
                    .build()

                audioFocusRequest = focusRequest
                audioManager.requestAudioFocus (focusRequest)
            } else {
                audioManager.requestAudioFocus (
                    focusChangeListener,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        } else {
            audioManager.mode = savedAudioMode
            val request = audioFocusRequest
            // If no request was stored, for example when focus was never taken on API 26 or later,
            // the listener-based abandon runs instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request != null) {
                audioManager.abandonAudioFocusRequest(request)
            } else {
                audioManager.abandonAudioFocus(focusChangeListener)
            }
        }
    }

    /**
     * Flips the device-wide microphone mute and returns the resulting state, for example true
     * after muting a microphone that was not muted.
     */
    fun toggleMute() : Boolean {
        audioManager.isMicrophoneMute = !audioManager.isMicrophoneMute
        return audioManager.isMicrophoneMute
    }

    fun isMuted() : Boolean {
        return audioManager.isMicrophoneMute
    }
}
