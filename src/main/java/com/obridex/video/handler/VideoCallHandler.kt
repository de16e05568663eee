package com.obridex.video.handler

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.view.View

import com.obridex.twiliovideocalling.CameraCapturerCompat
import com.obridex.video.model.VideoCallbacks
import com.twilio.video.CameraCapturer
import com.twilio.video.CameraCapturer.CameraSource
import com.twilio.video.ConnectOptions
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalVideoTrack
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoRenderer
import com.twilio.video.VideoTrack
import com.twilio.video.VideoView
import com.twilio.video.Vp8Codec

import timber.log.Timber

/**
 * Video call handler.
 *
 * Constructor
 * @param activity Activity reference
 * @param callbacks VideoCallbacks implementation
 * @param primaryVideoView This view consumes most of the screen and shows either local or remote video
 * @param thumbnailVideoView This view "floats" on top of primaryVideoView.
 *      Shows either local or remote video depending on whether the views are switched.
 */

class VideoCallHandler(
        private val activity: Activity,
        private val callbacks: VideoCallbacks,
        private val primaryVideoView: VideoView,
        private val thumbnailVideoView: VideoView) {

    // Preferred audio and video codecs
    private val audioCodec: OpusCodec = OpusCodec()
    private val videoCodec: Vp8Codec = Vp8Codec()

    // Encoding parameters (max audio and video bitrate)
    private val encodingParameters = EncodingParameters(0, 0)

    // Stored access token
    private var accessToken: String? = null
    // Twilio Programmable Video Room
    private var room: Room? = null

    private var localParticipant: LocalParticipant? = null
    /**
     * Identity of the single remote participant being shown. removeRemoteParticipant ignores every
     * other identity.
     */
    private var participantIdentity: String? = null

    // Video tracks for local and remote video streams
    private var localVideoTrack: LocalVideoTrack? = null
    /**
     * Kept so switchLocalVideoLocation can move the remote renderer between views.
     */
    private var remoteVideoTrack: VideoTrack? = null

    // Local audio track
    private var localAudioTrack: LocalAudioTrack? = null

    // Renderer currently showing the local video stream.
    private lateinit var localVideoView: VideoRenderer

    // Flag to remember if the room was disconnected from onDestroy.
    private var disconnectedFromOnDestroy: Boolean = false
    // Flag to remember if call was disconnected with Missed Call event or not
    private var disconnectedWithMissedCall = false

    // Previous audio and microphone mute status to restore after videocall has ended
    private var previousAudioMode: Int = 0
    private var previousMicrophoneMute: Boolean = false
    // Focus request held on API 26 and up, so it can be abandoned when the call ends.
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * The annotation targets the lazy delegate, because the lint warning comes from the delegate's
     * initializer.
     */
    @delegate:SuppressLint("WrongConstant")
    private val audioManager: AudioManager by lazy { activity.getSystemService(android.content.Context.AUDIO_SERVICE) as AudioManager }

    /**
     * Lazy, so the camera source is fixed at first use: the front camera if the device has one,
     * otherwise the back camera.
     */
    private val cameraCapturerCompat: CameraCapturerCompat by lazy { CameraCapturerCompat(activity, getAvailableCameraSource()) }

    // Shared prefs for twilio vars
    private val sharedPrefs: SharedPreferences = activity.getSharedPreferences("TwilioCallHandlerSharedPrefs", Context.MODE_PRIVATE)

    /**
     * The in-memory token wins. Otherwise the value saved under "accessToken" in shared prefs is
     * used, and null if neither exists.
     */
    private fun getAccessToken(): String? = accessToken ?: sharedPrefs.getString("accessToken", null)

    /**
     * Call on activity creation.
     */
    fun onCreate() {
        // Must run before onResume or any view switching, because reading the lateinit
        // localVideoView earlier throws UninitializedPropertyAccessException.
        localVideoView = primaryVideoView
    }

    /**
     * Call on resume of activity. Recreates the local video track and shares it if connected to a room.
     */
    fun onResume() {
        // Creates a track only when none exists, which is always the case after onPause set it to
        // null, and only if a camera capturer exists. Otherwise the existing track is kept so no
        // second track is made for the same camera.
        localVideoTrack = if (localVideoTrack == null && cameraCapturerCompat.videoCapturer != null) {
            LocalVideoTrack.create(activity,
                    true,
                    cameraCapturerCompat.videoCapturer!!)
        } else {
            localVideoTrack
        }
        // Attaches to whichever view currently holds local video, so a resume keeps the primary or
        // thumbnail layout chosen before the pause.
        localVideoTrack?.addRenderer(localVideoView)

        // If connected to a Room then share the local video track.
        localVideoTrack?.let { localParticipant?.publishTrack(it) }
        // The participant exists only after onConnected, so before connecting, neither publishing
        // nor encoding setup happens here.
        localParticipant?.setEncodingParameters(encodingParameters)

        // Speakerphone is forced on at every resume, not only when a call starts.
        audioManager.isSpeakerphoneOn = true

        // Reports a reconnect with a null exception, which callbacks can use to tell a resume
        // apart from a network reconnect.
        room?.let { callbacks.onVideoReconnecting(it, null) }
    }

    /**
     * Call on pause of activity. Unpublishes and releases the local video track.
     */
    fun onPause() {
        // Remove video of local participant
        localVideoTrack?.let {
            // Unpublished before release so remote participants stop receiving the track before
            // its camera is freed. Setting the track to null below lets onResume build a new one.
            localParticipant?.unpublishTrack(it)
            // Release the local video track before going in the background. This ensures that the
            // camera can be used by other applications while this app is in the background.
            it.release()
        }
        localVideoTrack = null
    }

    /**
     * Call on destroy of activity. Disconnect from online room and release tracks.
     */
    fun onDestroy() {
        // Disconnect room if exists
        room?.disconnect()
        // Read by onDisconnected to skip restoring audio and moving views while the activity is
        // being destroyed.
        disconnectedFromOnDestroy = true

        // Release the local audio and video tracks ensuring any memory allocated to audio
        // or video is freed.
        localAudioTrack?.release()

        localVideoTrack?.release()
    }

    /**
     * This method starts the flow of getting local video stream tracks and connect to room.
     */
    fun startVideoCall(roomName: String) {
        // Make sure video is shown
        primaryVideoView.setVisibility(View.VISIBLE)

        // Share your microphone and camera.
        localAudioTrack?.release()
        localAudioTrack = LocalAudioTrack.create(activity, true)

        // Without a capturer no video track is made, and the call connects with audio only.
        if (localVideoTrack == null) {
            cameraCapturerCompat.videoCapturer?.let {
                localVideoTrack = LocalVideoTrack.create(activity, true, it)
            }
        }

        connectToRoom(roomName)
    }

    /**
     * Prefers the front camera when it is available.
     */
    private fun getAvailableCameraSource(): CameraSource = if (CameraCapturer.isSourceAvailable(CameraSource.FRONT_CAMERA)) CameraSource.FRONT_CAMERA else CameraSource.BACK_CAMERA

    private fun connectToRoom(roomName: String) {
        // Audio is set up before connecting so the prior mode is saved. It is restored in
        // onConnectFailure or onDisconnected.
        configureAudio(true)

        ConnectOptions.Builder(getAccessToken() ?: "")
                .roomName(roomName)
                .let {
                    // Add local audio track to connect options to share with participants.
                    localAudioTrack?.let { localAudioTrack ->
                        it.audioTracks(listOf(localAudioTrack))
                    }

                    // Add local video track to connect options to share with participants.
                    localVideoTrack?.let { localVideoTrack ->
                        it.videoTracks(listOf(localVideoTrack))
                    }

                    // Set preferred codecs
                    it.preferAudioCodecs(listOf(audioCodec))
                            .preferVideoCodecs(listOf(videoCodec))
                            .encodingParameters(encodingParameters)

                    // Automatically subscribe to available tracks in the room.
                    it.enableAutomaticSubscription(true)

                    // The listener receives onConnected or onConnectFailure later. The room
                    // reference is held now so disconnect works even before the connection
                    // completes.
                    room = Video.connect(activity, it.build(), roomListener)
                }
    }

    /**
     * A visible thumbnail view stands for "a remote participant is already shown". Any further
     * participant only triggers onTooManyParticipants and never gets the participant listener.
     */
    private fun addRemoteParticipant(remoteParticipant: RemoteParticipant) {
        // This app only displays video for one additional participant per Room
        if (thumbnailVideoView.visibility == View.VISIBLE) {
            callbacks.onTooManyParticipants()
            return
        }
        participantIdentity = remoteParticipant.identity

        // Add participant renderer
        remoteParticipant.remoteVideoTracks.firstOrNull()?.let { remoteVideoTrackPublication ->
            // Specify local view for remote participant
            if (remoteVideoTrackPublication.isTrackSubscribed) {
                // Only the first video track is used, and only if it is already subscribed.
                // Otherwise onVideoTrackSubscribed attaches it when the subscription arrives.
                remoteVideoTrackPublication.remoteVideoTrack?.let { addRemoteParticipantVideo(it) }
            }
        }

        // Set renderer listener to catch events
        remoteParticipant.setListener(participantListener)
    }

    private fun addRemoteParticipantVideo(videoTrack: VideoTrack) {
        // Store track reference to be able to switch its renderer later
        remoteVideoTrack = videoTrack

        // Make sure local video is in thumbnail view
        moveLocalVideoToThumbnailView()

        // Remote video is not mirrored
        primaryVideoView.setMirror(false)

        // Add participant renderer
        videoTrack.addRenderer(primaryVideoView)
    }

    /**
     * Only the participant whose video is shown needs teardown. Others were never rendered.
     */
    private fun removeRemoteParticipant(remoteParticipant: RemoteParticipant) {
        if (remoteParticipant.identity != participantIdentity) {
            return
        }

        // Remove participant renderer
        remoteParticipant.remoteVideoTracks.firstOrNull()?.let { remoteParticipantPublication ->
            remoteParticipantPublication.remoteVideoTrack?.let { videoTrack ->
                if (remoteParticipantPublication.isTrackSubscribed) {
                    // Only a subscribed track was given a renderer, so only that one is
                    // removed. It sits in whichever view does not show local video.
                    videoTrack.removeRenderer(if (localVideoView == primaryVideoView) thumbnailVideoView else primaryVideoView)
                }
            }
        }
        remoteVideoTrack = null
        moveLocalVideoToPrimaryView()
    }

    /**
     * Guarded by visibility, so repeated calls do nothing. Visibility also serves as the "remote
     * shown" state read by addRemoteParticipant.
     */
    private fun moveLocalVideoToPrimaryView() {
        if (thumbnailVideoView.visibility == View.VISIBLE) {
            thumbnailVideoView.visibility = View.GONE
            if (localVideoView != primaryVideoView) {
                localVideoTrack?.removeRenderer(thumbnailVideoView)
                localVideoTrack?.addRenderer(primaryVideoView)
            }
            localVideoView = primaryVideoView
            // Mirror only the front camera
            primaryVideoView.setMirror(cameraCapturerCompat.cameraSource == CameraSource.FRONT_CAMERA)
        }
    }

    /**
     * Guarded by visibility, so it runs only once per remote participant. Setting VISIBLE here is
     * what makes addRemoteParticipant reject later participants.
     */
    private fun moveLocalVideoToThumbnailView() {
        if (thumbnailVideoView.visibility == View.GONE) {
            thumbnailVideoView.visibility = View.VISIBLE
            localVideoTrack?.removeRenderer(primaryVideoView)
            localVideoTrack?.addRenderer(thumbnailVideoView)
            localVideoView = thumbnailVideoView
            // Mirror only the front camera
            thumbnailVideoView.setMirror(cameraCapturerCompat.cameraSource == CameraSource.FRONT_CAMERA)
        }
    }

    @SuppressLint("WrongConstant")
    private fun configureAudio(enable: Boolean) {
        if (enable) {
            // Mode and mute state are saved before being changed, so the disable branch can
            // restore them. Enabling twice before disabling would overwrite the saved values with
            // the in-call ones.
            previousAudioMode = audioManager.mode
            // Request audio focus before making any device switch.
            requestAudioFocus()
            // Use MODE_IN_COMMUNICATION as the default audio mode. It is required to be in this mode
            // when playout and/or recording starts for the best possible VoIP performance. Some
            // devices have difficulties with speaker mode if this is not set.
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            previousMicrophoneMute = audioManager.isMicrophoneMute
            // Always disable microphone mute during a WebRTC call.
            audioManager.isMicrophoneMute = false
        } else {
            audioManager.mode = previousAudioMode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            } else {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(null)
            }
            audioManager.isMicrophoneMute = previousMicrophoneMute
        }
    }

    private fun requestAudioFocus() {
        // API 26 and up require an AudioFocusRequest. The empty listener means focus changes are
        // ignored for the call's duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val playbackAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            val focusRequest =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(playbackAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener { }
                            .build()
            audioFocusRequest = focusRequest
            audioManager.requestAudioFocus(focusRequest)
        } else {
            // Below API 26 only the deprecated overload is available.
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(null, AudioManager.MODE_NORMAL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }
    }

    fun disconnect() {
        room?.disconnect()
    }

    /**
     * The flag is set before disconnecting so onDisconnected passes it to callbacks.
     */
    fun disconnectWithMissedCall() {
        disconnectedWithMissedCall = true
        disconnect()
    }

    fun flipCamera() {
        // The source is captured before switching. If it was the back camera, the new one is the
        // front camera, which is mirrored.
        cameraCapturerCompat.cameraSource.let {
            cameraCapturerCompat.switchCamera()
            (if (localVideoView == primaryVideoView) primaryVideoView else thumbnailVideoView).setMirror(it == CameraSource.BACK_CAMERA)
        }
    }

    fun toggleMute(): Boolean {
        localAudioTrack?.let { it.enable(!it.isEnabled) }
        return localAudioTrack?.isEnabled ?: false
    }

    fun isMuted(): Boolean = localAudioTrack?.let { !it.isEnabled } ?: false

    fun setMuted(muted: Boolean) {
        localAudioTrack?.enable(!muted)
    }

    /**
     * Returns the enabled state after toggling, or false when there is no local video track.
     */
    fun toggleVideo(): Boolean {
        localVideoTrack?.let { it.enable(!it.isEnabled) }
        return localVideoTrack?.isEnabled ?: false
    }

    /**
     * Switches location between primary and thumbnail for local and remote video.
     */
    fun switchLocalVideoLocation() {
        // localVideoView records where local video is. Remote video always goes to the opposite
        // view.
        if (localVideoView == primaryVideoView) {
            // local video should be moved to thumbnail
            localVideoTrack?.let {
                it.removeRenderer(primaryVideoView)
                it.addRenderer(thumbnailVideoView)
            }
            // remote video should be moved to primary
            remoteVideoTrack?.let {
                it.removeRenderer(thumbnailVideoView)
                it.addRenderer(primaryVideoView)
            }

            localVideoView = thumbnailVideoView
            // Mirror only the front camera
            thumbnailVideoView.setMirror(cameraCapturerCompat.cameraSource == CameraSource.FRONT_CAMERA)
        } else {
            // local video should be moved to primary
            localVideoTrack?.let {
                it.removeRenderer(thumbnailVideoView)
                it.addRenderer(primaryVideoView)
            }
            // remote video should be moved to thumbnail
            remoteVideoTrack?.let {
                it.removeRenderer(primaryVideoView)
                it.addRenderer(thumbnailVideoView)
            }

            localVideoView = primaryVideoView
            // Mirror only the front camera
            primaryVideoView.setMirror(cameraCapturerCompat.cameraSource == CameraSource.FRONT_CAMERA)
        }
    }

    // Room listener
    private val roomListener = object : Room.Listener {
        // Stored here so onResume can publish a recreated local track after a pause.
        override fun onConnected(room: Room) {
            localParticipant = room.localParticipant
            Timber.d("onConnected ${room.name} ${localParticipant?.identity}")

            callbacks.onVideoConnected(room)

            // Only one participant is taken into account in current implementation
            room.remoteParticipants.firstOrNull()?.let { addRemoteParticipant(it) }

            // Cancel notification for room if exist
            (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .cancel(room.name.hashCode())
        }

        override fun onReconnected(room: Room) {
            callbacks.onVideoReconnected(room)
        }

        override fun onReconnecting(room: Room, twilioException: TwilioException) {
            callbacks.onVideoReconnecting(room, twilioException)
        }

        override fun onConnectFailure(room: Room, e: TwilioException) {
            callbacks.onVideoConnectFailure(room, e)
            configureAudio(false)
        }

        // Callbacks run before the room is cleared, so they still see the missed-call flag and the
        // error.
        override fun onDisconnected(room: Room, e: TwilioException?) {
            callbacks.onVideoDisconnected(room, disconnectedWithMissedCall, e)

            localParticipant = null
            this@VideoCallHandler.room = null

            // Don't reset the UI elements if disconnectFromOnDestroy is true
            if (!disconnectedFromOnDestroy) {
                // Restores the saved audio mode and mute state, and returns local video to full
                // screen.
                configureAudio(false)
                moveLocalVideoToPrimaryView()
            }
        }

        override fun onParticipantConnected(room: Room, participant: RemoteParticipant) {
            Timber.d("onParticipantConnected ${room.name} ${participant.identity}")
            callbacks.onVideoParticipantConnected(room, participant)
            addRemoteParticipant(participant)
        }

        override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
            callbacks.onVideoParticipantDisconnected(room, participant)
            removeRemoteParticipant(participant)
        }

        override fun onRecordingStarted(room: Room) {
        }

        override fun onRecordingStopped(room: Room) {
        }
    }

    private val participantListener = object : RemoteParticipant.Listener {
        override fun onAudioTrackPublished(remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication) {
        }

        override fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication,
                remoteAudioTrack: RemoteAudioTrack) {
        }

        override fun onAudioTrackSubscriptionFailed(remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication,
                twilioException: TwilioException) {
        }

        override fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication) {
        }

        override fun onAudioTrackUnsubscribed(remoteParticipant: RemoteParticipant,
                remoteAudioTrackPublication: RemoteAudioTrackPublication,
                remoteAudioTrack: RemoteAudioTrack) {
        }

        override fun onDataTrackPublished(remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication) {
        }

        override fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication,
                remoteDataTrack: RemoteDataTrack) {
        }

        override fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication,
                twilioException: TwilioException) {
        }

        override fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication) {
        }

        override fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant,
                remoteDataTrackPublication: RemoteDataTrackPublication,
                remoteDataTrack: RemoteDataTrack) {
        }

        override fun onVideoTrackPublished(remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication) {
        }

        // Covers tracks subscribed after the participant was added. It is the path for video not
        // yet subscribed in addRemoteParticipant.
        override fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication,
                remoteVideoTrack: RemoteVideoTrack) {
            addRemoteParticipantVideo(remoteVideoTrack)
        }

        override fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication,
                twilioException: TwilioException) {
            callbacks.onVideoTrackSubscriptionFailed(remoteParticipant, remoteVideoTrackPublication, twilioException)
        }

        override fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication) {
        }

        override fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant,
                remoteVideoTrackPublication: RemoteVideoTrackPublication,
                remoteVideoTrack: RemoteVideoTrack) {
            // The renderer is removed from whichever view is not showing local video.
            remoteVideoTrack.removeRenderer(if (localVideoView == primaryVideoView) thumbnailVideoView else primaryVideoView)
        }

        override fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
            callbacks.onRemoteParticipantVideoDisabled()
        }

        override fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
            callbacks.onRemoteParticipantVideoEnabled()
        }

        override fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
            callbacks.onRemoteParticipantAudioDisabled()
        }

        override fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
            callbacks.onRemoteParticipantAudioEnabled()
        }
    }
}
