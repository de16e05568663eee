/*
 * Shows the consumer's stored payment card, or a prompt to start a project when none is stored,
 * and lets the user type a new card and submit it. onCreate binds the views, wires the click
 * listeners, starts collecting the view model's UI-state and error flows while the screen is at
 * least STARTED, and then requests payment methods behind a loading dialog. The UI-state flow
 * picks between the saved-card view and the no-card view. The error flow drives the error dialogs,
 * the save-button spinner and the card widget's red styling. The savedCard label is written by the
 * state observer and read by toShowSavedCreditCard, so it stays empty until a card has loaded.
 */
package com.norrino.consumer.payment.paymentmethod

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityPaymentMethodBinding
import com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodErrorState
import com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodUIState
import com.norrino.consumer.payment.paymentmethod.viewmodel.PaymentMethodViewModel
import com.norrino.consumer.submitpath.search.CategorySearchActivity
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.webservice.exception.HttpServerException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@AndroidEntryPoint
class PaymentMethodActivity :
    Hilt_PaymentMethodActivity(BottomNavigationView2020.State.NO_SELECTION), View.OnClickListener {

    companion object {
        /**
         * Builds a plain explicit intent with no extras, because the screen loads everything it
         * shows from the view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PaymentMethodActivity::class.java)
        }
    }

    /**
     * Assigned in onCreate right after super.onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPaymentMethodBinding

    private val viewModel: PaymentMethodViewModel by viewModels()
    /**
     * Label of the first stored card, for example issuer "Visa" with digits "4242" gives "Visa
     * •••• 4242". It is empty until a SavedCard state with a non-empty list arrives.
     */
    private var savedCard = ""

    /**
     * Attached to the number, expiry and CVC fields, so any edit removes the red error styling.
     * Only the user's next keystroke clears an error.
     */
    private val cardWidgetTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            showCardWidgetNonErrorState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view tree that is already set, found by its root id, instead of inflating a
        // new one. The layout must therefore exist before this call.
        binding = ActivityPaymentMethodBinding.bind(findViewById(R.id.rootPaymentMethod))
        supportActionBar?.hide()

        subscribeListenersAndObservers()
        // Collection only begins once the activity reaches STARTED, so the observers are in place
        // by the time the view model answers this request.
        getPaymentMethods()
    }

    private fun subscribeListenersAndObservers() {
        binding.back.setOnClickListener(this)
        binding.save.setOnClickListener {
            onSaveClicked()
        }

        lifecycleScope.launch {
            // Both collectors are cancelled when the activity drops below STARTED and restarted on
            // return, so views are never touched while stopped. Each collector gets its own launch
            // because collectLatest does not return while its flow is active.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeConsumerMethodResponse() }
                launch { observeErrorState() }
            }
        }
    }

    private suspend fun observeConsumerMethodResponse() {
        viewModel.paymentMethodState.collectLatest { state ->
            when (state) {
                is PaymentMethodUIState.SavedCard -> {
                    // Only the first card is used. A null or empty list falls through to the
                    // no-card view, the same as NotSavedCard.
                    state.list?.firstOrNull()?.let {
                        savedCard = it.paymentIssuer + " \u2022\u2022\u2022\u2022 " + it.lastFourDigits
                        showSavedCard()
                    } ?: run {
                        showNoSavedCardView()
                    }
                }

                is PaymentMethodUIState.NotSavedCard ->
                    showNoSavedCardView()
                else -> Unit
            }
        }
    }

    private suspend fun observeErrorState() {
        viewModel.errorState.collectLatest { error ->
            when (error) {
                is PaymentMethodErrorState.FundingError -> showFundingError()
                is PaymentMethodErrorState.CPPError -> {
                    // The spinner is stopped before any dialog opens, so whichever branch follows,
                    // the save button is not left loading.
                    stopLoadingSpinner()
                    Timber.w(
                        error.throwable,
                        "Error updating payment method Activity ${error.throwable}"
                    )

                    // Passed as the dismiss action to every dialog below. It re-enables save so
                    // the user can try again.
                    val dismiss = {
                        binding.save.isEnabled = true
                        stopLoadingSpinner()
                    }

                    val callHandler = { callHandy() }

                    // Both the OK action and the negative action are no-ops, so only dismiss has
                    // an effect.
                    val okay = {}
                    val negativeCallback = okay

                    // Message precedence is resID, then errorString, then errorID, then a generic
                    // network message. For example, when both resID and errorString are set, the
                    // resource text is shown.
                    when {
                        error.resID != null ->
                            showErrorMessage(
                                getString(error.resID),
                                okay,
                                dismiss,
                                callHandler
                            )
                        error.errorString != null ->
                            showErrorMessage(
                                error.errorString,
                                okay,
                                dismiss,
                                callHandler
                            )
                        else -> {
                            error.errorID?.let {
                                showErrorMessage(
                                    getString(it),
                                    okay,
                                    dismiss,
                                    callHandler
                                )
                            } ?: run {
                                val errorMessage =
                                    getString(R.string.payment_method_update_network_error)
                                // When handleNetworkError returns false, a server or client error
                                // dialog is shown instead. The choice depends on whether the
                                // throwable is an HttpServerException.
                                if (
                                    !handleNetworkError(
                                        error.throwable,
                                        negativeCallback,
                                        dismiss,
                                        errorMessage,
                                        errorMessage
                                    )
                                ) {
                                    if (error.throwable is HttpServerException) {
                                        ErrorDialogUtility.showServerError(
                                            this,
                                            errorMessage,
                                            dismiss,
                                            negativeCallback
                                        )
                                    } else {
                                        ErrorDialogUtility.showClientError(
                                            this,
                                            errorMessage,
                                            dismiss
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // The entered card is cleared only when the error carried a raw errorString
                    // and clearing is enabled. An error given by resID never clears the card, even
                    // with the flag set.
                    val shouldClearPaymentFields = error.errorString != null
                    if (shouldClearPaymentFields && error.isClearPaymentFieldsEnabled) {
                        binding.cardInputView.binding.cardInputWidget.clear()
                    }
                }
                is PaymentMethodErrorState.StripeTokenError -> {
                    // A token failure only restyles the widget in red and shows no dialog.
                    stopLoadingSpinner()
                    showCardWidgetErrorState()
                }
            }
        }
    }

    fun callHandy() {
        // Dials the number from customer_care_phone_number. The funding dialog dials a different
        // string resource.
        val phone = getString(R.string.customer_care_phone_number)
        ContactUtility.call(phone, context)
    }

    private fun showErrorMessage(
        overrideMessage: String,
        okayCallback: () -> Unit,
        dismiss: () -> Unit,
        callCallback: () -> Unit
    ) {
        // The dialog cannot be cancelled, so the user must press OK or Call. OK runs okayCallback
        // and then dismiss. Call runs only callCallback, which leaves the save button's enabled
        // state as it was.
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogTheme))
            .setCancelable(false)
            .setTitle(R.string.error_dialog_title)
            .setMessage(overrideMessage)
            .setPositiveButton(R.string.okay) { _, _ ->
                okayCallback.invoke()
                dismiss.invoke()
            }
            .setNegativeButton(R.string.call) { _: DialogInterface, _: Int ->
                callCallback()
            }
            .show()
    }

    private fun showFundingError() {
        stopLoadingSpinner()
        // OK logs the event and clears the entered card. Call logs the event and dials. Neither
        // button re-enables the save button.
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.funding_error_dialog_title)
            .setMessage(R.string.funding_error_dialog_message)
            .setPositiveButton(R.string.okay) { _, _ ->
                viewModel.logEvent("ObriDex Pay Prepaid Card Error_Okay")
                // Clear the entered card
                binding.cardInputView.binding.cardInputWidget.clear()
            }
            .setNegativeButton(R.string.call) { _: DialogInterface, _: Int ->
                viewModel.logEvent("ObriDex Pay Prepaid Card Error_Call")
                ContactUtility.call(getString(R.string.phone_handy_customer_care), context)
            }
            .show()
    }

    private fun getPaymentMethods() {
        // Only showSavedCard and showNoSavedCardView dismiss this dialog. An error state alone
        // does not dismiss it.
        showLoadingDialog(R.string.loading)
        viewModel.ifConsumerExistsGetPaymentMethod()
    }

    // Handles back, update card, start project and cancel clicks
    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.back -> {
                onBackPressed()
            }

            // This listener is set only in showSavedCard, so the branch can run only after a card
            // has been shown. btnStartProject and cancelButton are likewise wired only by the
            // methods that reveal them.
            R.id.textUpdate -> {
                showCreditCardInputWidget()
                viewModel.logEvent("Payment Method_Update Card")
            }

            R.id.btnStartProject -> {
                viewModel.logEvent("Payment Method_No Stored Card_Start a Project")
                val intent = CategorySearchActivity.createIntent(this)
                startActivity(intent)
            }

            R.id.cancelButton -> {
                // Returns to the saved-card view with the error styling cleared. The typed text
                // stays until the input is reopened, which clears it.
                toShowSavedCreditCard(true)
                showCardWidgetNonErrorState()
                KeyboardUtility.hideKeyboard(
                    context,
                    binding.rootPaymentMethod
                )
            }
        }
    }

    /**
     * Hides the start-project group and switches to the saved-card view, which disables save until
     * the user opens the card input.
     */
    private fun showSavedCard() {
        dismissLoadingDialog()
        stopLoadingSpinner()
        KeyboardUtility.hideKeyboard(context, binding.rootPaymentMethod)
        binding.startNextProjectGroup.visibility = View.GONE
        toShowSavedCreditCard(true)
        binding.textUpdate.setOnClickListener(this)
    }

    private fun showNoSavedCardView() {
        dismissLoadingDialog()
        // Only the card input and the start-project group change here. The saved-card group and
        // the save button are left as they were.
        binding.cardInputView.visibility = View.GONE
        binding.btnStartProject.setOnClickListener(this)
        binding.startNextProjectGroup.visibility = View.VISIBLE
    }

    private fun showCreditCardInputWidget() {
        toShowSavedCreditCard(false)
        binding.cardInputView.binding.cancelButton.setOnClickListener(this)

        // The widget is reset on every open: cleared, given its hint, made to require a US zip
        // code, focused, and given the error-clearing watcher on all three fields.
        binding.cardInputView.binding.cardInputWidget.apply {
            clear()
            setCardHint(resources.getString(R.string.pp_card_hint))
            usZipCodeRequired = true

            requestFocus()

            setCardNumberTextWatcher(cardWidgetTextWatcher)
            setExpiryDateTextWatcher(cardWidgetTextWatcher)
            setCvcNumberTextWatcher(cardWidgetTextWatcher)
        }

        KeyboardUtility.showKeyboard(context)
    }

    /**
     * Toggle between saved credit card and card input widget
     */
    private fun toShowSavedCreditCard(toShow: Boolean) {
        // Exactly one of the saved-card group and the card input is visible. The save button is
        // always shown but is enabled only in input mode.
        binding.creditDebitCardGroup.visibility = if (toShow) View.VISIBLE else View.GONE
        binding.cardInputView.visibility = if (!toShow) View.VISIBLE else View.GONE
        binding.save.visibility = View.VISIBLE
        // The save button not enabled when showing existing card
        binding.save.isEnabled = !toShow
        // The safe call means the binding may hold no such view, in which case no label is set.
        binding.textCreditDebitCard?.text = savedCard
    }

    private fun onSaveClicked() {
        viewModel.logEvent("Payment Method_Save CTA Click")

        val cardInputWidget = binding.cardInputView.binding.cardInputWidget
        val cardParams = cardInputWidget.cardParams

        // Valid params start the spinner and the token request, and the result comes back through
        // the collected flows. Null params show the error state with no request.
        if (cardParams != null) {
            showCardWidgetNonErrorState()
            startLoadingButtonSpinner()
            viewModel.createStripeToken(cardParams)
        } else {
            showCardWidgetErrorState()
        }

        // This check runs after either branch. An invalid number therefore turns the widget red
        // even when a token request has already started.
        if (!cardInputWidget.validateCardNumber()) {
            showCardWidgetErrorState()
        }
    }

    private fun showCardWidgetErrorState() {
        binding.cardInputView.binding.paymentFrag
            .setBackgroundResource(R.drawable.red_rounded_border_8_ripple)
        binding.cardInputView.binding.creditCardInputWidgetHeader
            .setBackgroundResource(R.drawable.thick_rounded_border_8_red_no_bottom)
        binding.cardInputView.binding.cardErrorView.visibility = View.VISIBLE
    }

    fun showCardWidgetNonErrorState() {
        binding.cardInputView.binding.paymentFrag
            .setBackgroundResource(R.drawable.thick_blue_rounded_border_2020)
        binding.cardInputView.binding.creditCardInputWidgetHeader
            .setBackgroundResource(R.drawable.thick_rounded_border_8_blue_no_bottom)
        binding.cardInputView.binding.cardErrorView.visibility = View.GONE
    }

    private fun startLoadingButtonSpinner() {
        startLoadingSpinner(binding.save)
    }

    fun stopLoadingSpinner() {
        // Stops the spinner on the save button, which startLoadingButtonSpinner started.
        stopLoadingSpinner(binding.save, true)
    }

    override fun getContentViewLayoutId(): Int {
        // Supplies the layout whose root view onCreate later finds by id.
        return R.layout.activity_payment_method
    }
}
