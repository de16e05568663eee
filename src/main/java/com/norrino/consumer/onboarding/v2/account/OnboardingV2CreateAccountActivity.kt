/*
 * Hosts the account-creation steps of onboarding in a navigation graph that starts at the name
 * step, with the screen's toolbar acting as action bar. The view model feeds step titles into the
 * toolbar header and emits a login event. That event opens the login screen for a result, and a
 * successful login finishes this screen with RESULT_OK. Up on the first step, or the exit text,
 * closes the screen.
 */
package com.norrino.consumer.onboarding.v2.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityOnboardingV2CreateAccountActivityBinding
import com.norrino.consumer.extensions.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingV2CreateAccountActivity : Hilt_OnboardingV2CreateAccountActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {
	override fun getContentViewLayoutId(): Int = R.layout.activity_onboarding_v2_create_account_activity

	lateinit var _binding: ActivityOnboardingV2CreateAccountActivityBinding


	private lateinit var appBarConfiguration: AppBarConfiguration

	private val viewModel by viewModels<OnboardingV2CreateAccountViewModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Without the extra the view model gets condition 0.
		viewModel.abtestCondition = intent.getIntExtra("AB_TEST_CONDITION", 0)
		_binding = ActivityOnboardingV2CreateAccountActivityBinding.bind(findViewById(R.id.onboarding_v2_create_account_root))
		// The screen's own toolbar is its action bar (the nav graph's Up button beside the centred header).
		setSupportActionBar(_binding.mainToolbar.root)
		centerHeaderText()
		// Without the host fragment onCreate stops here, leaving the graph, Up handling, observers
		// and exit listener all unset.
		val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment? ?: return
		val navController = navHostFragment.navController
		val graph = navController.navInflater.inflate(R.navigation.onboarding_v2_navigation)
		// The name step is the start, which onOptionsItemSelected checks to turn Up into closing
		// the screen.
		graph.setStartDestination(R.id.fragment_onboarding_v2_name)
		navController.graph = graph

		// With no top-level destinations the action bar shows Up on every step, the start
		// included; the fallback returning false means an Up that cannot pop does nothing more.
		appBarConfiguration = AppBarConfiguration
			.Builder(emptySet<Int>())
			.setOpenableLayout(null)
			.setFallbackOnNavigateUpListener {
				false
			}
			.build()
		setupActionBarWithNavController(navController, appBarConfiguration)
		setObservers()
		_binding.tvExit.setOnClickListener {
			finish()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean
	{
		if (item.itemId == android.R.id.home) {
			val navController = findNavController(R.id.nav_host_fragment)
			val navDestinationId = navController.currentDestination?.id
			// The first step has nothing to pop, so Up leaves the screen instead.
			if (R.id.fragment_onboarding_v2_name == navDestinationId)
			{
				hideKeyboard()
				finish()
			} else if (!item.onNavDestinationSelected(navController))
			{
				// When the controller does not handle the item as a destination, a back press
				// returns to the previous step.
				hideKeyboard()
				onBackPressed()
			}
			return true
		}
		return super.onOptionsItemSelected(item)
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)
		// Request code 1 is the login flow started from goToLogin()
		if (requestCode == 1 && resultCode == Activity.RESULT_OK)
		{
			// Passes the successful login on to whoever started onboarding, then closes.
			setResult(Activity.RESULT_OK)
			finish()
		}
	}

	private fun setObservers()
	{
		// Both collectors run in lifecycleScope, so they stop when the activity is destroyed.
		lifecycleScope.launch {
			viewModel.uiStateFlow.collect { onboardingV2UiState ->
				_binding.mainToolbar.tvHeader.text = onboardingV2UiState.stepTitle
				// The appearance goes first because it can carry its own colour, which would
				// otherwise replace the gray.
				_binding.mainToolbar.tvHeader.setTextAppearance(R.style.Body_16_Medium)
				_binding.mainToolbar.tvHeader.setTextColor(getColor(R.color.gray_400))

			}
		}
		lifecycleScope.launch {
			viewModel.events.collect { onboardingV2Event ->
				when (onboardingV2Event) {
					is OnboardingV2CreateAccountViewModel.OnboardingV2Event.GoToLogin -> {
						goToLogin()
					}
					else -> Unit
				}
			}
		}
	}

	/**
	 * Adds a right margin equal to the action bar height to balance the Up button on the left, so
	 * the header sits centred; a 56dp bar at density 3 gives 168px. An unresolved attribute gives
	 * a margin of 0.
	 */
	private fun centerHeaderText()
	{
		val layoutParams: ConstraintLayout.LayoutParams =
			_binding.mainToolbar.tvHeader.layoutParams as ConstraintLayout.LayoutParams
		val styledAttributes = obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
		var mActionBarSize = styledAttributes.getDimensionPixelSize(0, 0)
		styledAttributes.recycle()
		layoutParams.setMargins(0, 0, mActionBarSize, 0)
		_binding.mainToolbar.tvHeader.layoutParams = layoutParams
	}

	/**
	 * Prefills the login email, or an empty string when none was entered; request code 1 matches
	 * onActivityResult.
	 */
	private fun goToLogin() {
		val intent = LoginNavigationActivity.createIntent(
			this,
			emailAutofill = viewModel.email.value ?: "",
			fromOnboardingV2 = true,
			source = LoginSource.onboarding
		)
		startActivityForResult(intent, 1)
	}
}
