/*
 * Serves as the base for fragments in the pay-a-pro flow. Once the activity exists, it wires the
 * hosting activity's close and up-arrow views and gives subclasses an activity-scoped navigation
 * view model. Each subclass decides what closing does through onCloseXClicked.
 */
package com.norrino.consumer.payapro.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R

abstract class BasePayAProFragment : HaBaseFragment(0) {
    abstract fun onCloseXClicked()

    lateinit var viewModel: PayAProNavigationViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let { activity ->
            viewModel = ViewModelProviders.of(activity).get(PayAProNavigationViewModel::class.java)

            // Both views are looked up in the activity, not the fragment, and a missing view is
            // skipped. Each fragment that runs this replaces the previous listeners.
            activity.findViewById<View>(R.id.close_action)?.setOnClickListener {
                onCloseXClicked()
            }
            activity.findViewById<View>(R.id.up_arrow)?.setOnClickListener {
                val navController = findNavController()
                // A NavHostController is popped through the New Relic NavigationController
                // wrapper; any other controller is popped directly.
                when (navController) {
                    is NavHostController -> NavigationController.popBackStack(navController)
                    else -> navController.popBackStack()
                }
            }
        }
    }
}
