/*
 * Hosts a video call on a screen that can appear over the lock screen, turns the display on and
 * keeps it on, and acts as the View half of the contract. onCreate reads the VideoCallActivityArgs
 * extra, builds a presenter through VideoCallPresenterFactory and hands it this view, then
 * forwards lifecycle events to the VideoChatView. Permission checks, permission results, dialog
 * clicks and VideoChatView callbacks all become presenter calls, and the presenter answers by
 * invoking the View methods here. The screen ends with setResult and finish, giving one of three
 * result codes and, for ended or failed calls, the service request id under SR_OID_KEY.
 */
package com.norrino.consumer.videocall

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.obridex.video.model.VideoCallHostCallbacks
import com.obridex.video.view.VideoChatView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.twilio.video.Room
import com.twilio.video.TwilioException

class VideoCallActivity : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR), VideCallActivityContract.View {

    companion object {
        /**
         * Result codes set by closeWithPermissionDenied, closeWithCallEndedStatus and
         * closeWithCallFailedStatus, in that order.
         */
        const val VIDEO_CHAT_PERMISSION_DENIED_RESULT: Int = 10004
        const val VIDEO_CALL_ENDED_SUCCESS_RESULT: Int = 10005
        const val VIDEO_CALL_ENDED_FAILURE_RESULT: Int = 10006

        /**
         * Key of the Long service request id placed in the result intent of the call ended and
         * call failed results.
         */
        const val SR_OID_KEY = "SR_OID"

        const val ARGS_KEY = "ARGS_KEY"

        /**
         * Request codes matched in onRequestPermissionsResult (1 and 2) and onActivityResult (3),
         * so each must stay distinct.
         */
        const val CAMERA_PERMISSION_REQUEST_CODE = 1
        const val RECORD_AUDIO_PERMISSION_REQUEST_CODE = 2
        const val SETTINGS_ACTIVITY_REQUEST_CODE = 3

        @JvmStatic
        fun createIntent(context: Context, args: VideoCallActivityArgs): Intent {
            val intent = Intent(context, VideoCallActivity::class.java)
            intent.putExtra(ARGS_KEY, args)
            return intent
        }
    }

    /**
     * Assigned once in onCreate from the intent extra. Because it is lateinit, reading it before
     * then throws.
     */
    private lateinit var args: VideoCallActivityArgs

    /**
     * Created in onCreate. Every View override, dialog handler and call callback goes through it,
     * so none of them may run before onCreate.
     */
    private lateinit var presenter: VideCallActivityContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the call screen show over the keyguard, wake the display and stay awake while the
        // activity is in front.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // A missing or null extra fails fast with IllegalStateException rather than leaving args
        // uninitialized.
        args = intent.getParcelableExtra(ARGS_KEY)
            ?: throw IllegalStateException("Args object not found!")

        presenter = VideoCallPresenterFactory.instance.createVideoChatPresenter(args)
        // Any View calls the presenter makes inside onViewCreated happen before
        // VideoChatView.onCreate runs.
        presenter.onViewCreated(this)

        findViewById<VideoChatView>(R.id.video_chat_view).onCreate()
    }

    override fun onDestroy() {
        // The presenter is released first, before the chat view is torn down and before
        // super.onDestroy.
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
     * This check has three outcomes. If the permission is granted, it calls
     * onCameraPermissionPreviouslyGranted. If it is not granted and a rationale is due, it calls
     * onShowCameraRationaleDialog. Otherwise it calls onRequestCameraPermission, and the presenter
     * decides whether to call requestCameraPermission.
     */
    override fun checkForCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                presenter.onShowCameraRationaleDialog()
            } else {
                presenter.onRequestCameraPermission()
            }
        } else {
            presenter.onCameraPermissionPreviouslyGranted()
        }
    }

    /**
     * Only the first grant result is read because each request here asks for a single permission.
     * Results for any other request code are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    presenter.onCameraPermissionNewlyGranted()
                } else {
                    presenter.onCameraPermissionDenied()
                }
            }
            // As with the camera branch, an empty result array from a cancelled request counts as
            // denial.
            RECORD_AUDIO_PERMISSION_REQUEST_CODE -> {
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    presenter.onMicrophonePermisionNewlyGranted()
                } else {
                    presenter.onMicrophonePermissionDenied()
                }
            }
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps cannot close it. The user
     * must choose Settings or Dismiss, each of which reaches the presenter.
     */
    override fun showPermissionDeniedRationaleDialogWithSettings() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        builder.setMessage(R.string.video_chat_permisson_body)
            .setTitle(R.string.video_chat_permission_header)
            .setPositiveButton(R.string.settings) { _, _ ->
                presenter.onRationaleSettingsClicked()
            }
            .setNegativeButton(R.string.dismiss) { _, _ ->
                presenter.onRationaleDismissClicked()
            }.setCancelable(false)

        val dialog: AlertDialog = builder.create()

        dialog.show()
    }

    override fun closeWithPermissionDenied() {
        // No result intent accompanies this code, unlike the two call status results.
        setResult(VIDEO_CHAT_PERMISSION_DENIED_RESULT)
        finish()
    }

    /**
     * For example, closeWithCallEndedStatus(42) returns result code 10005 with the extra SR_OID =
     * 42L.
     */
    override fun closeWithCallEndedStatus(serviceRequestId: Long) {
        val returnIntent = Intent()
        returnIntent.putExtra(SR_OID_KEY, serviceRequestId)
        setResult(VIDEO_CALL_ENDED_SUCCESS_RESULT, returnIntent)
        finish()
    }

    override fun closeWithCallFailedStatus(serviceRequestId: Long) {
        val returnIntent = Intent()
        returnIntent.putExtra(SR_OID_KEY, serviceRequestId)
        setResult(VIDEO_CALL_ENDED_FAILURE_RESULT, returnIntent)
        finish()
    }

    /**
     * The answer arrives in onRequestPermissionsResult under request code 1.
     */
    override fun requestCameraPermission() {
        requestPermissions(
            arrayOf<String>(
                Manifest.permission.CAMERA
            ),
            CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Makes the same three-way decision as checkForCameraPermission, but for RECORD_AUDIO,
     * reporting to the microphone presenter methods.
     */
    override fun checkForMicrophonePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                presenter.onShowMicrophoneRationaleDialog()
            } else {
                presenter.onRequestMicrophonePermission()
            }
        } else {
            presenter.onMicrophonePermisionPreviouslyGranted()
        }
    }

    /**
     * The answer arrives in onRequestPermissionsResult under request code 2.
     */
    override fun requestMicrophonePermision() {
        requestPermissions(
            arrayOf<String>(
                Manifest.permission.RECORD_AUDIO
            ),
            RECORD_AUDIO_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * roomName, callerId and consumerId come from the presenter. The pro's company name and id and
     * the request's serviceOId come from the args parameter. The host callbacks route the chat
     * view's events back to the presenter.
     */
    override fun startVideoCall(
        roomName: String,
        callerId: String,
        consumerId: Long,
        args: VideoCallActivityArgs
    ) {
        findViewById<VideoChatView>(R.id.video_chat_view).startVideoCallWithPerson(
            this,
            roomName,
            callerId,
            consumerId,
            args.pro.companyName,
            args.pro.id,
            args.serviceRequest.serviceOId,
            createVideoHostCallbacks()
        )
    }

    /**
     * Maps each VideoChatView callback to one presenter method. Both error callbacks map to
     * onVideoCallFailure. The disconnect callback drops the room and exception and passes on only
     * the missed-call flag.
     */
    private fun createVideoHostCallbacks(): VideoCallHostCallbacks {
        return object : VideoCallHostCallbacks {
            override fun onCallError(error: Throwable) {
                presenter.onVideoCallFailure(error)
            }

            override fun onVideoConnectFailure(e: TwilioException) {
                presenter.onVideoCallFailure(e)
            }

            override fun onVideoCallConnected() {
                presenter.onVideoCallConnected()
            }

            override fun onCallerJoinedVideoRoom() {
                presenter.onCallerJoinedVideoRoom()
            }

            override fun onVideoCallDisconnected(
                room: Room?,
                disconnectedFromMissedCall: Boolean,
                e: TwilioException?
            ) {
                presenter.onVideoCallDisconnected(disconnectedFromMissedCall)
            }

            override fun onVideoCallFlipCamera() {
                presenter.onVideoCallFlipCamera()
            }

            override fun onVideoCallMute() {
                presenter.onVideoCallMute()
            }

            override fun onVideoCallPauseVideo() {
                presenter.onVideoCallPauseVideo()
            }

            override fun onAudioCallHangup() {
                presenter.onAudioCallHangup()
            }

            override fun onAudioCallRinging() {
                presenter.onAudioCallRinging()
            }
        }
    }

    /**
     * The message is formatted with the pro's company name. The dialog cannot be cancelled, so OK,
     * which goes to onMissedCallDialogOkClicked, is the only way out.
     */
    override fun showMissedCallDialog(args: VideoCallActivityArgs) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setMessage(
            getString(
                R.string.video_chat_missed_call_message,
                args.pro.companyName
            )
        )
            .setPositiveButton(R.string.ok) { _, _ ->
                presenter.onMissedCallDialogOkClicked()
            }.setCancelable(false)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Opens this app's page in system settings, chosen by the package URI. The request code lets
     * onActivityResult recognise the return.
     */
    override fun navigateToSettings() {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, SETTINGS_ACTIVITY_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On return from settings only the camera permission is rechecked, whatever resultCode
        // holds. This restarts the permission flow from its first step.
        if (requestCode == SETTINGS_ACTIVITY_REQUEST_CODE) {
            checkForCameraPermission()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The OK handler is not run here. It is handed to presenter.onRationaleOkClicked together with
     * the click.
     */
    override fun showRationaleDialog(okClickHandler: () -> Unit) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        builder.setMessage(R.string.video_chat_permisson_body)
            .setTitle(R.string.video_chat_permission_header)
            .setPositiveButton(R.string.ok) { _, _ ->
                presenter.onRationaleOkClicked(okClickHandler)
            }.setCancelable(false)

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * This dialog cannot be cancelled, so OK, which goes to onCallErrorDialogOkClicked, is the
     * only way out.
     */
    override fun showCallErrorDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

        builder.setMessage(R.string.video_call_error_dialog)
            .setPositiveButton(R.string.ok) { _, _ ->
                presenter.onCallErrorDialogOkClicked()
            }.setCancelable(false)

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Layout id given to the base activity. Every findViewById here expects it to contain a
     * VideoChatView with id video_chat_view.
     */
    override fun getContentViewLayoutId(): Int = R.layout.activity_video_chat
}
