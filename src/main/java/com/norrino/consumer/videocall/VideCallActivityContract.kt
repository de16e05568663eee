/*
 * Defines the two-way contract between the video call screen and its presenter. The View reports
 * permission checks, permission results, dialog button clicks and call events to the Presenter.
 * The Presenter drives the View by asking it to check or request permissions, start the call, show
 * dialogs or close with a result. VideoCallActivity calls onViewCreated from onCreate, before its
 * chat view is created, and calls onViewDestroyed from onDestroy.
 */
package com.norrino.consumer.videocall

interface VideCallActivityContract {
    interface Presenter {
        fun onViewCreated(view: View)
        fun onViewDestroyed()
        fun onRationaleDismissClicked()
        fun onRationaleSettingsClicked()
        fun onRequestCameraPermission()
        fun onRequestMicrophonePermission()
        fun onCameraPermissionPreviouslyGranted()
        fun onCameraPermissionNewlyGranted()
        fun onCameraPermissionDenied()
        fun onMicrophonePermisionNewlyGranted()
        fun onMicrophonePermisionPreviouslyGranted()
        fun onMicrophonePermissionDenied()
        fun onVideoCallConnected()
        fun onCallerJoinedVideoRoom()
        fun onVideoCallDisconnected(disconnectedFromMissedCall: Boolean)
        fun onVideoCallFlipCamera()
        fun onVideoCallMute()
        fun onVideoCallPauseVideo()
        fun onAudioCallHangup()
        fun onAudioCallRinging()
        fun onVideoCallFailure(error: Throwable?)
        fun onMissedCallDialogOkClicked()
        fun onShowCameraRationaleDialog()
        fun onShowMicrophoneRationaleDialog()
        /**
         * Receives the handler that was passed to View.showRationaleDialog when that dialog's OK
         * button is clicked, so the presenter gets control before the handler runs.
         */
        fun onRationaleOkClicked(okClickHandler: () -> Unit)
        fun onCallErrorDialogOkClicked()
    }

    interface View {
        fun checkForCameraPermission()
        fun requestCameraPermission()
        fun checkForMicrophonePermission()
        fun requestMicrophonePermision()
        fun startVideoCall(roomName: String, callerId: String, consumerId: Long, args: VideoCallActivityArgs)
        fun showMissedCallDialog(args: VideoCallActivityArgs)
        fun navigateToSettings()
        fun showRationaleDialog(okClickHandler: () -> Unit)
        fun showCallErrorDialog()
        fun closeWithCallEndedStatus(serviceRequestId: Long)
        fun closeWithCallFailedStatus(serviceRequestId: Long)
        fun showPermissionDeniedRationaleDialogWithSettings()
        fun closeWithPermissionDenied()
    }
}
