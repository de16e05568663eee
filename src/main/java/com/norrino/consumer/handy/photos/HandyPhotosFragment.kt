/*
 * Hosts a photo list in a full-height bottom-sheet dialog and passes every user action to a view
 * model shared with the host activity. The view model answers through two flows. The photos flow
 * refills the adapter. The events flow becomes UI work: launching the camera, gallery picker or
 * permission prompt, showing toasts and dialogs, toggling the save spinner, and dismissing.
 * Results from those launchers go straight back to the view model, which closes the loop. The view
 * model is told when the view is created and when the fragment is destroyed.
 */
package com.norrino.consumer.handy.photos

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.utility.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentHandyPhotosBinding
import com.norrino.consumer.utility.SpaceDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class HandyPhotosFragment : Hilt_HandyPhotosFragment(R.layout.fragment_handy_photos) {

    private val binding: FragmentHandyPhotosBinding by viewBinding(FragmentHandyPhotosBinding::bind)
    /**
     * Scoped to the host activity, so the same instance outlives this dialog and is shared with
     * other fragments of that activity that use activityViewModels.
     */
    val viewModel: HandyPhotosViewModel by activityViewModels()
    private val adapter = HandyPhotosAdapter()

    /**
     * Launchers are registered as fields during construction, because the Activity Result API
     * requires registration before the fragment reaches STARTED. A cancelled gallery pick delivers
     * an empty list.
     */
    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uriList ->
            viewModel.onImagesFromGallery(uriList)
        }
    /**
     * TakePicture writes into the Uri given at launch, and its callback reports only success or
     * failure. Finding the photo therefore relies on the Uri sent in PhotosEvent.OpenCamera.
     */
    private val cameraIntent =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            viewModel.onPhotoSelected(isSuccess)
        }
    private val cameraPermissionContract =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permission ->
            viewModel.onCameraPermission(permission)
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog, because the dialog reads its theme
        // when it is created.
        setStyle(STYLE_NORMAL, R.style.FullCustomBottomSheetDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)

        // Show the bottom sheet full height, expanded and not draggable
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // design_bottom_sheet is the container view that the Material library puts the content
            // in. If it or its layout params are missing, the sheet keeps its default behaviour.
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams ?: return@setOnShowListener
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams

            behavior.isDraggable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveButton.setOnClickListener {
            // Both save and close pass the retain-photos checkbox state, so the view model decides
            // what happens to the photos on either path.
            viewModel.onSaveClicked(binding.check.isChecked)
        }
        binding.retainPhotosCard.setOnClickListener {
            binding.check.isChecked = !binding.check.isChecked
        }
        // The button stays disabled until a SaveEnabled event enables it.
        binding.saveButton.isEnabled = false
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpaceDividerItemDecoration(resources.getDimension(R.dimen.margin_1).toInt(), 1)
        )

        binding.close.setOnClickListener {
            viewModel.onCloseClicked(binding.check.isChecked)
        }
        // Without an item animator, list updates are drawn without change animations.
        binding.recyclerView.itemAnimator = null

        // Collection runs in the fragment's lifecycleScope, so it lasts until the fragment itself
        // is destroyed. The adapter callbacks are reassigned with identical lambdas on each
        // emission.
        viewModel.photos.onEach { photos ->
            adapter.submitList(photos)
            adapter.onUploadPhotoPressed = {
                viewModel.onPhotoUploadPressed()
            }
            adapter.onRemovePhotoPressed = {
                viewModel.onDeletePhotoPressed(it)
            }
        }.launchIn(lifecycleScope)

        viewModel.events.onEach { event ->
            when (event) {
                is PhotosEvent.Dismiss -> dismiss()
                is PhotosEvent.Loading -> {
                    if (event.loading) {
                        binding.saveButton.startSpinner()
                    } else {
                        binding.saveButton.stopSpinner()
                    }
                }
                is PhotosEvent.OpenCamera -> {
                    if (!event.hasCameraPermission) {
                        // Without permission, only the permission prompt is shown. Its result goes
                        // to onCameraPermission, and the camera is not launched from here.
                        cameraPermissionContract.launch("android.permission.CAMERA")
                    } else {
                        cameraIntent.launch(event.uri)
                    }
                }
                is PhotosEvent.OpenGallery -> {
                    selectImageFromGalleryResult.launch("image/*")
                }
                is PhotosEvent.ShowChooser -> {
                    // The chooser is shown as a child of this dialog and tagged with its simple
                    // class name.
                    HandyPhotosChooserFragment().show(childFragmentManager, HandyPhotosChooserFragment::class.simpleName)
                }
                is PhotosEvent.ShowDialog -> showDialog(event)
                is PhotosEvent.ShowRetainPhotos -> binding.retainPhotosCard.isVisible = event.show
                is PhotosEvent.ShowToast -> {
                    // An indefinite duration keeps the error toast on screen until the user
                    // dismisses it.
                    AngiToast.make(
                        view = binding.root,
                        headingText = event.message,
                        type = AngiToastType.ERROR,
                        style = AngiToastStyle.DARK
                    )
                        .apply { duration = Snackbar.LENGTH_INDEFINITE }
                        .show()
                }
                is PhotosEvent.SaveEnabled -> binding.saveButton.isEnabled = event.saveEnabled
                else -> {}
            }
        }.launchIn(lifecycleScope)
        // Called only after both collectors are launched, so events from the work it starts reach
        // active collectors.
        viewModel.onViewCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    private fun showDialog(event: PhotosEvent.ShowDialog) {
        // A button is added only when its listener is non-null. neutralBtn's text only decides
        // whether a close control with an empty handler is shown.
        AlertModalBuilder(requireContext())
            .setTitle(event.header)
            .setBody(event.body)
            .apply { event.positiveListener?.let { setPositiveButton(event.positiveBtn, it) } }
            .apply { event.negativeListener?.let { setNegativeButton(event.negativeBtn, it) } }
            .apply { if (event.neutralBtn.isNotEmpty()) setClose {} }
            .show()
    }
}
