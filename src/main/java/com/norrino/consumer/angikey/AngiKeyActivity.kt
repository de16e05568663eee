/*
 * Hosts a navigation graph that always starts on the terms screen, with the nav controller driving
 * the toolbar title area and Up button, and passes HIDE_NAVBAR to its base class. Google Pay runs
 * through this activity: a PaymentFragment calls showGooglePayOverlay, which stores the fragment
 * and lets AutoResolveHelper launch the payment sheet with request code 53. onActivityResult sends
 * that code's result back to the stored or restored fragment. showAngiKeyCreatedDialog reveals a
 * congratulations overlay whose continue button closes the activity.
 */
package com.norrino.consumer.angikey

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityAngiKeyBinding
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.extensions.findFragmentOfType
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AngiKeyActivity: Hilt_AngiKeyActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    PaymentFragment.GooglePayListener {

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_angi_key
    }

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityAngiKeyBinding
    private var paymentFragment: PaymentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar, header and dialog below are touched.
        binding = ActivityAngiKeyBinding.bind(findViewById(R.id.root))
        // The screen's own toolbar is its action bar (the nav graph's Up button beside the centred header).
        setSupportActionBar(binding.mainToolbar.root)

        binding.mainToolbar.tvHeader.text = getString(R.string.key_membership_heading)
        centerHeaderText()

        // If the nav host is missing, onCreate returns here, leaving appBarConfiguration and the
        // continue-button listener unset.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                ?: return
        val navController = fragment.navController
        val graph = navController.navInflater.inflate(R.navigation.angi_key_navigation)
        // Setting the start destination before assigning the graph makes the terms screen the
        // first one shown, overriding what the inflated graph declares.
        graph.setStartDestination(R.id.fragment_angi_key_terms)
        navController.graph = graph

        // No top level destinations; navigating up falls back to doing nothing.
        appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.congratsDialog.continueButton.setOnClickListener {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity = this
        return if (item.itemId == android.R.id.home) {
            val controller = findNavController(R.id.nav_host_fragment)
            // The terms screen is the bottom of this graph, so Up there closes the activity rather
            // than navigating.
            if (R.id.fragment_angi_key_terms == controller.currentDestination?.id) {
                KeyboardExentionFunctions.hideKeyboard(activity)
                finish()
            } else if (!item.onNavDestinationSelected(controller)) {
                KeyboardExentionFunctions.hideKeyboard(activity)
                onBackPressed()
            }

            // Home is always reported as handled, whichever branch ran.
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun showGooglePayOverlay(paymentTask: Task<PaymentData>, paymentFragment: PaymentFragment) {
        this.paymentFragment = paymentFragment
        // The request code 53 must match the check in onActivityResult, or the payment result is
        // dropped.
        AutoResolveHelper.resolveTask(paymentTask, this, 53)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // If the activity was recreated while the overlay was open, paymentFragment is null, so the
        // restored fragment is looked up: it sits inside the personal details screen of the nav host.
        if (requestCode == 53) {
            (paymentFragment ?: supportFragmentManager.findFragmentOfType(PaymentFragment::class.java))?.handleGooglePayResult(resultCode, data)
        }
    }

    fun showAngiKeyCreatedDialog() {
        binding.congratsDialog.congratsDialog.visibility = View.VISIBLE
    }

    /**
     * The header's right margin is set to the theme's action bar size to balance the Up button's
     * width on the left. If the attribute is absent, getDimensionPixelSize returns the default 0
     * and no margin is added.
     */
    private fun centerHeaderText() {
        val params = binding.mainToolbar.tvHeader.layoutParams as ConstraintLayout.LayoutParams
        val ta = this.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
        val actionBarSize = ta.getDimensionPixelSize(0, 0)
        // The TypedArray is recycled once the size is read, since it is not used again.
        ta.recycle()
        params.setMargins(0, 0, actionBarSize, 0)
        binding.mainToolbar.tvHeader.layoutParams = params
    }
}
