/*
 * Shows the pros matched to one service request and acts only as the view half of an MVP pair,
 * passing every user action to an injected presenter. onCreate reads the ServiceRequest from the
 * launching intent, gives it to the presenter with this view and a resource provider, sets up the
 * list adapter (built around the presenter) and the button listeners, and only then asks the
 * presenter to start. The presenter then drives the screen through the View methods: loading
 * states, which of four results panels is visible, list contents, dialogs and moves to other
 * screens. Resume, destroy and back are forwarded so the presenter can react to them.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityCombinedMatchResultsBinding
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.ic.view.optin.IcOptInActivity
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingOverlay
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchAdapterPro
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListActivity
import com.norrino.consumer.submitpath.util.ZeroAcceptUtils
import com.norrino.consumer.utility.ContextResourceProvider
import com.norrino.library.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.IOException
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

/**
 * Hilt supplies the generated base class and injects presenter. The base is built with HIDE_NAVBAR
 * as its bottom navigation state.
 */
@AndroidEntryPoint
class CombinedMatchResultsActivity: Hilt_CombinedMatchResultsActivity(BottomNavigationView2020.State.HIDE_NAVBAR), CombinedMatchResultsContract.View {
    @Inject lateinit var presenter: CombinedMatchResultsContract.Presenter
    private lateinit var adapter: CombinedMatchResultsAdapter
    /**
     * Set from the intent in onCreate. It is read again when the zero-accepts panel builds its
     * explanation text.
     */
    lateinit var serviceRequest: ServiceRequest


    /**
     * Bound to the content view on first access. NONE skips locking, so the binding must only be
     * touched from the main thread.
     */
    private val binding: ActivityCombinedMatchResultsBinding by lazy(NONE) {
        ActivityCombinedMatchResultsBinding.bind(findViewById(R.id.mainView))
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_combined_match_results

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the activity inside super.onCreate, so presenter can be used from here on.
        super.onCreate(savedInstanceState)

        // The non-null cast throws if the extra is absent, so this screen expects to be started
        // through createIntent.
        serviceRequest = intent.getSerializableExtra(SR_EXTRA) as ServiceRequest
        // Must come before onViewCreated below, because the presenter needs the view and the
        // request before it can load or render anything.
        presenter.setView(view = this, sr = serviceRequest, provider = ContextResourceProvider(this))

        binding.matchedResultsRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is given the presenter, which the contract also types as the adapter's event
        // handler.
        adapter = CombinedMatchResultsAdapter(presenter)
        binding.matchedResultsRecyclerView.adapter = adapter

        // Routes through the onBackPressed override, so the presenter decides what closing does,
        // just as it does for system back.
        binding.closeAction.setOnClickListener { onBackPressed() }
        binding.requestQuotesFromAllButton.setOnClickListener {
            // Stores the current session id for the app-rating helper before the presenter starts
            // the request for all quotes.
            RateThisAppUtility.setUserRequestedAQuoteSessionId(context, SessionManager.getInstance().sessionId)
            presenter.onRequestQuotesFromAllTapped()
        }
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefreshResults() }

        // Runs last, after the adapter and listeners exist, so any updates the presenter pushes
        // right away find the views ready.
        with(presenter){
            onViewCreated()
            logPageView()
        }
    }

    //region CombinedMatchResultsContract.View
    override fun goToPrePricedCheckout(serviceRequest: ServiceRequest) = startActivity(PrePricedNavigationActivity.createIntent(this, serviceRequest))
    override fun onResume() = super.onResume().also { presenter.onActivityResumed() }
    override fun updateResultsList(pros: List<CombinedMatchAdapterPro>) {
        // The count picks the plural form and is also the format argument, so 3 pros gives the
        // "other" form showing 3, and an empty list uses the locale's zero or other form.
        binding.combinedResultsSubheader.text = resources.getQuantityString(R.plurals.combined_match_results_subtitle, pros.size, pros.size)
        binding.matchedResultsRecyclerView.adapter = adapter
        adapter.updateItems(pros)
    }

    override fun setToolbarSubtitle(text: String) {
        binding.toolbarAddressTextView.text = text
    }

    override fun setToolbarTitle(stringResId: Int) {
        binding.toolbarHeaderTextView.setText(stringResId)
    }

    override fun setHeadingText(stringResId: Int) {
        binding.combinedResultsHeader.setText(stringResId)
    }

    override fun setHeadingText(text: String) {
        binding.combinedResultsHeader.text = text
    }

    override fun showLoadingIndicator(){
        super.showLoadingDialog(R.string.loading)
    }
    override fun hideLoadingIndicator(){
        super.dismissLoadingDialog()
        binding.swipeRefreshLayout.isRefreshing = false
    }
    override fun showRequestQuotesFromAllButton() { binding.bottomButtonGroup.visibility = View.VISIBLE }
    override fun hideRequestQuotesFromAllButton() { binding.bottomButtonGroup.visibility = View.GONE }
    //endregion

    override fun showResultsViews() {
        // Each of the four show methods sets all four panels, so exactly one of results, filtered,
        // zero accepts or bronze is visible after any call.
        binding.resultsGroup.visibility = View.VISIBLE
        binding.filteredLayout.root.visibility = View.GONE
        binding.zeroAcceptsLayout.root.visibility = View.GONE
        binding.bronzeLayout.root.visibility = View.GONE
    }

    override fun showFiltered() {
        binding.resultsGroup.visibility = View.GONE
        binding.filteredLayout.root.visibility = View.VISIBLE
        binding.zeroAcceptsLayout.root.visibility = View.GONE
        binding.bronzeLayout.root.visibility = View.GONE
        // The three non-results panels close the loading dialog here. The swipe refresh spinner is
        // left as it is.
        super.dismissLoadingDialog()
    }

    override fun showZeroAccepts() {
        binding.resultsGroup.visibility = View.GONE
        binding.filteredLayout.root.visibility = View.GONE
        binding.zeroAcceptsLayout.root.visibility = View.VISIBLE
        binding.bronzeLayout.root.visibility = View.GONE
        // The explanation is filled in with the stored serviceRequest and the presenter's
        // eventLogger each time this panel is shown.
        super.dismissLoadingDialog()

        // Sets the explanation text for the zero accepts screen
        ZeroAcceptUtils.setZeroAcceptText(context, binding.zeroAcceptsLayout.tvExplanation, serviceRequest, presenter.eventLogger)
    }

    override fun showBronze() {
        binding.resultsGroup.visibility = View.GONE
        binding.filteredLayout.root.visibility = View.GONE
        binding.zeroAcceptsLayout.root.visibility = View.GONE
        binding.bronzeLayout.root.visibility = View.VISIBLE
        super.dismissLoadingDialog()
    }

    override fun showCcExitDialog() {
        // The arguments pair up like those in showSeeMoreProsDialog. "View pros" has no action,
        // and "No thanks" calls onBackPressed, which goes back to the presenter and does not close
        // the screen directly.
        super.showHAAlert(
            getString(R.string.cc_exit_alert_title),
            getString(R.string.cc_exit_alert_message),
            getString(R.string.view_pros),
            getString(R.string.no_thanks),
            null,
            { onBackPressed() },
            false
        )
    }

    override fun showBookingOverlay(pro: BaseHAProInterface, sr: ServiceRequest, requestingFromAll: Boolean) {
        CCBookingOverlay.createIntent(this, pro, sr, requestingFromAll, true).also { startActivity(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter learns the view is gone only after the base class has torn down.
        presenter.onViewDestroyed()
    }

    override fun goToProjects(){
        NavigationHelper.launchMyProjectsAction(this, true)
        // finish comes before overridePendingTransition so the slide animations apply to this
        // closing activity and the projects screen opening behind it.
        finish()
        //set previous activity to be animated from the left and this activity to be removed from the right
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun showRequestFromAllLoading() = binding.requestQuotesFromAllButton.startSpinner()
    override fun hideRequestFromAllLoading() = binding.requestQuotesFromAllButton.stopSpinner()

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity on its own. Leaving happens
        // only when the presenter chooses, for example through goToProjects.
        presenter.onBackPressed()
    }

    override fun showSpProfile(spId: Long, serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface, proType: ProType, sourceView: SourceView) {
        // Passes the current bottom navigation state on to the profile screen, and slides it in
        // from the right.
        startActivity(FullProProfileActivity.newIntent(this, spId, pro, serviceRequest, bottomNavState = getSelectedBottomNavState(), proSourceType = proType, sourceView = sourceView))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun showNetworkError(t: Throwable, messageResId: Int, onRetry: (() -> Unit)?, onCancel: (() -> Unit)?) {
        // The same resource string is passed for both message arguments of the base handler.
        super.handleNetworkError(t, onRetry, onCancel, getString(messageResId), getString(messageResId))
    }

    override fun goToMessages(pro: ServiceProviderResultInterface) {
        startActivity(ConsumerMessageThreadActivity.createIntent(context, pro))
    }

    override fun setBottomToolbar(bottomNavState: BottomNavigationView2020.State) {
        // This stores the state on the base class, where the value passed to profiles is read.
        selectedBottomNavState = bottomNavState
    }

    override fun goToTinderList() {
        startActivity(TinderListActivity.createIntent(this))
    }

    override fun goToBookNow(serviceRequest: ServiceRequest) {
        // CLEAR_TASK with NEW_TASK removes every activity in the task, this one included, so the
        // fixed-price flow becomes the new root.
        startActivity(FixedPricePathNavigationActivity.createIntent(context, serviceRequest).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun goToInstantConnect(serviceRequest: ServiceRequest) {
        startActivity(IcOptInActivity.createIntent(context, serviceRequest, serviceRequest.taskName))
    }

    override fun showSeeMoreProsDialog() {
        showHAAlert(
                getString(R.string.see_more_pros_dialog_title),
                getString(R.string.see_more_pros_dialog_body),
                getString(R.string.see_more_pros),
                getString(R.string.no_thanks_im_done),
                { presenter.tlOptInSeeMoreTapped() },
                { presenter.seeMoreProsDialogExitPressed() },
                false
        )
    }

    /**
     * Opens the bundled asset again on every call. The caller owns the reader and must close it,
     * and a missing asset surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun getMhcCategoriesReader(): BufferedReader = context.assets.open("mhcCategories.json").bufferedReader()

    companion object {
        // The only key under which createIntent writes the request and onCreate reads it with
        // getSerializableExtra.
        private const val SR_EXTRA = "SERVICE_REQUEST"

        fun createIntent(context: Context, serviceRequest: ServiceRequest) = Intent(context, CombinedMatchResultsActivity::class.java).apply {
            putExtra(SR_EXTRA, serviceRequest)
        }
    }
}
