/*
 * Hosts AccountManagementWebFragment in the fragment container and builds, in code, a bottom
 * navigation bar with the More tab checked. Choosing Projects, Home or Inbox starts
 * BottomNavActivity with the matching BottomNavigationView2020 state, and this activity stays in
 * the task behind it. createIntent builds a plain intent with no extras to open this screen.
 */
package com.norrino.consumer.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityAccountManagementWebBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountManagementWebActivity : Hilt_AccountManagementWebActivity(BottomNavigationView2020.State.MORE) {

    private lateinit var binding: ActivityAccountManagementWebBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_account_management_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this

        // Binds to a view that is looked up by id rather than inflated here, so the layout from
        // getContentViewLayoutId must already be set by the time this runs after super.onCreate.
        binding = ActivityAccountManagementWebBinding.bind(findViewById(R.id.root))
        selectedBottomNavState = BottomNavigationView2020.State.MORE

        // Runs on every onCreate, restores included, so the container always receives a fresh
        // fragment instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, AccountManagementWebFragment())
            .commit()

        with(binding.navView) {
            // The bar is built here with the four tabs' menu and added to the included bottom-nav root.
            val bottomNavigationView = BottomNavigationView(activity).apply {
                inflateMenu(R.menu.account_management_bottom_nav)
                bottomNavRoot.addView(this)
            }
            bottomNavigationView.menu.findItem(R.id.navigation_more).apply { isChecked = true }
            // Returning true shows the tapped item as selected; returning false for any unknown id
            // leaves the current selection unchanged.
            bottomNavigationView.setOnItemSelectedListener { item ->
                when (item.itemId) {

                    // No finish call follows, so this activity remains behind the started
                    // BottomNavActivity.
                    R.id.navigation_projects -> {
                        startActivity(
                            BottomNavActivity.createIntent(
                                activity,
                                BottomNavigationView2020.State.PROJECTS
                            )
                        )
                        true
                    }
                    R.id.navigation_home -> {
                        startActivity(
                            BottomNavActivity.createIntent(
                                activity,
                                BottomNavigationView2020.State.HOME
                            )
                        )
                        true
                    }
                    R.id.navigation_inbox -> {
                        startActivity(
                            BottomNavActivity.createIntent(
                                activity,
                                BottomNavigationView2020.State.INBOX
                            )
                        )
                        true
                    }
                    // Tapping the current tab needs no navigation and only keeps it selected.
                    R.id.navigation_more -> true
                    else -> false
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, AccountManagementWebActivity::class.java)
    }
}
