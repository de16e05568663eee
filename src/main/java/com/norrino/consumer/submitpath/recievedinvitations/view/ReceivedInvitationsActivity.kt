/*
 * Shows the pros invited to a service request and lets the user ask one pro or all of them for a
 * quote, passing clicks and refreshes to the injected presenter. The presenter drives the screen
 * by calling back the view methods here (populateRecyclerView, loading and spinner toggles, error
 * handlers), and this activity only renders and builds dialogs. The request and pro ids come from
 * the launching intent, and handleIntent hands them to the presenter before loading starts.
 * Leaving always goes through onBackPressed, which replaces this screen with the project details
 * for the same request.
 */
package com.norrino.consumer.submitpath.recievedinvitations.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrino.consumer.R
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityReceivedInvitationsBinding
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.submitpath.matchedresults.custom.ProViewHolder
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject
import com.norrino.consumer.submitpath.recievedinvitations.presenter.ReceivedInvitationsPresenter
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.library.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * The state passed to the base class selects the projects entry of the bottom navigation for this
 * screen.
 */
@AndroidEntryPoint
class ReceivedInvitationsActivity :
    ReceivedInvitationsView, Hilt_ReceivedInvitationsActivity(BottomNavigationView2020.State.PROJECTS) {

    /**
     * Assigned in onCreate; every view method reads it, so none of them may run before onCreate.
     */
    private lateinit var binding: ActivityReceivedInvitationsBinding
    /**
     * Read by onBackPressed, so it must be set by handleIntent before back navigation or any
     * dismiss callback fires.
     */
    private lateinit var serviceRequest: ServiceRequest
    /**
     * Stays 0 when the intent carries no SERVICE_PROVIDER extra.
     */
    private var spId: Long = 0

    @Inject
    lateinit var presenter: ReceivedInvitationsPresenter
    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider
    /**
     * Null until the first non-empty list arrives, so updateCell does nothing before then; each
     * non-empty populate replaces it.
     */
    private var ripAdapter: ReceivedInvitationsAdapter? = null

    /**
     * Passed to the error dialogs: tryAgain restarts the presenter's initial load, while dismiss
     * leaves the screen the same way the back button does.
     */
    internal var tryAgain: () -> Unit = {
        presenter.onViewCreated()
        Unit
    }

    internal var dismiss: () -> Unit = {
        onBackPressed()
        Unit
    }

    override fun onBackPressed() {
        // The marketplace flag is the inverse of isHandyRequest, so a Handy request opens project
        // details with isMarketplace false.
        val projectDetailsIntent = projectDetailsIntentProvider.getProjectDetailsIntent(context,
            ProjectDetailsDeepLink(ProjectDetailsDeepLink.Builder()
                .srOid(serviceRequest.id)
                .isMarketplace(!serviceRequest.isHandyRequest)
                .build()))
        // Finishing first means back from project details does not return to this list.
        finish()
        startActivity(projectDetailsIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to a view already in the content view, so the layout must be set by the time this
        // runs.
        binding = ActivityReceivedInvitationsBinding.bind(findViewById(R.id.received_invitations_root_view))

        // A fresh launch goes through the same path as a reused instance, so both read extras and
        // reload.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest extras for later reads.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // The cast throws if the extra is missing; createIntent always puts it.
        serviceRequest = intent.getSerializableExtra(SERVICE_REQUEST_KEY) as ServiceRequest
        // Setting listeners again on a new intent replaces the old ones.
        setupClickHandlers()
        binding.requestQuoteLoadingDialog.init()
        spId = intent.getLongExtra(SERVICE_PROVIDER_KEY, 0L)

        // The presenter needs its view and arguments before onViewCreated starts loading.
        presenter.setView(this)
        // The third argument falls back to 0L when no request-a-quote pro id was supplied.
        presenter.setArguments(serviceRequest, spId, intent.getLongExtra(RAQ_PROVIDER_KEY, 0L))
        presenter.onViewCreated()

        // Log the deep link only when no open event was reported for this intent
        if (intent.getStringExtra("REPORTING_OPEN_EVENT_NAME_EXTRA") == null
            && !intent.getBooleanExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", false)) {
            presenter.logAdditionalProDeepLink()
        }
    }

    private fun setupClickHandlers() {
        binding.closeAction.setOnClickListener {
            presenter.dismissClicked()
        }
        binding.ripNotNow.setOnClickListener { presenter.dismissClicked() }
        binding.ripSwipeContainer.setOnRefreshListener(createSwipeRefreshListener())
        binding.ripSwipeContainer.setColorSchemeColors(ContextCompat.getColor(context, R.color.secondary))
    }

    override fun setToolbarAddress(toolbarAddress: String) {
        binding.toolbarAddressTextView.text = toolbarAddress
    }

    override fun dismiss() {
        onBackPressed()
    }

    /**
     * Hides the quote-from-all button and shows a dialog whose OK closes it and leaves the screen.
     */
    override fun updateUiExpired() {
        hideLoading()
        binding.ripRqfa.visibility = View.GONE
        AlertDialog.Builder(this, R.style.ha_dialog_alert_theme).apply {
            setMessage(getString(R.string.additional_pro_expired_dialog_message))
            setPositiveButton("OK") { di, _ ->
                di?.dismiss()
                onBackPressed()
            }
        }.create().show()
    }

    /**
     * The pull indicator is cleared at once and the loading dialog shows progress until the
     * presenter calls hideLoading.
     */
    private fun createSwipeRefreshListener() = SwipeRefreshLayout.OnRefreshListener {
        showLoading()
        presenter.loadPros()
        binding.ripSwipeContainer.isRefreshing = false
    }

    override fun showLoading() {
        showLoadingDialog(R.string.loading)
    }

    override fun showSending() {
        showLoadingDialog(R.string.please_wait)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    /**
     * An empty list swaps in the no-pros header and its subheader text and hides the list and the
     * quote-from-all button; a non-empty list gets a fresh adapter wired to the presenter, so row
     * clicks reach it. Both paths end by hiding the loading dialog.
     */
    override fun populateRecyclerView(
        proList: List<ProViewObject>, showRequestQuotesFromAllButton: Boolean) {
        if (proList.isEmpty()) {
            binding.header.visibility = View.GONE
            binding.noProsheader.visibility = View.VISIBLE
            binding.subHeader.visibility = View.VISIBLE
            binding.subHeader.setText(R.string.more_pros_no_pros_subheader)
            binding.invitationsList.visibility = View.GONE
            binding.ripRqfa.visibility = View.GONE
            hideLoading()
        } else {
            binding.header.visibility = View.VISIBLE
            binding.noProsheader.visibility = View.GONE
            binding.subHeader.visibility = View.VISIBLE
            binding.invitationsList.visibility = View.VISIBLE
            ripAdapter = ReceivedInvitationsAdapter(proList, this.presenter)
            val layoutManger = LinearLayoutManager(context)
            binding.invitationsList.layoutManager = layoutManger
            binding.invitationsList.adapter = ripAdapter
            showRequestQuotesFromAll(showRequestQuotesFromAllButton)
            hideLoading()
        }
    }

    override fun showRequestQuotesFromAll(showButton: Boolean) {
        if (showButton) {
            binding.ripRqfa.visibility = View.VISIBLE
            binding.ripRqfa.setOnClickListener {
                // Stores the current session id for the app rating utility before the presenter
                // sends the requests.
                RateThisAppUtility.setUserRequestedAQuoteSessionId(context, SessionManager.getInstance().sessionId)
                presenter.requestQuotesFromAllClicked()
            }
        } else {
            binding.ripRqfa.visibility = View.GONE
        }
    }

    override fun openFullProfile(pro: ServiceProviderResultInterface, sr: ServiceRequest) {
        // Runs for a result under FULL_PROFILE_REQUEST_CODE, which onActivityResult handles.
        startActivityForResult(
            FullProProfileActivity.newIntent(this, pro.id, pro, sr, false),
            FULL_PROFILE_REQUEST_CODE
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * When handleNetworkError returns true it has handled the error. Otherwise, and also when
     * throwable is null, a client error dialog appears only if oppList is non-null, with try again
     * resending to all and dismiss reloading the pros; with a null oppList nothing is shown.
     */
    override fun handleErrorSendingAll(
        throwable: Throwable?, oppList: List<Long>?) {

        // network errors
        if (throwable != null && handleNetworkError(
                throwable, tryAgain, dismiss,
                getString(R.string.sending_invitations_error),
                getString(R.string.sending_invitations_error))) {
            return
        }

        oppList?.let {
            val message = getString(R.string.received_invitations_send_all_error)
            val onTryAgain = { presenter.requestQuotesFromAllClicked() }
            val onDismiss = { presenter.loadPros() }

            ErrorDialogUtility.showClientErrorWithText(context, message, onDismiss, onTryAgain, null, null)
        }
    }

    /**
     * Unlike the send-all path, the result of handleNetworkError is ignored, so a throwable never
     * leads to the client error dialog here.
     */
    override fun handleErrorSendingSingle(
        throwable: Throwable?, pro: ServiceProviderResultInterface, holder: RecyclerView.ViewHolder?) {

        // network errors
        if (throwable != null) {
            handleNetworkError(
                throwable, tryAgain, dismiss,
                getString(R.string.sending_invitations_error),
                getString(R.string.sending_invitations_error))
        } else {
            val message = getString(R.string.received_invitations_send_error)
            // Try again repeats the request for the same pro and row.
            val onTryAgain = { presenter.requestQuoteClicked(pro, holder as ProViewHolder) }
            val onDismiss = { /* Do nothing */ }

            ErrorDialogUtility.showClientErrorWithText(context, message, onDismiss, onTryAgain, null, null)
        }
    }

    /**
     * The server error dialog is the fallback only when handleNetworkError returns false, and it
     * shares the retry and leave callbacks.
     */
    override fun handleErrorLoading(throwable: Throwable) {
        if (!handleNetworkError(
                throwable, tryAgain, dismiss,
                getString(R.string.received_invitations_error),
                getString(R.string.received_invitations_error))) {

            ErrorDialogUtility.showServerError(
                context,
                getString(R.string.received_invitations_error),
                dismiss,
                tryAgain
            )
        }
    }

    private fun createFailedProAlertDialog(activity: ReceivedInvitationsActivity, s: String) {
        // The pro name is joined to fixed English text, e.g. a pro named Ana gives "Ana is no
        // longer available."
        val message = s + " is no longer available."
        AlertDialog.Builder(ContextThemeWrapper(activity.context, R.style.AlertDialogTheme))
                .setTitle(R.string.error_dialog_title)
                .setMessage(message).setNegativeButton(R.string.dismiss) { di, _ -> di?.dismiss() }
                .create()
                .show()
    }

    override fun showFailedProAlert(pros: ArrayList<String>) {
        // Shows one dialog per name, so several failures stack several dialogs.
        for (s in pros) {
            createFailedProAlertDialog(this, s)
        }
    }

    override fun updateCell(holder: ProViewHolder?, pro: ProViewObject) {
        ripAdapter?.updateProCell(holder, pro)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned data carrying SP_ID tells the presenter a quote was asked for from the
        // profile, whatever the request or result code.
        if (data != null && data.hasExtra(FullProProfileActivity.SP_ID)) {
            presenter.onProfileQuoteRequested()
        }
    }

    override fun showSpinnerLoadingDialog() {
        binding.requestQuoteLoadingDialog.showRequestingAQuote(R.string.requesting_quote_from_all)
    }

    override fun dismissSpinnerLoadingDialog() {
        binding.requestQuoteLoadingDialog.dismiss()
    }

    override fun startRqfaSpinner() {
        startLoadingSpinner(binding.ripRqfa)
    }

    override fun stopRqfaSpinner() {
        stopLoadingSpinner(binding.ripRqfa, true)
    }

    /**
     * The base class takes the layout for this screen from here.
     */
    override fun getContentViewLayoutId() = R.layout.activity_received_invitations
    companion object {
        const val SERVICE_REQUEST_KEY = "SERVICE_REQUEST"
        const val SERVICE_PROVIDER_KEY = "SERVICE_PROVIDER"
        const val RAQ_PROVIDER_KEY = "RAQ_SERVICE_PROVIDER"

        /**
         * The ids are put only when non-null, so handleIntent's 0L default marks their absence;
         * createIntent(context, sr) yields spId 0 and a quote-request id of 0.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            serviceRequest: ServiceRequest,
            spId: Long? = null,
            requestAQuoteSpId: Long? = null
        ): Intent {
            val intent = Intent(context, ReceivedInvitationsActivity::class.java)
            intent.putExtra(SERVICE_REQUEST_KEY, serviceRequest)
            if (spId != null)
                intent.putExtra(SERVICE_PROVIDER_KEY, spId)
            if (requestAQuoteSpId != null)
                intent.putExtra(RAQ_PROVIDER_KEY, requestAQuoteSpId)
            return intent
        }
        /**
         * Request code for the full profile screen; onActivityResult does not compare against it.
         */
        const val FULL_PROFILE_REQUEST_CODE = 1002
    }


}
