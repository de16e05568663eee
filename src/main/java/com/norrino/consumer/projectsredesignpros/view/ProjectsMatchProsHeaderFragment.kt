/*
 * Shows the header of the matched-pros screen. The title text follows the view model's header
 * state, and the back and mark-as-done buttons report clicks back to that view model. The view
 * model is shared at activity scope, so this header works against the same instance as any other
 * fragment of that activity which asks for it. Collection of header state is tied to the
 * fragment's view lifecycle.
 */
package com.norrino.consumer.projectsredesignpros.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.databinding.FragmentMatchedProsHeaderBinding
import com.norrino.consumer.projectsredesignpros.view.MatchedProsUiState.CTA
import com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProjectsMatchProsHeaderFragment :
    BaseMatchedProsFragment<FragmentMatchedProsHeaderBinding>() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so header state and CTA
     * clicks go through the model shared with the activity's other fragments.
     */
    override val viewModel: ProjectMatchedProsViewModel by activityViewModels()
    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) ->
    FragmentMatchedProsHeaderBinding
        get() = FragmentMatchedProsHeaderBinding::inflate

    override fun setObservers() {
        // The view lifecycle scope cancels the collection when the view is destroyed, so title
        // updates stop once the view is gone.
        observeDetails(viewLifecycleOwner.lifecycleScope)
    }

    override fun setup() {
        binding.backButton.setOnClickListener {
            viewModel.ctaClicked(CTA.BACK)
        }
        binding.markAsDoneCta.setOnClickListener {
            viewModel.ctaClicked(CTA.MARK_AS_DONE)
        }
    }

    private fun observeDetails(coroutineScope: CoroutineScope) {
        // Only taskName is used from each header item, and each emission overwrites the previous
        // title.
        viewModel.headerState
            .onEach { headerItem ->
                binding.title.text = headerItem.taskName
            }
            .launchIn(coroutineScope)
    }
}
