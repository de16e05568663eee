/*
 * Renders a project's status tracker from one ProjectStatusState: headers, caption, reschedule
 * message, help center entry, description and a step view. toSpannableString turns a list of
 * SubSpan parts into one styled, possibly clickable text, and the fragment uses it for the
 * reschedule message and the descriptions. The fragment collects events from its own view model
 * while its view is at least started. A ProjectStatusState event redraws the whole layout, and an
 * OpenLink event opens the URL.
 */
package com.norrino.consumer.projectsredesign.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentProjectDetailsStatusTrackerBinding
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Styles each part on its own builder from index 0 to its length, then appends the parts in order
 * to one builder, so each span stays on the text it was set on. Link parts pass the part itself to
 * onSubSpanClicked, COLOR falls back to black when the part has no color, and any type not listed
 * here is added as unstyled text.
 */
fun List<SubSpan>.toSpannableString(onSubSpanClicked: (subSpan: SubSpan) -> Unit): SpannableStringBuilder {
    val spanBuilder = SpannableStringBuilder("")
    val subNodes = this.map { subSpan ->
        SpannableStringBuilder(subSpan.text).apply {
            when (subSpan.type) {
                SubSpanType.LINK, SubSpanType.LINK_UNDERLINED -> {
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) = onSubSpanClicked(subSpan)
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Both link types keep the default link drawing from super, and only
                            // LINK_UNDERLINED keeps the underline.
                            ds.isUnderlineText = subSpan.type == SubSpanType.LINK_UNDERLINED
                        }
                    }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                SubSpanType.BOLD -> {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                SubSpanType.COLOR -> {
                    setSpan(
                        ForegroundColorSpan(subSpan.color ?: Color.BLACK),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                else -> {
                }
            }

        }
    }

    // A space separates parts unless the previous part consisted only of line breaks
    var isTextStartWithNewLine = false
    subNodes.forEach {
        // For parts "Call", "\n" and "us", the first is appended bare and the second gets a space
        // and sets the flag, so the third gets no space, giving "Call \nus". An empty part also
        // sets the flag, because all is true on empty text.
        if (spanBuilder.isNotEmpty() && !isTextStartWithNewLine) {
            spanBuilder.append(" ")
        }
        isTextStartWithNewLine = it.all { s -> s == '\n' }
        spanBuilder.append(it)
    }
    return spanBuilder
}

class ProjectDetailsStatusTrackerFragment : BaseProjectDetailsFragment(R.layout.fragment_project_details_status_tracker) {
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()
    private val binding: FragmentProjectDetailsStatusTrackerBinding by viewBinding(FragmentProjectDetailsStatusTrackerBinding::bind)
    /**
     * vm belongs to this fragment and supplies the events, while viewModel is shared with the
     * activity and receives reschedule and help center clicks.
     */
    private val vm: ProjectDetailsStatusTrackerViewModel by viewModels()

    override fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collect in the repeat scope so each restart replaces the previous collector
                vm.events.onEach {
                    when (it) {
                        is ProjectStatusState -> {
                            onProjectStatusState(it)
                        }
                        is OpenLink -> {
                            ExternalWebViewManager.launchUrl(it.url, requireContext())
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    private fun onProjectStatusState(state: ProjectStatusState) {
        binding.root.visible()

        // Clicking a reschedule link passes the clicked part to the shared view model's
        // onRescheduleClicked.
        val rescheduledMessage = state.rescheduleStatus.toSpannableString {
            viewModel.onRescheduleClicked(it)
        }
        binding.statusHeaderTV.setText(state.statusTrackerHeader)
        binding.statusHeaderTV.setVisibility(if (!state.statusTrackerHeader.isNullOrEmpty()) View.VISIBLE else View.GONE)
        binding.statusAppointmentDateTimeTV.setText(state.statusTrackerSubHeader)
        binding.statusAppointmentDateTimeTV.setVisibility(if (!state.statusTrackerSubHeader.isNullOrEmpty()) View.VISIBLE else View.GONE)
        // The step margin and the spoof view show exactly when descriptionSpanVisibile is false,
        // the opposite of the description header and body below.
        binding.statusStepViewMargin.setVisibility(if (state.descriptionSpanVisibile == false) View.VISIBLE else View.GONE)
        binding.spoof.setVisibility(if (state.descriptionSpanVisibile == false) View.VISIBLE else View.GONE)
        binding.statusTrackerCaptionTV.setVisibility(if (!state.captionText.isNullOrEmpty()) View.VISIBLE else View.GONE)
        binding.statusTrackerCaptionTV.setText(state.captionText)
        // ClickableSpan parts only react to taps when the TextView has LinkMovementMethod.
        binding.statusRescheduleTV.setMovementMethod(LinkMovementMethod.getInstance())
        binding.statusRescheduleTV.setText(rescheduledMessage)
        // An empty reschedule list gives an empty builder, which hides this view.
        binding.statusRescheduleTV.setVisibility(if (rescheduledMessage.isNotEmpty()) View.VISIBLE else View.GONE)
        binding.helpCenterHeaderTV.setText(state.helpCenterText)
        binding.helpCenterHeaderTV.setVisibility(if (!state.helpCenterText.isNullOrEmpty()) View.VISIBLE else View.GONE)
        // The CTA copies the visibility that was just set on the help center header, so this must
        // run after that header is updated.
        binding.helpCenterCTA.setVisibility(if (binding.helpCenterHeaderTV.visibility == View.VISIBLE) View.VISIBLE else View.GONE)
        binding.canceledHelpCenterContainer.setVisibility(if (state.showCancelled) View.VISIBLE else View.GONE)

        // Descriptions
        binding.statusTrackerProMatchBody.setMovementMethod(LinkMovementMethod.getInstance())
        // Link taps in the description body go to the fragment's own view model, not the shared
        // one.
        binding.statusTrackerProMatchBody.setText(state.descriptionSpans.body.toSpannableString {
            vm.onAngiApprovedClicked(it)
        })
        binding.divider1.setVisibility(if (state.descriptionSpanVisibile == false) View.VISIBLE else View.GONE)
        binding.statusTrackerProMatchBody.setVisibility(if (state.descriptionSpanVisibile) View.VISIBLE else View.GONE)
        // The header gets a no-op click handler and no movement method, so any link parts in it do
        // nothing.
        binding.statusTrackerProMatchHeader.setText(state.descriptionSpans.header.toSpannableString {})
        binding.statusTrackerProMatchHeader.setVisibility(if (state.descriptionSpanVisibile) View.VISIBLE else View.GONE)

        with(binding.statusStepView) {
            // An empty step list hides the step view, but its color, steps, selection and
            // cancelled state are still set.
            setVisibility(if (state.states.isEmpty()) View.GONE else View.VISIBLE)
            selectedColor = state.color
            this.setSteps(state.states)
            this.selectedStep(state.currentState)
            this.setCancelledState(state.showCancelled)
        }
    }

    override fun setup() {
        // Help center taps go through the shared view model as the HELP_CENTER CTA.
        binding.helpCenterCTA.setOnClickListener {
            viewModel.ctaClicked(ProjectDetailsUiState.CTA.HELP_CENTER)
        }
    }
}
