/*
 * Presenter for the incoming call that records each event through EventLogger, tagged with the
 * service request id under srOid, and decides when the view shows a dialog or closes. It holds the
 * view from onViewCreated until onViewDestroyed, and every view call is null-safe, so events after
 * detachment are still logged but change nothing on screen. Failures take two steps: a dialog
 * first, then a close with the failed status once the user presses OK.
 */
package com.norrino.consumer.videocall

import com.norrino.library.logging.EventLogger

class IncomingVideoCallPresenter(
    val serviceRequestId: Long, private val callerId: String,
    val eventLogger: EventLogger
) : IncomingVideoCallContract.Presenter {
    private var view: IncomingVideoCallContract.View? = null
    override fun onViewCreated(view: IncomingVideoCallContract.View) {
        this.view = view
    }

    override fun onViewDestroyed() {
        view = null
    }

    /**
     * Audio connecting is recorded as the answer; joining the video room is logged separately in
     * onVideoCallConnected.
     */
    override fun onAudioCallConnected() {
        eventLogger.event(
            "Video Call Answered by Consumer",
            "srOid",
            serviceRequestId
        )
    }

    /**
     * Alerts appearing are logged as page views, and the user's choices as events.
     */
    override fun onShowCameraPermissionsAlert() {
        eventLogger.onPageView("Camera Permissions Alert", "srOid", serviceRequestId)
    }

    override fun onDenyCameraPermission() {
        eventLogger.event(
            "Camera Permissions Alert_Don't Allow", "srOid",
            serviceRequestId
        )
    }

    override fun onAllowCameraPermission() {
        eventLogger.event(
            "Camera Permissions Alert_OK", "srOid",
            serviceRequestId
        )
    }

    override fun onShowMicrophonePermissionsAlert() {
        eventLogger.onPageView("Microphone Permissions Alert", "srOid", serviceRequestId)
    }

    override fun onDenyMicrophonePermission() {
        eventLogger.event(
            "Microphone Permissions Alert_Don't Allow", "srOid",
            serviceRequestId
        )
    }

    override fun onAllowMicrophonePermission() {
        eventLogger.event(
            "Microphone Permissions Alert_OK", "srOid",
            serviceRequestId
        )
    }

    override fun onShowRationaleAlert() {
        eventLogger.onPageView("Video Call Permissions Instructions Alert", "srOid", serviceRequestId)
    }

    override fun onRationaleOk() {
        eventLogger.event("Video Call Permissions Instructions Alert_OK", "srOid", serviceRequestId)
    }

    override fun onRationaleClose() {
        eventLogger.event("Video Call Permissions Instructions Alert_Close", "srOid", serviceRequestId)
    }

    override fun onRationaleSettings() {
        eventLogger.event("Video Call Permissions Instructions Alert_Settings", "srOid", serviceRequestId)
    }

    override fun onVideoConnectFailure() {
        eventLogger.event("Video Call Failed", "srOid", serviceRequestId)
        view?.showCallErrorDialog()
    }

    override fun onVideoConnectFailureAcknowledged() {
        eventLogger.event("Video Call Failed_Acknowledge", "srOid", serviceRequestId)
        view?.closeWithCallFailedStatus(serviceRequestId)
    }

    override fun onVideoCallConnected() {
        eventLogger.event("Video Call Connected", "srOid", serviceRequestId)
    }

    /**
     * A missed call logs the same Video Call Failed event as a connect failure and waits for the
     * dialog's OK before closing as failed. Any other disconnect closes at once with the ended
     * status and logs nothing here.
     */
    override fun onVideoCallDisconnected(disconnectedFromMissedCall: Boolean) {
        if(disconnectedFromMissedCall) {
            eventLogger.event("Video Call Failed", "srOid", serviceRequestId)
            view?.showMissedCallDialog(callerId)
        } else {
            view?.closeWithCallEndedStatus(serviceRequestId)
        }
    }

    /**
     * No event is logged for this OK, unlike the acknowledgement of the error dialog.
     */
    override fun onMissedCallDialogOkClicked() {
        view?.closeWithCallFailedStatus(serviceRequestId)
    }

    override fun onVideoCallFlip() {
        eventLogger.event("Video Call_Flip", "srOid", serviceRequestId)
    }

    override fun onVideoCallMute() {
        eventLogger.event("Video Call_Mute", "srOid", serviceRequestId)
    }

    override fun onVideoCallPause() {
        eventLogger.event("Video Call_Pause video", "srOid", serviceRequestId)
    }
}
