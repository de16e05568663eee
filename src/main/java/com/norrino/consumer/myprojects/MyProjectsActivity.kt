/*
 * Shows the user's projects and project notifications under three status tabs and an address
 * filter in the toolbar, and hands every decision to a presenter created in onCreate. The
 * presenter calls back through the MyProjectsView methods to show a list, an empty state or the
 * login prompt, or to open another screen. The activity passes clicks, pull-to-refresh, back
 * presses and lifecycle events back to it. Each content area is a ViewStub inflated on first use
 * and then only shown or hidden, so each show method first hides the other areas. Results from
 * login, payment, review and video-call screens come back by request code and mostly trigger a
 * reload.
 */
package com.norrino.consumer.myprojects

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.view.HandyBookingDetailsActivity
import com.norrino.consumer.messaging.view.ConsMessagingActivity
import com.norrino.consumer.myprojects.factory.MyProjectsViewPresenterFactory
import com.norrino.consumer.myprojects.model.MyProjectsAddressFilterViewObject
import com.norrino.consumer.myprojects.model.MyProjectsDisplayFilter
import com.norrino.consumer.myprojects.model.MyProjectsNotificationVO
import com.norrino.consumer.myprojects.model.MyProjectsProjectStatus
import com.norrino.consumer.myprojects.model.MyProjectsProjectViewObject
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.ratingandreview.model.questionandanswer.hired
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.ratingandreview.view.YourReviewActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.videocall.IncomingVideoCallActivity
import com.usabilla.sdk.ubform.Usabilla
import kotlinx.android.synthetic.main.activity_my_projects.*

class MyProjectsActivity : SMBaseActivity(BottomNavigationView2020.State.PROJECTS), MyProjectsView {

    // Request codes used to tell results apart in onActivityResult; the video-call code is private
    // because only handleIncomingCallIntent starts that screen.
    companion object {
        const val LOGIN_REQUEST_CODE = 100
        const val PAY_A_PRO_REQUEST_CODE = 101
        const val WRITE_REVIEW_REQUEST_CODE = 102
        private const val VIDEO_CALL_REQUEST_CODE = 103


        /**
         * Builds the normal launch intent and stores forceReload under FORCE_RELOAD_EXTRA.
         */
        @JvmStatic
        fun createIntent(context: Context, forceReload: Boolean): Intent {
            val intent = Intent(context, MyProjectsActivity::class.java)
            intent.putExtra(FORCE_RELOAD_EXTRA, forceReload)
            return intent
        }

        /**
         * REORDER_TO_FRONT brings an existing instance forward, so the intent can arrive through
         * onNewIntent instead of onCreate; both paths call handleIncomingCallIntent. That method
         * also needs a non-empty EXTRA_ROOM_NAME extra, which this builder does not add.
         */
        @JvmStatic
        fun createIntentForIncomingCall(context: Context) =
            Intent(context, MyProjectsActivity::class.java).apply {
                putExtra(INCOMING_VIDEO_CALL_EXTRA, true)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }

        private const val FORCE_RELOAD_EXTRA = "FORCE_PROJECTS_RELOAD"

        private const val INCOMING_VIDEO_CALL_EXTRA = "INCOMING_VIDEO_CALL_EXTRA"


    }

    override fun getContentViewLayoutId() = R.layout.activity_my_projects

    // Assigned at the start of onCreate; the click listeners and the back callback use it, so
    // nothing may reach it before then.
    lateinit var presenter: MyProjectsViewPresenter
    // Created disabled and enabled only between onResume and onPause. While enabled it sends back
    // presses to the presenter instead of the default back handling.
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            presenter.handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built before any listener is registered, because every listener below
        // calls it.
        presenter = MyProjectsViewPresenterFactory.Holder.getInstance().createMyProjectsViewPresenter(this)


        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this.context,
                R.color.bright_blue
            )
        )
        // Pull-to-refresh only asks for a reload; the show methods stop the spinner when the
        // result arrives.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.reloadProjects()
        }
        activeProjectsTab.setOnClickListener {
            presenter.onProjectStatusFilterTabClicked(MyProjectsProjectStatus.ACTIVE)
        }

        completedProjectsTab.setOnClickListener {
            presenter.onProjectStatusFilterTabClicked(MyProjectsProjectStatus.COMPLETED)
        }

        notificationsTab.setOnClickListener {
            presenter.onProjectStatusFilterTabClicked(MyProjectsProjectStatus.NOTIFICATIONS)
        }
        // tabs start out not clickable
        activeProjectsTab.isClickable = false
        // The tabs become clickable through updateCheckedProjectsTabState, which runs only when a
        // list or empty state is shown. Until the first result the tabs cannot be tapped.
        completedProjectsTab.isClickable = false
        notificationsTab.isClickable = false

        // The address area reacts only while the address text is visible. hideAddressFilterList
        // hides it, and updateFilterViews shows it again.
        toolbarClickArea.setOnClickListener {
            if (toolbarAddressTextView.isVisible) {
                presenter.onToolbarAddressAreaClicked()
            }
        }
        addressFilterBlurView.setOnClickListener {
            presenter.onAddressFilterListBackgroundClicked()
        }

        // The callback is registered before presenter.onViewCreated so it is in place before the
        // presenter starts loading.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        presenter.onViewCreated()
        // When the activity is recreated from saved state, getIntent still returns the original
        // call intent. Skipping it here keeps the call screen from opening a second time.
        if (savedInstanceState == null) {
            handleIncomingCallIntent(intent)
        }

        // The observer is tied to this activity's lifecycle, so badge updates stop once the
        // activity is destroyed.
        ManagerFactory.getInstance().notificationCenterRepository.unreadNotificationCount.observe(
            this,
            Observer { count ->
                this.showNotificationsTabBadge(count)
            })
    }

    private fun showNotificationsTabBadge(numNotifications: Int) {
        // A count of 0 hides the badge; a count of 3 shows it with the text "3". The text is set
        // even while the badge is hidden.
        notificationsCounter.visibleIf(numNotifications > 0)
        notificationsCounter.text = numNotifications.toString()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIncomingCallIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Back presses go to the presenter only while the screen is in the foreground.
        backPressedCallback.isEnabled = true
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    // Shows the signed-out or no-projects view. When includeAccountLogin is false, the login area
    // is made INVISIBLE rather than GONE, so it keeps its space in the layout, and the login link
    // listener is not attached.
    override fun showNoProjectsView(includeAccountLogin: Boolean) {
        swipeRefreshLayout.isRefreshing = false
        myProjectsListView?.visibility = View.GONE
        noAvailableProjectsContainer?.visibility = View.GONE

        // Inflating a ViewStub replaces it with its layout, so after the first call the container
        // id is found directly and only needs to be made visible.
        var nonAuthedView = findViewById<View>(R.id.nonAuthedViewContainer)
        if (nonAuthedView == null) {
            nonAuthedView = findViewById<ViewStub>(R.id.nonAuthedViewStub)?.inflate()
        } else {
            nonAuthedView.visibility = View.VISIBLE
        }
        startAProjectButton?.setOnClickListener {
            presenter.newProjectClick()
        }
        if (!includeAccountLogin) {
            findViewById<View>(R.id.accountLoginContainer).visibility = View.INVISIBLE
        } else {
            findViewById<View>(R.id.accountLoginContainer).visibility = View.VISIBLE
            loginToViewLink?.setOnClickListener { presenter.logInClick() }
        }
        // Clears the dropdown chevron, because the address filter has nothing to offer in this
        // state.
        toolbarAddressTextView.setCompoundDrawables(null, null, null, null)
        swipeRefreshLayout.isRefreshing = false
    }

    override fun navigateToLogin() {
        startActivityForResult(
            LoginNavigationActivity.createIntent(
                this, source = LoginSource.projects
            ), LOGIN_REQUEST_CODE
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    override fun navigateToHome() {
        NavigationHelper.getInstance().launchDefaultAction(this)
    }

    // A login result reloads only on RESULT_OK. Payment and review results reload whatever the
    // result code is. A video-call result goes to the presenter with the SR_OID extra, or 0 when
    // there is no data or no such extra.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LOGIN_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.reloadProjects()
                }
            }
            PAY_A_PRO_REQUEST_CODE -> {
                presenter.reloadProjects()
            }
            WRITE_REVIEW_REQUEST_CODE -> {
                presenter.reloadProjects()
            }
            VIDEO_CALL_REQUEST_CODE -> {
                // Gives the Usabilla SDK this activity's current fragment manager before the
                // presenter handles the call result.
                Usabilla.updateFragmentManager(supportFragmentManager)
                presenter.onVideoCallResult(resultCode, data?.getLongExtra("SR_OID", 0L) ?: 0L)
            }
        }
    }

    // Hides the signed-out view, the empty states and the notifications list, then updates the
    // toolbar and tabs from the filter and shows the project list.
    override fun showProjectsList(
        filter: MyProjectsDisplayFilter,
        projects: List<MyProjectsProjectViewObject>
    ) {
        swipeRefreshLayout.isRefreshing = false
        nonAuthedViewContainer?.visibility = View.GONE
        noAvailableProjectsContainer?.visibility = View.GONE
        noNotificationContainer?.visibility = View.GONE
        myNotificationsListView?.visibility = View.GONE



        updateFilterViews(filter)
        // Each call builds a new adapter around the presenter. With true as the second argument,
        // RecyclerView removes and recycles the old item views instead of reusing them with the
        // new adapter.
        inflateProjectListView().swapAdapter(
            MyProjectsProjectRecyclerViewAdapter(
                projects,
                presenter
            ), true
        )
        swipeRefreshLayout.isRefreshing = false


    }


    // Unlike showProjectsList, this does not call updateFilterViews, so the toolbar address text
    // stays as it was and only the checked tab changes.
    override fun showNotificationsList(
        notifications: List<MyProjectsNotificationVO>,
        filter: MyProjectsDisplayFilter
    ) {
        swipeRefreshLayout.isRefreshing = false
        nonAuthedViewContainer?.visibility = View.GONE
        noAvailableProjectsContainer?.visibility = View.GONE
        noNotificationContainer?.visibility = View.GONE
        myProjectsListView?.visibility = View.GONE

        updateTheCheckedProjectsTab(filter.projectStatus)
        inflateNotificationsListView().swapAdapter(
            MyProjectsNotificationsRecyclerViewAdapter(
                notifications,
                presenter
            ), true
        )
        swipeRefreshLayout.isRefreshing = false


    }


    // The primary button confirms and passes the project to the presenter; the secondary button
    // only dismisses.
    override fun showConfirmMoveToCompletedOverlay(project: MyProjectsProjectViewObject) {
        showHAOverlay(
            getString(R.string.mark_project_as_completed),
            getString(R.string.mark_project_as_completed_body),
            getString(R.string.mark_project_as_completed_button),
            getString(R.string.mark_project_as_completed_secondary_button),
            null,
            View.OnClickListener { presenter.onMarkProjectCompletedConfirmed(project) },
            View.OnClickListener { presenter.onMarkProjectCompletedDismiss() },
            true
        )
    }

    override fun dismissConfirmMoveToCompletedOverlay() {
        dismissHAOverlay()
    }

    // The empty-state subtitle depends on the tab and on whether an address filter is set. For
    // example, ACTIVE with a projectAddress gives no_active_projects_for_address filled with its
    // address1, and ACTIVE with a null address gives no_active_projects. The elvis branch applies
    // only when projectAddress is null, since getString never returns null.
    override fun showEmptyFilteredProjectsList(filter: MyProjectsDisplayFilter) {
        swipeRefreshLayout.isRefreshing = false
        myProjectsListView?.visibility = View.GONE
        nonAuthedViewContainer?.visibility = View.GONE
        myNotificationsListView?.visibility = View.GONE
        noNotificationContainer?.visibility = View.GONE


        updateFilterViews(filter)
        inflateNoAvailableProjectsView()
            .findViewById<TextView>(R.id.subtitle1)?.text = when (filter.projectStatus) {
            MyProjectsProjectStatus.ACTIVE -> filter.projectAddress?.let {
                getString(
                    R.string.no_active_projects_for_address,
                    it.address1
                )
            }
                ?: getString(R.string.no_active_projects)
            MyProjectsProjectStatus.COMPLETED -> filter.projectAddress?.let {
                getString(
                    R.string.no_completed_projects_for_address,
                    it.address1
                )
            }
                ?: getString(R.string.no_completed_projects)
            MyProjectsProjectStatus.NOTIFICATIONS -> getString(R.string.check_back_later_for_updates_on_your_projects)
        }
        swipeRefreshLayout.isRefreshing = false
    }

    // Shows the empty notifications view and marks the tab from the filter; the toolbar address is
    // left unchanged here as well.
    override fun showEmptyNotificationsList(filter: MyProjectsDisplayFilter) {
        myProjectsListView?.visibility = View.GONE
        noAvailableProjectsContainer?.visibility = View.GONE
        nonAuthedViewContainer?.visibility = View.GONE
        myNotificationsListView?.visibility = View.GONE
        updateTheCheckedProjectsTab(filter.projectStatus)
        inflateNoNotificationsView()
        swipeRefreshLayout.isRefreshing = false
    }


    // Started for a result, so finishing the review flow reloads the projects through
    // WRITE_REVIEW_REQUEST_CODE.
    override fun navigateToWriteReview(serviceRequest: ServiceRequest, srWasMarkedClosed: Boolean) {
        startActivityForResult(
            WriteReviewActivity.createWhichProDidYouHireIntent(
                context,
                false,
                serviceRequest,
                true,
                srWasMarkedClosed
            ),
            WRITE_REVIEW_REQUEST_CODE
        )
    }

    override fun navigateToReadReview(consumerId: Long, review: MyReviewsResponse) {
        // The hired flag picks between the two review screens. Missing text fields become "", and
        // a missing rating becomes 0.0.
        val intent = if (review.hired) {
            YourReviewActivity.createIntentForHired(
                this,
                consumerId,
                review.spId,
                review.spBusinessName ?: "",
                review.reviewComment ?: "",
                review.rating?.toDouble() ?: 0.0,
                review.reviewStatus ?: ""
            )
        } else {
            YourReviewActivity.createIntentForNotHired(
                this,
                consumerId,
                review.spId,
                review.spBusinessName ?: "",
                review.reviewComment ?: "",
                review.notHiredReasons
            )
        }
        startActivity(intent)
    }

    override fun hideLoadingDialog() {
        super.dismissLoadingDialog()
    }

    override fun showLoadingDialog() {
        super.showLoadingDialog(R.string.loading)
    }

    override fun showRefreshingSpinner() {
        swipeRefreshLayout.isRefreshing = true
    }

    // Without a caller-supplied retry, the retry shows the spinner and reloads the projects.
    override fun handleNetworkError(throwable: Throwable, tryAgain: (() -> Unit)?) {
        val retryBlock = tryAgain ?: {
            swipeRefreshLayout.isRefreshing = true
            presenter.reloadProjects()
        }


        val retryButtonListener = Runnable { retryBlock() }
        val closeButtonListener = Runnable { presenter.dismissErrorPressed() }


        val title = this.getString(R.string.download_sr_error_title)
        val toastMessage = this.getString(R.string.download_sr_error_title)


        // The inherited handler returns false when it does not deal with the throwable. In that
        // case a client-error dialog is shown, and closing it runs the same dismissErrorPressed
        // callback.
        if (!handleNetworkError(throwable, retryButtonListener, closeButtonListener, title, toastMessage)) {
            ErrorDialogUtility.showClientError(context, getString(R.string.download_sr_error_title),
                    closeButtonListener::run)
        }
    }

    // Project details slide in from the right, while login and payment slide up from the bottom.
    override fun navigateToProjectDetails(serviceRequest: ServiceRequest) {
        startActivity(MatchedResultsActivity.createIntent(this, serviceRequest, false))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun navigateToHandyDetails(serviceRequest: ServiceRequest) {
        val intent = HandyBookingDetailsActivity.newIntent(serviceRequest, context)
        context.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // Switches the header to "select address", flips the chevron up and hides the bottom
    // navigation, so the opened list covers the screen. The callback runs only after these view
    // changes.
    override fun expandAddressFilter(expandedCallback: () -> Unit) {
        toolbarHeaderTextView.setText(R.string.select_address)
        toolbarAddressTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this, R.drawable.chevron_tiny_up), null)
        setSelectedBottomNavState(BottomNavigationView2020.State.HIDE_NAVBAR)
        addressFilterListContainer.visibility = View.VISIBLE
        expandedCallback()
    }

    // Reverses expandAddressFilter and gives the bottom navigation back its PROJECTS state before
    // running the callback.
    override fun collapseAddressFilter(collapsedCallback: () -> Unit) {
        toolbarHeaderTextView.setText(R.string.projects_for)
        toolbarAddressTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(this, R.drawable.chevron_tiny_down), null)
        setSelectedBottomNavState(BottomNavigationView2020.State.PROJECTS)
        addressFilterListContainer.visibility = View.GONE
        collapsedCallback()
    }

    override fun hideAddressFilterList() {
        toolbarAddressTextView.gone()
    }

    // The chevron is shown only when there is a choice to make. With one address there is no icon;
    // with two or more, a down chevron appears. The list adapter is replaced in either case.
    override fun setupAddressFilterList(loadedUniqueAddressList: List<MyProjectsAddressFilterViewObject>) {
        if (loadedUniqueAddressList.size > 1) {
            toolbarAddressTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this, R.drawable.chevron_tiny_down), null)
        } else {
            toolbarAddressTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        addressFilterList.swapAdapter(AddressFilterRecyclerViewAdapter(loadedUniqueAddressList,
                presenter), true)
    }

    // Disables the callback first, so onBackPressed runs the default back handling instead of
    // sending the press back to the presenter again.
    override fun navigateBack() {
        backPressedCallback.isEnabled = false
        onBackPressed()
    }

    override fun navigateToPaymentRequestedByPro(pro: ServiceProviderResultInterface,
                                                 serviceRequest: ServiceRequest, paymentStatus: PaymentStatus) {
        startActivityForResult(PayAProNavigationActivity.createProPaymentRequestIntent(context,
                serviceRequest, pro, paymentStatus), PAY_A_PRO_REQUEST_CODE)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)

    }

    // ConsMessagingActivity takes the provider id as a string, so spId is converted here.
    override fun navigateToMessaging(sId: String, spId: Long) {
        startActivity(ConsMessagingActivity.createIntent(context, sId, spId.toString()))
    }


    // Exactly one tab ends up checked, matching the filter's status.
    private fun updateTheCheckedProjectsTab(projectStatus: MyProjectsProjectStatus) {
        when (projectStatus) {
            MyProjectsProjectStatus.ACTIVE -> {
                updateCheckedProjectsTabState(activeProjectsTab, true)
                updateCheckedProjectsTabState(completedProjectsTab, false)
                updateCheckedProjectsTabState(notificationsTab, false)

            }
            MyProjectsProjectStatus.COMPLETED -> {
                updateCheckedProjectsTabState(activeProjectsTab, false)
                updateCheckedProjectsTabState(completedProjectsTab, true)
                updateCheckedProjectsTabState(notificationsTab, false)
            }
            MyProjectsProjectStatus.NOTIFICATIONS -> {
                updateCheckedProjectsTabState(activeProjectsTab, false)
                updateCheckedProjectsTabState(completedProjectsTab, false)
                updateCheckedProjectsTabState(notificationsTab, true)
            }
        }
    }

    // The checked tab is made unclickable, so tapping the current tab again does nothing, while
    // the other two stay tappable.
    private fun updateCheckedProjectsTabState(tab: CheckedTextView, active: Boolean) {
        tab.isChecked = active
        tab.isClickable = !active

    }

    // The first call inflates the stub and throws if the stub is missing. Later calls make the
    // existing view visible and hide the notifications list. On the first call the callers have
    // already hidden that list.
    private fun inflateNoAvailableProjectsView(): View {
        var noAvailableProjectsView = findViewById<View>(R.id.noAvailableProjectsContainer)
        val notificationsListView = findViewById<View>(R.id.myNotificationsListView)
        if (noAvailableProjectsView == null) {
            noAvailableProjectsView = findViewById<ViewStub>(R.id.noAvailableProjectsViewStub)?.inflate()
                    ?: throw Exception("R.id.noAvailableProjectsViewStub not found")
        } else {
            noAvailableProjectsView.visibility = View.VISIBLE
            notificationsListView?.visibility = View.GONE
        }
        return noAvailableProjectsView
    }

    // Same inflate-or-show pattern as the other helpers. The callers hide the other content areas
    // before calling it.
    private fun inflateNoNotificationsView(): View {
        var noAvailableNotificationsView = findViewById<View>(R.id.noNotificationContainer)
        if (noAvailableNotificationsView == null) {
            noAvailableNotificationsView = findViewById<ViewStub>(R.id.noNotificationsViewStub)?.inflate()
                    ?: throw Exception("R.id.noNotificationsViewStub not found")
        } else {
            noAvailableNotificationsView.visibility = View.VISIBLE
        }
        return noAvailableNotificationsView
    }

    // Inflates the project list stub once. It throws if the stub is missing or its layout is not a
    // RecyclerView. On later calls it shows the list and hides the notifications list.
    private fun inflateProjectListView(): RecyclerView {
        var view = findViewById<RecyclerView>(R.id.myProjectsListView)
        val notificationsListView = findViewById<View>(R.id.myNotificationsListView)
        if (view == null) {
            view = findViewById<ViewStub>(R.id.myProjectsListViewStub)?.inflate() as? RecyclerView
                    ?: throw Exception("R.id.myProjectsListViewStub not a recycler view")
        } else {
            view.visibility = View.VISIBLE
            notificationsListView?.visibility = View.GONE
        }
        return view
    }

    private fun inflateNotificationsListView(): RecyclerView {
        var view = findViewById<RecyclerView>(R.id.myNotificationsListView)
        // Despite its name, this looks up the project list, which is hidden whenever an already
        // inflated notifications list is shown again.
        val noAvailableNotificationsView = findViewById<View>(R.id.myProjectsListView)
        if (view == null) {
            view = findViewById<ViewStub>(R.id.myNotificationsViewStub)?.inflate() as? RecyclerView
                    ?: throw Exception("R.id.myNotificationsViewStub not a recylcer view")
        } else {
            view.visibility = View.VISIBLE
            noAvailableNotificationsView?.visibility = View.GONE
        }
        return view
    }

    // A null projectAddress shows all_addresses. Making the text visible here also re-enables the
    // toolbar click that opens the address filter.
    private fun updateFilterViews(filter: MyProjectsDisplayFilter) {
        toolbarAddressTextView.text =
                filter.projectAddress?.address1 ?: getString(R.string.all_addresses)
        toolbarAddressTextView.visible()

        updateTheCheckedProjectsTab(filter.projectStatus)
    }


    // Opens the call screen only when the intent has INCOMING_VIDEO_CALL_EXTRA set to true and a
    // non-empty EXTRA_ROOM_NAME. It passes all the extras along and waits for a result under
    // VIDEO_CALL_REQUEST_CODE.
    private fun handleIncomingCallIntent(intent: Intent?) {
        if (intent != null && intent.extras != null
            && intent.extras!!.getBoolean(INCOMING_VIDEO_CALL_EXTRA, false)
        ) {
            // The default "" covers a missing room name, so the isNotEmpty check below drops
            // intents without one.
            val roomName = intent.extras!!.getString("EXTRA_ROOM_NAME", "")
            if (roomName.isNotEmpty()) {
                startActivityForResult(
                    IncomingVideoCallActivity.createIncomingCallIntent(this, intent.extras),
                    VIDEO_CALL_REQUEST_CODE
                )
            }
        }

    }

}
