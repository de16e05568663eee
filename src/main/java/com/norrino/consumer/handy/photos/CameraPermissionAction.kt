/*
 * Turns the result of a camera permission request into a UI event on the view model's event
 * stream. A granted permission asks the screen to open the camera with the view model's temporary
 * file. A denial is logged and answered with a dialog.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.R
import kotlinx.coroutines.CoroutineScope

internal class CameraPermissionAction(
    private val granted: Boolean,
    private val viewModel: HandyPhotosViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (granted) {
            viewModel._events.emit(PhotosEvent.OpenCamera(true, viewModel.tempFile))
        } else {
            viewModel.eventLogger.event("FP Booking Photos_Camera Permission Denied")
            // The empty cancel text and null callbacks leave a dialog with only the dismiss
            // action, which the user can also cancel.
            viewModel._events.emit(
                PhotosEvent.ShowDialog(
                    title = viewModel.resourceProvider.getString(R.string.permission_denied),
                    message = viewModel.resourceProvider.getString(R.string.handy_booking_photos_camera_permission_error),
                    actionText = viewModel.resourceProvider.getString(R.string.dismiss),
                    cancelText = "",
                    onCancel = null,
                    onConfirm = null,
                    cancelable = true
                )
            )
        }
    }
}
