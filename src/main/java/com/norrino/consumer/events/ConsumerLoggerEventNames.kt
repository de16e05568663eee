/*
 * Holds a catalogue of string constants in one Kotlin object: analytics event names, many written
 * as a screen label and an action joined by an underscore, plus smaller sets of key-shaped values,
 * screen ids and value words in camel or snake case. Nothing is computed and there is no state or
 * call order. Every const val, internal or public, is copied into calling code at compile time, so
 * an edited value reaches a caller only once that caller is rebuilt; the plain vals at the end are
 * read at run time. Several constants share one string, and a few values are fragments or %s
 * templates.
 */
package com.norrino.consumer.events

/**
 * Suppresses the named inspection for every declaration in the object. It is a compile-time hint
 * only and changes no value, so removing it can bring up warnings but never alters what gets
 * logged.
 */
@Suppress("IdenticalAttributeFormats")
object ConsumerLoggerEventNames {
    /**
     * The three about-screen values use "About Page", an underscore and the item, a shape many
     * names here follow. Splitting "About Page_Leave Feedback" at the first underscore gives the
     * screen "About Page" and the action "Leave Feedback".
     */
    const val ABT_ATTRS = "About Page_Attributions"
    const val ABT_TERMS = "About Page_Terms & Conditions"
    const val ABT_FEEDBACK = "About Page_Leave Feedback"
    /**
     * ACCOUNT_CREATED and ACQ_SOURCE_DETECTED have no screen label and no underscore. Code that
     * split names at the first underscore would get the whole string back as the screen part and
     * an empty action.
     */
    const val ACCOUNT_CREATED = "Account Created"
    const val ACQ_SOURCE_DETECTED = "Acquisition Source Detected"
    /**
     * The ADBURN_ values down to ADBURN_WORK_NEEDED are bare labels with no screen prefix, unlike
     * the "AdBurn R&R" strings further down. Because of that some of them collide with other
     * names: ADBURN_CONTINUE holds the same "Continue" as IN_APP_PROMPTS_CONTINUE, so the two
     * cannot be told apart once logged.
     */
    const val ADBURN_CATEGORIES = "Categories of service"
    const val ADBURN_CLOSE_SCREEN = "Close Screen"
    const val ADBURN_CONTINUE = "Continue"
    const val ADBURN_COST_OF_SERVICE = "Cost of service"
    const val ADBURN_PRICE_RATING = "Price Star Rating"
    const val ADBURN_PROFESSIONALISM_RATING = "Professionalism Star Rating"
    /**
     * Holds the same "Promo Popup Shown" text as DEDICATED_PRO_POPUP_SHOWN and one more popup
     * constant later in the object. All three produce an identical name, so changing the value of
     * only one separates it from names that used to be counted together.
     */
    const val ADBURN_PROMO_POPUP_SHOWN = "Promo Popup Shown"
    const val ADBURN_PUNCTUALITY_RATING = "Punctuality Star Rating"
    const val ADBURN_QUALITY_RATING = "Quality Star Rating"
    /**
     * This bare breakdown label is the screen part of RR_RATING_BREAKDOWN_ADVANCE and its siblings
     * further down: "R&R Rating Breakdown" plus "_Advance" gives "R&R Rating Breakdown_Advance".
     * The two families share a prefix but are never equal.
     */
    const val ADBURN_RATING_BREAKDOWN = "R&R Rating Breakdown"
    const val ADBURN_RESPONSIVENESS_RATING = "Responsiveness Star Rating"
    /**
     * The three draft-modal constants belong with ADBURN_SAVE_DRAFT_MODAL_NAME. The click location
     * is that name with "_modal" appended, so "Review saved as draft" becomes "Review saved as
     * draft_modal", while the two click descriptions are plain button captions.
     */
    const val ADBURN_SAVE_DRAFT_MODAL_CLICK_DESC_COMPLETE_REVIEW =
        "Complete Review"
    const val ADBURN_SAVE_DRAFT_MODAL_CLICK_DESC_EXIT_REVIEW =
        "Exit Review"
    const val ADBURN_SAVE_DRAFT_MODAL_CLICK_LOCATION =
        "Review saved as draft_modal"
    const val ADBURN_SAVE_DRAFT_MODAL_NAME = "Review saved as draft"
    /**
     * The V2 values are bare captions again. ADBURN_V2_YES and ADBURN_V2_NO hold only "Yes" and
     * "No", so the name alone does not say which screen or question they came from.
     */
    const val ADBURN_V2_HIRE_AGAIN = "Hire Again"
    const val ADBURN_V2_HOWD_IT_GO = "How'd it go"
    const val ADBURN_V2_MONEY_PAID = "Money Paid / Services Performed"
    const val ADBURN_V2_NO = "No"
    const val ADBURN_V2_OVERALL_RATING = "Overall Star Rating"
    const val ADBURN_V2_REVIEW_SUBMITTED = "Review Submitted"
    const val ADBURN_V2_SUBMIT = "Submit"
    /**
     * Holds "R&R Overall Rating", while AD_BURN_RR_OVERALL_RATING below holds "AdBurn R&R Overall
     * Rating". The shorter string is the tail of the longer one, but an equality check treats them
     * as two different names.
     */
    const val ADBURN_V2_SUBMIT_ITEM_TAPPED = "R&R Overall Rating"
    const val ADBURN_V2_YES = "Yes"
    const val ADBURN_WORK_NEEDED = "Work needed"
    /**
     * The two invitation deep-link names differ only by the word "SMS". Both end in " - tap" with
     * a lowercase t, unlike the "Tap" spelling in the CC_BOOKING_OVERLAY_ values. Comparisons are
     * case-sensitive, so the spelling has to be kept exactly.
     */
    const val ADDITIONAL_PRO_DEEP_LINK = "Additional Pro Invitation deep link - tap"
    const val ADDITIONAL_PRO_SMS_DEEP_LINK = "Additional Pro Invitation SMS deep link - tap"
    const val ADD_TO_CALENDAR = "CC Pro Results - Add to Calendar"
    /**
     * AD_BURN_ERROR_COPY and AD_BURN_ERROR_TYPE state their type explicitly, unlike their
     * neighbours. For a const val this changes nothing: they are still compile-time String
     * constants. Their camel-case values ("errorCopy", "errorType") are shaped as keys rather than
     * spaced labels.
     */
    const val AD_BURN_ERROR_COPY: String = "errorCopy"
    const val AD_BURN_ERROR_ON_CANCEL_TAPPED = "AdBurn R&R Error Message_OK"
    const val AD_BURN_ERROR_TRY_AGAIN_TAPPED =
        "AdBurn R&R Error Message_Try Again"
    const val AD_BURN_ERROR_TYPE: String = "errorType"
    /**
     * The secondary-rating names all start "AdBurn R&R Secondary Rating " and end " Rating",
     * joined by spaces with no underscore, so they cannot be split into screen and action at an
     * underscore. The availability value, for example, is that prefix plus "Availability" plus "
     * Rating".
     */
    const val AD_BURN_RR_AVAILABILITY_RATING =
        "AdBurn R&R Secondary Rating Availability Rating"
    const val AD_BURN_RR_BEDSIDE_MANNER_RATING =
        "AdBurn R&R Secondary Rating Bedside Manner Rating"
    const val AD_BURN_RR_BILLING_AND_ADMIN_RATING =
        "AdBurn R&R Secondary Rating Billing And Administration Rating"
    const val AD_BURN_RR_CATEGORIES_OF_SERVICES =
        "AdBurn R&R Categories of Service"
    const val AD_BURN_RR_COMMUNICATION_RATING =
        "AdBurn R&R Secondary Rating Communication Rating"
    const val AD_BURN_RR_CONFIRMATION = "AdBurn R&R Confirmation"
    /**
     * The two date-and-cost values put the section title "Date & Cost of Service" in front of the
     * field name. For the cost field this gives the phrase "Cost of Service" twice in a row, and
     * for the date field "Date of Service" at the end.
     */
    const val AD_BURN_RR_COST_OF_SERVICES =
        "AdBurn R&R Date & Cost of Service Cost of Service"
    const val AD_BURN_RR_DATE_OF_SERVICE =
        "AdBurn R&R Date & Cost of Service Date of Service"
    const val AD_BURN_RR_EFFECTIVENESS_OF_TREATMENT_RATING =
        "AdBurn R&R Secondary Rating Effectiveness of Treatment Rating"
    const val AD_BURN_RR_HIRE_AGAIN = "AdBurn R&R Overall Hire Again"
    /**
     * The work-done and how-it-go values share the section title "Work Done / How'd It Go", which
     * has a slash and an apostrophe. The how-it-go value ends with "How It Go" without the
     * apostrophe, while its section title keeps it.
     */
    const val AD_BURN_RR_HOW_IT_GO =
        "AdBurn R&R Work Done / How'd It Go How It Go"
    /**
     * AD_BURN_RR_LEAVE and AD_BURN_RR_STAY share "AdBurn R&R Cancel Rating " and differ only in
     * the last word. They match the later RR_PATH_CANCEL_LEAVE and RR_PATH_CANCEL_STAY pair, which
     * uses "R&R Path Cancel Rating_" with an underscore instead.
     */
    const val AD_BURN_RR_LEAVE = "AdBurn R&R Cancel Rating Leave"
    const val AD_BURN_RR_MONEY_PAID_SERVICES_PERFORMED =
        "AdBurn R&R Money Paid / Service Performed"
    const val AD_BURN_RR_OFFICE_ENVIRONMENT_RATING =
        "AdBurn R&R Secondary Rating Office Environment Rating"
    const val AD_BURN_RR_OVERALL_RATING = "AdBurn R&R Overall Rating"
    const val AD_BURN_RR_PRICE_RATING =
        "AdBurn R&R Secondary Rating Price Rating"
    const val AD_BURN_RR_PROFESSIONALISM_RATING =
        "AdBurn R&R Secondary Rating Professionalism Rating"
    const val AD_BURN_RR_PUNCTUALITY_RATING =
        "AdBurn R&R Secondary Rating Punctuality Rating"
    const val AD_BURN_RR_QUALITY_RATING =
        "AdBurn R&R Secondary Rating Quality Rating"
    const val AD_BURN_RR_RESPONSIVENESS_RATING =
        "AdBurn R&R Secondary Rating Responsiveness Rating"
    const val AD_BURN_RR_STAFF_FRIENDLINESS_RATING =
        "AdBurn R&R Secondary Rating Staff Friendliness Rating"
    const val AD_BURN_RR_STAY = "AdBurn R&R Cancel Rating Stay"
    const val AD_BURN_RR_WORK_DONE =
        "AdBurn R&R Work Done / How'd It Go Work Done"
    const val AFFIRM_LAUNCH_EDUCATIONAL_MODAL =
        "Payment Widget_Launch Affirm Educational Modal"
    const val AFFIRM_OVERLAY_TAP = "Home_Affirm Financing Card Tap"
    const val AFFIRM_PAYMENT_WIDGET = "Payment Widget_Pay With Affirm"
    /**
     * Holds "Combined Results" with no screen prefix. The same phrase appears inside longer values
     * such as FP_PAYMENT_INFO_CONFIRM_BOOKING_COMBINED_RESULTS, so a substring search for it
     * matches more than this constant.
     */
    const val AGGREGATE_PAGE_COMBINED_RESULTS = "Combined Results"
    /**
     * The all-addresses and all-categories values follow the screen_action shape. The category
     * screen has both a category and a task selection, the same pairing as
     * HOME_PAGE_SEARCH_CATEGORY_SELECTION and HOME_PAGE_SEARCH_TASK_SELECTION.
     */
    const val ALL_ADDRESSES_NEW_ADDRESS = "All Addresses_Add New Address"
    const val ALL_ADDRESSES_SELECT_ADDRESS = "All Addresses_Select Address"
    const val ALL_CATEGORIES_CATEGORY_SELECTION =
        "All Categories_Category Selection"
    const val ALL_CATEGORIES_TASK_SELECTION =
        "All Categories_Task Selection"
    const val ANGI_KEY_HOME_SCREEN_CAROUSEL_PROMO = "Angi Key Home Screen Carousel Promo"
    /**
     * Unlike the spaced labels around it, this value is a dot-separated key whose first letter is
     * lowercase and which ends in ".variant.percent". It contains no space or underscore, so it
     * has the form of a key path rather than an event label.
     */
    const val ANGI_KEY_MEMBERSHIP =
        "test.android.AngiPayMembershipUpsell.variant.percent"
    const val ANGI_KEY_MORE_SCREEN_PROMO = "Angi Key More Screen Promo"
    const val ANGI_KEY_PURCHASED = "Angi Key Purchased"
    /**
     * APPLICATION_CREATED and APP_BROUGHT_TO_FOREGROUND name lifecycle points. The second holds
     * only "Open", which differs from APP_FOREGROUNDED ("App_Foregrounded") declared much later,
     * so a count under one name never includes the other.
     */
    const val APPLICATION_CREATED = "Application Created"
    const val APP_BROUGHT_TO_FOREGROUND = "Open"
    /**
     * Two rating-prompt families live here: the generic "App Rating - " pair and the "App Rating
     * From Positive Pro Review" set. In the second set each action is the base phrase plus " - "
     * and the choice, for example the base plus " - Remind Me".
     */
    const val APP_RATING_NO_THANKS = "App Rating - No Thanks"
    const val APP_RATING_PROMPT = "App Rating From Positive Pro Review"
    const val APP_RATING_PROMPT_NO_THANKS =
        "App Rating From Positive Pro Review - No Thanks"
    const val APP_RATING_PROMPT_RATE_NOW =
        "App Rating From Positive Pro Review - Rate"
    const val APP_RATING_PROMPT_REMIND_ME =
        "App Rating From Positive Pro Review - Remind Me"
    const val APP_RATING_RATE = "App Rating - Rate"
    /**
     * APP_UPDATE belongs to a fallback screen. The FORCED_UPDATE_ and SUGGEST_UPDATE_ names later
     * hold different strings for their own update prompts.
     */
    const val APP_UPDATE = "Fallback Screen - Update Now"
    /**
     * The opt-in and opt-out pair is joined to the title "Are you sure" by an underscore and
     * writes "Optin" and "Optout" as single words, unlike the "Opt In" and "Opt Out" spelling in
     * the sign-up names.
     */
    const val ARE_YOU_SURE_OPTIN = "Are you sure_Optin"
    const val ARE_YOU_SURE_OPTOUT = "Are you sure_Optout"
    /**
     * BACK holds only "Back". BACK_BUTTON later holds "Back Button tap", so the two are separate
     * names even though their wording is close.
     */
    const val BACK = "Back"
    /**
     * Uses a colon and a space after the prefix ("BN: ") rather than the underscore form; BN is
     * kept as written.
     */
    const val BN_VIEW_PRICE_CLICKED = "BN: View Price Clicked"
    const val BRANCH_JOURNEY_RECEIVED = "Branch Journey Received"
    /**
     * The bronze-page pair share "Bronze Page_". FILTERED_PAGE_CALL_OPS later holds "Filtered
     * Page_Call Ops", the same action under another screen label.
     */
    const val BRONZE_PAGE_CALL_OPS = "Bronze Page_Call Ops"
    const val BRONZE_PAGE_DIRECTORY = "Bronze Page_Directory Clicks"
    /**
     * The name speaks of customer care, but the screen part is the pending-transfer info overlay.
     * GOT_IT further down uses the same screen label with "_Got it", and these two are the only
     * names with that screen part.
     */
    const val CALL_CUSTOMER_CARE =
        "HA Pay Pending Transfer Info Overlay_Call Customer Care"
    /**
     * CALL_DIRECTORY_SP here and MESSAGE_DIRECTORY_SP later are both bare spaced phrases with no
     * underscore, so they carry no separate screen part.
     */
    const val CALL_DIRECTORY_SP = "Call Directory SP"
    const val CALL_NOW = "Call Now"
    /**
     * The camera permission pair uses "Camera Permissions Alert_", the same shape as the
     * microphone alert names later. The camera pair has no duplicates, while the microphone OK and
     * Don't Allow strings are each held by three constants.
     */
    const val CAMERA_PERMISSION_DONT_ALLOW =
        "Camera Permissions Alert_Don't Allow"
    const val CAMERA_PERMISSION_OK = "Camera Permissions Alert_OK"
    /**
     * This is a plain phrase, while CTA_CANCEL_BOOKING below puts "CTA_" first. Both exist and
     * hold different strings.
     */
    const val CANCEL_BOOKING_CONFIRMED_CTA =
        "Cancel Booking Confirmed CTA"
    /**
     * The booking-overlay names all start "CC Pro Results Booking Overlay - " with a spaced
     * hyphen, followed by the action. CC_BOOKING_OVERLAY_BACK_CLOSE and CC_BOOKING_OVERLAY_CLOSE
     * differ in value as "Tap Back Button" and "Tap X".
     */
    const val CC_BOOKING_OVERLAY_ARROW_TAP =
        "CC Pro Results Booking Overlay - Tap Arrow"
    const val CC_BOOKING_OVERLAY_BACK_CLOSE =
        "CC Pro Results Booking Overlay - Tap Back Button"
    const val CC_BOOKING_OVERLAY_CLOSE =
        "CC Pro Results Booking Overlay - Tap X"
    const val CC_BOOKING_OVERLAY_CONFIRM =
        "CC Pro Results Booking Overlay - Confirm Tap"
    const val CC_BOOKING_OVERLAY_DATE_TAP =
        "CC Pro Results Booking Overlay - Tap Date"
    const val CC_BOOKING_OVERLAY_QUOTE_ONLY =
        "CC Pro Results Booking Overlay - Quote Only Tap"
    const val CC_BOOKING_OVERLAY_TIME_TILE =
        "CC Pro Results Booking Overlay - Tap Time Tile"
    /**
     * The two confirmation answers are "Done Getting Quotes confirmation - " plus the button,
     * "Cancel" or "Stop Quotes". CC_DONE_CLICKED sits on the project profile, and CC_DONE_TAP is a
     * separate, shorter name.
     */
    const val CC_DONE_CANCELED =
        "Done Getting Quotes confirmation - Cancel"
    const val CC_DONE_CLICKED = "Project Profile - Done Getting Quotes"
    const val CC_DONE_CONFIRMED =
        "Done Getting Quotes confirmation - Stop Quotes"
    const val CC_DONE_TAP = "CC Done - tap"
    /**
     * The mini-profile names use "CC Mini Profile - " followed by a section and an action. Within
     * this group four end in "Show More" and one in "Load More", so a suffix search for "Show
     * More" here finds only the four section expanders.
     */
    const val CC_MINI_PROFILE_EMAIL = "CC Mini Profile - Email"
    const val CC_MINI_PROFILE_INSURANCE_SHOW_MORE =
        "CC Mini Profile - Insurance Show More"
    const val CC_MINI_PROFILE_PHONE_NUMBER = "CC Mini Profile - Phone Number"
    const val CC_MINI_PROFILE_QUICK_FACTS_SHOW_MORE =
        "CC Mini Profile - Quick Facts Show More"
    const val CC_MINI_PROFILE_REQUEST_QUOTE =
        "CC Mini Profile - Request Quote"
    const val CC_MINI_PROFILE_REVIEWS_LOAD_MORE =
        "CC Mini Profile - Reviews Load More"
    const val CC_MINI_PROFILE_SERVICES_OFFERED_SHOW_MORE =
        "CC Mini Profile - Services Offered Show More"
    const val CC_MINI_PROFILE_STATE_LICENSING_SHOW_MORE =
        "CC Mini Profile - State Licensing Show More"
    /**
     * CC_MORE_PROS_DISMISS drops the "CC " that CC_MORE_PROS_VIEW_PROS keeps, so a prefix search
     * on "CC More Pros" returns only the view-pros name.
     */
    const val CC_MORE_PROS_DISMISS = "More Pros - Dismiss"
    const val CC_MORE_PROS_VIEW_PROS = "CC More Pros - View Pros Link"
    /**
     * The single and all-pros quote requests differ by the suffix " from All".
     * REQUEST_QUOTES_FROM_ALL_MATCHED_RESULTS later is yet another, unprefixed "Request Quotes
     * from All".
     */
    const val CC_REQUESTED_QUOTE = "CC Quote Requested"
    const val CC_REQUESTED_QUOTES_ALL = "CC Quote Requested from All"
    /**
     * Six change-password names share "Change Password_": Show, Hide, New Password, Done, Save and
     * Cancel. MENU_CHANGE_PASS, despite its name, holds "Menu_Reset Password".
     */
    const val CHANGE_PASS_CANCEL = "Change Password_Cancel"
    const val CHANGE_PASS_DONE = "Change Password_Done"
    const val CHANGE_PASS_HIDE = "Change Password_Hide"
    const val CHANGE_PASS_NEW_PASS = "Change Password_New Password"
    const val CHANGE_PASS_SAVE = "Change Password_Save"
    const val CHANGE_PASS_SHOW = "Change Password_Show"
    /**
     * CHANGE_ZIP and CONFIRM_ZIP are bare. DIRECTORY_CATEGORY_CHANGE_ZIP and
     * EDIT_ADDRESS_CHANGE_ZIP write ZIP in capitals, and string comparison treats "Zip" and "ZIP"
     * as different.
     */
    const val CHANGE_ZIP = "Change Zip"
    const val CHAT_SUPPORT_CTA = "Chat with support_CTA”"
    /**
     * Pairs with PARENT_CANCELLATION_SCREEN near the end. The two differ only in the last word,
     * "Child" or "Parent", after "FP Cancel Reasons ".
     */
    const val CHILD_CANCELLATION_SCREEN = "FP Cancel Reasons Child"
    /**
     * Holds "Close", the same string as FP_BOOKING_ESTIMATE_CLOSE and
     * ONBOARDING_LOG_IN_CHECK_EMAIL_MODAL_CLOSE, so those three cannot be told apart by name.
     */
    const val CLOSE = "Close"
    /**
     * The CM discount-card names write "You Have a Discount Card" with a lowercase a, while the
     * PROJECT_CAROUSEL_DISCOUNT_ names write "You Have A Discount Card". Removing the "CM " prefix
     * from one family therefore does not give the other family's string.
     */
    const val CM_DISCOUNT_CARD_MORE_INFO_CLOSE =
        "CM Project Profile_You Have a Discount Card More Info Close"
    const val CM_DISCOUNT_CARD_MORE_INFO_DISMISS =
        "CM Project Profile_You Have a Discount Card More Info Dismiss"
    const val CM_DISCOUNT_CARD_MORE_INFO_TERMS_TAPPED =
        "CM Project Profile_You Have a Discount Card More Info Terms"
    const val CM_DISCOUNT_CARD_X_TAPPED =
        "CM Project Profile_You Have a Discount Card More Info X"
    /**
     * This value and PROJECT_CAROUSEL_HG_CARD_CLOSE differ only by the leading "CM ", so the CM
     * and non-CM happiness-guarantee close events can be separated by that prefix.
     */
    const val CM_HAPPINESS_GUARANTEE_CARD_MORE_INFO_CLOSE =
        "CM Project Profile_Happiness Guarantee Card More Info Close"
    /**
     * Each CM project-profile name is the matching PROJECT_PROFILE_ value with "CM " in front, for
     * example "CM Project Profile_Call" against "Project Profile_Call". The request-quote pair
     * uses "Request Quote" in both.
     */
    const val CM_PROJECT_PROFILE_ACCEPT_INVITE =
        "CM Project Profile_Accept Invite"
    const val CM_PROJECT_PROFILE_CALL = "CM Project Profile_Call"
    const val CM_PROJECT_PROFILE_INVITE_TO_QUOTE =
        "CM Project Profile_Invite to Quote"
    const val CM_PROJECT_PROFILE_PAY_PRO = "CM Project Profile_Pay a Pro"
    const val CM_PROJECT_PROFILE_PRO_PAYMENT_RATIO =
        "CM Project Profile_Pro Payment Ratio"
    const val CM_PROJECT_PROFILE_RAQ =
        "CM Project Profile_Request Quote"
    /**
     * Several CM SR path names mirror the SR_PATH_ group: "CM SR Path Results_Single Invite to
     * Quote" against "SR Path Results_Single Invite to Quote". The all-pros request writes "From
     * All" with a capital F here but "from All" in SR_PATH_RAQFA, so a case-sensitive match finds
     * only one.
     */
    const val CM_SR_PATH_RESULTS_BOOK =
        "CM SR Path Results_Book Online"
    const val CM_SR_PATH_RESULTS_EXIT_X =
        "CM SR Path Results_Exit X"
    /**
     * The booking confirm value uses a different screen part, "CM SR Path Results Booking
     * Overlay", from its siblings. Splitting at the underscore therefore assigns it to the overlay
     * rather than to the results page.
     */
    const val CM_SR_PATH_RESULTS_IB_CONFIRM =
        "CM SR Path Results Booking Overlay_Book Appointment"
    const val CM_SR_PATH_RESULTS_INVITE_ALL =
        "CM SR Path Results_Invite All"
    const val CM_SR_PATH_RESULTS_INVITE_TO_QUOTE =
        "CM SR Path Results_Single Invite to Quote"
    const val CM_SR_PATH_RESULTS_RAQ =
        "CM SR Path Results_Single Request Quote"
    const val CM_SR_PATH_RESULTS_RAQ_ALL =
        "CM SR Path Results_Request Quotes From All"
    const val CM_SR_PATH_RESULTS_REQUEST_QUOTES =
        "CM SR Path Results_Request Quotes"
    /**
     * The CM TL names add "CM " to the TL_PAGE_ and TL_OPT_IN_OVERLAY_ values near the end. The
     * single page request is "Request Quotes" here but "RAQ" in TL_PAGE_RAQ, so the two families
     * are not simply a prefix apart.
     */
    const val CM_TL_OPT_IN_OVERLAY_NO_THANKS =
        "CM TL Opt-In Overlay_No thanks"
    const val CM_TL_OPT_IN_OVERLAY_SEE_MORE =
        "CM TL Opt-In Overlay_See more"
    const val CM_TL_PAGE_EXIT = "CM TL Page_Exit"
    const val CM_TL_PAGE_REQUEST_QUOTES = "CM TL Page_Request Quotes"
    const val CM_TL_PAGE_RQFA = "CM TL Page_RQFA"
    /**
     * A lowercase phrase with no underscore, so it cannot be grouped by screen.
     */
    const val COMM_AUTH_USER_DIFFERENT = "comm auth user different"
    const val COMPOSE_MESSAGE_FEEDBACK_SUBMIT =
        "Compose message feedback_Submit"
    /**
     * CONFIRM_PHONE_NUMBER and CONFIRM_ZIP are bare two-word actions with no screen part.
     */
    const val CONFIRM_PHONE_NUMBER = "Confirm Phone Number"
    const val CONFIRM_ZIP = "Confirm Zip"
    /**
     * Ends in " - tap" like the invitation deep-link names earlier, and writes "deep link" in
     * lowercase. The word EMAIL in the constant name does not appear in the value.
     */
    const val CONNECTION_CONFIRMATION_DEEP_LINK_EMAIL =
        "Connection Confirmation deep link - tap"
    /**
     * This is a spaced event name, while CONSUMER_ID holds the run-together "ConsumerID", which is
     * key-shaped in the same way as ENTRY_POINT_ID ("EntryPointID").
     */
    const val CONSUMER_ACCESS_LEVEL_EVENT = "Consumer Access Level"
    const val CONSUMER_ID = "ConsumerID"
    /**
     * Promo-code names come in five outcomes (Presented, Applied, Errored, Removed, Success)
     * across four screens: "Pay Confirm Details_", "FP Pay Confirm Details_", "MHC Pay Confirm
     * Details_" and "Pay Pro Initiated Confirm Details_". For example, "FP " plus this value gives
     * FP_CONFIRM_DETAILS_PROMO_CODE_APPLIED. The FP success name uses "FP Payment Info_" instead.
     */
    const val CONS_CONFIRM_DETAILS_PROMO_CODE_APPLIED =
        "Pay Confirm Details_Promo Code Applied"
    const val CONS_CONFIRM_DETAILS_PROMO_CODE_ERRORED =
        "Pay Confirm Details_Promo Code Errored"
    const val CONS_CONFIRM_DETAILS_PROMO_CODE_PRESENTED =
        "Pay Confirm Details_Promo Code Presented"
    const val CONS_CONFIRM_DETAILS_PROMO_CODE_REMOVED =
        "Pay Confirm Details_Promo Code Removed"
    const val CONS_PROMO_CODE_SUCCESS = "Pay Confirm Details_Promo Code Success"
    /**
     * The contact sheet has four actions under "Contact Sheet_", with phone and video calls as
     * separate names. CONTACT_TILE_CALL later uses "Contact Tiles_" instead.
     */
    const val CONTACT_SHEET_DISMISS = "Contact Sheet_Dismiss"
    const val CONTACT_SHEET_PHONE_CALL = "Contact Sheet_Phone Call"
    const val CONTACT_SHEET_SHARE_APPT = "Contact Sheet_Share Appointment"
    const val CONTACT_SHEET_VIDEO_CALL = "Contact Sheet_Video Call"
    /**
     * Holds only "Copy", with no screen part.
     */
    const val COPY = "Copy"
    /**
     * The cost-guide names use three page labels before the underscore: "Cost Guide All Categories
     * Page", "Cost Guide Category Page" and "Cost Guide Main Page". Splitting at the underscore
     * groups page taps by those labels.
     */
    const val COST_GUIDE_ALL_CATEGORIES_SELECT_A_CATEGORY =
        "Cost Guide All Categories Page_Select a Category"
    const val COST_GUIDE_CATEGORY_SELECT_A_TASK =
        "Cost Guide Category Page_Select a Task"
    const val COST_GUIDE_MAIN_PAGE_SEARCH =
        "Cost Guide Main Page_Search"
    const val COST_GUIDE_MAIN_PAGE_VIEW_PROJECT_COSTS =
        "Cost Guide Main Page_View Project Costs"
    /**
     * The home-screen cost-guide values join every word with spaces ("Cost Guide on Home Screen
     * Change Zip") and contain no underscore. They do not split into screen and action the way the
     * "Cost Guide Project_" names below do.
     */
    const val COST_GUIDE_ON_HOME_SCREEN_CHANGE_ZIP =
        "Cost Guide on Home Screen Change Zip"
    const val COST_GUIDE_ON_HOME_SCREEN_ENTER_ZIP =
        "Cost Guide on Home Screen Enter Zip"
    const val COST_GUIDE_ON_HOME_SCREEN_ENTIRE_CARD_TAPPED =
        "Cost Guide on Home Screen Entire Card Tapped"
    const val COST_GUIDE_ON_HOME_SCREEN_LOCAL_TAB_TAPPED =
        "Cost Guide on Home Screen Local Tab Tapped"
    const val COST_GUIDE_ON_HOME_SCREEN_NATIONAL_TAB_TAPPED =
        "Cost Guide on Home Screen National Tab Tapped"
    const val COST_GUIDE_ON_HOME_SCREEN_SEARCH_PROJECT_COST_TAPPED =
        "Cost Guide on Home Screen Search Project Cost Tapped"
    /**
     * The project-page names share "Cost Guide Project_". Its local and national toggles match the
     * local and national tab taps on the home card above and the bare VIEW_LOCAL and VIEW_NATIONAL
     * near the end.
     */
    const val COST_GUIDE_PROJECT_GET_A_CUSTOM_QUOTE =
        "Cost Guide Project_Get a Custom Quote"
    const val COST_GUIDE_PROJECT_LEARN_MORE =
        "Cost Guide Project_Learn More"
    const val COST_GUIDE_PROJECT_LOCAL_TOGGLE =
        "Cost Guide Project_Local Toggle"
    const val COST_GUIDE_PROJECT_NATIONAL_TOGGLE =
        "Cost Guide Project_National Toggle"
    const val COST_GUIDE_PROJECT_SELECT_A_RELATED_TASK =
        "Cost Guide Project_Select a Related Task"
    const val COST_GUIDE_PROJECT_TOOL_TIP_TAP =
        "Cost Guide Project_Tool Tip Tap"
    const val COST_GUIDE_PROJECT_UPDATE_ZIP_CODE =
        "Cost Guide Project_Update Zip Code"
    const val COST_GUIDE_PROJECT_YOUR_ZIP_CODE =
        "Cost Guide Project_Your Zip Code"
    /**
     * Search results have both a selection and a typing action. This value and
     * HOME_PAGE_SEARCH_TYPE share the "_Type" action under different screens.
     */
    const val COST_GUIDE_SEARCH_RESULTS_SELECT_A_TASK =
        "Cost Guide Search Results_Select a Task"
    const val COST_GUIDE_SEARCH_RESULTS_TYPE =
        "Cost Guide Search Results_Type"
    /**
     * The "CTA_" names put the control kind first and the action second, the reverse of the
     * screen_action shape. MY_PROJECTS_BN_MARK_AS_DONE_CTA and MY_PROJECTS_TAPPED_SIGN_IN use the
     * same form.
     */
    const val CTA_CANCEL_BOOKING =
        "CTA_Cancel Booking"
    const val CTA_CANCEL_PLAN = "CTA_Cancel my plan"
    /**
     * Ends in " - BS" like ISSUE_RESOLUTION_MODAL, MANAGE_RECURRING_BOOKING_BS and
     * REPORT_AN_ISSUE_MODAL. For the last of these, REPORT_AN_ISSUE plus " - BS" gives its value
     * exactly.
     */
    const val DAY_OF_CHECKIN_MODAL =
        "Check-In - BS"
    /**
     * The second of the three constants holding "Promo Popup Shown". Changing any one of them
     * separates it from the other two.
     */
    const val DEDICATED_PRO_POPUP_SHOWN = "Promo Popup Shown"
    /**
     * The deep-link names use two separators: "Deep Link: " for the CG pages and SDS results, and
     * "Deep Link - " for the EXT, MyProjects, MM, directory and home-hub entries. A prefix match
     * on one form misses the other.
     */
    const val DEEP_LINK_CG_ALL_CATEGORIES_PAGE =
        "Deep Link: CG All Categories Page"
    const val DEEP_LINK_CG_CATEGORIES_PAGE = "Deep Link: CG Category Page"
    const val DEEP_LINK_CG_HOME_PAGE = "Deep Link: CG Home Page"
    const val DEEP_LINK_CG_PROJECT_PAGE = "Deep Link: CG Project Page"
    /**
     * The EXT deep-link values come in supported and unsupported forms, each with a variant that
     * adds " Via RedirectServlet". For example, "Deep Link - EXT Supported" plus that suffix is
     * the value of the next constant.
     */
    const val DEEP_LINK_EXT_REDIRECT = "Deep Link - EXT Redirect"
    const val DEEP_LINK_EXT_SUPPORTED = "Deep Link - EXT Supported"
    const val DEEP_LINK_EXT_SUPPORTED_VIA_REDIRECTSERVLET =
        "Deep Link - EXT Supported Via RedirectServlet"

    // Constant string names for logged consumer events.
    const val DEEP_LINK_RECEIVED_WITH_AUTH = "Deep Link Received with Auth"
    /**
     * This is the base of the with-auth value just above, which appends " with Auth". They are
     * separate names, so a count of one never includes the other.
     */
    const val DEEP_LINK_RECEIVED = "Deep Link Received"
    /**
     * Both MyProjects deep links use "Deep Link - MyProjects " with no space inside "MyProjects",
     * and the target as the last word.
     */
    const val DEEP_LINK_PROFILES = "Deep Link - MyProjects Profiles"
    const val DEEP_LINK_MATCHED_PROS = "Deep Link - MyProjects MatchedPros"

    const val DEEP_LINK_SDS_PRO_RESULTS = "Deep Link: SDS Pro Results"

    /**
     * The unsupported EXT pair mirrors the supported pair declared earlier: the plain form, then
     * the RedirectServlet form.
     */
    const val DEEP_LINK_MM_ALL_CATEGORIES = "Deep Link - MM All Categories"
    const val DEEP_LINK_EXT_UNSUPPORTED = "Deep Link - EXT Unsupported"
    const val DEEP_LINK_EXT_UNSUPPORTED_VIA_REDIRECTSERVLET = "Deep Link - EXT Unsupported Via RedirectServlet"

    /**
     * The constant name ends in _EVENT, unlike its neighbours, but the value still follows the
     * "Deep Link - " form.
     */
    const val DIRECTORY_LISTINGS_DEEP_LINK_EVENT = "Deep Link - Directory Listings"

    /**
     * DAYS and MINUTES (below) are lowercase unit words rather than event names, with no prefix or
     * underscore.
     */
    const val DAYS = "days"
    const val CONFIGURED_TIP_AMOUNT = "Configured Tip Amount"

    /**
     * The two home-hub value-landing links differ only in "Push" or "SMS" after "Deep Link - ".
     */
    const val DEEP_LINK_HOME_HUB_PUSH_VALUE_LANDING = "Deep Link - Push HH Value Landing"
    const val DEEP_LINK_HOME_HUB_SMS_VALUE_LANDING = "Deep Link - SMS HH Value Landing"

    /**
     * This block mixes one event-like name with title-case phrases such as CAROUSEL_ITEM_COUNT,
     * SHOWN_CARDS_INDEXES, CATEGORY_GUID and WINDOW_SIZE. MINUTES is the lowercase unit word that
     * goes with DAYS above.
     */
    const val MATCHED_PROS_SERVICE_CALLED = "Matched Pros Service Called"
    const val CAROUSEL_ITEM_COUNT = "Carousel Item Count"
    const val SHOWN_CARDS_INDEXES = "Shown Cards Indexes"
    const val CATEGORY_GUID = "Category GUID"
    const val WINDOW_SIZE = "Window Size"
    const val MINUTES = "minutes"
    const val CAROUSEL_SCROLLED = "Carousel Scrolled"

    /**
     * SHOWN_CARDS is the shorter form of SHOWN_CARDS_INDEXES above ("Shown Cards" against "Shown
     * Cards Indexes"). A prefix match on the shorter value also matches the longer one.
     */
    const val SHOWN_CARDS = "Shown Cards"
    const val FOLLOW_UP_POP_UP_SKIPPED = "Follow-Up Pop-Up Skipped"

    const val USER_ALREADY_SUBSCRIBED = "User Already Subscribed"

    /**
     * The happiness-guarantee more-info action appears again under "FP Payment Info_" as
     * FP_PAYMENT_INFO_HAPPINESS_GUARANTEE_MORE_INFO; only the screen part differs.
     */
    const val DYNAMIC_INTERVIEW_HAPPINESSS_GUARANTEE = "FP Dynamic Interview_Happiness Guarantee More Info"

    /**
     * DIRECTORY_CATEGORY_PAGE_PAGE_SELECT_SP and DIRECTORY_CATEGORY_SELECT_SP both hold "Directory
     * Category Page_Select SP", so the two constants log the same name.
     */
    const val DIRECTORY_CATEGORY_PAGE_CROSS_SELL = "Directory Category Page_Cross Sell"
    const val DIRECTORY_CATEGORY_PAGE_PAGE_SELECT_SP = "Directory Category Page_Select SP"
    const val DIRECTORY_CATEGORY_SEARCH_CATEGORY_SELECTION = "Directory Category Search_Category Selection"
    /**
     * The directory names use several screen labels: "Directory Category Page", "Directory
     * Category Search", "Directory Category List" and plain "Directory". Grouping by the part
     * before the underscore keeps them apart.
     */
    const val DIRECTORY_CATEGORY_LIST_SEARCH = "Directory Category List_Search"
    const val DIRECTORY_SELECT_CAT = "Directory Category List_Select a Category"
    const val DIRECTORY_CATEGORY_SELECT_SP = "Directory Category Page_Select SP"
    /**
     * Sits among the directory names but belongs to "Filtered Page". It mirrors
     * BRONZE_PAGE_CALL_OPS under another screen label.
     */
    const val FILTERED_PAGE_CALL_OPS = "Filtered Page_Call Ops"
    const val DIRECTORY_CATEGORY_CHANGE_ZIP = "Directory Category Page_Change ZIP"
    const val DIRECTORY_CATEGORY_CONTACT = "Directory Category Page_Contact"
    const val DIRECTORY_SEARCH = "Directory_Search"
    /**
     * Uses "Error_" as its screen label, distinct from the "Error Message_" label of
     * ERROR_MESSAGE_DISMISS and ERROR_MESSAGE_TRY_AGAIN.
     */
    const val ERROR_REFRESH = "Error_Refresh"
    /**
     * Despite the FP_ name, the screen part of the value is "Category Detail Page", with no FP.
     */
    const val FP_HUGE_CATEGORY_HEADER_TAP = "Category Detail Page_Header Tap"
    /**
     * The six values from here through the close-timeout one start with an underscore and have no
     * screen part. Appended to a screen label they form full names: "FP Payment Info" plus "_Show
     * Pricing Details" equals FP_PAYMENT_INFO_SHOW_PRICING_DETAILS, and the same holds for the
     * negotiate, confirm-booking, close-X and close-timeout fragments.
     */
    const val FP_SHOW_PRICING_DETAILS = "_Show Pricing Details"
    /**
     * Used on its own, a value like this gives a name that begins with an underscore, so code
     * splitting at the first underscore would see an empty screen part.
     */
    const val FP__TRUST_AND_SUPPORT = "_Trust And Support"
    const val FP_PREFER_TO_NEGOTIATE = "_Prefer To Negotiate"
    const val FP_CONFIRM_BOOKING = "_Confirm Booking"
    const val FP_CLOSE_X = "_Close X"
    const val FP_CLOSE_TIMEOUT = "_Close Timeout"
    /**
     * The FP scheduling screen has a checkbox, a next action and two closes. The "Close X On
     * Combined" value is the plain close plus " On Combined", a pairing that repeats for payment
     * info, bundles and booking estimate.
     */
    const val FP_SCHEDULING_SAME_DATE_TIME = "FP Scheduling_Same Date and Time Checkbox"
    const val FP_SCHEDULING_NEXT = "FP Scheduling_Next"
    const val FP_SCHEDULING_CLOSE_X = "FP Scheduling_Close X"
    const val FP_SCHEDULING_CLOSE_ON_COMBINED = "FP Scheduling_Close X On Combined"
    const val FP_PAYMENT_INFO_CLOSE_X = "FP Payment Info_Close X"
    const val FP_PAYMENT_INFO_CLOSE_ON_COMBINED = "FP Payment Info_Close X On Combined"
    /**
     * An FP promo-code name among the payment-info names. Its screen part is "FP Pay Confirm
     * Details", not "FP Payment Info".
     */
    const val FP_CONFIRM_DETAILS_PROMO_CODE_PRESENTED = "FP Pay Confirm Details_Promo Code Presented"
    /**
     * The referral and membership discount names mirror PP_PAY_REFERRAL and PP_PAY_MEMBER, which
     * use "HAP Payment_" instead of "FP Payment Info_". The text after the underscore is the same
     * in both pairs.
     */
    const val FP_PAY_REFERRAL = "FP Payment Info_Referral Discount Present"
    const val FP_PAY_MEMBER = "FP Payment Info_Membership Discount Present"
    /**
     * Despite the FP_FPP name, the value is on "FP Payment Info_". The discount-error value next
     * to it has the same action as PP_ENTER_AMOUNT_DISCOUNT_ERROR and
     * FPP_VIEW_PRICE_DISCOUNT_ERROR under other screens.
     */
    const val FP_FPP_PROMO_CODE_SUCCESS = "FP Payment Info_Promo Code Success"
    const val FP_ENTER_AMOUNT_DISCOUNT_ERROR = "FP Payment Info_Get Discount Error"
    const val FP_PAYMENT_INFO_AFFIRM_INFORMATION = "FP Payment Info_Affirm Information"
    const val FP_PAYMENT_INFO_AFFIRM_CHECKOUT_CANCELLED = "FP Payment Info_Affirm Checkout Cancelled"
    /**
     * The standard-pricing display name adds " V2" to the show-pricing-details name, the same
     * suffix used by FP_BUNDLES_VIEW_PRICE_DETAILS_V2.
     */
    const val FP_PAYMENT_INFO_SWIPE_SERVICES = "FP Payment Info_Swipe Services"
    const val FP_PAYMENT_INFO_PAY_WITH_AFFIRM = "FP Payment Info_Pay with Affirm"
    const val FP_PAYMENT_INFO_PREFER_TO_NEGOTIATE = "FP Payment Info_Prefer To Negotiate"
    const val FP_PAYMENT_INFO_SHOW_PRICING_DETAILS = "FP Payment Info_Show Pricing Details"
    const val FP_PAYMENT_INFO_STANDARD_PRICING_INFO_DISPLAY = "FP Payment Info_Show Pricing Details V2"
    /**
     * The try-again, email-me and check-email close names parallel sets for the pro-initiated and
     * pay confirm-details screens later. Those sets add a third check-email variant, "Check Email
     * Dismiss", which is absent here.
     */
    const val FP_PAYMENT_INFO_TRY_AGAIN_BUTTON = "FP Payment Info_Try Again Button"
    const val FP_PAYMENT_INFO_EMAIL_ME_BUTTON = "FP Payment Info_Email Me Button"
    const val FP_PAYMENT_INFO_CHECK_EMAIL_CLOSE_BUTTON = "FP Payment Info_Check Email Close Button"
    const val FP_PAYMENT_INFO_CHECK_EMAIL_CLOSE_X_BUTTON = "FP Payment Info_Check Email Close X"
    const val FP_PAYMENT_INFO_CLOSE_TIMEOUT = "FP Payment Info_Close Timeout"
    /**
     * Three confirm-booking names: the plain one, one ending "Combined Results Checkout" and one
     * ending "Book Again Checkout". The last two do not contain "Confirm Booking", so among these
     * three only the first matches that phrase.
     */
    const val FP_PAYMENT_INFO_CONFIRM_BOOKING = "FP Payment Info_Confirm Booking"
    const val FP_PAYMENT_INFO_CONFIRM_BOOKING_COMBINED_RESULTS = "FP Payment Info_Combined Results Checkout"
    const val FP_PAYMENT_INFO_CONFIRM_BOOKING_BOOK_AGAIN = "FP Payment Info_Book Again Checkout"
    /**
     * The POS names form one block under "FP Payment Info_POS ": checkbox tap, collapse, expand,
     * info icon, member price, offered and regular price. No other value starts with that prefix,
     * so a prefix match selects exactly these seven.
     */
    const val FP_PAYMENT_INFO_POS_CHECKBOX_TAP = "FP Payment Info_POS Checkbox Tap"
    const val FP_PAYMENT_INFO_POS_COLLAPSE = "FP Payment Info_POS Collapse"
    const val FP_PAYMENT_INFO_POS_EXPAND = "FP Payment Info_POS Expand"
    const val FP_PAYMENT_INFO_POS_INFO_ICON_TAP = "FP Payment Info_POS Info Icon Tap"
    const val FP_PAYMENT_INFO_POS_MEMBER_PRICE = "FP Payment Info_POS Member Price"
    const val FP_PAYMENT_INFO_POS_OFFERED = "FP Payment Info_POS Offered"
    const val FP_PAYMENT_INFO_POS_REGULAR_PRICE = "FP Payment Info_POS Regular Price"
    /**
     * The FP errored, applied and removed promo-code names complete the set begun by
     * FP_CONFIRM_DETAILS_PROMO_CODE_PRESENTED higher up. The four are separated by other
     * declarations but share the "FP Pay Confirm Details_" screen.
     */
    const val FP_CONFIRM_DETAILS_PROMO_CODE_ERRORED = "FP Pay Confirm Details_Promo Code Errored"
    const val FP_CONFIRM_DETAILS_PROMO_CODE_APPLIED = "FP Pay Confirm Details_Promo Code Applied"
    const val FP_CONFIRM_DETAILS_PROMO_CODE_REMOVED = "FP Pay Confirm Details_Promo Code Removed"
    const val FP_PAYMENT_INFO_HAPPINESS_GUARANTEE_MORE_INFO = "FP Payment Info_Happiness Guarantee More Info"
    /**
     * The bundles screen repeats the scheduling close pair and adds back, select, remove, continue
     * and two price-details names, the second being the first plus " V2".
     */
    const val FP_BUNDLES_CLOSE_X = "FP Bundles_Close X"
    const val FP_BUNDLES_CLOSE_ON_COMBINED = "FP Bundles_Close X On Combined"
    const val FP_BUNDLES_BACK = "FP Bundles_Back"
    const val FP_BUNDLES_SELECT_SERVICE = "FP Bundles_Select Service"
    const val FP_BUNDLES_REMOVE_SERVICE = "FP Bundles_Remove Service"
    const val FP_BUNDLES_CONTINUE = "FP Bundles_Continue"
    const val FP_BUNDLES_VIEW_PRICE_DETAILS = "FP Bundles_View Price Details"
    const val FP_BUNDLES_VIEW_PRICE_DETAILS_V2 = "FP Bundles_View Price Details V2"
    /**
     * The only name with the "FP Pricing Details Overlay_" screen part, although it sits inside
     * the bundles block.
     */
    const val FP_PRICING_DETAILS_OVERLAY_CLOSE_X = "FP Pricing Details Overlay_Close X"
    /**
     * The edit-service names nest a second underscore. "FP Bundles_Edit Service_Save" splits at
     * the first underscore into "FP Bundles" and "Edit Service_Save", so the sub-screen stays in
     * the action part. "Remove" and "Remove Service" are both present with different values.
     */
    const val FP_BUNDLES_EDIT_SERVICE = "FP Bundles_Edit Service"
    const val FP_BUNDLES_EDIT_SERVICE_REMOVE = "FP Bundles_Edit Service_Remove"
    const val FP_BUNDLES_EDIT_SERVICE_SAVE = "FP Bundles_Edit Service_Save"
    const val FP_BUNDLES_EDIT_SERVICE_CANCEL = "FP Bundles_Edit Service_Cancel"
    const val FP_BUNDLES_EDIT_SERVICE_REMOVE_SERVICE = "FP Bundles_Edit Service_Remove Service"
    const val FP_BUNDLES_EDIT_SERVICE_CLOSE_X = "FP Bundles_Edit Service_Close X"

    /**
     * The remove-service overlay offers Remove and Cancel under "FP Remove Additional Service
     * Overlay_". The word "Additional" appears only in the values, not in the constant names.
     */
    const val FP_REMOVE_SERVICE_OVERLAY_REMOVE = "FP Remove Additional Service Overlay_Remove"
    const val FP_REMOVE_SERVICE_OVERLAY_CANCEL = "FP Remove Additional Service Overlay_Cancel"

    /**
     * The add-service values use "FP Bundles Add Service_" with a space, not "FP Bundles_Add
     * Service", so they form a different screen from the other bundle names. The book-again
     * variant ends "Book Again Bundle Added" rather than "Add".
     */
    const val FP_BUNDLES_ADD_SERVICE_ADD = "FP Bundles Add Service_Add"
    const val FP_BUNDLES_ADD_SERVICE_ADD_BOOK_AGAIN = "FP Bundles Add Service_Book Again Bundle Added"
    const val FP_BUNDLES_ADD_SERVICE_CLOSE_X = "FP Bundles Add Service_Close X"
    /**
     * These four booking names have "FP Booking" values even though their constant prefix is not
     * FP. The back value uses " - Back button" with a spaced hyphen instead of the underscore its
     * siblings use.
     */
    const val HANDY_BOOKING_ADD_QA = "FP Booking_Add Project Details"
    const val HANDY_BOOKING_ADD_PHOTOS = "FP Booking_Add Photos"
    const val HANDY_BOOKING_BACK = "FP Booking - Back button"
    const val HANDY_BOOKING_ADD_TO_CAL = "FP Booking_Add to Calendar"

    /**
     * Suppresses a line-length lint warning for the next declaration only. It has no run-time
     * effect and does not touch the value. The same annotation appears before several long
     * declarations below.
     */
    @Suppress("MaxLineLength")
    const val FPP_BOOKING_CONFIRMATION_ADD_TO_CALENDAR = "FP Booking Confirmation_Add to Calendar"

    /**
     * The confirmation-redesign names share "FP Confirmation Redesign_" and cover calendar, email,
     * call, FAQ, projects, close and add-photos. The calendar name just above uses "FP Booking
     * Confirmation_" instead, so the two calendar names do not collide.
     */
    @Suppress("MaxLineLength")
    const val FP_CONFIRMATION_REDESIGN_CALENDAR_CLICKED = "FP Confirmation Redesign_Add To Calendar"

    @Suppress("MaxLineLength")
    const val FP_CONFIRMATION_REDESIGN_EMAIL_CLICKED = "FP Confirmation Redesign_Email Support"

    @Suppress("MaxLineLength")
    const val FP_CONFIRMATION_REDESIGN_CALL_CLICKED = "FP Confirmation Redesign_Call Support"

    @Suppress("MaxLineLength")
    const val FP_CONFIRMATION_REDESIGN_FAQ_CLICKED = "FP Confirmation Redesign_FAQ Help Center"

    @Suppress("MaxLineLength")
    const val FP_CONFIRMATION_REDESIGN_PROJECTS_CLICKED = "FP Confirmation Redesign_My Projects"

    @Suppress("MaxLineLength")
    const val FP_CONFIRMATION_REDESIGN_CLOSE_X = "FP Confirmation Redesign_Close X"

    @Suppress("MaxLineLength")
    const val FP_CONFIRMATION_REDESIGN_ADD_PHOTOS_CLICKED = "FP Confirmation Redesign_Add Photos"
    /**
     * The FPP_ constants still have values that begin "FP ": the extra P is only in the constant
     * names. Searching values for "FP Booking Confirmation" finds these two and the calendar name
     * above.
     */
    const val FPP_CONFIRMATION_CLOSE_X_CLICKED = "FP Booking Confirmation_Close X"
    const val FPP_CONFIRMATION_TERMS_AND_CONDITIONS = "FP Booking Confirmation_SG Terms And Conditions"

    /**
     * The view-your-price names include two error names (membership and discount) and two
     * banner-shown names. The membership banner value is the discount banner value with
     * "Membership " inserted before "Discount".
     */
    @Suppress("MaxLineLength")
    const val FPP_VIEW_PRICE_MEMBERSHIP_ERROR = "FP View Your Price_Get Membership Subscription Error"

    @Suppress("MaxLineLength")
    const val FPP_VIEW_DISCOUNT_MEMBERSHIP_BANNER_SHOWN = "FP View Your Price_Membership Discount Banner Shown"
    const val FPP_VIEW_DISCOUNT_BANNER_SHOWN = "FP View Your Price_Discount Banner Shown"

    @Suppress("MaxLineLength")
    const val FPP_VIEW_PRICE_DISCOUNT_ERROR = "FP View Your Price_Get Discount Error"
    /**
     * These four view-price actions share "FP View Your Price_". The back value reads "Close Back
     * Button", so it contains "Close" like the X close, and a substring search for "Close" catches
     * both.
     */
    const val FPP_VIEW_PRICE_CLOSE_X_CLICKED = "FP View Your Price_Close X"
    const val FPP_VIEW_PRICE_BACK_CLICKED = "FP View Your Price_Close Back Button"
    const val FPP_VIEW_PRICE_NOT_NOW_BUTTON_CLICKED = "FP View Your Price_Not Now"
    const val FPP_VIEW_PRICE_BUTTON_CLICKED = "FP View Your Price_View Your Price"
    /**
     * The redesign names use "FP View Price Redesign_", a separate screen label from "FP View Your
     * Price_". FP_EXIT_OVERLAY_VIEW_PROS belongs to "FP Exit Overlay_".
     */
    const val FP_VIEW_PRICE_REDESIGN_CLOSE_X = "FP View Price Redesign_Close X"
    const val FP_VIEW_PRICE_REDESIGN_GET_QUOTES = "FP View Price Redesign_Get Quotes"
    const val FP_VIEW_PRICE_REDESIGN_VIEW_YOUR_PRICE = "FP View Price Redesign_View Your Price"
    const val FP_EXIT_OVERLAY_VIEW_PROS = "FP Exit Overlay_View Pros"
    /**
     * FP_BOOKING_ESTIMATE_CLOSE and FP_BOOKING_ESTIMATE_VIEW_PRICE hold the bare "Close" and "View
     * Price", unlike their "FP Booking Estimate_" siblings. The bare close equals CLOSE, so the
     * two cannot be told apart by name.
     */
    const val FP_BOOKING_ESTIMATE_CLOSE = "Close"
    const val FP_BOOKING_ESTIMATE_VIEW_PRICE = "View Price"
    const val FP_BOOKING_ESTIMATE_BOOK_NOW = "FP Booking Estimate_Book Now"

    /**
     * The booking-estimate price-details pair follows the " V2" suffix scheme, and the close pair
     * the " On Combined" scheme, both used earlier for bundles.
     */
    @Suppress("MaxLineLength")
    const val FP_BOOKING_ESTIMATE_VIEW_PRICE_DETAILS = "FP Booking Estimate_View Price Details"

    @Suppress("MaxLineLength")
    const val FP_BOOKING_ESTIMATE_VIEW_PRICE_DETAILS_V2 = "FP Booking Estimate_View Price Details V2"

    @Suppress("MaxLineLength")
    const val FP_BOOKING_ESTIMATE_CLOSE_ON_COMBINED = "FP Booking Estimate_Close X On Combined"

    @Suppress("MaxLineLength")
    const val FP_BOOKING_ESTIMATE_CLOSE_X = "FP Booking Estimate_Close X"
    /**
     * Completes the exit-overlay pair begun by FP_EXIT_OVERLAY_VIEW_PROS a few declarations up.
     */
    const val FP_EXIT_OVERLAY_CANCEL = "FP Exit Overlay_Cancel"
    const val FP_CANCEL_PLAN_PAGE_DONT_CANCEL = "FP Cancel Plan Page_Don’t Cancel"
    const val FP_CANCEL_PLAN_PAGE_HELP_CENTER = "FP Cancel Plan Page_Help Center"
    const val FP_CANCEL_PAGE_DONT_CANCEL = "FP Cancel Page_Don’t Cancel"
    const val FP_CANCEL_PAGE_HELP_CENTER = "FP Cancel Page_Help Center"
    const val SERVICE_START_DATE = "Project Start Date"
    const val SELECTED_MM_SEARCH_CAT_NAME = "Selected Search Category Name"
    const val SELECTED_MM_CATEGORY_SUB_CATEGORY_NAME = "Selected Category Sub Category Name"
    const val SELECTED_MM_CATEGORY_NAME = "Selected Category Name"
    const val SELECTED_MM_CATEGORY_GUID = "Selected Category GUID"
    const val SELECTED_MM_SEARCH_CATEGORY_SUB_CATEGORY_NAME = "Selected Search Category Sub Category Name"
    const val ENTRY_POINT_ID = "EntryPointID"
    const val SELECTED_MM_SEARCH_CATEGORY_NAME = "Selected Search Category Name"
    const val SERVICE_PROVIDER_GUID = "Service Provider GUID"
    const val SERVICE_PROVIDER_ORGNAME = "Service Provider Org Name"
    const val FAKE_DOOR_OK = "Microphone Permissions Alert_OK"
    const val FAKE_DOOR_DONT_ALLOW = "Microphone Permissions Alert_Don't Allow"
    const val FORCED_UPDATE_MESSAGE_UPDATE_APP = "Forced Update_Update App"
    const val FAVORITE_PROS_CONTACT = "Favorite Pros_Contact"
    const val FAVORITE_PROS_READ_NEW_MESSAGE = "Favorite Favorite Pros_Read New Message"
    const val FAVORITE_PROS_EXPAND = "Favorite Pros_Expand"
    const val FAVORITE_PROS_COLLAPSE = "Favorite Pros_Collapse"
    const val FAVORITE_PROS_NON_AUTH_LOGIN = "Non Auth Favorite Pros_Log in or Sign up"
    const val FAVORITE_PROS_NON_START_PROJECT = "Non Auth Favorite Pros_Start a Project"
    const val ERROR_MESSAGE_BAD_STATUS_CODE = "Error Message_Unable To Map Status Code"
    const val ERROR_MESSAGE_DISMISS = "Error Message_Dismiss"
    const val ERROR_MESSAGE_TRY_AGAIN = "Error Message_Try Again"
    const val BORROWED = "(Borrowed Exposure)"
    const val ENJOYING_ANGI_ITEM_TAPPED = "Item Tapped"
    const val EVERYTHING_GOING_WELL = "Everything is going well"
    const val ENJOYING_ANGI_PROMO_POPUP_SHOWN = "Promo Popup Shown"
    const val GOT_EMC_DATA = "Got EMC Data"
    const val SMS_SUCCESS_MSG = "Email Matched SP"
    const val FORCED_UPDATE_UPDATE_APP = "Forced Update_Update App"
    const val EMAIL_MATCHED_SP = "Email Matched SP"
    const val GET_INSPIRED_BACK_ARROW_TAP = "Get Inspired %s_Back Arrow Tap"
    const val GET_INSPIRED_FIND_PROS = "Get Inspired %s_Find Pros"
    const val EDIT_PROFILE_SAVE = "Edit Profile_Save"
    const val EDIT_PROFILE_BACK_ARROW = "Edit Profile_Back Arrow"
    const val EDIT_PROFILE_PRIMARY_ADDRESS = "Edit Profile_Primary Address"
    const val EDIT_PROFILE_CHANGE_EMAIL = "Edit Profile_Change Email"
    const val EDIT_PROFILE_CHANGE_FIRST_NAME = "Edit Profile_Change First Name"
    const val EDIT_PROFILE_CHANGE_LAST_NAME = "Edit Profile_Change Last Name"
    const val EDIT_PROFILE_CHANGE_PHONE = "Edit Profile_Change Phone"
    const val EDIT_PROFILE_ADD_NEW_ADDRESS = "Edit Profile_Add New Address"
    const val DIDNT_GET_EMC_DATA = "Didn't get EMC Data"
    const val GOT_IT = "HA Pay Pending Transfer Info Overlay_Got it"
    const val DONT_WANT_TO_CANCEL = "I don't want to cancel"
    const val EXIT_ALERT_CANCEL = "Exit Alert_Cancel"
    const val SAVE = "Save"
    const val EXIT_ALERT_CONFIRM = "Exit Alert_Confirm"
    const val DELETE_ADDRESS_ALERT_CANCEL = "Delete Address Alert_Cancel"
    const val DELETE_ADDRESS_ALERT_CONFIRM = "Delete Address Alert_Confirm"
    const val EDIT_ADDRESS_CHANGE_DONE = "Done"
    const val EDIT_ADDRESS_CHANGE_CANCEL = "Cancel"
    const val EDIT_ADDRESS_CHANGE_CITY = "Change City"
    const val EDIT_ADDRESS_CHANGE_STREET = "Change Street Address"
    const val EDIT_ADDRESS_CHANGE_ZIP = "Change ZIP Code"
    const val EDIT_ADDRESS_CHANGE_SAVE = "Save"
    const val EDIT_ADDRESS_CHANGE_APT = "Change Apt or Unit"

    /** Edit Personal Info **/
    const val EDIT_PERSONAL_SAVE = "Edit Personal Info_Save"
    const val EDIT_PERSONAL_CANCEL = "Edit Personal Info_Cancel"
    const val EDIT_PERSONAL_DAY_PHONE = "Edit Personal Info_Change Day Phone"
    const val EDIT_PERSONAL_LAST = "Edit Personal Info_Change Last Name"
    const val EDIT_PERSONAL_FIRST = "Edit Personal Info_Change First Name"
    const val EDIT_PERSONAL_EVENING_PHONE = "Edit Personal Info_Change Evening Phone"
    const val EDIT_PERSONAL_EMAIL = "Edit Personal Info_Change Email"
    const val EDIT_PERSONAL_CELL_PHONE = "Edit Personal Info_Change Cell Phone"
    const val HE_NAME = "HEName"

    const val FULL_PROFILE_EXIT = "SP Full Profile Redesign - Exit"
    const val FULL_PROFILE_SCHEDULE_ADD_CAL = "SP Full Profile Redesign - Add to Calendar"
    const val FULL_PROFILE_SCHEDULE_PHONE = "SP Full Profile Redesign - Tap Phone Number"
    const val FULL_PROFILE_SCHEDULE_SHARE = "SP Full Profile Redesign - Share Appointment"
    const val FULL_PROFILE_SCHEDULE_DATE_TAP = "SP Full Profile Redesign - Tap Date"
    const val FULL_PROFILE_SCHEDULE_TIME_TILE = "SP Full Profile Redesign - Tap Time Tile"
    const val FULL_PROFILE_SCHEDULE_ARROW_TAP = "SP Full Profile Redesign - Tap Arrow"

    const val FULL_PROFILE_SCHEDULE_OVERLY_SHARE = "SP Full Profile Redesign - Overlay Share Appointment"
    const val FULL_PROFILE_SCHEDULE_OVERLY_ADD_CAL = "SP Full Profile Redesign - Overlay Add to Calendar"
    const val FULL_PROFILE_SCHEDULE_OVERLY_CANCEL = "SP Full Profile Redesign - Overlay Appointment Cancel"
    const val FULL_PROFILE_SCHEDULE_OVERLY_CONFIRM = "SP Full Profile Redesign - Overlay Appointment Confirm"
    const val FULL_PROFILE_SCHEDULE_OVERLY_DONE = "SP Full Profile Redesign - Overlay Done"

    const val MM_BROWSE_ALL_CATEGORY_SELECTED = "MM Browse All Category Selected"

    const val CATEGORY_SELECTED = "Category (Section)"
    const val MM_BROWSE_ALL_MOST_POPULAR_CATEGORY_SELECTED = "MM Browse All Most Popular Category Selected"
    const val CATEGORY_SELECTED_TEXT_SEARCH = "Category Selected (Text Search)"

    const val SHOW_DETAILED_STEPS = "_Show Detailed Steps"
    const val HIDE_DETAILED_STEPS = "_Hide Detailed Steps"

    const val RESTRICTED_COKE_ITEM = "Restricted Item"

    //Premium Pro Cross Sell
    const val PP_BOOKING_PREMIUM_CROSS_SELL_CONTACT_BUTTON = "Premium Pro Cross Sell Pop-Up_Contact Button"
    const val PP_BOOKING_PREMIUM_PRO_CETIFIED_TOOLTIP = "Slides Overlay_Learn More Premium Pro Certified Tooltip"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_LEARN_MORE_BUTTON = "Premium Pro Cross Sell Pop-Up_Learn More Button"
    const val PP_BOOKING_CROSS_SELL_PREMIUM_PRO_CERTIFIED_TAG = "Premium Pro Cross Sell Pop-Up_Premium Pro Certified Tag"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_CHANGE_PRO_BUTTON = "Premium Pro Cross Sell Pop-Up_Change Pro Button"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_MESSAGE_ME_WHEN_AVAILABLE_BUTTON =
        "Premium Pro Cross Sell Pop-Up_Message Me When Available Button"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_GET_A_PREMIUM_PRO_BUTTON = "Premium Pro Cross Sell Pop-Up_Get A Premium Pro Button"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_MESSAGE_ME_WHEN_AVAILABLE_AGREE_BUTTON =
        "Message Me When Available Opt-In Pop-Up_Agree Button"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_MESSAGE_ME_WHEN_AVAILABLE_EDIT_LINK =
        "Message Me When Available Opt-In Pop-Up_Edit Link"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_MESSAGE_ME_WHEN_AVAILABLE_CHANGE_PRO_LINK =
        "Message Me When Available Opt-In Pop-Up_Change Pro Link"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_MESSAGE_ME_WHEN_AVAILABLE_CLOSE_BUTTON =
        "Message Me When Available Opt-In Pop-Up_Close Button"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_MESSAGE_ME_WHEN_AVAILABLE_UNDO_LINK =
        "Message Me When Available Opt-In Pop-Up_Undo Link"
    const val PP_BOOKING_PREMIUM_CROSS_SELL_ADD_A_PRO_BUTTON = "Premium Pro Cross Sell Pop-Up_Add a Pro Button"
    const val PP_BOOKING_PREMIUM_PRO_PROPERTY_MANAGEMENT_TOOLTIP =
        "Slides Overlay_Learn More Property Management, Post Completion Home Services Tooltip"
    const val PP_CROSS_SELL_PP_WITHOUT_BOOKING = "Premium Pro Cross Sell Pop-Up_No Booking Premium Pro CTA Clicked"
    const val PP_CROSS_SELL_PP_WITHOUT_BOOKING_POP_UP = "Premium Pro Cross Sell Pop-Up_Without Booking Pop-Up"
    const val PP_CROSS_SELL_CONTINUE_WITHOUT_PP = "Premium Pro Cross Sell Pop-Up_Continue Without Premium Pro Button"
    const val PP_CROSS_SELL_EXIT = "Premium Pro Cross Sell Pop-Up_Exit"

    // Install Timestamp
    const val INSTALL_TIMESTAMP = "Install Timestamp"
    const val BDC_FPP_VISITED_BANNER_IMPRESSION = "BDC-FPP Visited Banner Impression"
    const val BDC_FPP_BANNER_CTA_CLICKED = "BDC-FPP Banner CTA Clicked"
    const val BDC_FPP_VISITED_BANNER_IMPRESSION_FILTERED_PAGE = "BDC-FPP Visited Banner Impression - Filtered Page"
    const val BDC_FPP_BANNER_CTA_CLICKED_FILTERED_PAGE = "BDC-FPP Banner CTA Clicked - Filtered Page"

    // Home tabs names
    const val MM_CURRENT_TAB = "MM Tab"

    const val BUY_ZILLOW_HOME_LOAN_INTERSTITIAL_FIRED = "Buy Zillow Home Loan Interstitial Fired"
    const val BUY_ZILLOW_HOME_LOAN_BANNER_FIRED = "Buy Zillow Home Loan Banner Fired"
    const val BUY_ZILLOW_HOME_LOAN_BANNER_CLICKED = "Buy Zillow Home Loan Banner Clicked"

    const val AVAILABLE_CAMPAIGNS = "availableCampaigns"
    const val ZILLOW_CAMPAIGNS_BANNER_NAME_FAL = "Banner:FAL"
    const val ZILLOW_CAMPAIGNS_BANNER_NAME_MM_ELECTRICITY = "Banner:MM_electricity"
    const val ZILLOW_CAMPAIGNS_BANNER_NAME_MM_HOME_LOAN = "Banner:MM_homeloan"

    const val HEALTH_DISCLOSURE_POPUP_LINK_CLICKED = "Health Disclosure Popup_Link Clicked"
    const val HEALTH_DISCLOSURE_POPUP_I_AGREE = "Health Disclosure Popup_I Agree"
    const val HEALTH_DISCLOSURE_POPUP_SHOWN = "Health Disclosure Popup_Shown"

    const val CUSTOMER_MEMBERSHIP_SIGNED_UP = "Angi Member Signed Up"
    const val CUSTOMER_MEMBERSHIP_PROFILE_ADD_PAYMENT = "Angi Member Enrolled in Trial"
    const val CUSTOMER_MEMBERSHIP_PAYMENT_SUCCEEDED = "Angi Membership Payment Succeeded"
    const val CUSTOMER_MEMBERSHIP_PAYMENT_FAILED = "Angi Membership Payment Failed"
    const val SETTINGS_HOME_ITEM_SHOWN = "Settings_Shown Home Settings Item"
    const val SETTINGS_HOME_ITEM_CLICKED = "Settings_Home Settings Item"

    const val NON_EMBEDDED_ACTIVITY = "Non Embedded Activity"

    // Holds the string constants that name consumer logger events.
    const val HANDY_BOOKING_CALL_BUTTON = "FP Booking_Call"
    const val HANDY_BOOKING_CALL_CTA = "FP Booking_Call Support"
    const val HANDY_BOOKING_CANCEL_BUTTON_CLICK = "FP Booking_Cancel"
    const val HANDY_BOOKING_CANCEL_PLAN_BACK_ARROW = "FP Cancel Plan Page - Tap Back Arrow"
    const val HANDY_BOOKING_CANCEL_PLAN_BUTTON_CLICK = "FP MyProjects Booked Appt View - Cancel Plan"
    const val HANDY_BOOKING_CANCEL_PLAN_CANCEL = "FP Cancel Plan Confirm Cancellation Overlay - Tap Cancel"
    const val HANDY_BOOKING_CANCEL_PLAN_CANCEL_ONE_TIME = "FP Redesign Cancel Page_Confirm Cancellation"
    const val HANDY_BOOKING_CANCEL_PLAN_CANCEL_RECURRING = "FP Redesign Cancel Plan Page_Tap Continue"
    const val HANDY_BOOKING_CANCEL_PLAN_CONTINUE = "FP Cancel Plan Page - Tap Continue"
    const val HANDY_BOOKING_CANCEL_PLAN_GOT_IT = "FP Cancel Plan Cancellation Success Overlay - Tap Got It"
    const val HANDY_BOOKING_CANCEL_PLAN_KEEP = "FP Cancel Plan Confirm Cancellation Overlay - Tap Keep"
    const val HANDY_BOOKING_CANCEL_PLAN_REASON = "FP Cancel Plan Page - Tap Reason"
    const val HANDY_BOOKING_CANCEL_PLAN_X = "FP Cancel Plan Page - Tap X"
    const val HANDY_BOOKING_CANCEL_SURVEY_BACK = "FP Booked Appt View Cancel Survey Question - Back Arrow"
    const val HANDY_BOOKING_CANCEL_SURVEY_GOT_IT = "FP Cancellation Confirmation Overlay_Dismiss"
    const val HANDY_BOOKING_CANCEL_SURVEY_TAP_REASON = "FP Booked Appt View Cancel Survey Question - Tap Reason"
    const val HANDY_BOOKING_CANCEL_SURVEY_TAP_X = "FP Booked Appt View Cancel Survey Question - Tap X"
    const val HANDY_BOOKING_EDIT_PHOTOS = "FP Booking_Edit Photos"
    const val HANDY_BOOKING_EDIT_QA = "FP Booking_Edit Project Details"
    const val HANDY_BOOKING_EMAIL_CTA = "FP Booking_Email Support"
    const val HANDY_BOOKING_EMAIL_OPS = "FP Booking_HY Ops Email"
    const val HANDY_BOOKING_FAQ_CTA = "FP Booking_FAQ Help Center"
    const val HANDY_BOOKING_MAP_EXPAND = "FP Booking_Map Expand"
    const val HANDY_BOOKING_MESSAGE_BUTTON = "FP Booking_Message"
    const val HANDY_BOOKING_NOTE_TO_PRO_ADD_NOTE = "FP Booking_Add Note"
    const val HANDY_BOOKING_NOTE_TO_PRO_EDIT_NOTE = "FP Booking_Edit Note"
    const val HANDY_BOOKING_PAUSE_PLAN_BACK_ARROW = "FP Pause Plan Page_Back Arrow"
    const val HANDY_BOOKING_PAUSE_PLAN_PAUSE_BUTTON = "FP Pause Plan Page_Pause Plan"
    const val HANDY_BOOKING_PAUSE_PLAN_SELECT_DATE = "FP Pause Plan Page_Select Date"
    const val HANDY_BOOKING_PAUSE_PLAN_SELECT_TIME = "FP Pause Plan Page_Select Time"
    const val HANDY_BOOKING_PHONE_OPS = "FP Booking_HY Ops Phone"
    const val HANDY_BOOKING_PHOTOS_CAMERA_PERMISSION = "FP Booking Photos_Camera Permission Denied"
    const val HANDY_BOOKING_PHOTOS_CLOSE_MODAL_CANCEL = "FP Booking Photos Close Modal_Cancel"
    const val HANDY_BOOKING_PHOTOS_CLOSE_MODAL_DONT_SAVE = "FP Booking Photos Close Modal_Don't Save"
    const val HANDY_BOOKING_PHOTOS_CLOSE_MODAL_SAVE = "FP Booking Photos Close Modal_Save"
    const val HANDY_BOOKING_PHOTOS_CLOSE_X = "FP Booking Photos_Close X"
    const val HANDY_BOOKING_PHOTOS_GALLERY_PERMISSION = "FP Booking Photos_Gallery Permission Denied"
    const val HANDY_BOOKING_PHOTOS_REMOVE_PHOTO = "FP Booking Photos_Remove Photo"
    const val HANDY_BOOKING_PHOTOS_SAVE = "FP Booking Photos_Save"
    const val HANDY_BOOKING_PHOTOS_UPLOAD_PHOTO = "FP Booking Photos_Upload Photo"
    const val HANDY_BOOKING_PRO_PHONE = "FP Booking_Pro Phone"
    const val HANDY_BOOKING_RATE_TIP = "FP Booking_Rate Tip"
    const val HANDY_BOOKING_RATE_TIP_COMPLETION = "FP Booking Rate and Tip_Done Button"
    const val HANDY_BOOKING_RATE_TIP_STAR_RATING = "FP Booking Rate and Tip_Star Rating"
    const val HANDY_BOOKING_RATE_TIP_TIP_VALUE = "FP Booking Rate and Tip_Tip Value"
    const val HANDY_BOOKING_RESCHEDULE_BUTTON_CLICK = "FP Booking_Reschedule"
    const val HANDY_BOOKING_RESCHEDULE_CLICK = "Item Tapped"
    const val HANDY_BOOKING_SEE_LESS_NOTE = "FP Booking_See Less Note"
    const val HANDY_BOOKING_SEE_MORE_NOTE = "FP Booking_See More Note"
    const val HANDY_BOOKING_TERMS_AND_CONDITIONS = "FP Booking_Happiness Guarantee Terms"
    const val HANDY_CANCEL_BACK_ARROW = "FP Cancel Page - Back Arrow"
    const val HANDY_CANCEL_CONFIRM = "FP Cancel Page_Confirm Cancellation"
    const val HANDY_IS_HANDY_USER = "FP Handy User"
    const val HANDY_MANAGE_BOOKING_BACK = "FP Manage Booking_Back"
    const val HANDY_MANAGE_BOOKING_BUTTON = "FP Booking_Manage Booking"
    const val HANDY_MANAGE_BOOKING_CALL_CTA = "FP Manage Booking_Call Support"
    const val HANDY_MANAGE_BOOKING_CANCEL_BOOKING_BUTTON = "FP Manage Booking_Cancel My Booking"
    const val HANDY_MANAGE_BOOKING_CANCEL_PLAN_BUTTON = "FP Manage Booking_Cancel My Plan"
    const val HANDY_MANAGE_BOOKING_EMAIL_CTA = "FP Manage Booking_Email Support"
    const val HANDY_MANAGE_BOOKING_FAQ_CTA = "FP Manage Booking_FAQ Help Center"
    const val HANDY_MANAGE_BOOKING_ONE_TIME = "one_time"
    const val HANDY_MANAGE_BOOKING_PAUSE_BUTTON = "FP Manage Booking_Pause Plan"
    const val HANDY_MANAGE_BOOKING_RECURRING = "recurring"
    const val HANDY_MANAGE_BOOKING_RESCHEDULE_BUTTON = "FP Manage Booking_Reschedule My Booking"
    const val HANDY_MANAGE_BOOKING_SKIP_BUTTON = "FP Manage Booking_Skip My Booking"
    const val HANDY_MANAGE_BOOKING_TYPE = "bookingType"
    const val HANDY_NOTE_TO_PRO_ADD_NOTE = "FP Add Note Page_Add Note"
    const val HANDY_NOTE_TO_PRO_CLEAR_NOTE = "FP Add Note Page_Clear Note"
    const val HANDY_NOTE_TO_PRO_CLOSE = "FP Add Note Page_Close X"
    const val HANDY_NOTE_TO_PRO_SAVE_NOTE = "FP Add Note Page_Save"
    const val HANDY_PROJECT_QUESTIONS_CANCEL_DELETE = "FP Project Questions_Cancel Delete"
    const val HANDY_PROJECT_QUESTIONS_CANCEL_SAVE_CHANGES = "FP Project Questions_Cancel Save Changes"
    const val HANDY_PROJECT_QUESTIONS_CLOSE_X = "FP Project Questions_Close X"
    const val HANDY_PROJECT_QUESTIONS_CONFIRM_DELETE = "FP Project Questions_Confirm Delete"
    const val HANDY_PROJECT_QUESTIONS_DELETE = "FP Project Questions_Delete"
    const val HANDY_PROJECT_QUESTIONS_DONT_SAVE_CHANGES = "FP Project Questions_Don't Save Changes"
    const val HANDY_PROJECT_QUESTIONS_SAVE = "FP Project Questions_Save"
    const val HANDY_PROJECT_QUESTIONS_SAVE_CHANGES = "FP Project Questions_Save Changes"
    const val HANDY_RATE_TIP_AMOUNT = "FP Rate And Tip_Tip Value"
    const val HANDY_RATE_TIP_COMPLETION = "FP Rate And Tip_Tip Completion"
    const val HANDY_RATE_TIP_RATING = "FP Rate And Tip_Star Rating"
    const val HANDY_RESCHEDULE_BACK_ARROW = "FP Reschedule - Date Selection - Back Arrow"
    const val HANDY_RESCHEDULE_CALENDAR_TAP = "FP Reschedule - Date Selection - Tap Calendar"
    const val HANDY_RESCHEDULE_CANCEL = "FP Reschedule Instead Page_Actually Cancel"
    const val HANDY_RESCHEDULE_CONFIRM = "FP Reschedule Instead Page_Confirm Reschedule"
    const val HANDY_RESCHEDULE_INSTEAD_SELECT_DATE = "FP Reschedule Instead Page_Select Date"
    const val HANDY_RESCHEDULE_INSTEAD_SELECT_TIME = "FP Reschedule Instead Page_Select Time"
    const val HANDY_RESCHEDULE_SELECT_DATE = "FP Reschedule Page_Select Date"
    const val HANDY_RESCHEDULE_SELECT_TIME = "FP Reschedule Page_Select Time"
    const val HANDY_RESCHEDULE_TIME_TILE = "FP Reschedule Instead Page_Select Time"
    const val HANDY_USER_SUB_KEY = "HandyUser"
    const val HAPPINESS_GUARANTEE_CLOSE = "Happiness Guarantee Overlay_Close"
    const val HAPPINESS_GUARANTEE_LEARN_MORE = "Happiness Guarantee Overlay_Learn More"
    const val HA_PAY_CONFIRMATION_SCREEN = "Pay Confirmation_Affirm Presented"
    const val HA_PAY_CONFIRM_DETAILS_AFFIRM = "Pay Confirm Details_Affirm Presented"
    const val HA_PAY_CONTINUE_WITH_AFFIRM = "Pay Confirm Details_Continue with Affirm Button"
    const val HA_PAY_DECLINE_PAYMENT_CONFIRMATION_BACK = "HA Pay Decline Payment Confirmation_Back"
    const val HA_PAY_DECLINE_PAYMENT_CONFIRMATION_CLOSE = "HA Pay Decline Payment Confirmation_Close"
    const val HA_PAY_DECLINE_PAYMENT_CONFIRMATION_SEND_MESSAGE = "HA Pay Decline Payment Confirmation_Send Message"
    const val HA_PAY_FOR_ALL_ACCOUNT_CREATION = "HA Pay for All Account Creation"
    const val HA_PAY_FOR_ALL_ACCOUNT_CREATION_EMAIL_CHECKBOX = "HA Pay for All Account Creation_Email Checkbox"
    const val HA_PAY_FOR_ALL_ACCOUNT_CREATION_LOG_IN = "HA Pay for All Account Creation_Log in"
    const val HA_PAY_FOR_ALL_ACCOUNT_CREATION_NEXT = "HA Pay for All Account Creation_Next"
    const val HA_PAY_FOR_ALL_ACCOUNT_CREATION_X = "HA Pay for All Account Creation_X"
    const val HA_PAY_FOR_ALL_AMOUNT_DUE_CONTINUE = "HA Pay for All Amount Due_Continue"
    const val HA_PAY_FOR_ALL_AMOUNT_DUE_X = "HA Pay for All Amount Due_X"
    const val HA_PAY_FOR_ALL_CONFIRMATION_CALL_OBRIDEX = "HA Pay for All Confirmation_Call ObriDex"
    const val HA_PAY_FOR_ALL_CONFIRMATION_CONTROL = "HA Pay for All Confirmation_Control Displayed"
    const val HA_PAY_FOR_ALL_CONFIRMATION_COST_GUIDE = "HA Pay for All Confirmation_Cost Guide Displayed"
    const val HA_PAY_FOR_ALL_CONFIRMATION_COST_GUIDE_CTA = "HA Pay for All Confirmation_Cost Guide Search CTA"
    const val HA_PAY_FOR_ALL_CONFIRMATION_DONE = "HA Pay for All Confirmation_Done"
    const val HA_PAY_FOR_ALL_CONFIRMATION_HG_INFO = "HA Pay for All Confirmation_HG Info"
    const val HA_PAY_FOR_ALL_CONFIRMATION_OVERVIEW = "HA Pay for All Confirmation_Overview Displayed"
    const val HA_PAY_FOR_ALL_CONFIRMATION_OVERVIEW_CTA = "HA Pay for All Confirmation_Overview Get Started CTA"
    const val HA_PAY_FOR_ALL_CONFIRMATION_REFERRALS = "HA Pay for All Confirmation_Referrals Displayed"
    const val HA_PAY_FOR_ALL_CONFIRMATION_REFERRALS_CTA = "HA Pay for All Confirmation_Referrals Send an Invite CTA"
    const val HA_PAY_FOR_ALL_CONFIRMATION_SHARE_OBRIDEX = "HA Pay for All Confirmation_Share ObriDex"
    const val HA_PAY_FOR_ALL_CONFIRMATION_WRITE_REVIEW = "HA Pay for All Confirmation_Write Review"
    const val HA_PAY_FOR_ALL_CONFIRMATION_X = "HA Pay for All Confirmation_X"
    const val HA_PAY_FOR_ALL_CONFIRM_DETAILS_EMAIL_ME_LINK = "HA Pay for All Confirm Details_Email Me Link"
    const val HA_PAY_FOR_ALL_CONFIRM_DETAILS_PAY_BUTTON = "HA Pay for All Confirm Details_Pay Button"
    const val HA_PAY_FOR_ALL_CONFIRM_DETAILS_TERMS_CHECKBOX = "HA Pay for All Confirm Details_Terms Checkbox"
    const val HA_PAY_FOR_ALL_CONFIRM_DETAILS_X = "HA Pay for All Confirm Details_X"
    /**
     * These two spell out "ObriDex Pay" instead of the "HA Pay" used by the other HA_PAY_
     * values.
     */
    const val HA_PAY_INVALID_CARD_FUNDING_CALL = "ObriDex Pay Prepaid Card Error_Call"
    const val HA_PAY_INVALID_CARD_FUNDING_OK = "ObriDex Pay Prepaid Card Error_Okay"
    const val HA_PAY_LAUNCH_EDUCATIONAL_MODAL = "Home_Payment Request Overlay Launch Affirm Educational Modal"
    const val HA_PAY_OVERLAY_AFFIRM = "Home_Payment Request Overlay Affirm Presented"
    const val HA_PAY_PROJECT_DETAILS_CONTACT_PROJECT = "Pay Pro Initiated Project Details: Contact Project Advisor"
    const val HA_PFA_DECLINE_PAYMENT_CONFIRMATION_BACK = "HA Pay for All Decline Payment Confirmation_Back"
    const val HA_PFA_DECLINE_PAYMENT_CONFIRMATION_CLOSE = "HA Pay for All Decline Payment Confirmation_Close"
    const val HA_PFA_DECLINE_PAYMENT_CONFIRMATION_EMAIL = "HA Pay for All Decline Payment Confirmation_Email"
    const val HA_PFA_DECLINE_PAYMENT_CONFIRMATION_PHONE = "HA Pay for All Decline Payment Confirmation_Phone"
    const val HIRED_REVIEW = "Hired Review"
    const val HISTORY_PAYMENT_TAB = "HA Pay Overview_Payment History Tab"
    const val HISTORY_SEND_PAYMENT_CTA_EMPTY = "Payment History_Send a Payment CTA Empty"
    const val HMP_ADD_TO_CALENDAR = "Add to Calendar"
    const val HMP_CHECKBOX_CANCELLED = "Checkbox Cancelled"
    const val HMP_CHECKBOX_CHECKED = "Checkbox Checked"
    const val HMP_CHECKBOX_COMPLETED = "Checkbox Completed"
    const val HMP_DELETE_ITEM = "Delete Item"
    const val HMP_DELETE_ITEM_CANCELLED = "Delete Item Cancelled"
    const val HMP_DELETE_ITEM_COMPLETED = "Delete Item Completed"
    const val HMP_LEARN_EVEN_MORE = "Learn Even More"
    const val HMP_NAVIGATE_BACK = "Navigate back"
    const val HMP_SIGN_IN = "Sign In"
    const val HMP_SR_PATH_STARTED = "SR Path Started"
    const val HMP_VIEW_DETAILS = "View Details"
    const val HMP_WHATS_INVOLVED = "Whats Involved"
    const val HOME_ADVISOR_AGGREGATE_PAGE = "obriDexAggregatePage"
    const val HOME_PAGE_BOOK_AGAIN_SELECTION = "Home_Book Again Selection"
    const val HOME_PAGE_BROWSE_BY_CATEGORY_SELECTION = "Home_Browse by Category Selection"
    const val HOME_PAGE_GET_INSPIRED_SELECTION = "Home_Get Inspired Selection"
    const val HOME_PAGE_HOME_MAINTENANCE_PLANNER_MODULE = "Home_HomeMaintenancePlanner"
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_CLOSE_X_CLICKED = "Home_Payment Request Overlay Close X"
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_DISMISS = "Home_Payment Request Overlay Close Dismiss"
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_PAY_NOW_CLICKED = "Home_Payment Request Overlay Close Pay Now"
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_SHOWN = "Home_Payment Request Overlay Displayed"
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_TERMS_CLICKED = "Home_Payment Request Overlay Terms"
    const val HOME_PAGE_PAY_NOW_BUTTON_SELECTION = "HA Pay for All Payment Request Overlay_Pay now"
    const val HOME_PAGE_PAY_NOW_DIALOG_X_SELECTION = "HA Pay for All Payment Request Overlay_x"
    const val HOME_PAGE_POPULAR_PROJECTS_SELECTION = "Home_Popular Projects Selection"
    const val HOME_PAGE_SEARCH = "Home_Search"
    const val HOME_PAGE_SEARCH_CATEGORY_SELECTION = "Home Page Search_Category Selection"
    const val HOME_PAGE_SEARCH_TASK_SELECTION = "Home Page Search_Task Selection"
    const val HOME_PAGE_SEARCH_TYPE = "Home Page Search_Type"
    const val HOME_PAGE_SEARCH_VIEW_ALL_RESULTS = "Home Page Search_View All Results"
    const val HOME_PAGE_SIGN_IN = "Home_Sign In"
    const val HOME_PAGE_TRENDING_PROJECTS_CHANGE_ZIP = "Home_Trending Projects Change Zip"
    const val HOME_PAGE_TRENDING_PROJECTS_ENTER_ZIP = "Home_Trending Projects Enter Zip"
    const val HOME_PAGE_TRENDING_PROJECTS_SELECTION = "Home_Trending Projects Selection"
    const val HOME_PAGE_VIEW_ALL_CATEGORIES = "Home_View All Categories"
    const val HOME_PAGE_VIEW_ALL_CATEGORIES_CAROUSEL = "Home_View All Categories Carousel"
    const val HOME_SEARCH_PROS_BUBBLE_DISMISSED = "Searching for Pros Home Page Bubble - dismiss"
    const val HOME_SEARCH_PROS_BUBBLE_VIEW = "Searching for Pros Home Page Bubble - view"
    const val IAC_DEEPLINK_RECEIVED = "IAC Deeplink Received"

    // Event names and attribute keys used with the consumer logger.
    const val LAUNCH_TIME_EVENT = "Launch"

    const val BACK_BUTTON = "Back Button tap"
    const val PS_MONTHLY_FILTER = "Monthly filter"
    const val LOGIN_ATTEMPTED = "Login Attempted"
    const val LOGIN_METHOD_EMAIL_ME = "Login Method_Email Me"
    const val LOGIN_LINK_SENT_CLOSE = "Login Link Sent_Close"
    const val LOGIN_METHOD_CLOSE_X = "Login Method_Close X"
    const val LOGIN_METHOD_RESET_PASSWORD = "Login Method_Reset Password"
    const val LOGIN_METHOD_PASSWORD_NEXT = "Login Method_Password Next"
    const val LOGIN_LINK_SENT_CLOSE_X = "Login Link Sent_Close X"
    const val LOGIN_EMAIL_CAPTURE_CREATE_AN_ACCOUNT = "Login Email Capture_Create An Account"
    const val LOGIN_EMAIL_CAPTURE_FORGOT_PASSWORD = "Login Email Capture_Forgot Password"
    const val LOGIN_EMAIL_CAPTURE_LOGIN = "Login Email Capture_Login"
    const val LOGIN_EMAIL_CAPTURE_CLOSE_X = "Login Email Capture_Close X"
    const val LOGIN_LOGIN = "Log in Page_Log In"
    const val LOGIN_UNKNOWN_PASS = "Log In Page_Don't know password"
    const val LOGOUT = "Logout"
    const val LOGOUT_UNAUTHORIZED = "Logout - Unauthorized"
    const val ISSUE_RESOLUTION_MODAL = "Issue resolution - BS"
    const val MHC_CONTINUE_WITH_AFFIRM = "MHC Pay Confirm Details_Continue with Affirm"
    const val MHC_PAY_ACCOUNT_CREATION_CHECKBOX = "MHC Pay Account Creation_Email Checkbox"
    const val MHC_PAY_ACCOUNT_CREATION_NEXT = "MHC Pay Account Creation_Next"
    const val MHC_PAY_ACCOUNT_CREATION_CLOSE_X = "MHC Pay Account Creation_Close X"
    const val MHC_PAY_ACCOUNT_CREATION_LOGIN = "MHC Pay Account Creation_Log in"
    const val MHC_PAY_CONFIRM_DETAILS_CLOSE_X = "MHC Pay Confirm Details_Close X"
    const val MHC_PAY_CONFIRM_DETAILS_TERMS_CHECKBOX = "MHC Pay Confirm Details_Terms Checkbox"
    const val MHC_PAY_CONFIRM_DETAILS_PAY_BTN = "MHC Pay Confirm Details_Pay Button"
    const val MHC_PAY_CONFIRM_DETAILS_EMAIL_LINK = "MHC Pay Confirm Details_Email Me Link"
    const val MHC_PAY_CONFIRMATION_CLOSE_X = "MHC Pay Confirmation_Close X"
    const val MHC_PAY_CONFIRMATION_DONE = "MHC Pay Confirmation_Done"

    const val MHC_PAYMENT_REQUEST_OVERLAY_X = "MHC Payment Request Overlay_X"
    const val MHC_PAYMENT_REQUEST_OVERLAY_PAY_NOW = "MHC Payment Request Overlay_Pay now"

    const val MY_PROJECTS_ACTIVE_TAB = "Tab_In Progress"
    const val MY_PROJECTS_COMPLETED_TAB = "Tab_Done"

    const val INFORMATIONAL_MESSAGE_X = "Informational Message_X"
    const val INFORMATIONAL_MESSAGE_DISMISS = "Informational Message_Dismiss"
    const val MHC_OVERLAY_AFFIRM = "MHC Payment Request Overlay_Affirm Presented"
    const val MHC_CONFIRM_DETAILS_AFFIRM = "MHC Pay Confirm Details_Affirm Presented"
    const val MHC_CONFIRMATION_AFFIRM = "MHC Pay Confirmation_Affirm Presented"

    const val ITEM_TAPPED = "Item Tapped"
    const val ITEM_TAPPED_CLICK_LOCATION = "clicklocation"
    const val ITEM_TAPPED_CLICK_DESCRIPTION = "clickdescription"

    const val MY_PROJECTS_ADDRESS_BAR = "My Projects_Address Bar"
    const val MATCHED_PROS_PAY_THROUGH_ANGI = "matchedPros_Pay through Angi"
    const val MATCHED_PROS_HELP_CTA = "matchedPros_Help click"
    const val MATCHED_PROS_BACK_BUTTON = "matchedPros_Back Button"

    const val MHC_CHECKOUT_SUBMIT = "MHC Checkout_Submit Request"

    const val NO_CUSTOMER_ID = "No Agent Present"
    const val NO_EXIST_CUSTOMER_ID = "Not Existing Consumer"

    const val MY_ANGI_BENEFITS_HAPPINESS_GUARANTEE_HYPERLINK = "Happiness Guaranteed hyperlink"

    //Logger entries for SR submit results
    const val IAC_SR_SUBMITTED = "IAC SR Submitted"
    const val IAC_SR_SUBMITTED_FAILED = "IAC SR Submitted - Failed"
    const val IAC_SR_SUBMITTED_DUPLICATE = "IAC SR Submitted - Duplicate"

    /*IAC Microphone permissions*/
    const val MICROPHONE_PERMISSIONS_OK = "Microphone Permissions Alert_OK"
    const val MICROPHONE_PERMISSION_PRIMER_OPTIN = "Microphone Permission Primer_Optin"
    const val MICROPHONE_PERMISSION_PRIMER_OPTOUT = "Microphone Permission Primer_Optout"
    const val MICROPHONE_PERMISSION_THANK_YOU_SEE_MY_PROS = "Microphone Permission Thank You_See My Pros"
    const val MICROPHONE_PERMISSIONS_ALERT_DONT_ALLOW = "Microphone Permissions Alert_Don't Allow"

    const val IAC_PRIMER_MICROPHONE_PERMISSIONS_OK = "Microphone Permissions Alert_OK"
    const val IAC_PRIMER_MICROPHONE_PERMISSIONS_ALERT_DONT_ALLOW = "Microphone Permissions Alert_Don't Allow"

    const val MESSAGING_NOTIFICATIONS_PUSH_ON = "Messaging Notifications_Turn Push ON"
    const val MESSAGING_NOTIFICATIONS_PUSH_OFF = "Messaging Notifications_Turn Push OFF"
    const val MESSAGING_NOTIFICATIONS_SMS_ON = "Messaging Notifications_Turn SMS ON"
    const val MESSAGING_NOTIFICATIONS_SMS_OFF = "Messaging Notifications_Turn SMS OFF"
    const val MESSAGING_NOTIFICATIONS_EMAIL_ON = "Messaging Notifications_Turn Email ON"
    const val MESSAGING_NOTIFICATIONS_EMAIL_OFF = "Messaging Notifications_Turn Email OFF"

    const val LOG_IN_TO_ACCOUNT = "Log In to Account"

    const val HA_PAY_CONFIRMATION_PAGE_COMPONENT = "CyActivityCheckoutSuccess"
    const val HA_PAY_LEARN_MORE_FINANCING = "learn_more_financing_pressed"

    const val MY_PROJECTS_ADD_NOTES = "Notification_Add Notes"

    const val PAYMENT_HISTORY_ACTIVE_SCREEN="paymenthistoryactivescreen"

    const val CONFIRM_DETAILS_SCREEN="checkoutActivityConfirmDetails"
    const val CONFIRM_DETAILS_ACTIVE_SCREEN = "checkoutconfirmactivescreen"
    const val PAY_NOW = "paynow"

    const val ITEMS_DISPLAYED_STATE = "Payment History_History Items Displayed"

    const val MHC_CONFIRMATION_HG_LEARN_MORE = "MHC Confirmation_HG Learn More"
    const val MHC_CONFIRMATION_EMAIL_PHOTOS = "MHC Confirmation_Email Us Site Photos"
    const val MHC_CONFIRMATION_EMAIL_QUESTIONS = "MHC Confirmation_Email Questions"
    const val MHC_CONFIRMATION_CALL = "MHC Confirmation_Call"
    const val MHC_CONFIRMATION_CLOSE = "MHC Confirmation_Close X"
    const val LOGIN_NEED_ACCT = "Log in Page_Need account"
    const val MAGIC_LINK_SIGN_IN_CLICK_LOCATION = "Email"
    const val MAGIC_LINK_SIGN_IN_SUCCESS = "Magic Link Sign In Success"
    const val MAGIC_LINK_SIGN_IN_UNSUCCESS = "Magic Link Sign In Unsuccessful"
    const val MY_PROJECTS_BN_ADD_TO_CALENDAR_CTA_CLICKED = "MyProjects_Add to Calendar"
    const val MY_PROJECTS_BN_BOOK_AGAIN_CTA_CLICKED = "MyProjects_Book Again"
    const val MY_PROJECTS_BN_MANAGE_BOOKING_CTA_CLICKED = "MyProjects_Manage Booking"
    const val MY_PROJECTS_BN_RATE_AND_TIP_CTA_CLICKED = "MyProjects_Rate_And_Tip"
    const val MY_PROJECTS_BN_MARK_AS_DONE_CTA = "CTA_Mark as Done"
    const val MY_PROJECTS_BN_BOOK_AGAIN_CTA = "CTA_Book Again"
    const val MHC_CONFIRM_DETAILS_EDUCATIONAL_MODAL_AFFIRM = "MHC Pay Confirm Details_Launch Affirm Educational Modal"
    const val MHC_CONFIRM_DETAILS_PROMO_CODE_PRESENTED = "MHC Pay Confirm Details_Promo Code Presented"
    const val MHC_CONFIRM_DETAILS_PROMO_CODE_APPLIED = "MHC Pay Confirm Details_Promo Code Applied"
    const val MHC_CONFIRM_DETAILS_PROMO_CODE_REMOVED = "MHC Pay Confirm Details_Promo Code Removed"
    const val MHC_CONFIRM_DETAILS_PROMO_CODE_ERRORED = "MHC Pay Confirm Details_Promo Code Errored"
    const val MHC_PROMO_CODE_SUCCESS = "MHC Pay Confirm Details_Promo Code Success"
    const val MHC_EDUCATIONAL_MODAL_AFFIRM = "MHC Payment Request Overlay_Launch Affirm Educational Modal"
    const val TURN_ON_NOTIFICATIONS = "Turn on Notifications"

    const val MANAGE_RECURRING_BOOKING_BS = "Manage Recurring Booking - BS"
    const val MANAGE_RECURRING_BOOKINGS = "Manage Recurring Bookings"

    const val MENU_ALERT_LOG_OUT = "Log Out Alert_Log Out"
    const val MENU_ALERT_STAY_LOGGED_IN = "Lot Out Alert_Stay Logged In"

    const val MENU_ABOUT = "Menu_About ObriDex"
    const val MENU_CHANGE_PASS = "Menu_Reset Password"
    const val MENU_CONTACT_US = "Menu_Contact us"
    const val MENU_COST_GUIDE = "Menu_Cost Guide"
    const val MENU_DIRECTORY = "Menu_Directory"
    const val MENU_FAVORITES = "Menu_Favorite Pros"
    const val MENU_FEEDBACK = "Menu_Feedback"
    const val MENU_FIND_A_PRO = "Menu_Find A Pro"
    const val MENU_LOGIN_SIGNUP = "Log in or Sign up"
    const val MENU_LOG_OUT = "Menu_Log Out"
    const val MENU_MESSAGING_NOTIFICATIONS = "Menu_Messaging Notifications"
    const val MENU_MY_PROS = "Menu_My Pros"
    const val MENU_PAYMENT_METHOD = "Menu_Payment_Method"
    const val MENU_PROJECTS = "Menu_Projects"
    const val MENU_SEASONAL_REMINDERS = "Menu_Seasonal Reminders"
    const val MENU_SHARE = "Menu_Share ObriDex"
    const val MENU_USER_VIEWS_FLY_OUT = "User Views Fly-out Menu"

    const val MESSAGE_THREAD_URL_TAP = "Message Thread_URL"
    const val MESSAGE_THREAD_ADDRESS_TAP = "Message Thread_Address"
    const val MESSAGE_THREAD_EMAIL_TAP = "Message Thread_Email"
    const val MESSAGE_THREAD_PHONE_NUMBER_TAP = "Message Thread_Phone Number"
    const val MESSAGE_THREAD_PHONE_CALL_CTA = "Call CTA clicked"
    const val MESSAGE_THREAD_ERROR_LOADING = "Message Thread_Error Loading Messages"
    const val MESSAGE_THREAD_ERROR_SENDING = "Message Thread_Error Sending"
    const val MESSAGE_THREAD_RETRY = "Message Thread_Retry"
    const val MESSAGE_THREAD_SEND = "Message Thread_Send"
    const val MESSAGE_THREAD_SENDING = "Message Thread_Sending"
    const val MESSAGE_THREAD_SENT_WITH_TIMESTAMP = "Message Thread_Sent with Timestamp"
    const val MESSAGE_THREAD_SEE_PROJECT_DETAILS = "See Project Details"
    const val MESSAGE_THREAD_VIEW_PRO_PROFILE = "View Pro Profile"

    const val MOBILE_APP_HEALTH = "Mobile App Health"
    const val MOBILE_APP_HEALTH_ALERT_LOCATION = "alertLocation"
    const val MOBILE_APP_HEALTH_ALERT_DESCRIPTION = "alertDescription"

    const val MESSAGE_THREAD_CAMERA_ICON_TAP = "Message Thread_Camera Icon Tap"
    const val MESSAGE_THREAD_SEND_PHOTO = "Message Thread_Photo Sent"
    const val MESSAGE_THREAD_IMAGE_PREVIEW_TAP = "Message Thread Preview Gallery_Open"

    const val MESSAGE_THREAD_PHOTO_ICON_TAP = "Message Thread_Sent Photo Tap"

    const val MHC_CHECKOUT_CREDIT_CARD = "MHC Checkout_Credit Card Entry"
    const val MHC_CHECKOUT_GOOGLE_PAY = "MHC Checkout_Apple or Google Pay Entry"
    const val MHC_CHECKOUT_VIEW_PROJECT_DETAILS = "MHC Checkout_View Project Details"
    const val MHC_CHECKOUT_TERMS = "MHC Checkout_Terms"
    const val MHC_CHECKOUT_HG = "MHC Checkout_HG Learn More"

    const val MHC_PROFILE_COMPANY_INFO = "MHC Profile_Company Info"
    const val MHC_PROFILE_REVIEWS = "MHC Profile_Reviews"
    const val MHC_PROFILE_BOOK_ONLINE = "MHC Profile_Book Online"
    const val MHC_PROFILE_HG_LEARN_MORE = "MHC Profile_HG Learn More"

    const val MM_CATEGORY_SELECT_TASK = "MM Category - Select Task"
    const val MM_CATEGORY_SELECT_CATEGORY = "MM Category - Select Category"
    const val MM_CATEGORY_TAP_VIEW_MORE = "MM Category - Tap View More"
    const val MM_CATEGORY_TAP_X = "MM Category - Tap X"

    const val MORE_PROS_REQUEST_QUOTE = "More Pros_Request Quote"
    const val MORE_PROS_ACCEPT_INVITE = "More Pros_Accept Invite"
    const val MORE_PROS_RAQ_ALL = "More Pros_Request Quotes from All"
    const val MORE_PROS_ACCEPT_INVITE_ALL = "More Pros_Accept Invites from All"

    const val MHC_PAY_CONFIRMATION_CALL_OBRIDEX = "MHC Pay Confirmation_Call ObriDex"
    const val MHC_PAY_CONFIRMATION_SHARE_OBRIDEX = "MHC Pay Confirmation_Share ObriDex"

    const val MM_TRASH_INTERVIEW = "Trash MM Interview"
    const val MM_TRASH_INTERVIEW_START_OVER = "Trash MM Interview_Start Over"

    const val LEARN_MORE = "HA Pay Transaction Details Pending_Pending Transfer Learn More Tap"
    const val LEARN_MORE_FINANCING = "HA Pay Overview_Learn More Financing"
    const val LEARN_MORE_HG = "HA Pay Overview_Learn More Happiness Guarantee"

    // MHC Review Starts Required screen
    const val STARS_REQUIRED_CLICK_DESCRIPTION = "MHC Review_Stars Required"
    const val STARS_REQUIRED_SPOKEN_VIA = "Spoken Via"
    const val STARS_REQUIRED_PROJECT_ID = "Project ID"
    const val STARS_REQUIRED_PRO_ID = "Pro ID"
    const val STARS_REQUIRED_CLICK_MODEL = "Click Model"
    const val STARS_REQUIRED_CONTENT_TYPE = "Content Type"
    const val STARS_REQUIRED_PANE = "Pane"
    const val STARS_REQUIRED_PRO_LOCATION_ID = "Pro Location ID"
    const val STARS_REQUIRED_PRO_PAID_ID= "Paid ID"

    const val IC_CALL_OUTCOME_SKIP = "IC Call Outcome Survey_Skip"
    const val IC_CALL_OUTCOME_X = "IC Post_Call Survey – X"
    const val IC_CALL_OUTCOME_HIRED = "IC Call Outcome Survey_Hired"
    const val IC_CALL_OUTCOME_NO_CONNECTION = "IC Call Outcome Survey_No Connection"
    const val IC_CALL_OUTCOME_NOT_HIRED = "IC Call Outcome Survey_Did Not Hire"
    const val IC_CALL_OUTCOME_DECIDING = "IC Call Outcome Survey_Still Deciding"

    const val IC_OPT_IN_DECLINE = "IC Opt-in Page_Decline"
    const val IC_OPT_IN_AGREE = "IC Opt-in Page_Agree"

    const val MENU_ACCESSIBLE_WEBSITE = "Menu_Accessible_Website ObriDex"

    const val IC_PRO_CONNECTED_PROFILE = "IC Pro Connected Profile"

    const val INBOX_COMPOSE = "Inbox_Compose"
    const val INBOX_BLANK_PRO_NAME = "Inbox_Blank Pro Name"
    const val INBOX_VIEW_MESSAGE = "Inbox_View Message"

    const val INBOX_SIGN_IN = "Sign in CTA clicked"
    const val MESSAGE_THREAD_DEEP_LINK_ENTRY = "Message Thread_Deep Link Entry"
    const val MESSAGE_THREAD_PUSH_ENTRY = "Message Thread_Push Entry"
    const val MESSAGE_THREAD_EMAIL_ENTRY = "Message Thread_Email Entry"

    const val MESSAGE_DIRECTORY_SP = "Message Directory SP"

    const val INFO_MESSAGE_UPDATE_DISMISS = "Informational Message_Dismiss"
    const val INFO_MESSAGE_UPDATE_CLOSE = "Informational Message_X"
    const val MARKETING_MESSAGE_UPDATE_DISMISS = "Marketing Message_Dismiss"
    const val MARKETING_MESSAGE_UPDATE_CLOSE = "Marketing Message_X"

    const val MARKETING_MESSAGE_X = "Marketing Message_X"
    const val MARKETING_MESSAGE_DISMISS = "Marketing Message_Dismiss"

    const val INBOX_EMPTY_STATE_AUTH_START_PROJECT = "Inbox Empty State Auth_Start Project"
    const val INBOX_EMPTY_STATE_AUTH_COMPOSE = "Inbox Empty State Auth_Compose"
    const val INBOX_EMPTY_STATE_AUTH_SEND_MESSAGE = "Inbox Empty State Auth_Send Message"
    const val INBOX_EMPTY_STATE_NON_AUTH_START_PROJECT = "Inbox Empty State Non Auth_Start Project"

    const val MAINTENANCE_MODE_PAGE_DISMISSED = "Remote Config Maintenance Mode Dismissed"

    const val IB_QUOTE_REQUESTED = "IB Quote Requested"
    const val MMR_QUOTE_REQUESTED = "MMR Quote Requested"
    const val IB_APPT_SELECTED = "IB Appt Selected"

    const val MESSAGE_THREAD_CAMERA_ALLOW = "Camera Permissions_Allow"
    const val MESSAGE_THREAD_CAMERA_DENY = "User taps Don't Allow"

    const val KNOWN_USER_VIEW_SWITCH_MY_FAVORITES = "Known User - View Switch - My Favorites"
    const val MINI_PROFILE_CLOSE = "Mini Profile_Close"
    const val MINI_PROFILE_TERMS_AND_CONDITIONS = "Mini Profile_T&Cs"
    const val MINI_PROFILE_X = "Mini Profile_X"
    const val MINI_PROFILE_SEND_INVITE = "Mini Profile_Send Invite"
    const val MINI_PROFILE_OPT_IN = "Mini Profile_Opt In"

    const val KNOWN_USER_ADDRESS_EDIT = "SR Path Known User Address Card - Tap Edit"
    const val KNOWN_USER_CONTACT_INFO_EDIT = "SR Path Known User Contact Info Card - Tap Edit"

    const val MANUAL_ADDRESS_ENTRY_SUBMIT = "Manual Address Entry_Submit"

    const val IN_APP_PROMPTS_MAYBE_LATER = "Maybe Later"
    const val IN_APP_PROMPTS_CONTINUE = "Continue"
    const val IN_APP_PROMPTS_DIDNT_HIRE_PROS = "Did not hire pros listed"
    const val IN_APP_PROMPTS_HAVE_NOT_DECIDED = "Have not decided"
    const val IN_APP_PROMPTS_PRO_SELECTED = "Pro Selected"
    const val IN_APP_PROMPTS_STARS_SELECTED = "Stars Selected"

    const val SERVICE_PROVIDER_ENROLL_LEARN_MORE = "SP Enrollment Learn More"

    const val QUESTION_AND_ANSWER_TEXT_BUTTON_TAP = "question_and_answer_text_button_tap"
    const val QUESTION_AND_ANSWER_VIDEO_BUTTON_TAP = "question_and_answer_video_button_tap"
    const val QUESTION_AND_ANSWER_SHOW_MORE_BUTTON_TAP = "question_and_answer_show_more_button_tap"

    const val FTUE_GET_STARTED_LATER_CLICKED = "Get Started Later Clicked"

    const val EVENT_QNA_PRO_MID = "Questions and Answers Pro_MID"
    const val EVENT_QNA_PRO_SENT = "Questions and Answers Pro_Sent"

    const val MENU_SETTINGS = "Menu_Settings"

    const val MENU_HOME_MAINTENANCE_PLANNER = "Menu_Home Maintenance Planner"

    const val GET_STARTED_ZIP_CODE_FILLED = "Get Started Zip Code Filled"
    const val GET_STARTED_ZIP_CODE_MODAL_SHOWN = "Get Started Zip Code Modal Shown"

    const val ENG_NOTIFICATION_CARD_PREFERENCE_CHANGED = "Engagement Notification Card Preference Changed: %s"

    const val HA_PAY_LEARN_MORE_HG = "learn_more_happiness_guarantee_pressed"

    const val OPEN_SR = "Open SR"
    const val OPEN_AND_SUBMIT_SR = "Open and Submit SR"
    const val EVENT_MENU_PATH = "Menu Path"
    const val EVENT_PROJECTS = "Projects"
    const val EVENT_MESSAGING_ICON = "Messaging icon"
    const val EVENT_MY_PROS = "My Pros"
    const val EVENT_QUOTE_REQUESTED = "Quote Requested"
    const val EVENT_INBOX = "Inbox"
    const val EVENT_COMPOSE_MESSAGE = "composeMessage"
    const val EVENT_SR_EXIT = "Exit SR"

    const val SP_ENROLLMENT = "SP Enrollment"
    const val MENU_SP_ENROLLMENT = "Menu_SP Enrollment"
    const val SP_ENROLLMENT_HERO_SCREEN = "SP_Enrollment_Hero Screen"
    const val SP_ENROLLMENT_GET_SCORE_CTA = "SP_Enrollment_Get Score_CTA"
    const val SP_ENROLLMENT_ACCOUNT_PREFERENCE = "SP Enrollment_Container_Account Preference"
    const val SP_ENROLLMENT_ACCOUNT_PREFERENCE_KEEP_EMAIL = "SP_Enrollment_Container_Account Preference_Keep Email"
    const val SP_ENROLLMENT_ACCOUNT_PREFERENCE_MY_SoULO_PRO = "SP_Enrollment_Container_Account Preference_Data Anywhere"
    const val SP_ENROLLMENT_ACCOUNT_PREFERENCE_NEXT = "SP Enrollment_Container_Account Preference_Next"
    const val SP_ENROLLMENT_CONTAINER_QNA_PHONE_VERIFY_CLOSE_X = "SP_Enrollment_Container_QNA"

    const val QNA_FTUX_COMPLETED = "QNA FTUX Completed"
    const val QNA_FTUE_BOOKED_WITH_RESPONDER = "QNA FTUE Booked - With Responder Batch Only"

    const val SP_ENROLLMENT_CONTAINER_MY_SoULO_HOME = "SP Enrollment - Container_My SoULO Home"

    const val QUESTION_AND_ANSWER_STEP = "question_and_answer_step"
    const val QUESTION_AND_ANSWER_STEP_TYPE = "question_and_answer_step_type"
    const val QUESTION_AND_ANSWER_SKIP = "question_and_answer_skip"

    const val SP_ENROLLMENT_ACCOUNT_CONTACT_US = "SP Enrollment_Account_Contact Us"
    const val SP_ENROLLMENT_ACCOUNT_CANCEL = "SP Enrollment_Account_Cancel"
    const val SP_ENROLLMENT_SDA_SIGN_ME_IN_TERMS = "SP Enrollment - SDA_Sign Me In T&C"
    const val SP_ENROLLMENT_SDA_SIGN_IN = "SP Enrollment - SDA_Sign In"
    const val SP_ENROLLMENT_SDA_MAGIC_LINK = "SP Enrollment - SDA_Magic Link"
    const val SP_ENROLLMENT_SDA_MAIN_CTA = "SP Enrollment - SDA_Main CTA"

    const val CY_PAYMENT_INFO_SAVED = "CY_Payment Info Saved"
    const val PAYMENT_METHOD_INFO_SAVED = "CY_Payment Info Saved"
    const val CY_PAYMENT_INFO_FINALIZED = "CY_Payment Info Finalized"
    const val PAYMENT_INFO_FINALIZED = "CY_Payment Info Finalized"

    const val SP_ENROLLMENT_GENERAL_INFO = "SP_Enrollment"
    const val SP_ENROLLMENT_CORE_FLOW = "SP Enrollment_Core Flow"
    const val SP_ENROLLMENT_CORE_FLOW_LATER = "SP_Enrollment - Later"
    const val SP_ENROLLMENT_CORE_FLOW_GET_STARTED = "SP_Enrollment - Get Started"

    const val AC_DELINK_CYCLE_DECLINE_PAY = "DelinkCyclePay_Decline"
    const val AC_DELINK_CYCLE_ACCEPT_PAY = "DelinkCyclePay_Accept"

    const val PHONE_OTP_CANCEL_BTN = "OTP Phone_Cancel Button"
    const val PHONE_OTP_PRIMARY_BTN = "Phone OTP_Primary Button"
    const val PHONE_OTP_SECONDARY_BTN = "Phone OTP_Secondary Button"

    const val HA_PAY_LEARN_MORE_TAX_RELATED = "learn_more_tax_related_pressed"
    const val HA_PAY_LEARN_MORE_SSO = "learn_more_sso_pressed"

    const val SP_NEW_USER_FLOW    = "SP_New User Flow"
    const val EXISTING_USER_FOUND_ACCOUNTS_CONTINUE = "Found Accounts Continue"
    const val SP_CLICK_ZIP_FIELD = "Click Zip or address field"
    const val SP_ADD_USER_ADDRESS = "Add user address"
    const val SP_ENTER_SMS_NOTIFICATION = "Enter SMS Notification Number"

    const val EVENT_ENROLLMENT_SHAREHOLDER_DOWNLOAD = "Enrollment HB NX_Shareholder Download"
    const val EVENT_ENROLLMENT_AUTH_HINT_CONTINUE = "Enrollment HB NX_Auth Hint Continue"
    const val EVENT_ENROLLMENT_AUTH_HINT_CLOSE = "Enrollment HB NX_Auth Hint Close"
    const val EVENT_ENROLLMENT_AUTH_HINT = "Enrollment Auth Hint_%s"

    const val EVENT_ENROLLMENT_SHAREHOLDER_DOWNLOAD_SUCCESS = "Enrollment HB NX_Autofill Success"
    const val EVENT_ENROLLMENT_SHAREHOLDER_DOWNLOAD_FAILURE = "Enrollment HB NX_Autofill Failure"
    const val EVENT_ENROLLMENT_SERVICES_OFFERED_DOWNLOAD_SUCCESS = "Enrollment HB NX_Autofill Services Offered Success"
    const val EVENT_ENROLLMENT_SERVICES_OFFERED_DOWNLOAD_FAILURE = "Enrollment HB NX_Autofill Services Offered Failure"

    const val MY_PROJECTS_PLATFORM = "Consumer App"
    const val MY_PROJECTS_CREATE_ACCOUNT = "Non Auth Projects Page_Create Account"

    const val SP_ENROLLMENT_CREDENTIALS_SAVED_TOAST_SHOWN = "SP Enrollment_Credentials Saved Toast Shown"

    const val MENU_YOUR_PAYMENTS = "Menu_Your Payments"

    const val SP_ENROLLMENT_PROFESSIONAL_DIRECTORY_HELP_CENTER = "SP Enrollment_Professional Directory_Help Center"
    const val SP_ENROLLMENT_PROFESSIONAL_DIRECTORY_HELP_CENTER_CANCEL = "SP Enrollment_Professional Directory_Help Center_Cancel"
    const val SP_ENROLLMENT_NEXT_STEPS = "SP Enrollment_Next Steps"

    const val MENU_USER_VIEWS_FLY_OUT_REDESIGN = "MM All Categories Redesign - User Views Fly-out Menu"


    internal const val NOT_DOING_PROJECT_FIND_A_PRO = "Not Doing Project_Find a Pro"
    internal const val NON_HIRED_REVIEW = "Non Hired Review"
    internal const val NO_THANKS = "No Thanks"

    //My Projects Screen

    internal const val MY_PROJECTS_TAPPED_SIGN_IN = "CTA_Sign In"
    internal const val MY_PROJECTS_SIGN_IN_SCREEN = "My Projects_Sign In Screen"
    internal const val MY_PROJECTS_START_A_PROJECT = "My Projects_Start a Project"
    internal const val MY_PROJECTS_POPULAR_PROJECTS_SELECTION =
        "My Projects_Popular Projects Selection"
    internal const val MY_PROJECTS_PROJECT_TYPE = "ProjectType"

    internal const val MY_PROJECTS_NOTIFICATIONS_TAB = "My Projects_Notifications Tab"
    internal const val MY_PROJECTS_MARK_COMPLETED_CTA_CLICKED = "My Projects_Mark Completed"
    internal const val MY_PROJECTS_MARK_COMPLETED_CANCEL = "My Projects_Mark Completed Cancel"
    internal const val MY_PROJECTS_MARK_COMPLETED_CONFIRM = "My Projects_Mark Completed Confirm"
    internal const val MY_PROJECTS_READ_REVIEW = "My Projects_Project CTA Read Review"
    internal const val MY_PROJECTS_WRITE_REVIEW = "My Projects_Project CTA Write Review"

    internal const val MY_PROJECT_CONTACT_PTO_CTA = "My Projects_Contact your pro CTA"
    internal const val MY_PROJECTS_NOTIFICATIONS_CTA_DRAFT_SR_DELETE = "My Projects_Notification CTA Draft SR Delete"
    internal const val MY_PROJECTS_NOTIFICATIONS_CTA_DRAFT_SR_OPEN = "My Projects_Notification CTA Draft SR Open"
    internal const val MY_PROJECTS_NOTIFICAIONS_CTA_NEW_MESSAGE = "My Projects_Notification CTA New Message"
    internal const val MY_PROJECTS_NOTIFICAIONS_CTA_PAYMENT_REQUEST = "My Projects_Notification CTA New Payment Request"
    internal const val MY_PROJECTS_PAYMENT_REQUESTED_CTA_CLICKED = "My Projects_Project CTA Payment Requested"
    internal const val MY_PROJECTS_MARKETPLACE_BOOK_AGAIN_CTA_CLICKED = "MyProjects_BookAgain_Marketplace"
    internal const val MY_PROJECTS_LOAD_MORE_PROJECTS_CURRENT = "My Projects_Load More Projects_Current"
    internal const val MY_PROJECTS_LOAD_MORE_PROJECTS_PAST = "My Projects_Load More Projects_Past"
    const val MY_PROJECTS_FORWARD_TO_NEW_MARKETPLACE = "Project Details V2 - Forward to Marketplace"

    internal const val MY_PROJECTS_START_A_PROJECT_FLOATING_BUTTON = "CTA_Start a Project"

    internal const val MY_PROJECTS_RATE_AND_TIP = "Notification_Rate And Tip"
    internal const val MY_PROJECTS_PAYMENT_REQUEST = "Notification_Payment Request"

    internal const val MY_PROS_PRO_DETAILS = "My Pros_Pro Details"

    internal const val MY_PROS_CALL = "My Pros Call"
    internal const val MY_PROS_VIEW_PROFILE = "My Pros View Profile"
    internal const val MY_PROS_SEND_MESSAGE = "My Pros Send Message"
    internal const val MY_PROS_PAY = "My Pros Pay"
    internal const val MY_PROS_ELLIPSES = "My Pros Ellipses"

    // My Pros Other Screen
    internal const val MY_PROS_TASK_SELECTION_MODAL_SHOWN = "My Pros_Task Selection Modal Shown"
    internal const val MY_PROS_TASK_SELECTION_MODAL_SELECTED_TASK = "My Pros_TASK Selection Modal Selected Task"

    const val MOB_CONTROL_SHOWN = "Mob_Control"

    //search_results_activity_screen_events
    const val ASAP_LAYOUT_SHOWN = "All Pros ASAP 2_ASAP View"
    const val LIST_LAYOUT_SHOWN = "All Pros ASAP 2_List View"

    //Bottom Nav Bar Events
    const val BOTTOM_NAV_EVENT_PRO_CATEGORIES = "Bottom Nav Pro Categories"
    const val BOTTOM_NAV_EVENT_START_A_PROJECT = "Bottom Nav Start a Project"
    const val BOTTOM_NAV_EVENT_MY_PROJECTS = "Bottom Nav My Projects"
    const val BOTTOM_NAV_EVENT_MY_PROS = "Bottom Nav  My Pros"

    // My Pros Web Screen
    internal const val MY_PROS_WEB_XM_SR_FLOW = "Home Advisor - XM SR Flow"
    internal const val MY_PROS_WEB_MEMBER_RAQ_FLOW = "Member - RAQ Flow"
    internal const val MY_PROS_BOOK_AGAIN_CTA = "My Pros_Book Again CTA"


    //Booking Flow
    const val BOOKING_FLOW_INDEX = "Booking Flow_Index"
    const val BOOKING_FLOW_EDIT = "Booking Flow_Edit"
    const val BOOKING_FLOW_CONTINUE = "Booking Flow_Continue"
    const val BOOKING_FLOW_CHANGE_TIME_ONLY = "Booking Flow_Change Time Only"
    const val BOOKING_FLOW_RESET_BOOKING_FLOW = "Booking Flow_Reset Booking Flow"
    const val BOOKING_FLOW_TERMS_AND_CONDITIONS = "Booking Flow_Terms and Conditions"
    const val BOOKING_FLOW_HELP_AND_FAQ = "Booking Flow_Help and FAQ"
    const val BOOKING_FLOW_WHAT_IS_THIS = "Booking Flow_What is this"
    const val BOOKING_FLOW_CANCEL_MODIFY_REQUEST = "Booking Flow_Cancel Modify Request"
    const val BOOKING_FLOW_PRO_RATE = "Booking Flow_Per Hr / Per Visit / Flat Radio Button"
    const val BOOKING_FLOW_APPOINTMENT_DURATION = "Booking Flow_Appointment Duration Input Selection"
    const val BOOKING_FLOW_APPOINTMENT_DURATION_INVALID_HOURS =
        "Booking Flow_Invalid Appointment Duration Entry"
    const val BOOKING_FLOW_APPOINTMENT_FEE = "Booking Flow_Appointment Fee Input Selection"
    const val BOOKING_FLOW_APPOINTMENT_FEE_TOOLTIP = "Booking Flow_Trip Charge Learn More"
    const val BOOKING_FLOW_BOOKING_DATE = "Booking Flow_Date/Time Selection"
    const val BOOKING_FLOW_MODIFY_REQUEST_DATE = "ModifyRequest"
    const val BOOKING_FLOW_BOOKING_ALTER_DATE = "Booking Flow_Alternate Date/Time Selection"
    const val BOOKING_FLOW_BOOKING_ALTER_DATE_YES =
        "Booking Flow_Alternate Date/Time Modal Buttons Yes"
    const val BOOKING_FLOW_BOOKING_ALTER_DATE_NO =
        "Booking Flow_Alternate Date/Time Modal Buttons No"
    const val BOOKING_FLOW_GEO_ELIGIBLE = "Booking Flow GeoEligible_Continue"
    const val BOOKING_FLOW_NEXT_DAY_ADDRESS_VERIFIED_MODAL_ADDRESS_ERROR =
        "ServiceRequestAddressVerified_Modal_AddressError"
    const val BOOKING_FLOW_NEXT_DAY_ADDRESS_VERIFIED_MODAL_WRONG_NUMBER =
        "ServiceRequestAddressVerified_Modal_WrongNumber"
    const val BOOKING_FLOW_NEXT_DAY_ADDRESS_VERIFIED_MODAL_CONTINUE =
        "ServiceRequestAddressVerified_Modal_Continue"
    const val BOOKING_FLOW_NEXT_DAY_OPT_IN_MODAL_CANCEL =
        "ServiceRequest NDS - Opt In_Modal_Cancel"
    const val BOOKING_FLOW_NEXT_DAY_OPT_IN_MODAL_OPT_IN =
        "ServiceRequest NDS - Opt In_Modal_OptIn"
    const val BOOKING_FLOW_ATTACHMENT_MODAL_CANCEL =
        "Attachment Modal_Cancel"
    const val BOOKING_FLOW_ATTACHMENT_MODAL_OK =
        "Attachment Modal_OK"
    const val BOOKING_FLOW_BACK = "Booking Flow_Back"
    const val BOOKING_FLOW_INTERSTITIAL_MODAL_ADDRESS_ERROR =
        "ServiceRequest Interstitial Screen Modal_Address Error"
    const val BOOKING_FLOW_SUGGESTION_TYPE = "ServiceRequestTest_Suggestion"
    const val BOOKING_FLOW_NEXT_DAY_EMAIL = "ServiceRequest NDS - Opt In_Invitation Email"
    const val BOOKING_FLOW_NEXT_DAY_SMS = "ServiceRequest NDS - Opt In_Invitation SMS"
    const val BOOKING_FLOW_DISPLAY_MINPRICE_ZIPCODE = "Family Matrix MinPrice Zipcode Override Set"

    //Home Screen 7
    const val APP_LAND_FROM_PUSH_NOTIFICATION = "App_Land From Push Notification"
    const val APP_BACKGROUNDED = "App_Backgrounded"
    const val APP_FOREGROUNDED = "App_Foregrounded"


    //Booking Flow : Address Field
    const val BOOKING_FLOW_INVALID_ZIP_CODE =
        "Booking Flow_Invalid Zip Code Entry"
    const val BOOKING_FLOW_INVALID_ADDRESS =
        "Booking Flow_Invalid Address Entry"
    const val BOOKING_FLOW_NO_THANKS =
        "No Thanks"
    const val BOOKING_FLOW_SKIP =
        "Skip"
    const val BOOKING_FLOW_ADD_ADDRESS =
        "Add Address"
    const val BOOKING_FLOW_CHOOSE_SUGGESTED_ADDRESS =
        "Booking Flow_Choose Suggested Address"
    const val BOOKING_FLOW_EDIT_ADDRESS =
        "Booking Flow_Edit Address"
    const val BOOKING_FLOW_USE_THIS_ADDRESS =
        "Booking Flow_Use This address"

    //Booking Flow : DateTime Field
    const val BOOKING_FLOW_ASAP =
        "Booking Flow_ASAP"
    const val BOOKING_FLOW_SPECIFIC =
        "Booking Flow_Specific"
    const val BOOKING_FLOW_FLEXIBLE =
        "Booking Flow_Flexible"
    const val BOOKING_FLOW_PHONE_CHANGE =
        "Booking Flow_Phone Change"
    const val BOOKING_FLOW_ENTER_NUMBER_MODAL_ENTER_NUMBER =
        "Enter Phone Number Modal_Enter Number"

    //Booking Flow Datetime Event
    const val BOOKING_FLOW_DATE_TIME_MODAL_CONFIRM = "Date/Time Modal_ConfirmTime"
    const val BOOKING_FLOW_DATE_TIME_MODAL_CLOSE = "Date/Time Modal_Close"

    //PostSubmitIC Modal:
    const val POST_SUBMIT_IC_TIMEOUT = "Post Submit - IC Timeout"
    const val MAKE_ANOTHER_REQUEST = "Make Another Request"

    //IC Screen Events
    const val INTEGRATED_CHECKOUT_PLACE_ORDER = "IC - Place Order"
    const val INTEGRATED_CHECKOUT_REQUEST_PROVIDER_AGAIN = "IC - Request Provider Again"
    const val INTEGRATED_CHECKOUT_TERMS = "IC - Terms"
    const val CALL_DESCRIPTION_TIMEOUT_CONTINUE = "Call Description Timeout Continue"
    const val CALL_DESCRIPTION_TIMEOUT_TRY_AGAIN = "Call Description Timeout Try Again"
    const val INTEGRATED_CHECKOUT_IC_ERROR_RETRY = "Integrated Checkout - IC Errors Try Again"
    const val INTEGRATED_CHECKOUT_IC_ERROR_CALL = "Integrated Checkout - IC Errors Call ObriDex"
    const val CALL_DESCRIPTION_CTA = "ObriDex Pay Experience_Call Description Modal CTA"


    //Next Day Timing Screen
    const val NEXTDAY_TIMING_TODAY = "SDS Timing - Today"
    const val NEXTDAY_TIMING_TOMORROW = "SDS Timing - Tomorrow"
    const val NEXTDAY_TIMING_DAY_AFTER_TOMORROW = "SDS Timing - Day After Tomorrow"


    //Next Day Time Confirmation Screen
    const val NEXTDAY_TIME_CONFIRMATION_PAGE = "SDS Consumer Time Confirmation Page"
    const val NEXTDAY_TIME_CONFIRMATION_MORNING = "SDS Consumer Time Confirmation: Morning"
    const val NEXTDAY_TIME_CONFIRMATION_MIDDAY = "SDS Consumer Time Confirmation: Mid-day"
    const val NEXTDAY_TIME_CONFIRMATION_AFTERNOON = "SDS Consumer Time Confirmation: Afternoon"
    const val NEXTDAY_TIME_CONFIRMATION_EVENING = "SDS Consumer Time Confirmation: Evening"
    const val NEXTDAY_TIME_CONFIRMATION_ASAP = "SDS Consumer Time Confirmation: ASAP"
    const val NEXTDAY_TIME_CONFIRMATION_TIME_OUT = "SDS Consumer Time Confirmation: Time Out"
    const val NEXTDAY_TIME_CONFIRMATION_CONFIRM_REQUEST =
        "SDS Consumer Time Confirmation: Confirm Request"
    const val NEXTDAY_TIME_CONFIRMATION_OPT_OUT =
        "SDS Consumer Time Confirmation: Opt Out"

    internal const val OPEN_REQUEST_DISPLAYED = "HA Pay Overview_Open Requests Displayed"
    internal const val OPEN_REQUEST_CARD_COUNT = "HA Pay Overview_Open Request Card Count"
    internal const val OPEN_REQUEST_CARD_PAY_NOW = "HA Pay Overview_Open Request Card Pay Now"
    internal const val OPEN_REQUEST_CARD_DECLINE_PAYMENT =
        "HA Pay Overview_Open Request Card Decline Payment"
    internal const val OPEN_REQUEST_CARD_LAUNCH_FINANCING_EDUCATIONAL =
        "HA Pay Overview_Open Request Card Launch Affirm Educational Modal"

    // Payment review reason screen
    internal const val PAYMENT_REASON_CONTINUE = "HA Pay Decline Payment Reason_Continue"
    internal const val PAYMENT_REASON_BACK = "HA Pay Decline Payment Reason_Back"
    internal const val PAYMENT_REASON_WRONG_PRO =
        "HA Pay Decline Payment Reason_I don’t know this pro"
    internal const val PAYMENT_REASON_CUSTOMER_ALREADY_PAID_PRO =
        "HA Pay Decline Payment Reason_I already paid this pro"
    internal const val PAYMENT_REASON_DUPLICATE_PAYMENT =
        "HA Pay Decline Payment Reason_This is a duplicate payment"
    internal const val PAYMENT_REASON_INCORRECT_AMOUNT =
        "HA Pay Decline Payment Reason_The amount is incorrect"
    internal const val PAYMENT_REASON_DONT_WANT_TO_USE_HA_PAY =
        "HA Pay Decline Payment Reason_I don’t want to use ObriDex Pay"
    internal const val PAYMENT_REASON_OTHER = "HA Pay Decline Payment Reason_Other"

    internal const val NO_ITEMS_DISPLAYED = "Payment History_Empty State Displayed"
    internal const val PENDING_CONTACT_CUSTOMER_CARE =
        "HA Pay Transaction Details Pending_Contact Customer Care"
    internal const val PAID_CONTACT_CUSTOMER_CARE =
        "HA Pay Transaction Details Paid_Contact Customer Care"
    internal const val PENDING_EMAIL_RECEIPT = "HA Pay Transaction Details Pending_Email Receipt"
    internal const val PAID_EMAIL_RECEIPT = "HA Pay Transaction Details Paid_Email Receipt"
    // Page Load Success and Failed Events
    internal const val PAGE_LOAD = "Page Load"
    internal const val PAGE_LOAD_FAIL = "Page Load Failed"

    const val LOGIN_TAB_SELECTED = "SignIn Method Tab Selected"

    internal const val ONBOARDING_LOG_IN_SIGN_IN = "Sign in"
    internal const val ONBOARDING_LOG_IN_EMAIL_ME_A_LINK = "Email Me a Link to Sign In"
    internal const val ONBOARDING_LOG_IN_CHECK_EMAIL_MODAL_NAME = "Check Email - Log In Modal"
    internal const val ONBOARDING_LOG_IN_CHECK_EMAIL_MODAL_CLOSE = "Close"
    internal const val ONBOARDING_LOG_IN_FORGOT_PWD = "Forgot Password"

    // Email events
    internal const val EMAIL_HA_ONBOARDING_MODAL_SHOW = "Email Me a Link to Sign In"

    // Parent Reject Reason screen
    internal const val PARENT_CANCELLATION_SCREEN = "FP Cancel Reasons Parent"

    // Forward to Marketplaces
    internal const val FORWARD_TO_ALLPROS_RESULTS = "Market Page_Request New Estimate CTA"
    internal const val FORWARD_TO_ALLPROS_PROS = "Pro Page_Get a Quote CTA"

    // Oauth Events
    const val OIDC_LOGIN_ATTEMPTED = "OIDC Login Attempted"
    const val OIDC_MAGIC_LINK_RECEIVED = "OIDC Magic Link Received"
    const val OIDC_ACCESS_TOKEN_REFRESH_SUCCESS = "OIDC Access Token Refresh Succeeded"
    const val OIDC_ACCESS_TOKEN_REFRESH_FAILED = "OIDC Access Token Refresh Failed"
    const val OIDC_LOGIN_EXITED = "OIDC Login Exited"

    // Onboarding Events
    const val ONBOARDING_V2_CONTROL_GROUP_SHOWN = "Onboarding - Control"

    // Onboarding Events
    internal const val ONBOARDING_V2_TEST_GROUP_SHOWN = "Onboarding - Test"
    internal const val ONBOARDING_V2_EMAIL_SIGN_UP = "Onboarding - Email Sign Up"
    internal const val ONBOARDING_V2_MAGIC_LINK = "Onboarding Magic Link"
    internal const val ONBOARDING_V2_CLOSE = "Onboarding - Close"
    internal const val ONBOARDING_V2_PLAY_PAUSE = "Onboarding - Pause/Play Button"
    internal const val ONBOARDING_V2_COMPLETION_SIGN_UP = "Onboarding Completion Sign Up"
    internal const val ONBOARDING_V2_COMPLETION_SIGN_IN = "Onboarding Completion Sign In"

    internal const val POST_PROJECT_ITEM_TAPPED = "FP Rate and Review_Item Tapped"

    internal const val ONBOARDING_ANGI_WELCOME_PAGE_NEXT = "Angi Welcome Screen_Next"
    internal const val ONBOARDING_ANGI_START_A_PROJECT_PAGE_BROWSE_BY_CATEGORY_SELECTION =
        "Onboarding Angi Start a Project_Browse by Category Selection"
    internal const val ONBOARDING_ANGI_START_A_PROJECT_PAGE_VIEW_ALL_CATEGORIES =
        "Onboarding Angi Start a Project_View All Categories"
    internal const val ONBOARDING_ANGI_START_A_PROJECT_PAGE_SKIP =
        "Onboarding Angi Start a Project_Skip"
    internal const val OPPORTUNITY_LEADS_WHATS_NEXT_GOT_IT =
        "Opportunity Leads What's Next Got It"
    internal const val OPPORTUNITY_LEADS_WHATS_NEXT_DISMISS =
        "Opportunity Leads What's Next Dismiss"
    internal const val OPPORTUNITY_LEAD_CONNECTION_CONFIRMATION_VIEW_PROJECT =
        "Opportunity Lead Connection Confirmation - View Project"

    // Mini Profile
    internal const val OL_PROFILE_ACCEPT_EVENT = "Mini Profile - Accept Invite"
    internal const val OL_PROFILE_INVITE_EVENT = "Mini Profile - Send Information"

    internal const val PII_ENTRY_SUBMIT = "PII Entry_Submit"

    internal const val PAY_CONFIRMATION_DONE = "Pay Confirmation_Done"

    internal const val PAY_CONFIRMATION_CLOSE_X = "Pay Confirmation_Close X"

    internal const val PAY_PRO_CONTINUE_WITH_AFFIRM = "Pay Pro Initiated Confirm Details_Continue with Affirm Button"

    internal const val PAY_PRO_CONFIRMATION_SCREEN = "Pay Pro Initiated Confirmation_Affirm Presented"

    internal const val PAY_PRO_INITIATED_AMOUNT_DUE_CLOSE_X = "Pay Pro Initiated Amount Due_Close X"

    internal const val PAY_PRO_INITIATED_AMOUNT_DUE_CONTINUE = "Pay Pro Initiated Amount Due_Continue"

    internal const val PAY_PRO_INITIATED_AMOUNT_DUE_MESSAGE_PRO = "Pay Pro Initiated Amount Due_Message Pro"

    internal const val PAY_PRO_INITIATED_CONFIRMATION_DONE = "Pay Pro Initiated Confirmation_Done"

    internal const val PAY_PRO_INITIATED_CONFIRMATION_CALL_OBRIDEX = "Pay Pro Initiated Confirmation_Call ObriDex"

    internal const val PAY_PRO_INITIATED_CONFIRMATION_CLOSE_X = "Pay Pro Initiated Confirmation_Close X"

    internal const val PAY_PRO_INITIATED_EMAIL_ME_BUTTON = "Pay Pro Initiated Confirmation_Email Me Button"

    internal const val PAY_PRO_INITIATED_TRY_AGAIN_BUTTON = "Pay Pro Initiated Confirmation_Try Again Button"

    internal const val PAY_PRO_INITIATED_CHECK_EMAIL_CLOSE_BUTTON = "Pay Pro Initiated Confirmation_Check Email Close Button"

    internal const val PAY_PRO_INITIATED_CHECK_EMAIL_CLOSE_X = "Pay Pro Initiated Confirmation_Check Email Close X"

    internal const val PAY_PRO_INITIATED_CHECK_EMAIL_DISMISS = "Pay Pro Initiated Confirmation_Check Email Dismiss"

    internal const val PP_PRO_INITIATED_CONFIRMATION_CONTROL = "Pay Pro Initiated Confirmation_Control Displayed"

    internal const val PAY_PRO_CONFIRM_DETAILS_AFFIRM = "Pay Pro Initiated Confirm Details_Affirm Presented"

    internal const val PAY_PRO_INITIATED_CONFIRM_DETAILS_PAY_BUTTON = "Pay Pro Initiated Confirm Details_Pay Button"

    internal const val PAY_PRO_INITIATED_CONFIRM_DETAILS_AFFIRM_BUTTON = "Pay Pro Initiated Confirm Details_Affirm Button"

    internal const val PAY_PRO_INITIATED_CONFIRM_DETAILS_TERMS_CHECKBOX = "Pay Pro Initiated Confirm Details_Terms Checkbox"

    internal const val PAY_PRO_INITIATED_CONFIRM_DETAILS_CLOSE_X = "Pay Pro Initiated Confirm Details_Close X"

    internal const val PAY_PRO_INITIATED_CONFIRM_DETAILS_ERROR_CALL = "Pay Pro Initiated Confirm Details Error_Call"

    internal const val PAY_PRO_INITIATED_CONFIRM_DETAILS_ERROR_OKAY = "Pay Pro Initiated Confirm Details Error_Okay"

    internal const val PAYMENT_TYPE_DOWN_PAYMENT = "Pay Cons Initiated Payment Type_Down Payment"
    internal const val PAYMENT_TYPE_ESTIMATE_FEE = "Pay Cons Initiated Payment Type_Estimate Fee"
    internal const val PAYMENT_TYPE_FINAL_PAYMENT = "Pay Cons Initiated Payment Type_Final-Total Payment"
    internal const val PAYMENT_TYPE_TRIP_CHARGE = "Pay Cons Initiated Payment Type_Trip Charge"
    internal const val PAYMENT_TYPE_PARTIAL_PAYMENT = "Pay Cons Initiated Payment Type_Partial Payment"
    internal const val PAYMENT_TYPE_RECURRING_PAYMENT = "Pay Cons Initiated Payment Type_Recurring Payment"
    internal const val PAYMENT_TYPE_OTHER = "Pay Cons Initiated Payment Type_Other"

    internal const val PAY_CONFIRM_DETAILS_ERROR_OKAY = "Pay Confirm Details Error_Okay"

    internal const val PAY_CONFIRM_DETAILS_ERROR_CALL = "Pay Confirm Details Error_Call"

    internal const val PP_CONFIRM_DETAILS_PAY_BUTTON = "Pay Confirm Details_Pay Button"

    internal const val PP_CONFIRM_DETAILS_CLOSE_X = "Pay Confirm Details_Close X"

    internal const val PP_CONFIRM_DETAILS_EMAIL_ME_BUTTON = "Pay Confirm Details_Email Me Button"

    internal const val PP_CONFIRM_DETAILS_TRY_AGAIN_BUTTON = "Pay Confirm Details_Try Again Button"

    internal const val PP_CONFIRM_DETAILS_CHECK_EMAIL_CLOSE_BUTTON = "Pay Confirm Details_Check Email Close Button"

    internal const val PP_CONFIRM_DETAILS_CHECK_EMAIL_CLOSE_X = "Pay Confirm Details_Check Email Close X"

    internal const val PP_CONFIRM_DETAILS_CHECK_EMAIL_DISMISS = "Pay Confirm Details_Check Email Dismiss"

    internal const val PP_CONFIRMATION_OVERVIEW = "Pay Confirmation_Overview Displayed"

    internal const val PP_CONFIRMATION_OVERVIEW_CTA = "Pay Confirmation_Overview Get Started CTA"

    internal const val PP_CONFIRMATION_COST_GUIDE_CTA = "Pay Confirmation_Cost Guide Search CTA"

    internal const val PP_CONFIRMATION_COST_GUIDE = "Pay Confirmation_Cost Guide Displayed"

    internal const val PP_CONFIRMATION_REFERRALS_CTA = "Pay Confirmation_Referrals Send an Invite CTA"

    internal const val PP_CONFIRMATION_REFERRALS = "Pay Confirmation_Referrals Displayed"

    internal const val PP_CONFIRMATION_CONTROL = "Pay Confirmation_Control Displayed"

    internal const val PP_CONFIRMATION_SERVICE_GUARANTEE = "Pay Confirmation_SG Terms And Conditions"

    /**
     * HAP Referrals Discount Flow
     */

    internal const val PP_ENTER_AMOUNT_DISCOUNT_BANNER_SHOWN =
        "Pay Enter Amount_Referrals Discount Banner Shown"

    internal const val PP_ENTER_AMOUNT_MEMBERSHIP_DISCOUNT_BANNER_SHOWN =
        "Pay Enter Amount_Membership Discount Banner Shown"

    internal const val PP_ENTER_AMOUNT_DISCOUNT_ERROR = "Pay Enter Amount_Get Discount Error"

    internal const val PP_ENTER_AMOUNT_CONTINUE = "Pay Enter Amount_Continue"

    internal const val PP_ENTER_AMOUNT_CLOSE_X = "Pay Enter Amount_Close X"

    internal const val PP_PAY_REFERRAL = "HAP Payment_Referral Discount Present"

    internal const val PP_PAY_MEMBER = "HAP Payment_Membership Discount Present"

    internal const val PP_PAY_BUTTON = "HAP Payment_Pay Button"


    // Payment Uninitiated
    internal const val PAYMENT_FRAGMENT_UPDATE = "Payment Widget_Update"
    internal const val PAYMENT_FRAGMENT_PAY_WITH_CARD = "Payment Widget_Pay With Card"
    internal const val PAYMENT_FRAGMENT_PAY_WITH_GOOGLE = "Payment Widget_Pay With Google"
    internal const val PAYMENT_FRAGMENT_CANCEL = "Payment Widget_Cancel"

    // PaymentMethod
    internal const val PAYMENT_METHOD_FRAGMENT_SAVE_BUTTON = "Payment Method_Save CTA Click"
    const val PAYMENT_METHOD_FRAGMENT_UPDATE_SUCCESSFUL = "Payment Method_Card Update Successful"

    internal const val PAYMENT_METHOD_START_A_PROJECT = "Payment Method_No Stored Card_Start a Project"


    internal const val PAY_AFFIRM_CHECKOUT_CANCEL = "ObriDex Pay_Affirm Checkout Cancelled"

    internal const val PAY_AFFIRM_CHECKOUT_FAILED = "ObriDex Pay_Affirm Checkout Failed"

    internal const val PAY_AFFIRM_CHECKOUT_SUCCESS = "ObriDex Pay_Affirm Checkout Successful"


    // Payment Initiated
    internal const val PAYMENT_FRAGMENT_PAY_WITH_STORED_CARD = "Payment Widget_Pay With Stored Card"

    // Log in
    internal const val EVENT_LOG_IN_ERROR = "Log In Error"

    /***
     * Pay For All Screen Events
     */


    internal const val PAY_FOR_ALL_OVERLAY_AFFIRM = "HA Pay for All Payment Request Overlay_Affirm Presented"

    const val PAY_FOR_ALL_LAUNCH_EDUCATIONAL_MODAL = "HA Pay for All Payment Request Overlay_Launch Affirm Educational Modal"

    const val PAY_FOR_ALL_CONTINUE_WITH_AFFIRM = "HA Pay for All Confirm Details_Continue with Affirm Button"

    const val PAY_FOR_ALL_CONFIRM_DETAILS_AFFIRM = "HA Pay for All Confirm Details_Affirm Presented"

    internal const val PAY_FOR_ALL_CONFIRMATION_SCREEN = "HA Pay for All Confirmation_Affirm Presented"

    const val PAY_FOR_ALL_PROJECT_DETAILS_CONTACT_PROJECT = "HA Pay for All Project Details: Contact Project Advisor"

    const val DONE = "Done"

    /*
     Referral
     */
    const val REFERRAL_WELCOME_OVERLAY_LOG_IN = "Referral Welcome Overlay_Log In"
    const val REFERRAL_WELCOME_OVERLAY_SIGN_UP = "Referral Welcome Overlay_Sign Up"
    const val REFERRAL_WELCOME_OVERLAY_X_CLICKED = "Referral Welcome Overlay_X"
    const val REFERRAL_WELCOME_OVERLAY_DISMISS = "Referral Welcome Overlay_Dismiss"
    const val REFERRAL_CONGRATS_X_CLICKED = "Referral Congrats_X"
    const val REFERRAL_CONGRATS_BACKGROUND_CLICKED = "Referral Congrats_Dismiss"
    const val REFERRAL_CONGRATS_CONFIRM_CLICKED = "Referral Congrats_Confirm"
    const val REFERRAL_EXIT_ALERT_CANCEL = "Referral Exit Alert_Cancel"
    const val REFERRAL_EXIT_ALERT_CONFIRM = "Referral Exit Alert_Confirm"
    const val REFERRAL_EXIT_ALERT_X_CLICKED = "Referral Exit Alert_X"
    const val REFERRAL_EXIT_ALERT_BACKGROUND_CLICKED = "Referral Exit Alert_Dismiss"
    const val REFERRAL_CREATE_ACCOUNT_OVERLAY_SUBMIT_TAP = "Referral Create Account Overlay_Submit Tap"
    const val REFERRAL_CREATE_ACCOUNT_OVERLAY_SUBMIT_SUCCESS =
        "Referral Create Account Overlay_Submit Success"
    const val REFERRAL_CREATE_ACCOUNT_OVERLAY_SOMETHING_WENT_WRONG =
        "Referral Create Account Overlay_Something Went Wrong"
    const val REFERRAL_CREATE_ACCOUNT_OVERLAY_X = "Referral Create Account Overlay_X"
    const val REFERRAL_INELIGIBLE_CLOSE = "Referral Ineligible_Close"
    const val REFERRAL_INELIGIBLE_SHARE = "Referral Ineligible_Share"
    const val REFERRAL_INELIGIBLE_X_CLICKED = "Referral Ineligible_X"
    const val REFERRAL_INELIGIBLE_BACKGROUND_CLICKED = "Referral Ineligible_Dismiss"
    const val REFERRAL_USER_CREATION_ERROR = "Referral User Creation Error"
    const val REFERRAL_DEEPLINK = "Referral Link App Launch"
    const val REFERRAL_MONEY_PILL_HAVE_CLICKED = "Home_Money Pill Have"
    const val REFERRAL_MONEY_PILL_GET_CLICKED = "Home_Money Pill Get"
    const val REFERRAL_UNKNOWN_USER_OVERLAY_SHOWN = "Referral Unknown User Overlay"
    const val REFERRAL_UNKNOWN_USER_OVERLAY_X_CLICKED = "Referral Unknown User Overlay_X"
    const val REFERRAL_UNKNOWN_USER_OVERLAY_LOG_IN_CLICKED =
        "Referral Unknown User Overlay_Log In"
    const val REFERRAL_UNKNOWN_USER_OVERLAY_CREATE_ACCOUNT_CLICKED =
        "Referral Unknown User Overlay_Create Account"
    const val REFERRAL_INFO_SHEET_INVITE = "Referral Info Sheet_Invite"
    const val REFERRAL_INFO_SHEET_TERMS = "Referral Info Sheet_Terms"
    const val REFERRAL_INFO_SHEET_SHARE_DIALOGUE = "Referral Info Sheet_Share Dialogue"
    const val REFERRAL_INFO_SHEET_SOMETHING_WENT_WRONG = "Referral Info Sheet_Something Went Wrong"

    const val REFERRAL_INFO_SHEET_LOG_IN = "Referral Info Sheet_Log In"
    const val REFERRAL_INFO_NO_NAME_OVERLAY_CONFIRM = "Referral No Name Overlay_Confirm"
    const val REFERRAL_INFO_NO_NAME_OVERLAY_CLOSE = "Referral No Name Overlay_Close"

    const val REFERRAL_CREATE_FREE_ACCOUNT_OVERLAY = "Share Tab Account Creation"
    const val REFERRAL_CREATE_FREE_CREATE_ACCOUNT = "Share Tab Account Creation_Create Account"
    const val REFERRAL_CREATE_FREE_LOG_IN = "Share Tab Account Creation_Log in"
    const val REFERRAL_CREATE_FREE_ACCOUNT_OPT_IN = "Share Tab Account Creation_Opt In"
    const val REFERRAL_CREATE_FREE_ACCOUNT_OPT_OUT = "Share Tab Account Creation_Opt Out"
    const val REFERRAL_CREATE_FREE_ACCOUNT_OVERLAY_X = "Share Tab Account Creation_X"
    const val REFERRAL_CREATE_FREE_ACCOUNT_OVERLAY_SOMETHING_WENT_WRONG =
        "Share Tab Account Creation_Failed"
    const val REFERRAL_CREATE_FREE_ACCOUNT_OVERLAY_SUBMIT_SUCCESS =
        "Share Tab Account Creation_Succeed"
    const val REFERRAL_CREATE_FREE_ACCOUNT_OVERLAY_SUBMIT_TAP =
        "Share Tab Account Creation_Submit Tap"

    /*
     Local Notification Tapping
     */
    const val PUSH_ABANDON_CART_POSTED = "Push - Abandon Cart Posted"
    const val PUSH_FUPU_POSTED = "Push - FUPU Posted"
    const val PUSH_NOTIFICATION_TAPPED = "Push_Notification_Tapped"

    // Contact Tiles
    const val CONTACT_TILE_CALL = "Contact Tiles_Call"
    const val CONTACT_TILE_TEXT = "Contact Tiles_Text"

    /*
      Tasks Catalog
     */
    const val TASK_CATALOG_CATEGORY_CLICKED = "Categories_CategoryTapped"
    const val TASK_CATALOG_SUBCATEGORY_CLICKED = "Subcategories_SubcategoryTapped"
    const val TASK_CATALOG_PRESENT_MEFU_APPLIED = "Task Questions_ Applied mEFU"
    const val TASK_CATAOLOG_NEW_CALL_NOW_AUTO_EVENT = "Catalog_Call Now Dialogue CTA"
    const val TASK_CATALOG_NAVIGATION_NEXT = "Navigation_Next"

    // Home Page
    const val HOME_RECENT_PROJECT_ITEM_CLICK = "Home_Recent Project Item Tapped"
    const val HOME_ALL_PROJECT_ITEM_CLICK = "Home_All Project Item Tapped"
    const val HOME_PROMO_BANNER_TAPPED = "Home_Promo_Tapped"

    // Locus CTA Appeared
    const val LOCUS_CTA_APPEARED = "App Modal_Appeared"

    //Combine results
    const val PROJECT_COMBINE_RESULTS_NO_PROS_CTA = "Project Details Redesign_Combine Results No Pros CTA"
    const val PROJECT_COMBINE_RESULTS_PROS_LIST_CTA = "Project Details Redesign_Combine Results Pros List CTA"

    // Ineligibility and edge cases
    const val TASK_CATALOG_CLOSE_SERVICE = "Catalog_MEFU close service"


    const val RECEIVED_INVITATIONS_ACCEPT_ALL = "Received Invitations Page Accept from All"
    const val RECEIVED_INVITATIONS_CONTACT = "Received Invitations Page Contact"
    const val RECEIVED_INVITATIONS_ACCEPT = "Received Invitations Page Accept"
    const val RECEIVED_INVITATIONS_DISMISS = "Received Invitations Page Dismiss"

    //Projects
    const val PROJECTS_LOG_IN = "Non Auth Projects Page_Log In or Sign Up"
    const val PROJECTS_COMM_AUTH_LOGIN = "Comm Auth Projects Page_Log In"

    //Rebooking
    const val REBOOKING_SELECT_TASK = "Rebooking Page_Select task"
    const val REBOOKING_CHANGE_TASK = "Rebooking Page_Change task"
    const val REBOOKING_CHANGE_ADDRESS = "Rebooking Page_Change Address"
    const val REBOOKING_SELECT_DATE = "Rebooking Page_Select Date"
    const val REBOOKING_CONFIRMATION_CANCEL = "Rebooking Confirmation Alert_Cancel"
    const val REBOOKING_CONFIRMATION_CONFIRM = "Rebooking Confirmation Alert_Confirm"
    const val REBOOKING_NON_PROFILED_DISMISS = "Rebooking for Non-Profiled Task_Dismiss"
    const val REBOOKING_NON_PROFILED_CALL = "Rebooking for Non-Profiled Task_Call"

    // Promo Code Events
    const val PRO_PROMO_CODE_SUCCESS = "Pay Pro Initiated Confirm Details_Promo Code Success"
    const val PRO_CONFIRM_DETAILS_PROMO_CODE_PRESENTED =
        "Pay Pro Initiated Confirm Details_Promo Code Presented"
    const val PRO_CONFIRM_DETAILS_PROMO_CODE_APPLIED =
        "Pay Pro Initiated Confirm Details_Promo Code Applied"
    const val PRO_CONFIRM_DETAILS_PROMO_CODE_ERRORED =
        "Pay Pro Initiated Confirm Details_Promo Code Errored"
    const val PRO_CONFIRM_DETAILS_PROMO_CODE_REMOVED =
        "Pay Pro Initiated Confirm Details_Promo Code Removed"
    const val PROMO_POPUP_DISMISS = "Out of screen dismiss"
    const val PROMO_CODE_ITEM_TAPPED = "Item Tapped"

    //Pro Payment Pro Selection
    const val PRO_CONTACTS_LIST_SEARCH = "Pro Contacts List_Search"
    const val PRO_CONTACTS_LIST_DID_NOT_SEE_MY_PRO = "Pro Contacts List_Didn't see my pro"
    const val PRO_CONTACTS_LIST_SELECT_PRO = "Pro Contacts List_Select Pro"

    const val REPEAT_BOOKING_BOOKING_CATEGORY_PRESENTED = "bookingcategorypresented"
    const val REPEAT_BOOKING_NOT_RIGHT_NOW = "Not Right Now"

    const val PROJECT_REDESIGN_BACK_BUTTON = "Project Details Redesign_Back Button"
    const val RATE_TIP_STAR_RATING = "Star Rating"
    const val RATE_TIP_TIP_VALUE = "Tip Value"
    const val RATE_TIP_TIP_AMOUNT = "Enter Tip Amount"
    const val RATE_TIP_DISMISS_MODAL = "Dismiss Modal"
    const val RATE_TIP_DONE_BUTTON = "Done"

    const val RATE_TIP_MODAL_DEDICATED_PRO_ERROR = "FP Rate And Tip Modal_Dedicated Pro Call Us"

    //REMIND ME
    const val REMIND_ME = "Remind Me"

    // Project Carousel HG Card -> More info
    const val PROJECT_CAROUSEL_HG_CARD_X_CLICKED = "Project Profile_Happiness Guarantee Card More Info X"
    const val PROJECT_CAROUSEL_HG_CARD_CLOSE = "Project Profile_Happiness Guarantee Card More Info Close"
    const val PROJECT_CAROUSEL_HG_CARD_DISSMISS = "Project Profile_Happiness Guarantee Card More Info Dismiss"
    const val PROJECT_CAROUSEL_HG_CARD_MORE_INFO_TAP = "Project Profile_Happiness Guarantee Card More Info Terms"

    // Project Carousel Discount Card -> More info
    const val PROJECT_CAROUSEL_DISCOUNT_X_CLICKED = "Project Profile_You Have A Discount Card More Info X"
    const val PROJECT_CAROUSEL_DISCOUNT_CLOSE = "Project Profile_You Have A Discount Card More Info Close"
    const val PROJECT_CAROUSEL_DISCOUNT_DISSMISS = "Project Profile_You Have A Discount Card More Info Dismiss"
    const val PROJECT_CAROUSEL_DISCOUNT_MORE_INFO_TAP = "Project Profile_Discount Card More Info Terms"


    //Rate and Tip
    const val PROJECT_REDESIGN_RATING_TIPPING_MODAL = "Project Details Redesign_Rating and Tipping Modal"
    const val PROJECT_REDESIGN_RATE_TIP_STAR_RATING = "Project Details Redesign_Rate and Tip Star Rating"
    const val PROJECT_REDESIGN_RATE_TIP_TIP_VALUE = "Project Details Redesign_Tip Value"
    const val PROJECT_REDESIGN_RATE_TIP_COMPLETION = "Project Details Redesign_Rate and Tip Modal Done Button"

    // Project Details redesign pro cta from contact modal
    const val PROJECT_REDESIGN_PRO_CONTACT_MESSAGE = "Project Details Redesign_Contact_Message"
    const val PROJECT_REDESIGN_PRO_CONTACT_CALL = "Project Details Redesign_Contact_Call"
    const val PROJECT_REDESIGN_PRO_CONTACT_VIEW_PROFILE = "Project Details Redesign_Contact_View_Profile"

    //Payment Intent
    const val PYAMENT_REASON_FAILED = "HA Pay Decline Payment Reason_Failure Dialog Displayed"

    //Profile
    const val PROFILE_COMPANY_INFO_TAB = "Profile_Company Info"
    const val PROFILE_REVIEWS_TAB = "Profile_Reviews"
    const val PROFILE_SCHEDULING_TAB = "Profile_Scheduling"
    const val PROFILE_PHONE_NUMBER = "Profile_Phone Number"
    const val PROFILE_EMAIL_ADDRESS = "Profile_Email Address"
    const val PROFILE_FAVORITED = "Profile_Favorite"
    const val PROFILE_UNFAVORITED = "Profile_Unfavorite"
    const val PROFILE_REQUEST_QUOTE = "Profile_Request Quote"
    const val PROFILE_MORE_FACTS = "Profile_Show More Quick Facts"
    const val PROFILE_MORE_SERVICES = "Profile_Show More Services Offered"
    const val PROFILE_TERMS_AND_CONDITIONS = "Profile_T&Cs"
    const val RATE_NOW = "Rate"

    const val PROFILE_SEND_MESSAGE = "Profile_Send Message"
    const val PROFILE_WRITE_REVIEW = "Profile_Write Review"

    const val PROFILE_ACCEPT_INVITE = "Profile_Accept Invite"

    const val PROJECT_PROFILE_MESSAGE = "Project Profile_Message"
    const val PROJECT_PROFILE_CONTACT = "Project Profile_Contact"
    const val PROJECT_PROFILE_CALL = "Project Profile_Call"
    const val PROJECT_PROFILE_CALL_HA = "Project Profile_Call HA"
    const val PROJECT_PROFILE_PAY_A_PRO = "Project Profile_Pay a Pro"
    const val PROJECT_PROFILE_REQUEST_QUOTE = "Project Profile_Request Quote"
    const val PROJECT_PROFILE_INVITE_TO_QUOTE = "Project Profile_Invite to Quote"
    const val PROJECT_PROFILE_REQUESTED_PAYMENT_BAR_VISIBLE = "Project Profile_Requested Payment Bar Visible"
    const val PROJECT_PROFILE_RQFA = "Project Profile_Request Quotes from All"

    const val PROJECT_PROFILE_NEW_MESSAGE = "Project Profile_Read New Message"
    const val PROJECT_PROFILE_ACCEPT_INVITE = "Project Profile_Accept Invite"

    const val PROJECT_PROFILE_PRO_PAYMENT_RATIO = "Project Profile_Pro Payment Ratio"

    const val PROJECT_COMBINE_RESULTS_CTA = "CM Project Profile_Combine Results CTA"

    // Project Basic redesign events
    const val PROJECT_REDESIGN_LESS_DETAIL_CTA = "Project Details Redesign_Hide project details"
    const val PROJECT_REDESIGN_MORE_DETAIL_CTA = "Project Details Redesign_See all project details"
    const val PROJECT_REDESIGN_SEE_PROS_CTA = "Project Details Redesign_See Pros"
    const val PROJECT_REDESIGN_SEE_MESSAGE_CTA = "Project Details Redesign_See Message"
    const val PROJECT_REDESIGN_CONTACT_PM_CTA = "Project Details Redesign_Call PM"
    const val PROJECT_REDESIGN_HELP_CENTER_CTA = "Project Details Redesign_CTA_We can help footer"
    const val PROJECT_REDESIGN_WE_CAN_HELP_BN_SUPPORT_CTA =
        "Project Details Redesign_CTA_We can help_BN Support"
    const val PROJECT_REDESIGN_BOOK_NOW_PRO_MESSAGE_BUTTON =
        "Project Details Redesign_Message Pro"
    const val PROJECT_REDESIGN_RATE_AND_TIP_CTA = "Project Details Redesign_Rate And Tip CTA"
    const val PROJECT_REDESIGN_BOOK_AGAIN_CTA = "Project Details Redesign_Book Again CTA"
    const val PROJECT_REDESIGN_ADD_TO_CAL_CTA = "Project Details Redesign_Add To Calendar CTA"
    const val PROJECT_REDESIGN_CONTACT_PA_CTA = "Project Details Redesign_Call PA"
    const val PROJECT_REDESIGN_CONTACT_PA_GENERAL_LINE =
        "Project Details Redesign_Call PA General Line"
    const val PROJECT_REDESIGN_SHOW_PAYMENT_DETAILS = "Project Details Redesign_See payment details"
    const val PROJECT_REDESIGN_PAYMENT_DETAILS_COLLAPSE = "Project Details Redesign_Hide payment details"
    const val PROJECT_REDESIGN_RECEIPT_CTA = "Project Details Redesign_ViewDepositReceipt"
    const val PROJECT_REDESIGN_PRO_PAY = "Project Details Redesign_Pay"

    //Pro Help Center Events
    const val PROJECT_REDESIGN_HELP_CENTER_MODAL = "Project Details Redesign_Help Center modal"
    const val PROJECT_REDESIGN_HELP_CENTER_CALL = "Project Details Redesign_Help Center Call"
    const val PROJECT_REDESIGN_HELP_CENTER_EMAIL = "Project Details Redesign_Help Center Email"
    const val PROJECT_REDESIGN_HELP_CENTER_FAQ = "Project Details Redesign_Help Center FAQ"
    const val PROJECT_REDESIGN_HELP_CENTER_MODAL_SHOWN =
        "Project Details Redesign_Help Center modal shown"
    const val PROJECT_REDESIGN_PRO_CONTACT_CTA = "Project Details Redesign_Contact modal"
    const val PROJECT_REDESIGN_CONTACT_MODAL_SHOWN =
        "Project Details Redesign_Contact modal shown"

    const val PROJECT_REDESIGN_HAPPINESS_GUARANTEE = "Project Details Redesign_Happiness Guarantee"


    const val PROJECT_REDESIGN_BOOK_INSTANTLY_CTA = "Project Details Redesign_CTA_Book instantly"

    const val PROJECT_REDESIGN_BOOK_NOW_PRO_CALL_BUTTON =
        "Project Details Redesign_Call Pro"
    const val PROJECT_REDESIGN_BOOK_NOW_PRO_SMS_BUTTON = "Project Details Redesign_Text Pro"
    const val PROJECT_REDESIGN_NEED_HELP_CTA = "Need help_CTA"
    const val PROJECT_REDESIGN_BOOK_NOW_CONTACT_PRO_CTA = "Project Details Redesign_Contact your pro CTA"
    const val PROJECT_REDESIGN_WE_CAN_HELP_FOOTER_CTA = "Project Details Redesign_We can help footer"
    const val PROJECT_REDESIGN_REQUEST_QUOTE_CTA = "Project Details Redesign_Request a Quote"
    const val PROJECT_REDESIGN_MARK_AS_DONE_CTA = "Project Details Redesign_Mark as done"
    const val PROJECT_REDESIGN_EDIT_PHOTOS_CTA = "Project Details Redesign_Edit Photos"
    const val PROJECT_REDESIGN_ADD_PHOTOS_CTA = "Project Details Redesign_Add Photos"
    const val PROJECT_REDESIGN_EDIT_NOTES_CTA = "Project Details Redesign_Edit Notes"
    const val PROJECT_REDESIGN_ADD_NOTES_CTA = "Project Details Redesign_Add Notes"
    const val PROJECT_REDESIGN_LEAVE_REVIEW_CTA = "Project Details Redesign_Leave Review"
    const val PROJECT_REDESIGN_FAQ_CTA = "Project Details Redesign_FAQ CTA"

    const val PROJECT_REDESIGN_RETAIN_NOTES = "Project Details Redesign_Retain Notes"
    const val PROJECT_REDESIGN_RETAIN_PHOTOS = "Project Details Redesign_Retain Photos"
    const val PROJECT_REDESIGN_NO_RETAIN_NOTES = "Project Details Redesign_No Retain Notes"
    const val PROJECT_REDESIGN_NO_RETAIN_PHOTOS = "Project Details Redesign_No Retain Photos"

    const val PROJECT_REDESIGN_BOOKING_SUPPORT_PHONE = "Project Details Redesign_HY Ops Phone"
    const val PROJECT_REDESIGN_BOOKING_SUPPORT_EMAIL = "Project Details Redesign_HY Ops Email"
    const val PROJECT_REDESIGN_MANAGE_BOOKING_CTA = "Project Details Redesign_Make An Update CTA"

    //Pay Pro Initiated Confirmation
    const val PP_PRO_INITIATED_CONFIRMATION_OVERVIEW = "Pay Pro Initiated Confirmation_Overview Displayed"
    const val PP_PRO_INITIATED_CONFIRMATION_OVERVIEW_CTA = "Pay Pro Initiated Confirmation_Overview Get Started CTA"

    const val PP_PRO_INITIATED_CONFIRMATION_COST_GUIDE = "Pay Pro Initiated Confirmation_Cost Guide Displayed"
    const val PP_PRO_INITIATED_CONFIRMATION_COST_GUIDE_CTA = "Pay Pro Initiated Confirmation_Cost Guide Search CTA"

    const val PP_PRO_INITIATED_CONFIRMATION_REFERRALS = "Pay Pro Initiated Confirmation_Referrals Displayed"
    const val PP_PRO_INITIATED_CONFIRMATION_REFERRALS_CTA = "Pay Pro Initiated Confirmation_Referrals Send an Invite CTA "

    const val PP_SENT_DONE_CLICKED = "Pay Confirmation_Done"

    const val PP_SENT_CLOSE_X = "Pay Confirmation_Close X"

    // Project Submission Confirmation
    const val PROJECT_SUBMITTED = "Project Submitted"

    // Analytics event name strings used by the consumer app.

    const val REPEAT_BOOKING_PROJECT_BOOKING_ID = "projectdetailsbookingid"
    const val REPEAT_BOOKING_RECOMMENDED_FOR_YOU = "Recommended For You - "
    const val REPEAT_BOOKING_SCHEDULE_NOW = "Schedule Now - "
    const val REPEAT_BOOKING_REMIND_ME_LATER = "Remind Me Later"
    const val REPEAT_BOOKING_SWIPE_TO_CLOSE = "Swipe To Close"

    const val REPORT_AN_ISSUE = "Report an issue"
    const val REPORT_AN_ISSUE_MODAL = "Report an issue - BS"
    const val REQUEST_QUOTES_FROM_ALL_MATCHED_RESULTS = "Request Quotes from All"
    const val RESET_PSWD_CLOSE = "Reset Password Page_Close"
    const val RESET_PSWD_RESET = "Reset Password Page_Reset"

    const val SMS_DEEP_LINK_FAILURE = "SMS deep link Failed"

    const val REVIEWS_FILTER_ALL_TAP = "Reviews Filter - All Reviews Displayed"
    const val REVIEWS_FILTER_FIVE_STAR_TAP = "Reviews Filter - 5 Star Reviews Displayed"
    const val REVIEWS_FILTER_FOUR_STAR_TAP = "Reviews Filter - 4 Star Reviews Displayed"
    const val REVIEWS_FILTER_THREE_STAR_TAP = "Reviews Filter - 3 Star Reviews Displayed"
    const val REVIEWS_FILTER_TWO_STAR_TAP = "Reviews Filter - 2 Star Reviews Displayed"
    const val REVIEWS_FILTER_ONE_STAR_TAP = "Reviews Filter - 1 Star Reviews Displayed"
    const val REVIEWS_FILTER_ACCEPT_TAP = "Reviews Filter - Tap Accept"
    const val REVIEWS_CALL_OBRIDEX = "Reviews Call ObriDex"

    const val ROOTED_DEVICE_ALERT_SHOWN = "Jailbroken Device Alert"
    const val ROOTED_DEVICE_DETECTED = "Jailbroken Device"

    const val RR_CHOOSE_PRO_CALL = "R&R Choose Pro_Call ObriDex"
    const val RR_CHOOSE_PRO_SELECT = "R&R Choose Pro_Select a Pro"
    const val RR_COMMENT_START_TYPING = "R&R Comments_Type"
    const val RR_COMMENT_SUBMIT = "R&R Comments_Submit"
    const val RR_DID_NOT_HIRE_THESE_PROS_BUTTON_CLICKED = "R&R Choose Pro_Did Not Hire These Pros Button"
    const val RR_DID_YOU_HIRE_ADVANCE = "R&R Hiring Question_Advance"
    const val RR_DID_YOU_HIRE_HIRED = "R&R Hiring Question_Hired"
    const val RR_DID_YOU_HIRE_NOT_HIRED = "R&R Hiring Question_Did Not Hire"
    const val RR_HIRED_TOOL_TIP_TAP = "Read Hired Review_Status Tool Tip Tap"
    const val RR_NON_HIRED_TOOL_TIP_TAP = "Read Non-Hired Review_Status Tool Tip Tap"
    const val RR_PATH_CANCEL_LEAVE = "R&R Path Cancel Rating_Leave"
    const val RR_PATH_CANCEL_STAY = "R&R Path Cancel Rating_Stay"
    const val RR_PATH_X = "R&R Path_X"
    const val RR_RATING_BREAKDOWN_ADVANCE = "R&R Rating Breakdown_Advance"
    const val RR_RATING_BREAKDOWN_QUALITY = "R&R Rating Breakdown_Rate Quality"
    const val RR_RATING_BREAKDOWN_SERVICE = "R&R Rating Breakdown_Rate Service"
    const val RR_RATING_BREAKDOWN_VALUE = "R&R Rating Breakdown_Rate Value"
    const val RR_WHY_DIDNT_YOU_HIRE_REASON = "R&R Non-Hired Reason_Select a Reason"
    const val RR_WOULD_YOU_RECOMMEND_ADVANCE = "R&R Hired Pro Recommendation Overall Rating_Advance"
    const val RR_WOULD_YOU_RECOMMEND_CALL = "R&R Hired Pro Recommendation Overall Rating_Call ObriDex"
    const val RR_WOULD_YOU_RECOMMEND_NO = "R&R Hired Pro Recommendation Overall Rating_No"
    const val RR_WOULD_YOU_RECOMMEND_RATE = "R&R Hired Pro Recommendation Overall Rating_Rate"
    const val RR_WOULD_YOU_RECOMMEND_YES = "R&R Hired Pro Recommendation Overall Rating_Yes"
    const val RR_WRITTEN_REVIEW_CALL = "R&R Written Review_Call ObriDex"
    const val RR_WRITTEN_REVIEW_DONE = "R&R Written Review_Done"
    const val RR_WRITTEN_REVIEW_PAYPRO = "R&R Written Review_Pay pro"
    const val RR_WRITTEN_REVIEW_TOOL_TIP_TAP = "R&R Written Review_Status Tool Tip"

    const val SR_VALIDATION_CURE = "SR Validation Cure"
    const val SR_VALIDATION_FAIL = "SR Validation Fail"

    const val SR_PATH_CONTACT_BUTTON = "SR Path Results_Contact"
    const val SR_PATH_INVITE = "SR Path Results_Single Invite to Quote"
    const val SR_PATH_RAQ = "SR Path Results_Single Request Quote"
    const val SR_PATH_RAQFA = "SR Path Results_Request Quotes from All"
    const val SR_PATH_RESULTS_BOOK_APPOINTMENT = "SR Path Results_Book Appointment"
    const val SR_PATH_RESULTS_EXIT_X = "SR Path Results_Exit X"
    const val SR_PATH_SUBMIT_TIME = "SR Submit Time Elapsed"
    const val SR_PATH_SWIPE_TO_REFRESH = "SR Path Results_Pull to Refresh"
    const val SR_PATH_TERMS_AND_CONDITIONS_CLICKED = "SR Path Terms and Conditions"
    const val SR_PRO_RESULTS_ACCEPT = "SR Pro Results - Accept"
    const val SR_PRO_RESULTS_SEND = "SR Pro Results - Send"
    const val SR_PRO_RESULTS_SEND_TIME_ELAPSED_KEY = "Time Since Submit"
    const val SR_SUBMITTED = "SR Submitted"
    const val SR_SUBMIT_ALL_GET_SR_API = "SR Submit All Get SR APIs"
    const val SR_SUBMIT_CREATE_SR_API = "SR Submit Create SR API"
    const val SR_SUBMIT_FAILURE = "SR Submit Failed"
    const val SR_SUBMIT_GET_ALL_MATCHES_API = "SR Submit All Get Matches APIs"
    const val SR_SUBMIT_GET_API = "SR Submit Get SR API"
    const val SR_SUBMIT_GET_MATCHES_API = "SR Submit Get Matches API"
    const val SR_SUBMIT_HARD_AUTH_USER = "SR - Hard Auth Existing User"
    const val SR_SUBMIT_NEW_USER = "SR - New User"
    const val SR_SUBMIT_SOFT_AUTH_USER = "SR - Soft Auth Existing User"
    const val SR_SUBMIT_SR_AUTH_USER = "SR - SR Auth Existing User"

    const val RESULTS_RELEVANCY_HELPFUL = "Results Relevancy - Helpful"
    const val RESULTS_RELEVANCY_NOT_HELPFUL = "Results Relevancy - Not Helpful"

    const val SDS_ALL_PROS_DECLINED = "SDS - All Pros Declined"
    const val SDS_CONFIRMATION = "SDS - Confirmation"
    const val SDS_CONFIRMATION_TIME_OUT = "SDS - Confirmation Time Out"
    const val SDS_DISMISS_HOME_PG_APPT_NOTIF = "SDS - Dismiss Home Pg Appt Notif"
    const val SDS_EXTENSION_OVERLAY_DISMISSED = "SDS Interstitial Extension Overlay - Dismiss"
    const val SDS_INTERSTITIAL_CANCEL = "SDS - Interstitial Cancel"
    const val SDS_INTERSTITIAL_DISMISS = "SDS - Interstitial Dismiss"
    const val SDS_INTERSTITIAL_TIME_OUT = "SDS - Interstitial Time Out"
    const val SDS_OPEN_HOME_PG_APPT_NOTIF = "SDS - Open Home Pg Appt Notif"
    const val SDS_OPT_IN_AGREE = "SDS Opt-in Page_Agree"
    const val SDS_OPT_IN_DECLINE = "SDS Opt-in Page_Decline"
    const val SDS_OPT_IN_TIME_OUT = "SDS - Opt-In Time Out"
    const val SDS_TIME_TO_CONNECTION = "SDS - Time to Connection"
    const val SDS_TOOL_TIP = "SDS Confirmation_Cost Tool Tip Tap"

    const val SEASONAL_REMINDER_FIND_A_PRO = "Seasonal Reminder Find a Pro"

    const val SEARCH_COSTS = "Search Costs"
    const val SELECT_ALL = "Select All"
    const val SELECT_CATEGORY = "Select a Category"
    const val SELECT_TASK = "Select a Task"

    const val SEND_PAYMENT_CLOSE = "HA Pay Send Payment_X"
    const val SEND_PAYMENT_CTA_EMPTY = "HA Pay Overview_Send a Payment CTA Empty"
    const val SEND_PAYMENT_CTA_OPEN_REQUESTS = "HA Pay Overview_Send a Payment CTA Open Requests"
    const val SEND_PAYMENT_GET_STARTED = "HA Pay Send Payment_No Results Get Started"
    const val SEND_PAYMENT_NO_DATA = "HA Pay Send Payment_Empty State Get Started"
    const val SEND_PAYMENT_NO_DATA_SHOW = "HA Pay Send Payment_Empty State Displayed"
    const val SEND_PAYMENT_PRO_TAP = "HA Pay Send Payment_Pro Card"
    const val SEND_PAYMENT_SEARCH = "HA Pay Send Payment_User Searched"
    const val SEND_PAYMENT_SEARCH_NO_RESULT = "HA Pay Send Payment_No Results Displayed"
    const val SEND_REMINDER = "HA Pay Transaction Details Pending_Send a Reminder"

    const val SERVICES_DIRECT_SHOWN_ACTION = "CM: FPP Presented"
    const val SERVICES_DIRECT_SHOWN_DESCRIPTION = "Services Direct is Presented on Combined Results"

    const val SETTINGS_ADD_NEW = "Settings Page_Add New Address"
    const val SETTINGS_EDIT_PERSONAL = "Settings Page_Edit Personal Info"
    const val SETTINGS_LOG_OUT = "Settings Page_Log Out"
    const val SETTINGS_OTHER_ADDRESS = "Settings Page_Other Existing Address"
    const val SETTINGS_PRIMARY_ADDRESS = "Settings Page_Primary Address"

    const val SET_PASSWORD_CLOSE_X_CLICKED = "Login Set Password_Close X"
    const val SET_PASSWORD_NOT_NOW_BUTTON_CLICKED = "Login Set Password_Not Now"
    const val SET_PASSWORD_SAVE_BUTTON_CLICKED = "Login Set Password_Save"

    const val SHARE_SCREEN_ADD_TO_CALENDAR = "Share Screen-Add to Calendar"
    const val SHARE_SCREEN_DONE = "Share Screen-Done"
    const val SHARE_SCREEN_SHARE_THIS_APPOINTMENT = "Share Screen-Share this Appointment"

    const val SIGN_UP_HIDE = "Sign Up Page_Hide"
    const val SIGN_UP_MARKETING_OPT_IN = "Sign Up Page_Marketing Opt In"
    const val SIGN_UP_MARKETING_OPT_OUT = "Sign Up Page_Marketing Opt Out"
    const val SIGN_UP_SHOW = "Sign Up Page_Show"
    const val SIGN_UP_SIGN_UP = "Sign Up Page_Sign Up"

    const val SKIP_BOOKING = "Skip Booking"

    const val RESCHEDULE_BOOKING = "Reschedule Booking"

    const val TL_PAGE_RAQ = "TL Page_RAQ"
    const val TL_PAGE_RQFA = "TL Page_RQFA"
    const val TL_PAGE_EXIT = "TL Page_Exit"
    const val TL_OPT_IN_OVERLAY_NO_THANKS = "TL Opt-In Overlay_No thanks"
    const val TL_OPT_IN_OVERLAY_SEE_MORE = "TL Opt-In Overlay_See more"

    const val TOKEN_SENT_TO_ADJUST = "ADJUST TOKEN SENT"

    const val TRASH = "Trash"
    const val TRASH_CONSUMER_INFO = "Trash Consumer info Pages"

    const val TASK_EVENT_DEEPLINK = "Select a Task - Deep Link"

    const val TAB_BAR_HOME = "Tab Bar_Home"
    const val TAB_BAR_INBOX = "Tab Bar_Inbox"
    const val TAB_BAR_MORE = "Tab Bar_More"
    const val TAB_BAR_MY_PROS = "Tab Bar_My Pros"
    const val TAB_BAR_PAYMENT = "Tab Bar_Payment"
    const val TAB_BAR_PROJECTS = "Tab Bar_Projects"
    const val TAB_BAR_SHARE = "Tab Bar_Share"
    const val TAP_HISTORY_ITEM = "Payment History_Tap History Item"

    const val SESSION_START = "Session Start"

    const val START_FROM_DRAFT_PROMPT_CONFIRM = "Start From Draft Prompt_Confirm"
    const val START_PAGE_SHOW_MORE = "All Categories_Show More"

    const val SUGGEST_UPDATE_MESSAGE_REMIND_LATER = "Suggest Update_Remind Later"
    const val SUGGEST_UPDATE_MESSAGE_UPDATE_APP = "Suggest Update_Update App"
    const val SUGGEST_UPDATE_REMIND_LATER = "Suggest Update_Remind Later"
    const val SUGGEST_UPDATE_UPDATE_APP = "Suggest Update_Update App"

    const val SWIPE_TO_REFRESH = "Pull to refresh"

    const val UNFAVORITING = "Unfavoriting"
    const val UNKNOWN_USER_VIEW_SWITCH_MY_FAVORITES = "Unknown User - View Switch - My Favorites"
    const val UNSELECT_ALL = "Unselect All"
    const val UPDATE_PAYMENT_METHOD = "HA Pay Overview_Update Payment Method"
    const val USER_USES_DIRECTORY_CATEGORY_KEYWORD_SEARCH = "User uses Directory Category Keyword Search"
    const val VERIFICATION_MAGIC_LINK_SENT = "Verification Magic Link Sent"

    const val VIEW_ALL = "View All"
    const val VIEW_LOCAL = "View Local"
    const val VIEW_NATIONAL = "View National"
    const val VIEW_PLANNER = "View Planner"

    const val VOICE_CALL_ANSWERED_BY_CONSUMER = "Voice Call Answered by Consumer"
    const val VOICE_CALL_ENDED = "Voice Call Ended"
    const val VOICE_CALL_FAILED = "Voice Call Failed"
    const val VOICE_CALL_FAILED_ACKNOWLEDGE = "Voice Call Failed_Acknowledge"
    const val VOICE_CALL_RECEIVED_BY_CONSUMER = "Voice Call Received by Consumer"

    const val ZIP_CAPTURE_PRE_SUBMIT_BRONZE = "ZIP Capture_Pre-Submit Bronze"

    // Not compile-time constants: read through generated getters.
    val ZIP_CAPTURE_ADVANCE = "ZIP Capture_Advance"
    val ZIP_CAPTURE_BACK = "ZIP Capture_Back"
    val SR_INTERVIEW_QUESTION_ADVANCE = "SR_Interview_Question_Advance"
    val SR_INTERVIEW_QUESTION_BACK = "SR_Interview_Question_Back"
    val PACIFIER_ADVANCE = "Pacifier_Advance"
    val PACIFIER_BACK = "Pacifier_Back"
    val MANUAL_ADDRESS_ENTRY_ADVANCE = "Manual_Address_Entry_Advance"
    val MANUAL_ADDRESS_ENTRY_BACK = "Manual_Address_Entry_Back"
    val PII_ENTRY_ADVANCE = "PII_Entry_Advance"
    val PII_ENTRY_BACK = "PII_Entry_Back"
    val TF_MANUAL_ADDRESS_ENTRY_ADVANCE = "TF Manual Address Entry_Advance"
    val TF_MANUAL_ADDRESS_ENTRY_CREATE_CERTIFICATE = "TF Manual Address Entry_Create Trusted Form Certificate"
    val TF_MANUAL_ADDRESS_ENTRY_SUBMIT_CERTIFICATE = "TF Manual Address Entry_Submit Trusted Form Certificate"
    val TF_MANUAL_ADDRESS_ENTRY_TAKE_SCREENSHOT = "TF Manual Address Entry_Take Trusted Form Screenshot"
    val TF_PII_ENTRY_SUBMIT_CERTFICATE = "TF PII Entry_Submit Trusted Form Certificate"
    val TF_PII_ENTRY_TAKE_SCREENSHOT = "TF PII Entry_Take Trusted Form Screenshot"
}
