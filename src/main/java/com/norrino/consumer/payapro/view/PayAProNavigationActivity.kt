/*
 * Builds one view model from the intent extras through a custom factory, then inflates the nav
 * graph and sets its start destination from the view model's sign-in state and pay type. The
 * deep-link flag is passed as the start arguments. The view model's headerState drives the title
 * bar for whichever screen is showing. The companion's intent builders are the shown writers of
 * these extras, so their keys must match what createViewModel reads. The set-amount builder adds
 * its extras to a consumer-initiated intent, so such a payment keeps the ConsumerInitiated type
 * but carries an amount.
 */
package com.norrino.consumer.payapro.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityPayAProNavigationBinding
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the pay-a-pro screens. The intent says how the payment started: a pro's payment request,
 * a pay-for-all request (from a link or the pros list), or a payment the consumer starts. A consumer
 * who is not signed in creates an account first; a pay-for-all request and a start screen of
 * "confirm" open on the confirm-payment screen; otherwise the amount is entered first.
 */
@AndroidEntryPoint
class PayAProNavigationActivity : Hilt_PayAProNavigationActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {

    private lateinit var binding: ActivityPayAProNavigationBinding
    private lateinit var viewModel: PayAProNavigationViewModel

    override fun getContentViewLayoutId(): Int = R.layout.activity_pay_a_pro_navigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayAProNavigationBinding.bind(findViewById(R.id.activity_pay_apro_navigation_root))

        // Stored under the abstract class, where the screens look it up from this activity.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always returns the impl, hence the unchecked
            // cast. ViewModelProvider calls it only when the store holds no model, so after a
            // configuration change the intent is not read again.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        })[PayAProNavigationViewModel::class.java]
        // The activity's lifecycle owns the observer, so the title updates only while the activity
        // is active, and a recreated activity gets the latest header.
        viewModel.headerState.observe(this) { header -> binding.navBarTitle.setText(header.headerResText) }

        // Set on every create, as a recreated nav host has no graph; setGraph restores its saved back stack.
        val navController = (supportFragmentManager.findFragmentByTag(NAV_HOST_TAG) as NavHostFragment).navController
        // The start destination has to be set on the graph before setGraph, since that call opens
        // the start screen when no back stack is restored.
        val graph = navController.navInflater.inflate(R.navigation.pay_a_pro_navigation)
        graph.setStartDestination(startDestination())
        navController.setGraph(graph, Bundle().apply { putBoolean(FROM_DEEP_LINK, viewModel.isFromDeepLink) })
    }

    /**
     * Order matters: the sign-in check comes first, but a pay-for-all request skips it. A
     * signed-out consumer with a payment status extra gets CreateAccountFragment, even when the
     * start screen is "confirm". A signed-out consumer with payment info gets ConfirmPayment. A
     * signed-in consumer with start screen "confirm" also gets ConfirmPayment, and one with no
     * start screen gets EnterPaymentFragment.
     */
    private fun startDestination(): Int = when {
        !viewModel.isAuthedUser(viewModel.authenticationRepository.cachedAuthEntity?.entityId) &&
            viewModel.payType != PayType.PayForAll -> R.id.CreateAccountFragment
        viewModel.payType == PayType.PayForAll ||
            intent.getStringExtra(START_SCREEN_EXTRA) == START_SCREEN_CONFIRM -> R.id.ConfirmPayment
        else -> R.id.EnterPaymentFragment
    }

    private fun createViewModel(): PayAProNavigationViewModel {
        // A missing extra yields null, and those nulls decide the pay type and amount below.
        val paymentInfo = IntentCompat.getParcelableExtra(intent, PAYMENT_INFO_EXTRA, PaymentInfoDTO::class.java)
        val paymentStatus = IntentCompat.getParcelableExtra(intent, PAYMENT_STATUS_EXTRA, PaymentStatus::class.java)
        val serviceRequest = IntentCompat.getSerializableExtra(intent, SERVICE_REQUEST_EXTRA, ServiceRequest::class.java)
        // Without PRO_EXTRA, for example on a pay-for-all intent, the pro is built from the
        // payment info or else the payment status. Both fields stay null when neither extra is
        // present.
        @Suppress("DEPRECATION")
        val pro = intent.getSerializableExtra(PRO_EXTRA) as? ServiceProviderResultInterface
            ?: PublicProProfile(
                spId = paymentInfo?.provider?.entityId ?: paymentStatus?.provider?.proId,
                companyName = paymentInfo?.service?.spCompanyName ?: paymentStatus?.provider?.proName
            )
        // Payment info takes precedence over payment status; none of the intent builders below
        // puts both on the same intent.
        val payType = when {
            paymentInfo != null -> PayType.PayForAll
            paymentStatus != null -> PayType.ProInitiated
            else -> PayType.ConsumerInitiated
        }
        // The amount comes from the same source that set the pay type. The amount extra is read
        // only when present, so a consumer-initiated intent without it gives null rather than 0; a
        // set-amount intent of 2500 cents gives 2500.
        val amountInCents = when {
            paymentInfo != null -> paymentInfo.chargeAmount
            paymentStatus != null -> paymentStatus.amount
            intent.hasExtra(AMOUNT_IN_CENTS_EXTRA) -> intent.getIntExtra(AMOUNT_IN_CENTS_EXTRA, 0)
            else -> null
        }
        return PayAProNavigationViewModelImpl(
            serviceRequest = serviceRequest,
            pro = pro,
            payType = payType,
            proRequestedPayment = paymentStatus,
            payForAllPaymentInfo = paymentInfo,
            authenticationRepository = ManagerFactory.getInstance().authenticationRepository,
            isFromDeepLink = intent.getBooleanExtra(FROM_MAGIC_LINK_EXTRA, false),
            amountInCents = amountInCents,
            usingDiscounts = intent.getBooleanExtra(USING_DISCOUNTS_EXTRA, false),
        )
    }

    companion object {
        /**
         * This tag must match the nav host fragment in the layout. findFragmentByTag returns null
         * for an unknown tag, and the non-null cast in onCreate would then throw.
         */
        private const val NAV_HOST_TAG = "pay_a_pro_nav_host"
        private const val FROM_DEEP_LINK = "fromDeepLink"
        private const val PAYMENT_INFO_EXTRA = "PAYMENT_INFO_EXTRA"
        private const val PAYMENT_STATUS_EXTRA = "PAYMENT_STATUS_EXTRA"
        private const val SERVICE_REQUEST_EXTRA = "SERVICE_REQUEST_EXTRA"
        private const val PRO_EXTRA = "PRO_EXTRA"
        private const val FROM_MAGIC_LINK_EXTRA = "FROM_MAGIC_LINK_EXTRA"
        private const val AMOUNT_IN_CENTS_EXTRA = "AMOUNT_IN_CENTS_EXTRA"
        private const val USING_DISCOUNTS_EXTRA = "USING_DISCOUNTS_EXTRA"
        private const val START_SCREEN_EXTRA = "START_SCREEN_EXTRA"
        /**
         * The start screen extra is compared with this exact value. Any other value, including
         * null, sends a signed-in consumer who is not paying a pay-for-all request to the amount
         * screen.
         */
        private const val START_SCREEN_CONFIRM = "confirm"

        /** A pay-for-all request, opened from its link ([fromMagicLink]) or from the pros list. */
        fun createPayForAllRequestIntent(context: Context, paymentInfo: PaymentInfoDTO, fromMagicLink: Boolean): Intent =
            Intent(context, PayAProNavigationActivity::class.java)
                .putExtra(PAYMENT_INFO_EXTRA, paymentInfo)
                .putExtra(FROM_MAGIC_LINK_EXTRA, fromMagicLink)

        /** A payment the pro requested for [sr]. */
        fun createProPaymentRequestIntent(
            context: Context,
            sr: ServiceRequest,
            pro: ServiceProviderResultInterface,
            paymentStatus: PaymentStatus
        ): Intent = Intent(context, PayAProNavigationActivity::class.java)
            .putExtra(SERVICE_REQUEST_EXTRA, sr)
            .putExtra(PRO_EXTRA, pro)
            .putExtra(PAYMENT_STATUS_EXTRA, paymentStatus)

        /** A payment of a set amount (from a payment link); [startScreen] "confirm" skips the amount screen. */
        fun createProPaymentRequestIntent(
            context: Context,
            sr: ServiceRequest,
            pro: ServiceProviderResultInterface,
            paymentAmountInCents: Int,
            usingDiscounts: Boolean,
            startScreen: String?
        ): Intent = createConsumerInitiatedIntent(context, sr, pro)
            .putExtra(AMOUNT_IN_CENTS_EXTRA, paymentAmountInCents)
            .putExtra(USING_DISCOUNTS_EXTRA, usingDiscounts)
            .putExtra(START_SCREEN_EXTRA, startScreen)

        /**
         * This overload is the same as the one above with usingDiscounts false.
         */
        fun createProPaymentRequestIntent(
            context: Context,
            sr: ServiceRequest,
            pro: ServiceProviderResultInterface,
            paymentAmountInCents: Int,
            startScreen: String?
        ): Intent = createProPaymentRequestIntent(context, sr, pro, paymentAmountInCents, false, startScreen)

        /** A payment the consumer starts, entering the amount. */
        fun createConsumerInitiatedIntent(context: Context, sr: ServiceRequest, pro: ServiceProviderResultInterface): Intent =
            Intent(context, PayAProNavigationActivity::class.java)
                .putExtra(SERVICE_REQUEST_EXTRA, sr)
                .putExtra(PRO_EXTRA, pro)
    }
}
