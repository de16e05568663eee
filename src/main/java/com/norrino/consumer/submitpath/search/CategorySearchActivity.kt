/*
 * Hosts the category search screen with the navigation bar hidden and links two view models. While
 * the activity is at least started, a search tap from CategorySearchViewModel goes to the activity
 * view model, whose LaunchNewProject event opens the new-project screen. The companion builds
 * launch intents, optionally with a hint.
 */
package com.norrino.consumer.submitpath.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.search.fragment.CategorySearchEvent
import com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModel
import com.norrino.consumer.submitpath.search.fragment.CategorySearchViewModelInterface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CategorySearchActivity : Hilt_CategorySearchActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {

    /**
     * Obtained through viewModels, so it is scoped to this activity and outlives configuration
     * changes. The field is typed as the interface, while the default implementation is the one
     * created.
     */
    internal val activityViewModel: CategorySearchActivityViewModelInterface by viewModels<
        DefaultCategorySearchActivityViewModel
    >()

    internal val searchViewModel: CategorySearchViewModelInterface by viewModels<CategorySearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        lifecycleScope.launch {
            // Both collectors run in this block's scope, so they stop when the activity drops
            // below STARTED and subscribe again on each later start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                activityViewModel.events
                    .onEach {
                        when (it) {
                            CategorySearchActivityEvent.LaunchNewProject -> {
                                launchNewProjectActivity()
                            }
                        }
                    }
                    .launchIn(this)

                searchViewModel.events
                    .onEach {
                        when (it) {
                            is CategorySearchEvent.SearchItemTapped -> {
                                // The activity does not navigate here; it acts only on events that
                                // arrive through the collector above.
                                activityViewModel.resultTapped(it.categoryChild)
                            }
                        }
                    }
                    .launchIn(this)
            }
        }

        // Runs on every onCreate, including when a configuration change recreates the activity.
        activityViewModel.onViewCreated()
    }

    internal fun launchNewProjectActivity() {
        startActivity(NewProjectNavigationActivity.createIntent(context))
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_category_search

    companion object {
        internal const val HINT = "HINT"

        fun createIntent(context: Context, hint: String? = null): Intent {
            return Intent(context, CategorySearchActivity::class.java)
                .apply {
                    // The extra is written only for a non-null hint, so a reader of HINT finds it
                    // absent otherwise.
                    if (hint != null) putExtra(CategorySearchActivity.HINT, hint)
                }
        }

        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CategorySearchActivity::class.java))
            // Sets the slide animation for the transition just started; this path attaches no
            // hint.
            activity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }
}
