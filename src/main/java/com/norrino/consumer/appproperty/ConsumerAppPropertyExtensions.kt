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
    inline fun <reified T> get(manager: AppPropertyManager, key: String, defaultValue: T, subKey: String = "com.obridex.mobileapps"): T =
        manager.get(key, defaultValue, subKey)

    /**
     * The caller names the property through an AppProp argument. The named getters further down
     * take only the receiver.
     */
    @JvmStatic
    fun getInt(manager: AppPropertyManager, appProp: AppProp): Int =
        manager.getInt(appProp)

    /**
     * This takes the AppProp to read, like getInt, and returns it as a list of Long.
     */
    @JvmStatic
    fun getLongList(manager: AppPropertyManager, appProp: AppProp): List<Long> =
        manager.getLongList(appProp)

    /**
     * The spread operator hands the props array on as the target's own vararg. Without it, the
     * array would be passed as a single element and the call would not compile. A call with no
     * props passes an empty array, and only the target decides what that returns.
     */
    @JvmStatic
    fun isEnabled(manager: AppPropertyManager, vararg props: AppProp): Boolean =
        manager.isEnabled(*props)

    /**
     * This takes exactly one prop, whereas isEnabled accepts any number of them.
     */
    @JvmStatic
    fun isVersionEnabled(manager: AppPropertyManager, prop: AppProp): Boolean =
        manager.isVersionEnabled(prop)

    /**
     * The nullable Boolean allows null as a third result besides true and false, so this cannot be
     * treated as a plain flag. A Java caller gets a boxed Boolean that may be null, and unboxing
     * it without a check throws NullPointerException.
     */
    @JvmStatic
    fun isTestSettingEnabled(manager: AppPropertyManager, prop: AppProp): Boolean? =
        manager.isTestSettingEnabled(prop)

    @JvmStatic
    fun isDebugOverrideBookNowDynamicInterviewEnabled(manager: AppPropertyManager): Boolean =
        manager.isDebugOverrideBookNowDynamicInterviewEnabled

    @JvmStatic
    fun getOlAndAdBurnTotalSlots(manager: AppPropertyManager): Int =
        manager.getOlAndAdBurnTotalSlots

    @JvmStatic
    fun getListOfDirectToBookNowTasks(manager: AppPropertyManager): List<String> =
        manager.getListOfDirectToBookNowTasks

    @JvmStatic
    fun getKeyMembershipPrice(manager: AppPropertyManager): String =
        manager.getKeyMembershipPrice

    @JvmStatic
    fun isReferralsLinksKillSwitchEnabled(manager: AppPropertyManager): Boolean =
        manager.isReferralsLinksKillSwitchEnabled

    @JvmStatic
    fun getMMREnabled(manager: AppPropertyManager): Boolean =
        manager.getMMREnabled

    @JvmStatic
    fun getMMResultsHeader(manager: AppPropertyManager): String =
        manager.getMMResultsHeader

    @JvmStatic
    fun getCCEnabled(manager: AppPropertyManager): Boolean =
        manager.getCCEnabled

    @JvmStatic
    fun getMessagingEnabled(manager: AppPropertyManager): Boolean =
        manager.getMessagingEnabled

    @JvmStatic
    fun getInboxComposeEnabled(manager: AppPropertyManager): Boolean =
        manager.getInboxComposeEnabled

    @JvmStatic
    fun getAlProMessagingEnabled(manager: AppPropertyManager): Boolean =
        manager.getAlProMessagingEnabled

    @JvmStatic
    fun getHandyProMessagingEnabled(manager: AppPropertyManager): Boolean =
        manager.getHandyProMessagingEnabled

    @JvmStatic
    fun getFppFrequencyTaskOneTimeList(manager: AppPropertyManager): List<String> =
        manager.getFppFrequencyTaskOneTimeList

    @JvmStatic
    fun getFppFrequencyTaskWeeklyList(manager: AppPropertyManager): List<String> =
        manager.getFppFrequencyTaskWeeklyList

    @JvmStatic
    fun getFppFrequencyTaskBiweeklyList(manager: AppPropertyManager): List<String> =
        manager.getFppFrequencyTaskBiweeklyList

    @JvmStatic
    fun getFppFrequencyTaskMonthlyList(manager: AppPropertyManager): List<String> =
        manager.getFppFrequencyTaskMonthlyList

    @JvmStatic
    fun getHomePageGetInspiredSeason(manager: AppPropertyManager): String =
        manager.getHomePageGetInspiredSeason

    @JvmStatic
    fun getPrePricedPromoCodeName(manager: AppPropertyManager): String =
        manager.getPrePricedPromoCodeName

    @JvmStatic
    fun getPrePricedPromoCodeAmount(manager: AppPropertyManager): String =
        manager.getPrePricedPromoCodeAmount

    @JvmStatic
    fun getServicesFirstTaskIds(manager: AppPropertyManager): List<Long> =
        manager.getServicesFirstTaskIds

    @JvmStatic
    fun getHomeSearchHintText(manager: AppPropertyManager): String =
        manager.getHomeSearchHintText

    @JvmStatic
    fun getPromoCodeCategoryTaskoids(manager: AppPropertyManager): String =
        manager.getPromoCodeCategoryTaskoids

    @JvmStatic
    fun getShowCloseSrCtaDays(manager: AppPropertyManager): Int =
        manager.getShowCloseSrCtaDays

    @JvmStatic
    fun getMembershipApiCachingMaxAge(manager: AppPropertyManager): Long =
        manager.getMembershipApiCachingMaxAge

    @JvmStatic
    fun isDuplicatedPaymentsMitigationEnabled(manager: AppPropertyManager): Boolean =
        manager.isDuplicatedPaymentsMitigationEnabled

    @JvmStatic
    fun isDeeplinkSplashReloadEnabled(manager: AppPropertyManager): Boolean =
        manager.isDeeplinkSplashReloadEnabled

    @JvmStatic
    fun isWhatNextCarouselComponentEnabled(manager: AppPropertyManager): Boolean =
        manager.isWhatNextCarouselComponentEnabled

    @JvmStatic
    fun isClearPaymentFieldsEnabled(manager: AppPropertyManager): Boolean =
        manager.isClearPaymentFieldsEnabled

    @JvmStatic
    fun isPromoCodeNativeFlowEnabled(manager: AppPropertyManager): Boolean =
        manager.isPromoCodeNativeFlowEnabled

    @JvmStatic
    fun isProjectDetailsProsRedesignEnabled(manager: AppPropertyManager): Boolean =
        manager.isProjectDetailsProsRedesignEnabled

    @JvmStatic
    fun isKeycloakAuthEnabled(manager: AppPropertyManager): Boolean =
        manager.isKeycloakAuthEnabled

    @JvmStatic
    fun isBlockRootedEnabled(manager: AppPropertyManager): Boolean =
        manager.isBlockRootedEnabled

    @JvmStatic
    fun isRepeatBookingEnabled(manager: AppPropertyManager): Boolean =
        manager.isRepeatBookingEnabled

    @JvmStatic
    fun isServiceGuaranteeConfirmationEnabled(manager: AppPropertyManager): Boolean =
        manager.isServiceGuaranteeConfirmationEnabled

    @JvmStatic
    fun isPromoCodeEnabled(manager: AppPropertyManager): Boolean =
        manager.isPromoCodeEnabled

    @JvmStatic
    fun isWriteReviewForAdBurnProsVersion2Enabled(manager: AppPropertyManager): Boolean =
        manager.isWriteReviewForAdBurnProsVersion2Enabled

    @JvmStatic
    fun isCreditCardUpdateEnabled(manager: AppPropertyManager): Boolean =
        manager.isCreditCardUpdateEnabled

    @JvmStatic
    fun isPayAProEnabled(manager: AppPropertyManager): Boolean =
        manager.isPayAProEnabled

    @JvmStatic
    fun isCovidBannerEnabled(manager: AppPropertyManager): Boolean =
        manager.isCovidBannerEnabled

    @JvmStatic
    fun isTrustedFormEnabled(manager: AppPropertyManager): Boolean =
        manager.isTrustedFormEnabled

    @JvmStatic
    fun isRatingReviewAppPromptsEnabled(manager: AppPropertyManager): Boolean =
        manager.isRatingReviewAppPromptsEnabled

    @JvmStatic
    fun shouldForceShowRatingReviewPrompt(manager: AppPropertyManager): Boolean =
        manager.shouldForceShowRatingReviewPrompt

    @JvmStatic
    fun shouldShowReviewPrompt(manager: AppPropertyManager): Boolean =
        manager.shouldShowReviewPrompt

    @JvmStatic
    fun isServiceDirectEnabled(manager: AppPropertyManager): Boolean =
        manager.isServiceDirectEnabled

    @JvmStatic
    fun isInboxEnabled(manager: AppPropertyManager): Boolean =
        manager.isInboxEnabled

    @JvmStatic
    fun isCombinedMatchEnabled(manager: AppPropertyManager): Boolean =
        manager.isCombinedMatchEnabled

    @JvmStatic
    fun isCCBookingEnabled(manager: AppPropertyManager): Boolean =
        manager.isCCBookingEnabled

    @JvmStatic
    fun isReferralsEnabled(manager: AppPropertyManager): Boolean =
        manager.isReferralsEnabled

    @JvmStatic
    fun isRatingReviewCarouselEnabled(manager: AppPropertyManager): Boolean =
        manager.isRatingReviewCarouselEnabled

    @JvmStatic
    fun isMhcEnabled(manager: AppPropertyManager): Boolean =
        manager.isMhcEnabled

    @JvmStatic
    fun isHomeScreenReorderEnabled(manager: AppPropertyManager): Boolean =
        manager.isHomeScreenReorderEnabled

    @JvmStatic
    fun isHomeMaintenancePlannerEnabled(manager: AppPropertyManager): Boolean =
        manager.isHomeMaintenancePlannerEnabled

    @JvmStatic
    fun isProjectNotesEnabled(manager: AppPropertyManager): Boolean =
        manager.isProjectNotesEnabled

    @JvmStatic
    fun isReferralHAPEnabled(manager: AppPropertyManager): Boolean =
        manager.isReferralHAPEnabled

    @JvmStatic
    fun isFPPEnabled(manager: AppPropertyManager): Boolean =
        manager.isFPPEnabled

    @JvmStatic
    fun isFPPPromoCodeEnabled(manager: AppPropertyManager): Boolean =
        manager.isFPPPromoCodeEnabled

    @JvmStatic
    fun isReferralFPPEnabled(manager: AppPropertyManager): Boolean =
        manager.isReferralFPPEnabled

    @JvmStatic
    fun isAngiWelcomeScreenEnabled(manager: AppPropertyManager): Boolean =
        manager.isAngiWelcomeScreenEnabled

    @JvmStatic
    fun isAngiKeyBrandingEnabled(manager: AppPropertyManager): Boolean =
        manager.isAngiKeyBrandingEnabled

    @JvmStatic
    fun isAngiKeyAtCheckoutEnabled(manager: AppPropertyManager): Boolean =
        manager.isAngiKeyAtCheckoutEnabled

    /**
     * This is the only member whose receiver is an AppProperty rather than the manager. From Java,
     * the first argument is that single property object, and key is forwarded alongside it.
     */
    @JvmStatic
    fun getStringValue(property: AppProperty, key: String): String =
        property.getStringValue(key)

    @JvmStatic
    fun getHomepageBrowseByCategoryList(manager: AppPropertyManager): String =
        manager.getHomepageBrowseByCategoryList

    @JvmStatic
    fun getHomepagePopularProjectsList(manager: AppPropertyManager): String =
        manager.getHomepagePopularProjectsList

    /**
     * This takes the AppProp to read, like getInt, and returns it as a list of String.
     */
    @JvmStatic
    fun getStringList(manager: AppPropertyManager, appProp: AppProp): List<String> =
        manager.getStringList(appProp)

    /**
     * This takes the AppProp to read, like getInt, and returns it as a single String.
     */
    @JvmStatic
    fun getString(manager: AppPropertyManager, appProp: AppProp): String =
        manager.getString(appProp)

    @JvmStatic
    fun getDisallowedTasksIdCollection(manager: AppPropertyManager): List<String> =
        manager.getDisallowedTasksIdCollection

    /**
     * No return type is declared, so this member's public type is whatever the forwarded function
     * returns. Changing that function's return type silently changes this signature for Java
     * callers as well, with no edit here.
     */
    @JvmStatic
    fun isCommAuthEnabled(manager: AppPropertyManager) =
        manager.isCommAuthEnabled

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun getReferralAmount(manager: AppPropertyManager) =
        manager.getReferralAmount

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun commAuthTimeoutDays(manager: AppPropertyManager) =
        manager.commAuthTimeoutDays

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isGeoTrackingEnabled(manager: AppPropertyManager) =
        manager.isGeoTrackingEnabled

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun softAuthTimeoutDays(manager: AppPropertyManager) =
        manager.softAuthTimeoutDays

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isServicesDirectRecurringEnabled(manager: AppPropertyManager) =
        manager.isServicesDirectRecurringEnabled

    @JvmStatic
    fun isMyProsPromotionalModalEnabled(manager: AppPropertyManager): Boolean =
        manager.isMyProsPromotionalModalEnabled

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isBookNowEnabled(manager: AppPropertyManager) =
        manager.isBookNowEnabled

    @JvmStatic
    fun isBookNowRateAndTipHomeScreenEnabled(manager: AppPropertyManager): Boolean =
        manager.isBookNowRateAndTipHomeScreenEnabled

    @JvmStatic
    fun isAdburnReviewV2Enabled(manager: AppPropertyManager): Boolean =
        manager.isAdburnReviewV2Enabled

    @JvmStatic
    fun isProjectInAppMessagingVersionDated(manager: AppPropertyManager): Boolean =
        manager.isProjectInAppMessagingVersionDated

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isBookNowDynamicInterviewEnabled(manager: AppPropertyManager) =
        manager.isBookNowDynamicInterviewEnabled

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isDynamicInterviewFastFollowsEnabled(manager: AppPropertyManager) =
        manager.isDynamicInterviewFastFollowsEnabled

    @JvmStatic
    fun promptRatingAndReviewProTypeExclude(manager: AppPropertyManager): List<String> =
        manager.promptRatingAndReviewProTypeExclude

    @JvmStatic
    fun getIacAppMatchingSource(manager: AppPropertyManager): Int =
        manager.getIacAppMatchingSource

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isShimmerLoadingEnabled(manager: AppPropertyManager) =
        manager.isShimmerLoadingEnabled

    @JvmStatic
    fun getIacAppMatchingVersion(manager: AppPropertyManager): Int =
        manager.getIacAppMatchingVersion

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isEnhancedInboxUiEnabled(manager: AppPropertyManager) =
        manager.isEnhancedInboxUiEnabled

    @JvmStatic
    fun isKeyMembershipItemEnabled(manager: AppPropertyManager): Boolean =
        manager.isKeyMembershipItemEnabled

    @JvmStatic
    fun getConsumerHomeCarouselPromoCodeEnabled(manager: AppPropertyManager): Boolean =
        manager.getConsumerHomeCarouselPromoCodeEnabled

    @JvmStatic
    fun isFavoritingAProEnabled(manager: AppPropertyManager): Boolean =
        manager.isFavoritingAProEnabled

    @JvmStatic
    fun isManagedProjectsPromoCodeEnabled(manager: AppPropertyManager): Boolean =
        manager.isManagedProjectsPromoCodeEnabled

    @JvmStatic
    fun isMyProjectsCardRedesignEnabled(manager: AppPropertyManager): Boolean =
        manager.isMyProjectsCardRedesignEnabled

    @JvmStatic
    fun isCombinedResultsRedesignEnabled(manager: AppPropertyManager): Boolean =
        manager.isCombinedResultsRedesignEnabled

    @JvmStatic
    fun getAndroidConsumerHomeHubEnabled(manager: AppPropertyManager): Boolean =
        manager.getAndroidConsumerHomeHubEnabled

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isHomeHeroComponentEnabled(manager: AppPropertyManager) =
        manager.isHomeHeroComponentEnabled

    @JvmStatic
    fun isRequestPaymentEnabled(manager: AppPropertyManager): Boolean =
        manager.isRequestPaymentEnabled

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isFlexSchedulingProjectDetailsEnabled(manager: AppPropertyManager) =
        manager.isFlexSchedulingProjectDetailsEnabled

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isFlexSchedulingRegionEnabled(manager: AppPropertyManager) =
        manager.isFlexSchedulingRegionEnabled

    @JvmStatic
    fun isCombineResultsVersionDated(manager: AppPropertyManager): Boolean =
        manager.isCombineResultsVersionDated

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isConsumerChoiceTinderListEnabled(manager: AppPropertyManager) =
        manager.isConsumerChoiceTinderListEnabled

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isOnboardingV2Enabled(manager: AppPropertyManager) =
        manager.isOnboardingV2Enabled

    @JvmStatic
    fun isManageUpcomingBookingVersionDate(manager: AppPropertyManager): Boolean =
        manager.isManageUpcomingBookingVersionDate

    @JvmStatic
    fun isRefreshPolicyEnabled(manager: AppPropertyManager): Boolean =
        manager.isRefreshPolicyEnabled

    @JvmStatic
    fun getKeyNativeEnabled(manager: AppPropertyManager): Boolean =
        manager.getKeyNativeEnabled

    /**
     * The return type is inferred from the forwarded function, so it follows any change made
     * there.
     */
    @JvmStatic
    fun isOnboardingStreamlinedLoginEnabled(manager: AppPropertyManager) =
        manager.isOnboardingStreamlinedLoginEnabled

    @JvmStatic
    fun isMyProsEnabled(manager: AppPropertyManager): Boolean =
        manager.isMyProsEnabled

    @JvmStatic
    fun isALDirectoryWebViewEnabled(manager: AppPropertyManager): Boolean =
        manager.isALDirectoryWebViewEnabled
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
fun AppProperty.getStringValue(defaultValue: String) = getFirstValue() ?: defaultValue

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

val AppPropertyManager.isServiceDirectEnabled
    get() = isEnabled(AppProp.SERVICE_DIRECT_ENABLED)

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
    getAppProperty(component, propertyName).getFirstValue()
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
