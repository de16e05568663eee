/*
 * Backs a booking photos screen: it keeps an ordered list of local and remote photos in a state
 * flow and sends one-off UI events (dialogs, toasts, loading, navigation) through a shared flow.
 * onViewCreated fetches the booking's survey and hands it to a loader that fills the list, gallery
 * or camera picks add local photos, and uploadLocalFiles swaps each local photo for its remote
 * form. Deleting a remote photo stores a bookingId:surveyId key in a per-user datastore set before
 * the server call, and onSaveClicked, cleanupPhotos and checkSaveEnabled all read that set. Saving
 * first resends those pending deletes, then saveResult writes the survey and reports the outcome,
 * while each list change reruns checkSaveEnabled.
 */
package com.norrino.consumer.handy.photos

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.photos.HandyPhotos.LocalPhoto
import com.norrino.consumer.handy.photos.HandyPhotos.RemotePhoto
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.ProjectStore
import com.norrino.consumer.utility.LoadTimeAction
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.logging.EventLogger
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Most entry points launch in viewModelScope and return the Job, so callers can ignore or join
 * them; all of them act on the single _photos list.
 */
class HandyPhotosViewModel @Inject constructor(
 val resourceProvider: ResourceProvider,
 val service: HandyBookingsRepository,
 val projectManager: ProjectManager,
 val datastore: ProjectStore,
 val authenticationRepository: AuthenticationRepository,
 val abTestManagerV2: ABTestManagerV2,
 val abTestManager: ABTestManager,
 val eventLogger: EventLogger,
 val loadTimeLogger: LoadTimeLogger
) : ViewModel() {

 /**
  * Creates an empty .jpg in the cache dir with a random UUID in its prefix, marks it for deletion
  * when the JVM exits, and returns the Uri resourceProvider gives for it, which onTakePhotoClicked
  * sends with the camera event.
  */
 fun newTempFile(): Uri {
  val dir: File = resourceProvider.getCacheDir()
  val file = File.createTempFile("tempImage" + UUID.randomUUID(), ".jpg", dir)
  file.deleteOnExit()
  return resourceProvider.getUriForFile(file)
 }

 /**
  * Drops every entry that photo.equalsOther matches in one atomic update, then rechecks the save
  * button. The lambda reads _photos only when called, so declaring it above _photos is fine at
  * construction.
  */
 val remove: (HandyPhotos) -> Unit = { photo: HandyPhotos ->
  _photos.update { photosCopy ->
   photosCopy.filter {
    !photo.equalsOther(it)
   }
  }
  checkSaveEnabled()
 }

 /**
  * Ordered list; entries that are neither LocalPhoto nor RemotePhoto are left out of counts and
  * stay behind the photos when new ones are inserted.
  */
 val _photos = MutableStateFlow<List<HandyPhotos>>(listOf())
 val photos = _photos.asSharedFlow()
 /**
  * No replay and no buffer: emit suspends until every current collector takes the event, and an
  * event sent while nothing collects is lost.
  */
 val _events = MutableSharedFlow<PhotosEvent>()
 val events = _events.asSharedFlow()
 /**
  * Reruns checkSaveEnabled for each distinct list value, starting with the initial empty list, so
  * every path that changes _photos refreshes the save button; remove also calls it itself.
  */
 private val photoJob = photos.onEach {
  checkSaveEnabled()
 }.launchIn(viewModelScope)

 /**
  * Created once per ViewModel, so every onTakePhotoClicked sends this same Uri.
  */
 var tempFile: Uri = newTempFile()

 /**
  * Current upload; uploadLocalFiles starts no second one while this is active.
  */
 var job: Job? = null

 /**
  * Both counters are reset to zero in saveResult after each emitted save result.
  */
 val uploadSuccessCount = AtomicInteger(0)
 val uploadFailureCount = AtomicInteger(0)

 /**
  * Only LocalPhoto and RemotePhoto entries count, so other kinds in the list do not use up
  * MAX_PHOTOS.
  */
 private fun getPhotoCount(): Int {
  return _photos.value.filter {
   (it is RemotePhoto) || (it is LocalPhoto)
  }.count()
 }

 /**
  * With 48 photos, count 3 gives 51 and true, while count 2 gives exactly 50 and false.
  */
 fun overMax(count: Int = 1): Boolean {
  return (getPhotoCount() + count) > MAX_PHOTOS
 }

 /**
  * Shows the limit dialog only when the list already holds MAX_PHOTOS or more photos, so one more
  * would not fit.
  */
 fun sendMax() = viewModelScope.launch {
  if ((getPhotoCount() + 1) > MAX_PHOTOS) {
   showMaxDialog()
  }
 }

 private suspend fun showMaxDialog() {
  _events.emit(
   PhotosEvent.ShowDialog(
    resourceProvider.getString(R.string.handy_booking_photos_upload_limit_error, MAX_PHOTOS),
    resourceProvider.getString(R.string.handy_booking_photos_upload_limit_error_explanation),
    resourceProvider.getString(R.string.dismiss),
    "",
    confirmAction = {},
    error = true
   )
  )
 }

 /**
  * All or nothing: with 45 photos and 6 uris the total is 51, so the dialog shows and none of the
  * batch is added.
  */
 fun onImagesFromGallery(uris: List<Uri>) = viewModelScope.launch(Dispatchers.IO) {
  if (overMax(uris.size)) {
   showMaxDialog()
   return@launch
  }

  val photosCopy = _photos.value.toMutableList()

  // New photos go right after the last local or remote photo so other entries stay behind them;
  // with [Remote, Remote, tile] the index is 2, and with no photos it is 0.
  val lastLocalOrRemote = photosCopy.indexOfLast {
   (it is LocalPhoto) || (it is RemotePhoto)
  }

  val index = if (lastLocalOrRemote == -1) {
   0
  } else {
   lastLocalOrRemote + 1
  }

  val multi = uris.map {
   LocalPhoto(it)
  }
  photosCopy.addAll(index, multi)
  _photos.value = photosCopy

  uploadLocalFiles()
 }

 /**
  * Snapshots the local photos now and swaps each uploaded one for its RemotePhoto in place. Local
  * photos added while a job runs are not in its snapshot and wait for a later call.
  */
 fun uploadLocalFiles() {
  job?.let {
   if (it.isActive) {
    return //do not interrupt upload
   }
  }

  val localCopy = ArrayList(_photos.value.filterIsInstance<LocalPhoto>())
  // Replaces every LocalPhoto with the uploaded uri in one atomic update, keeping its position in
  // the list.
  val findAndReplace: (LocalPhoto, RemotePhoto) -> Unit =
   { oldObject, newObject ->
    _photos.update { photos ->
     photos.map {
      if (it is LocalPhoto && it.uri == oldObject.uri) {
       newObject
      } else {
       it
      }
     }
    }
   }

  // Each photo is uploaded to the booking's first appointment; a photo that fails is dropped with
  // a toast and the rest go on.
  job = projectManager.booking.take(1).flatMapLatest { detail ->
   flow<Any?> {
    with(HandyPhotosViewModelUploadLocalFilesFlatMapLatest(localCopy, this@HandyPhotosViewModel, findAndReplace)) {
     emitFor(detail)
    }
   }
  }.catch {
   // A failure that escapes the per-photo handling ends the whole job with one generic error
   // toast.
   _events.emit(
    PhotosEvent.ShowToast(
     resourceProvider.getString(R.string.file_upload_error),
     isSuccess = false
    )
   )
  }.onCompletion {
   // Runs on success, failure or cancellation. catch and onCompletion sit above flowOn, so they
   // also run on IO.
   checkSaveEnabled()
  }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
 }

 /**
  * Two separate collections of the same request run: the first only starts the LOAD_1 timer on a
  * non-null survey, the second fills the list and logs the elapsed time.
  */
 fun onViewCreated() = viewModelScope.launch(Dispatchers.IO) {
  eventLogger.onPageView("FP Booking Photos")
  val start = System.currentTimeMillis()
  _events.emit(PhotosEvent.Loading(true))

  projectManager.booking.take(1).flatMapLatest { detail: HandyBookingDetailsDTO? ->
   if (detail != null) {
    flow {
     emitAll(service.getBookingResponsesAsFlow(detail.bookingId ?: ""))
    }
   } else {
    // With no booking the flow completes empty, so no survey is loaded and no timer starts.
    emptyFlow()
   }
  }.onEach { survey ->
   if (survey == null) {
    return@onEach
   }
   loadTimeLogger.start(LoadTimeAction.LOAD_1)
  }.launchIn(viewModelScope)

  // Launched in this coroutine, not viewModelScope, so the Job onViewCreated returns stays active
  // until this collection ends.
  projectManager.booking.take(1).flatMapLatest { detail: HandyBookingDetailsDTO? ->
   if (detail != null) {
    flow {
     emitAll(service.getBookingResponsesAsFlow(detail.bookingId ?: ""))
    }
   } else {
    emptyFlow()
   }
  }.onStart {
   _events.emit(PhotosEvent.Loading(true))
  }.onCompletion {
   // onCompletion sits above onEach, so Loading(false) is sent after the last survey is handled,
   // and also when the request fails.
   _events.emit(PhotosEvent.Loading(false))
  }.catch {
   // catch sits above onEach, so it only turns failures of the booking or response request into a
   // toast, and finish false keeps the screen open; errors thrown inside onEach are not caught
   // here.
   _events.emit(
    PhotosEvent.ShowToast(
     resourceProvider.getString(R.string.a_network_error_occurred, it.message.orEmpty()),
     isSuccess = false,
     finish = false
    )
   )
  }.onEach { survey ->
   if (survey == null) {
    return@onEach
   }

   // The survey's photos replace the list, followed by the upload tile; the survey becomes the
   // project's survey.
   SurveyPhotosLoader(this@HandyPhotosViewModel, start)(survey)

   // Starts an upload for whatever LocalPhoto entries the rebuilt list holds.
   uploadLocalFiles()

   // Measured from the start of onViewCreated, so it covers the request and the list rebuild.
   val timeElapsed = System.currentTimeMillis() - start
   loadTimeLogger.logEvent(
    LoadTimeAction.LOAD_1,
    timeElapsed,
    mapOf()
   )
  }.launchIn(this)
 }

 /**
  * True opens the file picker; false shows the file permission toast without closing the screen.
  */
 fun onPhotoSelected(result: Boolean) = viewModelScope.launch(Dispatchers.IO) {
  if (result) {
   _events.emit(PhotosEvent.OpenFilePicker)
  } else {
   _events.emit(
    PhotosEvent.ShowToast(
     resourceProvider.getString(R.string.file_permission_error),
     isSuccess = false,
     finish = false
    )
   )
  }
 }

 /**
  * Scoped per signed-in entity; with no cached entity the null id concatenates as text, giving
  * photos_to_deletenull.
  */
 fun getPhotosToDeleteKey(): String = "photos_to_delete" + authenticationRepository.getCachedAuthEntity()?.entityId

 fun getPhotosNotSavedKey(): String = "photos_not_saved" + authenticationRepository.getCachedAuthEntity()?.entityId

 /**
  * Resends every pending delete from both sets, in a scope not bound to viewModelScope. Keys are
  * bookingId:surveyId; a 200 or 404 removes the key from the to-delete set only, any other code is
  * logged and the key kept, and an exception moves on to the next key.
  */
 fun cleanupPhotos() {
  flow<Any> {
   val keysToDelete = datastore.getSet(getPhotosToDeleteKey())
   val notSaved = datastore.getSet(getPhotosNotSavedKey())
   val both = keysToDelete + notSaved

   for (key in both) {
    val split = key.split(":")
    val bookingId = split[0]
    val surveyId = split[1]
    try {
     val response = service.deletePhotoAsSuspend(bookingId, surveyId)
     val code = response.code()
     if (code == 200 || code == 404) {
      datastore.update(getPhotosToDeleteKey()) {
       it.remove(key)
      }
     } else {
      Timber.e("error deleting photo $key")
     }
    } catch (e: Exception) {
    }
   }

  }.flowOn(Dispatchers.IO).launchIn(Scopes.foreverRunning)
 }

 /**
  * Clearing _photos also triggers one more checkSaveEnabled through photoJob while viewModelScope
  * is active.
  */
 fun onDestroy() {
  _photos.value = ArrayList()
  _events.resetReplayCache()
  cleanupPhotos()
 }

 /**
  * True sends OpenCamera with no Uri, unlike onTakePhotoClicked; false shows the camera permission
  * toast.
  */
 fun onCameraPermission(result: Boolean) = viewModelScope.launch(Dispatchers.IO) {
  if (result) {
   _events.emit(PhotosEvent.OpenCamera(true, null))
  } else {
   _events.emit(
    PhotosEvent.ShowToast(
     resourceProvider.getString(R.string.camera_permission_error),
     false,
     false
    )
   )
  }
 }

 /**
  * Dismisses at once when nothing changed, otherwise asks whether to save. A change is any
  * LocalPhoto, remote ids differing from the survey's in either direction (survey {1,2} vs list
  * {1}, or survey {1} vs list {1,3}), or a pending delete for the current booking.
  */
 fun onCloseClicked(checked: Boolean) = viewModelScope.launch {
  eventLogger.event("FP Booking Photos_Close X")
  // Counts pending keys whose booking part matches the current booking: {b1:7, b2:9} with booking
  // b1 gives 1.
  val deleted = datastore.getSet(getPhotosToDeleteKey())
   .map {
    val split = it.split(":")
    val bookingId = split[0]
    bookingId
   }
   .count {
    it == projectManager.booking.firstOrNull()?.bookingId
   }
  val oldSurvey = projectManager.survey.firstOrNull()?.photos?.map { it.id } ?: listOf()

  // RemotePhoto entries with no survey are left out of the comparison.
  val hasRemovedPhoto = oldSurvey.toSet() != (_photos.value.filterIsInstance<RemotePhoto>()
   .mapNotNull { it.survey?.id }).toSet()

  val containsLocalPhotos = _photos.value.any {
   it is LocalPhoto
  }

  if (!containsLocalPhotos && !hasRemovedPhoto && deleted == 0) {
   _events.emit(PhotosEvent.Dismiss)
  } else {
   eventLogger.event("FP Booking Photos_Close X")
   _events.emit(
    PhotosEvent.ShowDialog(
     resourceProvider.getString(R.string.handy_booking_photos_save_changes_to_project_header),
     "",
     resourceProvider.getString(R.string.save),
     resourceProvider.getString(R.string.dont_save),
     resourceProvider.getString(R.string.save), {
      // checked passes through onSaveClicked to saveResult, where it decides whether the screen
      // closes.
      onSaveClicked(checked)
     },
     {
      eventLogger.event("FP Booking Photos_Save Changes_Back")
      // The dialog action is a plain lambda, so emitting needs its own coroutine.
      viewModelScope.launch {
       _events.emit(PhotosEvent.Dismiss)
      }
     }
    )
   )
  }
 }

 fun onPhotoUploadPressed() = viewModelScope.launch {
  _events.emit(PhotosEvent.ShowChooser)
 }

 fun onGalleryClicked() = viewModelScope.launch {
  _events.emit(PhotosEvent.OpenGallery)
 }

 fun onTakePhotoClicked() = viewModelScope.launch {
  _events.emit(PhotosEvent.OpenCamera(hasCameraPermission = true, uri = tempFile))
 }

 /**
  * Local photos are only removed from the list. A remote photo is removed at once and its key
  * stored before the server call, so the delete stays pending in the datastore if the call fails.
  * The key stays even after a successful call until onSaveClicked or cleanupPhotos removes it, and
  * checkSaveEnabled counts it meanwhile.
  */
 fun onDeletePhotoPressed(photo: HandyPhotos) = viewModelScope.launch(Dispatchers.IO) {
  when (photo) {
   is RemotePhoto -> {
    remove(photo)
    val bookingId = projectManager.booking.first().bookingId ?: ""
    datastore.update(getPhotosToDeleteKey()) {
     it.add("$bookingId:${photo.survey.id}") // Add photo ID to deleted set
    }
    try {
     val response = service.deletePhotoAsSuspend(bookingId, photo.survey.id).isSuccessful // Call photo delete service
     if (response) {
      remove(photo)
     } else {
      // Try again runs saveResult(true) through retry, so a successful save also dismisses the
      // screen.
      _events.emit(
       PhotosEvent.ShowDialog(
        resourceProvider.getString(R.string.photo_delete_error),
        resourceProvider.getString(R.string.photo_delete_retry_error),
        positiveButtonLabel = resourceProvider.getString(R.string.photo_delete_try_again),
        confirmAction = {
         eventLogger.event("FP Booking Photos_Photo Delete")
         eventLogger.event("FP Booking Photos_Try Again")
         retry(true)
        },
        error = true
       )
      )
     }
    } catch (e: Exception) {
     // A thrown call also clears any loading indicator before the same retry dialog.
     _events.emit(
      PhotosEvent.Loading(false)
     )
     _events.emit(
      PhotosEvent.ShowDialog(
       resourceProvider.getString(R.string.photo_delete_error),
       resourceProvider.getString(R.string.photo_delete_retry_error),
       positiveButtonLabel = resourceProvider.getString(R.string.photo_delete_try_again),
       confirmAction = {
        eventLogger.event("FP Booking Photos_Photo Delete")
        eventLogger.event("FP Booking Photos_Try Again")
        retry(true)
       }
      )
     )
    }
   }

   is LocalPhoto -> {
    remove(photo)
   }

   else -> Unit
  }
 }

 /**
  * recurring becomes saveResult's finish flag.
  */
 private fun retry(recurring: Boolean) {
  saveResult(recurring)
 }

 /**
  * Takes the first booking and first non-null survey with photos, saves, and reports by toast. If
  * either is missing or the save yields no survey, nothing is emitted: loading turns on and off
  * with no toast.
  */
 fun saveResult(recurring: Boolean) = viewModelScope.launch(Dispatchers.IO) {
  val booking = projectManager.booking.take(1)
  val survey = projectManager.survey.take(1).filter { it != null }

  booking.combine(survey.mapNotNull { it?.photos }) { detail, surveyPhotos ->
   detail to surveyPhotos
  }.take(1).flatMapLatest { (detail, _) ->
   flow {
    // The remote photos are saved into the survey, which comes back as sent.
    val newSurvey = flow {
     // The survey is read again here; a null booking makes detail!! throw, which ends in the catch
     // toast.
     SaveResultFlatMapLatest(this@HandyPhotosViewModel, recurring)(this, detail!! to projectManager.survey.first())
    }.firstOrNull()?.third
    if (newSurvey != null) {
     emit(newSurvey to recurring)
    }
   }
  }.onStart {
   _events.emit(PhotosEvent.Loading(true))
  }.onEach { (newSurvey, finish) ->
   val totalPhotos = _photos.value.filter { photo ->
    photo is RemotePhoto || photo is LocalPhoto
   }.count()
   uploadSuccessCount.set(0)
   uploadFailureCount.set(0)
   // Pending deletes are flushed again after each save.
   cleanupPhotos()
   _events.emit(
    PhotosEvent.ShowToast(
     if (newSurvey.photos.orEmpty().count() != totalPhotos) {
      resourceProvider.getString(R.string.photo_save_error)
     } else if (totalPhotos == 0) {
      resourceProvider.getString(R.string.photo_delete_success_msg)
     } else {
      resourceProvider.getQuantityString(R.plurals.photo_save_success_msg, totalPhotos, totalPhotos)
     },
     isSuccess = true,
     finish = finish
    )
   )
   // finish is the recurring flag, so only saves started with true close the screen.
   if (finish) {
    _events.emit(PhotosEvent.Dismiss)
   }
  }.onCompletion {
   _events.emit(PhotosEvent.Loading(false))
  }.catch {
   // catch is last, so failures inside onEach end here too.
   _events.emit(
    PhotosEvent.ShowToast(
     resourceProvider.getString(R.string.photo_save_error),
     isSuccess = false,
     finish = false
    )
   )
  }.launchIn(viewModelScope)
 }

 /**
  * Resends pending deletes, then saves. With keys {a:1, a:2}, where a:1 succeeds and a:2 fails,
  * the to-delete set keeps {a:2}, the not-saved set becomes exactly {a:2} and the retry dialog
  * shows; with no failures it goes straight to saveResult(checked).
  */
 fun onSaveClicked(checked: Boolean) = viewModelScope.launch(Dispatchers.IO) {
  // Read once before the loop, so keys added during it wait for the next save.
  val keysToDelete = datastore.getSet(getPhotosToDeleteKey())
  flow {
   // Full keys decide whether the retry dialog is shown. The same full keys go to the not-saved
   // set.
   val failedKeysToDelete = HashSet<String>()
   val failedKeysToDeleteAPI = HashSet<String>()
   val succeededKeys = HashSet<String>()
   for (key in keysToDelete) {
    val split = key.split(":")
    val departmentId = split[0]
    val surveyId = split[1]
    try {
     val deleted = service.deletePhotoAsSuspend(departmentId, surveyId).isSuccessful
     if (!deleted) {
      failedKeysToDelete.add("$departmentId:$surveyId")
      failedKeysToDeleteAPI.add("$surveyId")
     } else {
      succeededKeys.add(key)
     }
    } catch (e: Exception) {
     /*
     * A delete that throws counts as failed, like one that returns an error.
     */
     failedKeysToDelete.add("$departmentId:$surveyId")
     failedKeysToDeleteAPI.add("$surveyId")
    }
   }

   datastore.update(getPhotosToDeleteKey()) {
    it.removeAll(succeededKeys)
   }
   // Replaced rather than merged, so after each attempt it holds just that attempt's failures.
   datastore.update(getPhotosNotSavedKey()) {
    it.clear()
    it.addAll(failedKeysToDelete)
   }

   emit(failedKeysToDelete)
  }.onStart {
   _events.emit(PhotosEvent.Loading(true))
  }.onCompletion { cause ->
   cause?.let { Timber.e(it) }
  }.onEach { failedKeysToDelete ->
   _events.emit(PhotosEvent.Loading(false))
   if ((failedKeysToDelete.isEmpty())) {
    retry(checked)
   } else {
    // Try again saves with the failed keys still pending in both sets, for cleanupPhotos to
    // resend.
    _events.emit(
     PhotosEvent.ShowDialog(
      resourceProvider.getString(R.string.photo_delete_error),
      resourceProvider.getString(R.string.photo_delete_retry_error),
      positiveButtonLabel = resourceProvider.getString(R.string.photo_delete_try_again),
      confirmAction = {
       eventLogger.event("FP Booking Photos_Photo Delete")
       eventLogger.event("FP Booking Photos_Try Again")
       retry(checked)
      },
      error = true
     )
    )
   }
  }.launchIn(this)
 }

 /**
  * Emits true as soon as any LocalPhoto exists; otherwise compares remote ids with the survey's
  * and counts pending deletes for this booking. If the survey never yields photos, this call emits
  * nothing.
  */
 fun checkSaveEnabled() = viewModelScope.launch(Dispatchers.IO) {
  // Precondition: every RemotePhoto has a survey, or the !! throws.
  val alreadySaved = _photos.value.filterIsInstance<RemotePhoto>().map {
   it.survey!!.id
  }
  val containsLocalPhotos = _photos.value.any {
   it is LocalPhoto
  }
  if (containsLocalPhotos) {
   _events.emit(PhotosEvent.SaveEnabled(true))
   return@launch
  }

  // Same count as onCloseClicked: pending keys for the current booking only.
  val deleted = datastore.getSet(getPhotosToDeleteKey())
   .map {
    val split = it.split(":")
    val bookingId = split[0]
    bookingId
   }
   .count {
    it == projectManager.booking.firstOrNull()?.bookingId
   }

  projectManager.survey.mapNotNull { it?.photos }.take(1).onEach { surveyPhotos ->
   val surveyPhotoIds = surveyPhotos.map { it.id }.toSet()
   val allPhotoIds = HashSet(alreadySaved)
   val savedPhotoIds = HashSet(alreadySaved)

   // addAll is true when the survey holds an id the list lacks. The containsAll check is true when
   // the list holds an id the survey lacks. With list {1,2} and survey {1}, addAll is false and the
   // containsAll check is true. With list {1} and survey {1,2}, addAll is true. With both empty,
   // only deleted decides.
   val saveEnabled = allPhotoIds.addAll(surveyPhotoIds)
    .or(!surveyPhotoIds.containsAll(savedPhotoIds))
    .or(deleted > 0)

   _events.emit(
    PhotosEvent.SaveEnabled(
     saveEnabled
    )
   )
  }.launchIn(this)
 }

}

/**
 * Cap on local plus remote photos, used by overMax, sendMax and the limit dialog text.
 */
private const val MAX_PHOTOS = 50
