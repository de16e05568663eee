/*
 * Shows the payment step of a fixed-price checkout: it fills a price summary from the shared
 * viewModel, hosts a child PaymentFragment for card or Google Pay entry, and can switch to an
 * identity-check state instead. User taps and PaymentFragment callbacks are passed to the
 * presenter, which calls back through the view contract methods such as showPaymentFrag,
 * showTryAgainState and the reselect methods. Card results are copied into viewModel and reported
 * to the parent checkout fragment as step success or failure. onCreateView binds the views and
 * onViewCreated then builds the presenter. Methods that use paymentFragment need showPaymentFrag
 * to have run first, since that is the only place it is assigned.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputLayout
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.model.PaymentType
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugeCheckout
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.utility.view.PopupView
import com.stripe.android.view.CardMultilineWidget

import org.joda.time.Duration

/**
 * Acts as both the PaymentFragment host and the presenter's view, so callbacks from the child
 * fragment and commands from the presenter both arrive here.
 */
class HugeCheckoutPaymentFragment : HugeCheckoutStepBaseFragment(),
    PaymentFragment.PaymentFragmentHost,
    HugeCheckoutPaymentContract.View {

    /**
     * Set by newInstance, then replaced in onViewCreated by the result of checkoutParent; the
     * null-safe calls skip step success or failure reports when it is null.
     */
    private var parentCheckoutFragment: HugeCheckoutContract.View? = null

    override fun onUpdateClicked() {
        presenter.onUpdateClicked()
    }

    override fun onCancelClicked() {
        presenter.onCancelClicked()
        // The keyboard is hidden after the presenter is told of the cancel, because card input may
        // still hold focus.
        KeyboardExentionFunctions.hideKeyboard(this)
    }

    companion object {
        /**
         * The parent is set on the new instance before it is attached, so onViewCreated can pass
         * it to checkoutParent.
         */
        fun newInstance(parentFragment: HugeCheckoutContract.View?): HugeCheckoutPaymentFragment {
            return HugeCheckoutPaymentFragment().apply {
                parentCheckoutFragment = parentFragment
            }
        }
    }

    /**
     * Assigned only in onViewCreated, so any method that calls the presenter needs the view to
     * have been created first.
     */
    private lateinit var presenter: HugeCheckoutPaymentContract.Presenter
    private lateinit var paymentFragment: PaymentFragment
    /**
     * Both popups are nullable so their hide methods can dismiss them and then clear the
     * reference; hiding again does nothing.
     */
    private var welcomeBackOverlay: PopupView? = null
    private var checkEmailPopup: PopupView? = null
    private lateinit var rootView: View
    private lateinit var container: ViewGroup
    private lateinit var seePriceDetails: TextView
    private lateinit var projectText: TextView
    private lateinit var basePrice: TextView
    private lateinit var trustSupportIcon: ImageView
    private lateinit var trustSupportPrice: TextView
    private lateinit var fullPrice: TextView
    private lateinit var caret: View
    private lateinit var priceDetailsLayout: ConstraintLayout
    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        var view = inflater.inflate(R.layout.fragment_huge_checkout_payment, container, false)
        rootView = view
        this.container = view.findViewById(R.id.container)

        seePriceDetails = view.findViewById(R.id.seePriceDetails)
        caret = view.findViewById(R.id.caret)
        priceDetailsLayout = view.findViewById(R.id.priceDetailsLayout)
        projectText = view.findViewById(R.id.projectText)
        basePrice = view.findViewById(R.id.basePrice)

        trustSupportIcon = view.findViewById(R.id.trustSupportIcon)
        trustSupportPrice = view.findViewById(R.id.trustSupportPrice)
        fullPrice = view.findViewById(R.id.fullPrice)
        projectText.text = viewModel.projectName
        // With a frequency present, the label becomes the project name, a colon, a space and the
        // frequency's displayName.
        viewModel.frequency?.let { projectText.text = projectText.text.toString() + ": ${it.displayName}" }
        // The first dollar sign is literal text and the second starts the template, so a price
        // whose toString is 120 shows as $120.
        basePrice.text = "$${viewModel.basePrice.toString()}"
        trustSupportPrice.text = "$${viewModel.trustSupportPrice.toString()}"
        fullPrice.text = "$${viewModel.currentPrice.toString()}"

        trustSupportIcon.setOnClickListener {
            showTrustAndSupportDialog()
        }
        // The label and the caret both toggle the details, so either one can be tapped.
        seePriceDetails.setOnClickListener {
            togglePriceDetails()
        }
        caret.setOnClickListener {
            togglePriceDetails()
        }
        // The 200 ms durations set in code replace whatever duration the animation resources
        // define.
        fadeInAnimation =  AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeInAnimation.duration = 200

        fadeOutAnimation =  AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOutAnimation.duration = 200

        return view


    }

    override val checkoutStepType: HugeCheckout
        get() = HugeCheckout.PAYMENT


    /**
     * Shows the trust and support explanation with a single acknowledge button, using the hosting
     * activity's alert helper; the activity must be an SMBaseActivity.
     */
    private fun showTrustAndSupportDialog() {
        (activity as SMBaseActivity).showHAAlert(
            getString(R.string.trust_support_header),
            getString(R.string.trust_support_body),
            getString(R.string.got_it_capitalized),
            null,
            null, null, true
        )
    }

    /**
     * Starts card validation in the child fragment; the result comes back through
     * onCreditCardTokenCreated, onCardValidationError or onCardTokenError.
     */
    override fun validateCard() {
        paymentFragment.onPayWithCardClicked()
    }

    override fun shakeBothButtons() {
        paymentFragment.shakeBothButtons()
    }

    /**
     * Runs after the card is tokenized: it stores the token and brand, copies card details from
     * the child's card widget, then reports success to the parent checkout.
     */
    override fun onCreditCardTokenCreated(token: String) {
        viewModel.paymentToken = token
        viewModel.ccBrand = paymentFragment.getCardType()
        // The token stands for the card: only its last four digits are kept, never its number or
        // security code.
        viewModel.ccNumber = paymentFragment.getView()!!.findViewById<CardMultilineWidget>(R.id.cardInputWidget).card?.last4
        // Expiry and postal code are kept so that reselectCreditCard can fill them back into the
        // widget.
        viewModel.ccExpMonth = paymentFragment.getView()!!.findViewById<CardMultilineWidget>(R.id.cardInputWidget).card?.expMonth
        viewModel.ccExpYear = paymentFragment.getView()!!.findViewById<CardMultilineWidget>(R.id.cardInputWidget).card?.expYear
        viewModel.ccZip = paymentFragment.getView()!!.findViewById<CardMultilineWidget>(R.id.cardInputWidget).card?.addressZip
        parentCheckoutFragment?.onStepValidationSuccess()
    }

    /**
     * A validation failure shakes the card widget, marks the step as failed on the parent, then
     * lets the presenter respond.
     */
    override fun onCardValidationError() {
        paymentFragment.shakeCreditCardWidget()
        parentCheckoutFragment?.onStepValidationFailed()
        presenter.onCardValidationError()
    }

    override fun onCardTokenError(message: String?) {
        paymentFragment.shakeCreditCardWidget()
        parentCheckoutFragment?.onStepValidationFailed()
        presenter.onCardTokenError(message)
    }

    /**
     * Hides the keyboard because the card fields may have had focus, records the payment type and
     * highlights the Google Pay button.
     */
    override fun onGooglePaySelected() {
        KeyboardExentionFunctions.hideKeyboard(this)
        presenter.onPaymentTypeSelected(PaymentType.GOOGLE_PAY)
        paymentFragment.highlightGooglePayButton()
    }

    override fun onCreditCardSelected() {
        presenter.onPaymentTypeSelected(PaymentType.CREDIT_CARD)
        paymentFragment.unhighlightGooglePayButton()
    }
    /**
     * Simulates a tap on the child's button, so the child's own click handling runs as if the user
     * had chosen Google Pay again.
     */
    override fun reselectGooglePay() {
        paymentFragment.getView()!!.findViewById<Button>(R.id.googlePayButton).callOnClick()
    }

    /**
     * Reopens card entry through the add-card button's own click handler, then fills in the stored
     * expiry and postal code.
     */
    override fun reselectCreditCard() {
        paymentFragment.getView()!!.findViewById<ConstraintLayout>(R.id.addCardButton).callOnClick()
        val widget =
            paymentFragment.getView()!!.findViewById<CardMultilineWidget>(R.id.cardInputWidget)

        // The card number and security code are not kept, so they are entered again.
        SafeLet.safeLet(viewModel.ccExpMonth, viewModel.ccExpYear) { ccMonth, ccYear ->
            widget.setExpiryDate(ccMonth, ccYear)
        }
        // The postal code input is the third child of the card widget's second row
        val zipLayout =
            (paymentFragment.getView()!!.findViewById<CardMultilineWidget>(R.id.cardInputWidget).getChildAt(
                1
            ) as ViewGroup)
                .getChildAt(2) as TextInputLayout
        // If the layout has no edit text, the stored postal code is not restored.
        var zipEditText = zipLayout.editText
        zipEditText?.setText(viewModel.ccZip)
    }

    /**
     * Labels the add-card button with the saved payment description and replaces its click
     * listener. A tap then records LAST_USED_CARD and goes on through the host's
     * onCreditCardSelected, which here is this fragment.
     */
    override fun onLastUsedCardFound() {
        paymentFragment.setAddCardButtonText(viewModel.paymentString)
        paymentFragment.showUpdateButtonOnAddCard()
        view!!.findViewById<ConstraintLayout>(R.id.addCardButton).setOnClickListener {
            presenter.onPaymentTypeSelected(PaymentType.LAST_USED_CARD)
            paymentFragment.paymentFragmentHost?.onCreditCardSelected()

        }
    }

    override fun onGooglePayTokenCreated(token: String) {
            //noop
    }
    override fun onCreditCardErrorCleared() {
        //noop
    }

    /**
     * Builds a new PaymentFragment charged at the current price and sets this fragment as its host
     * before committing. commitNow runs the transaction at once, so the child's view can be looked
     * up as soon as this returns.
     */
    override fun showPaymentFrag(show: Boolean, existingPaymentMethod: PaymentMethodResponseDTO?) {
        paymentFragment = PaymentFragment.newInstance(viewModel.currentPrice.toBigDecimal(), existingPaymentMethod, R.drawable.thick_bright_blue_rounded_border_8)
        paymentFragment.paymentFragmentHost = this
        childFragmentManager.beginTransaction()
            .replace(R.id.paymentFragmentContainer, this.paymentFragment, "").commitNow()
    }

    /**
     * Uses the personalized greeting when a name is given and the generic one otherwise. The
     * overlay closes after Duration.standardSeconds(2).millis, which is 2000 ms, or sooner if the
     * background is tapped.
     */
    override fun showWelcomeBackOverlay(name: String?) {
        welcomeBackOverlay = PopupView.showViewAsPopupWithTransparentBackground(
            rootView,
            layoutId = R.layout.magic_link_welcome_back_popover,
            viewInflatedListener = { contentView ->
                val displayText = if (name != null) {
                    resources.getString(R.string.magic_link_welcome_back, name)
                } else {
                    resources.getString(R.string.welcome_back_exclamation)
                }
                contentView.findViewById<TextView>(R.id.welcomeBackText).text = displayText
                Handler().postDelayed({ hideWelcomeBackOverlay() }, Duration.standardSeconds(2).millis)
            },
            backgroundClickedListener = { hideWelcomeBackOverlay() }
        )
    }

    /**
     * Each way of closing the popup (background, close icon, close action) reports a different
     * presenter event, so the presenter can tell which control was used.
     */
    override fun showCheckEmailModal(show: Boolean) {
        val popupWindow = PopupView.showViewAsPopupWithTransparentBackground(
            rootView,
            layoutId = R.layout.magic_link_sent_popover,
            backgroundClickedListener = {
                presenter.onEmailMeALinkPopupBackgroundClicked()
                hideCheckEmailPopup()
            }
        )

        checkEmailPopup = popupWindow

        popupWindow.callerView.findViewById<View>(R.id.closeXIcon)?.setOnClickListener {
            presenter.onEmailMeALinkPopupCloseXButtonClicked()
            popupWindow.popupWindow.dismiss()
        }

        popupWindow.callerView.findViewById<View>(R.id.closeCheckEmailAction)?.setOnClickListener {
            presenter.onEmailMeALinkPopupCloseActionButtonClicked()
            popupWindow.popupWindow.dismiss()
        }

    }

    /**
     * Builds on the non-auth state, then sets the verify-identity texts and swaps the email-link
     * button for the try-again button.
     */
    override fun showTryAgainState() {
        showNonAuthState()
        showLogInHelpfulTextView(show = true)
        view!!.findViewById<TextView>(R.id.logInToContinueTextView).text = getString(R.string.verify_identity_to_continue)
        view!!.findViewById<TextView>(R.id.logInHelpfulTextView).text = getString(R.string.login_with_magic_link)
        showLoginSecondaryButton()
    }

    /**
     * Same base as the try-again state, but the helper text is hidden and the try-again button is
     * relabeled to request another link.
     */
    override fun showExpiredLinkState() {
        showNonAuthState()
        view!!.findViewById<TextView>(R.id.logInToContinueTextView).text = getString(R.string.pay_a_pro_link_expired_header)
        showLogInHelpfulTextView(show = false)
        view!!.findViewById<Button>(R.id.tryAgainButton).text = getString(R.string.email_me_another_link_button_text)

        showLoginSecondaryButton()
    }

    /**
     * Only the auth check is hidden here; the payment container and price summary that
     * showNonAuthState hid are left as they are.
     */
    override fun hideNonAuthState() {
        view!!.findViewById<ConstraintLayout>(R.id.authCheck).visibility = View.GONE
    }

    /**
     * Hides payment entry and all price-summary controls so only the auth check is shown.
     */
    override fun showNonAuthState() {
        view!!.findViewById<FrameLayout>(R.id.paymentFragmentContainer).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.authCheck).visibility = View.VISIBLE
        priceDetailsLayout.visibility = View.GONE
        caret.visibility = View.GONE
        seePriceDetails.visibility = View.GONE
    }

    override fun validateBeforeSubmit() {
        presenter.validateBeforeSubmit()
    }

    override fun saveCheckoutInfo() {
        presenter.saveCheckoutInfo()
    }

    private fun showLogInHelpfulTextView(show: Boolean) {
        view!!.findViewById<TextView>(R.id.logInHelpfulTextView).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Swaps the two login buttons: the email-link button is hidden and the try-again button is
     * shown.
     */
    private fun showLoginSecondaryButton() {
        view!!.findViewById<Button>(R.id.emailMeALinkButton).visibility = View.GONE
        view!!.findViewById<Button>(R.id.tryAgainButton).visibility = View.VISIBLE
    }

    private fun hideWelcomeBackOverlay() {
        welcomeBackOverlay?.popupWindow?.dismiss()
        welcomeBackOverlay = null
    }

    /**
     * The parent is resolved before the presenter is built because the factory takes it as an
     * argument. presenter.onViewCreated runs before the login button listeners are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentCheckoutFragment = checkoutParent(parentCheckoutFragment)
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!.createHugeCheckoutPaymentPresenter(this, parentCheckoutFragment, viewModel, viewModel.isFromDeepLink)

        presenter.onViewCreated()

        view.findViewById<Button>(R.id.emailMeALinkButton).setOnClickListener {
            presenter.onEmailMeALinkClicked()
        }
        view.findViewById<Button>(R.id.tryAgainButton).setOnClickListener {
            presenter.onTryAgainClicked()
        }
        // Records this fragment as the current one on the shared viewModel.
        viewModel.currentFragment = this

    }

    private fun hideCheckEmailPopup() {
        checkEmailPopup?.popupWindow?.dismiss()
        checkEmailPopup = null
    }

    /**
     * Every tap is reported to the presenter. If the details are visible, the caret turns back to
     * 0 degrees and the layout fades out; otherwise the caret turns to 180 degrees and the layout
     * fades in.
     */
    private fun togglePriceDetails() {
        presenter.onPriceDetailsClicked()
        if (priceDetailsLayout.visibility == View.VISIBLE) {
            caret.animate()
                .rotation(0f)
                .start()
            priceDetailsLayout.startAnimation(fadeOutAnimation)
            priceDetailsLayout.visibility = View.GONE
        } else {
            caret.animate()
                .rotation(180f)
                .start()
            priceDetailsLayout.startAnimation(fadeInAnimation)
            priceDetailsLayout.visibility = View.VISIBLE
        }
    }
}
