/*
 * A bottom-sheet review form where the user rates a pro with stars in several categories, writes
 * free-form text and submits. The fragment only draws what ShareMoreReviewViewModel emits and
 * reports user actions back to it. Closing takes a round trip: the close button calls the
 * overridden dismiss(), which asks the view model. The view model answers with a ShareMoreDismiss
 * event, which either shows a confirm-discard modal or really closes the sheet. Once the dialog is
 * gone, onDismiss(dialog) lets the view model show a follow-up error if it needs one.
 */
package com.norrino.consumer.projectsredesign.postprojectreviewv2

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.utility.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentPostProjectReviewV2OverlayBinding
import com.norrino.consumer.extensions.dismissLoadingDialog
import com.norrino.consumer.extensions.showLoadingDialog
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreDismiss
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreEmptyError
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreGenericError
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreLoading
import com.norrino.consumer.projectsredesign.rateandtip.ShareMorePresentation
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreReviewViewModel
import com.norrino.consumer.projectsredesign.view.toSpannableString
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.ToastExt
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PostProjectReviewOverlayFragmentV2 :
    Hilt_PostProjectReviewOverlayFragmentV2(R.layout.fragment_post_project_review_v2_overlay) {

    private val binding: FragmentPostProjectReviewV2OverlayBinding by viewBinding(FragmentPostProjectReviewV2OverlayBinding::bind)

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * while the fragment lives.
     */
    val viewModel: ShareMoreReviewViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet behavior belongs to the container around the inflated root, so it is looked up
        // on the root's parent; forcing STATE_EXPANDED shows the whole form at once.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.root.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        val bottomSheetDialog =
            requireDialog()
        // Back presses and outside taps cannot close the sheet, so the close button and view-model
        // events are the only ways out.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        this.setObservers()
        this.setup()

        viewModel.onViewCreated()
    }

    private fun setObservers() {
        // Collection starts each time the view reaches STARTED and is cancelled when it stops, so
        // no UI work is done while the view is not visible; it ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents(this)
            }
        }
    }

    /**
     * Events are collected in the scope passed in, so they stop with the repeatOnLifecycle block;
     * event types not matched here fall to else and are ignored.
     */
    private fun observeEvents(scope: CoroutineScope) {
        viewModel
            .events
            .onEach { events ->
                when (events) {
                    is ShareMorePresentation -> this.onShareMorePresentation(events)
                    is ShareMoreEmptyError -> this.onEmptyError(events)
                    is ShareMoreGenericError -> {
                        requireContext().let {
                            ToastExt.makeTextDecorated(
                                it,
                                getString(R.string.hmp_list_error_subtitle),
                            ).show()
                        }
                    }

                    is ShareMoreLoading -> this.showLoading(events.loading)
                    is ShareMoreDismiss -> this.onDismiss(events)
                    else -> {}
                }
            }.launchIn(scope)
    }

    private fun onDismiss(events: ShareMoreDismiss) {
        // With showPopup set, the positive button does nothing and leaves the sheet open, while
        // the negative button hands the discard back to the view model.
        if (events.showPopup) {
            AlertModalBuilder(requireContext())
                .setTitle(getString(R.string.post_project_review_close_modal_title))
                .setBody(getString(R.string.post_project_review_close_modal_sub_title))
                .setPositiveButton(getString(R.string.post_project_review_close_modal_primary_cta)) {}
                .setNegativeButton(getString(R.string.post_project_review_close_modal_secondary_cta)) {
                    viewModel.onDiscardChanges()
                }.show()
        } else {
            // super is needed here because this class's dismiss() only notifies the view model,
            // which would not close the sheet.
            super.dismiss()
        }
    }

    /**
     * Styles the text box as an error with red hint and counter, a red-bordered background and the
     * visible error text; the next text change undoes this through updateShareEditTextCounter.
     */
    private fun onEmptyError(events: ShareMoreEmptyError) {
        setErrorTextView(
            resources.getColor(R.color.error_red, null),
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.red_rounded_rectangle_white_bg,
            ),
            View.VISIBLE,
        )
    }

    private fun onShareMorePresentation(events: ShareMorePresentation) {
        // Cleared first so a repeated presentation event replaces the rating rows instead of
        // adding duplicates.
        binding.starRatingLayout.removeAllViews()
        events.howWasYourProInTheseAreas.starRatingTypes.forEach { starRating ->
            val starRatingView = StarRatingView(requireContext())

            starRatingView.bind(
                starRating,
                viewLifecycleOwner,
                { rate, ratingType ->
                    KeyboardUtility.hideKeyboard(starRatingView.context, binding.shareEditText)
                    viewModel.onStarRatingClicked(rate, ratingType)
                },
                { ratingType ->
                    viewModel.onStartRatingDefinitionClicked(ratingType)
                },
            )

            binding.starRatingLayout.addView(starRatingView)
        }

        binding.freeFormHeaderTextView.text = events.shareMore.title.toSpannableString { /* Not Needed */ }

        // Set again on each presentation event; setOnClickListener replaces the earlier listener,
        // so one tap submits once.
        binding.reviewSubmitButton.setOnClickListener {
            viewModel.submitReview()
        }
    }

    private fun setup() {
        binding.shareEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewModel.onPostProjectReviewTextBoxClicked()
            }
            false
        }

        binding.shareEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // No-op
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // No-op
            }

            override fun afterTextChanged(s: Editable?) {
                updateShareEditTextCounter()
            }
        })

        binding.closeButton.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Runs on every edit. It resets the styling to neutral gray and hides the error text, then
     * updates the counter, so typing clears an empty-text error at once.
     */
    private fun updateShareEditTextCounter() {
        setErrorTextView(
            resources.getColor(R.color.gray_500, null),
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.white_background_rounded_gray_300,
            ),
            View.GONE,
        )
        // Shows the current length against 500, for example 42 characters are formatted with 42
        // and 500; the limit is only displayed here, not enforced.
        binding.shareWordCountTextView.text =
            getString(
                R.string.handy_note_to_provider_character_count,
                binding.shareEditText.text?.length,
                500,
            )
        // A null Editable is sent as an empty string, so the view model always receives the full
        // current text.
        binding.shareEditText.text?.toString().orEmpty().also {
            viewModel.onShareEditText(it)
        }
    }

    private fun setErrorTextView(
        textColor: Int,
        backgroundDrawable: Drawable?,
        visibility: Int,
    ) {
        binding.apply {
            shareEditText.setHintTextColor(textColor)
            shareEditText.background = backgroundDrawable
            shareWordCountTextView.setTextColor(textColor)
            handyRatingErrorText.visibility = visibility
        }
    }

    /**
     * Overridden so that a close request goes to the view model first; the sheet only closes
     * through super.dismiss() in the ShareMoreDismiss handler.
     */
    override fun dismiss() {
        viewModel.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDialogDismiss()
    }

    /**
     * Runs after the dialog has actually closed, by whichever path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.showDedicatedProErrorIfNeeded()
    }

    private fun showLoading(loading: Boolean) {
        // Driven by ShareMoreLoading events; true shows the shared loading dialog and false
        // removes it.
        if (loading) {
            this.showLoadingDialog(R.string.loading)
        } else {
            this.dismissLoadingDialog()
        }
    }
}
