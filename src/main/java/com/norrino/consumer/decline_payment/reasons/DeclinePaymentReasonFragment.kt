/*
 * Hosts the decline-reason screen. It reads a DeclinePaymentInfo from its navigation arguments and
 * hands the screen's logic to an injected presenter. After activity creation it registers itself
 * and starts the presenter, which calls back to fill the list, show loading or dialogs, or
 * navigate. Each reason tap forwards the argument's uuid, the chosen reason and the whole info to
 * the presenter. goToDeclinePaymentConfirmation passes that same info on to the next screen.
 */
package com.norrino.consumer.decline_payment.reasons

import android.app.AlertDialog
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentDeclinePaymentReasonBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import com.norrino.consumer.decline_payment.DeclinePaymentReason
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeclinePaymentReasonFragment :
    Hilt_DeclinePaymentReasonFragment(R.layout.fragment_decline_payment_reason), DeclinePaymentReasonContract.View {

    @Inject
    lateinit var presenter: DeclinePaymentReasonContract.Presenter

    private val binding by viewBinding(FragmentDeclinePaymentReasonBinding::bind)

    val args: DeclinePaymentReasonFragmentArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view is set before onViewCreated, so the presenter already has a view to call back
        // into when it starts.
        presenter.setView(this)
        presenter.onViewCreated(this)
    }

    override fun goToPreviousScreen() {
        findNavController().popBackStack()
    }

    override fun populateDeclineReasons(reasonList: List<DeclinePaymentReason>) {
        // A new adapter is built on every call, so any earlier selection is dropped.
        binding.rvDeclinePaymentReason.adapter =
            DeclinePaymentReasonAdapter(reasonList) { reason: DeclinePaymentReason ->
                presenter.onDeclinePaymentOptionClicked(
                    args.declinePaymentInfo.paymentUuid,
                    reason,
                    args.declinePaymentInfo
                )
            }
    }

    override fun goToDeclinePaymentConfirmation() {
        findNavController().navigate(
            DeclinePaymentReasonFragmentDirections.actionGoToDeclinePaymentConfirmationFragment(
                args.declinePaymentInfo
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setView in onActivityCreated.
        presenter.onViewDestroy()
    }

    override fun showLoading(show: Boolean) {
        if (show) showLoadingDialog() else dismissLoadingDialog()
    }

    override fun showDialogMessage(title: String?, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
            .setTitle(title ?: getString(R.string.generic_error_title))
        builder.create().show()
    }

    override fun promptRetry(message: Int, onRetry: () -> Unit, onCancel: () -> Unit) {
        // The positive button runs onRetry and the negative button runs onCancel, so the outcome
        // is decided entirely by the callbacks the presenter supplied.
        showCustomAlert(
            header = getString(R.string.error_dialog_title),
            body = getString(message),
            positiveBtn = getString(R.string.retry),
            negativeBtn = getString(R.string.cancel),
            listener = object : CommonHADialogFragment.CommonHADialogListener {
                override fun onClickPositiveBtn() {
                    onRetry.invoke()
                }

                override fun onClickNegativeBtn() {
                    onCancel.invoke()
                }

            }
        )
    }
}
