package com.norrino.consumer.handy.photos

import android.net.Uri

/** What the booking-photos dialog is told to do. */
sealed class PhotosEvent {
    object Dismiss : PhotosEvent()

    data class Loading(val loading: Boolean) : PhotosEvent()

    /** Asks for the camera permission first when it is not held; else takes a picture into uri. */
    data class OpenCamera(val hasCameraPermission: Boolean, val uri: Uri?) : PhotosEvent()

    object OpenGallery : PhotosEvent()

    object OpenFilePicker : PhotosEvent()

    object ShowChooser : PhotosEvent()

    data class ShowRetainPhotos(val show: Boolean) : PhotosEvent()

    /** An error toast; finish says whether the dialog is done after it. */
    data class ShowToast(val message: String, val isSuccess: Boolean, val finish: Boolean = true) : PhotosEvent()

    data class SaveEnabled(val saveEnabled: Boolean) : PhotosEvent()

    /**
     * A modal with a title and body; each button shows only when it has a listener, and a
     * non-empty neutralBtn adds the close control.
     */
    class ShowDialog(
        val header: String,
        val body: String,
        val positiveBtn: String,
        val negativeBtn: String,
        val neutralBtn: String,
        val positiveListener: (() -> Unit)? = null,
        val negativeListener: (() -> Unit)? = null,
        val error: Boolean = false,
    ) : PhotosEvent() {

        /** A one-button error modal: the button runs confirmAction. */
        constructor(
            header: String,
            body: String,
            positiveButtonLabel: String,
            neutralBtn: String = "",
            confirmAction: () -> Unit,
            error: Boolean = false,
        ) : this(header, body, positiveButtonLabel, "", neutralBtn, confirmAction, null, error)

        /** A confirm/cancel modal. */
        constructor(
            title: String,
            message: String,
            actionText: String,
            cancelText: String,
            onCancel: (() -> Unit)?,
            onConfirm: (() -> Unit)?,
            cancelable: Boolean,
        ) : this(title, message, actionText, cancelText, if (cancelable) actionText else "", onConfirm, onCancel)
    }
}
