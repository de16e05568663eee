/*
 * A small dialog whose two taps each close it and then set a value on the
 * TransactionDetailsViewModel shared through the activity; the details screen observes that view
 * model and does the real work, and the dialog keeps no state of its own.
 */
package com.norrino.consumer.payment.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.norrino.consumer.R
import com.norrino.consumer.databinding.DialogFragmentPendingTransferInfoBinding

/**
 * Explains a pending transfer; "Got it" and a tap on customer care's number are handed to the
 * transaction details screen.
 */
class PendingTransferInfoDialogFragment : DialogFragment() {

    private val viewModel: TransactionDetailsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentPendingTransferInfoBinding.inflate(inflater, container, false)
        // The shown number comes from the same string resource the details screen dials, so what
        // the user reads and what gets called stay in step.
        binding.tvCustomerCarePhone.text = getString(R.string.customer_care_phone_number)
        binding.tvCustomerCarePhone.setOnClickListener {
            // dismiss() comes first, so the dialog is already closing when the details screen's
            // observer reacts to the value.
            dismiss()
            viewModel.callCustomerCareAction.value = Unit
        }
        binding.btnGotIt.setOnClickListener {
            dismiss()
            viewModel.goItAction.value = Unit
        }
        return binding.root
    }
}
