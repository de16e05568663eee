/*
 * Hosts the decline-payment navigation flow in one activity with its own toolbar. onCreate
 * inflates the layout, sets the navigation graph and passes the intent extras as the start
 * arguments. As a result, the DeclinePaymentInfo that createIntent stores reaches the first
 * screen. The toolbar's up arrow acts like the back button. Its visibility follows
 * showUpArrowToolbar in the activity-scoped view model.
 */
package com.norrino.consumer.decline_payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ActivityDeclinePaymentBinding
import com.norrino.consumer.decline_payment.model.DeclinePaymentInfo
import com.norrino.consumer.extensions.invisible
import com.norrino.consumer.extensions.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeclinePaymentActivity : Hilt_DeclinePaymentActivity() {
    private lateinit var binding: ActivityDeclinePaymentBinding
    private val viewModel: DeclinePaymentViewModel by viewModels()

    /**
     * Looked up on each access; only usable after setContentView, once the nav host view exists.
     */
    private val navController: NavController
        get() = findNavController(R.id.decline_nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeclinePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // intent.extras become the start destination's arguments, which carry the
        // DeclinePaymentInfo added by createIntent.
        navController.setGraph(R.navigation.decline_payment_navigation, intent.extras)

        toolbarTitle(getString(R.string.decline_payment_title))
        setListeners()
        // The LiveData starts at true, so the arrow is shown as soon as this observer is attached.
        viewModel.showUpArrowToolbar.observe(this) {
            showBackBtnToolbar(it)
        }
    }

    private fun setListeners() {
        binding.toolbar.upArrow.setOnClickListener {
            onBackPressed()
        }
    }

    private fun toolbarTitle(title: String) {
        binding.toolbar.tvHeader.text = title
    }

    private fun showBackBtnToolbar(show: Boolean) {
        with(binding.toolbar.upArrow) {
            if (show) visible()
            else invisible()
        }
    }

    companion object {
        /**
         * Extra key; because the extras become the graph's start arguments, the first screen reads
         * the info under this name.
         */
        private const val PARAM_DECLINE_PAYMENT_INFO = "declinePaymentInfo"

        fun createIntent(context: Context, paymentInfo: DeclinePaymentInfo): Intent =
            Intent(context, DeclinePaymentActivity::class.java)
                .putExtra(PARAM_DECLINE_PAYMENT_INFO, paymentInfo)
    }
}
