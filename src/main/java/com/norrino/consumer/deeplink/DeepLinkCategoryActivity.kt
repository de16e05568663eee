/*
 * Shows a list of CategoryChild items that the presenter works out from an incoming link's data
 * string, and passes the user's pick back to the presenter. onCreate binds the views, registers
 * this activity with the injected presenter and then hands over the link data. onNewIntent repeats
 * that hand-off for links that arrive while the activity is running. The presenter answers through
 * the DeepLinkCategoryView methods, which fill the list, show the empty state, set the header or
 * open the new-project flow. The close menu item and the back button both launch the home screen
 * and finish this activity.
 */
package com.norrino.consumer.deeplink

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityDeepLinkCategoryBinding
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.submitpath.DeepLinkCategoryRecyclerViewAdapter
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeepLinkCategoryActivity : Hilt_DeepLinkCategoryActivity(BottomNavigationView2020.State.MORE),
    DeepLinkCategoryRecyclerViewAdapter.DeepLinkCategoryRecyclerViewCallbacks, DeepLinkCategoryView {
    /**
     * Hilt injects this field during super.onCreate, so it may only be used after that call.
     */
    @Inject
    lateinit var presenter: DeepLinkCategoryPresenter

    private lateinit var binding: ActivityDeepLinkCategoryBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_deep_link_category

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind needs the root view to exist already, so this call comes after super.onCreate.
        binding = ActivityDeepLinkCategoryBinding.bind(findViewById(R.id.root_deep_link_category_layout))

        setupInitialUI()

        // The view is registered before the link is handled so the presenter has somewhere to send
        // its results.
        presenter.onViewCreated(this)
        presenter.handleDeepLink(intent.dataString)
    }

    private fun setupInitialUI() {
        findViewById<TextView>(R.id.tv_header).visibility = View.GONE
        findViewById<TextView>(R.id.deeplink_header).apply {
            typeface = ResourcesCompat.getFont(this@DeepLinkCategoryActivity.context, R.font.national_2_bold)
            setLineSpacing(0f, ResourcesCompat.getFloat(this@DeepLinkCategoryActivity.resources, R.dimen.line_multiplier))
        }
        findViewById<ImageView>(R.id.toolbar_logo).visibility = View.VISIBLE
    }

    /**
     * setIntent makes later getIntent calls return this new link instead of the intent that first
     * started the activity.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        presenter.handleDeepLink(intent.dataString)
    }

    /**
     * A null item is passed on unchanged, and the presenter decides how to handle it.
     */
    override fun onItemClicked(categoryChild: CategoryChild?) {
        presenter.handleCategorySelected(categoryChild)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The close item is added in code with order 1 and is always shown as an action in the app
        // bar.
        val closeItem = menu.add(Menu.NONE, android.R.id.closeButton, 1, R.string.discard)
        closeItem.setIcon(R.drawable.ic_close)
        closeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for the close item so the click is consumed there; every other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.closeButton) {
            presenter.handleCloseClicked()
            NavigationHelper.launchNewHomeActivity(this, true)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each extra is added only when it is non-null, so the new-project screen finds the key absent
     * rather than holding null. This activity then finishes, so pressing back does not return to
     * it.
     */
    override fun gotoNewProjectActivity(affiliateCode: String?, entryPointId: String?) {
        val intent = NewProjectNavigationActivity.createIntent(this)
        affiliateCode?.let { intent.putExtra("affiliate_code", it) }
        entryPointId?.let { intent.putExtra("entry_point_id", it) }
        startActivity(intent)
        finish()
    }

    override fun updateCategoryHeader(categoryName: String) {
        findViewById<TextView>(R.id.categoryHeader).apply {
            typeface = ResourcesCompat.getFont(this@DeepLinkCategoryActivity.context, R.font.national_2_bold)
            setLineSpacing(0f, ResourcesCompat.getFloat(this@DeepLinkCategoryActivity.resources, R.dimen.line_multiplier))
            text = categoryName
        }
    }

    /**
     * A new adapter is built for every list. The empty view and the list are toggled so that only
     * one of them is visible, and noCategoriesAvailable does the reverse.
     */
    override fun updateWithCategories(categoryChildren: List<CategoryChild>) {
        binding.recyclerView.adapter = DeepLinkCategoryRecyclerViewAdapter(
            categoryChildren, this, context
        )
        binding.empty.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun noCategoriesAvailable() {
        binding.empty.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Back does the same as the close item except that the presenter is not told.
     */
    override fun onBackPressed() {
        NavigationHelper.launchNewHomeActivity(this, true)
        finish()
    }
}
