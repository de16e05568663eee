/*
 * Shows one service request's project details: a list of matched pros, a header, a toolbar
 * subtitle, a carousel and Affirm prequalification cards. The activity reads a serialized
 * ServiceRequest from its launching intent, hands it to CombinedMatchProjectDetailsViewModel and
 * then only renders what that view model emits. Two LiveData streams drive it: each uiState
 * emission redraws loading, list, header and carousel, while each event is consumed and mapped to
 * a navigation, dialog or popup. User actions such as back, swipe-to-refresh, carousel and row
 * callbacks and popup buttons are sent back to the view model, so it decides what happens next.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.affirm.android.Affirm
import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityCombinedMatchProjectDetailsBinding
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.goneIf
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectPro
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ContextResourceProvider
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.affirm.AffirmUtility
import com.norrino.consumer.utility.view.PopupView
import dagger.hilt.android.AndroidEntryPoint

/**
 * The superclass gets the PROJECTS bottom navigation state and supplies the loading dialog,
 * network error handling, getSelectedBottomNavState and the layout hook used below.
 */
@AndroidEntryPoint
class CombinedMatchProjectDetailsActivity :
    Hilt_CombinedMatchProjectDetailsActivity(BottomNavigationView2020.State.PROJECTS) {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CombinedMatchProjectDetailsViewModel
    private lateinit var binding: ActivityCombinedMatchProjectDetailsBinding
    /**
     * Holds the view model so row actions reach it; it is refilled from uiState.pros on every
     * emission.
     */
    private lateinit var adapter: ProjectDetailsProAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only createIntent writes this extra; if it is missing, the null result fails the
        // non-null cast and onCreate throws.
        val request = intent.getSerializableExtra(SR_EXTRA) as ServiceRequest
        // Scoped to the activity, so a recreated activity gets the same view model, and init is
        // called again on every onCreate.
        viewModel = ViewModelProvider(this)[CombinedMatchProjectDetailsViewModel::class.java]
        viewModel.init(request, ContextResourceProvider(this))
        // Binds to the content view that is already in place, looked up by R.id.mainView, instead
        // of inflating a new one; the layout comes from getContentViewLayoutId.
        binding = ActivityCombinedMatchProjectDetailsBinding.bind(findViewById(R.id.mainView))
        binding.prosRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ProjectDetailsProAdapter(viewModel)
        binding.carousel.listener = viewModel
        binding.prosRecyclerView.adapter = adapter
        // Goes through the overridden onBackPressed, so the close button and system back share the
        // view model's handling.
        binding.closeAction.setOnClickListener { onBackPressed() }
        // The refresh spinner is only cleared in hideLoadingIndicator, so it stops when a uiState
        // arrives with isLoading false.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefreshResults() }

        viewModel.uiState.observe(
            this,
            {
                // Example: isLoading true shows the dialog and hides projectProfileGroup; false
                // dismisses the dialog, stops the spinner and shows the group.
                if (it.isLoading) showLoadingIndicator() else hideLoadingIndicator()
                binding.projectProfileGroup.visibleIf(!it.isLoading)
                adapter.updateItems(it.pros)
                binding.toolbarAddressTextView.text = it.toolbarSubtitle
                binding.combinedResultsHeader.text = it.headingText
                binding.carousel.setItems(it.carouselItems)
            }
        )
        // consume returns a nullable event; a null result falls through to the no-op branch at the
        // end.
        viewModel.events.observe(
            this,
            { event ->
                when (val consumedEvent = event.consume()) {
                    // Object events are matched by equality, and events that carry data are
                    // matched with is.
                    ProjectDetailsEvent.GoToProjects -> goToProjects()
                    ProjectDetailsEvent.ShowAffirmInfoOverlay -> showAffirmInfoOverlay()
                    is ProjectDetailsEvent.ShowHGOverlay -> showHGOverlay()
                    is ProjectDetailsEvent.GoToCallScreen -> goToCallScreen(consumedEvent.phoneNumber)
                    is ProjectDetailsEvent.GoToMessages -> goToMessages(consumedEvent.pro)
                    is ProjectDetailsEvent.ShowNetworkError -> showNetworkError(
                        consumedEvent.t,
                        consumedEvent.messageResId,
                        consumedEvent.onRetry,
                        consumedEvent.onCancel
                    )
                    is ProjectDetailsEvent.ShowPhoneCallHUD -> showPhoneCallHUD(consumedEvent.pro)
                    is ProjectDetailsEvent.ShowProProfile -> showSpProfile(
                        consumedEvent.spId,
                        consumedEvent.serviceRequest,
                        consumedEvent.pro,
                        consumedEvent.proType,
                        consumedEvent.sourceView
                    )
                    is ProjectDetailsEvent.NavigateToConsumerInitiatedPayAPro -> navigateToConsumerInitiatedPayAPro(
                        consumedEvent.pro,
                        consumedEvent.serviceRequest
                    )
                    is ProjectDetailsEvent.ShowCarouselOverlay -> showCarouselOverlay(consumedEvent.referralAmount)
                    is ProjectDetailsEvent.GoToAffirmPrequalFlow -> goToAffirmPrequalFlow(consumedEvent.request)
                    is ProjectDetailsEvent.NavigateToPaymentRequestedByPro -> navigateToPaymentRequestedByPro(
                        consumedEvent.pro,
                        consumedEvent.serviceRequest,
                        consumedEvent.paymentStatus
                    )
                    is ProjectDetailsEvent.ShowAffirmPrequalView -> showPrequalView(
                        consumedEvent.amount,
                        consumedEvent.isPrequal
                    )
                    null -> Unit
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the profile, messaging and payment screens
        // opened here.
        viewModel.onActivityResumed()
    }

    fun showLoadingIndicator() = super.showLoadingDialog(R.string.loading)
    fun hideLoadingIndicator() {
        super.dismissLoadingDialog()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Opens My Projects with the flag true, closes this screen and slides left, which reverses the
     * slide_in_right used when opening a profile.
     */
    fun goToProjects() {
        NavigationHelper.launchMyProjectsAction(this, true)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * super is not called, so the activity only leaves when the view model emits an event such as
     * GoToProjects.
     */
    override fun onBackPressed() = viewModel.onBackPressed()

    fun showSpProfile(spId: Long, serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface, proType: ProType, sourceView: SourceView) {
        startActivity(
            FullProProfileActivity.newIntent(
                this,
                spId,
                pro,
                serviceRequest,
                bottomNavState = getSelectedBottomNavState(),
                proSourceType = proType,
                sourceView = sourceView
            )
        )
        // Forward slide; goToProjects plays the reverse direction.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The same string is used for title and message. When the base handleNetworkError returns
     * false, a server error dialog is shown instead; note that it takes onCancel before onRetry.
     */
    fun showNetworkError(t: Throwable, messageResId: Int, onRetry: (() -> Unit)?, onCancel: (() -> Unit)?) {
        val title = getString(messageResId)
        val message = getString(messageResId)
        if (!super.handleNetworkError(t, onRetry, onCancel, title, message)) {
            ErrorDialogUtility.showServerError(
                this,
                getString(messageResId),
                onCancel,
                onRetry,
                t,
                null
            )
        }
    }

    fun goToCallScreen(phoneNumber: String) = ContactUtility.call(phoneNumber, this)

    /**
     * Not cancelable, so the user must tap a button; Call passes this pro to the view model and
     * Dismiss does nothing.
     */
    fun showPhoneCallHUD(pro: CombinedMatchProjectPro) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.phone_call_alert_title))
            .setMessage(getString(R.string.phone_call_alert_body))
            .setPositiveButton(R.string.call) { _, _ -> viewModel.onPhoneCallHUDPositiveButtonTapped(pro) }
            .setNegativeButton(R.string.dismiss) { _, _ -> }
            .setCancelable(false)
        builder.create().show()
    }

    fun goToMessages(pro: ServiceProviderResultInterface) {
        startActivity(ConsumerMessageThreadActivity.createIntent(context, pro))
    }

    /**
     * Opens a payment the pro requested, passing its paymentStatus; slides up, like the
     * consumer-initiated flow.
     */
    fun navigateToPaymentRequestedByPro(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest, paymentStatus: PaymentStatus) {
        startActivity(
            PayAProNavigationActivity.createProPaymentRequestIntent(
                context,
                serviceRequest,
                pro,
                paymentStatus
            )
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    /**
     * Same animation as the pro-requested payment, but without a payment status.
     */
    fun navigateToConsumerInitiatedPayAPro(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest) {
        startActivity(PayAProNavigationActivity.createConsumerInitiatedIntent(context, serviceRequest, pro))
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    /**
     * Passes the request data built by the view model to the Affirm SDK's promotion handling, with
     * true as the third argument.
     */
    fun goToAffirmPrequalFlow(request: Affirm.PromoRequestData) {
        Affirm.onPromotionClick(this, request, true)
    }

    /**
     * Fills the popup after it is shown, putting referralAmount into both the header and body
     * strings; the primary button and the close icon both only dismiss it.
     */
    fun showCarouselOverlay(referralAmount: String) {
        val popup = PopupView.showViewAsPopupWithBlurBackground(
            binding.mainView,
            R.layout.referral_my_projects_popover,
            true
        )
        popup.callerView.findViewById<TextView>(R.id.popupHeaderText).text =
            resources.getString(R.string.referral_you_have_discount, referralAmount)
        popup.callerView.findViewById<TextView>(R.id.paragraphText).text =
            resources.getString(R.string.referral_popover_message, referralAmount)
        popup.callerView.findViewById<Button>(R.id.primaryButton).apply {
            text =
                resources.getString(R.string.referral_popover_message_close)
            setOnClickListener { popup.popupWindow.dismiss() }
        }
        popup.callerView.findViewById<ImageView>(R.id.close_action).setOnClickListener { popup.popupWindow.dismiss() }
    }

    /**
     * Same popup pattern as the referral overlay, with fixed strings.
     */
    fun showHGOverlay() {
        val popup = PopupView.showViewAsPopupWithBlurBackground(
            binding.mainView,
            R.layout.hg_my_project_popover,
            true
        )
        popup.callerView.findViewById<TextView>(R.id.popupHeaderText).text =
            resources.getString(R.string.hg_popover)
        popup.callerView.findViewById<TextView>(R.id.paragraphText).text =
            resources.getString(R.string.hg_popover_message)
        // Opens the EULA screen on top without dismissing the popup.
        popup.callerView.findViewById<TextView>(R.id.termsAndConditionsText).setOnClickListener {
            startActivity(
                NorriNoEULA.createIntent(context)
            )
        }
        popup.callerView.findViewById<Button>(R.id.primaryButton).apply {
            text = resources.getString(R.string.referral_popover_message_close)
            setOnClickListener { popup.popupWindow.dismiss() }
        }
        popup.callerView.findViewById<ImageView>(R.id.close_action).setOnClickListener { popup.popupWindow.dismiss() }
    }

    /**
     * viewInflatedListener runs on the inflated view so the header's image placeholder is swapped
     * for the Affirm logo.
     */
    fun showAffirmInfoOverlay() {
        val popup = PopupView.showViewAsPopupWithBlurBackground(
            binding.mainView,
            R.layout.affirm_info_my_project_popover,
            true,
            viewInflatedListener = { AffirmUtility.replaceImagePlaceholderWithAffirmLogo(it.findViewById<TextView>(R.id.popupHeaderText), context) }
        )
        popup.callerView.findViewById<ImageView>(R.id.close_action).setOnClickListener { popup.popupWindow.dismiss() }
        popup.callerView.findViewById<Button>(R.id.btn_close).setOnClickListener {
            popup.popupWindow.dismiss()
        }
        // Forwards to the view model but does not dismiss the popup itself.
        popup.callerView.findViewById<Button>(R.id.btn_prequalify)
            .setOnClickListener {
                viewModel.onPrequalifyBtnClicked()
            }
    }

    /**
     * Example: isPrequal true shows the card with the amount and hides the carousel; false hides
     * the card, keeps the carousel and shows the empty state. setAmount runs in both cases.
     */
    fun showPrequalView(amount: String, isPrequal: Boolean) {
        binding.affirmPrequalCard.visibleIf(isPrequal)
        binding.affirmPrequalCard.setAmount(amount)
        binding.carousel.goneIf(isPrequal)
        if (!isPrequal) {
            showPrequalViewEmptyState()
        }
    }

    /**
     * Hides the card again, so the empty state and the card are never shown together from this
     * path; Get Started leads to the same view model call as the overlay's prequalify button.
     */
    fun showPrequalViewEmptyState() {
        binding.affirmPrequalEmpty.visible()
        binding.affirmPrequalCard.gone()
        binding.affirmPrequalEmpty.getStarted.setOnClickListener {
            viewModel.onPrequalifyBtnClicked()
        }
    }

    /**
     * The base class uses this layout; binding in onCreate expects it to contain R.id.mainView.
     */
    override fun getContentViewLayoutId(): Int = R.layout.activity_combined_match_project_details

    companion object {
        private const val SR_EXTRA = "SERVICE_REQUEST"
        /**
         * The only builder of this screen's intent; it stores the request under SR_EXTRA, the key
         * that onCreate reads.
         */
        fun createIntent(context: Context, serviceRequest: ServiceRequest): Intent {
            return Intent(context, CombinedMatchProjectDetailsActivity::class.java).apply {
                putExtra(SR_EXTRA, serviceRequest)
            }
        }
    }
}
