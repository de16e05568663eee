/*
 * Holds the ABTest instances as properties of one object, each built from a key, two integers and
 * two labels, the first label being the second prefixed with "AB ". No key repeats in the list.
 * Property names do not always match keys, so match an entry to its app property by key; for
 * example referralsTest reads test.android.referrals.variant.percent.
 */
package com.norrino.consumer.abtesting

/**
 * The experiments ABTestManager decides on the device. Each test reads its variant percentages from the app
 * property test.android.<key>.variant.percent; variant 0 is the off condition. The test settings screen lists
 * every ABTest property declared here.
 */
object ABTests {
    val referralsTest = ABTest("referrals", 2, 0, "AB Referrals", "Referrals")
    val homeHeroComponent = ABTest("home_hero_component", 2, 0, "AB Home Hero Component", "Home Hero Component")
    val homeNextCardCarouselComponent = ABTest("home_next_card_carousel_component", 2, 0, "AB Home What Next Carousel", "Home What Next Carousel")
    val myHomeValuePushTest = ABTest("my_home_value_push", 2, 0, "AB My Home Value Push", "My Home Value Push")
    val myHomeValueSMSTest = ABTest("my_home_value_sms", 2, 0, "AB My Home Value SMS", "My Home Value SMS")
    val activeMemberHome = ABTest("active_member_home", 2, 0, "AB Active Member Home", "Active Member Home")
    /**
     * Takes 4 as its second argument where most entries take 2.
     */
    val paymentOnboarding = ABTest("payment_onboarding", 4, 0, "AB Payment Onboarding", "Payment Onboarding")
    val costGuideOnHomeScreenTest = ABTest("cost_guide_on_home_screen", 2, 0, "AB Cost Guide On Home Screen", "Cost Guide On Home Screen")
    val membershipsDirectToBookNowTest = ABTest("memberships_direct_to_book_now", 2, 0, "AB Memberships Direct To Book Now", "Memberships Direct To Book Now")
    val myProjectsPopularProjectsTest = ABTest("my_projects_popular_projects", 2, 0, "AB My Projects Popular Projects", "My Projects Popular Projects")
    val activeMemberHomeWelcomeText = ABTest("active_member_home_welcome_text", 2, 0, "AB Active Member Home Welcome Text", "Active Member Home Welcome Text")
    val bookNowAffirmTest = ABTest("book_now_affirm", 2, 0, "AB Book Now Affirm", "Book Now Affirm")
    val standardPricingTest = ABTest("standard_pricing", 2, 0, "AB Standard Pricing", "Standard Pricing")
    /**
     * Its key adds a _pii suffix that the property name lacks.
     */
    val commAuthTest = ABTest("comm_auth_pii", 2, 0, "AB Comm Auth PII", "Comm Auth PII")
    /**
     * The property name carries a prefix the key lacks; the property read is
     * test.android.key_at_checkout.variant.percent.
     */
    val angiKeyAtCheckoutTest = ABTest("key_at_checkout", 2, 0, "AB Key Membership At Checkout", "Key Membership At Checkout")
    val retainNotesTest = ABTest("retain_project_notes", 2, 0, "AB Retain Project Notes", "Retain Project Notes")
    /**
     * Distinct from useCombinedMatchResultsFragment: the keys differ, so each reads its own
     * property.
     */
    val combinedResultsTest = ABTest("combined_results", 2, 0, "AB Combined Results", "Combined Results")
    /**
     * The key adds a project_details_ prefix that the property name leaves out.
     */
    val inAppMessagingTest = ABTest("project_details_in_app_messaging", 2, 0, "AB Project Details In App Messaging", "Project Details In App Messaging")
    val mobileDynamicInterviewTest = ABTest("mobile_dynamic_interview", 2, 0, "AB Dynamic Interview", "Dynamic Interview")
    val useCombinedMatchResultsFragment = ABTest("combined_match_results_fragment", 2, 0, "AB Combined Match Results Screen", "Combined Match Results Screen")
    val adburnReviewV2Test = ABTest("adburn_review_v2", 2, 0, "AB Adburn Review V2", "Adburn Review V2")
    val onboardingHeadingTest = ABTest("onboarding_heading", 2, 0, "AB Onboarding Heading", "Onboarding Heading")
    /**
     * One of two entries that take 3 as the second argument.
     */
    val myProsFindAProTest = ABTest("my_pros_find_a_pro", 3, 0, "AB My Pros Find A Pro", "My Pros Find A Pro")
    val servicesDirectRecurringTest = ABTest("services_direct_recurring", 2, 0, "AB Services Direct Recurring", "Services Direct Recurring")
    /**
     * Also takes 3 as the second argument, like myProsFindAProTest.
     */
    val projectDetailsProsRedesignTest = ABTest("project_details_pros_redesign", 3, 0, "AB Project Details Pros Redesign", "Project Details Pros Redesign")
    val onboardingStreamlinedLoginTest = ABTest("onboarding_streamlined_login", 2, 0, "AB Onboarding Streamlined Login", "Onboarding Streamlined Login")
    val keycloakAuthTest = ABTest("keycloak_auth", 2, 0, "AB Keycloak Auth", "Keycloak Auth")
    val pbProMatchTest = ABTest("pb_pro_match", 2, 0, "AB Book Now Pro Match", "Book Now Pro Match")
    val pbCancellationReasonsV2 = ABTest("pb_cancellation_reasons_v2", 2, 0, "AB Book Now Cancellation Reasons V2", "Book Now Cancellation Reasons V2")
    val pbRatingsAndQualificationsTest = ABTest("pb_ratings_and_qualifications", 2, 0, "AB Book Now Ratings And Qualifications", "Book Now Ratings And Qualifications")
    val dedicatedProABTest = ABTest("dedicated_pro", 2, 0, "AB Dedicated Pro", "Dedicated Pro")
    val homeScreenIconTest = ABTest("home_screen_icon", 2, 0, "AB Home Screen Icons", "Home Screen Icons")
    val handyRatingTest = ABTest("handy_rating", 2, 0, "AB Handy Rating", "Handy Rating")
    /**
     * The property name does not follow the key; look it up as service_guarantee_ui.
     */
    val sGUIDecision = ABTest("service_guarantee_ui", 2, 0, "AB Service Guarantee UI", "Service Guarantee UI")
}
