/*
 * Runs the checkout screen for a pre-priced project. It fills price, rating, discount and loading
 * state from the activity-scoped PrePricedViewModel's projectViewProps. It embeds a child
 * PaymentFragment once a deposit amount is known, and only lets a request go through after the
 * terms checkbox is ticked. One-shot view-model events drive what happens next: StartPayment asks
 * the child to pay by card or Google Pay, the child reports tokens and failures back through the
 * host callbacks, and the view model then raises ToConfirmationPage or PaymentError. The binding
 * is valid only between onCreateView and onDestroyView.
 */
package com.norrino.consumer.prepriced.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.databinding.FragmentPrepricedPaymentBinding
import com.norrino.consumer.extensions.hideKeyboard
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.utility.view.PopupView
import com.norrino.library.logging.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
class PrePricedPaymentFragment :
    Hilt_PrePricedPaymentFragment(0),
    PaymentFragment.PaymentFragmentHost {

    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Assigned in onActivityCreated with the activity as owner, so every fragment that asks the
     * same activity gets this same instance.
     */
    private lateinit var viewModel: PrePricedViewModel

    private var _binding: FragmentPrepricedPaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The checkbox's own tint from the layout, saved so the red error tint can be undone.
     */
    private var originalCheckboxColorStateList: ColorStateList? = null

    /**
     * Kept so the overlay's close buttons and onDestroyView can dismiss the popup.
     */
    private var happinessGuaranteePopup: PopupView? = null
    /**
     * Stays null until the first props emission that carries a deposit amount; this null check
     * stops the child from being added twice.
     */
    private var paymentFragment: PaymentFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentPrepricedPaymentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured before showCheckboxError can replace the tint.
        originalCheckboxColorStateList = binding.confirmTermsAndConditionsCheckbox.buttonTintList
    }

    /**
     * replace swaps out any child already in the container instead of stacking another one; the
     * host is set on the instance directly, before the asynchronous commit runs.
     */
    private fun addPaymentFragment(amount: BigDecimal, paymentMethod: PaymentMethodResponseDTO? = null) {
        val fragment = PaymentFragment.newInstance(price = amount, paymentMethod = paymentMethod)
        fragment.paymentFragmentHost = this
        childFragmentManager.beginTransaction()
            .replace(R.id.payment_fragment_container, fragment)
            .commit()
        paymentFragment = fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(it)[PrePricedViewModel::class.java]
        }

        viewModel.showToolbarAddress()

        // Only the "terms_link" span opens the EULA, at a fixed anchor; the rest of the text
        // toggles the checkbox through the click listener set further down.
        binding.termsAndConditions.setAnnotatedLinkClickListener(
            "terms_link",
            ResourcesCompat.getColor(
                resources,
                R.color.bright_blue,
                this.context?.theme
            ),
            listener = {
                eventLogger.event("MHC Checkout_Terms")
                context?.let { startActivity(NorriNoEULA.createIntent(it, "#contract-bjq4r3d6f", true)) }
            }
        )

        binding.happinessGuaranteeCard.root.setOnClickListener {
            eventLogger.event("MHC Checkout_HG Learn More")
            // The overlay's close X and close button both dismiss it, and its terms text opens the
            // EULA with no anchor.
            happinessGuaranteePopup = PopupView.showViewAsPopupWithTransparentBackground(
                binding.root,
                R.layout.view_happiness_guarantee_overlay,
                true,
                viewInflatedListener = { happinessView ->
                    val happinessX = happinessView.findViewById<ImageView>(R.id.closeX)
                    happinessX.setOnClickListener {
                        dismissHappinessGuaranteeDialog()
                    }
                    val happinessTerms = happinessView.findViewById<TextView>(R.id.terms)
                    happinessTerms.setOnClickListener {
                        navigateToTermsAndConditions()
                    }
                    val happinessCloseButton = happinessView.findViewById<Button>(R.id.closeButton)
                    happinessCloseButton.setOnClickListener {
                        dismissHappinessGuaranteeDialog()
                    }
                })
        }

        binding.termsAndConditions.setOnClickListener {
            binding.confirmTermsAndConditionsCheckbox.isChecked = !binding.confirmTermsAndConditionsCheckbox.isChecked
        }

        binding.viewProjectDetailsButton.setOnClickListener {
            eventLogger.event("MHC Checkout_View Project Details")
            findNavController().navigate(
                PrePricedPaymentFragmentDirections.toProjectDetails()
            )
        }

        binding.submitRequestButton.setOnClickListener {
            // An unticked box blocks submission and only flashes the error; the view model is not
            // called.
            if (!binding.confirmTermsAndConditionsCheckbox.isChecked) {
                showCheckboxError()
            } else {
                viewModel.onSubmitRequest()
            }
        }

        // Any change, ticking or unticking, restores the saved tint and so clears the error red.
        binding.confirmTermsAndConditionsCheckbox.setOnCheckedChangeListener { _, _ ->
            binding.confirmTermsAndConditionsCheckbox.buttonTintList = originalCheckboxColorStateList
        }

        // Runs on every props emission, so each view below is rewritten each time, even ones that
        // did not change.
        viewModel.projectViewProps.observe(viewLifecycleOwner) {
            binding.priceRange.text = it.estimateText
            binding.depositPrice.text = it.depositText
            binding.estimateType.text = getString(it.estimateDescriptionResId, it.zipCode)

            binding.taskName.text = it.taskName

            binding.rbServiceProviderRating.rating = it.taskRating
            binding.tvRatingPoints.text = ProUtility.formatRating(it.taskRating)
            // The plural form is chosen from ratingCount and also filled in with it; for example,
            // 1 selects the "one" form and 12 the "other" form.
            binding.tvTotalRatings.text =
                resources.getQuantityString(R.plurals.pre_priced_project_ratings, it.ratingCount, it.ratingCount)

            // While loading, the whole screen is hidden and the loading dialog stands in for it.
            binding.root.visibleIf(!it.isLoading)

            binding.discountBanner.visibleIf(it.showDiscountBanner)
            binding.discountBanner.text =
                resources.getString(R.string.pre_priced_promo_applied, it.discountCode, it.discountAmount)

            if (it.isLoading) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }

            if (it.paymentInProgress) {
                binding.submitRequestButton.startSpinner()
            } else {
                binding.submitRequestButton.stopSpinner()
            }

            // Only the first emission that has a deposit adds the child: with deposit null nothing
            // happens, then 25.00 adds it, and a later 30.00 is ignored because the child already
            // exists.
            if (paymentFragment == null && it.depositAmount != null) {
                addPaymentFragment(it.depositAmount)
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (val consumedEvent = event.consume()) {
                is PrePricedEvent.DataLoadError ->
                    showError(consumedEvent.t, getString(R.string.pre_priced_data_load_error),
                        { viewModel.loadOrder() }, { activity?.onBackPressed() })
                is PrePricedEvent.ToConfirmationPage ->
                    findNavController().navigate(PrePricedPaymentFragmentDirections.toPrePricedConfirmationFragment())
                is PrePricedEvent.StartPayment -> startPayment()
                is PrePricedEvent.PaymentError ->
                    showError(consumedEvent.t, getString(R.string.pre_priced_payment_error),
                        { startPayment() }, null)
                null -> {}
            }
        }
    }

    /**
     * Tries the base activity's network-error handling first and shows the generic server-error
     * dialog only when the activity is not an SMBaseActivity or its handler returns false. The
     * same errorText is passed as both of the handler's text arguments.
     */
    private fun showError(
        t: Throwable,
        errorText: String,
        tryAgainCallback: (() -> Unit)?,
        okayCallback: (() -> Unit)?
    ) {
        val baseActivity = (activity as? SMBaseActivity)
        val handledByBase = baseActivity != null && baseActivity.handleNetworkError(
            t,
            tryAgainCallback, okayCallback,
            errorText,
            errorText
        )
        if (!handledByBase) {
            activity?.let { ErrorDialogUtility.showServerError(it, errorText, okayCallback, tryAgainCallback) }
        }
    }

    /**
     * Hands payment to the child fragment based on the method recorded in the view model. Nothing
     * happens if no method is set or the child is not yet added.
     */
    internal fun startPayment() {
        this.hideKeyboard()
        when (viewModel.paymentMethod) {
            PaymentMethod.CARD -> paymentFragment?.onPayWithCardClicked()
            PaymentMethod.GOOGLE_PAY -> paymentFragment?.onPayWithGooglePayClicked()
            else -> { /* Don't do anything */ }
        }
    }

    private fun showCheckboxError() {
        val checkboxErrorColor = ContextCompat.getColor(requireContext(), R.color.error_red)
        // The red tint stays until the checkbox's checked state next changes.
        binding.confirmTermsAndConditionsCheckbox.buttonTintList = ColorStateList.valueOf(checkboxErrorColor)

        // Shake animation
        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.checkbox_shake)
        // This overrides whatever duration the animation resource defines.
        shakeAnimation.setDuration(300)
        binding.confirmTermsAndConditionsCheckbox.startAnimation(shakeAnimation)
    }

    override fun onDestroyView() {
        // The popup is dismissed while the view still exists, before super and before the binding
        // is released.
        dismissHappinessGuaranteeDialog()
        happinessGuaranteePopup = null
        super.onDestroyView()
        _binding = null
    }

    internal fun dismissHappinessGuaranteeDialog() {
        // Does nothing when no popup was ever shown.
        happinessGuaranteePopup?.popupWindow?.dismiss()
    }

    internal fun navigateToTermsAndConditions() {
        this.context?.let { it.startActivity(NorriNoEULA.createIntent(it)) }
    }

    override fun onCreditCardTokenCreated(token: String) {
        // The method is recorded before the token is passed on, so startPayment picks the card
        // flow on a later retry.
        viewModel.paymentMethod = PaymentMethod.CARD
        viewModel.onTokenCreated(token)
    }

    override fun onCardValidationError() {
        // Every card and Google Pay failure is sent to the same view-model handler.
        viewModel.onPaymentFragmentError()
    }

    override fun onCreditCardErrorCleared() {
    }

    override fun onCardTokenError(cardError: String?) {
        viewModel.onPaymentFragmentError()
    }

    override fun onGooglePayTokenCreated(token: String) {
        // Same order as the card path: record the method first, then hand over the token.
        viewModel.paymentMethod = PaymentMethod.GOOGLE_PAY
        viewModel.onTokenCreated(token)
    }

    override fun onGooglePaySelected() {
        // Called when the user picks a method, before any token exists.
        viewModel.onPaymentMethodSelected(PaymentMethod.GOOGLE_PAY)
    }

    override fun onCreditCardSelected() {
        viewModel.onPaymentMethodSelected(PaymentMethod.CARD)
    }

    override fun onGooglePayCancelled() {
        viewModel.onPaymentFragmentError()
    }

    override fun onGooglePayError() {
        viewModel.onPaymentFragmentError()
    }
}
