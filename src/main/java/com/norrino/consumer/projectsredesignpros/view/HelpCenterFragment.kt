/*
 * Shows the help-center section and reports its button tap to ProjectMatchedProsViewModel as the
 * HELP_CENTER CTA. It observes nothing.
 */
package com.norrino.consumer.projectsredesignpros.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.norrino.consumer.databinding.FragmentDetailsHelpCenterBinding
import com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel

class HelpCenterFragment :
    BaseMatchedProsFragment<FragmentDetailsHelpCenterBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity that use activityViewModels
     * share this instance.
     */
    override val viewModel: ProjectMatchedProsViewModel by activityViewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailsHelpCenterBinding = FragmentDetailsHelpCenterBinding::inflate

    override fun setup() {
        binding.helpCenterButtonCta.setOnClickListener {
            viewModel.ctaClicked(MatchedProsUiState.CTA.HELP_CENTER)
        }
    }

    override fun setObservers() {
    }
}
