/*
 * Drives the message thread screen: on creation it logs a deep-link entry and sets the gear icon
 * from an app property. Camera permission runs through the view, whose rationale dialog calls back
 * onRequestCameraPermission, and grant or denial then opens the camera or a settings dialog.
 * tempFile carries the capture path from createFileForCameraIntent to saveRotatedImage.
 */
package com.norrino.consumer.messaging.presenter

import android.app.Activity
import android.graphics.Bitmap

import com.norrino.consumer.appproperty.isMessagingGearIconVisible
import com.norrino.consumer.messaging.ConsumerMessagingLoggerConstants
import com.norrino.consumer.messaging.view.ConsMessagingView
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class DefaultConsMessagingPresenter(
        private val view: ConsMessagingView,
        private val userId: Long?,
        private val recipientId: Long?,
        private val isDeepLink: Boolean,
        private val isPushNotif: Boolean,
        private val logger: EventLogger,
        private val appPropertyManager: AppPropertyManager) : ConsMessagingPresenter {
    override var tempFile: File? = null

    override fun onViewCreated() {
        // Only the deep-link case logs an entry event here; other entries log nothing on creation.
        if (isDeepLink) {
            logger.event(ConsumerMessagingLoggerConstants.MESSAGE_THREAD_EMAIL_ENTRY)
        }

        checkGearIconVisible()
    }

    override fun createFileForCameraIntent(activity: Activity): File? {
        try {
            val fname = "newImage" + UUID.randomUUID() + ".jpg"
            tempFile = File(activity.cacheDir, fname)

            // If a file already sits at that path it is deleted and a fresh File for the same path
            // is stored; the file itself is not created here, and any exception below yields null.
            if (tempFile != null && tempFile?.exists()!!) {
                tempFile?.delete()
                tempFile = File(activity.cacheDir, fname)

            }
            return tempFile
        } catch (ioEx: Exception) {
            return null
        }
    }

    @Throws(IOException::class)
    override fun saveRotatedImage(bitmap: Bitmap): Boolean {

        // With no tempFile nothing is written and false is returned; otherwise the bitmap is
        // compressed at JPEG quality 100, and use closes the stream even when writing throws,
        // letting the IOException reach the caller.
        tempFile?.let {
            FileOutputStream(it).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            return true
        }

        return false
    }

    override fun onViewDestroyed() {

    }

    override fun onCameraPermissionNewlyGranted() {
        logger.event("Camera Permissions Alert_OK")
        view.startCameraActivity()
    }

    override fun onCameraPermissionDenied() {
        logger.event("Camera Permissions Alert_Don't Allow")
        onShowSettingsRationaleAlert()
    }

    private fun onShowSettingsRationaleAlert() {
        view.showPermissionDeniedRationaleDialogWithSettings()
    }

    override fun onShowCameraRationaleDialog() {
        logger.event("Camera Permissions Alert")

        // The method reference is the dialog's positive action, so accepting the rationale logs a
        // page view and asks the view for permission.
        view.showRationaleDialog(this::onRequestCameraPermission)
    }

    override fun onRequestCameraPermission() {
        logger.onPageView("Camera Permissions Alert")
        view.requestCameraPermission()
    }

    override fun logPage(spID: String) {
        val pair: Pair<String, String> = Pair("SPID", spID)
        logger.onPageView(ConsumerMessagingLoggerConstants.MESSAGE_THREAD, mapOf(pair))
    }

    override fun logDisableChannel() {
        logger.event(ConsumerMessagingLoggerConstants.MESSAGE_THREAD + "_Disable Messaging")
    }

    override fun logFromDeepLink(epid: String) {
        logger.event(ConsumerMessagingLoggerConstants.MESSAGE_THREAD + "_Deep Link Entry", mapOf(Pair("EPID", epid)))

    }

    private fun checkGearIconVisible(){
        val visible = isMessagingGearIconVisible(appPropertyManager)
        view.setGearIconVisible(visible)

    }
}
