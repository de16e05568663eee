/*
 * Declares the events an audio call host handles: connect, reject, disconnect and call errors,
 * plus microphone and camera permission alerts with allow, deny and rationale choices.
 */
package com.obridex.video.model

interface AudioCallHostCallbacks {

    fun onAudioConnectFailure(e: Throwable)

    fun onAudioCallRejected()

    /**
     * The error is nullable, so a disconnect can arrive without one.
     */
    fun onAudioCallDisconnected(e: Throwable?)

    fun onAudioCallConnected()

    fun onCallError(error: Throwable)

    fun onShowMicrophonePermissionsAlert()

    fun onAllowMicrophonePermission()

    fun onShowCameraPermissionsAlert()

    fun onAllowCameraPermission()

    fun onDenyCameraPermission()

    fun onDenyMicrophonePermission()

    fun onRationaleSettings()

    fun onRationaleClose()

    fun onShowRationaleAlert()
}
