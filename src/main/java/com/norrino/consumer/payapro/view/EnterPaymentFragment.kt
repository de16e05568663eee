/*
 * Passive view of the enter-amount step: it forwards typing, taps and lifecycle to the injected
 * presenter, which answers through the View setters, colour changes, dialogs and navigation. Each
 * edit stores the parsed amount before calling validateAmount, so the presenter validates the
 * latest text. The presenter is attached at the end of onActivityCreated and detached in
 * onDestroyView while the binding still exists.
 */
package com.norrino.consumer.payapro.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.databinding.PayAProEnterPaymentBinding
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.payapro.model.HeaderState
import com.norrino.consumer.utility.KeyboardUtility
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

/**
 * First pay-a-pro screen: the amount to pay the pro (typed, or fixed by the pro's request), the
 * pro and the service. The amount typed goes to the shared view model as the pro's payout.
 */
@AndroidEntryPoint
class EnterPaymentFragment : Hilt_EnterPaymentFragment(), EnterPaymentContract.View {

    @Inject
    lateinit var presenter: EnterPaymentContract.Presenter

    /**
     * Non-null only from onCreateView to onDestroyView; binding throws outside that window.
     */
    private var _binding: PayAProEnterPaymentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PayAProEnterPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each time the view is set up, the header shows the amount-due title with the pin hidden.
        viewModel.setHeaderState(HeaderState(R.string.amount_due_header, false))
        binding.amountEditText.doAfterTextChanged { text ->
            viewModel.proIsPaidAmount = text.toString().replace(NON_AMOUNT, "").toBigDecimalOrNull() ?: BigDecimal.ZERO
            presenter.validateAmount()
        }
        binding.submitButton.setOnClickListener { presenter.onSubmitClicked() }
        binding.messageProTextView.setOnClickListener { presenter.onMessageProClicked() }
        // Called after the listeners are set, so any amount the presenter fills in through
        // setAmountDue passes through the text listener.
        presenter.onViewCreated(this, viewModel)
    }

    override fun onDestroyView() {
        // Detaching the presenter first lets it stop using the view while the binding still
        // exists.
        presenter.onViewDestroyed()
        super.onDestroyView()
        _binding = null
    }

    override fun onCloseXClicked() {
        presenter.onCloseXClicked()
    }

    override fun setAmountDue(amountDue: String) {
        // setText fires the text listener, so a preset amount also updates proIsPaidAmount and is
        // validated.
        binding.amountEditText.setText(amountDue)
    }

    override fun setProName(proName: String) {
        binding.proNameTextView.text = proName
    }

    override fun setHeaderText(text: String) {
        binding.headerTextView.text = text
    }

    override fun setServiceProviderNote(serviceProviderNote: String) {
        binding.serviceProviderNoteValueTextView.text = serviceProviderNote
        binding.serviceProviderNoteLabelTextView.visible()
        binding.serviceProviderNoteValueTextView.visible()
    }

    override fun setServiceDescription(serviceDescription: String) {
        binding.serviceDescriptionTextView.text = serviceDescription
        binding.serviceDescriptionTextViewLong.text = serviceDescription
    }

    override fun navigateToMessaging(pro: ServiceProviderResultInterface) {
        startActivity(ConsumerMessageThreadActivity.createIntent(context, pro))
    }

    override fun navigateToConfirmScreen() {
        findNavController().navigate(EnterPaymentFragmentDirections.actionEnterPaymentFragmentToConfirmPayment(viewModel.isFromDeepLink))
    }

    override fun navigateToPaymentReasonScreen() {
        findNavController().navigate(EnterPaymentFragmentDirections.actionEnterPaymentFragmentToPaymentReasonFragment())
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun showErrorMessage() {
        binding.enterAmountErrorMessageTextView.visible()
    }

    override fun hideErrorMessage() {
        binding.enterAmountErrorMessageTextView.gone()
    }

    override fun setErrorMessage(errorMessage: Int, stringParam: String?) {
        // With no parameter the plain string is used; otherwise stringParam fills its single
        // format argument.
        binding.enterAmountErrorMessageTextView.text =
            if (stringParam == null) getString(errorMessage) else getString(errorMessage, stringParam)
    }

    override fun showAmountBlack() = setAmountColor(R.color.text_headline_dark)

    override fun showAmountError() = setAmountColor(R.color.error_red)

    override fun showAmountSuccess() = setAmountColor(R.color.bright_green)

    private fun setAmountColor(colorRes: Int) {
        // requireContext throws if the fragment is no longer attached.
        binding.amountEditText.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun showKeyboard() {
        binding.amountEditText.requestFocus()
        KeyboardUtility.showKeyboard(context)
    }

    override fun hideKeyboard() {
        KeyboardUtility.hideKeyboard(context, binding.amountEditText)
    }

    override fun setCreditsCouponsBannerText(bannerText: Int, isAngiKeyBrandingEnabled: Boolean) {
        binding.creditsCouponsBanner.text = getString(bannerText)
    }

    override fun showCreditsCouponsBanner() {
        binding.creditsCouponsBanner.visible()
    }

    override fun makeAmountEditable(editable: Boolean) {
        // A disabled field keeps showing the amount but takes no input.
        binding.amountEditText.isEnabled = editable
    }

    override fun showTryAgainPopup(tryAgainHandler: () -> Unit, dismissHandler: () -> Unit) {
        // Not cancelable, so the dialog closes only through its two buttons, each running its own
        // handler.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_dialog_title)
            .setMessage(R.string.generic_network_error)
            .setPositiveButton(R.string.retry) { _, _ -> tryAgainHandler() }
            .setNegativeButton(R.string.cancel) { _, _ -> dismissHandler() }
            .setCancelable(false)
            .show()
    }

    override fun showLoadingIndicator(loadingString: Int) {
        showLoadingDialog(loadingString)
    }

    override fun hideLoadingIndicator() {
        dismissLoadingDialog()
    }

    companion object {
        /**
         * Keeps digits and dots only, so signs, commas and currency symbols vanish; "-5" parses as
         * 5.
         */
        private val NON_AMOUNT = Regex("[^0-9.]")
    }
}
