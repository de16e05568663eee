/*
 * Shows the photos attached to a booking and lets the user add or remove them, then save or leave.
 * The activity only forwards input to the injected presenter, and the presenter drives the screen
 * back through the contract methods: photo list, loading, error dialogs, close modal and finish.
 * Adding a photo goes from the animated bottom sheet to either the camera or a multi-select
 * gallery picker. Each chosen image is opened as an input stream, wrapped in an AndroidPhoto and
 * passed to presenter.onPhotosSelected. The launching intent must carry a
 * HandyBookingDetailsViewObject, and the activity finishes with RESULT_OK after saving or
 * RESULT_CANCELED otherwise.
 */
package com.norrino.consumer.handy.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityHandyBookingPhotosBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import com.norrino.consumer.fixedpricepath.model.AndroidPhoto
import com.norrino.consumer.handy.HandyBookingPhotosContract
import com.norrino.consumer.utility.view.PopupView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt injects the presenter during super.onCreate, so the presenter is ready by the time onCreate
 * uses it.
 */
@AndroidEntryPoint
class HandyBookingPhotosActivity :
    Hilt_HandyBookingPhotosActivity(BottomNavigationView2020.State.HIDE_NAVBAR), HandyBookingPhotosContract.View {

    companion object {
        /**
         * Both extra keys are written by newIntent and read back in onCreate.
         */
        const val BOOKING_DETAILS_VIEW_OBJECT_KEY = "BOOKING_DETAILS_VIEW_OBJECT_KEY"
        const val RETAIN_PHOTOS_KEY = "RETAIN PHOTOS"

        /**
         * The retainPhotos flag only shows the retain card when the booking is also repeating (see
         * onCreate).
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
            retainPhotos: Boolean
        ) = Intent(
            context,
            HandyBookingPhotosActivity::class.java
        ).apply {
            putExtra(BOOKING_DETAILS_VIEW_OBJECT_KEY, handyBookingDetailsViewObject)
            putExtra(RETAIN_PHOTOS_KEY, retainPhotos)
        }
    }

    /**
     * This is bound in onCreate, and every view method reads it, so any call made before binding
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ActivityHandyBookingPhotosBinding

    /**
     * Holds the temporary file's URI between launching the camera and receiving its result, and
     * stays null until openCamera runs.
     */
    private var cameraFileUri: Uri? = null

    /**
     * Replaced with a new adapter on every showPhotos call.
     */
    lateinit var handyBookingPhotosAdapter: HandyBookingPhotosAdapter
    @Inject
    lateinit var presenter: HandyBookingPhotosContract.Presenter

    /**
     * Set by showSaveChangesDialog and cleared by dismissCloseModal, so it refers to the currently
     * open close modal, if there is one.
     */
    private var saveChangesDialog: PopupView? = null

    /**
     * TakePicture reports true once the camera has written to the URI given at launch. The image
     * is read back from cameraFileUri, and its open stream is handed to the presenter without
     * being closed here. If the stream cannot be opened, nothing is sent.
     */
    private val cameraIntent =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { imageCaptured ->
            if (imageCaptured) {
                // ensure camera image uri is available
                cameraFileUri?.let { uri ->
                    contentResolver.openInputStream(uri)?.let { inputStream ->
                        presenter.onPhotosSelected(
                            listOf(
                                AndroidPhoto(
                                    photoData = inputStream,
                                    uri = uri
                                )
                            )
                        )
                    }
                }
            } else {
                // A false result means the camera was closed without saving a picture.
                Timber.d("Add image flow abandoned (no image selected)")
            }
        }

    /**
     * Handles the result of the CAMERA request started in setupCameraIntent: the camera opens only
     * if permission was granted, and a denial goes to the presenter.
     */
    private val cameraPermissionContract =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                openCamera()
            } else {
                presenter.onCameraPermissionDenied()
            }
        }

    /**
     * A cancelled picker gives an empty list, so the presenter then receives an empty list and no
     * error.
     */
    private val selectImageFromGalleryResult = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris: List<Uri> ->

       val transformPhotos =
            uris.mapNotNull {
                // Any exception from opening a URI, as well as a null stream, drops that URI
                // instead of failing the whole selection.
                runCatching { contentResolver.openInputStream(it) }.getOrNull()
                        ?.let { inputStream ->
                            AndroidPhoto(
                                photoData = inputStream,
                                uri = it
                            )
                        }
            }
        // For example, if the user picks 3 images and 1 cannot be opened, the presenter gets the
        // error and then the 2 photos that did open.
        if(uris.size != transformPhotos.size){
           // some selected images could not be opened
            presenter.onImageSelectionError()
        }
        presenter.onPhotosSelected(transformPhotos)
    }

    /**
     * The root view is looked up rather than inflated, so the layout must already be attached once
     * super.onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityHandyBookingPhotosBinding.bind(
            findViewById<View>(R.id.handy_booking_photos_root)
        )

        // Without the extra the activity crashes here, before the presenter sees any view.
        val handyBookingDetailsViewObject =
            intent.getParcelableExtra<HandyBookingDetailsViewObject>(
                BOOKING_DETAILS_VIEW_OBJECT_KEY
            ) ?: throw NullPointerException("HandyBookingDetailsViewObject required but not provided.")

        // The presenter is given the view before any click listener exists or showPhotos runs.
        presenter.onViewCreated(
            view = this,
            handyBookingDetailsViewObject = handyBookingDetailsViewObject
        )

        with(_binding) {
            handyBookingPhotosCloseBtn.setOnClickListener {
                presenter.onClosePressed()
            }

            handyBookingPhotosSaveBtn.setOnClickListener {
                // The retain card's checked state is sent even when the card stays hidden.
                presenter.onSavePressed(isChecked = retainPhotosCard.isChecked)
            }
        }

        // The first render uses the booking's current photos, not loading, with the contract's
        // defaults for the remaining flags.
        showPhotos(
            handyBookingDetailsViewObject = handyBookingDetailsViewObject,
            loading = false
        )

        val showRetainPhotos = intent.getBooleanExtra(RETAIN_PHOTOS_KEY, false)
        // The retain card is revealed only when the booking repeats and the caller asked for it;
        // otherwise it keeps its layout visibility.
        if (handyBookingDetailsViewObject.isRepeatingBooking && showRetainPhotos) {

            with(_binding) {

                retainPhotosCard.isVisible = true
                // The card's checked state is toggled by hand on each tap, and both save paths
                // read it later.
                retainPhotosCard.setOnClickListener {
                    retainPhotosCard.isChecked = !retainPhotosCard.isChecked
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including return trips from the camera or gallery.
        presenter.onStart()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadingDialog(R.string.loading)
        } else {
            dismissLoadingDialog()
        }
    }

    override fun getContextFromView() = context

    override fun getContentViewLayoutId(): Int = R.layout.activity_handy_booking_photos

    /**
     * lifecycleScope runs on the main thread, so the temp file is created there as well. The URI
     * is stored before launch so that the TakePicture callback can read it back.
     */
    private fun openCamera() {
        lifecycleScope.launch {
            getTmpFileUri().let { uri ->
                cameraFileUri = uri
                cameraIntent.launch(uri)
            }
        }
    }

    /**
     * The camera opens only through the permission callback, never directly from here.
     */
    private fun setupCameraIntent() {
        // ask for camera permission before launching camera
        cameraPermissionContract.launch(Manifest.permission.CAMERA)
    }

    private fun setupGalleryIntent() {
        // Restricts the picker to image MIME types, with multiple selection allowed.
        selectImageFromGalleryResult.launch("image/*")
    }

    /**
     * The camera writes into this file through a content URI. FileProvider.getUriForFile throws
     * IllegalArgumentException if cacheDir is not among the paths configured for that authority.
     * The file is deleted on JVM exit.
     */
    private fun getTmpFileUri(): Uri {
        val tmpFile = File.createTempFile(
            "tempImage${UUID.randomUUID()}", /* prefix */
            ".jpg", /* suffix */
            cacheDir /* directory */
        ).apply {

            createNewFile()
            deleteOnExit()
        }
        return FileProvider.getUriForFile(
            this,
            "com.norrino.consumer.contentproviders.FileProvider",
            tmpFile
        )
    }

    /**
     * A new adapter and layout manager are built on each call, so the whole list redraws from the
     * view object's photos. Add and delete taps in the list go straight to the presenter.
     */
    override fun showPhotos(
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        loading: Boolean,
        disableUploadCta: Boolean,
        scrollToLastPhoto: Boolean
    ) {

        handyBookingPhotosAdapter = HandyBookingPhotosAdapter(
            photos = handyBookingDetailsViewObject.bookingSurveyResponses.photos,
            loading = loading,
            disableUploadCta = disableUploadCta,
            addPhotosCallback = presenter::onUploadPhotoPressed,
            deletePhotosCallback = presenter::onRemovePhotoPressed,
            context = context
        )

        with(_binding.handyBookingPhotosRv) {
            layoutManager = LinearLayoutManager(context)
            adapter = handyBookingPhotosAdapter
            // With nested scrolling off, the surrounding NestedScrollView scrolls the list
            // together with the rest of the page.
            isNestedScrollingEnabled = false
        }

        if (scrollToLastPhoto) {
            // Posting waits for the new adapter to be laid out, so the scroll reaches the real
            // bottom and not the old one.
            _binding.handyBookingPhotosNsv.post {
                _binding.handyBookingPhotosNsv.fullScroll(View.FOCUS_DOWN)
            }
        }

        // A load-time success is logged after every render, the first one in onCreate included.
        presenter.logLoadTimeSuccess()
    }

    /**
     * The sheet appears in two steps of 300 ms each: the background fades in, and only when that
     * ends does the sheet slide up. The sheet's click listeners are attached at that point, again
     * on every showing.
     */
    override fun showImageBottomSheet() {
        val backgroundFadeInAnimation =
            AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
                duration = 300
            }
        backgroundFadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                val bottomSheetSlideUpAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom).apply {
                        duration = 300
                    }
                _binding.handyBookingPhotosImageBottomSheet.apply {
                    visibility = View.VISIBLE
                    startAnimation(bottomSheetSlideUpAnimation)
                }
                // Tapping the dimmed background dismisses the sheet without choosing anything.
                _binding.handyBookingPhotosImageBottomSheetLayout.setOnClickListener {
                    hideImageBottomSheet()
                }

                // Closing the sheet takes 600 ms (300 slide plus 300 fade), and the camera flow
                // starts after 300 ms, that is, once the slide-down has finished and while the
                // fade is still running.
                _binding.handyBookingPhotosSelectCamera.setOnClickListener {
                    hideImageBottomSheet()
                    // On the main thread myLooper is non-null, so the delayed action runs on the
                    // UI thread.
                    Handler(
                        Looper.myLooper() ?: Looper.getMainLooper()
                    ).postDelayed(
                        {
                            setupCameraIntent()
                        },
                        300L
                    )
                }

                // Follows the same hide-then-delay sequence as the camera option.
                _binding.handyBookingPhotosSelectGallery.setOnClickListener {
                    hideImageBottomSheet()
                    Handler(
                        Looper.myLooper() ?: Looper.getMainLooper()
                    ).postDelayed(
                        {
                            setupGalleryIntent()
                        },
                        300L
                    )
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        _binding.handyBookingPhotosImageBottomSheetLayout.apply {
            visibility = View.VISIBLE
            startAnimation(backgroundFadeInAnimation)
        }
    }

    /**
     * Reverses showImageBottomSheet: the sheet slides down, and only then does the background fade
     * out and get hidden.
     */
    private fun hideImageBottomSheet() {
        val bottomSheetSlideDownAnimation =
            AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom).apply {
                duration = 300
            }
        bottomSheetSlideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                _binding.handyBookingPhotosImageBottomSheet.visibility = View.GONE

                val backgroundFadeOutAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.fade_out).apply {
                        duration = 300
                    }
                backgroundFadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        _binding.handyBookingPhotosImageBottomSheetLayout.apply {
                            visibility = View.GONE
                            // Clears the finished fade animation from the hidden background
                            // layout.
                            clearAnimation()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                _binding.handyBookingPhotosImageBottomSheetLayout.startAnimation(
                    backgroundFadeOutAnimation
                )
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        _binding.handyBookingPhotosImageBottomSheet.startAnimation(bottomSheetSlideDownAnimation)
    }

    /**
     * The base class spinner on the save button is reused, and stayOnPage is passed through
     * unchanged.
     */
    override fun stopLoadingSpinner(stayOnPage: Boolean) {

        stopLoadingSpinner(_binding.handyBookingPhotosSaveBtn, stayOnPage)
    }

    override fun startLoadingSpinner() {

        startLoadingSpinner(_binding.handyBookingPhotosSaveBtn)
    }

    /**
     * The presenter is told about the error and a load-time failure is logged before the error UI
     * is shown. The string resource IDs are resolved here.
     */
    override fun showNetworkError(
        throwable: Throwable,
        tryAgain: (() -> Unit)?,
        dismiss: (() -> Unit)?,
        serverErrorTextResId: Int,
        clientErrorTextResId: Int
    ) = run {
        presenter.onNetworkErrorShown()
        presenter.logLoadTimeFailure()
        handleNetworkError(
            throwable = throwable,
            tryAgain = tryAgain,
            dismiss = dismiss,
            serverErrorText = getString(serverErrorTextResId),
            clientErrorText = getString(clientErrorTextResId)
        )
    }

    /**
     * Every error dialog here uses the class name as its fragment tag and shows only a dismiss
     * button.
     */
    override fun showCameraPermissionDeniedError() {
        CommonHADialogFragment.newInstance(
            getString(R.string.permission_denied),
            getString(R.string.handy_booking_photos_camera_permission_error),
            getString(R.string.dismiss),
            null,
            null,
            true
        ).show(
            supportFragmentManager,
            CommonHADialogFragment::class.java.name
        )
    }

    override fun showGalleryPermissionDeniedError() {
        CommonHADialogFragment.newInstance(
            getString(R.string.permission_denied),
            getString(R.string.handy_booking_photos_photo_gallery_permission_error),
            getString(R.string.dismiss),
            null,
            null,
            true
        ).show(
            supportFragmentManager,
            CommonHADialogFragment::class.java.name
        )
    }

    override fun showUploadLimitError() {
        // The presenter is notified before the dialog is built.
        presenter.onUploadLimitShown()
        CommonHADialogFragment.newInstance(
            getString(R.string.handy_booking_photos_upload_limit_error),
            getString(R.string.handy_booking_photos_upload_limit_error_explanation),
            getString(R.string.dismiss),
            null,
            null,
            true
        ).show(
            supportFragmentManager,
            CommonHADialogFragment::class.java.name
        )
    }

    override fun showSizeLimitError() {
        CommonHADialogFragment.newInstance(
            getString(R.string.handy_booking_photos_size_limit_error),
            getString(R.string.handy_booking_photos_size_limit_error_explanation),
            getString(R.string.dismiss),
            null,
            null,
            true
        ).show(
            supportFragmentManager,
            CommonHADialogFragment::class.java.name
        )
    }

    override fun showImageSelectionError() {
        CommonHADialogFragment.newInstance(
            getString(R.string.handy_booking_photos_image_selection_error),
            getString(R.string.handy_booking_photos_image_selection_error_explanation),
            getString(R.string.dismiss),
            null,
            null,
            true
        ).show(
            supportFragmentManager,
            CommonHADialogFragment::class.java.name
        )
    }

    /**
     * Only the main save button is changed; the close modal's save button uses its own saveEnabled
     * flag.
     */
    override fun toggleSaveButton(enabled: Boolean) {
        with(_binding)
        {
            handyBookingPhotosSaveBtn.isEnabled = enabled
        }
    }

    /**
     * The popup is placed over the window's decor view with a blurred background. Its buttons are
     * wired only once the content view is inflated, and the presenter hears that the modal was
     * shown at that same moment.
     */
    override fun showSaveChangesDialog(saveEnabled: Boolean) {
        val currentActivityView: View = getWindow().getDecorView()
        saveChangesDialog = PopupView.showViewAsPopupWithBlurBackground(
            rootView = currentActivityView,
            layoutId = R.layout.dialog_save_changes_to_project,
            viewInflatedListener = { popupContentView: View ->
                presenter.onCloseModalShown()
                val saveButton: Button =
                    popupContentView.findViewById(R.id.dialog_save_changes_to_project_save_button)
                saveButton.isEnabled = saveEnabled
                saveButton.setOnClickListener {
                    // Sends the retain card state, just as the main save button does.
                    presenter.onCloseModalSavePressed(isChecked = _binding.retainPhotosCard.isChecked)
                }
                val dontSaveButton: Button =
                    popupContentView.findViewById(R.id.dialog_save_changes_to_project_dont_save_button)
                dontSaveButton.setOnClickListener {
                    presenter.onCloseModalDoNotSavePressed()
                }
                val cancelButton =
                    popupContentView.findViewById<TextView>(R.id.dialog_save_changes_to_project_cancel_tv)
                cancelButton.setOnClickListener {
                    presenter.onCloseModalCancelPressed()
                }
            }
        )
    }

    override fun dismissCloseModal() {
        // With the safe calls, this does nothing when no popup is open.
        saveChangesDialog?.popupWindow?.dismiss()
        saveChangesDialog = null
    }


    override fun closeActivityWithoutSaving() {
        // The exit animation is set right before finishing, and the result code tells the caller
        // whether changes were saved.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_out_bottom)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun closeActivityAfterSaving() {

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_out_bottom)
        // RESULT_OK marks this exit as the one that follows a save, unlike
        // closeActivityWithoutSaving.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
