/*
 * Shows the popular projects of one fixed-price category, passed in through the intent, as a card
 * list with a title and a button that opens all categories. onCreate builds the binding, prepares
 * an activity-scoped HugeFixedPriceViewModel for the toolbar, reads the category and a stored ZIP
 * code, and hands them to a presenter from HomePopularProjectsPresenterFactory2020. The activity
 * passes itself to the presenter as its view. setupCategory fills the list, showLoading swaps the
 * list for a spinner, and the launch methods open other screens with a slide transition. Toolbar
 * progress, checkout and address updates are passed straight to the toolbar view.
 */
package com.norrino.consumer.submitpath.home2020.popularprojects

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityHomePopularProjects2020Binding
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModelFactory
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.submitpath.toolbar.DrawerState
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks

class HomePopularProjectsActivity2020 : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    HomePopularProjectsView2020, ToolbarCallbacks {

    /**
     * Assigned first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHomePopularProjects2020Binding

    private lateinit var presenter: HomePopularProjectsPresenter2020
    private lateinit var category: FixedPriceCategory

    companion object {
        const val POPULAR_PROJECTS_ITEM = "POPULAR_PROJECTS_ITEM"

        /**
         * onCreate force-unwraps this extra, so the screen must be started with an intent that
         * carries a category under POPULAR_PROJECTS_ITEM.
         */
        fun createIntent(context: Context, category: FixedPriceCategory): Intent {
            return Intent(context, HomePopularProjectsActivity2020::class.java).putExtra(
                POPULAR_PROJECTS_ITEM,
                category
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomePopularProjects2020Binding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // The model is set up, including the no-address layout id, before it is handed to the
        // toolbar in init.
        val model = ViewModelProviders.of(this, HugeFixedPriceViewModelFactory()).get(HugeFixedPriceViewModel::class.java)
        model.updateProjectFromConsumer()

        model.setNoAddressLayoutId(R.layout.include_no_address_house_icon)

        binding.toolbar.init(this, model, this)
        binding.toolbar.setNoAddressBottomText("Enter ZIP Code")

        // The !! throws a NullPointerException if the extra is missing.
        category = intent.extras?.getParcelable(POPULAR_PROJECTS_ITEM)!!

        // The ZIP comes from the private "HugeFixedPriceZip" preferences under ZIP_KEY and is null
        // if it was never stored.
        presenter = HomePopularProjectsPresenterFactory2020.instance.createPresenter(
            this,
            category,
            getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).getString(
                "ZIP_KEY",
                null
            )
        )

        binding.viewAllProjectsButton.setOnClickListener {
            presenter.viewAllCategoriesClicked()
        }

        // This is called last, after the binding, presenter and click listener exist, so any view
        // callback it triggers finds them initialized.
        presenter.onViewCreated()
    }

    override fun getContentViewLayoutId() = R.layout.activity_home_popular_projects_2020

    /**
     * The toolbar's up arrow goes through onBackPressed, so the toolbar's own back handling
     * applies to it as well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The toolbar gets the back press first; the activity closes only when the toolbar reports
     * that it did not consume it.
     */
    override fun onBackPressed() {
        if (!binding.toolbar.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDrawerClosed(valueChanged: Boolean, drawerState: DrawerState) {
    }

    /**
     * A null category gives an empty list and clears the title text.
     */
    override fun setupCategory(category: FixedPriceCategory?) {
        val linearLayoutManager = LinearLayoutManager(this)
        // After the first layout, place the title relative to the first card of the list
        binding.popularProjectsList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v?.removeOnLayoutChangeListener(this)
                // If no view exists at position 0 (for example an empty list), height and margin
                // fall back to 0.
                val cardViewHeight = linearLayoutManager.findViewByPosition(0)?.height ?: 0
                val cardViewMargin =
                    (linearLayoutManager.findViewByPosition(0)?.layoutParams as? RecyclerView.LayoutParams)?.topMargin
                        ?: 0
                // This unchecked cast requires the list to sit directly in a ConstraintLayout; any
                // other parent throws ClassCastException.
                val toolbarMargin =
                    (binding.popularProjectsList.layoutParams as ConstraintLayout.LayoutParams).topMargin
                // Example: a 200px card with a 16px top margin in a list with a 56px top margin
                // gives 200 / 2 + 16 = 116, so the title's bottom margin becomes 56 + 116 = 172.
                val totalMargin = cardViewHeight / 2 + cardViewMargin
                binding.popularProjectsTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = toolbarMargin + totalMargin
                }
            }
        })

        binding.popularProjectsList.apply {
            layoutManager = linearLayoutManager
            // Each card's button passes its task to the presenter.
            adapter = HomePopularProjectsAdapter2020(
                subItems = category?.tasks ?: listOf(),
                onButtonClicked = { presenter.onFindProsClicked(it) }
            )
        }
        binding.popularProjectsTitle.text = category?.header
    }

    override fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean) {
        binding.toolbar.showHideProgressBar(show, progress, animate)
    }

    override fun updateProgressBar(progress: Int) {
        binding.toolbar.updateProgressBar(progress)
    }

    override fun showFulfillmentState() {
        binding.toolbar.showFulfillmentState()
    }

    override fun showHideToolbar(visible: Boolean) {
        binding.toolbar.showHideToolbar(visible)
    }

    override fun showCheckoutComplete() {
        binding.toolbar.showCheckoutComplete()
    }

    override fun onAddressChanged(
        newAddress: ConsumerAddress?,
        animate: Boolean,
        valueChanged: Boolean
    ) {
        binding.toolbar.onAddressUpdated(newAddress, animate, valueChanged)
    }

    override fun launchAllCategoriesActivity() {
        startActivity(Intent(this, StartPageActivity::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchNewProjectActivity() {
        startActivity(NewProjectNavigationActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The list and the "view all" button are hidden while the progress indicator shows, and shown
     * again when it hides.
     */
    override fun showLoading(show: Boolean) {
        binding.popularProjectsList.isVisible = !show
        binding.viewAllProjectsButton.isVisible = !show
        binding.popularProjectsProgess.isVisible = show
    }

    override fun onBackArrowClicked() {
    }
}
