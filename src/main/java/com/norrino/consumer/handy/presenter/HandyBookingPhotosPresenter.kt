/*
 * Drives the booking photos screen. It takes user actions from the view, uploads and deletes
 * photos through HandyBookingsRepository, keeps the survey responses in
 * HandyBookingDetailsViewObject in step, and tells the view what to show. Photos the user picks
 * are decoded, rotated, compressed to JPEG and uploaded in one merged batch, and each upload that
 * succeeds is added as an unsaved photo. Removing an unsaved photo deletes it on the backend at
 * once, while removing a saved one only queues it in photosToDelete. Saving first runs the queued
 * deletions and then sends the updated survey response; closing without saving deletes the unsaved
 * uploads. onViewCreated must run before any other call, because it sets the view and the view
 * object.
 */
package com.norrino.consumer.handy.presenter

import android.graphics.Bitmap
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.AndroidPhoto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyPhotoDto
import com.norrino.consumer.handy.HandyBookingPhotosContract
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.PhotoUtil
import com.norrino.consumer.utility.SafeLet
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * Presenter for the booking photos screen.
 */
class HandyBookingPhotosPresenter @Inject constructor(
    private val eventLogger: EventLogger,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val loadTimeLogger: LoadTimeLogger

) : RxLifecycleAwarePresenter(), HandyBookingPhotosContract.Presenter {
    /**
     * Set in onViewCreated. Reading it before then throws UninitializedPropertyAccessException, so
     * every handler relies on that call coming first.
     */
    private lateinit var view: HandyBookingPhotosContract.View

    /**
     * Shared mutable state for the screen. Its bookingSurveyResponses holds the photo list, the
     * unsaved uploads and the photo response that saveChanges rewrites.
     */
    private lateinit var handyBookingDetailsViewObject: HandyBookingDetailsViewObject

    /**
     * Saved photos the user removed. They are already gone from the local list but are deleted on
     * the backend only when save is pressed. Every photosCanBeSaved call gets this list, so the
     * save state accounts for pending removals.
     */
    private val photosToDelete = mutableListOf<BookingSurveyPhotoDto>()

    /** The retain choice passed to [onSavePressed], used by the save that follows queued deletions. */
    private var retainPhotosOnSave = false
    override fun onViewCreated(
        view: HandyBookingPhotosContract.View,
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject
    ) {
        super.onViewCreated()
        // Start of the load-time measurement that logLoadTimeSuccess reports.
        startTime = Date().time
        this.view = view
        this.handyBookingDetailsViewObject = handyBookingDetailsViewObject
    }

    override fun onClosePressed() {
        eventLogger.event("FP Booking Photos_Close X")
        // The dialog appears when there are uploads not yet saved or saved photos queued for
        // removal. With neither, nothing would be lost, so the screen closes directly.
        if (handyBookingDetailsViewObject.bookingSurveyResponses.hasUnsavedPhotos() ||
            photosToDelete.isNotEmpty()
        ) {
            // The argument tells the dialog whether the current set of changes can be saved.
            view.showSaveChangesDialog(
                handyBookingDetailsViewObject.bookingSurveyResponses.photosCanBeSaved(
                    photosToDelete
                )
            )
        } else {
            view.closeActivityWithoutSaving()
        }
    }

    override fun onStart() {
        eventLogger.onPageView("FP Booking Photos")
    }

    override fun onCloseModalShown() {
        eventLogger.onPageView("FP Booking Photos Close Modal")
    }

    override fun onRemovePhotoPressed(photo: BookingSurveyPhotoDto) {
        eventLogger.event("FP Booking Photos_Remove Photo")
        // An unsaved photo is already uploaded but not yet part of a save, so it is deleted on the
        // backend right away. A saved photo is only hidden and queued, so closing without saving
        // leaves it on the backend.
        if (!photo.saved) {
            deletePhoto(photo)
        } else {
            queuePhotoForDeletion(photo)
            handyBookingDetailsViewObject.bookingSurveyResponses.removePhoto(photo)
            view.showPhotos(handyBookingDetailsViewObject)
        }
    }

    override fun onUploadPhotoPressed() {
        eventLogger.event("FP Booking Photos_Upload Photo")
        view.showImageBottomSheet()
    }

    override fun onPhotosSelected(photos: List<AndroidPhoto>) {
        // Selected photos go straight to upload, with no local staging step.
        uploadPhotos(photos)
    }

    /**
     * isChecked is the retain choice from the modal. It is passed through to the save request.
     */
    override fun onCloseModalSavePressed(isChecked:Boolean) {
        eventLogger.event("FP Booking Photos Close Modal_Save")
        view.dismissCloseModal()
        // The modal is dismissed before the save starts, so it is already gone while the request
        // is loading.
        saveChanges(isChecked)
    }

    override fun onCloseModalDoNotSavePressed() {
        eventLogger.event("FP Booking Photos Close Modal_Don't Save")
        // Deletion runs asynchronously. The screen is closed from its finally step, not here.
        deleteUnsavedPhotosAndExit()
        view.dismissCloseModal()
    }

    override fun onCloseModalCancelPressed() {
        eventLogger.event("FP Booking Photos Close Modal_Cancel")
        view.dismissCloseModal()
    }

    override fun onCameraPermissionDenied() {
        eventLogger.event("FP Booking Photos_Camera Permission Denied")
        view.showCameraPermissionDeniedError()
    }

    override fun onGalleryPermissionDenied() {
        eventLogger.event("FP Booking Photos_Gallery Permission Denied")
        view.showGalleryPermissionDeniedError()
    }

    override fun onImageSelectionError() {
        view.showImageSelectionError()
    }

    override fun onSavePressed(isChecked:Boolean) {
        eventLogger.event("FP Booking Photos_Save")
        // With queued removals, the deletions run first and the save starts from their finally
        // step. The retain flag must therefore be stored until then.
        if (photosToDelete.isNotEmpty()) {
            retainPhotosOnSave = isChecked
            deletePhotosPendingDeletion()
        } else {
            saveChanges(isChecked)
        }
    }

    override fun onNetworkErrorShown() {
        eventLogger.onPageView("FP Booking Photos Something Went Wrong")
    }

    override fun onUploadLimitShown() {
        eventLogger.onPageView("FP Booking Photos Upload Limit")
    }


    /**
     * Internal working to queue up a photo to be deleted when the [onSavePressed] is pressed.
     */
    private fun queuePhotoForDeletion(photo: BookingSurveyPhotoDto) {
        // The save button is then refreshed with the queue that now includes this photo.
        photosToDelete.add(photo)
        view.toggleSaveButton(
            handyBookingDetailsViewObject.bookingSurveyResponses.photosCanBeSaved(
                photosToDelete
            )
        )
    }

    /**
     * Internal working for the [onCloseModalSavePressed] and [onSavePressed]
     *
     * Save the photos IDs to be used from the previous page and close the view.
     */
    private fun saveChanges(isChecked: Boolean) {
        // Runs only when a photo response exists. Its previous id list is replaced in a copy.
        handyBookingDetailsViewObject.bookingSurveyResponses.photosResponse
            ?.let {
                // Takes the ids of all photos that have one, saved and unsaved, as strings.
                // Example: photos with ids 12, null and 40 give ["12", "40"].
                val photoIds = handyBookingDetailsViewObject.bookingSurveyResponses.photos
                    .filter { photo -> photo.id != null }
                    .map { savedPhoto -> savedPhoto.id.toString() }
                val newPhotoResponse =
                    it.copy(it.itemId, it.responseType, photoIds)
                newPhotoResponse?.let { response ->
                    handyBookingDetailsViewObject.bookingSurveyResponses.updatePhotoResponse(
                        response
                    )
                }
            }

        // Analytics only. The same flag is also sent to the backend with the request below.
        if (isChecked) {
            eventLogger.event("Project Details Redesign_Retain Photos")
        } else {
            eventLogger.event("Project Details Redesign_No Retain Photos")
        }

        // The block receives the booking number and a request built from the survey responses.
        // Because the photo response was updated just above, the new id list is part of what is
        // sent.
        SafeLet.safeLet(
            handyBookingDetailsViewObject.bookingNumber,
            handyBookingDetailsViewObject.bookingSurveyResponses.generateBookingSurveyRequestDto()
        ) { bookingNumber, bookingSurveyRequestDto ->
                addManagedDisposable(
                    handyBookingsRepository.updateBookingResponses(
                        bookingNumber,
                        bookingSurveyRequestDto,
                        isChecked
                    )
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .retry(3)
                        .doOnSubscribe {
                            // doOnSubscribe sits after retry(3), so these UI changes happen once,
                            // even though a failing request is resubscribed up to three more
                            // times, four attempts in all.
                            view.startLoadingSpinner()
                            view.toggleSaveButton(false)
                            view.showPhotos(
                                handyBookingDetailsViewObject = handyBookingDetailsViewObject,
                                loading = true
                            )
                        }
                        .doFinally {
                            // Runs after success or after the final failure. The save button is
                            // recomputed from the current state rather than simply re-enabled.
                            view.stopLoadingSpinner(true)
                            view.toggleSaveButton(
                                handyBookingDetailsViewObject.bookingSurveyResponses.photosCanBeSaved(
                                    photosToDelete
                                )
                            )
                        }
                        .subscribe({
                            Timber.d(it.toString())
                            // Photos are marked saved only after the backend accepts the request,
                            // and before the activity closes.
                            handyBookingDetailsViewObject.bookingSurveyResponses.markUnsavedPhotosSaved()
                            view.dismissCloseModal()
                            view.closeActivityAfterSaving()
                            eventLogger.event(
                                "PB Save Photo Success",
                                mapOf(
                                    "isRecurringBooking" to handyBookingDetailsViewObject.isRepeatingBooking,
                                    "projectDetailsBookingID" to handyBookingDetailsViewObject.bookingNumber
                                )
                            )
                        }, {
                            // Reached only after all retries fail. Try again calls saveChanges
                            // with the same flag, which rebuilds the request from the current
                            // state.
                            view.showNetworkError(
                                throwable = it,
                                tryAgain = { saveChanges(isChecked) },
                                dismiss = null,
                                serverErrorTextResId = R.string.handy_booking_photos_photo_save_error,
                                clientErrorTextResId = R.string.handy_booking_photos_photo_save_error
                            )
                            eventLogger.event(
                                "PB Save Photo Failure",
                                mapOf(
                                    "isRecurringBooking" to handyBookingDetailsViewObject.isRepeatingBooking,
                                    "projectDetailsBookingID" to handyBookingDetailsViewObject.bookingNumber
                                )
                            )
                        })
                )
            }

    }


    /**
     * Upload all the photos provided in the list to the network.
     *
     * If a photo is successfully uploaded, we add it to the booking survey responses as an unsaved photo.
     *
     * If a photo cannot be decoded, an image selection error is shown once.
     */
    private fun uploadPhotos(photos: List<AndroidPhoto>) {
        // One Single is added per photo that decodes. Photos that fail to decode add nothing.
        val uploadRequestList: MutableList<Single<BookingSurveyPhotoDto>> = mutableListOf()
        // Without an appointment external id no upload can be addressed. The method returns before
        // decoding anything or touching the view.
        val externalId = handyBookingDetailsViewObject.appointmentExternalId ?: return
        val isRecurringBooking = handyBookingDetailsViewObject.recurringBookingId != null
        val bookingId = handyBookingDetailsViewObject.bookingNumber.orEmpty()
        // The upload callbacks fill these counters, and doFinally reads them once for the
        // analytics event.
        val photoUploadSuccessCount = AtomicInteger(0)
        val photoUploadFailureCount = AtomicInteger(0)
        // Limits the selection error to one per batch, however many photos fail to decode.
        var showImageError = false
        photos.forEach { photo ->
            val bitmap = BitmapFactoryInstrumentation.decodeStream(photo.photoData)
            if (bitmap != null) {
                val correctlyRotatedBitmap =
                    PhotoUtil.rotateImageIfRequired(view.getContextFromView(), bitmap, photo.uri) ?: bitmap
                val outputStream = ByteArrayOutputStream()
                var quality = 100
                // Lower the JPEG quality until the image is below 10 MB
                do {
                    // Resetting makes each pass hold only the latest compression instead of
                    // appending to the earlier output.
                    outputStream.reset()
                    correctlyRotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                    // Quality drops by 5 down to 15, then by 1. Trace: 100, 95, ..., 15, 10, 9,
                    // ..., 2, 1. The loop stops once the output is under 10,485,760 bytes. After
                    // compressing at 1, the else branch breaks, so that output is kept even if it
                    // is still too big.
                    quality -= when {
                        quality >= 15 -> 5
                        quality > 1   -> 1
                        else          -> break
                    }
                } while (outputStream.size() >= 10485760)

                // The external id is sent as a plain-text part and the JPEG bytes as an image
                // part.
                uploadRequestList.add(
                    handyBookingsRepository.uploadPhoto(
                        externalId.toRequestBody("text/plain".toMediaType()),
                        outputStream.toByteArray()
                            .toRequestBody("image/*".toMediaType())
                    )
                        .doAfterSuccess {
                            // Counts each successful upload. doAfterSuccess runs after the photo
                            // has been passed downstream.
                            synchronized(this@HandyBookingPhotosPresenter) {
                                photoUploadSuccessCount.incrementAndGet()
                            }
                        }
                        .doOnError {
                            // Counts each failed upload. The error itself still reaches the merge.
                            synchronized(this@HandyBookingPhotosPresenter) {
                                photoUploadFailureCount.incrementAndGet()
                            }
                        }
                )
            } else {
                // Shown at once, while decoding continues for the remaining photos.
                if (!showImageError) {
                    onImageSelectionError()
                    showImageError = true
                }
            }
        }
        /**
         * If the image that has been selected is too large we would like to show the error.
         * The boolean exists to ensure that we only show the error once if there are multiple images that are too large.
         */
        var showPhotoSizeError = false
        /**
         * If the number of images that have been selected exceeds the image limit we would like to show the error.
         * The boolean to ensure that the error is only shown once if multiple images have been selected.
         */
        var showPhotoUploadMaxCountError = false

        // mergeDelayError subscribes to every upload and passes each success on as it arrives. It
        // holds errors until all uploads finish, then signals them together, as a
        // CompositeException when there are several. With an empty list it completes at once, so
        // only doFinally does any work.
        addManagedDisposable(
            Single.mergeDelayError(uploadRequestList)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    // While uploads run, the view shows loading and the save button is disabled.
                    view.showPhotos(
                        handyBookingDetailsViewObject = handyBookingDetailsViewObject,
                        loading = true
                    )
                    view.toggleSaveButton(false)
                    Timber.d("Uploading photos")
                }
                .doFinally {
                    // Runs once after the whole batch, whether it succeeded or failed, so the
                    // counts are final.
                    eventLogger.event(
                        "PB Photo Upload",
                        mapOf(
                            "isRecurringBooking" to isRecurringBooking,
                            "projectDetailsBookingID" to bookingId,
                            "photoUploadSuccessCount" to photoUploadSuccessCount.get(),
                            "photoUploadFailureCount" to photoUploadFailureCount.get()
                        )
                    )
                    Timber.d("Photo upload request complete")
                    view.showPhotos(
                        handyBookingDetailsViewObject = handyBookingDetailsViewObject,
                        loading = false
                    )
                    // More than 50 photos after the batch shows the limit message here, apart from
                    // any limit error returned by the server.
                    if (handyBookingDetailsViewObject.bookingSurveyResponses.photos.size > 50) {
                        view.showUploadLimitError()
                    }
                    view.toggleSaveButton(
                        handyBookingDetailsViewObject.bookingSurveyResponses.photosCanBeSaved(
                            photosToDelete
                        )
                    )
                }
                .subscribe({
                    // loading stays true because other uploads in the batch may still be
                    // running. The finally step clears it.
                    handyBookingDetailsViewObject.bookingSurveyResponses.addNewUnsavedPhoto(it)
                    // Scrolling to the last photo brings the one just added into view.
                    view.showPhotos(
                        handyBookingDetailsViewObject = handyBookingDetailsViewObject,
                        loading = true,
                        scrollToLastPhoto = true
                    )
                }, {
                    // Flattening the errors lets each failed upload be classified on its own.
                    val errorList = mutableListOf<Throwable>()
                    if (it is CompositeException) {
                        errorList.addAll(it.exceptions)
                    } else {
                        errorList.add(it)
                    }
                    errorList.forEach { throwable ->
                        when {
                            // A message beginning with 413 is treated as an upload that is too
                            // large. The flag keeps this error to once per batch.
                            throwable.message?.startsWith("413") == true -> {
                                if (!showPhotoSizeError) {
                                    showPhotoSizeError = true
                                    view.showSizeLimitError()
                                }
                            }
                            // A server message about the image maximum shows the limit error, also
                            // once per batch.
                            throwable.message?.contains("has reached max number of images") == true -> {
                                if (!showPhotoUploadMaxCountError) {
                                    showPhotoUploadMaxCountError = true
                                    view.showUploadLimitError()
                                }
                            }
                            else -> {
                                // Every other error gets its own network error. Try again calls
                                // uploadPhotos with the full original list.
                                view.showNetworkError(
                                    throwable = throwable,
                                    tryAgain = { uploadPhotos(photos) },
                                    dismiss = null,
                                    serverErrorTextResId = R.string.handy_booking_photos_photo_upload_error,
                                    clientErrorTextResId = R.string.handy_booking_photos_photo_upload_error
                                )
                            }
                        }
                    }
                })
        )
    }

    /**
     * Internal working for [onCloseModalDoNotSavePressed].
     *
     * If the user has unsaved photos, we will attempt to delete them silently and close the view.
     */
    private fun deleteUnsavedPhotosAndExit() {
        // Collects one delete request per unsaved upload.
        val deleteRequestList = mutableListOf<Single<ResponseBody>>()
        for (unsavedPhoto in handyBookingDetailsViewObject.bookingSurveyResponses.unsavedPhotos) {
            // If the external id is null, no deletions are added and the list stays empty.
            handyBookingDetailsViewObject.appointmentExternalId
                ?.let {
                    deleteRequestList.add(handyBookingsRepository.deletePhoto(it, unsavedPhoto.id))
                }
        }

        // The catch covers exceptions thrown while building or subscribing the chain. The cleanup
        // is best effort either way.
        try {
            // Errors are held until every deletion finishes, so one failure does not stop the
            // others.
            val disposable = Single.mergeDelayError(deleteRequestList)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    view.showPhotos(
                        handyBookingDetailsViewObject = handyBookingDetailsViewObject,
                        loading = true
                    )
                    view.toggleSaveButton(false)
                }
                .doFinally {
                    // Local removal and closing happen whether the deletions succeed, fail or
                    // never existed. Leaving therefore does not depend on the backend.
                    handyBookingDetailsViewObject.bookingSurveyResponses.removeAllUnsavedPhotos()
                    view.closeActivityWithoutSaving()
                }
                .subscribe({
                    Timber.d(it.toString())
                }, {
                    Timber.d("Deletion failed, however since this is a silent cleanup to the user, we silently fail.")
                })
            addManagedDisposable(disposable)
        } catch (e: Exception) {
            Timber.d("Deletion failed, however since this is a silent cleanup to the user, we silently fail.")
        }
    }

    /**
     * Internal working for [onSavePressed].
     *
     * Deletes the photos queued up for deletion, then saves the changes.
     */
    private fun deletePhotosPendingDeletion() {
        // Builds one delete request per queued photo. Without an appointment external id none are
        // built; the merge then completes at once and goes straight to the save.
        val deleteRequestList = mutableListOf<Single<ResponseBody>>()
        photosToDelete.forEach { bookingSurveyPhoto ->
            handyBookingDetailsViewObject.appointmentExternalId
                ?.let {
                    deleteRequestList.add(
                        handyBookingsRepository.deletePhoto(
                            it,
                            bookingSurveyPhoto.id
                        )
                    )
                }

        }

        addManagedDisposable(
            Single.mergeDelayError(deleteRequestList)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    // Only the photo list shows loading here. saveChanges disables the save button
                    // when its own request starts.
                    view.showPhotos(
                        handyBookingDetailsViewObject = handyBookingDetailsViewObject,
                        loading = true
                    )
                }
                .doFinally {
                    // This runs whether or not the deletions succeed, so the save always follows,
                    // and it passes the retain choice given to onSavePressed.
                    saveChanges(retainPhotosOnSave)
                }
                .subscribe({
                    Timber.d(it.toString())
                }, {
                    Timber.d("Deletion failed, however since this is a silent cleanup to the user, we silently fail.")
                })
        )
    }

    /**
     * Internal working for [onRemovePhotoPressed].
     *
     * Make a call to remove the photo from the backend.
     * On a success, or failure, remove the photo from the local store and update the view.
     */
    private fun deletePhoto(photo: BookingSurveyPhotoDto) {
        // Without an appointment external id nothing is sent, and the photo stays in the list.
        handyBookingDetailsViewObject.appointmentExternalId
            ?.let {
                addManagedDisposable(
                    handyBookingsRepository.deletePhoto(it, photo.id)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe {
                            Timber.d("Deleting photo")
                        }
                        .doFinally {
                            // The photo leaves the local list after the request, whether it
                            // succeeded or failed.
                            handyBookingDetailsViewObject.bookingSurveyResponses.removePhoto(photo)
                            view.showPhotos(handyBookingDetailsViewObject)
                            // Recomputed because removing an unsaved upload can change whether
                            // anything remains to save.
                            view.toggleSaveButton(
                                handyBookingDetailsViewObject.bookingSurveyResponses.photosCanBeSaved(
                                    photosToDelete
                                )
                            )
                        }
                        .subscribe({
                            Timber.d(it.toString())
                        }, {
                            Timber.d("Deletion failed, however since this is a silent cleanup to the user, we silently fail.")
                        })
                )
            }
    }

    /**
     * Milliseconds since the epoch. Set in onViewCreated and again after a logged load failure.
     */
    var startTime = 0L

    override fun logLoadTimeSuccess() {
        loadTimeLogger.onPageLoaded(startTime, "FP Booking Photos")
    }

    override fun logLoadTimeFailure() {
        loadTimeLogger.onPageLoadFailed("FP Booking Photos")
        loadTimeLogger.resetLogger()
        // Restarting the clock means a later success is measured from this failure, not from view
        // creation.
        startTime = Date().time
    }


}
