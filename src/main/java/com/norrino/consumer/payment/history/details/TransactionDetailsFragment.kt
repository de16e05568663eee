/*
 * Shows one payment taken from the navigation arguments and passes every button tap to an injected
 * presenter. The presenter answers through the View methods below, switching between the pending
 * and paid layouts and showing loading, errors, toasts, dialogs or chat. Results from the two
 * dialogs arrive through the activity-scoped view model and end in the dialer, the mail app or the
 * presenter.
 */
package com.norrino.consumer.payment.history.details

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentTransactionDetailsBinding
import com.norrino.consumer.extensions.format
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.toDollarWithCentsFormat
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.utility.ContactUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One payment of the history: amount, pro, task and dates, with the receipt, reminder and customer
 * care actions. The two dialogs it opens report back through the activity's TransactionDetailsViewModel.
 */
@AndroidEntryPoint
class TransactionDetailsFragment :
    Hilt_TransactionDetailsFragment(R.layout.fragment_transaction_details), TransactionDetailsContract.View {

    @Inject
    lateinit var presenter: TransactionDetailsContract.Presenter

    private val binding by viewBinding(FragmentTransactionDetailsBinding::bind)
    private val args: TransactionDetailsFragmentArgs by navArgs()
    private val viewModel: TransactionDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets this view before populateData and loadProfileInfo run, because their
        // results come back through the View methods below.
        presenter.onViewCreated(this)
        fillPayment()
        setListeners()
        presenter.populateData(args.status)
        presenter.loadProfileInfo(args.payment.provider.proId)
    }

    private fun fillPayment() {
        val payment = args.payment
        // Formatted once and shown twice, in the header and in the detail row, so the two figures
        // can't differ.
        val amount = payment.chargeAmount.toDollarWithCentsFormat()
        binding.toolbar.tvHeader.text = getString(R.string.transaction_details_title)
        binding.tvHeaderTransactionAmount.text = amount
        binding.tvAmount.text = amount
        // Uses the company name from the service; when the service is null, or its company name is
        // null, the provider's name is shown.
        binding.tvPro.text = payment.service?.spCompanyName ?: payment.provider.proName
        binding.tvTask.text = payment.service?.name
        // A missing date sets the text to null, which leaves the field empty instead of failing.
        binding.tvSubmissionDate.text = payment.requestedDatetime?.format(DATE_FORMAT)
        binding.tvTransactionDate.text = payment.chargeDateTime?.format(DATE_FORMAT)
    }

    private fun setListeners() {
        binding.toolbar.upArrow.setOnClickListener { findNavController().popBackStack() }
        binding.ivInfo.setOnClickListener { presenter.onClickInfoBtn() }
        binding.btnSendReminder.setOnClickListener { presenter.onClickSendReminderBtn() }
        binding.btnContactCustomerCare.setOnClickListener { presenter.onClickContactCustomerCareBtn() }
        // A null paymentUuid reaches the presenter as an empty string.
        binding.btnEmailReceipt.setOnClickListener { presenter.onClickEmailReceipt(args.payment.paymentUuid.orEmpty()) }

        // The dialer action and the dialog's phone tap run the same path, so either one tells the
        // presenter before the dialer opens. Observers are bound to viewLifecycleOwner and are
        // added again each time the view is created.
        viewModel.goToDialerAction.observe(viewLifecycleOwner) { callCustomerCare() }
        viewModel.callCustomerCareAction.observe(viewLifecycleOwner) { callCustomerCare() }
        viewModel.sendEmailAction.observe(viewLifecycleOwner) {
            // The mail is addressed to customer care; the last two arguments are passed as empty
            // strings.
            ContactUtility.sendEmail(context, getString(R.string.customer_care_email), "", "")
        }
        viewModel.goItAction.observe(viewLifecycleOwner) { presenter.onGotItClicked() }
    }

    private fun callCustomerCare() {
        // The presenter is told of the call before the dialer is started.
        presenter.onCallCustomerCareClicked()
        ContactUtility.call(getString(R.string.customer_care_phone_number), context)
    }

    override fun showLoading(show: Boolean) {
        if (show) showLoadingDialog() else dismissLoadingDialog()
    }

    override fun showEmailSentSuccess(email: String) {
        Toast.makeText(requireContext(), getString(R.string.transaction_details_receipt_sent, email), Toast.LENGTH_LONG).show()
    }

    override fun showErrorMessage() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_dialog_title)
            .setMessage(R.string.error_getting_info)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showPendingTransactionView() {
        binding.tvHeaderTransactionStatus.text = getString(R.string.history_payment_pending_status)
        binding.tvStatus.text = getString(R.string.history_payment_pending_status)
        binding.ivHeaderIcon.setImageResource(R.drawable.ic_pending_transaction)
        binding.tvTransactionDateTitle.gone()
        binding.tvTransactionDate.gone()
    }

    override fun showPaidTransactionView() {
        binding.tvHeaderTransactionStatus.text = getString(R.string.history_payment_paid_status)
        binding.tvStatus.text = getString(R.string.history_payment_paid_status)
        // A paid payment hides both the info button and the reminder button, so their presenter
        // callbacks can't be reached from this screen.
        binding.ivInfo.gone()
        binding.btnSendReminder.gone()
    }

    override fun hideSendReminderBtn() {
        binding.btnSendReminder.gone()
    }

    override fun showInfoOverlay() {
        findNavController().navigate(TransactionDetailsFragmentDirections.actionTransactionDetailsToPendingTransferInfoDialogFragment())
    }

    override fun showContactCustomerCareDialog() {
        findNavController().navigate(TransactionDetailsFragmentDirections.actionShowContactCustomerCareDialog())
    }

    override fun goToChat(conversationSid: String, spId: String) {
        // An empty conversation id is handed to the chat screen as null.
        startActivity(ConsumerMessageThreadActivity.createIntent(requireContext(), conversationSid.ifEmpty { null }, spId))
    }

    companion object {
        /**
         * Abbreviated month, day without padding and four-digit year.
         */
        private const val DATE_FORMAT = "MMM d, yyyy"
    }
}
