/*
 * Contract for the message thread screen's presenter: it owns the camera capture file, drives the
 * camera permission flow and logs analytics.
 */
package com.norrino.consumer.messaging.presenter

import android.app.Activity
import android.graphics.Bitmap

import com.norrino.consumer.mvp.ViewPresenter

import java.io.File
import java.io.IOException

interface ConsMessagingPresenter : ViewPresenter {
    /**
     * Set by createFileForCameraIntent and written by saveRotatedImage, so that call must come
     * first.
     */
    var tempFile: File?
    @Throws(IOException::class)
    fun saveRotatedImage(bitmap: Bitmap): Boolean
    fun createFileForCameraIntent(activity: Activity): File?
    fun onShowCameraRationaleDialog()
    fun onRequestCameraPermission()
    fun onCameraPermissionNewlyGranted()
    fun onCameraPermissionDenied()
    fun logPage(spID: String)
    fun logFromDeepLink(epid: String)
    fun logDisableChannel()
}
