/*
 * Hosts the directory results screen. It reads a category and a consumer address from the
 * launching intent, stores them in a DirectorySearchViewModel scoped to this activity, and shows a
 * single DirectoryListFragment that gets that same ViewModel instance through the activity. The
 * toolbar is set up with that ViewModel and with this activity as its callbacks. When the address
 * drawer closes with a changed value, the new zip code is read back from the ViewModel and pushed
 * to the fragment. Several toolbar callbacks have empty bodies here.
 */
package com.norrino.consumer.directory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityDirectoryListBinding
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.submitpath.toolbar.DrawerState
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DirectoryListActivity : Hilt_DirectoryListActivity(BottomNavigationView2020.State.NO_SELECTION), ToolbarCallbacks {
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_directory_list
    }

    private lateinit var binding: ActivityDirectoryListBinding
    private var category: Category? = null
    private var catId: Long = 0
    /**
     * Last known zip code, taken from the intent address and refreshed from the ViewModel when the
     * drawer closes with a change; it stays null when no address was given.
     */
    private var zipCode: String? = null
    private lateinit var viewModel: DirectorySearchViewModel
    /**
     * Cached so that repeated intents and drawer events reach the same fragment instance; it is
     * filled lazily by showDirectoryListFragment.
     */
    var fragment: DirectoryListFragment? = null

    companion object {
        private const val CATEGORY_EXTRA = "CATEGORY_EXTRA"
        private const val ADDRESS_EXTRA = "ADDRESS_EXTRA"
        private const val DIRECTORY_LIST_FRAGMENT = "DIRECTORY_LIST_FRAGMENT"

        @JvmStatic
        fun createIntent(context: Context, category: Category?, address: ConsumerAddress?): Intent {
            return Intent(context, DirectoryListActivity::class.java)
                    .putExtra(CATEGORY_EXTRA, category)
                    .putExtra(ADDRESS_EXTRA, address)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectoryListBinding.bind(findViewById(R.id.root))
        selectedBottomNavState = BottomNavigationView2020.State.MORE
        // The ViewModel is stored against this activity, which is what lets DirectoryListFragment
        // obtain the same instance via requireActivity().
        viewModel = ViewModelProvider(this, DirectoryViewModelFactory()).get(DirectorySearchViewModel::class.java)
        viewModel.toolbarAction = ToolbarViewModel.ButtonAction.CLOSE
        // Called by hand so the launch intent goes through the same path as later intents; it must
        // run after viewModel is assigned, because onNewIntent writes to it.
        onNewIntent(intent)
        binding.toolbar.init(this, viewModel, this)
        binding.toolbar.setNoAddressBottomText(this.resources.getString(R.string.enter_zip_code))
    }

    override fun logPageOmniture() {
        ManagerFactory.getInstance().eventLogger.onPageView("Directory")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the latest extras rather than the launch intent.
        setIntent(intent)
        // Without a category extra, the previous category, address, zip code and header are kept,
        // and only the fragment is shown again.
        if (intent.hasExtra(CATEGORY_EXTRA)) {
            category = intent.getSerializableExtra(CATEGORY_EXTRA) as? Category
            val address = intent.getSerializableExtra(ADDRESS_EXTRA) as? ConsumerAddress
            viewModel.setConsumerAddress(address)
            category?.let { viewModel.selectedCategory = it }
            zipCode = address?.zip

            // For a category named e.g. "Plumbing", the header is formatted from
            // choose_category_task_results_header with that name; a null category falls back to
            // no_results.
            val headerText =
                category?.let { resources.getString(R.string.choose_category_task_results_header, it.name) } ?: run {
                    getString(R.string.no_results)
                }

            setHeaderText(headerText)
        }

        ManagerFactory.getInstance().crashlyticsLogger.log("Directory catId = $catId")
        showDirectoryListFragment()
    }

    private fun showDirectoryListFragment() {
        // Lookup order is the cached field, then a fragment the manager restored under the tag
        // (for example after recreation), then a new instance.
        if (fragment == null) {
            fragment = if (supportFragmentManager.findFragmentByTag(DIRECTORY_LIST_FRAGMENT) != null) {
                supportFragmentManager.findFragmentByTag(DIRECTORY_LIST_FRAGMENT) as DirectoryListFragment?
            } else {
                DirectoryListFragment.newInstance()
            }
        }
        fragment?.also {
            // Runs on every call, so each new intent re-attaches the fragment under the same tag.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.activity_directory_list_container, it, DIRECTORY_LIST_FRAGMENT)
                    .commit()
        }

        invalidateOptionsMenu()
    }

    override fun onBackArrowClicked() {
        // No - op
    }

    override fun onDrawerClosed(valueChanged: Boolean, drawerState: DrawerState) {
        // Only a changed drawer value triggers a refresh, and a null zip from the ViewModel is not
        // forwarded to the fragment.
        if (valueChanged) {
            zipCode = viewModel.currentConsumerAddress()?.zip
            zipCode?.let {
                fragment?.onZipCodeChanged(it)
            }
        }
    }

    override fun onAddressChanged(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean) {
        binding.toolbar.onAddressUpdated(newAddress, animate, valueChanged)
    }

    override fun showFulfillmentState() {
        // No - op, Toolbar only
    }

    override fun showCheckoutComplete() {
        // No - op, Toolbar only
    }

    override fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean) {
        // No - op, Toolbar only
    }

    override fun updateProgressBar(progress: Int) {
        // No - op, Toolbar only
    }

    override fun showHideToolbar(visible: Boolean) {
        // No - op, Toolbar only
    }
}
