/*
 * Hosts the bottom-tab screens and routes each incoming intent to a deep link, a tab or the
 * presenter. On first launch and in onNewIntent, executeNavigation picks a deep link, then a
 * requested tab, then the presenter's own handling. navigateToTab swaps the tab's fragment into
 * content_frame through replaceFragment. While the activity is started, the view model's
 * showBottomTabs and switchTab flows drive tab visibility and tab switches. selectedTab is saved
 * and restored so the reselected tab matches the fragment that recreation brings back, and a login
 * started with request code 1000 returns to show the home landing popover.
 */
package com.norrino.consumer.bottomnav

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.databinding.ActivityBottomNavBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.homehub.view.HomeHubActivity
import com.norrino.consumer.homehub.view.HomeHubLandingPopOver
import com.norrino.consumer.homehub.view.MyHomeLandingListener
import com.norrino.consumer.messaging.v2.inbox.ui.ConsumerInboxFragment
import com.norrino.consumer.more.MoreFragment
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.payment.PaymentHomeFragment
import com.norrino.consumer.payment.paymentmethod.PaymentMethodActivity
import com.norrino.consumer.referralsandcredits.InviteAFriendFragment
import com.norrino.library.appproperty.AppPropertyManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BottomNavActivity :
    Hilt_BottomNavActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    BottomNavView,
    MyHomeLandingListener {

    @Inject
    lateinit var presenter: BottomNavPresenter

    @Inject
    lateinit var appPropertyManager: AppPropertyManager

    /**
     * The view model is created lazily by the viewModels delegate, scoped to this activity, and
     * used only through its interface.
     */
    internal val viewModel: BottomNavViewModelInterface by viewModels<BottomNavViewModel>()

    private lateinit var bottomNav: BottomNavigationView2020

    /** The tab navigateToTab last chose, kept across recreation with the fragment it shows. */
    private var selectedTab: BottomNavigationView2020.State? = null
    lateinit var binder: ActivityBottomNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // The view must be attached before executeNavigation runs below, because the presenter's
        // deep link and intent handling may call back into this activity.
        presenter.setView(this)
        bottomNav = findViewById(R.id.bottom_nav)
        binder = ActivityBottomNavBinding.bind(findViewById(R.id.bottom_nav_root))

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on each start,
            // so flow emissions never reach the UI while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showBottomTabs
                    .onEach { show -> showBottomTabs(show) }
                    .launchIn(this)

                viewModel.switchTab
                    .onEach { tab ->
                        tab?.run { navigateToTab(state, args) }
                    }
                    .launchIn(this)
            }
        }

        // This runs only on first creation. On recreation the restored fragment is kept, its tab
        // is selected again, and the launch intent is not acted on again.
        if (savedInstanceState == null) {
            executeNavigation(intent)
        } else {
            (savedInstanceState.getSerializable(SELECTED_TAB) as? BottomNavigationView2020.State)?.let {
                selectedTab = it
                selectedBottomNavState = it
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This may store null when no tab has been chosen yet.
        outState.putSerializable(SELECTED_TAB, selectedTab)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        executeNavigation(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 1000 is the request code used by
            // navigateToLoginActivityFromFailedCommAuthUrlDeepLink, and results with any other
            // code or a non-OK result do nothing.
            requestCode == 1000 -> {
                if (resultCode == RESULT_OK) {
                    /* show the my home popover after a successful login */
                    showMyHomeLandingPopup()
                }
            }
        }
    }

    override fun navigateToLoginActivityFromFailedCommAuthUrlDeepLink() {
        val intent = LoginNavigationActivity.createIntent(
            context = this@BottomNavActivity,
            source = LoginSource.commAuthDeepLink
        )
        startActivityForResult(intent, 1000)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    internal fun showBottomTabs(show: Boolean) {
        bottomNav.visibleIf(show)
    }

    override fun navigateToTab(state: BottomNavigationView2020.State, args: Bundle?): Boolean {
        // Both selection fields are updated before the state is checked, so even a state that
        // falls to the else branch is recorded.
        selectedBottomNavState = state
        selectedTab = state
        return when (state) {
            BottomNavigationView2020.State.HOME -> {
                replaceFragment(HomeFragment::class.java, args)
                true
            }
            BottomNavigationView2020.State.PROJECTS -> {
                replaceFragment(MyProjectsFragment::class.java, args)
                true
            }
            BottomNavigationView2020.State.INBOX -> {
                replaceFragment(ConsumerInboxFragment::class.java, args)
                true
            }
            BottomNavigationView2020.State.PAYMENT -> {
                replaceFragment(PaymentHomeFragment::class.java, args)
                true
            }
            BottomNavigationView2020.State.MORE -> {
                replaceFragment(MoreFragment::class.java, args)
                true
            }
            BottomNavigationView2020.State.INVITE -> {
                replaceFragment(
                    fragmentClass = InviteAFriendFragment::class.java,
                    args = args
                )
                true
            }
            else -> false
        }
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_bottom_nav

    override fun showMyHomeLandingPopup() {
        val popOver = HomeHubLandingPopOver(
            attachView = binder.bottomNavRoot,
            listener = this
        )
        popOver.init()
    }

    override fun navigateToMyHome() {
        val intent = Intent(this@BottomNavActivity.applicationContext, HomeHubActivity::class.java)
        startActivity(intent)
    }

    fun replaceFragment(
        fragmentClass: Class<out Fragment>,
        args: Bundle? = null,
        clearBackStack: Boolean = true
    ) {
        val fragmentManager: FragmentManager = supportFragmentManager

        if (clearBackStack) {
            // Each entry is popped synchronously until popBackStackImmediate returns false, so the
            // new tab starts with an empty back stack.
            while (fragmentManager.popBackStackImmediate()) {
            }
        }

        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The fragment is tagged with its simple class name, so findFragmentByTag can find the
        // current tab's fragment by that name.
        fragmentTransaction.replace(
            R.id.content_frame,
            fragmentClass,
            args,
            fragmentClass.simpleName
        )
        // Committing with state loss lets a tab switch run even after onSaveInstanceState, for
        // example from a deep link, but such a commit may be dropped if the activity is then
        // recreated.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun getNavDirection(intent: Intent): BottomNavigationView2020.State? {
        // A missing extra gives null, but a value of any other type would throw ClassCastException
        // from this unchecked cast.
        return intent.getSerializableExtra(EXTRA_NAVIGATION_STATE) as BottomNavigationView2020.State?
    }

    private fun executeNavigation(intent: Intent) {
        val navDirection = getNavDirection(intent)

        val deepLink = intent.getStringExtra(EXTRA_DEEP_LINK)
        // A deep link wins over a tab, so an intent built with createIntent(context, State.HOME,
        // deepLink = "x") goes only to presenter.handleDeepLink and HOME is not shown.
        if (!deepLink.isNullOrBlank()) {
            val deepLinkUri = Uri.parse(deepLink)
            presenter.handleDeepLink(deepLinkUri)
        } else if (navDirection != null) {
            // All extras become the fragment's arguments, including the navigation state and the
            // deep link keys.
            navigateToTab(navDirection, intent.extras)
        } else {
            // With neither a deep link nor a tab, the presenter decides what to show, and on first
            // launch content_frame stays empty until it does.
            presenter.onNewIntent(intent)
        }
    }

    override fun navigateToPaymentMethod() {
        // The MORE tab is shown first with the activity's current intent extras, so going back
        // from the payment method screen lands on MORE.
        navigateToTab(BottomNavigationView2020.State.MORE, intent.extras)
        startActivity(PaymentMethodActivity.createIntent(this@BottomNavActivity))
    }

    companion object {
        val EXTRA_NAVIGATION_STATE = "BottomNavigationView2020.State.EXTRA_NAVIGATION_STATE"
        const val EXTRA_DEEP_LINK = "String.deepLink"
        private const val SELECTED_TAB = "BottomNavActivity.SELECTED_TAB"

        @JvmStatic
        fun createIntent(
            context: Context,
            state: BottomNavigationView2020.State? = null,
            args: Bundle? = null,
            deepLink: String? = null
        ): Intent {
            val intent = Intent(context, BottomNavActivity::class.java)
            // A null state or deep link is stored as a null extra, which getNavDirection and
            // getStringExtra later read as absent.
            intent.putExtra(EXTRA_NAVIGATION_STATE, state)
            intent.putExtra(EXTRA_DEEP_LINK, deepLink)
            if (args != null) {
                // args are merged into the same top-level extras after the two keys, so an entry
                // in args with the same key replaces them.
                intent.putExtras(args)
            }
            return intent
        }
    }
}
