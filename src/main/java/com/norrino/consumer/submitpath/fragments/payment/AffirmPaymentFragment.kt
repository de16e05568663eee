package com.norrino.consumer.submitpath.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldarix.android.Affirm
import com.eldarix.android.model.Checkout
import com.norrino.consumer.databinding.FragmentAffirmPaymentBinding
import com.norrino.consumer.payapro.view.AffirmContract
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

    var affirmListener: AffirmListener? = null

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
        binding.checkoutButton.setOnClickListener { affirmListener?.onAffirmCheckoutSelected() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
    }

    override fun startCheckoutFlow(checkout: Checkout) {
        Affirm.startCheckout(requireActivity(), checkout, false)
    }
}
