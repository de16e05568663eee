/*
 * Fills the notes section of a project details screen from a view model shared with the host
 * activity. setObservers collects the UI state only while the view is started. Each emission shows
 * or hides the answered count and free-response text and fills them in. It also changes the header
 * once notes and photos are both complete. setup sends the edit-notes tap back to the view model
 * as a CTA.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProjectDetailsNotesBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectDetailsNotesFragment : Hilt_ProjectDetailsNotesFragment(R.layout.fragment_project_details_notes) {

    companion object {
        fun newInstance() = ProjectDetailsNotesFragment()
    }

    private val binding by viewBinding(FragmentProjectDetailsNotesBinding::bind)
    /**
     * Scoped to the activity, so every fragment using activityViewModels in that activity gets
     * this same instance and state.
     */
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()

    override fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so the binding is only
            // updated while the view is at least started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState()
            }
        }
    }

    private fun CoroutineScope.observeUiState() {
        viewModel.uiState.onEach { state ->
            val notesUIState = state.notesUIState
            notesUIState?.let {
                // The count hides only when answered is exactly 0; null or any other value keeps
                // it visible.
                binding.numQuestions.visibleIf(
                    notesUIState.answered == null || notesUIState.answered != 0
                )
                // Shown only for a non-null, non-empty response.
                binding.freeResponseTextBox.visibleIf(
                    !(notesUIState.freeResponse == null || notesUIState.freeResponse.isEmpty())
                )
                binding.numQuestions.text = String.format(
                    getString(R.string.project_details_addendum_num_questions_answered),
                    notesUIState.answered,
                    notesUIState.total
                )
                binding.freeResponseTextBox.text = notesUIState.freeResponse
            }

            // A missing notes state counts as not completed.
            val notesCompleted = notesUIState != null && !notesUIState.incomplete
            val photosCompleted = state.photosUIState != null && state.photosUIState.photosAdded

            // The header switches to its "complete" text only once both notes and photos are done
            if (notesCompleted && photosCompleted) {
                binding.notesHeader.text =
                    getString(R.string.project_details_addendum_notes_subheading_complete)
            }
        }.launchIn(this)
    }

    override fun setup() {
        binding.editNotes.setOnClickListener {
            viewModel.ctaClicked(ProjectDetailsUiState.CTA.EDIT_NOTES)
        }
    }
}
