/*
 * A call screen that can take three paths into a video room. In the first, it fetches an access
 * token, places an outgoing voice call and joins the room once that call ends without error. In
 * the second, it answers an incoming voice invite and joins the room. In the third, it joins the
 * room directly through joinVideoCall. joinVideoCall builds the VideoCallHandler with callbacks
 * that drive the status banner, the paused overlay, the mute icon and a 10-second missed-call
 * countdown. The host must forward onCreate, onPause, onResume and onDestroy to this view, which
 * passes them to the handler only after joinVideoCall has run.
 */
package com.obridex.video.view

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obridex.androidmessaging.R
import com.obridex.video.handler.VideoCallHandler
import com.obridex.video.handler.VoiceCallHandler
import com.obridex.video.manager.TwilioVideoManagerFactory
import com.obridex.video.model.AudioCallHostCallbacks
import com.obridex.video.model.AudioCallbacks
import com.obridex.video.model.VideoCallHostCallbacks
import com.obridex.video.model.VideoCallbacks
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.VideoView
import com.twilio.voice.CallInvite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class VideoChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Guards showView so the layout is added only once; every findViewById below depends on that
     * inflation having happened.
     */
    private var viewIsInflated = false

    /**
     * Set by joinVideoCall; onPause, onResume and onDestroy check it so they never read the
     * lateinit videoCallHandler before it is assigned.
     */
    private var videoCallHandlerInitialized = false

    /**
     * Holds the access-token subscription from startVideoCallWithPerson; onDestroy disposes it and
     * onCreate swaps in a fresh container.
     */
    private var disposables = CompositeDisposable()

    private lateinit var videoCallHandler: VideoCallHandler
    /**
     * Assigned only by answerIncomingAudioCall or startVideoCallWithPerson; onResume tests
     * isInitialized because a directly joined video call never sets it.
     */
    private lateinit var voiceCallHandler: VoiceCallHandler

    private lateinit var roomName: String

    /**
     * Name shown in every status message, including the ones rebuilt by
     * updateRemoteAudioVideoStatus; it stays empty until joinVideoCall runs.
     */
    private var otherPersonDisplayName: String = ""

    /**
     * Non-null only while the room is connected with no remote participant; setStatusAsConnected
     * and onDestroy cancel it and clear it.
     */
    private var videoConnectCountDownTimer : CountDownTimer? = null

    /** Inflates video_chat_view_layout into this layout the first time it is called.
     * If already inflated, this method does nothing.
     */
    fun showView() {
        if (!viewIsInflated) {
            inflate(getContext(), R.layout.video_chat_view_layout, this)
            viewIsInflated = true
        }
    }

    /**
     * Inflates the layout, wires the room callbacks and the button listeners, then starts the room
     * connection; on return the status reads "Connecting with" the given name until a room
     * callback changes it.
     */
    fun joinVideoCall(
        activity: Activity, roomName: String,
        otherPersonDisplayName: String, videoCallHostCallbacks: VideoCallHostCallbacks
    ) {
        this.showView()
        videoCallHandlerInitialized = true
        this.otherPersonDisplayName = otherPersonDisplayName

        val videoCallbacks = object : VideoCallbacks {
            override fun onVideoConnected(room: Room) {

                videoCallHostCallbacks.onCallerJoinedVideoRoom()
                // Participant was already in the room when you joined. Consider the call in progress.
                if (room.remoteParticipants.isNotEmpty()) {
                    // At least one remote participant was present at connect time, so no countdown
                    // is started.
                    setStatusAsConnected(otherPersonDisplayName)
                    videoCallHostCallbacks.onVideoCallConnected()
                } else {
                    // Remote participant has not joined room... yet
                    videoConnectCountDownTimer = object : CountDownTimer(10000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        // Runs 10 s after the room connects (10000 ms total, ticks every 1000 ms
                        // and ignored) unless setStatusAsConnected cancels it first; it then ends
                        // the room as a missed call.
                        override fun onFinish() {
                            videoCallHandler.disconnectWithMissedCall()
                        }
                    }.start()
                    setStatusAsConnecting(otherPersonDisplayName)
                }
            }

            override fun onVideoConnectFailure(room: Room, e: TwilioException) {
                videoCallHostCallbacks.onVideoConnectFailure(e)
            }

            override fun onVideoDisconnected(
                room: Room?,
                disconnectedFromMissedCall: Boolean,
                e: TwilioException?
            ) {
                // Forwarded unchanged, so the host tells a normal hang-up from a missed-call
                // timeout by the boolean flag.
                videoCallHostCallbacks.onVideoCallDisconnected(room, disconnectedFromMissedCall, e)
            }
            
            override fun onVideoParticipantConnected(room: Room, participant: RemoteParticipant) {
                setStatusAsConnected(otherPersonDisplayName)
                videoCallHostCallbacks.onVideoCallConnected()
                // Brings the mute icon into line with the handler's current state; isMuted is
                // negated because updateMuteButtonState takes "unmuted".
                updateMuteButtonState(!videoCallHandler.isMuted())
            }

            override fun onVideoParticipantDisconnected(room: Room, participant: RemoteParticipant) {
                // Only the text changes here; the icon, colours and overlay keep whatever the
                // previous status set.
                findViewById<TextView>(R.id.video_status_text).text = "Disconnected from $otherPersonDisplayName"
                // Close Room if other call party disconnects
                room.disconnect()
            }

            //onVideoParticipantConnected() should handle the case where the Participant Connects
            //with Audio and Video already enabled.
            override fun onRemoteParticipantVideoEnabled() {
                // The four remote-track callbacks each update one flag and then rebuild the banner
                // from both flags, so the order in which they arrive does not matter.
                isRemoteVideoEnabled = true
                updateRemoteAudioVideoStatus()
            }

            override fun onRemoteParticipantVideoDisabled() {
                isRemoteVideoEnabled = false
                updateRemoteAudioVideoStatus()
            }

            override fun onRemoteParticipantAudioEnabled() {
                isRemoteAudioEnabled = true
                updateRemoteAudioVideoStatus()
            }

            override fun onRemoteParticipantAudioDisabled() {
                isRemoteAudioEnabled = false
                updateRemoteAudioVideoStatus()
            }

            override fun onVideoTrackSubscriptionFailed(
                remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication,
                twilioException: TwilioException
            ) {
            }

            override fun onVideoReconnecting(room: Room, twilioException: TwilioException?) {
                // Only the text and icon change; the text colour and background stay as the
                // previous status left them.
                findViewById<TextView>(R.id.video_status_text).text = "Reconnecting..."
                findViewById<TextView>(R.id.video_status_text).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.video_call_status_error, 0, 0, 0
                )
            }

            override fun onVideoReconnected(room: Room) {
                // Also hides the paused overlay and cancels any pending missed-call countdown,
                // because setStatusAsConnected does both.
                setStatusAsConnected(otherPersonDisplayName)
            }

            override fun onTooManyParticipants() {
                //Currently unsupported
            }
        }

        this.roomName = roomName
        // The two VideoViews exist only after showView has inflated the layout, which is why
        // showView runs first.
        videoCallHandler = VideoCallHandler(
            activity,
            videoCallbacks,
            findViewById<VideoView>(R.id.primary_video_view),
            findViewById<VideoView>(R.id.thumbnail_video_view)
        )

        // Set on click listeners for hang up video chat button
        findViewById<ImageView>(R.id.hang_up_button).setOnClickListener {
            videoCallHandler.disconnect()
        }

        // Set on click listeners for flip camera button
        findViewById<ImageView>(R.id.flip_button).setOnClickListener {
            videoCallHostCallbacks.onVideoCallFlipCamera()
            videoCallHandler.flipCamera()
        }

        // Set on click listeners for mute toggle button
        findViewById<ImageView>(R.id.voice_toggle_button).setOnClickListener {
            videoCallHostCallbacks.onVideoCallMute()
            // For this handler the result is passed straight on as "unmuted"; the voice-call
            // listener in startVideoCallWithPerson negates its handler's result instead.
            val unmuted: Boolean = videoCallHandler.toggleMute()
            updateMuteButtonState(unmuted)
        }

        // Set on click listeners for camera toggle button
        findViewById<ImageView>(R.id.camera_toggle_button).setOnClickListener {
            videoCallHostCallbacks.onVideoCallPauseVideo()
            // A true result means the camera is now on, so the "camera paused" label is hidden and
            // the camera-on icon shown; false does the reverse.
            val videoToggled: Boolean = videoCallHandler.toggleVideo()
            findViewById<TextView>(R.id.camera_paused_text).visibility = if (videoToggled) View.GONE else View.VISIBLE
            if(videoToggled) {
                findViewById<ImageView>(R.id.camera_toggle_button).setImageResource(R.drawable.ic_android_camera_on_fill)
            } else {
                findViewById<ImageView>(R.id.camera_toggle_button).setImageResource(R.drawable.ic_android_camera_off_fill)
            }
        }

        //  Set on click listeners to allow users to switch the position of their local view and the remote view
        findViewById<FrameLayout>(R.id.thumbnail_container).setOnClickListener {
            videoCallHandler.switchLocalVideoLocation()
        }

        // Shown before the connection starts; the room callbacks replace it once the room connects
        // or fails.
        setStatusAsConnecting(otherPersonDisplayName)

        // Each call to joinVideoCall drives the handler through onCreate, then startVideoCall,
        // then onResume in this order; later pause and resume come from this view's own lifecycle
        // methods.
        videoCallHandler.onCreate()
        videoCallHandler.startVideoCall(roomName)
        videoCallHandler.onResume()
    }

    /**
     * Clearing the field makes repeat calls no-ops, for example when both setStatusAsConnected and
     * onDestroy run.
     */
    private fun cancelVideoConnectCountDown() {
        videoConnectCountDownTimer?.cancel()
        videoConnectCountDownTimer = null
    }

    /**
     * Restores the normal navy-on-default style, undoing the white-on-error look left by
     * setStatusAsAudioOrVideoDisabled.
     */
    internal fun setStatusAsConnecting(calleeId: String) {
        findViewById<TextView>(R.id.video_status_text).text = "Connecting with $calleeId"
        findViewById<TextView>(R.id.video_status_text).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.video_call_status_connecting, 0, 0, 0
        )
        findViewById<TextView>(R.id.video_status_text).setTextColor(this.resources.getColor(R.color.navy))
        findViewById<TextView>(R.id.video_status_text).setBackgroundResource(R.drawable.video_status_background)
    }

    /**
     * Answers the invite straight away; the layout is not inflated until the answer is confirmed,
     * because only joinVideoCall, reached from onIncomingCallAnswered, calls showView on this
     * path.
     */
    fun answerIncomingAudioCall(
        activity: Activity, callInvite: CallInvite?, roomName: String,
        callerId: String, audioCallHostCallbacks: AudioCallHostCallbacks,
        videoCallHostCallbacks: VideoCallHostCallbacks
    ) {
        val audioCallbacks = object : AudioCallbacks{
            override fun onCallRejected() {
                audioCallHostCallbacks.onAudioCallRejected()
            }

            override fun onCallFailed(error: Throwable) {
                audioCallHostCallbacks.onAudioConnectFailure(error)
            }

            override fun onCallDisconnected(error: Throwable?): Boolean {
                audioCallHostCallbacks.onAudioCallDisconnected(error)
                // Returns true for every disconnect, with or without an error.
                return true
            }

            override fun onRinging() {
            }

            override fun onOutgoingCallConnected() {
            }

            override fun onIncomingCallAnswered() {
                // The caller id doubles as the display name in the video status messages.
                joinVideoCall(activity, roomName, callerId, videoCallHostCallbacks)
                audioCallHostCallbacks.onAudioCallConnected()
            }
        }

        // Unlike the outgoing path, this handler receives the invite and the host's audio
        // callbacks.
        voiceCallHandler = VoiceCallHandler(activity, callerId, callInvite, audioCallbacks, audioCallHostCallbacks)
        voiceCallHandler.answerIncomingCall()
    }

    internal fun setStatusAsConnected(calleeId: String) {
        findViewById<TextView>(R.id.video_status_text).text = "Connected to $calleeId"
        findViewById<TextView>(R.id.video_status_text).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.video_call_status_connected, 0, 0, 0
        )
        findViewById<TextView>(R.id.video_status_text).setTextColor(this.resources.getColor(R.color.navy))
        findViewById<TextView>(R.id.video_status_text).setBackgroundResource(R.drawable.video_status_background)
        findViewById<View>(R.id.video_paused_overlay).visibility = View.INVISIBLE
        // Every route that marks the call connected therefore also stops the missed-call
        // countdown.
        cancelVideoConnectCountDown()
    }

    /**
     * Only reached with at least one remote track off. For example, audio on and video off gives
     * "screen is paused" and shows the paused overlay; the final branch is the case where both are
     * off.
     */
    private fun setStatusAsAudioOrVideoDisabled(calleeId: String) {
        findViewById<TextView>(R.id.video_status_text).text = if (isRemoteAudioEnabled && !isRemoteVideoEnabled) {
            "$calleeId\u2019s screen is paused."
        } else if (!isRemoteAudioEnabled && isRemoteVideoEnabled) {
            "$calleeId is muted."
        } else {
            "$calleeId\u2019s screen is paused and they\u2019re muted."
        }
        findViewById<TextView>(R.id.video_status_text).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.video_call_status_error, 0, 0, 0
        )
        findViewById<TextView>(R.id.video_status_text).setTextColor(this.resources.getColor(R.color.white))
        findViewById<TextView>(R.id.video_status_text).setBackgroundResource(R.drawable.video_status_error_background)
        findViewById<View>(R.id.video_paused_overlay).visibility = if (isRemoteVideoEnabled) View.INVISIBLE else View.VISIBLE
    }

    // Remote Audio or Video Disablement Status
    private var isRemoteVideoEnabled: Boolean = true
    /**
     * Both start true, so the banner reads "Connected" until a remote track is reported off;
     * joinVideoCall does not reset them.
     */
    private var isRemoteAudioEnabled: Boolean = true

    fun onCreate() {
        // A fresh container is needed because a disposed CompositeDisposable disposes anything
        // added to it afterwards, which would cancel a later token request at once.
        disposables = CompositeDisposable()
    }

    fun onPause() {
        // Before joinVideoCall has run this does nothing, even if a voice call is in progress.
        if (videoCallHandlerInitialized) videoCallHandler.onPause()
    }

    fun onResume() {
        // After a voice call, video resumes only when voiceCallHandler reports camera and
        // microphone permission. A video call joined directly has no voiceCallHandler.
        if (videoCallHandlerInitialized &&
            (!::voiceCallHandler.isInitialized || voiceCallHandler.checkPermissionForCameraAndMicrophone())
        ) {
            videoCallHandler.onResume()
        }
    }

    /**
     * Cancels a pending token request and the missed-call countdown; voiceCallHandler is not
     * touched here.
     */
    fun onDestroy() {
        if (videoCallHandlerInitialized) videoCallHandler.onDestroy()
        disposables.dispose()
        cancelVideoConnectCountDown()
    }

    /**
     * The four branches cover every combination of the two flags, so the banner reads "Connected"
     * only when both are enabled; the other three cases share one renderer.
     */
    internal fun updateRemoteAudioVideoStatus() {
        if (isRemoteAudioEnabled && isRemoteVideoEnabled) {
            setStatusAsConnected(otherPersonDisplayName)
        } else if (isRemoteAudioEnabled && !isRemoteVideoEnabled) {
            setStatusAsAudioOrVideoDisabled(otherPersonDisplayName)
        } else if (!isRemoteAudioEnabled && isRemoteVideoEnabled) {
            setStatusAsAudioOrVideoDisabled(otherPersonDisplayName)
        } else if (!isRemoteAudioEnabled && !isRemoteVideoEnabled) {
            setStatusAsAudioOrVideoDisabled(otherPersonDisplayName)
        }
    }

    /**
     * The token is fetched on the io scheduler and handled on the main thread. On success a voice
     * call to the callee is placed, and that call's clean disconnect leads into joinVideoCall. A
     * token failure goes to onCallError and shows no view.
     */
    fun startVideoCallWithPerson(
        activity: Activity, roomName: String, callerId: String,
        callerEntityId: Long, otherPersonDisplayName: String, calleeEntityId: Long,
        serviceRequestId: Long, videoCallHostCallbacks: VideoCallHostCallbacks
    ) {
        disposables.add(
            TwilioVideoManagerFactory.instance.getTwilioAccessTokenRepository().getAccessToken(callerEntityId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    Consumer { tokenResponse ->

                        val audioCallbacks = object : AudioCallbacks{
                            override fun onRinging() {
                                Timber.d("onRinging")
                                videoCallHostCallbacks.onAudioCallRinging()
                            }

                            override fun onCallFailed(error: Throwable) {
                                Timber.d("onAudioConnectFailure")
                                videoCallHostCallbacks.onCallError(error)
                            }

                            override fun onOutgoingCallConnected() {
                                Timber.d("onOutgoingCallConnected")
                            }

                            override fun onIncomingCallAnswered() {
                                Timber.d("onIncomingCallAnswered")
                            }

                            override fun onCallRejected() {
                                Timber.d("onCallRejected")
                            }

                            // A null error is treated as the voice leg ending normally and moves
                            // on to the video room with the same display name; a non-null error is
                            // reported and no room is joined.
                            override fun onCallDisconnected(error: Throwable?): Boolean {
                                Timber.d("onAudioDisconnected")
                                if (error != null) {
                                    videoCallHostCallbacks.onCallError(error)
                                } else {
                                    joinVideoCall(activity, roomName, otherPersonDisplayName, videoCallHostCallbacks)
                                }
                                return true
                            }
                        }
                        // No invite and no host audio callbacks, so this handler is used only to
                        // place the outgoing call.
                        voiceCallHandler = VoiceCallHandler(activity, callerId, null, audioCallbacks, null)

                        showView()
                        setStatusAsConnecting(otherPersonDisplayName)

                        // The entity and request ids are sent as decimal strings.
                        voiceCallHandler.initiateCall(calleeEntityId.toString(), roomName, serviceRequestId.toString())
                        // These listeners last only until joinVideoCall, which sets new listeners
                        // on the same buttons.
                        findViewById<ImageView>(R.id.hang_up_button).setOnClickListener {
                            voiceCallHandler.endCall()
                            videoCallHostCallbacks.onAudioCallHangup()
                        }
                        findViewById<ImageView>(R.id.voice_toggle_button).setOnClickListener {
                            val muted: Boolean = voiceCallHandler.toggleMute()
                            // This handler's toggleMute result is taken as "muted", so it is
                            // negated before updating the icon.
                            updateMuteButtonState(!muted)
                        }
                    },
                    Consumer { throwable ->
                        Timber.e("Failed to get access token %s", throwable.message)
                        // Only the message is logged; the throwable itself goes to the host.
                        videoCallHostCallbacks.onCallError(throwable)
                    }))
    }

    /**
     * Only the icon changes; the actual mute state is held by whichever handler the caller
     * toggled.
     */
    internal fun updateMuteButtonState(isUnmuted: Boolean) {
        if(isUnmuted) {
            findViewById<ImageView>(R.id.voice_toggle_button).setImageResource(R.drawable.ic_android_speaker_on_fill)
        } else {
            findViewById<ImageView>(R.id.voice_toggle_button).setImageResource(R.drawable.ic_android_speaker_off_fill)
        }
    }
}
