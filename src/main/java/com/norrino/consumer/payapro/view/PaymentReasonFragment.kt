/*
 * Screen where the user picks why they are paying. The presenter is injected, the screen inflates
 * a list, and it hands itself to the presenter, which supplies the reasons through
 * populatePaymentReasons. Picking a reason saves it on viewModel, reports it to the presenter and
 * moves straight on to payment confirmation. Going back pops the navigation back stack.
 */
package com.norrino.consumer.payapro.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentPaymentReasonBinding
import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.payapro.model.HeaderState

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PaymentReasonFragment : Hilt_PaymentReasonFragment(), PaymentReasonContract.View {

    lateinit var binding: FragmentPaymentReasonBinding

    @Inject
    lateinit var presenter: PaymentReasonContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list is not attached to the parent here; the framework adds the returned root.
        binding = FragmentPaymentReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The header is set before the presenter gets the view, so it is already in place when the
     * presenter starts filling or navigating.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.setHeaderState(
            HeaderState(
                headerResText = R.string.amount_due_header,
                headerPinVisible = false
            )
        )
        presenter.onViewCreated(this@PaymentReasonFragment)
    }

    override fun onCloseXClicked() {
        presenter.onCloseXClicked()
    }

    override fun populatePaymentReasons(paymentReasonList: List<PaymentReason>) {
        // The order inside the lambda matters. The reason is stored on viewModel before the event
        // is reported and before navigation, so the confirm screen can read it.
        val reasonAdapter = PaymentReasonAdapter(paymentReasonList) {
            viewModel.paymentReason = it
            presenter.registerPaymentReasonEvent(it)
            navigateToConfirmPayment()
        }
        binding.rvPaymentReason.adapter = reasonAdapter
    }

    override fun navigateToConfirmPayment() {
        val action =
            PaymentReasonFragmentDirections.actionPaymentReasonFragmentToConfirmPayment()
        // Uses the generated navigation action to the confirm-payment destination.
        findNavController().navigate(
            action
        )

    }

    override fun goToPreviewScreen() {
        val ctrl = findNavController()
        // A NavHostController goes through the instrumentation NavigationController helper. Any
        // other controller pops its back stack directly.
        if (ctrl !is NavHostController) {
            ctrl.popBackStack()
        } else {
            NavigationController.popBackStack(ctrl)
        }
    }
}
