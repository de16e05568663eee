/*
 * Shows the screen that follows a submitted review, reading pro, sr and two flags from the extras
 * that createIntent writes. One click handler serves the status-info, call, pay-a-pro and done
 * buttons. The pay-a-pro section is hidden at once when the screen came from pay-a-pro. Otherwise
 * it stays as the layout set it until the view model's check emits a non-null payProEnabled. The
 * pay-a-pro button picks one of two PayAProNavigationActivity intents depending on whether the
 * view model holds proRequestedPayment.
 */
package com.norrino.consumer.ratingandreview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.apprating.RequestAQuoteAppRatingDialogFragment
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityReviewConfirmationBinding
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewConfirmationViewModel
import com.norrino.consumer.utility.ContactUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReviewConfirmationActivity :
    Hilt_ReviewConfirmationActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    View.OnClickListener {

    private val viewModel: ReviewConfirmationViewModel by viewModels()
    private lateinit var binding: ActivityReviewConfirmationBinding
    private lateinit var pro: ServiceProviderResultInterface
    private lateinit var sr: ServiceRequest
    private var fromPayPro: Boolean = false
    private var shouldPromptAppRating: Boolean = false

    override fun getContentViewLayoutId(): Int = R.layout.activity_review_confirmation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view already on screen with id root instead of inflating, so the layout
        // from getContentViewLayoutId must contain that id.
        binding = ActivityReviewConfirmationBinding.bind(findViewById(R.id.root))
        // These casts have no null checks, so a launch without these extras crashes here;
        // createIntent supplies them.
        pro = intent.getSerializableExtra(SP) as ServiceProviderResultInterface
        sr = intent.getSerializableExtra(SR) as ServiceRequest
        fromPayPro = intent.getBooleanExtra(FROM_PAY_PRO, false)
        shouldPromptAppRating = intent.getBooleanExtra(PROMPT_APP_RATING, false)
        setObserversAndListeners()
        // The rating dialog needs both this intent flag and RateThisAppUtility's own check to
        // pass.
        if (shouldPromptAppRating) {
            startAppRating()
        }
    }

    private fun setObserversAndListeners() {
        binding.reviewConfirmationStatusInfo.setOnClickListener(this)
        binding.reviewConfirmationCall.setOnClickListener(this)
        binding.reviewConfirmationPayProButton.setOnClickListener(this)
        binding.reviewConfirmationDoneButton.setOnClickListener(this)
        viewModel.logPageView()
        // When arriving from pay-a-pro the check is skipped entirely and the section is simply
        // hidden.
        if (fromPayPro) {
            setPayPayProVisible(false)
        } else {
            viewModel.checkPayPro(pro, sr)
            // The collection lives in lifecycleScope, so it keeps updating visibility until the
            // activity is destroyed.
            lifecycleScope.launch {
                launch {
                    viewModel.payProEnabled.collect {
                        // Null means the check has not answered yet, so visibility is left
                        // unchanged until a real value arrives.
                        if (it != null) {
                            setPayPayProVisible(it)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.reviewConfirmationStatusInfo -> {
                viewModel.logReviewStatusInfoClicked()
                showStatusInfoDialog()
            }
            R.id.reviewConfirmationCall -> {
                viewModel.logCallObriDexClicked()
                call(R.string.customer_care_phone_number)
            }
            R.id.reviewConfirmationPayProButton -> {
                viewModel.logPayProClicked()
                // Copied to a local so the null check below smart-casts it to PaymentStatus for
                // the call.
                val proRequestedPayment = viewModel.proRequestedPayment
                if (proRequestedPayment != null) {
                    // For example, if the check found a payment the pro asked for, that
                    // PaymentStatus drives the pro-request flow; with none, the consumer starts a
                    // payment instead.
                    navigateToPaymentRequestedByPro(pro, sr, proRequestedPayment)
                } else {
                    navigateToConsumerInitiatedPayAPro(pro, sr)
                }
            }
            R.id.reviewConfirmationDoneButton -> {
                viewModel.logDoneClicked()
                finish()
            }
        }
    }

    internal fun setPayPayProVisible(visible: Boolean) {
        binding.reviewConfirmationPayProContainer.visibleIf(visible)
    }

    private fun navigateToPaymentRequestedByPro(
        pro: ServiceProviderResultInterface,
        sr: ServiceRequest,
        paymentStatus: PaymentStatus
    ) {
        startActivity(PayAProNavigationActivity.createProPaymentRequestIntent(
            context = this,
            sr = sr,
            pro = pro,
            paymentStatus = paymentStatus
        ))
        // Finishing after the launch removes this screen from the back stack, so back does not
        // return here.
        finish()
    }

    private fun navigateToConsumerInitiatedPayAPro(pro: ServiceProviderResultInterface, sr: ServiceRequest) {
        startActivity(PayAProNavigationActivity.createConsumerInitiatedIntent(this, sr, pro))
        finish()
    }

    private fun showStatusInfoDialog() {
        ReviewStatusInfoDialog(this).show()
    }

    /**
     * Takes a string resource id and dials the number that resource resolves to.
     */
    fun call(phoneNumberRes: Int) {
        ContactUtility.call(getString(phoneNumberRes), this)
    }

    private fun startAppRating() {
        if (RateThisAppUtility.shouldPromptAppRating(this)) {
            RequestAQuoteAppRatingDialogFragment.newInstance("Review Confirmation").
                    show(supportFragmentManager, "RequestAQuoteAppRatingDialogFragment")
        }
    }

    companion object {
        private const val SP = "SP"
        private const val SR = "SR"
        private const val FROM_PAY_PRO = "FROM_PAY_PRO"
        private const val PROMPT_APP_RATING = "PROMPT_APP_RATING"

        /**
         * The only place that writes the four extra keys, so onCreate's casts rely on callers
         * building the intent here.
         */
        fun createIntent(
            context: Context,
            pro: ServiceProviderResultInterface,
            sr: ServiceRequest,
            fromPayPro: Boolean,
            promptAppRating: Boolean
        ): Intent {
            return Intent(context, ReviewConfirmationActivity::class.java)
                .putExtra(SP, pro)
                .putExtra(SR, sr)
                .putExtra(FROM_PAY_PRO, fromPayPro)
                .putExtra(PROMPT_APP_RATING, promptAppRating)
        }
    }
}
