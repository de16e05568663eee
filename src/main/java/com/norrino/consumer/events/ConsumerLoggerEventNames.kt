package com.norrino.consumer.events

/**
 * Entries are ordered by constant name in plain character order, where an underscore sorts after
 * letters. So CONSUMER_ID comes before CONS_CONFIRM_DETAILS_PROMO_CODE_APPLIED, and
 * ADD_TO_CALENDAR before AD_BURN_ERROR_COPY. A new entry keeps the order only if it follows the
 * same rule. Every member is a const val, so its string is inlined into each caller at compile
 * time. A changed value reaches a module only after that module is recompiled.
 */
object ConsumerLoggerEventNames {
    const val ABT_ATTRS = "About Page_Attributions"
    /**
     * Punctuation such as "&", apostrophes, slashes and hyphens is part of the exact string.
     * Reformatting or escaping it produces a different value.
     */
    const val ABT_TERMS = "About Page_Terms & Conditions"
    const val ABT_FEEDBACK = "About Page_Leave Feedback"
    const val ACCOUNT_CREATED = "Account Created"
    const val ACQ_SOURCE_DETECTED = "Acquisition Source Detected"
    /**
     * Several ADBURN_ values are bare labels with no "AdBurn" prefix, for example "Categories of
     * service" and "Work needed". The constant name is the only place that ties them to that flow.
     */
    const val ADBURN_CATEGORIES = "Categories of service"
    const val ADBURN_CLOSE_SCREEN = "Close Screen"
    const val ADBURN_CONTINUE = "Continue"
    const val ADBURN_COST_OF_SERVICE = "Cost of service"
    const val ADBURN_PRICE_RATING = "Price Star Rating"
    const val ADBURN_PROFESSIONALISM_RATING = "Professionalism Star Rating"
    /**
     * This value is the same string as DEDICATED_PRO_POPUP_SHOWN further down, so the two names
     * share one string.
     */
    const val ADBURN_PROMO_POPUP_SHOWN = "Promo Popup Shown"
    const val ADBURN_PUNCTUALITY_RATING = "Punctuality Star Rating"
    const val ADBURN_QUALITY_RATING = "Quality Star Rating"
    const val ADBURN_RATING_BREAKDOWN = "R&R Rating Breakdown"
    const val ADBURN_RESPONSIVENESS_RATING = "Responsiveness Star Rating"
    /**
     * The ADBURN_ names and the AD_BURN_RR_ names hold different strings even where the topics
     * overlap. For example, ADBURN_QUALITY_RATING is "Quality Star Rating", while
     * AD_BURN_RR_QUALITY_RATING is "AdBurn R&R Secondary Rating Quality Rating". The two prefixes
     * cannot be swapped for each other.
     */
    const val ADBURN_SAVE_DRAFT_MODAL_CLICK_DESC_COMPLETE_REVIEW =
        "Complete Review"
    const val ADBURN_SAVE_DRAFT_MODAL_CLICK_DESC_EXIT_REVIEW =
        "Exit Review"
    const val ADBURN_SAVE_DRAFT_MODAL_CLICK_LOCATION =
        "Review saved as draft_modal"
    const val ADBURN_SAVE_DRAFT_MODAL_NAME = "Review saved as draft"
    const val ADBURN_V2_HIRE_AGAIN = "Hire Again"
    const val ADBURN_V2_HOWD_IT_GO = "How'd it go"
    const val ADBURN_V2_MONEY_PAID = "Money Paid / Services Performed"
    const val ADBURN_V2_NO = "No"
    const val ADBURN_V2_OVERALL_RATING = "Overall Star Rating"
    const val ADBURN_V2_REVIEW_SUBMITTED = "Review Submitted"
    const val ADBURN_V2_SUBMIT = "Submit"
    /**
     * The name says submit, but the string is the overall-rating label. Callers receive only the
     * string.
     */
    const val ADBURN_V2_SUBMIT_ITEM_TAPPED = "R&R Overall Rating"
    const val ADBURN_V2_YES = "Yes"
    const val ADBURN_WORK_NEEDED = "Work needed"
    const val ADDITIONAL_PRO_DEEP_LINK = "Additional Pro Invitation deep link - tap"
    const val ADDITIONAL_PRO_SMS_DEEP_LINK = "Additional Pro Invitation SMS deep link - tap"
    const val ADD_TO_CALENDAR = "CC Pro Results - Add to Calendar"
    /**
     * This value and AD_BURN_ERROR_TYPE are camelCase identifiers rather than the spaced
     * "Screen_Action" phrases used elsewhere. They are typed String explicitly, but that makes no
     * difference to a const.
     */
    const val AD_BURN_ERROR_COPY: String = "errorCopy"
    const val AD_BURN_ERROR_ON_CANCEL_TAPPED = "AdBurn R&R Error Message_OK"
    const val AD_BURN_ERROR_TRY_AGAIN_TAPPED =
        "AdBurn R&R Error Message_Try Again"
    const val AD_BURN_ERROR_TYPE: String = "errorType"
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
    const val AD_BURN_RR_COST_OF_SERVICES =
        "AdBurn R&R Date & Cost of Service Cost of Service"
    const val AD_BURN_RR_DATE_OF_SERVICE =
        "AdBurn R&R Date & Cost of Service Date of Service"
    const val AD_BURN_RR_EFFECTIVENESS_OF_TREATMENT_RATING =
        "AdBurn R&R Secondary Rating Effectiveness of Treatment Rating"
    const val AD_BURN_RR_HIRE_AGAIN = "AdBurn R&R Overall Hire Again"
    const val AD_BURN_RR_HOW_IT_GO =
        "AdBurn R&R Work Done / How'd It Go How It Go"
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
    const val AGGREGATE_PAGE_COMBINED_RESULTS = "Combined Results"
    const val ALL_ADDRESSES_NEW_ADDRESS = "All Addresses_Add New Address"
    const val ALL_ADDRESSES_SELECT_ADDRESS = "All Addresses_Select Address"
    const val ALL_CATEGORIES_CATEGORY_SELECTION =
        "All Categories_Category Selection"
    const val ALL_CATEGORIES_TASK_SELECTION =
        "All Categories_Task Selection"
    const val ANGI_KEY_HOME_SCREEN_CAROUSEL_PROMO = "Angi Key Home Screen Carousel Promo"
    /**
     * Unlike its neighbours, this value is a lowercase dotted path ending in "percent". It must
     * match character for character wherever the same string is used.
     */
    const val ANGI_KEY_MEMBERSHIP =
        "test.android.AngiPayMembershipUpsell.variant.percent"
    const val ANGI_KEY_MORE_SCREEN_PROMO = "Angi Key More Screen Promo"
    const val ANGI_KEY_PURCHASED = "Angi Key Purchased"
    const val APPLICATION_CREATED = "Application Created"
    /**
     * The name describes the app coming to the foreground, but the emitted string is just "Open".
     * Renaming the constant leaves the string untouched, and editing the string does not rename
     * the constant.
     */
    const val APP_BROUGHT_TO_FOREGROUND = "Open"
    const val APP_RATING_NO_THANKS = "App Rating - No Thanks"
    const val APP_RATING_PROMPT = "App Rating From Positive Pro Review"
    const val APP_RATING_PROMPT_NO_THANKS =
        "App Rating From Positive Pro Review - No Thanks"
    const val APP_RATING_PROMPT_RATE_NOW =
        "App Rating From Positive Pro Review - Rate"
    const val APP_RATING_PROMPT_REMIND_ME =
        "App Rating From Positive Pro Review - Remind Me"
    const val APP_RATING_RATE = "App Rating - Rate"
    const val APP_UPDATE = "Fallback Screen - Update Now"
    const val ARE_YOU_SURE_OPTIN = "Are you sure_Optin"
    const val ARE_YOU_SURE_OPTOUT = "Are you sure_Optout"
    /**
     * This string and others like CLOSE, COPY and ADBURN_CONTINUE are single generic words. Each
     * one stands alone with no screen prefix.
     */
    const val BACK = "Back"
    const val BN_VIEW_PRICE_CLICKED = "BN: View Price Clicked"
    const val BRANCH_JOURNEY_RECEIVED = "Branch Journey Received"
    const val BRONZE_PAGE_CALL_OPS = "Bronze Page_Call Ops"
    const val BRONZE_PAGE_DIRECTORY = "Bronze Page_Directory Clicks"
    /**
     * The constant name mentions customer care, but the value starts with the overlay's full
     * screen name. Matching by prefix on "Call" would miss it.
     */
    const val CALL_CUSTOMER_CARE =
        "HA Pay Pending Transfer Info Overlay_Call Customer Care"
    const val CALL_DIRECTORY_SP = "Call Directory SP"
    const val CALL_NOW = "Call Now"
    const val CAMERA_PERMISSION_DONT_ALLOW =
        "Camera Permissions Alert_Don't Allow"
    const val CAMERA_PERMISSION_OK = "Camera Permissions Alert_OK"
    const val CANCEL_BOOKING_CONFIRMED_CTA =
        "Cancel Booking Confirmed CTA"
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
     * The confirmation pair is distinguished only by the text after " - ": "Cancel" here, "Stop
     * Quotes" for CC_DONE_CONFIRMED. Both share the same "Done Getting Quotes confirmation"
     * lead-in.
     */
    const val CC_DONE_CANCELED =
        "Done Getting Quotes confirmation - Cancel"
    const val CC_DONE_CLICKED = "Project Profile - Done Getting Quotes"
    const val CC_DONE_CONFIRMED =
        "Done Getting Quotes confirmation - Stop Quotes"
    const val CC_DONE_TAP = "CC Done - tap"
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
    const val CC_MORE_PROS_DISMISS = "More Pros - Dismiss"
    const val CC_MORE_PROS_VIEW_PROS = "CC More Pros - View Pros Link"
    const val CC_REQUESTED_QUOTE = "CC Quote Requested"
    const val CC_REQUESTED_QUOTES_ALL = "CC Quote Requested from All"
    const val CHANGE_PASS_CANCEL = "Change Password_Cancel"
    const val CHANGE_PASS_DONE = "Change Password_Done"
    const val CHANGE_PASS_HIDE = "Change Password_Hide"
    const val CHANGE_PASS_NEW_PASS = "Change Password_New Password"
    const val CHANGE_PASS_SAVE = "Change Password_Save"
    const val CHANGE_PASS_SHOW = "Change Password_Show"
    const val CHANGE_ZIP = "Change Zip"
    /**
     * The value ends in a closing curly quote character after "CTA". That character is part of the
     * string exactly as written.
     */
    const val CHAT_SUPPORT_CTA = "Chat with support_CTA”"
    const val CHILD_CANCELLATION_SCREEN = "FP Cancel Reasons Child"
    const val CLOSE = "Close"
    const val CM_DISCOUNT_CARD_MORE_INFO_CLOSE =
        "CM Project Profile_You Have a Discount Card More Info Close"
    const val CM_DISCOUNT_CARD_MORE_INFO_DISMISS =
        "CM Project Profile_You Have a Discount Card More Info Dismiss"
    const val CM_DISCOUNT_CARD_MORE_INFO_TERMS_TAPPED =
        "CM Project Profile_You Have a Discount Card More Info Terms"
    const val CM_DISCOUNT_CARD_X_TAPPED =
        "CM Project Profile_You Have a Discount Card More Info X"
    const val CM_HAPPINESS_GUARANTEE_CARD_MORE_INFO_CLOSE =
        "CM Project Profile_Happiness Guarantee Card More Info Close"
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
    const val CM_SR_PATH_RESULTS_BOOK =
        "CM SR Path Results_Book Online"
    const val CM_SR_PATH_RESULTS_EXIT_X =
        "CM SR Path Results_Exit X"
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
    const val CM_TL_OPT_IN_OVERLAY_NO_THANKS =
        "CM TL Opt-In Overlay_No thanks"
    const val CM_TL_OPT_IN_OVERLAY_SEE_MORE =
        "CM TL Opt-In Overlay_See more"
    const val CM_TL_PAGE_EXIT = "CM TL Page_Exit"
    const val CM_TL_PAGE_REQUEST_QUOTES = "CM TL Page_Request Quotes"
    const val CM_TL_PAGE_RQFA = "CM TL Page_RQFA"
    const val COMM_AUTH_USER_DIFFERENT = "comm auth user different"
    const val COMPOSE_MESSAGE_FEEDBACK_SUBMIT =
        "Compose message feedback_Submit"
    const val CONFIRM_PHONE_NUMBER = "Confirm Phone Number"
    const val CONFIRM_ZIP = "Confirm Zip"
    const val CONNECTION_CONFIRMATION_DEEP_LINK_EMAIL =
        "Connection Confirmation deep link - tap"
    const val CONSUMER_ACCESS_LEVEL_EVENT = "Consumer Access Level"
    /**
     * This value has no spaces, unlike the event-style phrases around it, and must keep that exact
     * casing.
     */
    const val CONSUMER_ID = "ConsumerID"
    const val CONS_CONFIRM_DETAILS_PROMO_CODE_APPLIED =
        "Pay Confirm Details_Promo Code Applied"
    const val CONS_CONFIRM_DETAILS_PROMO_CODE_ERRORED =
        "Pay Confirm Details_Promo Code Errored"
    const val CONS_CONFIRM_DETAILS_PROMO_CODE_PRESENTED =
        "Pay Confirm Details_Promo Code Presented"
    const val CONS_CONFIRM_DETAILS_PROMO_CODE_REMOVED =
        "Pay Confirm Details_Promo Code Removed"
    const val CONS_PROMO_CODE_SUCCESS = "Pay Confirm Details_Promo Code Success"
    const val CONTACT_SHEET_DISMISS = "Contact Sheet_Dismiss"
    const val CONTACT_SHEET_PHONE_CALL = "Contact Sheet_Phone Call"
    const val CONTACT_SHEET_SHARE_APPT = "Contact Sheet_Share Appointment"
    const val CONTACT_SHEET_VIDEO_CALL = "Contact Sheet_Video Call"
    const val COPY = "Copy"
    const val COST_GUIDE_ALL_CATEGORIES_SELECT_A_CATEGORY =
        "Cost Guide All Categories Page_Select a Category"
    const val COST_GUIDE_CATEGORY_SELECT_A_TASK =
        "Cost Guide Category Page_Select a Task"
    const val COST_GUIDE_MAIN_PAGE_SEARCH =
        "Cost Guide Main Page_Search"
    const val COST_GUIDE_MAIN_PAGE_VIEW_PROJECT_COSTS =
        "Cost Guide Main Page_View Project Costs"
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
    const val COST_GUIDE_SEARCH_RESULTS_SELECT_A_TASK =
        "Cost Guide Search Results_Select a Task"
    const val COST_GUIDE_SEARCH_RESULTS_TYPE =
        "Cost Guide Search Results_Type"
    const val CTA_CANCEL_BOOKING =
        "CTA_Cancel Booking"
    const val CTA_CANCEL_PLAN = "CTA_Cancel my plan"
    const val DAY_OF_CHECKIN_MODAL =
        "Check-In - BS"
    /**
     * This value is the same string as ADBURN_PROMO_POPUP_SHOWN. Anything that compares or groups
     * by the string cannot tell these two constants apart. Changing either one separates them.
     */
    const val DEDICATED_PRO_POPUP_SHOWN = "Promo Popup Shown"
    const val DEEP_LINK_CG_ALL_CATEGORIES_PAGE =
        "Deep Link: CG All Categories Page"
    const val DEEP_LINK_CG_CATEGORIES_PAGE = "Deep Link: CG Category Page"
    const val DEEP_LINK_CG_HOME_PAGE = "Deep Link: CG Home Page"
    const val DEEP_LINK_CG_PROJECT_PAGE = "Deep Link: CG Project Page"
    const val DEEP_LINK_EXT_REDIRECT = "Deep Link - EXT Redirect"
    const val DEEP_LINK_EXT_SUPPORTED = "Deep Link - EXT Supported"
    /**
     * This value is DEEP_LINK_EXT_SUPPORTED with " Via RedirectServlet" appended. A match on the
     * shorter string as a prefix also catches this one.
     */
    const val DEEP_LINK_EXT_SUPPORTED_VIA_REDIRECTSERVLET =
        "Deep Link - EXT Supported Via RedirectServlet"

}
