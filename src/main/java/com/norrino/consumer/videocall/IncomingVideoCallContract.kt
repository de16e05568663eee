/*
 * Contract between the incoming-call screen and its presenter. The View can only show the error or
 * missed-call dialog and close with a failed or ended status. The Presenter receives lifecycle,
 * connection, permission-prompt and in-call control events.
 */
package com.norrino.consumer.videocall

interface IncomingVideoCallContract {
    interface View {
        fun showCallErrorDialog()
        fun showMissedCallDialog(callerId: String)
        /**
         * Both close methods take the service request id so it can go back in the activity result.
         */
        fun closeWithCallFailedStatus(serviceRequestId: Long)
        fun closeWithCallEndedStatus(serviceRequestId: Long)
    }

    interface Presenter {
        fun onViewCreated(view: View)
        fun onViewDestroyed()
        fun onAudioCallConnected()
        fun onVideoCallConnected()
        fun onVideoCallDisconnected(disconnectedFromMissedCall: Boolean)
        fun onMissedCallDialogOkClicked()
        fun onVideoCallFlip()
        fun onVideoCallMute()
        fun onVideoCallPause()
        fun onRationaleOk()
        fun onRationaleClose()
        fun onRationaleSettings()
        fun onShowRationaleAlert()
        fun onVideoConnectFailure()
        fun onVideoConnectFailureAcknowledged()
        fun onDenyCameraPermission()
        fun onAllowCameraPermission()
        fun onDenyMicrophonePermission()
        fun onAllowMicrophonePermission()
        fun onShowCameraPermissionsAlert()
        fun onShowMicrophonePermissionsAlert()
    }
}
