/*
 * Builds the form for reviewing a Pro and keeps it in step with a view model scoped to the review
 * navigation graph. When the view is created, the fragment binds the view model to the layout,
 * adds one checkbox per did-not-hire reason and forwards radio, checkbox and submit input to view
 * model calls. While the view is resumed, three flows drive the screen: form state sets loading,
 * submit, Pro details and which question set is shown; the category list fills the dropdown; and
 * the submitted event navigates to confirmation. Required titles get a red asterisk appended.
 */
package com.belnomex.feature.reviews.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.TransitionManager
import com.belnomex.feature.reviews.R
import com.belnomex.feature.reviews.databinding.FragmentWriteReviewBinding
import com.belnomex.feature.reviews.ui.state.WriteProReviewEvent
import com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel
import com.belnomex.ui.utility.viewBinding
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * UI for writing a review for a Pro. If the customer did not hire the Pro,
 * they are asked why.
 */
@AndroidEntryPoint
class WriteProReviewFragment : Hilt_WriteProReviewFragment(R.layout.fragment_write_review) {
    private val binding by viewBinding(FragmentWriteReviewBinding::bind)
    private val navController by lazy { NavHostFragment.findNavController(this) }
    /**
     * Scoped to write_review_nav_graph, so every destination in that graph gets the same instance
     * and form input outlives this fragment's view.
     */
    private val viewModel by hiltNavGraphViewModels<WriteProReviewViewModel>(R.id.write_review_nav_graph)

    /**
     * Computed on each access, so each read walks the reviewQuestions tree again and returns
     * whatever views currently carry the tag.
     */
    private val hiredProViews: List<View>
        get() = findViewsByTag(binding.reviewQuestions, getString(R.string.reviews_hired_tag))

    private val didNotHireProViews: List<View>
        get() = findViewsByTag(binding.reviewQuestions, getString(R.string.reviews_did_not_hire_tag))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.writeProReviewViewModel = viewModel

        // bind did not hire reasons
        viewLifecycleOwner.lifecycleScope.launch {
            // Read once rather than observed, so the checkbox list is built a single time per
            // view; the container is cleared first so only these reasons appear.
            viewModel.getDidNotHireReasonsUiState().also { viewState ->
                binding.reviewsWhyDidNotHireReasons.removeAllViews()
                viewState.reasons.forEach { (text, id) ->
                    binding.reviewsWhyDidNotHireReasons.addView(
                        CheckBox(requireContext()).apply {
                            this.text = text
                            setTextAppearance(R.style.body_base)
                            // Initial state is set before the listener is attached, so restoring a
                            // selection does not call selectDidNotHireReason again.
                            isChecked = viewState.selectedReasons.contains(id)
                            setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    viewModel.selectDidNotHireReason(id)
                                } else {
                                    viewModel.removeDidNotHireReason(id)
                                }
                            }
                        }
                    )
                }
            }
        }

        // manually bind the "other" reason, which controls the visibility of the tell-us-more input
        binding.reviewsWhyDidNotHireReasonOther.isChecked =
            !viewModel.didNotHireReasonOtherFlow.value.isNullOrEmpty()
        // The initial check above comes from whether "other" text exists, and it is set before
        // this listener, so the input's visibility is applied in showReviewQuestions instead.
        binding.reviewsWhyDidNotHireReasonOther.setOnCheckedChangeListener { _, isChecked ->
            binding.reviewsWhyDidNotHireTellUsMoreEditText.isVisible = isChecked
        }

        // Pass every change of the selection on to the view model.
        binding.didYouHireProSelectorGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setWasHired(checkedId == binding.didYouHireProChoiceYes.id)
        }
        // Any checked id other than the yes option, including -1 when the group is cleared,
        // reports false.
        binding.wouldYouRecommendSelectorGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setWouldRecommend(checkedId == binding.wouldYouRecommendYes.id)
        }

        // The outcome comes back as a ReviewSubmitted event, handled in setupObservers.
        binding.submitButton.setOnClickListener { viewModel.submitReview() }

        // mark all required fields
        markAllRequiredFields(
            binding.chooseProjectTypeTitle,
            binding.areasStarRatingsTitle,
            binding.freeFormReviewTitle,
            binding.whyDidNotHireTitle
        )

        // Called after the listeners are attached, so the first state emission meets views that
        // are already wired.
        setupObservers()
    }

    private fun setupObservers() {
        // collect the ui state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause; the three launchIn jobs
            // share this scope, so they start and stop together.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.onEach { state ->
                    binding.writeReviewProgressIndicator.isVisible = state.isLoading
                    // Enabled only when both hold, e.g. loading true with all fields met still
                    // disables it.
                    binding.submitButton.isEnabled = !state.isLoading && state.allRequiredFieldsMet
                    binding.businessName.text = state.proName
                    binding.address.text = state.proAddress
                    // A null URL leaves whatever image the avatar already shows.
                    state.proAvatarUrl?.run {
                        Glide.with(this@WriteProReviewFragment)
                            .load(this)
                            .into(binding.avatar)
                    }

                    // Animates only when visibility actually changes, not on every emission.
                    if (binding.didYouHireProGroup.isVisible != state.askIfHiredIsVisible) {
                        TransitionManager.beginDelayedTransition(binding.reviewFormRoot)
                        binding.didYouHireProGroup.isVisible = state.askIfHiredIsVisible
                    }

                    if (state.questionsAreVisible) {
                        // If questions are visible but wasHired is still null, the current
                        // question visibility is left untouched.
                        state.wasHired?.let { showReviewQuestions(it) }
                    } else {
                        hideReviewQuestions()
                    }

                    toggleFeedbackLengthConfirmation(state.feedbackLengthMet)
                }.launchIn(this)

                viewModel.projectCategoriesUiState.onEach { categories ->
                    if (categories.isNotEmpty()) {
                        binding.chooseProjectTypeTitle.isVisible = true
                        binding.chooseProjectTypeDropdown.apply {
                            isVisible = true
                            // Only names are shown; the selection callback's value goes directly
                            // to selectCategory.
                            setItems(categories.map { it.name })
                            setOnItemSelectedListener { category ->
                                viewModel.selectCategory(category)
                            }
                        }
                    } else {
                        binding.chooseProjectTypeTitle.isVisible = false
                        binding.chooseProjectTypeDropdown.isVisible = false
                    }
                }.launchIn(this)

                viewModel.events.onEach { event ->
                    when (event) {
                        WriteProReviewEvent.ReviewSubmitted -> {
                            navController.navigate(
                                WriteProReviewFragmentDirections.actionWriteReviewToReviewConfirmation()
                            )
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * With hired true, hired-tagged views show and did-not-hire views and the tell-us-more input
     * hide; with hired false, the input shows only while "other" is checked.
     */
    private fun showReviewQuestions(hired: Boolean) {
        TransitionManager.beginDelayedTransition(binding.reviewFormRoot)
        binding.reviewQuestions.isVisible = true
        hiredProViews.forEach { it.isVisible = hired }
        didNotHireProViews.forEach { it.isVisible = !hired }
        binding.reviewsWhyDidNotHireTellUsMoreEditText.isVisible =
            !hired && binding.reviewsWhyDidNotHireReasonOther.isChecked
    }

    private fun hideReviewQuestions() {
        TransitionManager.beginDelayedTransition(binding.reviewFormRoot)
        binding.reviewQuestions.isVisible = false
    }

    /**
     * True shows the check drawable with the met text; false clears the drawable and shows the
     * not-met text.
     */
    private fun toggleFeedbackLengthConfirmation(shouldShow: Boolean) = with(binding) {
        if (shouldShow) {
            freeFormReviewEditText.setSubtitleDrawable(R.drawable.ic_angi_check_blue)
            freeFormReviewEditText.subtitle = getString(R.string.feedback_length_met)
        } else {
            freeFormReviewEditText.setSubtitleDrawable(null)
            freeFormReviewEditText.subtitle = getString(R.string.feedback_length_not_met)
        }
    }

    /**
     * Depth-first: a child's matching descendants are added before the child itself, and a tagged
     * ViewGroup is both searched and included. Matching uses equality with the string, so views
     * with no tag or a tag of another type never match.
     */
    private fun findViewsByTag(parent: ViewGroup, tag: String): List<View> {
        val result = ArrayList<View>()
        val total = parent.childCount
        for (i in 0 until total) {
            val child = parent.getChildAt(i)
            if (child is ViewGroup) result += findViewsByTag(child, tag)
            if (tag == child.tag) result += child
        }

        return result
    }

    private fun markAllRequiredFields(vararg title: TextView) = title.forEach(::appendRequiredMarker)

    /**
     * Strips any existing marker first so repeated calls don't stack asterisks: "Title" becomes
     * "Title *", and calling again still gives "Title *".
     */
    private fun appendRequiredMarker(textView: TextView) = with(textView) {
        removeRequiredMarker(textView)
        val text = SpannableString.valueOf("$text $REQUIRED_MARKER")
        // The span covers only the last character, the asterisk, so the title text keeps its own
        // color.
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_400)),
            text.length - 1,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(text)
    }

    private fun removeRequiredMarker(textView: TextView) = with(textView) {
        // Removes the marker only when the text ends with a space followed by it; other text is
        // left as is.
        text = text?.removeSuffix(" $REQUIRED_MARKER")
    }

    private companion object {
        const val REQUIRED_MARKER = "*"
    }
}
