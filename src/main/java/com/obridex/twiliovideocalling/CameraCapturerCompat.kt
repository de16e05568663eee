package com.obridex.twiliovideocalling

import android.content.Context
import com.twilio.video.CameraCapturer
import com.twilio.video.CameraCapturer.CameraSource
import com.twilio.video.VideoCapturer

/**
 * The camera capturer of a video call, starting on the given camera. On a device without that camera there is no
 * capturer, and the call goes on with audio only.
 */
class CameraCapturerCompat(context: Context, initialSource: CameraSource) {
    private val cameraCapturer: CameraCapturer? =
        if (CameraCapturer.isSourceAvailable(initialSource)) CameraCapturer(context, initialSource) else null

    val videoCapturer: VideoCapturer?
        get() = cameraCapturer

    val cameraSource: CameraSource
        get() = cameraCapturer?.cameraSource ?: initialSourceFallback

    private val initialSourceFallback = initialSource

    /** Switches between the front and the back camera. */
    fun switchCamera() {
        cameraCapturer?.switchCamera()
    }
}
