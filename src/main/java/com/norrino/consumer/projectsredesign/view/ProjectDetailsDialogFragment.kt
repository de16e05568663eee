/*
 * Shows a list of pre-booking question-and-answer entries that the user can expand or collapse.
 * The entries come from the view model's preBookingQA LiveData, and the fragment renders them
 * through a RecyclerView. A click on the expand button sends the current detailsShown flag to the
 * view model. The view model's ShowProjectDetails events resubmit the list, and its uiState
 * updates the button's label and caret. detailsShow depends on the adapter that loadRecyclerView
 * installs.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.DialogFragmentProjectDetails2Binding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.handy.model.PreBookingQA
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.utility.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectDetailsDialogFragment :
    Hilt_ProjectDetailsDialogFragment(R.layout.dialog_fragment_project_details_2) {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    val binding by viewBinding(DialogFragmentProjectDetails2Binding::bind)

    /**
     * Scoped to the host activity, so any other screen of that activity sees this same view model
     * instance.
     */
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()

    override fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view is stopped and restarts on start, so both flows share
            // one scope and start together.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents(this)
                observeUiState(this)
            }
        }
    }

    /**
     * Any event other than ShowProjectDetails is ignored.
     */
    internal fun observeEvents(scope: CoroutineScope) {
        viewModel.events
            .onEach { event ->
                when (event) {
                    is ProjectDetailsEvent.ShowProjectDetails -> detailsShow(event.isShown)
                    else -> {
                    }
                }
            }.launchIn(scope)
    }

    internal fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState
            .onEach { uiState ->
                updateToggle(uiState.detailsShown)
            }.launchIn(scope)
    }

    override fun setup() {
        loadRecyclerView()
        binding.projectDetailsExpandCTA.setOnClickListener {
            // The current flag is passed as it stands, and the view model decides the new state.
            viewModel.toggleProjectDetailsClicked(viewModel.uiState.value.detailsShown)
        }
    }

    private fun updateToggle(isShown: Boolean) {
        if (isShown) {
            binding.projectDetailsExpandCTA.text = getString(R.string.project_details_hide_more)
            binding.projectDetailsExpandCTA.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_caret_up,
                0
            )
        } else {
            binding.projectDetailsExpandCTA.text = getString(R.string.project_details_see_more)
            binding.projectDetailsExpandCTA.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_caret_down,
                0
            )
        }
    }

    /**
     * isShown defaults to false, so the first list is always collapsed.
     */
    private fun loadRecyclerView(isShown: Boolean = false) {

        val adapter = ProjectDetailsDialogAdapter()

        binding.projectDetailsRv.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            this.adapter = adapter
            setNestedScrollingEnabled(false)
        }
        viewModel.preBookingQA.observe(this) {
            // The 5-entry threshold matches getListData, so the button appears only when there is
            // something hidden.
            binding.projectDetailsExpandCTA.visibleIf(it.size >= 5)
            // With 7 entries, the collapsed list shows 4 items and the button is visible.
            adapter.submitList(getListData(isShown, it))
        }
    }

    private fun detailsShow(isShown: Boolean = false) {
        // This cast works only after loadRecyclerView has set this adapter.
        val adapter = binding.projectDetailsRv.adapter as ProjectDetailsDialogAdapter
        // If preBookingQA has no value yet, nothing is submitted.
        viewModel.preBookingQA.value?.apply {
            adapter.submitList(getListData(isShown, this))
        }
    }

    // Collapsed lists with five or more entries show only the first four.
    private fun getListData(isShown: Boolean, data: List<PreBookingQA>): List<PreBookingQA> {
        if (data.size >= 5) {
            // With 6 entries collapsed, subList(0, 4) keeps indices 0 to 3.
            return if (isShown) data else data.subList(0, 4)
        }
        return data
    }
}
