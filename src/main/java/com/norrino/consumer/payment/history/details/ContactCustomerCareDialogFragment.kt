/*
 * Shows customer care's phone number and email from string resources, and reports a tap on either
 * through a TransactionDetailsViewModel shared with the activity. Each tap dismisses the dialog
 * before it sets the matching action, leaving the dialer or email to whatever observes that
 * action. The close icon and button only dismiss.
 */
package com.norrino.consumer.payment.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.norrino.consumer.R
import com.norrino.consumer.databinding.DialogFragmentContactCustomerCareBinding

/**
 * Customer care's phone and email; a tap on either is handed to the transaction details screen.
 */
class ContactCustomerCareDialogFragment : DialogFragment() {

    /**
     * Scoped to the activity, so it outlives the dialog and still receives the action after
     * dismiss.
     */
    private val viewModel: TransactionDetailsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentContactCustomerCareBinding.inflate(inflater, container, false)
        binding.tvContactCustomerCarePhone.text = getString(R.string.customer_care_phone_number)
        binding.tvContactCustomerCareEmail.text = getString(R.string.customer_care_email)
        binding.tvContactCustomerCarePhone.setOnClickListener {
            dismiss()
            // Unit carries no data; only the change itself marks the tap.
            viewModel.goToDialerAction.value = Unit
        }
        binding.tvContactCustomerCareEmail.setOnClickListener {
            dismiss()
            viewModel.sendEmailAction.value = Unit
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
