/*
 * Hosts the directory category list with an address toolbar. It forwards user events to an
 * injected presenter: category picks, toolbar close, search taps and permission results. It
 * carries out the presenter's commands: opening screens, asking for location permission, showing
 * zip entry and saving the zip. The presenter and the toolbar receive the same view model, so both
 * read one current address. A category picked on the search screen comes back through
 * onActivityResult and follows the same path as a tap in the list. onDestroy detaches the activity
 * from the presenter.
 */
package com.norrino.consumer.directory

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.controls.CategoryListFragment
import com.norrino.consumer.databinding.ActivityDirectoryCategoryListBinding
import com.norrino.consumer.dialogs.GenericAlertDialog
import com.norrino.consumer.directory.search.DirectorySearchActivity
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.submitpath.CategoryChosenListener
import com.norrino.consumer.submitpath.toolbar.DrawerState
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment tag used to find a rationale dialog that is already showing, so a second one is not
 * stacked on top.
 */
private const val PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG"
private const val REQUEST_LOCATION_PERMISSION = 1
/**
 * Request code and extra key used to recognise the search screen's result and read the chosen
 * category from it.
 */
private const val SEARCH_REQUEST_CODE: Int = 3463
private const val SELECTED_CATEGORY: String = "SELECTED_CATEGORY"

@AndroidEntryPoint
class DirectoryCategoryListActivity : Hilt_DirectoryCategoryListActivity(BottomNavigationView2020.State.NO_SELECTION),
    DirectoryCategoryListContract.View,
    CategoryChosenListener, ToolbarCallbacks {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DirectoryCategoryListActivity::class.java)
        }
    }

    private lateinit var _binding: ActivityDirectoryCategoryListBinding

    @Inject
    lateinit var presenter: DirectoryCategoryListContract.Presenter

    private lateinit var viewModel: DirectorySearchViewModel

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_directory_category_list
    }

    override fun logPageOmniture() {
        presenter.logPage()
    }

    override fun onCreate(b: Bundle?) {
        // The factory must be set before super.onCreate, which recreates any saved fragments
        // through it.
        supportFragmentManager.fragmentFactory = DirectoryCategoryListFragmentFactory()

        super.onCreate(b)
        _binding = ActivityDirectoryCategoryListBinding.bind(findViewById(R.id.directory_category_list_root))
        // Replaces the NO_SELECTION state passed to the base constructor.
        selectedBottomNavState = BottomNavigationView2020.State.MORE

        viewModel = ViewModelProvider(this, DirectoryViewModelFactory()).get(DirectorySearchViewModel::class.java)
        // Must run before the toolbar or any fragment can trigger presenter calls, because the
        // presenter's viewModel is lateinit and reading it earlier throws.
        presenter.onViewCreated(this, viewModel)

        _binding.toolbar.init(this, viewModel, this)
        val hint: String = resources.getString(R.string.enter_zip_code)
        _binding.toolbar.setNoAddressBottomText(hint)

        // Only on first creation; after recreation the fragment manager restores the saved
        // fragment, and replacing it here would swap it for a fresh instance.
        if (supportFragmentManager.fragments.size == 0) {
            supportFragmentManager.beginTransaction().replace(R.id.directory_category_list_container, CategoryListFragment::class.java, null).commit()
        }
    }

    /**
     * Three outcomes. If the permission is already granted, the presenter is told at once. If a
     * rationale is due, a dialog is shown whose button starts the request. Otherwise the system
     * prompt is shown directly.
     */
    override fun requestLocationPermissions() {
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)){
                var dialog: GenericAlertDialog? = supportFragmentManager.findFragmentByTag(PERMISSION_RATIONALE_DIALOG) as GenericAlertDialog?
                if (dialog == null) {
                    // Empty title, with the rationale message padded by a blank line above and
                    // below.
                    dialog = GenericAlertDialog.newInstance("", "\n${getString(R.string.directory_location_prompt_rationale)}\n", false, false, getString(R.string.dismiss))
                    dialog.setCallbacks {
                        requestLocationPermission()
                    }
                    dialog.show(supportFragmentManager, PERMISSION_RATIONALE_DIALOG)
                }
            }else{
                requestLocationPermission()
            }
        } else {
            presenter.onLocationPermissionGranted()
        }
    }

    private fun requestLocationPermission(){
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION_PERMISSION)
    }

    override fun showZipEntry(){
        _binding.toolbar.showZipEntry(false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {
                // An empty result array, as when the request is interrupted, is treated as a
                // denial and leads to zip entry.
                if((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                    presenter.onLocationPermissionGranted()
                }else{
                    presenter.onLocationPermissionDenied()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() returning the newest intent when an existing instance is reused.
        setIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter nulls its view reference, so a location result that arrives later no
        // longer reaches this destroyed activity.
        presenter.onViewDestroyed()
    }

    override fun showHideToolbar(visible: Boolean) { /* no-op */ }
    override fun updateProgressBar(progress: Int) { /* no-op */ }
    override fun onCategoryChosen(coverageCategory: Category) {
        presenter.onCategorySelected(coverageCategory)
    }

    override fun onBackArrowClicked() { /* no-op */ }

    /**
     * Only whether the value changed matters to the presenter; the drawer state is ignored.
     */
    override fun onDrawerClosed(valueChanged: Boolean, drawerState: DrawerState) {
        presenter.onToolbarClosed(valueChanged)
    }

    override fun onActionButtonClicked() {
        presenter.onToolbarSearchTapped()
    }

    override fun onAddressChanged(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean) {
        _binding.toolbar.onAddressUpdated(newAddress, animate, valueChanged)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == SEARCH_REQUEST_CODE && resultCode == RESULT_OK){
            // The safe cast gives null when the extra is missing or of another type, and then
            // nothing happens.
            val category = data?.getSerializableExtra(SELECTED_CATEGORY) as? Category
            // Routed through onCategoryChosen so logging and the zip check apply exactly as for a
            // tap in the list.
            category?.let { onCategoryChosen(it) }
        }
    }

    override fun startResultsActivity(category: Category, address: ConsumerAddress) {
        startActivity(DirectoryListActivity.createIntent(this, category, address))
    }

    override fun updateToolbarAddressText(address: String) {
        _binding.toolbar.cycleInAddressLayout(address, false)
    }

    override fun saveZipToSharedPrefs(zip: String) {
        // Each call overwrites the single stored zip; apply() writes in the background without
        // blocking.
        val prefs: SharedPreferences = getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("ZIP_KEY", zip)
        editor.apply()
    }

    override fun showFulfillmentState() { /* no-op */ }

    override fun showCheckoutComplete() { /* no-op */ }

    override fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean) { /* no-op */ }

    override fun startSearchActivity(address: ConsumerAddress) {
        val searchIntent = DirectorySearchActivity.createIntent(this, address)
        // The result comes back in onActivityResult under SEARCH_REQUEST_CODE.
        startActivityForResult(searchIntent, SEARCH_REQUEST_CODE)
        // Called right after starting the activity so the search screen slides in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
