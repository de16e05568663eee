/*
 * Screen that answers an incoming call. It reads the call details from the intent extras, builds a
 * presenter through VideoCallPresenterFactory, and hands the call invite and two callback objects
 * to the VideoChatView, which reports audio, video and permission events back. The callbacks log
 * errors or forward to the presenter, which in turn calls the view methods here to show the error
 * or missed-call dialog and to finish with a result code and the service request id. Lifecycle
 * calls are forwarded to the VideoChatView, and the presenter is detached in onDestroy before the
 * chat view is torn down.
 */
package com.norrino.consumer.videocall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import com.obridex.video.model.AudioCallHostCallbacks
import com.obridex.video.model.VideoCallHostCallbacks
import com.obridex.video.view.VideoChatView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.voice.CallInvite

import kotlin.jvm.JvmStatic

import timber.log.Timber

class IncomingVideoCallActivity : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    IncomingVideoCallContract.View {
    /**
     * Assigned in onCreate before any callback object is built; the callbacks and dialog buttons
     * all reach the presenter through this field.
     */
    lateinit var presenter: IncomingVideoCallContract.Presenter
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_video_chat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // keep the screen on while the call is in progress,
        // and show it over the lock screen
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        // Missing extras fall back to 0 and empty strings, so the presenter and chat view get
        // non-null ids and names; only the call invite may be null.
        val serviceRequestId: Long = intent.extras?.getLong("EXTRA_SROID", 0) ?: 0
        val roomName: String = intent.extras?.getString("EXTRA_ROOM_NAME", "") ?: ""
        val callerId: String = intent.extras?.getString("EXTRA_CALLER_ID", "") ?: ""
        val callInvite: CallInvite? = intent.extras?.getParcelable("INCOMING_CALL_INVITE")
        // The presenter is created and attached to this view before the chat view is given the
        // callbacks that call into it.
        presenter = VideoCallPresenterFactory.instance.createIncomingVideoCallPresenter(
            serviceRequestId,
            roomName,
            callerId,
            callInvite
        )
        presenter.onViewCreated(this)
        // Audio connection errors, rejection and disconnection are only logged here; the
        // connection itself and each permission prompt or choice go to the presenter for event
        // logging.
        val audioCallbacks = object : AudioCallHostCallbacks {
            override fun onAudioConnectFailure(e: Throwable) {
                Timber.e(e)
            }

            override fun onAudioCallRejected() {
                Timber.i("onAudioCallRejected")
            }

            override fun onCallError(error: Throwable) {
                Timber.e(error)
            }

            override fun onAudioCallConnected() {
                presenter.onAudioCallConnected()
            }

            override fun onAudioCallDisconnected(e: Throwable?) {
                Timber.e(e)
            }

            override fun onShowCameraPermissionsAlert() {
                presenter.onShowCameraPermissionsAlert()
            }

            override fun onDenyCameraPermission() {
                presenter.onDenyCameraPermission()
            }

            override fun onAllowCameraPermission() {
                presenter.onAllowCameraPermission()
            }

            override fun onShowMicrophonePermissionsAlert() {
                presenter.onShowMicrophonePermissionsAlert()
            }

            override fun onDenyMicrophonePermission() {
                presenter.onDenyMicrophonePermission()
            }

            override fun onAllowMicrophonePermission() {
                presenter.onAllowMicrophonePermission()
            }

            override fun onShowRationaleAlert() {
                presenter.onShowRationaleAlert()
            }

            override fun onRationaleClose() {
                presenter.onRationaleClose()
            }

            override fun onRationaleSettings() {
                presenter.onRationaleSettings()
            }
        }
        // A video connect failure and a generic call error take the same presenter path, which
        // logs the failure and shows the error dialog; a disconnect passes on only whether it came
        // from a missed call.
        val videoCallbacks: VideoCallHostCallbacks = object : VideoCallHostCallbacks {
            override fun onVideoConnectFailure(e: TwilioException) {
                Timber.e(e)
                presenter.onVideoConnectFailure()
            }

            override fun onVideoCallConnected() {
                presenter.onVideoCallConnected()
            }

            override fun onVideoCallDisconnected(
                room: Room?,
                disconnectedFromMissedCall: Boolean,
                e: TwilioException?
            ) {
                presenter.onVideoCallDisconnected(disconnectedFromMissedCall)
            }

            override fun onCallError(error: Throwable) {
                Timber.e(error)
                presenter.onVideoConnectFailure()
            }

            override fun onVideoCallFlipCamera() {
                presenter.onVideoCallFlip()
            }

            override fun onVideoCallMute() {
                presenter.onVideoCallMute()
            }

            override fun onVideoCallPauseVideo() {
                presenter.onVideoCallPause()
            }

            override fun onAudioCallHangup() {
                // unused
            }

            override fun onAudioCallRinging() {
                // unused
            }

            override fun onCallerJoinedVideoRoom() {
                // unused
            }
        }
        // The call is answered before the chat view's own onCreate runs; the chat view is looked
        // up by id each time instead of being kept in a field.
        findViewById<VideoChatView>(R.id.video_chat_view).answerIncomingAudioCall(
            this,
            callInvite,
            roomName,
            callerId,
            audioCallbacks,
            videoCallbacks
        )
        findViewById<VideoChatView>(R.id.video_chat_view).onCreate()
    }

    /**
     * The presenter is detached first, so presenter events that arrive while the chat view shuts
     * down find no view and change nothing on screen.
     */
    override fun onDestroy() {
        presenter.onViewDestroyed()
        findViewById<VideoChatView>(R.id.video_chat_view).onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        findViewById<VideoChatView>(R.id.video_chat_view).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<VideoChatView>(R.id.video_chat_view).onPause()
    }

    /**
     * OK reports the acknowledgement, and the presenter then closes the screen with the failure
     * result.
     */
    override fun showCallErrorDialog() {
        val builder =
            AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage(R.string.video_call_error_dialog)
                .setPositiveButton(R.string.ok) { _, _ -> presenter.onVideoConnectFailureAcknowledged() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * The caller id is formatted into the message; OK leads the presenter to close with the
     * failure result.
     */
    override fun showMissedCallDialog(callerId: String) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.video_chat_missed_call_message, callerId))
            .setPositiveButton(R.string.ok) { _, _ ->
                presenter.onMissedCallDialogOkClicked()
            }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Returns the success code with the service request id under SR_OID_KEY, so the caller can
     * tell which request ended.
     */
    override fun closeWithCallEndedStatus(serviceRequestId: Long) {
        val intent = Intent().apply {
            putExtra(SR_OID_KEY, serviceRequestId)
        }
        setResult(VIDEO_CALL_ENDED_SUCCESS_RESULT, intent)
        finish()
    }

    /**
     * Same shape as the ended result, but with the failure code.
     */
    override fun closeWithCallFailedStatus(serviceRequestId: Long) {
        val intent = Intent().apply {
            putExtra(SR_OID_KEY, serviceRequestId)
        }
        setResult(VIDEO_CALL_ENDED_FAILURE_RESULT, intent)
        finish()
    }

    companion object {
        const val VIDEO_CALL_ENDED_SUCCESS_RESULT = 10005
        const val VIDEO_CALL_ENDED_FAILURE_RESULT = 10006
        const val SR_OID_KEY = "SR_OID"

        /**
         * Copies every extra from the bundle, so it must carry the EXTRA_SROID, EXTRA_ROOM_NAME,
         * EXTRA_CALLER_ID and INCOMING_CALL_INVITE keys read in onCreate. A null bundle gives an
         * intent with no extras, which onCreate turns into defaults.
         */
        @JvmStatic
        fun createIncomingCallIntent(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, IncomingVideoCallActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            return intent
        }
    }
}
