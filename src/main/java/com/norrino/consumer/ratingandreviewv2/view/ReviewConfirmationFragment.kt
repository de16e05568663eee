/*
 * Shows a review confirmation screen. Once its view exists, it logs a page view through the view
 * model it shares with the host activity. Its done button then finishes that activity.
 */
package com.norrino.consumer.ratingandreviewv2.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belnomex.ui.utility.viewBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentReviewConfirmationBinding
import com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel

class ReviewConfirmationFragment : Fragment(R.layout.fragment_review_confirmation), TraceFieldInterface {

    /**
     * Holds the Trace last passed to _nr_setTrace, as TraceFieldInterface requires.
     */
    public var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    private val binding: FragmentReviewConfirmationBinding by viewBinding(FragmentReviewConfirmationBinding::bind)

    /**
     * Scoped to the host activity, so the other fragments hosted there get this same instance.
     */
    private val viewModel: RatingAndReviewViewModel by activityViewModels()


    companion object {
        @JvmStatic fun newInstance(): ReviewConfirmationFragment {
            // The fragment reads no arguments, so this bundle stays empty.
            val args = Bundle()
            val fragment = ReviewConfirmationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logPageView("R&R Confirmation")

        // Finishing the activity closes every screen it hosts, not just this fragment. If the
        // fragment is detached, activity is null and the click does nothing.
        binding.reviewConfirmationDone.setOnClickListener {
            (activity?.finish())
        }
    }

    override public fun onStart() {
        super.onStart()
    }

    override public fun onStop() {
        super.onStop()
    }
}
