/*
 * Builds the Home promo carousel from a bundled JSON resource, filters it by membership state, app
 * property flags and a stored promo expiry, and publishes the result as a StatusResource in
 * carouselUiState. refresh() maps each subscription emission into a carousel;
 * addRatingAndReviewToCarousel() later splices a review prompt into the current value, and
 * onCarouselItemClicked() turns taps into HomeEvents. The showAffirmOverlay flag and the
 * srForCarousel/proForCarousel pair are shared state: the flag is read while refresh() maps an
 * emission, and the pair is written when the review item is added and read on its click. A refresh
 * emission replaces the whole state, so an inserted review item stays only until the next
 * emission.
 */
package com.norrino.consumer.home.carousel

import android.content.SharedPreferences
import com.affirm.android.Affirm
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.common.carousel.model.CarouselItemOverlay
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.CarouselTypes
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.error.UserNotAngiKeyMember
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.view.v3.extension.toServiceRequest
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.webservice.exception.HttpUnauthorizedException
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * View model delegate holding the business logic used to retrieve and set up the Home
 * carousel.
 */
class CarouselViewModelDelegate @Inject constructor(
    private val membershipRepository: MembershipRepository,
    val appPropertyManager: AppPropertyManager,
    @Named("PROMO_CODE_PREFERENCE_KEY") private val promoCodeSharedPreferences: SharedPreferences,
    val resourceProvider: ResourceProvider,
    private val eventLogger: EventLogger,
    private val affirmPromoRequest: Affirm.PromoRequestData,
    val adburnV2FeatureManager: AdburnV2FeatureManager,
    val consumerManager: ConsumerManager,
    private val ratingReviewCarouselRepository: RatingReviewCarouselRepository,
): ViewModelDelegate<HomeEvent>(), CarouselModelDelegateInterface {

    /**
     * Set by addRatingAndReviewToCarousel from the project's proResults; it is one of the two
     * values passed to SafeLet.safeLet when a know-pro item is tapped.
     */
    override var proForCarousel: MyProjectsPro? = null
    /**
     * Read inside refresh's map, so it only affects emissions mapped after showAffirmOverlay()
     * sets it; nothing in this class sets it back to false.
     */
    override var showAffirmOverlay: Boolean = false
    /**
     * Stored even when the repository returns no review item, so a later tap can still see a
     * project from an earlier call.
     */
    override var srForCarousel: MyProjectsProject? = null

    /**
     * Starts as Loading until the first subscription emission is mapped or a review item is
     * inserted.
     */
    override val carouselUiState = MutableStateFlow<StatusResource<AdapterItem.Carousel>>(
        Loading()
    )

    fun refresh() {
        // Each call launches another collection in delegateScope, and every mapped value
        // overwrites carouselUiState.
        membershipRepository.getSubscriptionFlow()
            .map { resource ->
                if (resource is Fail && resource.error !is UserNotAngiKeyMember && resource.error !is HttpUnauthorizedException) {
                    // Non-members and unauthorized users are expected outcomes, so only other
                    // failures are logged.
                    Timber.e(resource.error)
                }
                // A failed lookup still yields a carousel; the user is then treated as a
                // non-member.
                when (resource) {
                    is Loading -> Loading()
                    is Fail, is Success -> {
                        // Only a Success counts as membership, so e.g. an
                        // HttpUnauthorizedException builds the non-member carousel.
                        val isKeyMember = resource is Success

                        val gson = GsonBuilder().create()
                        val type = object : TypeToken<List<AdapterItem.CarouselItem>>() {}.type

                        // Keyed by item type; if the JSON repeats a type, the last item with it
                        // wins, and only that instance is removed in the hapay and covid steps
                        // below.
                        val gsonItemsMap = mutableMapOf<String?,AdapterItem.CarouselItem>()
                        val shouldShowKeyPromo = ConsumerAppPropertyExtensions.isKeyMembershipItemEnabled(appPropertyManager) && !isKeyMember
                        val keyPrice = ConsumerAppPropertyExtensions.getKeyMembershipPrice(appPropertyManager)
                        val myProsEnabled = ConsumerAppPropertyExtensions.isMyProsEnabled(appPropertyManager)
                        val isHomeMaintenancePlannerEnabled = ConsumerAppPropertyExtensions.isHomeMaintenancePlannerEnabled(appPropertyManager)
                        // Financing promos
                        val showFinancingPromo = !isKeyMember && showAffirmOverlay
                        // The two financing flags are mutually exclusive, so at most one financing
                        // variant survives the filter.
                        val showFinancingMemberPromo = isKeyMember && showAffirmOverlay

                        // Parse carousel items
                        val items = resourceProvider.getRawResourceInputStream(R.raw.home_carousel).use {
                            // Parsed again on every emission, so each mapping starts from a fresh,
                            // unfiltered list.
                            val itemsJson = gson.fromJson<MutableList<AdapterItem.CarouselItem>>(
                                it.bufferedReader(), type
                            )
                            itemsJson.forEach { gsonItemsMap[it.type] = it }
                            itemsJson
                        }

                        /**
                         * Removes carousel items hidden by feature flags or membership state
                         */
                        items.removeIf {
                            // Hide KeyMembership when active or disabled
                            (it.type == CarouselTypes.MEMBERSHIP.value && !shouldShowKeyPromo) ||
                            // If key isn't returning a price then we wont show the Key promo
                            (it.type == CarouselTypes.MEMBERSHIP.value && keyPrice == "-1.0")
                            // Hide informational when showKeyPromo (covid message)
                            || (it.type ==  CarouselTypes.INFORMATIONAL.value && shouldShowKeyPromo)
                            // Hide promo code if expired or the flag is off
                            || (it.type == CarouselTypes.PROMO_CODE.value && shouldRemovePromoCode())
                            // Hide My Pros if the flag is off
                            || (it.type == CarouselTypes.MY_PROS.value && !myProsEnabled)
                            // Hide Home Maintenance Planner if the flag is off
                            || (it.type == CarouselTypes.HOME_MAINTENANCE_PLANNER.value && !isHomeMaintenancePlannerEnabled)
                            // Hide Financing member unless the user is a key member and the affirm overlay is shown
                            || (it.type == CarouselTypes.FINANCING_MEMBER.value && !showFinancingMemberPromo)
                            // Hide Financing unless the user is not a key member and the affirm overlay is shown
                            || (it.type == CarouselTypes.FINANCING.value && !showFinancingPromo)
                        }

                        // A missing or non-"true" value reads as false and so hides the hapay
                        // item.
                        val hapayEnabled = appPropertyManager.getAppProperty(
                            "com.obridex.mobileapps","android.home.promo.carousel.2.enabled"
                        ).getFirstValue()?.toBoolean() ?: false

                        // The informational item is removed here when this flag is off and,
                        // separately above, whenever the Key promo shows.
                        val covidBannerEnabled = ConsumerAppPropertyExtensions.isCovidBannerEnabled(appPropertyManager)
                        // Hide hapay when not enabled, only removes if item exists in the carousel
                        if(!hapayEnabled) {
                            if(items.isNotEmpty())
                                // When the map has no item of this type, remove(null) finds
                                // nothing and leaves the list unchanged.
                                items.remove(gsonItemsMap[CarouselTypes.HAPAY.value])
                        }

                        if(!covidBannerEnabled) {
                            if(items.isNotEmpty())
                                items.remove(gsonItemsMap[CarouselTypes.INFORMATIONAL.value])
                        }
                        // fullWidth is taken from the filtered size: one surviving item gets full
                        // width, two or more all get false. In the membership header, "$$keyPrice"
                        // is a literal dollar sign followed by the price, so a price of "59.99"
                        // becomes "$59.99".
                        Success(
                            AdapterItem.Carousel(
                                items.map { item ->
                                    if (item.type == CarouselTypes.MEMBERSHIP.value) {
                                        // Raw resource file holds promo price string (!price!)
                                        item.copy(
                                            header = item.header.replace("(!price!)", "$$keyPrice"),
                                            fullWidth = items.size < 2
                                        )
                                    } else {
                                        // Copies rather than mutates, so the parsed items keep
                                        // their original fullWidth.
                                        item.copy(fullWidth = items.size < 2)
                                    }
                                }
                            )
                        )
                    }
                }
            }.onEach { resource -> carouselUiState.update { resource } }.launchIn(delegateScope)
    }

    /**
     * The logged position is 1-based, so the first card reports "1".
     */
    override fun onCarouselItemClicked(item: AdapterItem.CarouselItem, position: Int) {
        // Track click
        eventLogger.itemTappedEvent(
            (position + 1).toString(),
            "Home",
            mapOf("pageRegion" to "Promo Carousel", "headline" to item.header)
        )
        // Navigate to appropriate feature based on type
        when {
            // Branch order matters: the type-specific cases come first, then any non-blank link,
            // then any overlay, so a know-pro or dont-know-pro item that has a link or overlay
            // never reaches its own branch.
            item.type == CarouselTypes.MEMBERSHIP.value -> membershipClicked(item)
            item.type == CarouselTypes.PROMO_CODE.value -> promoCodeClicked()
            item.type == CarouselTypes.MY_PROS.value -> sendEvent(HomeEvent.NavigateToMyProsHowItWorks)
            item.type == CarouselTypes.HOME_MAINTENANCE_PLANNER.value -> sendEvent(HomeEvent.NavigateToHomeMaintenancePlanner)
            // All else
            item.link.isNullOrBlank().not() -> sendEvent(HomeEvent.NavigateToUrl(item.link.toString()))
            // The overlay is shown together with the injected promo request data.
            item.overlay != null -> sendEvent(HomeEvent.ShowCarouselOverlay(item.overlay!!, affirmPromoRequest))
            item.type == CarouselTypes.CAROUSEL_KNOW_PRO_TYPE.value -> {
                // The lookup runs on IO and the event is sent back on Main; the consumer username
                // may be null if no consumer is cached.
                SafeLet.safeLet(srForCarousel, proForCarousel) { sr, pro ->
                    delegateScope.launch(Dispatchers.IO) {
                        val isReviewV2Enabled = adburnV2FeatureManager.isReviewV2Enabled()
                        withContext(Dispatchers.Main) {
                            sendEvent(
                                HomeEvent.NavigateWriteAReviewFlow(
                                    sr.toServiceRequest(
                                        consumerManager.cachedConsumer?.username
                                    ),
                                    pro,
                                    isReviewV2Enabled
                                )
                            )
                        }
                    }
                }
            }
            item.type == CarouselTypes.CAROUSEL_DONT_KNOW_PRO_TYPE.value -> {
                val sr = srForCarousel
                // Copied to a local because srForCarousel is a mutable property and cannot be
                // smart-cast; a null project makes the tap do nothing.
                if(sr != null) sendEvent(HomeEvent.NavigateWhichProDidYouHireBottomSheet(sr.srOid))
            }
            else -> Timber.w("No click behavior for carousel item \"${item.header}\"")
        }
    }

    override fun onDialogX(item: CarouselItemOverlay) {
        // Logs the overlay's own xEvent; closeEvent is logged by onDialogClose.
        eventLogger.event(item.xEvent)
    }

    override fun onDialogClose(item: CarouselItemOverlay) {
        eventLogger.event(item.closeEvent)
    }

    /**
     * Only sets the flag; the carousel changes when refresh next maps an emission.
     */
    override fun showAffirmOverlay() {
        showAffirmOverlay = true
    }

    override fun addRatingAndReviewToCarousel(srForReviewPrompt: MyProjectsProject, spId: Long?) {
        // Falls back to an empty carousel when value() yields null, so the review item can be
        // added before any refresh result.
        val carousel = carouselUiState.value() ?: AdapterItem.Carousel(emptyList())
        val itemsList = carousel.items

        // Stops a second review prompt from being added while one of either type is already
        // present.
        val hasRatingReviewItem = itemsList.any { it.type == CarouselTypes.CAROUSEL_KNOW_PRO_TYPE.value || it.type == CarouselTypes.CAROUSEL_DONT_KNOW_PRO_TYPE.value }

        if (
            ConsumerAppPropertyExtensions.isRatingReviewCarouselEnabled(appPropertyManager) &&
            hasRatingReviewItem.not()
        )
        {
            srForCarousel = srForReviewPrompt
            // Sizes are recomputed as if the new item were present: with one existing item, 1 + 1
            // < 2 is false, so both cards lose full width; with none, the review item alone gets
            // full width.
            val itemsListAfterReview = itemsList.map { it.copy(fullWidth = itemsList.size + 1 < 2) }.toMutableList()
            val ratingReviewCarouselItem = ratingReviewCarouselRepository.getRatingAndReviewCarouselItem(spId)
            if (ratingReviewCarouselItem != null) {
                // Matched by spId; if no pro matches, proForCarousel becomes null and the header
                // falls back to the task description.
                proForCarousel = srForReviewPrompt.proResults.find {
                    it.spId == spId
                }
                // With a matched pro the header is its companyName, otherwise the project's
                // taskDescription.
                val header = SafeLet.safeLet(spId, proForCarousel) { _, pro -> pro.companyName }
                    ?: srForReviewPrompt.taskDescription
                val item = ratingReviewCarouselItem.copy(
                    header = header,
                    fullWidth = itemsList.size + 1 < 2
                )
                // The repository chooses the insert index from the carousel as it was before
                // insertion.
                itemsListAfterReview.add(
                    ratingReviewCarouselRepository.getRatingReviewIndexInCarousel(carousel),
                    item
                )
                // Replaces any earlier state with Success, even when the prior value was Loading
                // or Fail.
                carouselUiState.update { Success(AdapterItem.Carousel(itemsListAfterReview)) }
            }
        }
    }

    /**
     * Navigates to native Key when the key native flow is enabled, else opens the item's URL.
     */
    private fun membershipClicked(item: AdapterItem.CarouselItem) {
        // With the native flag off, an item without a link does nothing on tap.
        if (ConsumerAppPropertyExtensions.getKeyNativeEnabled(appPropertyManager)) {
            sendEvent(HomeEvent.NavigateToAngiKey)
        } else {
            item.link?.let { sendEvent(HomeEvent.NavigateToUrl(it)) }
        }
    }

    /**
     * Navigate to Offers home
     */
    private fun promoCodeClicked() {
        // Sends NavigateToPromoCode; the item's link is not used.
        sendEvent(HomeEvent.NavigateToPromoCode)
    }

    /**
     * Check if promo code should be removed from the carousel
     *
     * returns true if promo code is expired or the flag is off and false if it's still valid
     */
    fun shouldRemovePromoCode(): Boolean {
        // Lets check the age of the promo saved in shared pref. will contain an expiry date
        val promoCodeEnabled = ConsumerAppPropertyExtensions.getConsumerHomeCarouselPromoCodeEnabled(appPropertyManager)
        // A missing key reads as 0, which the first check treats as no promo.
        val promoCodeExpiration = promoCodeSharedPreferences.getLong(
            "PREFERENCE_PROMO_CODE_EXPIRY_DATE_KEY",
            0L
        )
        // Checks run in order: a stored expiry is required, it must be at least an hour away, and
        // only then is the flag consulted.
        if(promoCodeExpiration <= 0L) {
            return true
        } // Promo was deleted or has not changed yet
        else if((promoCodeExpiration - Calendar.getInstance().timeInMillis).milliseconds.inWholeHours < 1L) {
            return true
        } // Promo has expired
        else if (!promoCodeEnabled) {
            // Reached only with an expiry at least an hour ahead; the flag alone then decides.
            return true
        }

        // Promo has not expired, do not remove
        return false
    }

}
