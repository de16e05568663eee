/*
 * onCreate binds the layout to StartPageViewModel and launches three collectors that run only
 * while the activity is at least started. One rebuilds the list adapter for each category list,
 * one shows or hides the loading dialog, and one handles navigation events. viewModel.viewCreated
 * runs at the end of onCreate, before the activity reaches STARTED, so the collectors first run
 * after it. Callers build the intent with the companion's factory methods, whose extras the
 * activity and the view model read.
 */
package com.norrino.consumer.submitpath.startpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ActivityStartPageBinding
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.search.CategorySearchActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The "All Categories" page: lists the categories from StartPageViewModel and starts a new project
 * for the one tapped.
 */
@AndroidEntryPoint
class StartPageActivity : Hilt_StartPageActivity() {

    private val viewModel: StartPageViewModel by viewModels()
    private lateinit var binding: ActivityStartPageBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_start_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartPageBinding.bind(findViewById(R.id.start_page_root))
        // Lets LiveData-backed expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.cardRecyclerView.layoutManager = LinearLayoutManager(this)
        // A tap on the search field opens the category search screen instead of taking text here.
        binding.search.setClickInterceptor {
            startActivity(CategorySearchActivity.createIntent(this))
        }
        // -1 tells the adapter there is no discount banner.
        val discount = intent.getIntExtra(EXTRA_DISCOUNT_KEY, -1)

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again when it
            // returns, so updates aren't handled in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emitted list gets a new adapter rather than an update to the old one,
                    // so every new list rebuilds the whole view.
                    viewModel.allCategories.collect { categories ->
                        binding.cardRecyclerView.adapter =
                            StartPageRecyclerViewAdapter(this@StartPageActivity, viewModel, categories, discount)
                    }
                }
                launch {
                    viewModel.isLoading.collect { loading ->
                        if (loading) showLoadingDialog(R.string.loading) else dismissLoadingDialog()
                    }
                }
                launch {
                    viewModel.events.collect { event ->
                        when (event) {
                            StartPageEvent.LaunchNewProject ->
                                startActivity(NewProjectNavigationActivity.createIntent(this@StartPageActivity))
                            // Only this event closes the screen; after LaunchNewProject the page
                            // stays on the back stack.
                            StartPageEvent.FinishActivity -> finish()
                        }
                    }
                }
            }
        }
        viewModel.viewCreated()
    }

    companion object {
        // Read by StartPageViewModel from its SavedStateHandle.
        private const val EXTRA_IS_MEMBER_KEY = "EXTRA_IS_MEMBER_KEY"
        private const val EXTRA_DISCOUNT_KEY = "EXTRA_DISCOUNT_KEY"

        /**
         * isMember is always written; discount is added only when non-null, so a null leaves
         * onCreate with its -1 default.
         */
        @JvmStatic
        fun createLaunchAllCategoriesIntent(context: Context, isMember: Boolean, discount: Int?): Intent =
            Intent(context, StartPageActivity::class.java)
                .putExtra(EXTRA_IS_MEMBER_KEY, isMember)
                .apply { discount?.let { putExtra(EXTRA_DISCOUNT_KEY, it) } }

        /**
         * Carries no extras, so there is no discount banner and no member flag for the view model
         * to read.
         */
        @JvmStatic
        fun createFromDeepLinkIntent(context: Context): Intent = Intent(context, StartPageActivity::class.java)
    }
}
