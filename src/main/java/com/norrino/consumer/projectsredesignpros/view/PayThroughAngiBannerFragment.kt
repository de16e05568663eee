/*
 * Shows a banner and reports each tap to the shared ProjectMatchedProsViewModel as the
 * PAY_THROUGH_ANGI CTA.
 */
package com.norrino.consumer.projectsredesignpros.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.norrino.consumer.databinding.FragmentPayThroughAngiBannerBinding
import com.norrino.consumer.projectsredesignpros.viewmodel.ProjectMatchedProsViewModel

class PayThroughAngiBannerFragment :
    BaseMatchedProsFragment<FragmentPayThroughAngiBannerBinding>() {

    override val viewModel: ProjectMatchedProsViewModel by activityViewModels()

    override val bindingInflater: (LayoutInflater,
                                   ViewGroup?, Boolean) -> FragmentPayThroughAngiBannerBinding =
        FragmentPayThroughAngiBannerBinding::inflate
    override fun setup() {
        // The listener sits on the root view, not a child button, so a tap anywhere in the banner
        // counts. It is set from onCreateView, after the binding exists.
        binding.root.setOnClickListener {
            viewModel.ctaClicked(MatchedProsUiState.CTA.PAY_THROUGH_ANGI)
        }
    }

    override fun setObservers() {

    }
}
