/*
 * Shows the list of pros for a project in the details screen, using a view model shared with the
 * host activity. Pros state and parent screen state are combined, so the view refreshes whenever
 * either one emits. Each refresh toggles visibility, rebuilds the list and, when the parent asks
 * to combine results and has a task id, asks the view model to add pro info. Collection only runs
 * while the view is at least STARTED.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProjectDetailsProsDisplayBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MarketPlaceProjectDetailsProsDisplayFragment: BaseProjectDetailsFragment(
    R.layout.fragment_project_details_pros_display) {
    val binding by viewBinding(FragmentProjectDetailsProsDisplayBinding::bind)
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()
    override fun setup() {
    }
    override fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
                viewModel.prosUiState.combine(viewModel.uiState){ prosUiState, parentUiState ->
                    val isNotEmpty = prosUiState.pros.isNotEmpty()
                    binding.root.visibleIf(prosUiState.visible)
                    // The empty message appears only for an open project with no pros, so a closed
                    // project with no pros shows neither the message nor the container.
                    binding.noAvailableProsMessage.visibleIf(!isNotEmpty && !prosUiState.isClosed)
                    binding.marketPlaceProsContainer.visibleIf(isNotEmpty)
                    updateView(prosUiState)
                    // This runs on every combined emission while the flag is set, so the same task
                    // id can be passed repeatedly.
                    if(parentUiState.combineResults){
                        val projectTaskOid = parentUiState.projectTaskOid
                        if (projectTaskOid != null) {
                            viewModel.addProInfoToAdapter(projectTaskOid)
                        }
                    }
                }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect()
        }
    }
    fun updateView(prosUiState: ProsUIState){
        with(binding.prosList){
            // Each call builds a new layout manager and a new adapter, while the divider is added
            // only once because of the count check.
            layoutManager = LinearLayoutManager(requireContext())
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_list_item)?.let { drawable->
                if (itemDecorationCount == 0) addItemDecoration(InsetDividerItemDecoration(drawable, 24.dp))
            }
            adapter = ProjectDetailsProsDisplayAdapter(viewModel::proCtaClicked, viewModel::ctaClicked)
            isNestedScrollingEnabled = false
            (binding.prosList.adapter as ProjectDetailsProsDisplayAdapter).submitList(prosUiState.pros)
        }
    }
}
