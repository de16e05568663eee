package com.norrino.consumer.appproperty

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.appproperty.model.AppProperty

/**
 * Static entry points that forward to the consumer app property extension implementations.
 */
object ConsumerAppPropertyExtensions {

    @JvmStatic
    fun <T> AppPropertyManager.get(key: String, defaultValue: T, subKey: String?): T =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.get(this, key, defaultValue, subKey)

    // Forwards the default-argument variant of get, where mask marks the omitted arguments.
    @JvmStatic
    fun AppPropertyManager.`get$default`(
        key: String,
        defaultValue: Any?,
        subKey: String?,
        mask: Int,
        marker: Any?
    ): Any? =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.`get$default`(
            this, key, defaultValue, subKey, mask, marker
        )

    /**
     * The caller names the property through an AppProp argument. The named getters further down
     * take only the receiver.
     */
    @JvmStatic
    fun AppPropertyManager.getInt(appProp: AppProp): Int =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getInt(this, appProp)

    /**
     * This takes the AppProp to read, like getInt, and returns it as a list of Long.
     */
    @JvmStatic
    fun AppPropertyManager.getLongList(appProp: AppProp): List<Long> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getLongList(this, appProp)

    /**
     * The spread operator hands the props array on as the target's own vararg. Without it, the
     * array would be passed as a single element and the call would not compile. A call with no
     * props passes an empty array, and only the target decides what that returns.
     */
    @JvmStatic
    fun AppPropertyManager.isEnabled(vararg props: AppProp): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isEnabled(this, *props)

    /**
     * This takes exactly one prop, whereas isEnabled accepts any number of them.
     */
    @JvmStatic
    fun AppPropertyManager.isVersionEnabled(prop: AppProp): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isVersionEnabled(this, prop)

    /**
     * The nullable Boolean allows null as a third result besides true and false, so this cannot be
     * treated as a plain flag. A Java caller gets a boxed Boolean that may be null, and unboxing
     * it without a check throws NullPointerException.
     */
    @JvmStatic
    fun AppPropertyManager.isTestSettingEnabled(prop: AppProp): Boolean? =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isTestSettingEnabled(this, prop)

    @JvmStatic
    fun AppPropertyManager.isDebugOverrideBookNowDynamicInterviewEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isDebugOverrideBookNowDynamicInterviewEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getOlAndAdBurnTotalSlots(): Int =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getOlAndAdBurnTotalSlots(this)

    @JvmStatic
    fun AppPropertyManager.getListOfDirectToBookNowTasks(): List<String> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getListOfDirectToBookNowTasks(this)

    @JvmStatic
    fun AppPropertyManager.getKeyMembershipPrice(): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getKeyMembershipPrice(this)

    @JvmStatic
    fun AppPropertyManager.isReferralsLinksKillSwitchEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isReferralsLinksKillSwitchEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getMMREnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getMMREnabled(this)

    @JvmStatic
    fun AppPropertyManager.getMMResultsHeader(): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getMMResultsHeader(this)

    @JvmStatic
    fun AppPropertyManager.getCCEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getCCEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getMessagingEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getMessagingEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getInboxComposeEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getInboxComposeEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getAlProMessagingEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getAlProMessagingEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getHandyProMessagingEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getHandyProMessagingEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getFppFrequencyTaskOneTimeList(): List<String> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getFppFrequencyTaskOneTimeList(this)

    @JvmStatic
    fun AppPropertyManager.getFppFrequencyTaskWeeklyList(): List<String> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getFppFrequencyTaskWeeklyList(this)

    @JvmStatic
    fun AppPropertyManager.getFppFrequencyTaskBiweeklyList(): List<String> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getFppFrequencyTaskBiweeklyList(this)

    @JvmStatic
    fun AppPropertyManager.getFppFrequencyTaskMonthlyList(): List<String> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getFppFrequencyTaskMonthlyList(this)

    @JvmStatic
    fun AppPropertyManager.getHomePageGetInspiredSeason(): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getHomePageGetInspiredSeason(this)

    @JvmStatic
    fun AppPropertyManager.getPrePricedPromoCodeName(): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getPrePricedPromoCodeName(this)

    @JvmStatic
    fun AppPropertyManager.getPrePricedPromoCodeAmount(): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getPrePricedPromoCodeAmount(this)

    @JvmStatic
    fun AppPropertyManager.getServicesFirstTaskIds(): List<Long> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getServicesFirstTaskIds(this)

    @JvmStatic
    fun AppPropertyManager.getHomeSearchHintText(): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getHomeSearchHintText(this)

    @JvmStatic
    fun AppPropertyManager.getPromoCodeCategoryTaskoids(): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getPromoCodeCategoryTaskoids(this)

    @JvmStatic
    fun AppPropertyManager.getShowCloseSrCtaDays(): Int =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getShowCloseSrCtaDays(this)

    @JvmStatic
    fun AppPropertyManager.getMembershipApiCachingMaxAge(): Long =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getMembershipApiCachingMaxAge(this)

    @JvmStatic
    fun AppPropertyManager.isDuplicatedPaymentsMitigationEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isDuplicatedPaymentsMitigationEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isDeeplinkSplashReloadEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isDeeplinkSplashReloadEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isWhatNextCarouselComponentEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isWhatNextCarouselComponentEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isClearPaymentFieldsEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isClearPaymentFieldsEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isPromoCodeNativeFlowEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isPromoCodeNativeFlowEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isProjectDetailsProsRedesignEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isProjectDetailsProsRedesignEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isKeycloakAuthEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isKeycloakAuthEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isBlockRootedEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isBlockRootedEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isRepeatBookingEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isRepeatBookingEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isServiceGuaranteeConfirmationEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isServiceGuaranteeConfirmationEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isPromoCodeEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isPromoCodeEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isWriteReviewForAdBurnProsVersion2Enabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isWriteReviewForAdBurnProsVersion2Enabled(this)

    @JvmStatic
    fun AppPropertyManager.isCreditCardUpdateEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isCreditCardUpdateEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isPayAProEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isPayAProEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isCovidBannerEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isCovidBannerEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isTrustedFormEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isTrustedFormEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isRatingReviewAppPromptsEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isRatingReviewAppPromptsEnabled(this)

    @JvmStatic
    fun AppPropertyManager.shouldForceShowRatingReviewPrompt(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.shouldForceShowRatingReviewPrompt(this)

    @JvmStatic
    fun AppPropertyManager.shouldShowReviewPrompt(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.shouldShowReviewPrompt(this)

    @JvmStatic
    fun AppPropertyManager.isInboxEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isInboxEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isCombinedMatchEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isCombinedMatchEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isCCBookingEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isCCBookingEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isReferralsEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isReferralsEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isRatingReviewCarouselEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isRatingReviewCarouselEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isMhcEnabled(): Boolean = ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isMhcEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isHomeScreenReorderEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isHomeScreenReorderEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isHomeMaintenancePlannerEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isHomeMaintenancePlannerEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isProjectNotesEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isProjectNotesEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isReferralHAPEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isReferralHAPEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isFPPEnabled(): Boolean = ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isFPPEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isFPPPromoCodeEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isFPPPromoCodeEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isReferralFPPEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isReferralFPPEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isAngiWelcomeScreenEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isAngiWelcomeScreenEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isAngiKeyBrandingEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isAngiKeyBrandingEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isAngiKeyAtCheckoutEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isAngiKeyAtCheckoutEnabled(this)

    /**
     * This is the only member whose receiver is an AppProperty rather than the manager. From Java,
     * the first argument is that single property object, and key is forwarded alongside it.
     */
    @JvmStatic
    fun AppProperty.getStringValue(key: String): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getStringValue(this, key)

    @JvmStatic
    fun AppPropertyManager.getHomepageBrowseByCategoryList(): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getHomepageBrowseByCategoryList(this)

    @JvmStatic
    fun AppPropertyManager.getHomepagePopularProjectsList(): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getHomepagePopularProjectsList(this)

    /**
     * This takes the AppProp to read, like getInt, and returns it as a list of String.
     */
    @JvmStatic
    fun AppPropertyManager.getStringList(appProp: AppProp): List<String> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getStringList(this, appProp)

    /**
     * This takes the AppProp to read, like getInt, and returns it as a single String.
     */
    @JvmStatic
    fun AppPropertyManager.getString(appProp: AppProp): String =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getString(this, appProp)

    @JvmStatic
    fun AppPropertyManager.getDisallowedTasksIdCollection(): List<String> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getDisallowedTasksIdCollection(this)

    /**
     * No return type is declared, so this member's public type is whatever the forwarded function
     * returns. Changing that function's return type silently changes this signature for Java
     * callers as well, with no edit here.
     */
    @JvmStatic
    fun AppPropertyManager.isCommAuthEnabled() = ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isCommAuthEnabled(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.getReferralAmount() = ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getReferralAmount(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.commAuthTimeoutDays() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.commAuthTimeoutDays(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isGeoTrackingEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isGeoTrackingEnabled(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.softAuthTimeoutDays() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.softAuthTimeoutDays(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isServicesDirectRecurringEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isServicesDirectRecurringEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isMyProsPromotionalModalEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isMyProsPromotionalModalEnabled(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isBookNowEnabled() = ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isBookNowEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isBookNowRateAndTipHomeScreenEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isBookNowRateAndTipHomeScreenEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isAdburnReviewV2Enabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isAdburnReviewV2Enabled(this)

    @JvmStatic
    fun AppPropertyManager.isProjectInAppMessagingVersionDated(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isProjectInAppMessagingVersionDated(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isBookNowDynamicInterviewEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isBookNowDynamicInterviewEnabled(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isDynamicInterviewFastFollowsEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isDynamicInterviewFastFollowsEnabled(this)

    @JvmStatic
    fun AppPropertyManager.promptRatingAndReviewProTypeExclude(): List<String> =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.promptRatingAndReviewProTypeExclude(this)

    @JvmStatic
    fun AppPropertyManager.getIacAppMatchingSource(): Int =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getIacAppMatchingSource(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isShimmerLoadingEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isShimmerLoadingEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getIacAppMatchingVersion(): Int =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getIacAppMatchingVersion(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isEnhancedInboxUiEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isEnhancedInboxUiEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isKeyMembershipItemEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isKeyMembershipItemEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getConsumerHomeCarouselPromoCodeEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getConsumerHomeCarouselPromoCodeEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isFavoritingAProEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isFavoritingAProEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isManagedProjectsPromoCodeEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isManagedProjectsPromoCodeEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isMyProjectsCardRedesignEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isMyProjectsCardRedesignEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isCombinedResultsRedesignEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isCombinedResultsRedesignEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getAndroidConsumerHomeHubEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getAndroidConsumerHomeHubEnabled(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isHomeHeroComponentEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isHomeHeroComponentEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isRequestPaymentEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isRequestPaymentEnabled(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isFlexSchedulingProjectDetailsEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isFlexSchedulingProjectDetailsEnabled(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isFlexSchedulingRegionEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isFlexSchedulingRegionEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isCombineResultsVersionDated(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isCombineResultsVersionDated(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isConsumerChoiceTinderListEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isConsumerChoiceTinderListEnabled(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isOnboardingV2Enabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isOnboardingV2Enabled(this)

    @JvmStatic
    fun AppPropertyManager.isManageUpcomingBookingVersionDate(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isManageUpcomingBookingVersionDate(this)

    @JvmStatic
    fun AppPropertyManager.isRefreshPolicyEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isRefreshPolicyEnabled(this)

    @JvmStatic
    fun AppPropertyManager.getKeyNativeEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.getKeyNativeEnabled(this)

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun AppPropertyManager.isOnboardingStreamlinedLoginEnabled() =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isOnboardingStreamlinedLoginEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isMyProsEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isMyProsEnabled(this)

    @JvmStatic
    fun AppPropertyManager.isALDirectoryWebViewEnabled(): Boolean =
        ConsumerAppPropertyExtensions__ConsumerAppPropertyExtensionsKt.isALDirectoryWebViewEnabled(this)
}
