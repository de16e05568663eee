/*
 * Renders a full-width dialog whose header, sub-header and button texts and actions are set by
 * each event the view model emits. Each event carries a booking and an UnassignProType. With
 * cancel_v2, the dialog uses the v2 strings, hides the nevermind button and makes the cancel
 * button only dismiss. Any other type shows all three buttons, and each reports its click to the
 * view model and then triggers the activity's back press.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentUnassignProCancelInterceptBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UnassignProCancelInterceptFragment :
    Hilt_UnassignProCancelInterceptFragment(R.layout.fragment_unassign_pro_cancel_intercept) {
    /**
     * Binds to the layout passed to the superclass constructor, so it is only valid while the view
     * exists.
     */
    private val binding by viewBinding(FragmentUnassignProCancelInterceptBinding::bind)
    private val viewModel: UnassignProCancelInterceptViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Collection is tied to the view lifecycle and stops when the view is destroyed. Each new
        // event rebinds every text and replaces the click listeners, so a click always sends the
        // latest event's booking and type.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                val unassignProType = event.type
                // Any type other than cancel_v2 falls back to the v1 strings and the three-button
                // flow.
                val isCancelV2FlagOn = unassignProType == UnassignProType.cancel_v2

                binding.header.text =
                    getString(
                        if (isCancelV2FlagOn) R.string.unassign_pro_header_cancel_v2
                        else R.string.unassign_pro_header_cancel_v1
                    )
                binding.subHeader.text =
                    getString(
                        if (isCancelV2FlagOn) R.string.unassign_pro_sub_header_cancel_v2
                        else R.string.unassign_pro_sub_header_cancel_v1
                    )
                binding.requestANewProButton.apply {
                    text =
                        getString(
                            if (isCancelV2FlagOn) R.string.submit_request
                            else R.string.unassign_pro_button
                        )
                    // Both branches report the submit, but only the non-v2 branch also presses
                    // back, so in v2 this listener leaves the dialog open.
                    setOnClickListener {
                        if (event.type == UnassignProType.cancel_v2) {
                            viewModel.onSubmitClicked(event.booking, event.type)
                        } else {
                            viewModel.onSubmitClicked(event.booking, event.type)
                            requireActivity().onBackPressed()
                        }
                    }
                }
                binding.cancelButton.apply {
                    text =
                        getString(
                            if (isCancelV2FlagOn) R.string.nevermind
                            else R.string.cancel_booking
                        )
                    // In v2 this button is labelled nevermind and only dismisses, without telling
                    // the view model. Otherwise it cancels the booking through the view model and
                    // presses back.
                    setOnClickListener {
                        if (event.type == UnassignProType.cancel_v2) {
                            dismiss()
                        } else {
                            viewModel.onCancelBookingClicked(event.booking, event.type)
                            requireActivity().onBackPressed()
                        }
                    }
                }
                binding.nevermindButton.apply {
                    // Hidden in v2 because the cancel button takes the nevermind role there.
                    visibility =
                        if (unassignProType == UnassignProType.cancel_v2) View.GONE else View.VISIBLE
                    setOnClickListener {
                        viewModel.onNevermindClicked(event.booking, event.type)
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog to the full screen width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
