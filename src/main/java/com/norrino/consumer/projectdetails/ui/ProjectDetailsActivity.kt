/*
 * Hosts the project details screen and shows either the marketplace or the book-now details
 * fragment, as the shared view model's UI state dictates. A coroutine collects that state while
 * the activity is at least started. It replaces the container's fragment only when the requested
 * class differs from the one last shown. The launching intent carries a deep link URL, which also
 * decides whether the bottom navigation bar is hidden. Start and pause events are passed on to the
 * two view models.
 */
package com.norrino.consumer.projectdetails.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityProjectDetailsBinding
import com.norrino.consumer.projectdetails.ui.booknow.BookNowProjectDetailsFragment
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsFragment
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModel
import com.norrino.consumer.projectdetails.ui.marketplace.MarketplaceProjectDetailsViewModelInterface
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectDetailsActivity : Hilt_ProjectDetailsActivity(
    BottomNavigationView2020.State.PROJECTS
) {

    companion object {
        /**
         * Intent extra key for the deep link URL that newIntent writes and onCreate reads back.
         */
        const val DATA = "data"
        const val SHOULD_SHOW_BOTTOM_NAV_DEFAULT = true

        @JvmStatic
        fun newIntent(context: Context, projectDetailsDeepLink: ProjectDetailsDeepLink): Intent {
            // Only the URL string travels in the intent; onCreate rebuilds a
            // ProjectDetailsDeepLink from it.
            return Intent(context, ProjectDetailsActivity::class.java).apply {
                putExtra(
                    DATA,
                    projectDetailsDeepLink.url
                )
            }
        }
    }
    @VisibleForTesting
    val viewModel: CommonProjectDetailsViewModelInterface by viewModels<CommonProjectDetailsViewModel>()

    private val marketPlaceViewModel: MarketplaceProjectDetailsViewModelInterface by viewModels<MarketplaceProjectDetailsViewModel>()
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_project_details
    }

    lateinit var binding: ActivityProjectDetailsBinding
    /**
     * Class of the fragment last placed in the container; it stays null until a non-NONE state
     * arrives, and is null again after the activity is recreated.
     */
    private var currentFragmentCls: Class<out Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityProjectDetailsBinding.bind(findViewById(R.id.project_details_fragment_container))

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on the next
            // start, so states emitted again then reach the check below.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commonUiState.collect { state ->
                    val cls: Class<out Fragment>? = when (state.contentView) {
                        ProjectDetailsContentView.MARKET_PLACE_DETAILS -> MarketplaceProjectDetailsFragment::class.java
                        ProjectDetailsContentView.BOOK_NOW_DETAILS -> BookNowProjectDetailsFragment::class.java
                        ProjectDetailsContentView.NONE -> null
                    }
                    // For example, MARKET_PLACE_DETAILS emitted twice replaces the fragment once,
                    // and a following NONE leaves the marketplace fragment in place.
                    if (cls != null && currentFragmentCls != cls) {
                        supportFragmentManager.beginTransaction().apply {
                            replace(
                                binding.projectDetailsFragmentContainer.id,
                                cls,
                                null
                            )
                            commit()
                        }
                        currentFragmentCls = cls
                    }
                }
            }
        }
        // Without the extra, the bottom navigation keeps the PROJECTS state given to the
        // superclass.
        intent.getStringExtra(DATA)?.let {
            val deepLink = ProjectDetailsDeepLink(it)
            if (!deepLink.getShouldShowBottomBar()) {
                selectedBottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR

            }
        }
    }

    override fun onStart() {
        super.onStart()
        marketPlaceViewModel.activityStarted()
    }

    override fun onPause() {
        super.onPause()
        viewModel.logNullPageLoadTime()
    }
}
