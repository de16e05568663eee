/*
 * Runs the payment-method step of a checkout: the user picks a saved card, a new card typed into a
 * Stripe multiline widget, Google Pay, or an optional Affirm child fragment. Clicks go to a
 * presenter, which is created in onActivityCreated, and the presenter drives the screen back
 * through the PaymentFragmentContract.View methods. Outcomes such as tokens, errors and cancels
 * are relayed to a PaymentFragmentHost. The Google Pay sheet is opened by the activity through
 * GooglePayListener, and its result returns through handleGooglePayResult. The price and the
 * Affirm settings live in the arguments bundle, which updateAmountDue rewrites.
 */
package com.norrino.consumer.submitpath.fragments.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.payapro.model.AffirmModel
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.payapro.view.AffirmPromoContract
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.KeyboardUtility
import com.stripe.android.model.Card
import com.stripe.android.view.CardMultilineWidget
import java.math.BigDecimal
import org.json.JSONObject
import timber.log.Timber

/**
 * The view side of PaymentFragmentContract. presenter is lateinit and is assigned only in
 * onActivityCreated, so any presenter call that runs before that throws
 * UninitializedPropertyAccessException.
 */
class PaymentFragment : Fragment(), PaymentFragmentContract.View {
    /**
     * Assigned from outside. Every callback reaches it through ?., so while it is null, host
     * events are simply dropped.
     */
    var paymentFragmentHost: PaymentFragmentHost? = null

    /**
     * Read from the PRICE argument and replaced by updateAmountDue. It is the amount handed to the
     * Affirm child on creation and to the presenter for Google Pay.
     */
    private var price: BigDecimal = BigDecimal(0)
    /**
     * A drawable resource id set as the card input's background when the stub is first inflated.
     * It stays null when the argument was not given.
     */
    private var borderColorId: Int? = null
    /**
     * When present, onActivityCreated preselects LAST_USED_CARD and wires the saved-card button.
     */
    private var lastUsedCard: PaymentMethodResponseDTO? = null
    private var affirmModel: AffirmModel? = null
    /**
     * Kept so that a listener set before onCreateView can still be handed to the Affirm child once
     * that child exists.
     */
    private var affirmListener: AffirmPaymentFragment.AffirmListener? = null
    /**
     * Null unless an AFFIRM_KEY_TYPE argument was given, so every Affirm call below becomes a
     * no-op without it.
     */
    private var affirmPaymentFragment: AffirmPaymentFragment? = null

    private lateinit var shakeAnimation: Animation
    private lateinit var cardTextWatcher: TextWatcher
    private lateinit var presenter: PaymentFragmentContract.Presenter

    interface PaymentFragmentHost {
        fun onCreditCardSelected()

        fun onCreditCardTokenCreated(creditCardTokenId: String)

        fun onGooglePaySelected()

        fun onGooglePayTokenCreated(googlePayTokenId: String)

        fun onGooglePayCancelled() {}

        fun onGooglePayError() {}

        fun onCardValidationError()

        /**
         * cardError is null when local validation failed (see onPayWithCardClicked) and carries
         * the exception message when tokenizing failed.
         */
        fun onCardTokenError(cardError: String? = null)

        //Called when the card input leaves its error state
        fun onCreditCardErrorCleared()

        fun onUpdateClicked() {}

        fun onCancelClicked() {}

        fun hideSendingPaymentLoadingIndicator() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This is a hard cast, so arguments that lack PRICE make it throw; newInstance always
            // puts PRICE.
            price = it.getSerializable(PRICE) as BigDecimal
            @Suppress("DEPRECATION")
            lastUsedCard = it.getParcelable<Parcelable>(PAYMENT_METHOD) as? PaymentMethodResponseDTO
            // getInt returns 0 for a missing key, so without this check 0 would be kept and later
            // used as a drawable id.
            if(it.containsKey(BORDER_COLOR)){
                borderColorId = it.getInt(BORDER_COLOR)
            }
            @Suppress("DEPRECATION")
            affirmModel = it.getParcelable(AFFIRM_MODEL)
        }

        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake)
        // One watcher is shared by the number, expiry and CVC fields. Every character change
        // clears the red error state and notifies the host through showCardWidgetNonErrorState.
        cardTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showCardWidgetNonErrorState()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_payment, container, false)
        // addCard selects a new credit card; addCardButton is wired separately, and only when a
        // saved card exists.
        view.findViewById<ConstraintLayout>(R.id.addCard).setOnClickListener {
            presenter.onPaymentMethodSelected(PaymentMethod.CREDIT_CARD)
        }
        view.findViewById<Button>(R.id.googlePayButton).setOnClickListener {
            presenter.onPaymentMethodSelected(PaymentMethod.GOOGLE_PAY)
        }
        // The Affirm option is added only when newInstance was given a key type; showAffirm
        // decides whether it is visible.
        arguments?.let { args ->
            @Suppress("DEPRECATION")
            args.getParcelable<AffirmPromoContract.LoanManagerPublicKey.KeyType>(AFFIRM_KEY_TYPE)?.let { keyType ->
                val affirmFragment = childFragmentManager.findFragmentById(R.id.affirmPaymentFragmentHolder) as? AffirmPaymentFragment
                    ?: AffirmPaymentFragment.newInstance(price, keyType, args.getString(AFFIRM_PAGE_VIEW_NAME)).also {
                        // A child already in the holder, such as one the system restored, is
                        // reused, so a second one is not added. commit() is asynchronous.
                        childFragmentManager.beginTransaction().replace(R.id.affirmPaymentFragmentHolder, it).commit()
                    }
                // The listener is assigned even when it is null. A listener given earlier through
                // setAffirmListener is handed on here.
                affirmFragment.affirmListener = affirmListener
                affirmPaymentFragment = affirmFragment
            }
            // This runs whether or not a key type was given, so SHOW_AFFIRM alone decides whether
            // the holder is visible.
            view.findViewById<View>(R.id.affirmPaymentFragmentHolder).visibility =
                if (args.getBoolean(SHOW_AFFIRM)) View.VISIBLE else View.GONE
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter must exist before the saved-card calls below, because they go straight to
        // it.
        presenter = PaymentFragmentPresenterFactory.getInstance().createPaymentFragmentPresenter()
        presenter.onViewCreated(this)

        lastUsedCard?.let{
            presenter.onLastUsedCardFound(it)
            // Telling the presenter about the card comes first, so that selecting LAST_USED_CARD
            // has a card to refer to.
            presenter.onPaymentMethodSelected(PaymentMethod.LAST_USED_CARD)
            requireView().findViewById<ConstraintLayout>(R.id.addCardButton).setOnClickListener {
                presenter.onPaymentMethodSelected(PaymentMethod.LAST_USED_CARD)
                paymentFragmentHost?.onCreditCardSelected()
            }
        }

        // This is null when the activity does not implement GooglePayListener, and then
        // showGooglePayOverlay does nothing. onStop clears it.
        googlePayListener = activity as? GooglePayListener
    }

    override fun onStop() {
        googlePayListener = null
        super.onStop()
    }

    var googlePayListener: GooglePayListener? = null

    /**
     * The first call inflates the ViewStub. Later calls find paymentFrag already present and only
     * make it visible again.
     */
    override fun showAddCard() {
        requireView().findViewById<ConstraintLayout>(R.id.addCardButton).visibility = View.GONE
        if(requireView().findViewById<ConstraintLayout>(R.id.paymentFrag) != null){
            requireView().findViewById<ConstraintLayout>(R.id.paymentFrag)?.visibility = View.VISIBLE
        }
        else{
            requireView().findViewById<ViewStub>(R.id.creditCardInput).inflate()
            requireView().findViewById<TextView>(R.id.cancelButton)?.setOnClickListener {  presenter.onCancelClicked() }
            // The custom border is applied only when the stub is inflated, not on later calls.
            borderColorId?.let {
                requireView()
                    .findViewById<ConstraintLayout>(R.id.paymentFrag)
                    .background = resources.getDrawable(it, null)
            }

            requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget).setCardHint(
                resources.getString(R.string.pp_card_hint))
            requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)
                .setCardNumberTextWatcher(cardTextWatcher)
            requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)
                .setExpiryDateTextWatcher(cardTextWatcher)
            requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)
                .setCvcNumberTextWatcher(cardTextWatcher)

        }


        KeyboardUtility.showKeyboard(context)
        requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget).requestFocus()
        // The host learns of the selection 100 ms later, on the view's message queue, after focus
        // has been requested.
        requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget).postDelayed(
            {
                paymentFragmentHost?.onCreditCardSelected()
            }, 100
        )
    }

    override fun hideAddCard(){
        // paymentFrag is absent until showAddCard inflates the stub; ?. then leaves only the
        // button change.
        requireView().findViewById<ConstraintLayout>(R.id.paymentFrag)?.visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.addCardButton).visibility = View.VISIBLE
    }

    override fun setAddCardButtonText(cardText: String) {
        requireView().findViewById<TextView>(R.id.addCardButtonCardText)?.text = cardText
    }

    override fun showUpdateButtonOnAddCard() {
        view?.findViewById<TextView>(R.id.lastUsedCardUpdate)?.visibility = View.VISIBLE
        // The listener is set again on each call. A click updates the presenter first and then the
        // host.
        view?.findViewById<TextView>(R.id.lastUsedCardUpdate)?.setOnClickListener{
            presenter.onUpdateClicked()
            paymentFragmentHost?.onUpdateClicked()
        }
    }

    override fun showCreditCardSelectedState() {
        //Add Card Input active (blue bordered)
        requireView().findViewById<ConstraintLayout>(R.id.addCardButton).setBackgroundResource(R.drawable.thick_blue_rounded_border_2020)
    }

    fun onPayWithCardClicked() {
        // cardParams is null when the input is incomplete or invalid, and the widget itself is null
        // before the stub is inflated. Both cases show the error state and report onCardTokenError
        // with no message.
        requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.cardParams?.let{
            // Only complete card params reach the presenter.
            presenter.onPayWithCardClicked(it)
        } ?: run{
            showCardWidgetError()
        }
    }

    private fun showCardWidgetError() {
        showCardWidgetErrorState()
        paymentFragmentHost?.onCardTokenError()
    }

    fun showNonAuthState() {
        // This swaps the payment options for the login prompt. hideNonAuthState does not restore
        // the Google Pay button; showGooglePayButton controls it.
        requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.visibility = View.GONE
        requireView().findViewById<Button>(R.id.googlePayButton)?.visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.addCardButton).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.hugeLoginToContinueHeader).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.hugeLoginToContinueSubtitle).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.hugeEmailMeALinkButton).visibility = View.VISIBLE
    }

    fun hideNonAuthState() {
        requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.addCardButton).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.hugeLoginToContinueHeader).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.hugeLoginToContinueSubtitle).visibility = View.GONE
        requireView().findViewById<Button>(R.id.hugeEmailMeALinkButton).visibility = View.GONE
    }

    override fun onCreditCardTokenCreated(id: String) {
        paymentFragmentHost?.onCreditCardTokenCreated(id)
    }

    override fun onCardValidationError() {
        showCardWidgetErrorState()
        paymentFragmentHost?.onCardValidationError()
    }

    /**
     * error.message may be null, which the host receives the same way as a local validation
     * failure.
     */
    override fun onCardTokenError(error: Exception) {
        showCardWidgetErrorState()
        paymentFragmentHost?.onCardTokenError(error.message)
    }

    override fun getLastFourDigits(): String {
        // Returns an empty string, never null, when there is no valid card; so does getCardType.
        return requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.card?.last4 ?: ""
    }

    /**
     * brand.displayName is used, so the text is the widget's human-readable brand name.
     */
    override fun getCardType(): String {
        return requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.card?.brand?.displayName ?: ""
    }

    override fun setUserSelectedPaymentMethod(method: PaymentMethod) {
        presenter.setUserSelectedPaymentMethod(method)
    }

    /**
     * This works in either order relative to onCreateView: the listener is stored for later and
     * also pushed to an existing child.
     */
    fun setAffirmListener(listener: AffirmPaymentFragment.AffirmListener) {
        affirmListener = listener
        affirmPaymentFragment?.affirmListener = listener
    }

    /**
     * A new amount reaches Google Pay, the Affirm checkout and the Affirm promo; showAffirm shows
     * or hides the Affirm option.
     */
    fun updateAmountDue(amountDue: BigDecimal, showAffirm: Boolean) {
        price = amountDue
        // Writing into arguments means a recreated fragment's onCreate and onCreateView read the
        // new amount and visibility. Without arguments, these writes do nothing.
        arguments?.putSerializable(PRICE, amountDue)
        arguments?.putBoolean(SHOW_AFFIRM, showAffirm)
        affirmPaymentFragment?.updateAmountDue(amountDue)
        view?.findViewById<View>(R.id.affirmPaymentFragmentHolder)?.visibility =
            if (showAffirm) View.VISIBLE else View.GONE
    }

    fun onAffirmSelected() {
        // This is reached from outside, for example by the Affirm flow, rather than from a click
        // listener in this class.
        presenter.onPaymentMethodSelected(PaymentMethod.AFFIRM)
    }

    override fun showAffirmErrorText(showError: Boolean, errorMessage: String?) {
        affirmPaymentFragment?.showErrorText(showError, errorMessage)
    }

    override fun onAffirmCheckoutClicked(metadata: Map<String, String>) {
        // affirmModel comes from the arguments and may be null; it is passed as is.
        affirmPaymentFragment?.startCheckout(affirmModel, metadata)
    }

    override fun onCancelButtonClicked() {
        paymentFragmentHost?.onCancelClicked()
    }

    override fun showGooglePaySelected() {
        paymentFragmentHost?.onGooglePaySelected()
        requireView().findViewById<Button>(R.id.googlePayButton)?.setBackgroundResource(R.drawable.thick_blue_rounded_border_2020)
    }

    override fun onPayWithGooglePayClicked() {
        // This uses the latest price, including any change made through updateAmountDue.
        presenter.onPayWithGooglePayClicked(price)
    }

    override fun showGooglePayOverlay(loadPaymentData: Task<PaymentData>) {
        // This fragment is passed along with the task so the listener knows which fragment started
        // the request.
        googlePayListener?.showGooglePayOverlay(loadPaymentData, this)
    }

    fun handleGooglePayResult(resultCode: Int, data: Intent?) {
        // Result codes that match none of the branches are ignored.
        when (resultCode) {
            // A null intent, or PaymentData missing from it, ends silently without telling the
            // host.
            Activity.RESULT_OK -> data?.let { intent ->
                PaymentData.getFromIntent(intent)?.let{ paymentData ->
                    val paymentInformation = paymentData.toJson()
                    paymentInformation?.let {
                        // tokenizationData.token is itself a JSON string that is parsed a second
                        // time. For example,
                        // {"paymentMethodData":{"tokenizationData":{"token":"{\"id\":\"abc\"}"}}}
                        // yields "abc". A missing key throws JSONException out of this method.
                        val paymentMethodData = JSONObject(it).getJSONObject("paymentMethodData")

                        val paymentToken: String = JSONObject(paymentMethodData
                            .getJSONObject("tokenizationData")
                            .getString("token")).getString("id")
                        paymentFragmentHost?.onGooglePayTokenCreated(paymentToken)
                    }
                }
            }
            // This uses a default method, so hosts that do not override it ignore cancels.
            Activity.RESULT_CANCELED -> paymentFragmentHost?.onGooglePayCancelled()
            // Google Pay error result
            1 -> paymentFragmentHost?.onGooglePayError()
        }
    }

    fun highlightGooglePayButton(){
        // The highlight and unhighlight methods replace the whole background drawable rather than
        // a resource id.
        requireView().findViewById<Button>(R.id.googlePayButton)?.background = resources.getDrawable(R.drawable.blue_rounded_rectangle, null)
    }

    fun unhighlightGooglePayButton(){
        requireView().findViewById<Button>(R.id.googlePayButton)?.background = resources.getDrawable(R.drawable.gray_rounded_border_8_ripple, null)
    }

    override fun showNetworkError(throwable: Throwable) {
        Timber.w(throwable, "Payment Info Fragment error " + throwable)
        val errorMessage = getString(R.string.fpp_booking_estimate_network_error)
        // Empty callbacks: neither retrying nor dismissing does anything beyond closing the UI.
        val tryAgain = {}
        val dismiss = {}
        val smActivity = activity as? SMBaseActivity
        // The base activity gets the first chance. The fallback dialog appears when the activity
        // is not an SMBaseActivity or its handler returns false.
        if (smActivity == null || !smActivity.handleNetworkError(throwable, tryAgain, dismiss,
                errorMessage, errorMessage)) {
            activity?.let {
                ErrorDialogUtility.showClientError(it, errorMessage, dismiss)
            }
        }
    }



    /**
     * Argument keys written by newInstance and updateAmountDue and read in onCreate and
     * onCreateView.
     */
    companion object {
        const val PRICE = "PRICE"
        const val PAYMENT_METHOD = "PAYMENT_METHOD"
        const val BORDER_COLOR = "BORDER_COLOR"
        const val AFFIRM_MODEL = "AFFIRM_MODEL"
        const val AFFIRM_PAGE_VIEW_NAME = "AFFIRM_PAGE_VIEW_NAME"
        const val SHOW_AFFIRM = "SHOW_AFFIRM"
        const val AFFIRM_KEY_TYPE = "AFFIRM_KEY_TYPE"
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 53

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(price: BigDecimal, paymentMethod: PaymentMethodResponseDTO? = null, borderColorId: Int? = null,
                        affirmModel: AffirmModel? = null, pageViewName: String? = null, showAffirm: Boolean = false,
                        keyType: AffirmPromoContract.LoanManagerPublicKey.KeyType? = null) =
            PaymentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PRICE, price)
                    // Null parcelables are stored as null entries, which the readers treat as
                    // absent.
                    putParcelable(PAYMENT_METHOD, paymentMethod)
                    // A Bundle int cannot be null, so the key is left out instead; onCreate checks
                    // for it with containsKey.
                    if(borderColorId != null){
                        putInt(BORDER_COLOR, borderColorId)
                    }
                    putParcelable(AFFIRM_MODEL, affirmModel)
                    putString(AFFIRM_PAGE_VIEW_NAME, pageViewName)
                    putBoolean(SHOW_AFFIRM, showAffirm)
                    putParcelable(AFFIRM_KEY_TYPE, keyType)
                }
            }
    }

    override fun showPaymentFragmentNonErrorState() {
        requireView().findViewById<Button>(R.id.googlePayButton)?.setBackgroundResource(R.drawable.gray_rounded_border_8_ripple)
        requireView().findViewById<ConstraintLayout>(R.id.addCardButton)?.setBackgroundResource(R.drawable.gray_rounded_border_8_ripple)
    }

    /**
     * The error state also colours the card widget, but the non-error state does not reset it.
     */
    override fun showPaymentFragmentErrorState() {
        requireView().findViewById<Button>(R.id.googlePayButton)?.setBackgroundResource(R.drawable.red_rounded_border_8_ripple)
        requireView().findViewById<ConstraintLayout>(R.id.addCardButton)?.setBackgroundResource(R.drawable.red_rounded_border_8_ripple)
        requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.setBackgroundResource(R.drawable.red_rounded_border_8_ripple)

    }

    fun showCardWidgetErrorState() {
        // ?. is used because the card input may not be inflated yet.
        requireView().findViewById<ConstraintLayout>(R.id.paymentFrag)?.setBackgroundResource(R.drawable.red_rounded_border_8_ripple)
        requireView().findViewById<ConstraintLayout>(R.id.creditCardInputWidgetHeader)?.setBackgroundResource(R.drawable.thick_rounded_border_8_red_no_bottom)
    }

    fun showCardWidgetNonErrorState() {
        requireView().findViewById<ConstraintLayout>(R.id.paymentFrag)?.setBackgroundResource(R.drawable.thick_blue_rounded_border_2020)
        requireView().findViewById<ConstraintLayout>(R.id.creditCardInputWidgetHeader)?.setBackgroundResource(R.drawable.thick_rounded_border_8_blue_no_bottom)
        // Because the card watcher calls this method, the host hears of the cleared error on every
        // keystroke.
        paymentFragmentHost?.onCreditCardErrorCleared()
    }

    override fun showGooglePayButton(show: Boolean){
        // with(...){this} only yields the constant: VISIBLE when show is true and GONE otherwise.
        requireView().findViewById<Button>(R.id.googlePayButton)?.visibility = if(show){with(View.VISIBLE){this}}else{with(View.GONE){this}}

    }

    fun showGooglePayErrorState() {
        requireView().findViewById<Button>(R.id.googlePayButton)?.setBackgroundResource(R.drawable.red_rounded_border_8)
    }

    private fun shakeGooglePayButton() {
        showGooglePayErrorState()
        // The single shakeAnimation instance is shared by the Google Pay button, the card button
        // and the card widget.
        requireView().findViewById<Button>(R.id.googlePayButton)?.startAnimation(shakeAnimation)
    }

    private fun shakeCreditCardButton() {
        requireView().findViewById<ConstraintLayout>(R.id.addCardButton)?.setBackgroundResource(R.drawable.red_rounded_border_8)
        requireView().findViewById<ConstraintLayout>(R.id.addCardButton)?.startAnimation(shakeAnimation)
    }

    fun shakeBothButtons(){
        shakeGooglePayButton()
        shakeCreditCardButton()
    }

    fun shakeCreditCardWidget(){
        showCardWidgetErrorState()
        requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.startAnimation(shakeAnimation)
    }

    override fun showFundingError(onOkay: () -> Unit, onCall: () -> Unit) {
        paymentFragmentHost?.hideSendingPaymentLoadingIndicator()
        // The indicator is hidden first. The dialog cannot be cancelled, so the user must pick
        // Okay or Call.
        AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setTitle(R.string.funding_error_dialog_title)
            setMessage(R.string.funding_error_dialog_message)
            setPositiveButton(R.string.okay) { _, _ -> onOkay() }
            setNegativeButton(R.string.call) {_, _ -> onCall() }
        }.show()
    }

    override fun clearCardInputFields() {
        // Unlike the other lookups, this one has no ?., so it expects showAddCard to have inflated
        // the card input.
        requireView().findViewById<CardMultilineWidget>(R.id.cardInputWidget).clear()
    }

    override fun call(phoneNumberRes: Int) {
        // The string resource is read as the phone number to call.
        ContactUtility.call(getString(phoneNumberRes), context)
    }

    /**
     * Implemented by the hosting activity, which onActivityCreated picks up by casting.
     */
    interface GooglePayListener {
        fun showGooglePayOverlay(loadPaymentData: Task<PaymentData>, paymentFragment: PaymentFragment)
    }
}
