/*
 * Runs a promo code flow. onCreate copies deep link query parameters and intent extras into the
 * shared PromoCodeViewModel, then inflates the promo code navigation graph starting at the landing
 * step. The close button and the toolbar's up action each look at the current destination to
 * choose between finishing, opening the exit screen or popping back. Two coroutines follow the
 * view model: one copies the step title into the toolbar header, the other handles one-off events
 * by toggling the toolbar or leaving the flow. createIntent writes the same extras that onCreate
 * reads.
 */
package com.norrino.consumer.promocode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import com.norrino.consumer.PromoCodeNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityPromoCodeBinding
import com.norrino.consumer.extensions.hideKeyboard
import com.norrino.consumer.splashscreen.Home
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PromoCodeActivity : Hilt_PromoCodeActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {
    private val viewModel by viewModels<PromoCodeViewModel>()
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Only set in onCreate, so hideNavBanner and showNavBanner throw
     * UninitializedPropertyAccessException if called before then.
     */
    lateinit var binding: ActivityPromoCodeBinding
    override fun getContentViewLayoutId(): Int = R.layout.activity_promo_code
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view that already exists under promo_code_root instead of inflating a new
        // one, so that id must be present in the content layout.
        binding = findViewById<View>(R.id.promo_code_root).let { ActivityPromoCodeBinding.bind(it) }
        // A missing URI or query parameter becomes an empty string, which keeps these fields
        // non-null for the blank checks below.
        viewModel.promoCode = intent.data?.getQueryParameter("promoCode") ?: ""
        viewModel.mParam = intent.data?.getQueryParameter("m") ?: ""
        viewModel.entryPointId = intent.data?.getQueryParameter("entry_point_id") ?: ""
        viewModel.firstName.value = intent.getStringExtra(EXTRA_FIRST_NAME) ?: ""
        viewModel.lastName.value = intent.getStringExtra(EXTRA_LAST_NAME) ?: ""
        viewModel.phoneNumber.value = intent.getStringExtra(EXTRA_PHONE_NUMBER) ?: ""
        viewModel.email.value = intent.getStringExtra(EXTRA_EMAIL) ?: ""
        viewModel.address.value = intent.getStringExtra(EXTRA_ADDRESS) ?: ""
        viewModel.city.value = intent.getStringExtra(EXTRA_CITY) ?: ""
        viewModel.zip.value = intent.getStringExtra(EXTRA_ZIP) ?: ""
        // A missing extra gives 0, and taskSelected may then be null, so later code that uses it
        // has to check for null.
        val taskId = intent.getLongExtra(EXTRA_TASK_ID, 0)
        viewModel.taskSelected = viewModel.getPromoTaskById(taskId)
        // The promo code extra is only a fallback, used when the deep link carried no promo code
        // or a blank one.
        if (viewModel.promoCode.isBlank()) {
            viewModel.promoCode = intent.getStringExtra(EXTRA_PROMO_CODE) ?: ""
        }
        // The manager's entry point is used only when the link gave none and the manager's value
        // is non-blank.
        if (viewModel.entryPointId.isBlank() && viewModel.newProjectManager.entryPointId.isNotBlank()) {
            viewModel.entryPointId = viewModel.newProjectManager.entryPointId
        }
        centerHeaderText()
        hideNavBanner()
        // If the host fragment is missing, onCreate returns here and no observers, close listener
        // or back-stack rebuild are set up.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment ?: return
        val navController = navHostFragment.navController
        val promoCodeNavGraph = navController.navInflater.inflate(R.navigation.promo_code_navigation)
        // The start destination is set before the graph is assigned, because assigning the graph
        // is what opens its start destination.
        promoCodeNavGraph.setStartDestination(R.id.fragment_promo_code_landing)
        navController.graph = promoCodeNavGraph
        // An empty top-level set means every destination, landing included, shows an up arrow, and
        // onOptionsItemSelected handles that arrow on landing by finishing.
        appBarConfiguration = AppBarConfiguration(setOf())
        setupActionBarWithNavController(
            navController,
            appBarConfiguration
        )
        setObservers()
        binding.imgClose.setOnClickListener {
            // With no current destination the click is ignored, and any destination not listed
            // below falls through the when with no action.
            when (navController.currentDestination?.id ?: return@setOnClickListener) {
                R.id.fragment_promo_code_landing -> {
                    viewModel.logLandingCloseClicked()
                    finish()
                }
                R.id.fragment_promo_code_address -> {
                    viewModel.logAddressCloseClicked()
                    openPromoCodeExit()
                }
                R.id.fragment_promo_code_contact -> {
                    viewModel.logContactCloseClicked()
                    openPromoCodeExit()
                }
            }
        }
        if (intent.getBooleanExtra(EXTRA_FROM_BACK_NAV, false)) {
            // Rebuild the back stack so the user returns to the name step
            showNavBanner()
            // With fromBackNav true the stack becomes landing, address, name, so Back steps
            // through address and then landing.
            navController.navigate(PromoCodeLandingFragmentDirections.actionLandingFragmentToAddressFragment())
            navController.navigate(PromoCodeAddressFragmentDirections.actionAddressFragmentToNameFragment())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val navController = findNavController(R.id.nav_host_fragment)
            // On landing, up closes the whole activity. Elsewhere it first tries the home id as a
            // navigation destination and, if that fails, pops the back stack through
            // onBackPressed.
            if (R.id.fragment_promo_code_landing == navController.currentDestination?.id) {
                hideKeyboard()
                finish()
            } else if (!item.onNavDestinationSelected(navController)) {
                hideKeyboard()
                onBackPressed()
            }
            // Returning true for home in every branch stops the superclass from handling the same
            // click again.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openPromoCodeExit() {
        // The exit screen is reached through a global action, so it can open from either the
        // address or the contact step.
        findNavController(R.id.nav_host_fragment).navigate(PromoCodeNavigationDirections.showPromoCodeExitFragment())
    }

    fun hideNavBanner() {
        binding.mainToolbar.root.visibility = View.GONE
    }

    fun showNavBanner() {
        binding.mainToolbar.root.visibility = View.VISIBLE
    }

    private fun setObservers() {
        // This collector is not wrapped in repeatOnLifecycle, so it keeps updating the header
        // while the activity is stopped, until lifecycleScope is cancelled.
        lifecycleScope.launch {
            viewModel.uiStateFlow.collect { uiState ->
                val viewBinding = binding.mainToolbar
                viewBinding.tvHeader.text = uiState.stepTitle
                viewBinding.tvHeader.setTextAppearance(R.style.Body_16_Medium)
                // The color is set after setTextAppearance because the appearance can replace the
                // text color.
                viewBinding.tvHeader.setTextColor(getColor(R.color.black))
            }
        }
        lifecycleScope.launch {
            // Events are collected only while the activity is STARTED, and collection starts again
            // each time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        is PromoCodeViewModel.PromoCodeEvent.HideNavBanner -> hideNavBanner()
                        is PromoCodeViewModel.PromoCodeEvent.ShowNavBanner -> showNavBanner()
                        is PromoCodeViewModel.PromoCodeEvent.PromoCodeExitGetQuoteTapped -> {
                            // If no task was resolved, Get Quote does nothing and the activity
                            // stays open.
                            viewModel.taskSelected?.let { openSRPath(it.taskId, it.taskName) }
                        }
                        is PromoCodeViewModel.PromoCodeEvent.PromoCodeExitCancelTapped -> openHome()
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun centerHeaderText() {
        // The cast assumes tvHeader sits directly inside a ConstraintLayout.
        val layoutParams = binding.mainToolbar.tvHeader.layoutParams as ConstraintLayout.LayoutParams
        val styled = obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
        // Resolves the theme's action bar height in pixels, falling back to 0 if the attribute is
        // missing.
        val toolbarSize = styled.getDimensionPixelSize(0, 0)
        styled.recycle()
        // A right margin equal to the action bar height balances the up button on the left. For
        // example, 56dp becomes a 56dp right margin, so the title appears centered.
        layoutParams.setMargins(0, 0, toolbarSize, 0)
        binding.mainToolbar.tvHeader.layoutParams = layoutParams
    }

    fun openSRPath(taskOid: Long, taskName: String?) {
        // Home is started first so that the new project screen stacks on top of it, and Back from
        // there returns to home.
        startActivity(
            BottomNavActivity.createIntent(
                this@PromoCodeActivity,
                BottomNavigationView2020.State.HOME,
                null,
                null
            )
        )
        startActivity(
            NewProjectNavigationActivity.createIntent(
                context,
                taskOid,
                taskName.orEmpty()
            )
        )
        // Finishing removes the promo flow from the stack, so Back never returns to it.
        finish()
    }

    fun openHome() {
        startActivity(Intent(context, Home::class.java))
        finish()
    }

    companion object {
        const val TAG = "PromoCodeActivity"
        private const val EXTRA_FROM_BACK_NAV = "EXTRA_FROM_BACK_NAV"
        private const val EXTRA_TASK_ID = "EXTRA_TASK_ID"
        /**
         * The key text differs from the constant's name. onCreate reads through this same
         * constant, so changing the text here keeps both sides in step.
         */
        private const val EXTRA_PROMO_CODE = "EXTRA_COUPON"
        private const val EXTRA_FIRST_NAME = "EXTRA_FIRST_NAME"
        private const val EXTRA_LAST_NAME = "EXTRA_LAST_NAME"
        private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
        private const val EXTRA_CITY = "EXTRA_CITY"
        private const val EXTRA_ZIP = "EXTRA_ZIP"

        /**
         * Exposed as a static method so Java callers can use it without going through Companion.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            fromBackNav: Boolean,
            taskId: Long,
            promoCode: String,
            firstName: String,
            lastName: String,
            phoneNumber: String,
            email: String,
            address: String,
            city: String,
            zip: String
        ): Intent =
            Intent(context, PromoCodeActivity::class.java)
                .putExtra(EXTRA_FROM_BACK_NAV, fromBackNav)
                .putExtra(EXTRA_TASK_ID, taskId)
                .putExtra(EXTRA_PROMO_CODE, promoCode)
                .putExtra(EXTRA_FIRST_NAME, firstName)
                .putExtra(EXTRA_LAST_NAME, lastName)
                .putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_ADDRESS, address)
                .putExtra(EXTRA_CITY, city)
                .putExtra(EXTRA_ZIP, zip)
    }
}
