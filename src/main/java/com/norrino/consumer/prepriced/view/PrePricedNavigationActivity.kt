/*
 * Hosts the pre-priced checkout flow in a navigation host and drives its toolbar from an
 * activity-scoped PrePricedViewModel that the fragments share. createIntent packs a service
 * request and a starting screen as extras. onCreate reads them back, initialises the view model,
 * may jump to the confirmation screen, and binds toolbar state and buttons. For Google Pay, the
 * payment fragment calls showGooglePayOverlay, the activity launches the resolution, and
 * onActivityResult hands the result back to that fragment. Both calls use the request code stored
 * on PaymentFragment, so they must keep agreeing on it.
 */
package com.norrino.consumer.prepriced.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.norrino.consumer.PrePricedCheckoutNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.PrePricedNavigationActivityBinding
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.findFragmentOfType
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.library.logging.EventLogger
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class PrePricedNavigationActivity : Hilt_PrePricedNavigationActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    PaymentFragment.GooglePayListener {

    /**
     * Layout id returned to the base class; the binding in onCreate attaches to views already in
     * the hierarchy rather than inflating new ones.
     */
    override fun getContentViewLayoutId() =
        com.norrino.consumer.R.layout.pre_priced_navigation_activity

    private lateinit var binding: PrePricedNavigationActivityBinding
    /**
     * Set only when the intent carries a ServiceRequest, yet the toolbar observer in onCreate
     * reads it unconditionally, so the activity must be started through createIntent.
     */
    private lateinit var viewModel: PrePricedViewModel
    private lateinit var navController: NavController

    /**
     * Reference to the fragment that started Google Pay; it is never cleared here and is null
     * after recreation.
     */
    private var paymentFragment: PaymentFragment? = null

    @Inject
    lateinit var eventLogger: EventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The as? casts turn a missing or wrong-typed extra into null instead of an exception.
        val serviceRequest = intent.getSerializableExtra(SR_EXTRA) as? ServiceRequest
        val initialScreen = intent.getSerializableExtra(INITIAL_SCREEN_EXTRA) as? PrePricedScreen

        serviceRequest?.let {
            // ViewModelProvider(this) scopes the view model to the activity, so fragments asking
            // ViewModelProvider(activity) get this same initialised instance.
            viewModel = ViewModelProvider(this).get(PrePricedViewModel::class.java)
            viewModel.init(it)
        }

        binding = PrePricedNavigationActivityBinding.bind(findViewById(R.id.mainView))
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)
                as NavHostFragment
        navController = navHostFragment.navController

        // Navigates only on first creation, because after recreation the NavController restores
        // its own back stack and navigating again would push a second confirmation screen. With
        // PAYMENT nothing happens and the graph's start destination stays shown.
        if (savedInstanceState == null && initialScreen == PrePricedScreen.CONFIRMATION) {
            navController.navigate(PrePricedCheckoutNavigationDirections.actionGlobalPrePricedConfirmationFragment())
        }

        viewModel.toolbarState.observe(this) {
            binding.toolbarAddressTextView.text = it.addressText
            binding.closeAction.visibleIf(it.showCloseButton)
            binding.upArrow.visibleIf(it.showBackButton)
            binding.toolbarHeaderTextView.visibleIf(it.showAddress)
            binding.toolbarAddressTextView.visibleIf(it.showAddress)
            // A null titleTextId leaves the previous title text in place; only the visibility
            // follows showTitle.
            it.titleTextId?.let { titleId -> binding.toolbarLargeTitle.setText(titleId) }
            binding.toolbarLargeTitle.visibleIf(it.showTitle)
        }


        binding.upArrow.setOnClickListener {
            // The up arrow reuses the system back handling, so it behaves exactly like the back
            // key.
            onBackPressed()
        }

        binding.closeAction.setOnClickListener {
            eventLogger.event("MHC Confirmation_Close X")
            // The event is logged first, then the flow is left through NavigationHelper.
            NavigationHelper.launchMyProjectsAction(this, true)
        }
    }

    /**
     * The fragment is held only in memory so the result can be routed back to it; after activity
     * recreation the restored one is looked up instead.
     */
    override fun showGooglePayOverlay(paymentTask: Task<PaymentData>, paymentFragment: PaymentFragment) {
        this.paymentFragment = paymentFragment
        // Request code 53 identifies the Google Pay result in onActivityResult
        AutoResolveHelper.resolveTask(paymentTask, this, PaymentFragment.LOAD_PAYMENT_DATA_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google Pay request code is forwarded. If paymentFragment is null (the activity
        // was recreated while the overlay was open), the restored payment fragment gets it.
        if (requestCode == PaymentFragment.LOAD_PAYMENT_DATA_REQUEST_CODE) {
            (paymentFragment ?: supportFragmentManager.findFragmentOfType(PaymentFragment::class.java))?.handleGooglePayResult(resultCode, data)
        }
    }

    companion object {

        private const val INITIAL_SCREEN_EXTRA = "INITIAL_SCREEN"
        /**
         * These keys are shared by createIntent and onCreate, so both must change together.
         */
        private const val SR_EXTRA = "SERVICE_REQUEST"

        fun createIntent(
            context: Context,
            serviceRequest: ServiceRequest,
            initialScreen: PrePricedScreen = PrePricedScreen.PAYMENT,
        ): Intent {
            return Intent(context, PrePricedNavigationActivity::class.java).apply {
                // Casting to Serializable selects the putExtra overload that matches the
                // getSerializableExtra reads in onCreate.
                putExtra(SR_EXTRA, serviceRequest as Serializable)
                putExtra(INITIAL_SCREEN_EXTRA, initialScreen as Serializable)
            }
        }
    }
}
