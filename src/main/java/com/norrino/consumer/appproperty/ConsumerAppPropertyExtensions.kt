@file:JvmName("ConsumerAppPropertyExtensions")
@file:JvmMultifileClass

package com.norrino.consumer.appproperty

import android.content.Context
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.consumer.utility.VersionComparator
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.appproperty.model.AppProperty
import timber.log.Timber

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

/**
 * Returns true when a test setting forces [property] on, otherwise compares the remote
 * version value of [property] against this build's version name (24.44.0) or code (514).
 */
fun AppPropertyManager.isVersionEnabled(property: AppProp): Boolean {
    // A stored test-setting override wins before any remote lookup. The casts and throws below
    // never run when it is on.
    if (isTestSettingEnabled(property) == true) {
        return true
    }
    // Test properties fall back to versionKey with versionCode as the default. Non-test properties
    // fall back to key with default. A cast fails if that value is not an Int.
    return if (property.isTest) {
        // The name gate is used whenever versionNameKey is set. A null versionName throws even if
        // the remote value exists, because the default argument is evaluated first. The gate
        // passes when VersionComparator.compare("24.44.0", remote) is >= 0.
        property.versionNameKey?.let { versionNameKey ->
            getAppProperty(property.versionComponentName ?: property.compName, versionNameKey)
                .getStringValue(property.versionName ?: throw IllegalArgumentException("versionName must be defined"))
                .let { VersionComparator.compare("24.44.0", it) >= 0 }
        } ?: (getAppProperty(
            property.versionComponentName ?: property.compName,
            property.versionKey ?: throw IllegalArgumentException("versionKey can't be null for $property")
        ).getIntValue(property.versionCode as Int) <= 514)
    } else {
        // The integer gate passes when the remote code is at most 514. For example, 500 enables
        // and 520 does not.
        property.versionNameKey?.let { versionNameKey ->
            getAppProperty(property.versionComponentName ?: property.compName, versionNameKey)
                .getStringValue(property.versionName ?: throw IllegalArgumentException("versionName must be defined"))
                .let { VersionComparator.compare("24.44.0", it) >= 0 }
        } ?: (getAppProperty(property.versionComponentName ?: property.compName, property.key)
            .getIntValue(property.default as Int) <= 514)
    }
}

/**
 * Returns the test settings override stored for [property],
 * or null if the property has no test settings feature flag key.
 */
fun AppPropertyManager.isTestSettingEnabled(property: AppProp): Boolean? =
    property.testSettingsFeatureFlag?.let { featureFlag ->
        featureFlag.prefsKey?.let {
            // This returns false when the key was never written. It returns null only when there
            // is no flag or no prefsKey. The other debug reads below use the same file.
            context.getSharedPreferences("AngiWelcomeScreenSharedPreferenceFile", Context.MODE_PRIVATE)
                .getBoolean(it, false)
        }
    }

/**
 * Returns true only if every property is enabled, either by a test setting override
 * or by its remote value together with its minimum version.
 */
fun AppPropertyManager.isEnabled(vararg appProperties: AppProp): Boolean =
    appProperties.all { property ->
        (isTestSettingEnabled(property) == true ||
                (getAppProperty(property.compName, property.key).getBooleanValue(property.default as Boolean)
                        && (if (property.versionNameKey != null) {
                    // A null versionName makes "99999999" the fallback compared against "24.44.0".
                    getAppProperty(property.versionComponentName ?: property.compName, property.versionNameKey)
                        .getStringValue(property.versionName ?: "99999999")
                        .let { VersionComparator.compare("24.44.0", it) } >= 0
                } else {
                    // With no versionKey the version gate passes. A null versionCode uses
                    // Int.MAX_VALUE as the default, which is never <= 514.
                    property.versionKey?.let { versionKey ->
                        getAppProperty(property.versionComponentName ?: property.compName, versionKey)
                            .getIntValue(property.versionCode ?: Int.MAX_VALUE) <= 514
                    } ?: true
                })))
            .also {
                (if (it) "is enabled" else "is NOT enabled").let { enabledStatus ->
                    Timber.d("${property.name} $enabledStatus")
                }
            }
    }

/**
 * The default must be a String or the cast fails.
 */
fun AppPropertyManager.getString(property: AppProp) =
    getAppProperty(property.compName, property.key)
        .getStringValue(property.default as String)

/**
 * An empty value gives a one-element list holding "", not an empty list. "a, b" gives ["a", "b"].
 */
fun AppPropertyManager.getStringList(property: AppProp) : List<String> {
    val listString = getString(property)
    return listString.split(',').map { it.trim() }
}

/**
 * The default must be an Int or the cast fails.
 */
fun AppPropertyManager.getInt(property: AppProp) =
    getAppProperty(property.compName, property.key)
        .getIntValue(property.default as Int)

/**
 * Any entry that fails to parse discards the whole list rather than only that entry. An empty
 * string also yields an empty list, because "".toLong() throws.
 */
fun AppPropertyManager.getLongList(property: AppProp): List<Long> {
    return try {
        val listString = getString(property)
        listString.split(',').map { it.trim().toLong() }
    } catch (e: Exception) {
        // Only the key is logged. The exception itself is dropped.
        Timber.e("Failed to get long list from property: ${property.key}")
        listOf()
    }
}

val AppPropertyManager.isDynamicInterviewFastFollowsEnabled
    get() = isEnabled(AppProp.DYNAMIC_INTERVIEW_FAST_FOLLOWS_ENABLED)

val AppPropertyManager.isFlexSchedulingRegionEnabled
    get() = isEnabled(AppProp.FLEX_SCHEDULING_REGION_ENABLED)

val AppPropertyManager.isFlexSchedulingProjectDetailsEnabled
    get() = isEnabled(AppProp.FLEX_SCHEDULING_PROJECT_DETAILS_ENABLED)

val AppPropertyManager.isServicesDirectRecurringEnabled
    get() = isEnabled(AppProp.SERVICES_DIRECT_RECURRING_ENABLED)

val AppPropertyManager.isRefreshPolicyEnabled
    get() = isEnabled(AppProp.REFRESH_POLICY_ENABLED)

val AppPropertyManager.isMyProjectsCardRedesignEnabled
    get() = isEnabled(AppProp.PROJECTS_CARD_REDESIGN_ENABLED)

/**
 * This uses the version-only check, so the property's boolean value is never read.
 */
val AppPropertyManager.isCombineResultsVersionDated
    get() = isVersionEnabled(AppProp.COMBINED_RESULTS_ENABLED)

val AppPropertyManager.isProjectInAppMessagingVersionDated
    get() = isVersionEnabled(AppProp.PROJECT_DETAILS_IN_APP_MESSAGING_ENABLED)

val AppPropertyManager.isManageUpcomingBookingVersionDate
    get() = isVersionEnabled(AppProp.MANAGE_UPCOMING_BOOKINGS)

val AppPropertyManager.isBookNowRateAndTipHomeScreenEnabled
    get() = isEnabled(AppProp.PB_RATE_AND_TIP_HOME_SCREEN_ENABLED)

val AppPropertyManager.isRepeatBookingEnabled
    get() = isEnabled(AppProp.REPEAT_BOOKING_ENABLED)

val AppPropertyManager.isMyProsEnabled
    get() = isEnabled(AppProp.MY_PROS_ENABLED)

val AppPropertyManager.isProjectDetailsProsRedesignEnabled
    get() = isEnabled(AppProp.PROJECT_DETAILS_PROS_REDESIGN_ENABLED)

val AppPropertyManager.isMyProsPromotionalModalEnabled
    get() = isEnabled(AppProp.MY_PROS_PROMOTIONAL_MODAL_ENABLED)

val AppPropertyManager.getMessagingEnabled
    get() = isEnabled(AppProp.MESSAGING_VERSION_ENABLED)

val AppPropertyManager.isCommAuthEnabled
    get() = isEnabled(AppProp.COMM_AUTH_ENABLED)

val AppPropertyManager.getInboxComposeEnabled
    get() = isEnabled(AppProp.INBOX_COMPOSE_ENABLED)

val AppPropertyManager.getAlProMessagingEnabled
    get() = isEnabled(AppProp.MESSAGING_AL_PRO_ENABLED)

val AppPropertyManager.getHandyProMessagingEnabled
    get() = isEnabled(AppProp.MESSAGING_HANDY_PRO_ENABLED)

/**
 * A missing first value falls back to defaultValue. An empty string is returned as it is.
 */
fun AppProperty.getStringValue(defaultValue: String) = firstValue ?: defaultValue

val AppPropertyManager.getAndroidConsumerHomeHubEnabled
    get() = isEnabled(AppProp.ANDROID_CONSUMER_HOME_HUB_ENABLED)

val AppPropertyManager.getMMREnabled
    get() = isEnabled(AppProp.MMR_ENABLED)

val AppPropertyManager.isCCBookingEnabled
    get() = isEnabled(AppProp.CC_BOOKING_ENABLED)

val AppPropertyManager.getCCEnabled
    get() = isEnabled(AppProp.CC_ENABLED)

val AppPropertyManager.getMMResultsHeader
    get() = getString(AppProp.MM_RESULTS_HEADER)

val AppPropertyManager.isFPPEnabled
    get() = isEnabled(AppProp.FPP_ENABLED)

val AppPropertyManager.isGeoTrackingEnabled
    get() = isEnabled(AppProp.GEO_TRACKING_ENABLED)

val AppPropertyManager.isConsumerChoiceTinderListEnabled
    get() = isEnabled(AppProp.CONSUMER_CHOICE_TINDER_LIST_EANBLED)

/**
 * `all` stops at the first disabled property, so later ones are neither read nor logged.
 */
val AppPropertyManager.isPayAProEnabled
    get() = isEnabled(AppProp.GLOBAL_PAYMENTS_ENABLED, AppProp.ANDROID_PAYMENTS_ENABLED)

/**
 * All three properties must be enabled. The shared payment gates are checked first, so a disabled
 * one skips the rest.
 */
val AppPropertyManager.isRequestPaymentEnabled
    get() = isEnabled(
        AppProp.GLOBAL_PAYMENTS_ENABLED,
        AppProp.ANDROID_PAYMENTS_ENABLED,
        AppProp.REQUEST_PAYMENT_ENABLED
    )

val AppPropertyManager.softAuthTimeoutDays
    get() = getInt(AppProp.SOFT_AUTH_TIMEOUT_DAYS)

val AppPropertyManager.commAuthTimeoutDays
    get() = getInt(AppProp.COMM_URL_AUTH_TIMEOUT_DAYS)

val AppPropertyManager.isHomeScreenReorderEnabled
    get() = isEnabled(AppProp.HOME_SCREEN_REORDER_ENABLED)

val AppPropertyManager.isServiceGuaranteeConfirmationEnabled: Boolean
    get() = isEnabled(AppProp.SERVICE_GUARANTEE_ENABLED)

val AppPropertyManager.getShowCloseSrCtaDays
    get() = getInt(AppProp.SHOW_CLOSE_SR_CTA_DAYS_DEFAULT)


val AppPropertyManager.isClearPaymentFieldsEnabled
    get() = isEnabled(AppProp.CLEAR_PAYMENT_FIELDS_ENABLED)

val AppPropertyManager.isReferralsEnabled
    get() = isEnabled(AppProp.REFERRALS_ENABLED)

val AppPropertyManager.isReferralsLinksKillSwitchEnabled: Boolean
    get() = isEnabled(AppProp.REFERRALS_LINKS_KILL_SWITCH)

val AppPropertyManager.isAngiKeyBrandingEnabled: Boolean
    get() = isEnabled(AppProp.ANGI_KEY_BRANDING)

/**
 * This uses the version-only check, so only the override or the version gate decides.
 */
val AppPropertyManager.isAngiKeyAtCheckoutEnabled
    get() = isVersionEnabled(AppProp.ANGI_KEY_MEMBERSHIP_AB)

val AppPropertyManager.isHomeHeroComponentEnabled
    get() = isVersionEnabled(AppProp.HOME_HERO_COMPONENT_TEST)

val AppPropertyManager.isWhatNextCarouselComponentEnabled
    get() = isVersionEnabled(AppProp.WHAT_NEXT_COMPONENT_TEST)

val AppPropertyManager.getReferralAmount
    get() = getInt(AppProp.REFERRAL_AMOUNT)

val AppPropertyManager.isReferralFPPEnabled
    get() = isEnabled(AppProp.REFERRAL_FPP_ENABLED)

val AppPropertyManager.isReferralHAPEnabled
    get() = isEnabled(AppProp.REFERRAL_HAP_ENABLED)

val AppPropertyManager.isCovidBannerEnabled
    get() = isEnabled(AppProp.COVID_BANNER_ENABLED)

val AppPropertyManager.getHomepageBrowseByCategoryList
    get() = getString(AppProp.HOMEPAGE_BROWSE_BY_CATEGORY_LIST)

val AppPropertyManager.getDisallowedTasksIdCollection
    get() = getStringList(AppProp.FPP_DISALLOWED_TASK_ID)

val AppPropertyManager.getFppFrequencyTaskBiweeklyList
    get() = getStringList(AppProp.FPP_FREQUENCY_TASK_BIWEEKLY)

val AppPropertyManager.getFppFrequencyTaskMonthlyList
    get() = getStringList(AppProp.FPP_FREQUENCY_TASK_MONTHLY)

val AppPropertyManager.getFppFrequencyTaskOneTimeList
    get() = getStringList(AppProp.FPP_FREQUENCY_TASK_ONE_TIME)

val AppPropertyManager.getFppFrequencyTaskWeeklyList
    get() = getStringList(AppProp.FPP_FREQUENCY_TASK_WEEKLY)

val AppPropertyManager.getHomepagePopularProjectsList
    get() = getString(AppProp.HOMEPAGE_POPULAR_PROJECTS_LIST)

val AppPropertyManager.getPromoCodeCategoryTaskoids
    get() = getString(AppProp.PROMO_CODE_CATEGORY_TASKOIDS)

val AppPropertyManager.isBlockRootedEnabled
    get() = isEnabled(AppProp.BLOCK_ROOTED_ENABLED)

val AppPropertyManager.isInboxEnabled
    get() = isEnabled(AppProp.INBOX_ENABLED)

val AppPropertyManager.isEnhancedInboxUiEnabled
    get() = isEnabled(AppProp.INBOX_ENHANCED_UI_ENABLED)

val AppPropertyManager.isKeyMembershipItemEnabled
    get() = isEnabled(AppProp.KEY_MEMBERSHIP_ITEM_ENABLED)

val AppPropertyManager.getKeyMembershipPrice
    get() = getString(AppProp.ANGI_KEY_PRICE)

val AppPropertyManager.getConsumerHomeCarouselPromoCodeEnabled
    get() = isEnabled (AppProp.ANDROID_CONSUMER_HOME_CAROUSEL_PROMOCODE_ENABLED)

val AppPropertyManager.getKeyNativeEnabled
    get() = isEnabled (AppProp.ANGI_KEY_NATIVE_ENABLED)

val AppPropertyManager.getIacAppMatchingSource
    get() = getInt (AppProp.IAC_APP_MATCHING_SOURCE)

val AppPropertyManager.getIacAppMatchingVersion
    get() = getInt (AppProp.IAC_APP_MATCHING_VERSION)

val AppPropertyManager.isCombinedMatchEnabled
    get() = isEnabled (AppProp.COMBINED_MATCH_ENABLED)

val AppPropertyManager.isALDirectoryWebViewEnabled
    get() = isEnabled (AppProp.AL_DIRECTORY_WEB_VIEW_ENABLED)


val AppPropertyManager.getOlAndAdBurnTotalSlots: Int
    get() = getInt (AppProp.OL_AD_BURN_TOTAL_SLOTS)

val AppPropertyManager.isAngiWelcomeScreenEnabled
    get() = isEnabled(AppProp.ANGI_WELCOME_SCREEN)

val AppPropertyManager.isMhcEnabled
    get() = isEnabled(AppProp.MHC_ENABLED)

val AppPropertyManager.isWriteReviewForAdBurnProsVersion2Enabled
    get() = isEnabled(AppProp.AD_BURN_WRITE_REVIEW_ENABLED_V2)

val AppPropertyManager.isPromoCodeEnabled
    get() = isEnabled(AppProp.PROMO_CODE_ENABLED)

val AppPropertyManager.isFPPPromoCodeEnabled
    get() = isEnabled(AppProp.FPP_PROMO_CODE_ENABLED)

val AppPropertyManager.isDuplicatedPaymentsMitigationEnabled
    get() = isEnabled(AppProp.DUPLICATE_PAYMENTS_MITIGATION)

val AppPropertyManager.isManagedProjectsPromoCodeEnabled
    get() = isEnabled(AppProp.MANAGED_PROJECTS_PROMO_CODE_ENABLED)

val AppPropertyManager.getPrePricedPromoCodeName
    get() = getString(AppProp.PRE_PRICED_PROMO_CODE_NAME)

val AppPropertyManager.getPrePricedPromoCodeAmount
    get() = getString(AppProp.PRE_PRICED_PROMO_CODE_AMOUNT)

val AppPropertyManager.isBookNowEnabled
    get() = isEnabled(AppProp.PABC_BOOK_NOW_ENABLED)

val AppPropertyManager.isFavoritingAProEnabled
    get() = isEnabled(AppProp.FAVORTING_A_PRO_ENABLED)

/**
 * This returns every remote value, not only the first one that getString would use.
 */
val AppPropertyManager.getListOfDirectToBookNowTasks: List<String>
    get() = getAppProperty(AppProp.DIRECT_BOOK_NOW_TASKS.compName, AppProp.DIRECT_BOOK_NOW_TASKS.key).values

val AppPropertyManager.getHomePageGetInspiredSeason
    get() = getString(AppProp.HOME_PAGE_GET_INSPIRED_SEASON_SELECTIONS)

val AppPropertyManager.getHomeSearchHintText
    get() = getString(AppProp.HOME_SEARCH_HINT_TEXT)

val AppPropertyManager.isTrustedFormEnabled
    get() = isEnabled(AppProp.TRUSTED_FORM_ACTIVE)

val AppPropertyManager.isProjectNotesEnabled
    get() = isEnabled(AppProp.PROJECT_NOTES_ENABLED)

val AppPropertyManager.isOnboardingV2Enabled
    get() = isEnabled(AppProp.ONBOARDING_V2_ENABLED)

val AppPropertyManager.isBookNowDynamicInterviewEnabled
    get() = isEnabled(AppProp.BOOK_NOW_DYNAMIC_INTERVIEW_ENABLED)

val AppPropertyManager.isPromoCodeNativeFlowEnabled
    get() = isEnabled(AppProp.PROMO_CODE_NATIVE_FLOW_ENABLED)

val AppPropertyManager.isDeeplinkSplashReloadEnabled
    get() = isEnabled(AppProp.DEEPLINK_SPLASH_RELOAD)

val AppPropertyManager.isCreditCardUpdateEnabled
    get() = isEnabled(AppProp.CREDIT_CARD_UPDATE_ENABLED)

/**
 * This goes through get with its default component. The default must be a Long or the cast fails.
 */
val AppPropertyManager.getMembershipApiCachingMaxAge: Long
    get() = get(
        AppProp.MEMBERSHIP_API_CACHING_MAX_AGE.key,
        AppProp.MEMBERSHIP_API_CACHING_MAX_AGE.default as Long
    )

val AppPropertyManager.isAdburnReviewV2Enabled
    get() = isEnabled(AppProp.ADBURN_REVIEW_V2_ENABLED)

/**
 * Unlike isEnabled, this ignores the remote property and reads only the stored test setting.
 */
val AppPropertyManager.isDebugOverrideBookNowDynamicInterviewEnabled: Boolean
    get() = with(AppProp.BOOK_NOW_DYNAMIC_INTERVIEW_ENABLED) {
        context.getSharedPreferences("AngiWelcomeScreenSharedPreferenceFile", Context.MODE_PRIVATE)
            .let {
                if (testSettingsFeatureFlag != null) {
                    return@let it.getBoolean(testSettingsFeatureFlag.prefsKey, false)
                }
                // This returns false straight from the getter when the property has no
                // test-settings flag.
                return@with false
            }
    }

val AppPropertyManager.isRatingReviewAppPromptsEnabled: Boolean
    get() = with(AppProp.RATING_REVIEW_PROMPS_PRIORITY) {
        // This reads the same preferences file as isTestSettingEnabled.
        context.getSharedPreferences("AngiWelcomeScreenSharedPreferenceFile", Context.MODE_PRIVATE)
            .let {
                // The override can only force this on. Otherwise the remote values decide.
                if (testSettingsFeatureFlag != null && it.getBoolean(
                        testSettingsFeatureFlag.prefsKey,
                        false
                    )
                ) {
                    return true
                } else {
                    val promptList = getAppProperty(compName, key).values
                    // This is enabled unless some value is exactly "0". An empty list counts as
                    // enabled.
                    return !promptList.contains("0")
                }
            }
    }

/**
 * All remote values are returned as they are, with no trimming or splitting.
 */
val AppPropertyManager.promptRatingAndReviewProTypeExclude: List<String>
    get() {
        val excludeList =
            getAppProperty(
                AppProp.RATING_REVIEW_PROMPS_PRO_TYPE_EXCLUDE.compName,
                AppProp.RATING_REVIEW_PROMPS_PRO_TYPE_EXCLUDE.key
            ).values
        return excludeList
    }

val AppPropertyManager.isRatingReviewCarouselEnabled
    get() = isEnabled(AppProp.RATING_REVIEW_CAROUSEL_ENABLED)

/**
 * This reads only the stored test setting. The remote property is never consulted.
 */
val AppPropertyManager.shouldForceShowRatingReviewPrompt
    get() = context.getSharedPreferences(
        "AngiWelcomeScreenSharedPreferenceFile",
        Context.MODE_PRIVATE
    ).getBoolean(TestSettingsFeatureFlag.FORCE_SHOW_RATING_REVIEW_APP_PROMPTS.prefsKey, false)

/**
 * This uses the version-only check, so only the override or the version gate decides.
 */
val AppPropertyManager.isOnboardingStreamlinedLoginEnabled: Boolean
    get() = isVersionEnabled(AppProp.ONBOARDING_STREAMLINED_LOGIN_TEST)

val AppPropertyManager.isKeycloakAuthEnabled: Boolean
    get() = isEnabled(AppProp.KEYCLOAK_AUTH_TEST)

val AppPropertyManager.isHomeMaintenancePlannerEnabled: Boolean
    get() = isEnabled(AppProp.HOME_MAINTENANCE_PLANNER_ENABLED)

val AppPropertyManager.isShimmerLoadingEnabled: Boolean
    get() = isEnabled(AppProp.SHIMMER_LOADING_ENABLED)

val AppPropertyManager.shouldShowReviewPrompt: Boolean
    get() = isEnabled(AppProp.BOOK_NOW_RATING_REVIEW_DIALOG)

val AppPropertyManager.isCombinedResultsRedesignEnabled: Boolean
    get() = isEnabled(AppProp.COMBINED_RESULTS_REDESIGN_ENABLED)

/**
 * One malformed id makes this return an empty list.
 */
val AppPropertyManager.getServicesFirstTaskIds
    get() = getLongList(AppProp.SERVICES_FIRST_TASK_IDS)

/**
 * Reads the first value of [propertyName], parsed to the type of [defaultValue],
 * falling back to [defaultValue] when the value is missing or of another type.
 */
inline fun <reified T> AppPropertyManager.get(
    propertyName: String,
    defaultValue: T,
    component: String = "com.obridex.mobileapps"
): T {
    // The `when` branches on the runtime type of defaultValue, and `as? T` turns a type mismatch
    // into defaultValue. Parse failures are not caught: "abc" for a Long default throws
    // NumberFormatException. toBoolean never throws, so "yes" becomes false. Example: "3600" with
    // default 60L gives 3600L, and a null firstValue gives 60L.
    getAppProperty(component, propertyName).firstValue
        .let {
            return (when (defaultValue) {
                is Boolean -> it?.toBoolean()
                is Double -> it?.toDouble()
                is Long -> it?.toLong()
                is Int -> it?.toInt()
                else -> it
            } as? T) ?: defaultValue
        }
}
