/*
 * Drives the video call screen. Once a view attaches, it checks camera permission, then microphone
 * permission, and starts the call through the view only after both are granted. A denial of either
 * one leads to the same settings rationale dialog, whose buttons either open settings or close the
 * screen. After the call starts, view callbacks for connect, mute, flip, failure and disconnect
 * are logged and mapped to close results. The view is held only between onViewCreated and
 * onViewDestroyed; any view call made outside that window does nothing, though events are still
 * logged.
 */
package com.norrino.consumer.videocall

import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.library.logging.EventLogger

class VideoCallActivityPresenter(
    private val args: VideoCallActivityArgs,
    private val eventLogger: EventLogger,
    private val consumerManager: ConsumerManager
) : VideCallActivityContract.Presenter {

    /**
     * Nullable so that callbacks arriving after onViewDestroyed do not reach a destroyed view.
     */
    private var view: VideCallActivityContract.View? = null
    /**
     * Taken once from args at construction and passed as the srOid value of every logged event and
     * every close result.
     */
    val serviceRequestId = args.serviceRequest.serviceOId

    override fun onViewDestroyed() {
        view = null
    }

    override fun onViewCreated(view: VideCallActivityContract.View) {
        this.view = view
        // Starts the permission chain, which continues in the camera callbacks below.
        view.checkForCameraPermission()
    }

    override fun onRequestCameraPermission() {
        eventLogger.onPageView("Camera Permissions Alert", "srOid", serviceRequestId)
        view?.requestCameraPermission()
    }

    override fun onCameraPermissionDenied() {
        eventLogger.event("Camera Permissions Alert_Don't Allow", "srOid", serviceRequestId)
        onShowSettingsRationaleAlert()
    }

    /**
     * An earlier grant logs nothing, unlike a new grant; both move on to the microphone check.
     */
    override fun onCameraPermissionPreviouslyGranted() {
        view?.checkForMicrophonePermission()
    }

    override fun onCameraPermissionNewlyGranted() {
        eventLogger.event("Camera Permissions Alert_OK", "srOid", serviceRequestId)
        view?.checkForMicrophonePermission()
    }

    override fun onRequestMicrophonePermission() {
        eventLogger.onPageView("Microphone Permissions Alert", "srOid", serviceRequestId)
        view?.requestMicrophonePermision()
    }

    override fun onMicrophonePermisionNewlyGranted() {
        eventLogger.event("Microphone Permissions Alert_OK", "srOid", serviceRequestId)
        startVideoCall()
    }

    override fun onMicrophonePermissionDenied() {
        eventLogger.event("Microphone Permissions Alert_Don't Allow", "srOid", serviceRequestId)
        onShowSettingsRationaleAlert()
    }

    /**
     * As with the camera, an earlier grant skips the log and goes straight to the call.
     */
    override fun onMicrophonePermisionPreviouslyGranted() {
        startVideoCall()
    }

    override fun onRationaleSettingsClicked() {
        eventLogger.event("Video Call Permissions Instructions Alert_Settings", "srOid", serviceRequestId)
        view?.navigateToSettings()
    }

    override fun onRationaleDismissClicked() {
        eventLogger.event("Video Call Permissions Instructions Alert_Close", "srOid", serviceRequestId)

        view?.closeWithPermissionDenied()
    }

    override fun onShowCameraRationaleDialog() {
        eventLogger.event("Video Call Permissions Instructions Alert", "srOid", serviceRequestId)
        // The function reference is handed to the dialog and comes back through
        // onRationaleOkClicked, so OK re-requests the same permission the dialog was shown for.
        view?.showRationaleDialog(::onRequestCameraPermission)
    }

    override fun onShowMicrophoneRationaleDialog() {
        eventLogger.event("Video Call Permissions Instructions Alert", "srOid", serviceRequestId)
        view?.showRationaleDialog(::onRequestMicrophonePermission)
    }

    override fun onRationaleOkClicked(okClickHandler: () -> Unit) {
        eventLogger.event("Video Call Permissions Instructions Alert_OK", "srOid", serviceRequestId)
        okClickHandler()
    }

    /**
     * A missed call shows a dialog first and closes with failed status only when its OK arrives
     * through onMissedCallDialogOkClicked; any other disconnect closes at once with ended status
     * and logs nothing.
     */
    override fun onVideoCallDisconnected(disconnectedFromMissedCall: Boolean) {
        if (disconnectedFromMissedCall) {
            eventLogger.event("Video Call Failed", "srOid", serviceRequestId)
            view?.showMissedCallDialog(args)
        } else {
            view?.closeWithCallEndedStatus(serviceRequestId)
        }
    }

    override fun onMissedCallDialogOkClicked() {
        view?.closeWithCallFailedStatus(serviceRequestId)
    }

    override fun onVideoCallConnected() {
        eventLogger.event("Video Call Connected", "srOid", serviceRequestId)

    }

    override fun onVideoCallPauseVideo() {
        eventLogger.event("Video Call_Pause video", "srOid", serviceRequestId)

    }

    override fun onVideoCallFlipCamera() {
        eventLogger.event("Video Call_Flip", "srOid", serviceRequestId)

    }

    /**
     * The error is not inspected; every failure gets the same dialog, and closing waits for
     * onCallErrorDialogOkClicked.
     */
    override fun onVideoCallFailure(error: Throwable?) {
        eventLogger.event("Video Call Failed", "srOid", serviceRequestId)

        view?.showCallErrorDialog()
    }

    override fun onCallErrorDialogOkClicked() {
        view?.closeWithCallFailedStatus(serviceRequestId)
    }

    override fun onVideoCallMute() {
        eventLogger.event("Video Call_Mute", "srOid", serviceRequestId)

    }

    override fun onAudioCallHangup() {
        // A hangup is treated as a normal, not missed, disconnect, so it closes with ended status.
        onVideoCallDisconnected(false)
    }

    override fun onAudioCallRinging() {
        eventLogger.event("Video Call Initiated by Consumer", "srOid", serviceRequestId)
    }

    private fun startVideoCall() {
        // Without a cached consumer, no call is started and the view is not told.
        consumerManager.getCachedConsumer()?.let { consumer ->
            // Room name is built from the service request, pro and consumer ids
            val roomName = "${args.serviceRequest.serviceOId}_${args.pro.id}_${consumer.entityId}_${consumer.entityId}"
            // Falls back to Homeowner when the consumer has no first name.
            val requestUser = consumer.firstName ?: "Homeowner"
            view?.startVideoCall(roomName, requestUser, consumer.entityId, args)

        }
    }

    /**
     * Shared by both denial paths, so camera and microphone denials show the same settings dialog.
     */
    private fun onShowSettingsRationaleAlert() {
        eventLogger.onPageView("Video Call Permissions Instructions Alert", "srOid", serviceRequestId)
        view?.showPermissionDeniedRationaleDialogWithSettings()
    }

    override fun onCallerJoinedVideoRoom() {}
}
