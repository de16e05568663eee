/*
 * Shows the Affirm pay-over-time option: a promo message, an error line and a checkout button.
 * newInstance puts the price, key type and page name in the arguments, and onViewCreated reads
 * them to set up the promo. The PRICE argument stays the single source of the amount:
 * updateAmountDue rewrites it, and startCheckout reads it again. startCheckoutFlow, the
 * AffirmContract.View callback, hands a built checkout to the Affirm SDK on the host activity.
 */
package com.norrino.consumer.submitpath.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.affirm.android.Affirm
import com.affirm.android.model.Checkout
import com.norrino.consumer.databinding.FragmentAffirmPaymentBinding
import com.norrino.consumer.payapro.model.AffirmModel
import com.norrino.consumer.payapro.view.AffirmContract
import com.norrino.consumer.payapro.view.AffirmPromoContract
import java.math.BigDecimal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Affirm option of a payment screen: choosing it is reported to the listener, and a checkout
 * the presenter builds is handed to the Affirm SDK.
 */
@AndroidEntryPoint
class AffirmPaymentFragment : Hilt_AffirmPaymentFragment(), AffirmContract.View {

    @Inject
    lateinit var presenter: AffirmContract.Presenter

    /**
     * Set by the host; while it is null, button taps do nothing.
     */
    var affirmListener: AffirmListener? = null

    /**
     * Cleared in onDestroyView; the binding?. calls make later updates no-ops.
     */
    private var binding: FragmentAffirmPaymentBinding? = null

    /**
     * Implemented by the payment screen that shows this option.
     */
    interface AffirmListener {
        fun onAffirmCheckoutSelected()
        fun onAffirmCheckoutError()
        fun onAffirmCheckoutCancel()
        fun onAffirmCheckoutSuccess(token: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAffirmPaymentBinding.inflate(inflater, container, false)
        // A tap only notifies the listener; nothing in this fragment starts checkout on its own.
        binding.checkoutButton.setOnClickListener { affirmListener?.onAffirmCheckoutSelected() }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
        // The promo message shows the monthly price; its info button logs the page's Affirm event.
        val args = requireArguments()
        // The !! throws if KEY_TYPE was never put in the arguments. The PRICE cast likewise throws
        // on a missing or non-BigDecimal value.
        @Suppress("DEPRECATION")
        binding?.affirmPromoMessage?.initialize(
            args.getParcelable<AffirmPromoContract.LoanManagerPublicKey.KeyType>(KEY_TYPE)!!,
            args.getSerializable(PRICE) as BigDecimal, requireActivity()
        ) { presenter.onAffirmLaunchEducationalModel(false, args.getString(PAGE_VIEW_NAME)) }
        // Writes the same price back and pushes it to the promo, which is the same path a later
        // change in amount takes.
        updateAmountDue(args.getSerializable(PRICE) as BigDecimal)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun updateAmountDue(amountDue: BigDecimal) {
        // Written to the arguments first, so startCheckout and a recreated view both see it. For
        // example, updateAmountDue(BigDecimal("120.00")) makes the next checkout use 120.00.
        requireArguments().putSerializable(PRICE, amountDue)
        binding?.affirmPromoMessage?.updateAmountDue(amountDue)
    }

    fun showErrorText(showError: Boolean, errorMessage: String?) {
        // When showError is false, the line is hidden but its text is still set, so a null message
        // clears it.
        binding?.tvError?.visibility = if (showError) View.VISIBLE else View.GONE
        binding?.tvError?.text = errorMessage
    }

    fun startCheckout(affirmModel: AffirmModel?, metadata: Map<String, String>) {
        // The price is read from the arguments rather than taken as a parameter, so it reflects
        // the last updateAmountDue call.
        presenter.createCheckoutFlow(affirmModel, requireArguments().getSerializable(PRICE) as BigDecimal, false, metadata)
    }

    override fun startCheckoutFlow(checkout: Checkout) {
        // requireActivity() throws if the fragment is not attached when the presenter calls this.
        Affirm.startCheckout(requireActivity(), checkout, false)
    }

    companion object {
        private const val PRICE = "PRICE"
        private const val KEY_TYPE = "KEY_TYPE"
        private const val PAGE_VIEW_NAME = "PAGE_VIEW_NAME"

        /**
         * pageViewName may be null; onViewCreated then passes null to the presenter's
         * educational-model call.
         */
        fun newInstance(price: BigDecimal, keyType: AffirmPromoContract.LoanManagerPublicKey.KeyType, pageViewName: String?) =
            AffirmPaymentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PRICE, price)
                    putParcelable(KEY_TYPE, keyType)
                    putString(PAGE_VIEW_NAME, pageViewName)
                }
            }
    }
}
