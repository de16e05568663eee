/*
 * Shows the matched pros' quotes as a list plus a loading dialog, both driven by activity-scoped
 * view models. setup installs the layout manager, inset divider and adapter, whose click callbacks
 * go to the details view model. setObservers feeds proState into that adapter and loadingIndicator
 * into the dialog. observeQuotes assumes setup has already assigned the adapter, or its cast
 * fails.
 */
package com.norrino.consumer.projectsredesignpros.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentMatchedProsQuotesBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.projectsredesign.view.InsetDividerItemDecoration
import com.norrino.consumer.projectsredesign.view.ProjectDetailsProsDisplayAdapter
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectsMatchedProsQuotesFragment :
    Hilt_ProjectsMatchedProsQuotesFragment() {

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val detailsViewModel by activityViewModels<BookNowProjectDetailsViewModel>()
    override val viewModel by activityViewModels<ProjectMatchedProsViewModel>()

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentMatchedProsQuotesBinding
        get() = FragmentMatchedProsQuotesBinding::inflate

    override fun setObservers() {
        lifecycleScope.launch {
            // Both collectors are children of this block, so they are cancelled when the view
            // drops below STARTED and relaunched when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeQuotes()
                observeLoadingState()
            }
        }
    }

    override fun setup() {
        binding.rvQuotes.layoutManager = LinearLayoutManager(requireContext())
        // If the drawable can't be found, the list simply has no dividers.
        ResourcesCompat.getDrawable(
            binding.rvQuotes.resources,
            R.drawable.divider_list_item, null
        )?.let {
            val dividerItemDecoration = InsetDividerItemDecoration(it, 24.dp)
            binding.rvQuotes.addItemDecoration(dividerItemDecoration)
        }
        // Clicks on a pro or a CTA go straight to detailsViewModel through these method
        // references.
        binding.rvQuotes.adapter =
            ProjectDetailsProsDisplayAdapter(detailsViewModel::proCtaClicked, detailsViewModel::ctaClicked)
    }

    private fun CoroutineScope.observeQuotes() {
        viewModel.proState.onEach {
            (binding.rvQuotes.adapter as ProjectDetailsProsDisplayAdapter).submitList(it)
        }.launchIn(this)
    }

    private fun CoroutineScope.observeLoadingState() {
        detailsViewModel.loadingIndicator.onEach {
            // A null value is skipped, leaving the dialog as it is.
            it?.let {
                if (it.active)
                    showLoadingDialog(R.string.loading)
                else dismissLoadingDialog()
            }
        }.launchIn(this)
    }
}
