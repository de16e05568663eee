/*
 * Abstract base for the project details and pros screens. It gives subclasses navigation helpers
 * that each answer one ProjectDetailsEvent, most by starting another activity with a matching
 * slide transition. The contact-pro bottom sheet keeps state across calls: one shared list view
 * model and a single fragment instance. Both the back press and the "which pro did you hire"
 * review flow end in closeActivityOnBackPress. That method decides whether to open My Projects
 * before finishing.
 */
package com.norrino.consumer.projectsredesign

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.isRefreshPolicyEnabled
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetDialogFragment
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.projectsredesign.view.HelpCenterOverlayFragment
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.projectsredesignpros.view.ProjectMatchedProsActivity
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.utility.ProUtility
import com.norrino.library.appproperty.AppPropertyManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseDetailsProsActivity : Hilt_BaseDetailsProsActivity(BottomNavigationView2020.State.PROJECTS) {

    /**
     * Injected by Hilt and lateinit, so closeActivityOnBackPress can read it only after injection
     * has run.
     */
    @Inject
    lateinit var appPropertyManager: AppPropertyManager

    /**
     * Activity-scoped view model that receives the outcome of the mark-as-done confirmation
     * overlay.
     */
    private val detailsViewModel: BookNowProjectDetailsViewModel by viewModels()

    fun showSpProfile(
        spId: Long,
        serviceRequest: ServiceRequest,
        pro: ServiceProviderResultInterface,
        proType: ProType,
        sourceView: SourceView
    ) {
        startActivity(
            FullProProfileActivity.newIntent(
                fromActivity = this,
                spId = spId,
                serviceProviderResultInterface = pro,
                serviceRequest = serviceRequest,
                bottomNavState = selectedBottomNavState,
                proSourceType = proType,
                sourceView = sourceView
            )
        )
        // Forward-style slide in from the right. closeActivityOnBackPress reverses it with
        // slide_in_left and slide_out_right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // CONTACT PRO
    private val listBottomSheetViewModel by viewModels<ListBottomSheetViewModel>()
    /**
     * Created once with the activity and reused for every contactPro call, so isAdded reflects
     * whether this exact sheet is already on screen.
     */
    private val contactProBottomSheetFragment = ListBottomSheetDialogFragment.newInstance()

    fun contactPro(event: ProjectDetailsEvent.ShowContactPro) {
        // The view model is configured before the isAdded check, so a sheet that is already
        // showing still gets the new header and option list.
        listBottomSheetViewModel.configure(
            headerText = getString(R.string.heading_project_details_contact_pro, event.proName),
            items = event.options.toMutableList()
        )
        // Adding the same fragment instance a second time throws IllegalStateException, so showNow
        // is skipped while the sheet is attached.
        if (contactProBottomSheetFragment.isAdded) return
        contactProBottomSheetFragment.showNow(supportFragmentManager, null)
    }

    fun navigateToPaymentPro(event: ProjectDetailsEvent.NavigateToPaymentRequestedByPro) {
        startActivity(
            PayAProNavigationActivity
                .createProPaymentRequestIntent(
                    context,
                    event.sr,
                    event.sp,
                    event.paymentStatus
                )
        )
        // Both Pay-a-Pro entry points slide in from the bottom, unlike the horizontal transition
        // used for the pro profile.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    fun navigateToConsumerInitiatedPayAPro(event: ProjectDetailsEvent.NavigateToConsumerInitiatedPayAPro) {
        startActivity(
            PayAProNavigationActivity
                .createConsumerInitiatedIntent(
                    context,
                    event.sr,
                    event.sp,
                )
        )
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    fun navigateWriteReviewForAdBurn(event: ProjectDetailsEvent.NavigateToWriteReviewForAdBurn) {
        startActivity(
            AdBurnProWriteReviewActivity.createALProHireIntent(
                context = this,
                fromDeepLink = false,
                sr = event.sr,
                pro = event.sp,
                isReviewV2Enabled = event.isReviewV2Enabled
            )
        )
    }

    fun navigateWriteReviewDidYouHirePro(event: ProjectDetailsEvent.NavigateToWriteReviewDidYouHireThisPro) {
        startActivity(
            WriteReviewActivity.createDidYouHireThisProIntent(
                context = this,
                fromDeepLink = false,
                sr = event.sr,
                pro = event.sp
            )
        )
    }

    /**
     * The first lambda passes the possibly null project to detailsViewModel.markAsDone. The second
     * only reports that the confirmation was dismissed.
     */
    fun markAsDone(project: MyProjectsProject?) {
        showHAOverlay(
            getString(R.string.mark_project_as_completed),
            getString(R.string.mark_project_as_completed_body),
            getString(R.string.mark_project_as_completed_button),
            getString(R.string.mark_project_as_completed_secondary_button),
            null,
            { detailsViewModel.markAsDone(project) },
            { detailsViewModel.confirmMarkAsDoneDismissed() },
            false
        )
    }

    fun onCallButtonPressed(phoneNumber: String) {
        ProUtility.callDirectoryPro(phoneNumber, context)
    }

    fun navigateToMessageThread(event: ProjectDetailsEvent.NavigateToProMessageThread) {
        startActivity(ConsumerMessageThreadActivity.createIntent(context, null, event.spId, null, event.isAdBurn))
    }

    fun navigateToWriteReviewWhichProdYouHire(event: ProjectDetailsEvent.NavigateToWriteReviewWhichProDidYouHire) {

        startActivity(
            WriteReviewActivity.createWhichProDidYouHireIntent(
                context = this,
                fromDeepLink = false,
                sr = event.sr,
                showCallObriDex = true,
                srWasMarkedClosed = event.srWasMarkedClosed
            )
        )
        // Closes this screen right after the review activity starts, using the same My Projects
        // decision as a back press.
        closeActivityOnBackPress()
    }

    fun closeActivityOnBackPress() {
        // Falls back to the default (true) both when the extra is missing and when intent is null.
        val shouldLaunchMyProjectsOnBackPress: Boolean =
            (intent?.getBooleanExtra(
                LAUNCH_MY_PROJECTS_ON_BACK_PRESSED_KEY,
                LAUNCH_MY_PROJECTS_ON_BACK_PRESSED_DEFAULT
            ) ?: LAUNCH_MY_PROJECTS_ON_BACK_PRESSED_DEFAULT)

        // My Projects is launched only when all three hold. Example: extra absent, refresh policy
        // off, not ProjectMatchedProsActivity, so My Projects opens. With the refresh policy on,
        // this screen just finishes.
        if (shouldLaunchMyProjectsOnBackPress
            && !appPropertyManager.isRefreshPolicyEnabled
            && this !is ProjectMatchedProsActivity
        ) {
            NavigationHelper.launchMyProjectsV2Action(this, true)
        }

        // finish runs in every case, whether or not My Projects was launched.
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    fun launchHelpCenter(bookNow: Boolean) {
        HelpCenterOverlayFragment().apply {
            // The bookNow flag reaches the overlay under the "isPostBooking" argument key.
            arguments = bundleOf("isPostBooking" to bookNow)
        }.show(supportFragmentManager, null)
    }

    override fun onBackPressed() {
        // Replaces the default back handling completely, since super is not called. Every back
        // press goes through the My Projects decision and the reverse slide animation.
        closeActivityOnBackPress()
    }

    companion object {
        const val LAUNCH_MY_PROJECTS_ON_BACK_PRESSED_DEFAULT = true
        const val LAUNCH_MY_PROJECTS_ON_BACK_PRESSED_KEY = "LAUNCH_MY_PROJECTS_ON_BACK_PRESSED_KEY"
    }
}
