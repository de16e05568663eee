/*
 * Acts as the passive view of a presenter-driven payment screen. onActivityCreated wires the
 * static fields and form listeners, then hands this view and viewModel to the presenter, which
 * drives the screen through the contract methods below. The amount, sign-in and payment blocks sit
 * in view stubs that are inflated on first use and cached in their bindings until onDestroyView
 * drops them. Card and Google Pay tokens come from a child PaymentFragment, whose host callbacks
 * forward selections, tokens and errors to the presenter.
 */
package com.norrino.consumer.payapro.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.R
import com.norrino.consumer.databinding.PayAProConfirmPaymentBinding
import com.norrino.consumer.databinding.PayAProConfirmPaymentLoginBlockIncludeBinding
import com.norrino.consumer.databinding.PayAProConfirmPaymentPaymentAmountDiscountBinding
import com.norrino.consumer.databinding.PayAProConfirmPaymentPaymentAmountNoDiscountBinding
import com.norrino.consumer.databinding.PayAProPaymentsBlockIncludeBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.payapro.model.HeaderState
import com.norrino.consumer.payapro.model.MembershipQuoteResponse
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.view.HATextInput
import com.stripe.android.view.CardMultilineWidget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Confirms a payment to a pro: the amount (with any discounts), sign-in by emailed link when
 * needed, the billing address, a promo code, and the card, Google Pay or Affirm to pay with. The
 * charge itself goes through the presenter to the app's payments backend.
 */
@AndroidEntryPoint
class PayAProConfirmPaymentFragment : Hilt_PayAProConfirmPaymentFragment(), PayAProConfirmPaymentContract.View,
    PaymentFragment.PaymentFragmentHost {

    /**
     * Set by the Hilt base during onAttach, so it is usable from onActivityCreated on. The
     * presenter receives this view there and is told when the view goes away in onDestroyView.
     */
    @Inject
    lateinit var presenter: PayAProConfirmPaymentContract.Presenter

    private var _binding: PayAProConfirmPaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * These are the bindings of the stub-inflated blocks. Each stays null until its block is first
     * needed, and each is reset in onDestroyView because its views belonged to the destroyed
     * layout.
     */
    private var discountBinding: PayAProConfirmPaymentPaymentAmountDiscountBinding? = null
    private var noDiscountBinding: PayAProConfirmPaymentPaymentAmountNoDiscountBinding? = null
    private var loginBinding: PayAProConfirmPaymentLoginBlockIncludeBinding? = null
    private var paymentsBinding: PayAProPaymentsBlockIncludeBinding? = null
    /** The Pay button's text with the amount, kept for the payments block when it is inflated after the amount is shown. */
    private var payButtonText: String? = null
    /**
     * Created by the first showPaymentView call. Card and Google Pay requests and
     * clearPaymentInput do nothing while it is null.
     */
    private var paymentFragment: PaymentFragment? = null
    /**
     * Kept so enablePayButtons does not re-enable Affirm. After showAmountAffirmError(true),
     * enablePayButtons turns Pay on but leaves Affirm off.
     */
    private var affirmAmountInvalid = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PayAProConfirmPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.setHeaderState(HeaderState(R.string.pp_confirm_payment, false))
        binding.payTo.text = viewModel.pro.companyName
        binding.project.text = viewModel.taskDescription
        binding.projectDetailsLink.setOnClickListener { showProjectDetails() }
        binding.promoCodeView.setListener(object : PromoCodeView.PromoViewListener {
            override fun onClickApplyBtn(input: String) = presenter.applyCoupon(input)
            override fun onClickRemoveBtn() = presenter.removeCoupon()
        })
        with(binding.paymentAddressForm) {
            streetAddressTi.editText.doAfterTextChanged { presenter.updateAddress(it.toString()) }
            cityTi.editText.doAfterTextChanged { presenter.updateCity(it.toString()) }
            stateTi.editText.doAfterTextChanged { presenter.updateState(it.toString()) }
            zipTi.editText.doAfterTextChanged {
                presenter.updateZipCode(it.toString())
                // The zip goes to the presenter on every edit, but the geo lookup runs only at
                // exactly five characters. Typing 9021 sends no lookup, 90210 sends one, and a
                // sixth character sends none.
                if (it?.length == ZIP_LENGTH) presenter.getGeo(it.toString())
            }
        }
        // Runs last, so every listener above is in place before the presenter starts pushing state
        // into the view.
        presenter.onViewCreated(this, viewModel)
    }

    override fun onDestroyView() {
        // The presenter is told first, while the binding still exists. The stub bindings are
        // dropped afterwards because their views go with the destroyed layout.
        presenter.onViewDestroyed()
        super.onDestroyView()
        _binding = null
        discountBinding = null
        noDiscountBinding = null
        loginBinding = null
        paymentsBinding = null
    }

    override fun onCloseXClicked() {
        presenter.onCloseXClicked()
    }

    // region stubs inflated on first use

    private fun discountView() = discountBinding ?: PayAProConfirmPaymentPaymentAmountDiscountBinding.bind(
        binding.paymentAmountDiscountStub.apply { layoutResource = R.layout.pay_a_pro_confirm_payment_payment_amount_discount }.inflate()
    ).also { discountBinding = it }

    /**
     * A ViewStub can inflate only once and then leaves its parent, so the cached binding has to be
     * reused. After onDestroyView, the new layout brings a fresh stub.
     */
    private fun noDiscountView() = noDiscountBinding ?: PayAProConfirmPaymentPaymentAmountNoDiscountBinding.bind(
        binding.paymentAmountStub.apply { layoutResource = R.layout.pay_a_pro_confirm_payment_payment_amount_no_discount }.inflate()
    ).also { noDiscountBinding = it }

    /**
     * The click listeners are attached once, at inflation, so later calls only return the cached
     * binding.
     */
    private fun loginView() = loginBinding ?: PayAProConfirmPaymentLoginBlockIncludeBinding.bind(
        binding.paymentLoginViewStub.apply { layoutResource = R.layout.pay_a_pro_confirm_payment_login_block_include }.inflate()
    ).also {
        loginBinding = it
        it.emailLinkButton.setOnClickListener { presenter.onEmailLinkClicked() }
        it.tryAgainButton.setOnClickListener { presenter.onTryAgainClicked() }
    }

    private fun paymentsView() = paymentsBinding ?: PayAProPaymentsBlockIncludeBinding.bind(
        binding.paymentWidgetsViewStub.apply { layoutResource = R.layout.pay_a_pro_payments_block_include }.inflate()
    ).also { block ->
        paymentsBinding = block
        // Applies the text that updatePayButton stored when the amount was shown before this block
        // existed, for example when showNoDiscountPaymentAmountView ran first.
        payButtonText?.let { block.payButton.setText(it) }
        val terms = block.confirmTermsAndConditionsCheckbox
        // Each button reads the checkbox at click time and passes its state on. Affirm goes
        // through onAffirmCheckoutClicked in this class, which checks the box before the presenter
        // hears anything.
        terms.setOnClickListener { presenter.onTermsAndConditionsCheckboxClicked(terms.isChecked) }
        block.confirmTermsAndConditionsText.setOnClickListener { startActivity(NorriNoEULA.createIntent(requireContext())) }
        block.payButton.setOnClickListener { presenter.onPayButtonClicked(terms.isChecked) }
        block.googlePayButton.setOnClickListener { presenter.onGooglePayButtonClicked(terms.isChecked) }
        block.continueWithAffirm.setOnClickListener { onAffirmCheckoutClicked(terms.isChecked) }
    }

    // endregion

    override fun enablePayButtons() {
        // Only acts once the payments block is inflated, and Affirm stays disabled while its
        // amount is marked invalid.
        paymentsBinding?.payButton?.isEnabled = true
        paymentsBinding?.continueWithAffirm?.isEnabled = !affirmAmountInvalid
    }

    override fun clearPaymentInput() {
        // Clears the Stripe card widget found in the child fragment's view. Nothing happens before
        // that fragment or its view exists.
        paymentFragment?.view?.findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.clear()
    }

    override fun requestCreditCardToken() {
        // The outcome returns through the PaymentFragmentHost callbacks at the end of this class.
        paymentFragment?.onPayWithCardClicked()
    }

    override fun requestGooglePayToken() {
        paymentFragment?.onPayWithGooglePayClicked()
    }

    override fun displayMembershipUpsellProgressView(show: Boolean) {
        binding.paymentViewProgressBar.visibleIf(show)
    }

    override fun showWelcomeBackOverlay(firstName: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.magic_link_welcome_back, firstName))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun setLoginHeaderText(headerText: Int) {
        loginView().loginToContinueHeader.setText(headerText)
    }

    override fun showProjectDetails() {
        val payment = viewModel.proRequestedPayment
        // isMhcViaPfa is true when either the pay-for-all info or the requested payment has the
        // MHC_VIA_PFA service type. The dialog is tagged with its class name in the child fragment
        // manager.
        ProjectDetailsDialogFragment.newInstance(
            company = viewModel.pro.companyName,
            task = viewModel.taskDescription,
            payType = viewModel.payType,
            payment_reason = viewModel.paymentReason.value,
            notes = viewModel.message,
            isMhcViaPfa = viewModel.payForAllPaymentInfo?.service?.type == "MHC_VIA_PFA" || payment?.service?.type == "MHC_VIA_PFA"
        ).show(childFragmentManager, ProjectDetailsDialogFragment::class.java.name)
    }

    override fun showVerifyIdentityView(show: Boolean, isDeepLinkExpired: Boolean) {
        loginView().root.visibleIf(show)
        // Try again appears only when the block is shown and the link has expired. With show true
        // and isDeepLinkExpired false, the block is shown without it.
        loginView().tryAgainButton.visibleIf(show && isDeepLinkExpired)
    }

    override fun updateLoginInstructionsText(loginWithMagicLink: Int) {
        loginView().loginInstructions.setText(loginWithMagicLink)
    }

    override fun showLoginInstructions(visible: Boolean) {
        loginView().root.visibleIf(visible)
        loginView().loginInstructions.visibleIf(visible)
    }

    override fun showEmailLinkSent() {
        // The sent state swaps the email-link button for try again, and hideEmailLinkSent swaps
        // them back.
        loginView().emailLinkButton.gone()
        loginView().tryAgainButton.visible()
    }

    override fun hideEmailLinkSent() {
        loginView().tryAgainButton.gone()
        loginView().emailLinkButton.visible()
    }

    override fun changeEmailLinkButtonToTryAgain() {
        showEmailLinkSent()
    }

    override fun setTryAgainButtonText(buttonText: Int) {
        loginView().tryAgainButton.setText(buttonText)
    }

    /**
     * Each login-block method, spinners included, inflates that block first if it is not there
     * yet.
     */
    override fun startEmailLinkSpinner() = loginView().emailLinkButton.startSpinner()

    override fun stopEmailLinkSpinner() = loginView().emailLinkButton.stopSpinner()

    override fun startAffirmSpinner() {
        paymentsBinding?.continueWithAffirm?.startSpinner()
    }

    override fun stopAffirmSpinner(stayOnPage: Boolean) {
        // With stayOnPage false the spinner is left running; stopPaySpinner follows the same rule.
        if (stayOnPage) paymentsBinding?.continueWithAffirm?.stopSpinner()
    }

    override fun startPaySpinner() {
        paymentsBinding?.payButton?.startSpinner()
    }

    override fun stopPaySpinner(stayOnPage: Boolean) {
        if (stayOnPage) paymentsBinding?.payButton?.stopSpinner()
    }

    override fun showLoadingIndicator(loadingString: Int) = showLoadingDialog(loadingString)

    override fun hideLoadingIndicator() = dismissLoadingDialog()

    private fun HATextInput.showError(message: Int) = updateState(HATextInput.TextInputState.ERROR, getString(message))

    override fun showCityFieldError() = binding.paymentAddressForm.cityTi.showError(R.string.city_required)

    override fun showStateFieldError() = binding.paymentAddressForm.stateTi.showError(R.string.state_required)

    override fun showStreetFieldInvalidError() = binding.paymentAddressForm.streetAddressTi.showError(R.string.address_hint)

    override fun showStreetFieldError() = binding.paymentAddressForm.streetAddressTi.showError(R.string.street_address_required)

    override fun showZipFieldError() = binding.paymentAddressForm.zipTi.showError(R.string.zip_code_required)

    override fun showInvalidZipError() = binding.paymentAddressForm.zipTi.showError(R.string.zip_code_invalid)

    override fun showAddressForm(show: Boolean) {
        binding.paymentAddressForm.root.visibleIf(show)
    }

    override fun populateAddress(address: String, city: String, state: String, zipCode: String) {
        with(binding.paymentAddressForm) {
            // setText fires the watchers added in onActivityCreated, so populating feeds each
            // value back into the presenter's update calls. A five-character zip also triggers
            // getGeo.
            streetAddressTi.editText.setText(address)
            cityTi.editText.setText(city)
            stateTi.editText.setText(state)
            zipTi.editText.setText(zipCode)
        }
    }

    override fun populateDataFromZip(state: String, city: String) {
        // Leaves the zip untouched, so filling state and city from a geo result starts no further
        // lookup. The two setText calls still reach updateState and updateCity.
        binding.paymentAddressForm.stateTi.editText.setText(state)
        binding.paymentAddressForm.cityTi.editText.setText(city)
    }

    override fun showCouponError(message: String) = binding.promoCodeView.setError(message)

    override fun showCouponSuccess() = binding.promoCodeView.setState(PromoCodeView.PromoViewState.SUCCESS)

    override fun resetCouponBtn() = binding.promoCodeView.setState(PromoCodeView.PromoViewState.DEFAULT)

    override fun showPromoCodeView(show: Boolean) {
        binding.promoCodeView.visibleIf(show)
    }

    override fun showLoadingPromoCode(show: Boolean) {
        binding.pbPromoCode.visibleIf(show)
    }

    override fun claimPFAPaymentSuccessed() = Unit

    override fun claimPFAPaymentFailed() = showErrorMessage(R.string.error_getting_info)

    override fun logPaymentEvents() = presenter.logHAPPaymentEvents()

    override fun finishActivity() {
        activity?.finish()
    }

    override fun onAffirmCheckoutClicked(termsAndConditionsChecked: Boolean) {
        // With the box unchecked, the checkbox shows the terms error and the presenter is not
        // called.
        if (!termsAndConditionsChecked) {
            showTermsAndConditionsErrorState()
            return
        }
        presenter.onAffirmCheckoutClicked()
    }

    override fun showPaymentView(show: Boolean, paymentMethodResponseDTO: PaymentMethodResponseDTO?, showAffirm: Boolean) {
        // Inflates the payments block even when show is false, so it exists for later calls.
        val block = paymentsView()
        block.root.visibleIf(show)
        block.continueWithAffirm.visibleIf(showAffirm)
        // The child fragment is built once, from the charged amount and the payment method of the
        // first call. Later calls only toggle visibility and do not rebuild it.
        if (paymentFragment == null) {
            paymentFragment = PaymentFragment.newInstance(viewModel.consumerChargedAmount, paymentMethodResponseDTO).also {
                it.paymentFragmentHost = this
                // commit() is asynchronous, so the child's view exists only after the transaction
                // runs.
                childFragmentManager.beginTransaction().replace(block.paymentFragmentHolder.id, it).commit()
            }
        }
    }

    override fun showAmountAffirmError(show: Boolean) {
        // Stored for enablePayButtons and applied at once if the payments block already exists.
        affirmAmountInvalid = show
        paymentsBinding?.continueWithAffirm?.isEnabled = !show
    }

    override fun showDiscountPaymentAmountView(amountDisplay: String, baseAmount: String, lineItems: List<LineItemDTO>) {
        // The other amount block is hidden only if it was inflated, so switching never inflates
        // both.
        noDiscountBinding?.root?.gone()
        val view = discountView()
        view.root.visible()
        view.paymentAmount.text = amountDisplay
        view.todaysPriceAmount.text = amountDisplay
        view.payToProAmount.text = baseAmount
        // Cleared first, so repeated calls replace the line items instead of appending to them.
        view.invoiceLineItems.removeAllViews()
        lineItems.forEach { item ->
            view.invoiceLineItems.addView(PaymentInfoInvoiceLineItem(requireContext()).apply {
                init(item.displayName, "$", item.discountAmount, item.toolTipContent)
            })
        }
        updatePayButton(amountDisplay)
    }

    override fun showNoDiscountPaymentAmountView() {
        discountBinding?.root?.gone()
        val view = noDiscountView()
        view.root.visible()
        // The amount comes from viewModel rather than a parameter, and the Pay button gets the
        // same text.
        view.paymentAmount.text = viewModel.formattedConsumerChargedAmount
        updatePayButton(viewModel.formattedConsumerChargedAmount)
    }

    override fun showPaymentProgressBar(show: Boolean) {
        binding.paymentAmountProgressBar.visibleIf(show)
    }

    override fun showPaymentError(
        throwable: Throwable,
        overrideMessage: String?,
        resource: Int?,
        tryAgainCallback: () -> Unit,
        okayCallback: () -> Unit,
        callCallback: () -> Unit,
    ) {
        // Message precedence is overrideMessage, then the resource, then the generic error; with
        // both null, the generic string is shown.
        val message = overrideMessage ?: getString(resource ?: R.string.pay_a_pro_generic_error)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.retry) { _, _ -> tryAgainCallback() }
            .setNegativeButton(R.string.ok) { _, _ -> okayCallback() }
            .setNeutralButton(R.string.phone_call_alert_title) { _, _ -> callCallback() }
            .show()
    }

    override fun showErrorMessage(error: Int) {
        showCustomAlert(getString(R.string.error_dialog_title), getString(error), getString(R.string.ok), listener = null)
    }

    override fun callHandy() {
        ContactUtility.call(getString(R.string.customer_care_phone_number), context)
    }

    override fun callHandyForEmailDuplication() {
        ContactUtility.call(getString(R.string.phone_handy_customer_care), context)
    }

    override fun showTermsAndConditionsErrorState() {
        // Does nothing if the payments block was never inflated.
        paymentsBinding?.confirmTermsAndConditionsCheckbox?.error = getString(R.string.terms_and_conditions)
    }

    /**
     * Returns null while the fragment is detached.
     */
    override fun getAngiKeyErrorMessage(): String? = context?.getString(R.string.angi_key_generic_error)

    override fun showAngiKeyMembershipView(quote: MembershipQuoteResponse) {
        binding.angiKeyMembershipFragmentHolder.visible()
    }

    override fun updatePayButton(cost: String) {
        // Stored so paymentsView can apply it if the block is inflated later; if the block already
        // exists, it is set at once.
        payButtonText = getString(R.string.pay_a_pro_pay_amount, cost)
        paymentsBinding?.payButton?.setText(payButtonText)
    }

    override fun navigateToConfirmation() {
        findNavController().navigate(PayAProConfirmPaymentFragmentDirections.navigateToConfirmation())
    }

    override fun showTryAgainPopup(tryAgainHandler: () -> Unit, dismissHandler: () -> Unit) {
        // Not cancelable, so back presses and outside taps do not close it; the user leaves
        // through Retry or Cancel.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_dialog_title)
            .setMessage(R.string.generic_network_error)
            .setPositiveButton(R.string.retry) { _, _ -> tryAgainHandler() }
            .setNegativeButton(R.string.cancel) { _, _ -> dismissHandler() }
            .setCancelable(false)
            .show()
    }

    // region PaymentFragment.PaymentFragmentHost

    override fun onCreditCardSelected() = presenter.onPaymentMethodClicked(com.norrino.consumer.fixedpricepath.view.PaymentMethod.CREDIT_CARD)

    override fun onGooglePaySelected() = presenter.onPaymentMethodClicked(com.norrino.consumer.fixedpricepath.view.PaymentMethod.GOOGLE_PAY)

    override fun onCreditCardTokenCreated(creditCardTokenId: String) = presenter.onCreditCartTokenCreated(creditCardTokenId)

    override fun onGooglePayTokenCreated(googlePayTokenId: String) = presenter.onGooglePayTokenCreated(googlePayTokenId)

    /**
     * A failed card check only stops the Pay spinner and keeps the page, so the card can be
     * corrected.
     */
    override fun onCardValidationError() = stopPaySpinner(true)

    override fun onCardTokenError(cardError: String?) {
        // Stops the spinner first; an alert appears only when the child fragment supplies a
        // message.
        stopPaySpinner(true)
        cardError?.let { showCustomAlert(getString(R.string.error_dialog_title), it, getString(R.string.ok), listener = null) }
    }

    /**
     * Clearing a card error re-enables the buttons, still leaving Affirm off if its amount is
     * invalid.
     */
    override fun onCreditCardErrorCleared() = enablePayButtons()

    override fun onUpdateClicked() = presenter.onUpdateClicked()

    override fun onCancelClicked() = presenter.onCancelClicked()

    // endregion

    private companion object {
        // The geo lookup in onActivityCreated fires only when the zip has exactly this many
        // characters.
        const val ZIP_LENGTH = 5
    }
}
