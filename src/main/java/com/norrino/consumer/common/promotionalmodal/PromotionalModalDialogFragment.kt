/*
 * Shows a promotional modal filled from the shared view model's item flow, which is collected only
 * while the view is at least STARTED. Each emitted item overwrites just its non-null fields, so
 * earlier values stay on screen. It also rebinds the call-to-action to run the item's handler and
 * then dismiss. The close button only dismisses.
 */
package com.norrino.consumer.common.promotionalmodal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentPromotionalModalDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PromotionalModalDialogFragment : Hilt_PromotionalModalDialogFragment(
    R.layout.fragment_promotional_modal_dialog
) {

    private val binding: FragmentPromotionalModalDialogBinding by viewBinding(FragmentPromotionalModalDialogBinding::bind)

    /**
     * Scoped to the hosting activity, so this fragment shares one instance with the activity and
     * any other fragment that asks for it there.
     */
    private val viewModel: PromotionalModalViewModel by activityViewModels()

    companion object {
        const val TAG = "PromotionalModalDialogFragment"

        @JvmStatic
        fun newInstance() = PromotionalModalDialogFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle is used rather than the fragment's, so collection ends with the view
        // and the binding is never touched after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle launches the block in a new coroutine every time the
            // lifecycle is in the STARTED state and cancels when it's STOPPED
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Trigger the flow and start listening for values.
                viewModel.promotionalModalItemState.onEach { mRow ->
                    if (mRow.heading != null) {
                        binding.promotionalModalHeading.setText(mRow.heading)
                    }
                    if (mRow.description != null) {
                        binding.promotionalModalDescription.setText(mRow.description)
                    }
                    if (mRow.imageRes != null) {
                        binding.promotionalModalHeader.setImageDrawable(mRow.imageRes)
                    }
                    if (mRow.ctaText != null) {
                        binding.promotionalModalCta.setText(mRow.ctaText)
                    }
                    // Set again on every emission, so a click always runs the latest item's
                    // handler before closing.
                    binding.promotionalModalCta.setOnClickListener {
                        mRow.onClickListener()
                        dismiss()
                    }
                }.launchIn(this)
            }
        }

        binding.promotionalModalClose.setOnClickListener {
            dismiss()
        }
    }
}
