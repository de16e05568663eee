/*
 * For one booking, emits a flow that takes each local photo in list order, decodes and
 * JPEG-compresses it, uploads it through the view model's service and records the result. A
 * successful upload is added to the view model's not-saved datastore set, reported through findAnd
 * and counted. A failed upload removes the photo, emits a toast event and is counted as a failure.
 * After each photo an analytics event reports the counters, which live on the view model and keep
 * running across calls.
 */
package com.norrino.consumer.handy.photos

import android.graphics.Bitmap
import com.norrino.consumer.R
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.utility.PhotoUtil
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * A flat map latest lambda that handles all of the photo uploading logic.
 *
 * @property photos The photos.
 * @property viewModel The view model.
 * @property findAnd Called with each local photo and the remote photo it was uploaded as.
 */
internal class HandyPhotosViewModelUploadLocalFilesFlatMapLatest(
    private val photos: ArrayList<HandyPhotos.LocalPhoto>,
    private val viewModel: HandyPhotosViewModel,
    private val findAnd: (HandyPhotos.LocalPhoto, HandyPhotos.RemotePhoto) -> Unit
) {

    /**
     * Emits a flow that processes the photos themselves and the associated booking.
     */
    suspend fun FlowCollector<Any?>.emitFor(booking: HandyBookingDetailsDTO) {
        emitAll(flow {
            for (photoUri in photos) {
                // The stream is passed as a lambda so PhotoUtil opens it itself. Decoding and
                // compression sit outside the try, so a failure here ends the flow instead of
                // being handled per photo.
                val bitmap =
                    PhotoUtil.decodeSampledBitmapFromResource(
                        { viewModel.resourceProvider.getContentInputStream(photoUri.uri) },
                        2600,
                        2600
                    )

                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)

                try {
                    // Only the first response is awaited. A missing appointment or external id
                    // throws here and is handled as a failed upload.
                    val flowResponse =
                        viewModel.service.uploadPhotoAsFlow(
                            booking.firstAppointment!!.externalId!!.toRequestBody(
                                "text/plain".toMediaType()),
                            stream.toByteArray().toRequestBody("image/*".toMediaType())
                        ).first()
                    // Any code other than exactly 200, even another 2xx, counts as a failure.
                    if (flowResponse.code() != 200) {
                        throw Exception("No proper response code")
                    }
                    val remotePhoto = flowResponse.body()!!
                    // Track the uploaded photo as not yet saved
                    viewModel.datastore.update(viewModel.getPhotosNotSavedKey()) {
                        // Booking 12 with remote photo 34 is stored as "12:34".
                        it.add("${booking.bookingId}:${remotePhoto.id}")
                    }
                    findAnd(photoUri, HandyPhotos.RemotePhoto(remotePhoto))
                    viewModel.uploadSuccessCount.incrementAndGet()
                } catch (e: CancellationException) {
                    // Rethrown so cancelling the coroutine is not counted as an upload failure.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                    viewModel.remove(photoUri)
                    viewModel._events.emit(
                        PhotosEvent.ShowToast(
                            viewModel.resourceProvider.getString(R.string.file_upload_error),
                            false
                        )
                    )
                    viewModel.uploadFailureCount.incrementAndGet()
                }

                // Runs after every photo, success or failure, with the running totals.
                viewModel.eventLogger.event(
                    "PB Photo Upload", mapOf(
                        "isRecurringBooking" to booking.isRepeating,
                        "projectDetailsBookingID" to booking.bookingId,
                        "photoUploadSuccessCount" to viewModel.uploadSuccessCount.get(),
                        "photoUploadFailureCount" to viewModel.uploadFailureCount.get()
                    )
                )
            }
        })
    }
}
