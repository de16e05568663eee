/*
 * Declares the consumer messaging screen's UI actions: gear icon visibility, camera-permission
 * rationale dialogs, settings navigation and camera launch.
 */
package com.norrino.consumer.messaging.view

interface ConsMessagingView {
    fun setGearIconVisible(visible:Boolean)
    fun showRationaleDialog(okClickHandler: () -> Unit)
    fun showPermissionDeniedRationaleDialogWithSettings()
    fun startCameraActivity()
    fun navigateToSettings()
    fun requestCameraPermission()
}
