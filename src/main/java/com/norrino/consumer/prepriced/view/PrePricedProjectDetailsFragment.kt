/*
 * Shows the service request's task, rating, price estimate and question-and-answer list, all
 * filled from projectViewProps of the activity-scoped PrePricedViewModel. The view is inflated in
 * onCreateView, wired up in onActivityCreated and released in onDestroyView, and the questions
 * render through ProjectDetailsQuestionAdapter.
 */
package com.norrino.consumer.prepriced.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentPrepricedProjectDetailsBinding
import com.norrino.consumer.utility.ProUtility
import dagger.hilt.android.AndroidEntryPoint

/**
 * Displays pre-priced project details.
 */
@AndroidEntryPoint
class PrePricedProjectDetailsFragment : Hilt_PrePricedProjectDetailsFragment(0) {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentPrepricedProjectDetailsBinding? = null

    private val binding get() = _binding!!

    private lateinit var viewModel: PrePricedViewModel

    /**
     * Created once per fragment instance and reattached to each new RecyclerView after the view is
     * recreated.
     */
    private val adapter = ProjectDetailsQuestionAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPrepricedProjectDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This is the same instance the hosting activity initialised with the service request.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity).get(PrePricedViewModel::class.java)
        }

        // Runs on every view creation, including a return from the back stack.
        viewModel.onProjectDetailsDisplayed()

        binding.questionsRecycler.layoutManager = LinearLayoutManager(context)
        binding.questionsRecycler.adapter = adapter

        // Tied to the view lifecycle, so updates stop before onDestroyView clears the binding.
        viewModel.projectViewProps.observe(viewLifecycleOwner) {
            binding.taskName.text = it.taskName
            binding.rbServiceProviderRating.rating = it.taskRating
            // ratingCount both chooses the plural form and fills its placeholder.
            binding.tvTotalRatings.text = resources.getQuantityString(
                R.plurals.pre_priced_project_ratings,
                it.ratingCount,
                it.ratingCount
            )
            binding.tvRatingPoints.text = ProUtility.formatRating(it.taskRating)
            // The resource picked by estimateDescriptionResId is formatted with the zip code, then
            // a colon is appended.
            binding.priceTypeLabel.text = getString(
                it.estimateDescriptionResId,
                it.zipCode
            ) + ":"
            binding.priceEstimate.text = it.estimateText
            adapter.setQuestions(it.questionsAndAnswers)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
