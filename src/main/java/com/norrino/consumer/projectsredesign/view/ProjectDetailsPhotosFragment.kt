/*
 * Shows a booking's photos in a horizontal list and shows or hides the populated photos view based
 * on UI state, using a view model shared with the host activity. setObservers starts two flows.
 * The UI state is collected only while the view is at least STARTED. Non-null booking survey
 * responses are collected for the view's lifetime, and each one rebuilds the photo list. setup
 * sends an edit-photos CTA to the view model when the edit button is tapped.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProjectDetailsPhotosBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectDetailsPhotosFragment :
    Hilt_ProjectDetailsPhotosFragment(R.layout.fragment_project_details_photos) {
    private val binding: FragmentProjectDetailsPhotosBinding by viewBinding(
        FragmentProjectDetailsPhotosBinding::bind
    )
    /**
     * activityViewModels scopes the view model to the activity, so this fragment and any other
     * fragment using it share one instance and its state.
     */
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()
    private lateinit var photosRvAdapter: ProjectDetailsBookingPhotosAdapter

    override fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the binding is only updated while the view is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The repeat block's own scope is passed in, so the collection launched there
                // stops together with that block.
                observeUiState(this)
            }
        }

        // This flow is not tied to STARTED: it runs until the view lifecycle is destroyed, and
        // null emissions are dropped before reaching updateView.
        viewModel.bookingSurveyResponses
            .filterNotNull()
            .onEach(this::updateView)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState.onEach {
            // A null photosUIState leaves the populated view's visibility as it was.
            it.photosUIState?.let { photosState ->
                binding.photosPopulatedView.visibleIf(
                    photosState.photosAdded
                )
            }
        }.launchIn(scope)
    }

    private fun updateView(bookingSurveyResponses: BookingSurveyResponsesDto) {
        val photos = bookingSurveyResponses.photos
        // Each emission builds a fresh adapter from the photos list rather than updating the
        // existing one.
        photosRvAdapter = ProjectDetailsBookingPhotosAdapter(photos)

        with(binding.proPhotosRv) {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter = photosRvAdapter
            isNestedScrollingEnabled = false
        }
    }

    override fun setup() {
        binding.editPhotosCta.setOnClickListener {
            viewModel.ctaClicked(ProjectDetailsUiState.CTA.EDIT_PHOTOS)
        }
    }
}
