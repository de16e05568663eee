/*
 * Hosts the home maintenance planner screens and decides where the back button leads. Callers
 * start it through openActivity, which builds the intent with createIntent and plays a slide
 * transition. onBackPressed then chooses between opening the home screen, the default finish, and
 * navigating up in the planner's navigation host.
 */
package com.norrino.consumer.homemaintenanceplanner.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeMaintenancePlannerActivity : Hilt_HomeMaintenancePlannerActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {
    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task forward and finishes any
         * activities stacked above it, instead of adding a second copy.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, HomeMaintenancePlannerActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }

        fun openActivity(activity: Activity) {
            activity.startActivity(createIntent(activity))
            // Must follow startActivity directly, because the transition override applies to the
            // activity just started.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Opens the home screen when this activity is the task root with an empty back stack,
     * otherwise navigates up in the planner's navigation graph.
     */
    override fun onBackPressed() {
        when {
            (supportFragmentManager.backStackEntryCount == 0) && isTaskRoot -> {
                openHomeScreen()
            }
            (supportFragmentManager.backStackEntryCount == 0) && !isTaskRoot -> {
                super.onBackPressed()
            }
            else -> findNavController(R.id.hmp_host_fragment).navigateUp()
        }
    }

    private fun openHomeScreen() {
        startActivity(BottomNavActivity.createIntent(this, BottomNavigationView2020.State.HOME))
        finish()
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_home_maintenance_planner
}
