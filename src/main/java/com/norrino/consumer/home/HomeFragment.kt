/*
 * Builds the home screen: it attaches a recycler list, pull-to-refresh and a shared toolbar to a
 * fragment-scoped view model, then turns that view model's one-shot events into navigation,
 * dialogs, bottom sheets and popups. Events come from HomeViewModel, the project-details view
 * model and RateAndTipManager. Some are collected while the view is at least STARTED, others only
 * between onResume and onPause. Activity-scoped view models are configured just before the dialog
 * that reads them is shown, so configure must come before show. Fields hold the current dialog,
 * popup, sheet and hero listeners so later calls can dismiss or replace them.
 */
package com.norrino.consumer.home

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.affirm.android.Affirm
import com.belnomex.kmp.PerformanceTracer
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.utility.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.angikey.AngiKeyActivity
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.common.carousel.CarouselOverlayView
import com.norrino.consumer.common.carousel.model.CarouselItemOverlay
import com.norrino.consumer.common.promotionalmodal.PromotionalModalDialogFragment
import com.norrino.consumer.common.promotionalmodal.PromotionalModalItem
import com.norrino.consumer.common.promotionalmodal.PromotionalModalViewModel
import com.norrino.consumer.costguide.CostGuideHomeActivity
import com.norrino.consumer.costguide.view.CostGuideProjectActivity
import com.norrino.consumer.databinding.AffirmInfoMyProjectPopoverBinding
import com.norrino.consumer.databinding.FragmentHomeBinding
import com.norrino.consumer.editprofile.EditProfileActivity
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.home.hero.HeroProfile
import com.norrino.consumer.home.permissions.NotificationsPermissionUtil
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerActivity
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.view.v3.extension.toServiceProvider
import com.norrino.consumer.mypros.ui.HowItWorksActivity
import com.norrino.consumer.onboarding.OnboardingDialogFragment
import com.norrino.consumer.onboarding.v2.OnboardingV2Fragment
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.postprojectreviewv2.PostProjectReviewOverlayFragmentV2
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewViewModel
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreReviewViewModel
import com.norrino.consumer.projectsredesign.repeatbooking.RecommendedProjectsFragment
import com.norrino.consumer.projectsredesign.repeatbooking.RepeatBookingFragment
import com.norrino.consumer.projectsredesign.repeatbooking.ThankYouFragment
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RepeatBookingViewModel
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.RateAndTipEvent
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.promocode.PromoCodeActivity
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.referralsandcredits.ReferralCreateAccountActivity
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.submitpath.home2020.inspiration.HomeInspirationActivity2020
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.home2020.popularprojects.HomePopularProjectsActivity2020
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModelFactory
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsActivity
import com.norrino.consumer.submitpath.search.CategorySearchActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.submitpath.toolbar.DrawerState
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.ratingandreviewprompts.DontKnowProBottomSheet
import com.norrino.consumer.utility.ratingandreviewprompts.KnowProBottomSheet
import com.norrino.consumer.utility.ratingandreviewprompts.RatingAndReviewsBottomSheetPrompt
import com.norrino.consumer.utility.ratingandreviewprompts.WhichProDidYouHireBottomSheet
import com.norrino.consumer.utility.ratingtippingmodal.RatingTippingModalFragment
import com.norrino.consumer.utility.view.PopupView
import com.norrino.consumer.utility.view.PopupView.Companion.showHaAlertWithCloseXPopup
import com.norrino.consumer.utility.view.PopupView.Companion.showViewAsPopupWithBlurBackground
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment(R.layout.fragment_home),
    ToolbarCallbacks,
    OnboardingDialogFragment.CustomListener {

    @Inject
    lateinit var notificationsPermission: NotificationsPermissionUtil

    /**
     * Bound to the view's lifecycle through the viewBinding delegate, so it may only be read
     * between onViewCreated and onDestroyView; the popups and toolbar callbacks all go through it.
     */
    internal val binding by viewBinding(FragmentHomeBinding::bind)

    /**
     * Scoped to this fragment, so it survives view recreation but not the fragment. The view
     * models below are activity-scoped and shared with the dialogs and sheets this fragment shows
     * on the activity.
     */
    internal val homeViewModel: HomeViewModelInterface by viewModels<HomeViewModel>()
    private val repeatBookingViewModel: RepeatBookingViewModel by activityViewModels()
    private val projectDetailsViewModel: BookNowProjectDetailsViewModel by activityViewModels()
    private val shareMoreReviewViewModel: ShareMoreReviewViewModel by activityViewModels()
    private val rateTipViewModel: RateTipReviewViewModel by activityViewModels()
    private val promotionalViewModel: PromotionalModalViewModel by activityViewModels()

    /**
     * The dialog currently shown by showCarouselOverlay, kept so a new overlay or
     * dismissCarouselOverlay can close it first; it stays set after dismissal.
     */
    private var carouselDialog: Dialog? = null

    /**
     * Reassigned to a new sheet instance right before each show, so it always points at the most
     * recently created prompt.
     */
    private lateinit var ratingAndReviewsBottomSheetPrompt: RatingAndReviewsBottomSheetPrompt

    /**
     * Holds the no-longer-doing popup so hideNoLongerDoingModal can close it from a button, the
     * background or a view-model event.
     */
    private var srNoLongerDoingPopupView: PopupView? = null
    private lateinit var toolbarViewModel: HugeFixedPriceViewModel
    /**
     * These three start with placeholder instances, and each is replaced by a fresh one right
     * before it is shown.
     */
    private var postProjectReviewOverlayFragment = PostProjectReviewOverlayFragmentV2()
    private var repeatBookingFragment = RepeatBookingFragment()
    private var recommendedProjectsFragment = RecommendedProjectsFragment()
    /**
     * Guards the child-fragment callback registration in onCreateView, which can run many times
     * for one fragment instance.
     */
    private var childCallbacksRegistered = false
    /**
     * The hero listeners currently attached to the app bar, stored so showHeroComponent can remove
     * them before adding new ones; without this each hero event would stack another listener.
     */
    private var heroLayoutChangeListener: View.OnLayoutChangeListener? = null
    private var heroOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches CREATED. The granted flag goes straight to the view model.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            homeViewModel.notificationsPermissionRequestResult(isGranted)
        }

    /**
     * Receives the outcome of ReferralCreateAccountActivity launched through
     * launchReferralCreateAccountActivity. Only RESULT_OK, RESULT_CANCELED and the custom code 3
     * are handled; any other result code is ignored.
     */
    val requestReferralCreateAccountActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                homeViewModel.onReferralResultOK()
            }
            Activity.RESULT_CANCELED -> {
                homeViewModel.onReferralResultCanceled()
            }
            // The custom code 3 is distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the
            // three branches cannot overlap.
            RESULT_EMAIL_ADDRESS_ALREADY_REGISTERED -> {
                homeViewModel.onResultEmailAddressAlreadyUsed()
            }
        }
    }

    /**
     * Started as the "Home" trace in onViewCreated; onPause reports the app going to the
     * background.
     */
    @Inject
    lateinit var performanceTracer: PerformanceTracer

    /**
     * Its rateAndTipEvents flow is collected by observeRateAndTip only while the fragment is
     * resumed.
     */
    @Inject
    lateinit var rateAndTipManager: RateAndTipManager

    /**
     * One collector job per resume; onPause cancels all of them and empties the list, so at most
     * one is normally active.
     */
    val rateAndTipJobs: MutableList<Job> = mutableListOf()

    /**
     * Reads deep-link extras from the hosting activity's intent before the view is built, then
     * lets the base class inflate the layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Both referral extras must be present for safeLet to run the block; if either is missing,
        // neither is reported nor removed.
        requireActivity().intent.apply {
            SafeLet.safeLet(
                getStringExtra(REFERRAL_CODE),
                getStringExtra(REFERRER_ID),
            ) { referralCode, referrerId ->
                homeViewModel.onReferredDeepLink(referralCode, referrerId)
                // Removing the extras consumes the referral, so a later view recreation from the
                // same intent does not report it again.
                removeExtra(REFERRAL_CODE)
                removeExtra(REFERRER_ID)
            }
            (getSerializableExtra(SERVICE_REQUEST) as? ServiceRequest)?.let {
                homeViewModel.onServiceRequestDeepLink(it, DeepLinkEpid.deepLinkCommTemplate)
            }
        }

        // The callbacks are not recursive, so only direct children of this fragment are seen.
        // The child manager outlives the view, so they are registered once per fragment.
        if (!childCallbacksRegistered) childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Detaching the onboarding v2 dialog, shown with this same tag by
                // showOnboardingDialog, is taken as its dismissal and triggers the notifications
                // prompt.
                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDetached(fm, f)
                    when (f.tag) {
                        "OnboardingV2Fragment" -> {
                            homeViewModel.showNotificationsPermissionPrompt(true)
                        }
                    }
                }
            }, false,
        )
        childCallbacksRegistered = true
        // The base implementation inflates R.layout.fragment_home given to the constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Sets up the toolbar, list and refresh control, then starts view-lifetime collection and may
     * show the expired-link modal.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load timer and the "Home" trace are started before any content is requested, so they
        // cover the full load.
        homeViewModel.startLoadTimer()
        performanceTracer.startTrace("Home")
        // The toolbar view model is scoped to this fragment through its factory and is configured
        // before binding.toolbar.init receives it.
        toolbarViewModel = ViewModelProviders.of(
            this,
            HugeFixedPriceViewModelFactory()
        ).get(HugeFixedPriceViewModel::class.java)
        toolbarViewModel.updateProjectFromConsumer()
        toolbarViewModel.setNoAddressLayoutId(R.layout.include_no_address_house_icon)
        // The host activity is cast to SMBaseActivity; the fragment itself is passed as the
        // ToolbarCallbacks target for the overrides further down.
        binding.toolbar.init(activity as SMBaseActivity, toolbarViewModel, this)
        binding.toolbar.setNoAddressBottomText("Enter ZIP Code")
        binding.toolbar.showHideToolbar(false)
        binding.homeRedesignRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter gets the view model itself, so list items report taps to it and those come
        // back as HomeEvents.
        binding.homeRedesignRecyclerView.adapter = HomeAdapter(homeViewModel)
        // A zero change duration makes item updates redraw at once instead of cross-fading.
        binding.homeRedesignRecyclerView.itemAnimator?.changeDuration = 0
        binding.homeRedesignSwipeRefresh.setOnRefreshListener {
            homeViewModel.refresh()
        }
        // repeatOnLifecycle starts the collector each time the view reaches STARTED and cancels it
        // on stop, so events are handled only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                HomeViewCreatedCollector(this@HomeFragment).collect(this)
            }
        }
        // The modal shows only when the EXPIRED_MAGIC_LINK argument is true; a missing argument or
        // bundle counts as false.
        if (arguments?.getBoolean("EXPIRED_MAGIC_LINK", false) == true) {
            AlertModalBuilder(view.context)
                .setTitle(getString(R.string.login_link_expired_title))
                .setBody(getString(R.string.login_link_expired_body))
                .setPositiveButton(getString(R.string.sign_in)) {
                    // Sign-in logs the tap, then launchLoginActivity logs its own sign-in event
                    // and opens login.
                    homeViewModel.expiredMagicLinkSignInTapped()
                    launchLoginActivity()
                }
                .setNegativeButton(getString(R.string.login_link_expired_negative_button_text)) {
                    homeViewModel.expiredMagicLinkKeepBrowsingTapped()
                }
                .show()
            // Reported after show() so the view model logs the modal as displayed.
            homeViewModel.expiredMagicLinkModalShown()
        }
    }

    /**
     * Runs on every return to the foreground, so the rating check and the rate-and-tip collector
     * restart each time.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.checkRatingReviewProject()
        observeRateAndTip()
    }

    /**
     * Maps each RateAndTipEvent to a sheet, screen, toast or alert; unknown events fall to the
     * else branch and do nothing.
     */
    private fun observeRateAndTip() {
        // Collection runs in the fragment's lifecycleScope, not the view's. Each resume adds a
        // job to the list, and onPause cancels it.
        rateAndTipJobs.add(
            rateAndTipManager.rateAndTipEvents.onEach { event ->
                when (event) {
                    is RateAndTipEvent.ShowPostProjectReview -> {
                        launchPostProjectReview()
                    }

                    is RateAndTipEvent.ShowRecommendedForYou -> {
                        // The task id falls back to 0L when the service info or its task id is
                        // null. bookingId must be non-null here, because !! throws otherwise.
                        launchRecommendedForYou(
                            event.booking.srOid,
                            event.booking.serviceInfo?.taskOid
                                ?: 0L,
                            event.booking.bookingId!!,
                            event.booking,
                        )
                    }

                    RateAndTipEvent.ShowRepeatBooking -> {
                        launchRepeatBooking()
                    }

                    is RateAndTipEvent.ShowScheduleNow -> {
                        // event.pair is passed whole: its first value is the task, its second the
                        // flag for BookAgainInterstitialActivity.
                        launchBookAgainInterstitialActivity(event.pair)
                    }

                    is RateAndTipEvent.ShowThankYou -> {
                        launchThankYouScreen()
                    }

                    is RateAndTipEvent.ShowDedicatedProSnackBar -> {
                        // The message depends on isKeepPro: keeping the pro names them in the
                        // text, otherwise a generic new-pro message is shown.
                        AngiToast.make(
                            binding.root,
                            if (event.postReviewDedicatedPro.isKeepPro) {
                                getString(
                                    R.string.dedicated_pro_snack_bar_keep_pro,
                                    event.postReviewDedicatedPro.proName,
                                )
                            } else {
                                getString(R.string.dedicated_pro_snack_bar_request_new_pro)
                            },
                            type = AngiToastType.SUCCESS,
                            style = AngiToastStyle.DARK,
                        ).setDuration(Snackbar.LENGTH_LONG).show()
                    }

                    // The positive button runs CallCustomerServiceAction with this fragment; the
                    // negative button only closes the modal.
                    RateAndTipEvent.ShowDedicatedProCallCustomerService -> {
                        AlertModalBuilder(requireContext())
                            .setTitle(getString(R.string.dedicated_pro_alert_title))
                            .setBody(getString(R.string.dedicated_pro_alert_body))
                            .setPositiveButton(getString(R.string.dedicated_pro_alert_positive_button), CallCustomerServiceAction(this@HomeFragment))
                            .setNegativeButton(getString(R.string.dedicated_pro_alert_negative_button)) {
                            }
                            .show()
                    }

                    else -> Unit
                }
            }.launchIn(lifecycleScope),
        )
    }

    /**
     * Pausing stops the view model's work and tells the tracer the app went to the background
     * before the collectors are cancelled.
     */
    override fun onPause() {
        super.onPause()
        homeViewModel.onPause()
        performanceTracer.appBackgrounded()

        // Running collectors are cancelled and dropped from the list. onResume starts a new one.
        rateAndTipJobs.forEach { it.cancel() }
        rateAndTipJobs.clear()
    }

    /**
     * Subscribes to both event flows in the given scope; they are two separate coroutines and stop
     * together when the scope is cancelled.
     */
    internal fun observeEvents(scope: CoroutineScope) {
        // Each HomeEvent is routed to one local helper; events with no branch fall through to else
        // and are dropped.
        homeViewModel.events.onEach { event ->
            when (event) {
                is HomeEvent.NavigateToCategorySearch -> {
                    // No hint is passed here, so the search screen opens with the default null
                    // hint, unlike the hero search bar tap.
                    navigateToCategorySearch()
                }
                is HomeEvent.NavigateToPromoCode -> {
                    navigateToPromoCodeActivity()
                }
                is HomeEvent.NavigateToMyProsHowItWorks -> {
                    navigateToMyProsHowItWorks()
                }
                is HomeEvent.ShowCarouselOverlay -> {
                    showCarouselOverlay(event.item, event.request)
                }
                is HomeEvent.NavigateToHomeMaintenancePlanner -> {
                    navigateToHomeMaintenancePlanner()
                }
                is HomeEvent.NavigateToAngiKey -> {
                    navigateToAngiKeyActivity()
                }
                is HomeEvent.NavigateToUrl -> {
                    navigateToUrl(event.url)
                }
                is HomeEvent.NavigateWhichProDidYouHireBottomSheet -> {
                    navigateWhichProDidYouHireBottomSheet(event.spId)
                }
                is HomeEvent.NavigateToAllCategories -> {
                    launchAllCategoriesActivity(event.isMember, event.discount)
                }
                is HomeEvent.NavigateToNPopularProjects -> {
                    launchPopularProjectsActivity(event.category)
                }
                is HomeEvent.NavigateWriteAReviewFlow -> {
                    navigateWriteAReviewFlow(event.sr, event.pro, event.isReviewV2Enabled)
                }
                is HomeEvent.NavigateToNewProject -> {
                    launchNewProjectActivity()
                }
                is HomeEvent.LaunchBookAgainInterstitialActivity -> {
                    // Home-triggered book-again always passes false as the second pair value.
                    launchBookAgainInterstitialActivity(event.task to false)
                }
                is HomeEvent.NavigateToCostGuideProjectActivity -> {
                    navigateToCostGuideProjectActivity(event.cgTaskId)
                }
                is HomeEvent.EnterZipClicked -> {
                    onEnterZipClicked(event.forCostGuide)
                }
                is HomeEvent.NavigateToInspirationScreen -> {
                    navigateToInspirationScreen(event.inspirationItem)
                }
                is HomeEvent.NavigateToCostGuideHomeActivity -> {
                    navigateToCostGuideHomeActivity()
                }
                is HomeEvent.ShowMyProsPromotionalModal -> {
                    showMyProsPromotionalModal()
                }
                is HomeEvent.ShowOnBoardingDialog -> {
                    showOnboardingDialog(event.abtestCondition)
                }
                is HomeEvent.ShowWelcomeDialog -> {
                    showWelcomeDialog()
                }
                is HomeEvent.ShowHeroComponent -> {
                    showHeroComponent(event.visible, event.heroProfile)
                }
                is HomeEvent.ShowRatingHandyDialog -> {
                    showHandy(event)
                }
                is HomeEvent.ShowNoLongerDoingModal -> {
                    showNoLongerDoingModal(event.serviceRequest)
                }
                is HomeEvent.HideNoLongerDoingModal -> {
                    hideNoLongerDoingModal()
                }
                is HomeEvent.OnSearchClicked -> {
                    onSearchClicked()
                }
                is HomeEvent.ShowReferralAwardedPopup -> {
                    showReferralAwardedPopup(event.referralAmount)
                }
                is HomeEvent.ShowReferralIneligiblePopup -> {
                    showReferralIneligiblePopup(event.referralAmount)
                }
                is HomeEvent.ShowReferralExitPopup -> {
                    showReferralExitPopup(event.referralAmount)
                }
                is HomeEvent.NavigateToInviteAFriendActivity -> {
                    launchInviteAFriendActivity()
                }
                is HomeEvent.ShowRatingAndReviewsPrompt -> {
                    showRatingAndReviewsPrompt(event)
                }
                is HomeEvent.AddRatingAndReviewToCarousel -> {
                    // This event is handed straight back to the view model, which updates the
                    // carousel without any UI work here.
                    homeViewModel.addRatingAndReviewToCarousel(event.proj, event.spId)
                }
                is HomeEvent.NavigateToReferralCreateAccountActivity -> {
                    launchReferralCreateAccountActivity(
                        event.referralAmountInDollars,
                        event.referralCode,
                        event.referringUser,
                    )
                }
                is HomeEvent.ShowReferralWelcomePopup -> {
                    showReferralWelcomePopup(event.referrerName, event.referralAmount)
                }
                is HomeEvent.NavigateToLoginActivity -> {
                    launchLoginActivity()
                }
                is HomeEvent.RequestNotificationsPermission -> {
                    requestNotificationsPermission(event.forceShow)
                }
                is HomeEvent.NavigateToProjectDetail -> {
                    launchProjectDetailsActivity(event.srOid, event.bookingId)
                }
                is HomeEvent.NavigateToReceivedInvitationsActivity -> {
                    launchReceivedInvitationsActivity(event)
                }
                is HomeEvent.NavigateToConsMessagingActivity -> {
                    launchConsMessagingActivity(event.spId)
                }
                is HomeEvent.NavigateToRepeatBooking -> {
                    launchRepeatBooking()
                }
                is HomeEvent.NavigateToRecommendedForYou -> {
                    launchRecommendedForYou(
                        event.srOid, event.taskOid,
                        event.bookingId, event.bookingDetails,
                    )
                }
                else -> Unit
            }
        }.launchIn(scope)

        // Only NavigateToScheduleNow is acted on from the shared project-details view model; other
        // project events are ignored on this screen.
        projectDetailsViewModel.events.onEach { event ->
            when (event) {
                is ProjectDetailsEvent.NavigateToScheduleNow -> {
                    launchScheduleNow(event)
                }
                else -> Unit
            }
        }.launchIn(scope)
    }

    /**
     * Page analytics are logged on every start, including returns from other activities.
     */
    override fun onStart() {
        super.onStart()
        homeViewModel.logPageAnalytics()
    }

    /**
     * The view model is told after the base class has torn down the view, so view-bound state no
     * longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        homeViewModel.onDestroyView()
    }

    /**
     * Fetches content, then asks the view model for the optional pieces; the Affirm overlay is
     * requested whenever the SHOW_AFFIRM_OVERLAY argument has any non-null value.
     */
    internal fun loadHomePage() {
        homeViewModel.refresh()
        if (arguments?.getString("SHOW_AFFIRM_OVERLAY") != null) {
            homeViewModel.showAffirmOverlay()
        }
        homeViewModel.verifyPros()
        homeViewModel.displayHeroComponent()
        homeViewModel.checkShowWelcomeDialog()
    }

    /**
     * Callback from OnboardingDialogFragment. The notifications prompt is shown only when the
     * dismissal did not start another activity.
     */
    override fun onCustomDismiss(startingActivity: Boolean) {
        if (!startingActivity) {
            homeViewModel.showNotificationsPermissionPrompt(true)
        }
    }

    /**
     * Forwards both the service request and its oid from the event into the invitations screen
     * intent.
     */
    private fun launchReceivedInvitationsActivity(data: HomeEvent.NavigateToReceivedInvitationsActivity) {
        startActivity(
            ReceivedInvitationsActivity.createIntent(
                requireContext(),
                data.serviceRequest,
                data.srOid,
            ),
        )
    }

    /**
     * Opens a message thread addressed only by the provider id; context may be null here because
     * it is not required.
     */
    private fun launchConsMessagingActivity(spId: String) {
        startActivity(
            ConsumerMessageThreadActivity.createIntent(
                context,
                "",
                spId,
                null,
            ),
        )
    }

    /**
     * The view model is told the popup is shown before it is built. Each of the three actions
     * reports its own tap.
     */
    private fun showReferralIneligiblePopup(referralAmount: String) {
        homeViewModel.onReferralIneligiblePopupShown()
        showHaAlertWithCloseXPopup(
            binding.rootView,
            alertNegativeButtonText = resources.getString(R.string.no_thanks_lowercase),
            secondaryButtonAction = {
                homeViewModel.onReferralIneligiblePopupCloseClicked()
            },
            alertPositiveButtonText = resources.getString(R.string.referral_invite_a_friend),
            primaryButtonAction = {
                homeViewModel.onReferralIneligiblePopupShareClicked()
            },
            headerText = resources.getString(R.string.thanks_for_using_obridex),
            paragraphText = resources.getString(
                R.string.referral_ineligible_popover_body_text,
                referralAmount,
            ),
            closeXAction = {
                homeViewModel.onReferralIneligiblePopupXClicked()
            },
        )
    }

    /**
     * The popup is created from a layout first, then its text views and buttons are filled in.
     */
    private fun showReferralAwardedPopup(referralAmount: String) {
        val popup = showViewAsPopupWithBlurBackground(
            binding.rootView,
            R.layout.referral_home_page_one_button_green_corner_popover,
            closeOnBackgroundClick = true,
            backgroundClickedListener = {
                homeViewModel.onReferralAwardedPopupBackgroundClicked()
            },
        )
        homeViewModel.onReferralAwardedPopupShown()
        // The amount is formatted into both the corner label and the paragraph.
        popup.callerView.findViewById<TextView>(R.id.popupCornerTextView).text =
            resources.getString(
                R.string.referral_you_got_money,
                referralAmount,
            )
        popup.callerView.findViewById<TextView>(R.id.popupHeaderText).text =
            resources.getString(R.string.referral_congrats)
        popup.callerView.findViewById<TextView>(R.id.paragraphText).text =
            resources.getString(
                R.string.referral_money_has_been_credited_to_your_account,
                referralAmount,
            )
        popup.callerView.findViewById<Button>(R.id.primaryButton).apply {
            text = resources.getString(R.string.got_it)
            // Both the confirm button and the close icon log their tap and dismiss the same popup
            // window; a background tap only reports through the listener given at creation.
            setOnClickListener {
                homeViewModel.onReferralAwardedPopupConfirmClicked()
                popup.popupWindow.dismiss()
            }
        }
        popup.callerView.findViewById<ImageView>(R.id.close_action).setOnClickListener {
            homeViewModel.onReferralAwardedPopupXClicked()
            popup.popupWindow.dismiss()
        }
    }

    /**
     * Every control, including the background, reports to its own view-model method. The view
     * model is told the popup is shown after it is created.
     */
    private fun showReferralExitPopup(referralAmount: String) {
        showHaAlertWithCloseXPopup(
            binding.rootView,
            headerText = resources.getString(
                R.string.referral_your_money_is_one_step_away,
                referralAmount,
            ),
            paragraphText = resources.getString(
                R.string.referral_welcome_overlay_paragraph_text,
                referralAmount,
            ),
            alertPositiveButtonText = resources.getString(
                R.string.referral_get_my_money,
                referralAmount,
            ),
            primaryButtonAction = {
                homeViewModel.onReferralExitPopupCancelClicked()
            },
            alertNegativeButtonText = resources.getString(
                R.string.referral_continue_without_money,
                referralAmount,
            ),
            secondaryButtonAction = {
                homeViewModel.onReferralExitPopupConfirmClicked()
            },
            closeXAction = {
                homeViewModel.onReferralExitPopupXClicked()
            },
            closeOnBackgroundClick = true,
            backgroundClickedListener = {
                homeViewModel.onReferralExitPopupBackgroundClicked()
            },
        )
        homeViewModel.onReferralExitPopupShown()
    }

    /**
     * Unlike the exit popup, the shown event is reported before the popup is built.
     */
    private fun showReferralWelcomePopup(referrerName: String, referralAmount: String) {
        homeViewModel.onReferralWelcomePopupShown()
        showHaAlertWithCloseXPopup(
            binding.rootView,
            headerText = resources.getString(R.string.get_30_header, referralAmount),
            paragraphText = resources.getString(
                R.string.referral_welcome_overlay_paragraph_text,
                referralAmount,
            ),
            alertPositiveButtonText = resources.getString(R.string.create_free_account),
            primaryButtonAction = {
                homeViewModel.onReferralWelcomeCreateAccountClicked()
            },
            alertNegativeButtonText = resources.getString(R.string.sign_in_into_account),
            secondaryButtonAction = {
                homeViewModel.onReferralWelcomePopupLogMeInClicked()
            },
            closeXAction = {
                homeViewModel.onReferralWelcomePopupXClicked()
            },
            closeOnBackgroundClick = true,
            backgroundClickedListener = {
                homeViewModel.onReferralWelcomePopupBackgroundClicked()
            },
        )
    }

    /**
     * The layout's buttons are wired in viewInflatedListener, after inflation. The close, negative
     * and background actions all go through hideNoLongerDoingModal.
     */
    private fun showNoLongerDoingModal(serviceRequest: ServiceRequest) {
        srNoLongerDoingPopupView = showViewAsPopupWithBlurBackground(
            binding.rootView,
            R.layout.sr_no_longer_doing_popup,
            closeOnBackgroundClick = true,
            viewInflatedListener = { view ->
                view.findViewById<View>(R.id.sr_no_longer_doing_close_action).setOnClickListener {
                    hideNoLongerDoingModal()
                }
                view.findViewById<View>(R.id.sr_no_longer_doing_positive).setOnClickListener {
                    // The positive button only reports the service request and does not close the
                    // popup itself; closing is left to hideNoLongerDoingModal, which a
                    // HideNoLongerDoingModal event also reaches.
                    homeViewModel.srNoLongerDoingPositiveButtonClicked(
                        serviceRequest,
                        DeepLinkEpid.deepLinkCommTemplate,
                    )
                }
                view.findViewById<View>(R.id.sr_no_longer_doing_negative).setOnClickListener {
                    hideNoLongerDoingModal()
                }
            },
            backgroundClickedListener = {
                hideNoLongerDoingModal()
            },
        )
    }

    /**
     * The launch goes through the registered result launcher, so its outcome arrives at
     * requestReferralCreateAccountActivityForResult. Nothing happens while detached.
     */
    private fun launchReferralCreateAccountActivity(
        referralAmountInDollars: String,
        referralCode: String,
        referringUser: String,
    ) {
        context?.let {
            requestReferralCreateAccountActivityForResult.launch(
                ReferralCreateAccountActivity.createIntent(
                    it,
                    referralAmountInDollars,
                    referralCode,
                    referringUser,
                ),
            )
        }
    }

    /**
     * Safe to call when no popup was ever shown, since both the field and its window are read with
     * ?. .
     */
    private fun hideNoLongerDoingModal() {
        srNoLongerDoingPopupView?.popupWindow?.dismiss()
    }

    /**
     * Opens category search with a slide-in-from-right transition. The transition is set after
     * startActivity so it applies to that launch.
     */
    private fun onSearchClicked() {
        val activity = requireActivity()
        startActivity(
            CategorySearchActivity.createIntent(
                activity,
            ),
        )
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The sign-in tap is logged even when the fragment is detached and no screen opens.
     */
    private fun launchLoginActivity() {
        homeViewModel.logSignInButtonClicked()
        context?.let {
            startActivity(
                LoginNavigationActivity.createIntent(
                    context = it,
                    source = LoginSource.home,
                ),
            )
        }
    }

    fun launchEditProfileActivity() {
        startActivity(EditProfileActivity.createIntent(requireContext()))
    }

    /**
     * The modal item, including its CTA callback, is handed to the activity-scoped
     * PromotionalModalViewModel before the dialog is shown, because the dialog reads the item from
     * there. The image is null when no activity is attached.
     */
    private fun showMyProsPromotionalModal() {
        val heading = resources.getString(R.string.my_pros_promotional_heading)
        val description = resources.getString(R.string.my_pros_promotional_description)
        val image = activity?.let { ContextCompat.getDrawable(it, R.drawable.my_pros_modal_header) }
        val ctaText = resources.getString(R.string.my_pros_promotional_cta_label)
        val item = PromotionalModalItem(heading, description, image, ctaText) {
            homeViewModel.promotionalModalCtaClick()
        }
        // The isAdded check keeps childFragmentManager from being used after the fragment is
        // removed.
        if (isAdded) {
            promotionalViewModel.configure(item)
            PromotionalModalDialogFragment.newInstance().show(
                childFragmentManager,
                "PromotionalModalDialogFragment",
            )
        }
    }

    /**
     * The tag must stay "OnboardingV2Fragment", since the detach callback in onCreateView matches
     * it to show the notifications prompt.
     */
    private fun showOnboardingDialog(abtestCondition: Int) {
        OnboardingV2Fragment.newInstance(abtestCondition)
            .show(childFragmentManager, "OnboardingV2Fragment")
    }

    private fun showWelcomeDialog() {
        // launchWhenResumed suspends until the fragment is resumed, so the dialog is not shown
        // while the fragment is paused.
        lifecycleScope.launchWhenResumed {
            OnboardingDialogFragment().show(
                childFragmentManager,
                "OnboardingDialogFragment",
            )
        }
    }

    /**
     * A null forceShow is treated as false. The util decides whether to prompt; it calls
     * onPermissionRequestFlow only when the system request should run.
     */
    private fun requestNotificationsPermission(
        forceShow: Boolean? = false,
    ) {
        // Checked because this can run before the injected util is assigned; if it is not
        // assigned, the request is skipped without a prompt.
        if (::notificationsPermission.isInitialized) {
            notificationsPermission.let {
                it.request(
                    activity = requireActivity(),
                    forceShow = forceShow == true,
                    onPermissionRequestFlow = {
                        homeViewModel.logNotificationsPermissionPromptShown()
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    },
                )
            }
        }
    }

    /**
     * Switches to the More tab; the two flags travel in the bundle for that tab to read.
     */
    private fun launchInviteAFriendActivity() {
        val bundle = Bundle().apply {
            putBoolean("SHOW_SHARE", true)
            putBoolean("RETURN_HOME", true)
        }
        navigateToTab(
            BottomNavigationView2020.State.MORE,
            bundle,
        )
    }

    /**
     * Opens the full category list with the membership and optional discount, using the same slide
     * transition.
     */
    private fun launchAllCategoriesActivity(isMember: Boolean, discount: Int?) {
        val activity = requireActivity()
        startActivity(
            StartPageActivity.createLaunchAllCategoriesIntent(
                activity,
                isMember,
                discount,
            ),
        )
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The pair's first value is the task and its second the flag passed to the interstitial.
     */
    private fun launchBookAgainInterstitialActivity(task: Pair<BookAgainTask, Boolean>) {
        val activity = requireActivity()
        BookAgainInterstitialActivity.openActivity(activity, task.first, task.second)
    }

    /**
     * The activity is fetched again for the transition; it is the same one obtained above.
     */
    private fun launchPopularProjectsActivity(project: FixedPriceCategory) {
        val activity = requireActivity()
        startActivity(
            HomePopularProjectsActivity2020.createIntent(
                activity,
                project,
            ),
        )
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun launchNewProjectActivity() {
        val activity = requireActivity()
        startActivity(NewProjectNavigationActivity.createIntent(activity))
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The chosen item travels as the INSPIRATION_ITEM extra; nothing opens while the fragment is
     * detached.
     */
    private fun navigateToInspirationScreen(inspirationItem: InspirationItem2020) {
        context?.let {
            startActivity(
                HomeInspirationActivity2020.createIntent(it)
                    .putExtra("INSPIRATION_ITEM", inspirationItem),
            )
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * The hint is forwarded to the search screen; the hero search bar passes its own hint string,
     * other callers pass none.
     */
    private fun navigateToCategorySearch(hint: String? = null) {
        val activity = requireActivity()
        startActivity(CategorySearchActivity.createIntent(activity, hint))
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun navigateToPromoCodeActivity() {
        startActivity(Intent(context, PromoCodeActivity::class.java))
    }

    private fun navigateToAngiKeyActivity() {
        startActivity(Intent(context, AngiKeyActivity::class.java))
    }

    /**
     * URLs open through ExternalWebViewManager with the host activity, not through startActivity.
     */
    private fun navigateToUrl(url: String) {
        val activity = requireActivity()
        ExternalWebViewManager.launchUrl(url, activity)
    }

    private fun navigateToCostGuideHomeActivity() {
        startActivity(CostGuideHomeActivity.createIntent(requireContext()))
    }

    /**
     * The id is narrowed to Int with toInt, which keeps only the low 32 bits of a larger value.
     */
    private fun navigateToCostGuideProjectActivity(cgTaskId: Long) {
        startActivity(CostGuideProjectActivity.createIntent(context, cgTaskId.toInt()))
    }

    /**
     * The zip drawer opens inside the toolbar; its close is reported back through onDrawerClosed.
     */
    private fun onEnterZipClicked(forCostGuide: Boolean) {
        binding.toolbar.showZipEntry(forCostGuide)
    }

    /**
     * This and the following ToolbarCallbacks overrides forward straight to the toolbar view in
     * the binding.
     */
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

    /**
     * Reports whether the zip value changed and the drawer's final state to the view model.
     */
    override fun onDrawerClosed(
        valueChanged: Boolean,
        drawerState: DrawerState,
    ) {
        homeViewModel.zipCodeEntryClosed(valueChanged, drawerState)
    }

    override fun onAddressChanged(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean) {
        binding.toolbar.onAddressUpdated(newAddress, animate, valueChanged)
    }

    /**
     * Back-arrow taps from the toolbar do nothing on this screen.
     */
    override fun onBackArrowClicked() {
    }

    private fun navigateToMyProsHowItWorks() {
        val howItWorksScreen = HowItWorksActivity.createIntent(requireContext())
        startActivity(howItWorksScreen)
    }

    private fun navigateToHomeMaintenancePlanner() {
        HomeMaintenancePlannerActivity.openActivity(requireActivity())
    }

    /**
     * A new sheet is stored in the shared field before it is shown on the activity's fragment
     * manager, so it is not a child of this fragment; nothing is shown while detached.
     */
    private fun navigateWhichProDidYouHireBottomSheet(srId: Long) {
        ratingAndReviewsBottomSheetPrompt = WhichProDidYouHireBottomSheet.createInstance(srId)
        activity?.supportFragmentManager?.let {
            ratingAndReviewsBottomSheetPrompt.show(it, null)
        }
    }

    /**
     * Uses the activity's fragment manager. The early return leaves the whole method, so a second
     * event cannot stack another copy while the first is showing.
     */
    fun showHandy(params: HomeEvent.ShowRatingHandyDialog) {
        activity?.supportFragmentManager?.run {
            // Skip if the modal is already showing
            findFragmentByTag("RatingTippingModalFragment")?.run {
                return
            }
            // The shared rate-and-tip view model gets its page name, analytics event names and
            // entry point before the modal that reads them is created.
            rateTipViewModel.init(
                pageName = "FP Rate And Tip",
                doneClickedEvent = "FP Rate And Tip_Tip Completion",
                starRatingEvent = "FP Rate And Tip_Star Rating",
                tipValueEvent = "FP Rate And Tip_Tip Value",
                source = PBEntryPoint.HOME,
            )
            RatingTippingModalFragment().show(
                this,
                "RatingTippingModalFragment",
            )
        }
    }

    /**
     * A fresh overlay replaces the stored one each time, so an instance already shown is not added
     * again.
     */
    private fun launchPostProjectReview() {
        activity?.supportFragmentManager?.let {
            postProjectReviewOverlayFragment = PostProjectReviewOverlayFragmentV2()
            postProjectReviewOverlayFragment.show(it, null)
        }
    }

    /**
     * Shown on the activity's manager without a tag; nothing happens while detached.
     */
    private fun launchThankYouScreen() {
        activity?.supportFragmentManager?.let {
            (ThankYouFragment()).show(it, null)
        }
    }

    /**
     * Like the review overlay, the repeat-booking sheet is recreated for each show.
     */
    private fun launchRepeatBooking() {
        activity?.supportFragmentManager?.let {
            repeatBookingFragment = RepeatBookingFragment()
            repeatBookingFragment.show(it, null)
        }
    }

    private fun launchRecommendedForYou(
        srOid: Long,
        taskOid: Long,
        bookingId: String,
        bookingDetails: HandyBookingDetailsDTO?,
    ) {
        // A fresh instance is made for each show, with its arguments set before showing.
        recommendedProjectsFragment = RecommendedProjectsFragment()
        recommendedProjectsFragment.arguments = RecommendedProjectsFragment.arguments(
            srOid,
            taskOid,
            bookingId,
            bookingDetails = bookingDetails,
        )
        // If the fragment is detached the prepared instance is kept but not shown.
        activity?.supportFragmentManager?.let {
            recommendedProjectsFragment.show(it, null)
        }
    }

    /**
     * Opens the interstitial with the event's task and repeat flag, followed by the slide
     * transition when an activity is attached.
     */
    private fun launchScheduleNow(event: ProjectDetailsEvent.NavigateToScheduleNow) {
        startActivity(
            BookAgainInterstitialActivity.createIntent(
                context ?: requireContext(),
                event.bookAgainTask,
                event.isRepeatBooking,
            ),
        )
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Leaves carouselDialog set after dismissing, so calling it again only re-dismisses the same
     * dialog.
     */
    fun dismissCarouselOverlay() {
        carouselDialog?.dismiss()
    }

    /**
     * Ad-burn pros go to the ad-burn review screen with the review-v2 flag; other pros use the
     * standard did-you-hire flow, which does not take that flag.
     */
    private fun navigateWriteAReviewFlow(
        sr: ServiceRequest,
        pro: MyProjectsPro,
        isReviewV2Enabled: Boolean,
    ) {
        if (pro.isAdBurn) {
            startActivity(
                AdBurnProWriteReviewActivity.createALProHireIntent(
                    requireContext(),
                    false,
                    sr,
                    pro.toServiceProvider(),
                    isReviewV2Enabled = isReviewV2Enabled,
                ),
            )
        } else {
            startActivity(
                WriteReviewActivity.createDidYouHireThisProIntent(
                    requireContext(),
                    false,
                    sr,
                    pro.toServiceProvider(),
                ),
            )
        }
    }

    /**
     * Shows one overlay dialog at a time: any earlier one is dismissed first, then either the
     * Affirm layout or a generic carousel view is placed in a new dialog.
     */
    private fun showCarouselOverlay(item: CarouselItemOverlay, request: Affirm.PromoRequestData) {
        dismissCarouselOverlay()
        // Returns while detached, after the previous overlay has already been closed.
        val context = context ?: return
        val view = if (item.viewName == AFFIRM_OVERLAY) {
            layoutInflater.inflate(R.layout.affirm_info_my_project_popover, null).apply {
                AffirmInfoMyProjectPopoverBinding.bind(this).apply {
                    // The title becomes a spannable so its trailing text can be replaced by the
                    // Affirm logo drawn inline.
                    popupHeaderText.text = SpannableString(
                        resources.getString(R.string.affirm_overlay_title),
                    ).apply {
                        // This return leaves showCarouselOverlay entirely, because apply is
                        // inline; without the logo no dialog is shown.
                        val affirmLogo = ContextCompat.getDrawable(context, R.drawable.ic_affirm)
                            ?: return
                        // The logo's height is the title's line height less 2.dp, and its width
                        // scales from that height by the factor 38.dp over 16.dp, so the logo
                        // follows the text size.
                        affirmLogo.updateBounds(
                            0,
                            0,
                            38.dp * (popupHeaderText.lineHeight - 2.dp) / 16.dp,
                            (popupHeaderText.lineHeight - 2.dp),
                        )
                        val span = ImageSpan(affirmLogo, DynamicDrawableSpan.ALIGN_BASELINE)
                        // The image span covers the last 19 characters of the title, so the title
                        // string must be at least 19 characters long.
                        setSpan(span, length - 19, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // closeAction reports onDialogClose while btnClose reports onDialogX; the
                    // generic view below maps its two callbacks the same way.
                    closeAction.setOnClickListener {
                        carouselDialog?.dismiss()
                        homeViewModel.onDialogClose(item)
                    }
                    btnClose.setOnClickListener {
                        carouselDialog?.dismiss()
                        homeViewModel.onDialogX(item)
                    }
                    btnPrequalify.setOnClickListener {
                        // Pre-qualify hands the promo request to the Affirm SDK and leaves the
                        // dialog open.
                        Affirm.onPromotionClick(requireActivity(), request, true)
                    }
                }
            }
        } else {
            // The first callback reports an X tap and the second a close; both dismiss the dialog
            // first.
            CarouselOverlayView(
                context,
                item,
                { carouselDialog?.dismiss(); homeViewModel.onDialogX(item) },
                { carouselDialog?.dismiss(); homeViewModel.onDialogClose(item) },
            )
        }
        // Not cancelable, so back presses and outside taps do not close it; only the overlay's own
        // buttons dismiss it.
        carouselDialog = AlertDialog.Builder(context, R.style.DialogBase)
            .setCancelable(false)
            .setView(view)
            .create().apply {
                // A transparent window background lets the overlay layout draw its own shape.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()
            }
    }

    /**
     * Fades the loading shadow out when allowed, or shows it at full opacity otherwise.
     */
    internal fun allowInteraction(allow: Boolean) {
        binding.apply {
            if (allow) {
                // The fade takes 150 ms and ends with the shadow GONE.
                homeRedesignLoadingShadow.animate().alpha(0f).setDuration(150).withEndAction {
                    homeRedesignLoadingShadow.visibility = View.GONE
                }.setListener(
                    object : AnimatorListenerAdapter() {
                        // A cancelled fade would skip withEndAction, so the shadow is hidden here
                        // as well.
                        override fun onAnimationCancel(animation: Animator) {
                            homeRedesignLoadingShadow.visibility = View.GONE
                        }
                    },
                )
            } else {
                // Nothing changes when the shadow is already visible, so repeated calls do not
                // reset it.
                if (homeRedesignLoadingShadow.visibility != View.VISIBLE) {
                    homeRedesignLoadingShadow.visibility = View.VISIBLE
                    // Alpha is set to 1 just before the next draw, so a shadow left transparent by
                    // an earlier fade appears opaque again.
                    OneShotPreDrawListener.add(
                        homeRedesignLoadingShadow,
                        Runnable {
                            homeRedesignLoadingShadow.alpha = 1f
                        },
                    )
                }
            }
        }
    }

    /**
     * A known provider id selects the know-pro sheet, otherwise the don't-know-pro sheet; both use
     * the service request id.
     */
    private fun showRatingAndReviewsPrompt(params: HomeEvent.ShowRatingAndReviewsPrompt) {
        params.spId?.let { spId ->
            ratingAndReviewsBottomSheetPrompt =
                KnowProBottomSheet.createInstance(params.srId, spId)
        } ?: run {
            ratingAndReviewsBottomSheetPrompt =
                DontKnowProBottomSheet.createInstance(params.srId)
        }

        activity?.let {
            // The sheet is shown only while the activity is RESUMED; otherwise it is created and
            // stored but never shown.
            if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val transaction = it.supportFragmentManager.beginTransaction()
                // show(transaction, tag) adds the sheet and commits the given transaction itself.
                ratingAndReviewsBottomSheetPrompt.show(transaction, null)
            }
        }
    }

    /**
     * The intent comes from the view model's provider, with a deep link marked as not coming from
     * a push.
     */
    private fun launchProjectDetailsActivity(srOid: Long, appointmentExternalId: String?) {
        startActivity(
            homeViewModel.mProjectDetailsIntentProvider.getProjectDetailsIntent(
                requireContext(),
                ProjectDetailsDeepLink(
                    ProjectDetailsDeepLink.Builder()
                        .srOid(srOid)
                        .appointmentExternalId(appointmentExternalId)
                        .fromPush(false)
                        .build(),
                ),
            ),
        )
    }

    /**
     * Fills the hero header from the profile and sizes the app bar. It also attaches listeners
     * that tie the loading shadow and the search bar to the app bar's layout and scroll.
     */
    @Suppress("LongMethod")
    private fun showHeroComponent(visible: Boolean, heroProfile: HeroProfile) {
        binding.apply {
            mySearchBarHeader.profileView.setData(heroProfile)
            searchBar3.searchView.text = getString(heroProfile.searchHint)
            mySearchBarHeader.profileView.setOnClickListener {
                // Signed-in users open profile editing; others go to login, which also logs a
                // sign-in tap.
                if (heroProfile.authenticated) {
                    launchEditProfileActivity()
                } else {
                    launchLoginActivity()
                }
            }
            // Window insets are applied to the root only while the hero is visible.
            rootView.fitsSystemWindows = visible
            // Both margins are read in pixels and used as the two ends of the margin interpolation
            // in the offset listener.
            val heroMarginVerticalCollapsed = requireContext().resources.getDimension(
                R.dimen.home_section_hero_margin_vertical_collapsed,
            )

            val heroMarginVerticalExpanded = requireContext().resources.getDimension(
                R.dimen.home_section_hero_margin_vertical_expanded,
            )
            // The previous listener is removed before this one is added. It drives the loading
            // shadow from the app bar's laid-out height.
            heroLayoutChangeListener?.let { binding.appBarLayout.removeOnLayoutChangeListener(it) }
            binding.appBarLayout.addOnLayoutChangeListener(
                View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                    val height = bottom - top
                    // Interaction is allowed once the converted app bar height passes 200 or the
                    // hero is hidden; otherwise the loading shadow stays up.
                    if (height.dp > 200 || visible.not()) {
                        allowInteraction(true)
                    } else {
                        allowInteraction(false)
                    }
                }.also { heroLayoutChangeListener = it },
            )
            // When hidden the app bar gets zero height, and when visible it wraps its content.
            binding.appBarLayout.updateLayoutParams {
                height = if (visible) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    0
                }
            }
            // Moves the header with the scroll and shrinks the search bar margin from expanded to collapsed
            val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                mySearchBarHeader.root.translationY = verticalOffset * 3f
                // verticalOffset is 0 when the bar is fully expanded and -totalScrollRange when
                // collapsed, so progress runs 0 to 1. With a range of 300 and offset -150,
                // progress is 0.5, and margins of 24 expanded and 8 collapsed give 24 + 0.5 × (8 −
                // 24) = 16.
                val progress: Float =
                    abs(verticalOffset).toFloat() / layout.totalScrollRange
                val heroScrollMarginVertical =
                    (
                        heroMarginVerticalExpanded + (
                            progress *
                                (heroMarginVerticalCollapsed - heroMarginVerticalExpanded)
                            )
                        ).toInt()

                // The margin is updated only when it differs, because each layout-param change
                // requests a new layout during scrolling.
                if (((searchBar3.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != heroScrollMarginVertical) {
                    searchBar3.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = heroScrollMarginVertical
                    }
                }
                // The divider fades in as the bar collapses: alpha 0 when expanded and 1 when
                // collapsed.
                searchBarDivider.alpha = progress
            }
            heroOffsetChangedListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
            // The field is null when the hero is hidden, so the next call has no offset listener
            // to remove.
            heroOffsetChangedListener = onOffsetChangedListener.takeIf { visible }
            appBarLayout.addOnOffsetChangedListener(heroOffsetChangedListener)
            // The search bar tap is logged, then search opens with the hero's hint.
            searchBar3.searchClickInterceptor.setOnClickListener {
                homeViewModel.logOnSearchBarTappedEvent()
                navigateToCategorySearch(getString(heroProfile.searchHint))
            }
        }
    }

    companion object {
        private const val HOUR_EXTENSION = 3600000
        const val PREFS_KEY = "AutoCompleteSearches"
        const val FAKE_DOOR_PREFS_KEY = "FakeDoor"
        const val HANDY_RATING_PREFS_KEY = "HandyRating"
        const val PAYMENT_INFO = "PAYMENTINFO"
        const val TOKEN_SENT_ADJUST = "TOKEN_SENT_ADJUST"
        const val FAKE_DOOR_SHOWN = "Shown"
        const val REFERRAL_CODE = "REFERRALCODE"
        const val REFERRER_ID = "REFERRERID"
        const val SERVICE_REQUEST = "SERVICE_REQUEST"
        const val REFERRAL_CREATE_ACCOUNT_EMAIL_ADDRESS_ALREADY_REGISTERED_REQUEST_CODE =
            409
        /**
         * The custom result code handled by the referral result callback.
         */
        const val RESULT_EMAIL_ADDRESS_ALREADY_REGISTERED = 3
        const val REFERRAL_CREATE_ACCOUNT_REQUEST_CODE = 200
        const val RECORD_AUDIO_PERMISSION_REQUEST_CODE = 2

        const val TAG = "HomeFragment"
        const val AFFIRM_OVERLAY = "AffirmOverlay"
        const val MHC = "MHC_VIA_PFA"

        /**
         * Opens category search rather than home; a null or blank deep link leaves the intent's
         * data unset.
         */
        fun createIntent(context: Context, deepLink: String?): Intent {
            return Intent(context, CategorySearchActivity::class.java)
                .apply {
                    if (deepLink?.isNotBlank() == true) {
                        data = Uri.parse(deepLink)
                    }
                }
        }

        /**
         * Opens the bottom-navigation host on the HOME tab, which shows this fragment; the
         * overloads below add extras to this same intent.
         */
        fun createIntent(context: Context): Intent {
            return BottomNavActivity.createIntent(context, BottomNavigationView2020.State.HOME)
        }

        /**
         * Both extras must be present for onCreateView to report the referral and then remove
         * them.
         */
        fun createReferredIntent(
            context: Context,
            referralCode: String,
            referrerId: String,
        ): Intent {
            return createIntent(context)
                .putExtra(REFERRAL_CODE, referralCode)
                .putExtra(REFERRER_ID, referrerId)
        }

        /**
         * onCreateView reads this extra back as a ServiceRequest and reports it with the
         * comm-template epid.
         */
        fun createServiceRequestIntent(context: Context, serviceRequest: ServiceRequest): Intent {
            return createIntent(context)
                .putExtra(SERVICE_REQUEST, serviceRequest)
        }

        /**
         * Carries the payment info under the PAYMENT_INFO key on the home-tab intent.
         */
        fun createIntent(context: Context, paymentInfo: PaymentInfoDTO): Intent {
            return createIntent(context)
                .putExtra(PAYMENT_INFO, paymentInfo)
        }
    }
}
