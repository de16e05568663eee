/*
 * Renders the photos-and-notes addendum of a project details screen from a view model shared with
 * the host activity. setup places the photo and notes child fragments and attaches click handlers
 * to add buttons that live in view stubs. setObservers then collects events and UI state while the
 * view is started. UI state picks which child container or add button is visible, plus the header
 * text and callout, and events open the notes or photos flow. The button bindings stay null until
 * their stubs inflate, so visibility changes on them are skipped before then.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.AddNotesButtonBinding
import com.norrino.consumer.databinding.AddPhotosButtonBinding
import com.norrino.consumer.databinding.FragmentProjectDetailsAddendumBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.handy.photos.HandyPhotosFragment
import com.norrino.consumer.handy.view.HandyBookingPhotosActivity
import com.norrino.consumer.handy.view.HandyProjectQuestionsActivity
import com.norrino.consumer.myprojects.view.v3.extension.inflateViewStub
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.utility.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectDetailsAddendumFragment :
    Hilt_ProjectDetailsAddendumFragment(R.layout.fragment_project_details_addendum) {

    private val binding by viewBinding(FragmentProjectDetailsAddendumBinding::bind)

    /**
     * Assigned only in the stub's inflate listener; while null, the safe calls in observeUiState
     * do nothing.
     */
    private var addNotesButtonBinding: AddNotesButtonBinding? = null
    private var addPhotosButtonBinding: AddPhotosButtonBinding? = null
    /**
     * Built once per fragment instance and reused by the replace calls in setup each time the view
     * is recreated.
     */
    private val photosFragment = ProjectDetailsPhotosFragment()
    private val notesFragment = ProjectDetailsNotesFragment()

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Scoped to the host activity, so other screens of that activity see the same state and
     * events.
     */
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()

    override fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels both collectors when the view drops below STARTED and relaunches them on
            // return, so nothing is handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents(this)
                observeUiState(this)
            }
        }
    }

    override fun setup() {
        childFragmentManager.beginTransaction()
            .replace(binding.photosFragmentContainer.id, photosFragment)
            .replace(binding.notesFragmentContainer.id, notesFragment)
            .commit()

        // The listener must be set before the stub inflates, or the binding stays null and the
        // button never gets its click handler.
        binding.addPhotosStub.setOnInflateListener { stub, inflated ->
            addPhotosButtonBinding = AddPhotosButtonBinding.bind(inflated)
            addPhotosButtonBinding?.addPhotosButton?.setOnClickListener { viewModel.ctaClicked(ProjectDetailsUiState.CTA.ADD_PHOTOS) }
        }

        binding.addNotesStub.setOnInflateListener { stub, inflated ->
            addNotesButtonBinding = AddNotesButtonBinding.bind(inflated)
            addNotesButtonBinding?.addNotesButton?.setOnClickListener { viewModel.ctaClicked(ProjectDetailsUiState.CTA.ADD_NOTES) }
        }

        viewModel.checkRetainABTest()
    }

    private fun observeEvents(scope: CoroutineScope) {
        // Events other than the two navigation types fall into the empty else branch and are
        // ignored.
        viewModel.events.onEach { event ->
            when (event) {
                is ProjectDetailsEvent.NavigateToPhotos -> {
                    navigateToPhotos(event)
                }

                is ProjectDetailsEvent.NavigateToNotes -> {
                    navigateToNotes(event.isEdit)
                }
                else -> {}
            }

        }.launchIn(scope)
    }

    private fun navigateToNotes(isEdit: Boolean) {
        // If no booking details are loaded yet, the click does nothing.
        viewModel.handyBookingDetailsViewObject.value?.let { bookingDetails ->
            val activity = requireActivity()
            val intent = HandyProjectQuestionsActivity.newIntent(
                context = activity,
                handyBookingDetailsViewObject = bookingDetails,
                editable = isEdit,
                retainQA = viewModel.getRetainNotes()
            )
            startActivity(intent)
            // Called right after startActivity, so the slide animations apply to that transition.
            activity.overridePendingTransition(
                R.anim.slide_in_right, R.anim.slide_out_left
            )
        }
    }

    private fun navigateToPhotos(event: ProjectDetailsEvent.NavigateToPhotos) {
        // A true showV2 shows the photos screen from the child fragment manager with an empty tag.
        // Otherwise it starts an activity, passing the event's retainNotes as retainPhotos.
        if (event.showV2) {

            HandyPhotosFragment().also {
                it.show(childFragmentManager, "")
            }
        } else {
            val activity = requireActivity()
            val intent = HandyBookingPhotosActivity.newIntent(
                context = activity,
                handyBookingDetailsViewObject = event.booking,
                retainPhotos = event.retainNotes
            )
            startActivity(intent)
            activity.overridePendingTransition(
                R.anim.slide_in_right, R.anim.slide_out_left
            )
        }
    }

    private fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState.onEach { uiState ->

            binding.root.visibleIf(uiState.projectType == ProjectType.HANDY_BOOKING)
            // Runs on every emission where photos are not reported as added, including a null
            // photos state.
            if (uiState.photosUIState?.photosAdded != true) binding.root.inflateViewStub(R.id.add_photos_stub)
            // Runs when notes are incomplete or the notes state is null; only an explicit false
            // skips it.
            if (uiState.notesUIState?.incomplete != false) binding.root.inflateViewStub(R.id.add_notes_stub)

            // With a null photos state, the container and button keep their current visibility.
            uiState.photosUIState?.let {
                binding.photosFragmentContainer.visibleIf(it.photosAdded)
                addPhotosButtonBinding?.root?.visibleIf(!it.photosAdded)
            }

            uiState.notesUIState?.let {
                binding.notesFragmentContainer.visibleIf(!it.incomplete)
                addNotesButtonBinding?.root?.visibleIf(it.incomplete)
            }

            updateHeaderView(uiState)

            // The callout only shows while neither photos nor notes have been added
            binding.addendumCallout.visibleIf(
                uiState.photosUIState?.photosAdded != true && uiState.notesUIState?.incomplete != false
            )
        }.launchIn(scope)
    }

    private fun updateHeaderView(uiState: ProjectDetailsUiState) {
        // A null sub-state counts as not added: photos added with a null notes state gives the
        // partial header.
        val isPhotosAdded = uiState.photosUIState?.photosAdded == true
        val isNotesAdded = uiState.notesUIState?.incomplete == false

        binding.addendumHeader.text = when {
            isPhotosAdded && isNotesAdded -> getString(R.string.project_details_addendum_header_completed)
            !isPhotosAdded && !isNotesAdded -> getString(R.string.project_details_addendum_header_init)
            else -> getString(R.string.project_details_addendum_header_partial)
        }
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the activity-scoped view model.
         */
        fun newInstance() = ProjectDetailsAddendumFragment()
    }
}
