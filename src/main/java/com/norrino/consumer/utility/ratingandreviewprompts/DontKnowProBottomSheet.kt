/*
 * Bottom sheet that asks for a star rating on a project whose pro is unknown. On view creation it
 * logs that it was shown, passes the project id from its arguments to the activity-scoped view
 * model, and then waits for the project. Once the project arrives it marks the prompt as shown,
 * fills in the title and wires up the listeners. Choosing stars stores the rating, pauses,
 * dismisses this sheet and opens WhichProDidYouHireBottomSheet, while "maybe later" just logs and
 * dismisses.
 */
package com.norrino.consumer.utility.ratingandreviewprompts

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.databinding.BottomSheetRatingsReviewsBinding
import com.norrino.consumer.utility.CustomTypefaceSpan
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DontKnowProBottomSheet: Hilt_DontKnowProBottomSheet(), View.OnClickListener {
    internal lateinit var binding: BottomSheetRatingsReviewsBinding
    /**
     * Being activity-scoped, the view model is shared with the next sheet, so it can read the
     * overallRating set here.
     */
    internal val viewModel: RatingsAndReviewSharedViewModel by activityViewModels()

    private var whichProDidYouHireFragment: WhichProDidYouHireBottomSheet = WhichProDidYouHireBottomSheet.createInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomSheetRatingsReviewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logDontKnowProBottomSheetShown()

        // requireArguments throws when no bundle is set, so instances should come from
        // createInstance.
        viewModel.setProjectId(requireArguments().getLong(ARG_SR_ID))
        setObservers()
    }

    private fun setObservers() {
        lifecycleScope.launch {
            // The collect body runs again on every non-null emission, repeating setIsPromptShown
            // and re-attaching the listeners.
            viewModel.project.filterNotNull().collect {
                viewModel.setIsPromptShown()

                binding.serviceTitle.text = getServiceTitle(it.taskDescription)

                binding.maybeLater.setOnClickListener(this@DontKnowProBottomSheet)
                binding.ratingBar.setOnRatingBarChangeListener{ _, rating, _ ->
                    launch {
                        viewModel.overallRating = rating
                        viewModel.logStarsClicked("Home_Review Prompt-Pro Unknown")
                        delay(NAVIGATION_DELAY)
                        dismiss()
                        showWhichProDidYouHireBottomSheet()
                    }
                }
            }
        }
    }

    internal fun getServiceTitle(taskDesc: String): SpannableStringBuilder {
        // A null typeface is possible if the font cannot be loaded.
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.national_2_bold)
        val text = getString(R.string.let_us_know, taskDesc)
        val boldSpannable = SpannableStringBuilder(text)
        // Bolds a fixed range from index 21 to 21 + taskDesc.length, so a 5-character description
        // covers 21 until 26.
        boldSpannable.setSpan(
            CustomTypefaceSpan(typeface),
            21,
            21 + taskDesc.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return boldSpannable
    }

    internal fun showWhichProDidYouHireBottomSheet() {
        // The activity's fragment manager outlives this dismissed sheet. When the fragment is
        // detached, activity is null and nothing is shown.
        activity?.supportFragmentManager?.beginTransaction()?.let {
            whichProDidYouHireFragment.show(it, null)
        }
    }

    override fun onClick(v: View?) {
        // Only maybeLater is registered with this listener, so other ids are ignored.
        when(v?.id){
            R.id.maybeLater -> {
                viewModel.logMaybeLaterClicked("Home_Review Prompt-Pro Unknown")
                dismiss()
            }
        }
    }

    companion object{
        const val ARG_SR_ID = "SR_id"
        /**
         * Milliseconds passed to delay before navigating on.
         */
        const val NAVIGATION_DELAY = 400L

        fun createInstance(srId: Long): DontKnowProBottomSheet {
            return DontKnowProBottomSheet().apply {
                arguments = bundleOf(ARG_SR_ID to srId)
            }
        }
    }
}
