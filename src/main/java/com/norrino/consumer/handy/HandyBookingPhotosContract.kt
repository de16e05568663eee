/*
 * Splits the booking-photos screen into a View and a Presenter. The View shows photos, spinners,
 * permission, size, upload-limit and selection errors, and save and close dialogs. The Presenter
 * takes the matching user actions and modal callbacks. onViewCreated is the only presenter method
 * that receives the view and the booking details. Photos arrive as AndroidPhoto lists through
 * onPhotosSelected but are removed as BookingSurveyPhotoDto, so adding and removing work on
 * different types.
 */
package com.norrino.consumer.handy

import android.content.Context
import com.norrino.consumer.fixedpricepath.model.AndroidPhoto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyPhotoDto
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.DataFetchingView
import com.norrino.consumer.mvp.ViewPresenter

interface HandyBookingPhotosContract {

    interface View : DataFetchingView {
        fun startLoadingSpinner()

        fun stopLoadingSpinner(stayOnPage: Boolean)

        /**
         * This exposes the view's Context to the presenter, whose interface otherwise has no
         * Android context.
         */
        fun getContextFromView(): Context

        fun showSizeLimitError()

        fun showImageBottomSheet()

        fun showCameraPermissionDeniedError()

        fun showGalleryPermissionDeniedError()

        /**
         * The caller passes separate server and client error text resource ids, so the message
         * depends on which kind of failure the throwable is.
         */
        fun showNetworkError(
            throwable: Throwable,
            tryAgain: (() -> Unit)?,
            dismiss: (() -> Unit)?,
            serverErrorTextResId: Int,
            clientErrorTextResId: Int
        ): Boolean

        fun showImageSelectionError()

        fun toggleSaveButton(enabled: Boolean)

        fun showUploadLimitError()

        /**
         * With every flag left at its default, showPhotos renders a plain list: not loading,
         * upload enabled, and no scroll to the last photo.
         */
        fun showPhotos(
            handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
            loading: Boolean = false,
            disableUploadCta: Boolean = false,
            scrollToLastPhoto: Boolean = false
        )

        fun dismissCloseModal()

        fun closeActivityWithoutSaving()

        fun closeActivityAfterSaving()

        /**
         * saveEnabled defaults to true, so the dialog offers save unless the caller passes false.
         */
        fun showSaveChangesDialog(saveEnabled: Boolean = true)
    }

    interface Presenter: ViewPresenter {
        fun onStart()

        fun onViewCreated(
            view: HandyBookingPhotosContract.View,
            handyBookingDetailsViewObject: HandyBookingDetailsViewObject
        )

        fun onCloseModalShown()

        /**
         * The checkbox state shown with the save action is passed into both save paths, the modal
         * one and onSavePressed.
         */
        fun onCloseModalSavePressed(isChecked: Boolean)

        fun onCloseModalCancelPressed()

        fun onCloseModalDoNotSavePressed()

        fun onClosePressed()

        fun onUploadPhotoPressed()

        fun onSavePressed(isChecked: Boolean)

        fun onCameraPermissionDenied()

        fun onGalleryPermissionDenied()

        fun onPhotosSelected(photos: List<AndroidPhoto>)

        fun onRemovePhotoPressed(photo: BookingSurveyPhotoDto)

        fun onUploadLimitShown()

        fun onNetworkErrorShown()

        fun onImageSelectionError()

        fun logLoadTimeSuccess()

        fun logLoadTimeFailure()
    }
}
