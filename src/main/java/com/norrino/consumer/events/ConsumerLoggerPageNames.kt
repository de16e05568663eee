/*
 * Holds compile-time string constants that code passes around as labels. The identifier is only
 * how source code refers to a label; the quoted value is the text that is actually used. There are
 * no methods, no mutable state and no call order to respect. Screen labels and PAGE_REGION_ labels
 * are both plain String values, so the compiler cannot tell them apart. Several identifiers share
 * identical text, and two values are %s format templates.
 */
package com.norrino.consumer.events

/**
 * The object has only const members, so callers never create an instance. Kotlin code writes
 * ConsumerLoggerPageNames.HOME_PAGE, and Java code sees each member as a static final String field
 * on this class. Const values are copied into the caller when it compiles. Editing a value here
 * therefore changes the text only in modules that get rebuilt.
 */
object ConsumerLoggerPageNames {
    /**
     * The value is what matters downstream. POST_PROJECT_REVIEW emits FP Rate and Review with a
     * lowercase and, while RATE_TIP_MODAL and POST_PROJECT_REVIEW_V2_MODAL below use And. An exact
     * string comparison treats those spellings as different labels.
     */
    const val POST_PROJECT_REVIEW: String = "FP Rate and Review"
    const val TERMS_AND_CONDITIONS: String = "Terms & Conditions"
    const val ADD_ADDRESS: String = "Add Address"
    const val DELETE_ADDRESS: String = "Delete Address"
    const val ALL_ADDRESSES: String = "All Addresses"
    const val PRIMARY_ADDRESS: String = "Primary Address"
    const val EDIT_PROFILE: String = "Edit Profile"
    const val CHANGE_PASSWORD: String = "Change Password"
    /**
     * All ten ONBOARDING_V2_ values start with Onboarding - (hyphen and spaces). A prefix match on
     * that form selects exactly these ten. ONBOARDING_LOG_IN and the start-a-project onboarding
     * constant near the end start with Onboarding and a plain space instead, so that match skips
     * them.
     */
    const val ONBOARDING_V2_INTRO_PAGE: String = "Onboarding - Intro"
    const val ONBOARDING_V2_MARKETPLACE_PAGE: String = "Onboarding - Marketplace"
    const val ONBOARDING_V2_DIRECTORY_PAGE: String = "Onboarding - Directory"
    const val ONBOARDING_V2_BOOK_NOW_PAGE: String = "Onboarding - Book Now"
    const val ONBOARDING_V2_CHAT_AND_PAY_PAGE: String = "Onboarding - Chat & Pay"
    const val ONBOARDING_V2_SIGN_IN_PAGE: String = "Onboarding - Sign In"
    const val ONBOARDING_V2_SIGN_UP_EMAIL_PAGE: String = "Onboarding - Sign Up Email"
    const val ONBOARDING_V2_SIGN_UP_NAME_PAGE: String = "Onboarding - Sign Up Name"
    const val ONBOARDING_V2_SIGN_UP_PASSWORD_PAGE: String = "Onboarding - Sign Up Password"
    const val ONBOARDING_V2_SIGN_UP_ZIP_CODE_PAGE: String = "Onboarding - Sign Up Zip Code"
    /**
     * The _PAGE suffix in an identifier says nothing about the text. START_PAGE, LOG_IN_PAGE,
     * RESET_PASSWORD_PAGE and SIGN_UP_PAGE end in Page, but SET_PASSWORD_PAGE emits Login Set
     * Password.
     */
    const val START_PAGE: String = "Start Page"
    const val LOG_IN_PAGE: String = "Log In Page"
    const val LOG_OUT_ALERT: String = "Log Out Alert"
    const val SET_PASSWORD_PAGE: String = "Login Set Password"
    const val RESET_PASSWORD_PAGE: String = "Reset Password Page"
    const val SIGN_UP_PAGE: String = "Sign Up Page"
    const val HOME_PAGE: String = "Home"
    const val HOME_SEARCHING_PROS_BUBBLE: String = "Searching for Pros Home Page Bubble"
    const val HiSTORY_PAGE_NAME: String = "Payment History"
    const val INBOX: String = "Inbox"
    const val CONTACT_SHEET: String = "Contact Sheet"
    const val MENU: String = "Menu"
    const val PROJECT_PROFILE: String = "Project Profile"
    /**
     * Every AD_BURN_RR_ value starts with AdBurn R&R. The ADBURN_REVIEW_V2_ and RR_ values below
     * start with R&R alone. For example, AD_BURN_RR_CONFIRMATION_PAGE emits AdBurn R&R
     * Confirmation, while ADBURN_REVIEW_V2_CONFIRMATION emits just R&R Confirmation.
     */
    const val AD_BURN_RR_OVERALL_PAGE: String = "AdBurn R&R Overall"
    const val AD_BURN_RR_ERROR: String = "AdBurn R&R Error"
    const val AD_BURN_RR_SECONDARY_RATING_PAGE: String = "AdBurn R&R Secondary Rating"
    const val AD_BURN_RR_WORK_DONE_HOW_IT_GO_PAGE: String = "AdBurn R&R Work Done / How'd It Go"
    /**
     * The value is wrapped onto the next line only for length and is still one literal. The slash
     * and the spaces around it are part of the label. The identifier says SERVICES_PERFORMED,
     * while the text says Service Performed.
     */
    const val AD_BURN_RR_MONEY_PAID_SERVICES_PERFORMED_PAGE: String =
        "AdBurn R&R Money Paid / Service Performed"
    const val AD_BURN_RR_DATE_AND_COST_OF_SERVICE_PAGE: String =
        "AdBurn R&R Date & Cost of Service"
    const val AD_BURN_RR_CATEGORIES_OF_SERVICES_PAGE: String =
        "AdBurn R&R Categories of Service"
    const val AD_BURN_RR_CONFIRMATION_PAGE: String = "AdBurn R&R Confirmation"
    const val AD_BURN_RR_CANCEL_RATING: String = "AdBurn R&R Cancel Rating"
    const val PACIFIER_PAGE_NAME: String = "Pacifier"
    /**
     * All three TRANSACTION_PAGE_NAME_ values start with the same prefix. The overlay variant
     * continues with Pending Transfer Info Overlay, whereas the other two continue with
     * Transaction Details.
     */
    const val TRANSACTION_PAGE_NAME_PAID: String = "HA Pay Transaction Details Paid"
    const val TRANSACTION_PAGE_NAME_PENDING: String = "HA Pay Transaction Details Pending"
    const val TRANSACTION_PAGE_NAME_OVERLAY: String =
        "HA Pay Pending Transfer Info Overlay"
    const val INFO_MESSAGE_PAGE: String = "Informational Message"
    const val MARKETING_MESSAGE_PAGE: String = "Marketing Message"
    /**
     * APP_UPDATE_PAGE emits Fallback Screen, text that does not echo its identifier.
     * SUGGEST_UPDATE_PAGE and FORCED_UPDATE_PAGE do carry text matching their names.
     */
    const val APP_UPDATE_PAGE: String = "Fallback Screen"
    const val SUGGEST_UPDATE_PAGE: String = "Suggest Update"
    const val FORCED_UPDATE_PAGE: String = "Forced Update"
    /**
     * This holds exactly the same text as FAKE_DOOR further down. Once either is emitted, the
     * value alone cannot show which identifier was used.
     */
    const val IAC_PRIMER_MICROPHONE_PERMISSIONS_ALERT: String = "Microphone Permissions Alert"
    const val MICROPHONE_PERMISSION_PRIMER: String = "Microphone Permission Primer"
    const val MICROPHONE_PERMISSION_ARE_YOU_SURE: String = "Microphone Permission - Are you sure"
    const val MICROPHONE_PERMISSION_THANK_YOU: String = "Microphone Permission - Thank You"
    const val SDS_PRO_RESULTS: String = "SDS Pro Results"
    const val MATCHED_PROS: String = "Matched Pros"
    const val MORE_PROS: String = "More Pros"
    const val MY_PROS: String = "My Pros"
    const val MY_PROS_PROMO: String = "My Pros Promo"
    const val SEND_PAYMENT: String = "HA Pay Send Payment"
    const val MESSAGING_THREAD: String = "Message Thread"
    /**
     * IC_OPT_IN and SDS_OPT_IN spell Opt-in with a lowercase i. TL_OPT_IN_OVERLAY and
     * CM_TL_OPT_IN_OVERLAY use Opt-In. A case-sensitive match on one spelling misses the other.
     */
    const val IC_OPT_IN: String = "IC Opt-in Page"
    const val TL_OPT_IN_OVERLAY: String = "TL Opt-In Overlay"
    const val IC_CALL_OUTCOME: String = "IC Call Outcome Survey"
    const val IC_CONNECT_ANOTHER: String = "IC Connect With Another Pro"
    const val OVERVIEW_PAGE_NAME: String = "HA Pay Overview"
    const val PAYMENT_METHOD_FRAGMENT: String = "Payment Method"
    const val PAYMENT_METHOD_DEEPLINK: String = "Deep Link - Update Payment"
    /**
     * The underscore in Payment Method_Update Card is part of the text. Other labels join words
     * the same way, such as My Pros_Task Selection Modal and the Project Details Redesign_ group.
     * Many labels use a hyphen or a space instead.
     */
    const val PAYMENT_METHOD_FRAGMENT_UPDATE_CARD: String =
        "Payment Method_Update Card"
    const val CATEGORY_EXPAND: String = "Category Expand"
    const val CATEGORY_COLLAPSE: String = "Category Collapse"
    const val CC_NEW_RESULTS: String = "CC Pro Results"
    const val FLY_OUT_MENU: String = "Fly-Out Menu"
    const val FLY_OUT_MENU_REDESIGN: String = "Fly-Out Menu Redesign"
    const val EDIT_PERSONAL_INFO: String = "Edit Personal Info"
    const val SDS_OPT_IN: String = "SDS Opt-in Page"
    const val NOT_DOING_PROJECT: String = "Not Doing Project"
    const val SDS_INTERSTITIAL_MAP_AND_PROGRESS: String =
        "SDS Interstitial Map and Progress"
    const val SDS_EXTENSION_OVERLAY_PAGE: String =
        "SDS Interstitial Extension Overlay"
    const val SDS_CONFIRMATION: String = "SDS Confirmation"
    const val SDS_ESTIMATED_COST_TOOL_TIP: String = "SDS - Estimated Cost Tool Tip"
    /**
     * These names overlap, but RATE_TIP_MODAL, POST_PROJECT_REVIEW_V2_MODAL, HANDY_RATE_TIP and
     * HANDY_BOOKING_RATING_TIPPING_MODAL emit four distinct strings. They are FP Rate And Tip
     * Modal, FP Rate And Review Modal, FP Rate And Tip and FP Booking Rate and Tip.
     */
    const val RATE_TIP_MODAL: String = "FP Rate And Tip Modal"
    const val POST_PROJECT_REVIEW_V2_MODAL: String = "FP Rate And Review Modal"
    const val RR_COMMENT: String = "R&R Comments"
    const val RR_WRITTEN_REVIEW: String = "R&R Written Review"
    const val RR_READ_HIRED: String = "Read Hired Review"
    const val RR_READ_NON_HIRED: String = "Read Non-Hired Review"
    const val ADBURN_REVIEW_V2_CONFIRMATION: String = "R&R Confirmation"
    const val PAYMENT_REASON_SCREEN: String = "Pay Cons Initiated Payment Type"
    const val DECLINE_PAYMENT_PAGE: String = "HA Pay Decline Payment Reason"
    /**
     * This text does not begin with the prefix shared by the neighbouring HA_PAY_ and
     * TRANSACTION_PAGE_NAME_ values. Grouping those labels by prefix leaves this one out.
     */
    const val HA_PAY_INVALID_CARD_FUNDING: String = "ObriDex Pay Prepaid Card Error"
    const val HA_PFA_DECLINE_CONFIRMATION: String = "HA Pay for All Decline Payment Confirmation"
    const val HA_PAY_DECLINE_CONFIRMATION: String =
        "HA Pay Decline Payment Confirmation"
    /**
     * Every PP_ value's text starts with Pay. The PP_PRO_INITIATED_ values continue with Pro
     * Initiated. PP_ENTER_PAYMENT emits Pay Enter Amount, which differs from its identifier's last
     * word.
     */
    const val PP_PRO_INITIATED_CONFIRMATION: String = "Pay Pro Initiated Confirmation"
    const val PP_PRO_INITIATED_PROJECT_DETAILS: String = "Pay Pro Initiated Project Details"
    const val PP_PRO_INITIATED_AMOUNT_DUE: String = "Pay Pro Initiated Amount Due"
    const val PP_PRO_INITIATED_CONFIRM_DETAILS: String =
        "Pay Pro Initiated Confirm Details"
    const val PP_CONFIRMATION: String = "Pay Confirmation"
    const val PAY_SAVE_PAYMENT_METHOD_ERROR: String =
        "Pay Save Payment Method Error"
    const val PP_CONFIRM_DETAILS: String = "Pay Confirm Details"

    const val PP_ENTER_PAYMENT: String = "Pay Enter Amount"

    const val ANGI_KEY_MEMBERSHIP_GET_STARTED: String =
        "Angi Key Membership Get Started"
    const val ANGI_KEY_MEMBERSHIP_PURCHASE: String =
        "Angi Key Membership Purchase"
    const val ANGI_KEY_MEMBERSHIP_CONGRATS_PROMPT: String =
        "Angi Key Membership Congrats Prompt"

    const val CAMERA_PERMISSIONS_ALERT: String = "Camera Permissions Alert"
    const val CAMERA_PERMISSIONS: String = "Camera Permissions"
    const val PHOTO_LIBRARY_PERMISSIONS: String = "Photo Library Permissions"
    /**
     * Every HANDY_ value in the object emits text starting with FP. Searching source by identifier
     * prefix and searching output by text therefore need different terms.
     */
    const val HANDY_BOOKED_APPOINTMENT_VIEW: String = "FP Booking"
    const val HANDY_BOOKING_ADD_NOTE_OVERLAY: String = "FP Add Note Page"
    const val FPP_VIEW_YOUR_PRICE_PAGE: String = "FP View Your Price"
    const val BOOKED_APPOINTMENT_CANCELLATION_CONFIRMATION: String =
        "FP Cancellation Confirmation Overlay"
    const val HANDY_BOOKED_APPOINTMENT_CANCEL_VIEW: String = "FP Cancel Page"
    const val HANDY_BOOKED_APPOINTMENT_SKIP_VIEW: String = "FP Skip Page"
    const val BOOKED_APPOINTMENT_RESCHEDULE_INSTEAD: String =
        "FP Reschedule Instead Page"
    /**
     * This has the same text as HANDY_BOOKING_RESCHEDULE_NEW_TIME further down. Both emit FP
     * Reschedule - Date Selection and cannot be told apart in output.
     */
    const val HANDY_BOOKED_APPOINTMENT_RESCHEDULE_VIEW: String =
        "FP Reschedule - Date Selection"
    const val HANDY_MANAGE_BOOKING_VIEW: String = "FP Manage Booking"
    /**
     * The recurring and one-time variants both carry Redesign in their text. HANDY_CANCEL_PLAN
     * lower down emits FP Cancel Plan Page. All three are distinct strings.
     */
    const val HANDY_CANCEL_PLAN_RECURRING: String = "FP Redesign Cancel Plan Page"
    const val HANDY_CANCEL_PLAN_ONE_TIME: String = "FP Redesign Cancel Page"
    const val HANDY_BOOKING_CANCELLATION_SURVEY_VIEW: String =
        "FP Booked Appt View Cancel Survey Question"
    const val HANDY_BOOKING_PHOTOS: String = "FP Booking Photos"
    const val HANDY_BOOKING_PHOTOS_ERROR_DIALOG: String =
        "FP Booking Photos Something Went Wrong"
    const val HANDY_BOOKING_PHOTOS_CLOSE_MODAL: String =
        "FP Booking Photos Close Modal"
    const val HANDY_BOOKING_PHOTOS_UPLOAD_LIMIT: String =
        "FP Booking Photos Upload Limit"
    /**
     * This shares the - Date Selection ending with the reschedule labels. It starts with FP
     * Request, so it stays distinct from them.
     */
    const val HANDY_BOOKING_REQUEST_NEW_TIME: String =
        "FP Request - Date Selection"
    const val HANDY_BOOKING_REQUEST_DECLINED: String = "FP Request Declined"
    const val HANDY_BOOKING_PAUSE_PLAN: String = "FP Pause Plan Page"
    const val HANDY_BOOKING_REQUEST_CONFIRMED: String = "FP Request Confirmed"
    const val HANDY_BOOKING_RATING_TIPPING_MODAL: String =
        "FP Booking Rate and Tip"
    const val FP_BOOKING_CONFIRMATION_OVERLAY: String =
        "FP Booking Confirmation Overlay"
    /**
     * FP_CONFIRMATION and FP_BOOKING_CONFIRMATION_OVERLAY differ only by the trailing word
     * Overlay. FP_CONFIRMATION_REDESIGN near the end is a third, separate string.
     */
    const val FP_CONFIRMATION: String = "FP Booking Confirmation"
    const val FP_PAYMENT_INFO: String = "FP Payment Info"
    const val FP_REMOVE_ADDITIONAL_SERVICE_OVERLAY: String =
        "FP Remove Additional Service Overlay"
    const val THANK_YOU_ANIMATION: String = "FP Thank You Animation"

    const val HANDY_CANCEL_PLAN: String = "FP Cancel Plan Page"
    const val HANDY_CANCEL_PLAN_CANCELLATION_OVERLAY: String =
        "FP Cancel Plan Confirm Cancellation Overlay"
    const val HANDY_CANCEL_PLAN_CANCELLATION_SUCCESS: String =
        "FP Cancel Plan Cancellation Success Overlay"

    const val HANDY_RATE_TIP: String = "FP Rate And Tip"

    const val FP_PRICING_DETAILS_OVERLAY: String = "FP Pricing Details Overlay"

    const val IB_SCHEDULE: String = "Instant Booking - Schedule"

    const val BOOKING_OVERLAY: String = "Booking Overlay"

    const val HANDY_BOOKING_RESCHEDULE_NEW_TIME: String =
        "FP Reschedule - Date Selection"
    const val HANDY_BOOKING_RESCHEDULE_OPTION: String = "FP Reschedule Option"

    /**
     * Only the landing screen's text mentions Promo Code. The other PROMO_CODE_ values emit
     * Booking Experience, FP Booking Address and FP Booking PII.
     */
    const val PROMO_CODE_LANDING_SCREEN: String = "Promo Code - Screen 1"
    const val PROMO_CODE_BOOKING_EXPERIENCE: String = "Booking Experience"
    const val PROMO_CODE_ADDRESS_SCREEN: String = "FP Booking Address"
    const val TASK_SELECTION_PAGE: String = "Task Selection Page"
    const val TASK_INTERVIEW_PAGE_1: String = "Task Interview Page 1"
    const val TASK_INTERVIEW_PAGE_2: String = "Task Interview Page 2"
    const val CONSUMER_INFO_PAGE_1: String = "Consumer Info Page 1"
    const val CONSUMER_INFO_PAGE_2: String = "Consumer Info Page 2"
    /**
     * ZIP_CODE_ENTRY_PAGE and CONTACT_INFO_PAGE emit ZIP Capture and PII Entry rather than text
     * echoing their names. TF_CONTACT_INFO_PAGE and TF_ADDRESS_PAGE further down put TF in front
     * of PII Entry and Manual Address Entry.
     */
    const val ZIP_CODE_ENTRY_PAGE: String = "ZIP Capture"
    const val CONTACT_INFO_PAGE: String = "PII Entry"
    const val ADDRESS_PAGE: String = "Manual Address Entry"
    const val COST_GUIDE_CATEGORY_PAGE: String = "Cost Guide Category Page"
    const val COST_GUIDE_LEARN_MORE_PAGE: String = "Cost Guide Learn More Page"
    const val COST_GUIDE_ALL_CATEGORIES_PAGE: String = "Cost Guide All Categories Page"
    const val COST_GUIDE_SEARCH_RESULTS: String = "Cost Guide Search Results"
    const val COST_GUIDE_MAIN_PAGE: String = "Cost Guide Main Page"
    const val COST_GUIDE_PROJECT: String = "Cost Guide Project"
    const val COST_GUIDE_PROJECT_TOOL_TIP: String = "Cost Guide Project Tool Tip"
    const val SDS_SEARCHING_FOR_PROS_RESULTS_PAGE: String =
        "SDS Searching for Pros Results"
    /**
     * PAGE_REGION_ values are plain String like every page label here. A region can be passed
     * where a page label is expected without a compile error. PAGE_REGION_COST_GUIDE is also a
     * prefix of every COST_GUIDE_ value, so a startsWith check on Cost Guide matches all of them.
     */
    const val PAGE_REGION_POPULAR_PROJECTS: String = "Popular Projects"
    const val PAGE_REGION_COST_GUIDE: String = "Cost Guide"
    const val PAGE_REGION_SEARCH_BAR: String = "Search Bar"
    const val PROMO_CODE_PII_SCREEN: String = "FP Booking PII"
    const val PROJECT_DETAILS_PRO_CARD: String = "Project Details Pro Card"
    const val HA_PAY_FOR_ALL_CONFIRMATION: String =
        "HA Pay for All Confirmation"
    const val HA_PAY_FOR_ALL_AMOUNT_DUE: String = "HA Pay for All Amount Due"
    const val HA_PAY_FOR_ALL_CONFIRM_DETAILS: String =
        "HA Pay for All Confirm Details"
    const val HA_PAY_FOR_ALL_PROJECT_DETAILS: String =
        "HA Pay for All Project Details"
    /**
     * This text belongs to the Pay for All family just above and does not echo the HOME_PAGE_
     * identifier prefix. MHC_PAYMENT_REQUEST_OVERLAY is a separate, parallel string.
     */
    const val HOME_PAGE_PAY_NOW_DIALOG_SHOWN: String =
        "HA Pay for All Payment Request Overlay"
    const val SDS_INTERSTITIAL_MAP_ONLY: String = "SDS Interstitial Map Only"
    const val SR_PATH_BRONZE: String = "Bronze Page"
    const val SR_PATH_FILTERED: String = "Filtered Page"
    const val CC_MORE_PROS: String = "CC More Pros"
    const val KNOWN_USER_ADDRESS_PAGE: String = "SR Path Known User Address Card"
    const val KNOWN_USER_CONTACT_INFO_PAGE: String =
        "SR Path Known User Contact Info Card"
    const val OTHER_EXISTING_ADDRESS: String = "Other Existing Address"
    const val PROJECT_DETAILS_PAGE: String = "Project Details"
    const val PROJECT_DETAILS_REDESIGN: String = "Project Details Redesign"
    const val PROJECT_DETAILS_REDESIGN_HELP_CENTER_MODAL: String =
        "Project Details Redesign_Help center modal"
    const val PROJECT_DETAILS_REDESIGN_MANAGE_PROJECT: String =
        "Project Details Redesign_Manage Project"
    const val PROJECT_DETAILS_REDESIGN_DELETE_REASONS: String =
        "Project Details Redesign_Delete Reasons"
    const val SR_PATH_RESULTS: String = "SR Path Results"
    /**
     * SR_RESULTS_EXIT_ALERT emits the bare Exit Alert, while CC_EXIT_ALERT and REFERRAL_EXIT_ALERT
     * add a prefix. An endsWith check on Exit Alert matches all three.
     */
    const val SR_RESULTS_EXIT_ALERT: String = "Exit Alert"
    const val CC_EXIT_ALERT: String = "CC Exit Alert"
    const val PAY_PRO_INITIATED_CONFIRM_DETAILS_ERROR: String =
        "Pay Pro Initiated Confirm Details Error"
    const val PAY_CONFIRM_DETAILS_ERROR: String = "Pay Confirm Details Error"
    const val MY_PROS_TASK_SELECTION_MODAL: String =
        "My Pros_Task Selection Modal"
    const val LOGIN_EMAIL_CAPTURE: String = "Login Email Capture"
    const val LOGIN_AUTH_WALL: String = "Login - Auth Wall"
    const val LOGIN_METHOD: String = "Login Method"
    const val OIDC_MAGIC_LINK_ERROR_MODAL: String = "OIDC Magic Link Error Modal"
    const val CC_DONE_CONFIRMATION: String = "Done Getting Quotes confirmation"
    const val CM_SR_PATH_RESULTS: String = "CM SR Path Results"
    const val CM_TL_PAGE: String = "CM TL Page"
    const val CM_TL_INTERSTITIAL: String = "CM TL Interstitial"
    const val TL_PAGE: String = "TL Page"
    const val TL_INTERSTITIAL: String = "TL Interstitial"
    const val IC_INTERSTITIAL_MAP_AND_PROGRESS: String =
        "IC Interstitial Map and Progress"
    const val IC_PRO_CALLING_PROFILE: String = "IC Pro Calling Profile"
    const val IC_PRO_CONNECTED_PROFILE: String = "IC Pro Connected Profile"
    const val IC_PRO_POST_CONNECT_PROFILE: String =
        "IC Pro Post Connect Profile"
    const val CONNECTION_CONFIRMATION_ALERT: String = "Connection Confirmation Alert"
    const val TF_CONTACT_INFO_PAGE: String = "TF PII Entry"
    const val HAPPINESS_GUARANTEE_OVERLAY: String = "Happiness Guarantee Overlay"
    const val HAPPINESS_GUARANTEE_WEB_VIEW: String = "Happiness Guarantee Web view"
    const val CM_PROJECT_PROFILE: String = "CM Project Profile"
    const val REPEAT_BOOKING: String = "Repeat Booking"
    const val DIRECTORY_PRO_RESULTS: String = "Directory Pro Results"
    const val IC_INTERSTITIAL_MAP_ONLY: String = "IC Interstitial Map Only"
    const val SDS_PRO_RESULTS_POST_APPOINTMENT: String =
        "SDS Pro Results Post Appointment"
    const val GEOCAT_PAGE: String = "Visitor_GeoCat"
    const val ERROR_SCREEN: String = "Error Screen"
    const val FULL_PROFILE_COMPANY_INFO: String =
        "SP Full Profile - Company Info"
    const val FULL_PROFILE_REVIEWS: String =
        "SP Full Profile - Reviews"
    const val SR_PRO_RESULTS_ERROR: String = "SR Pro Results Error"
    const val FAVORITE_PROS: String = "Favorite Pros"
    const val FAVORITE_PROS_EMPTY: String = "Favorite Pros Empty State"
    const val SEASONAL_REMINDERS: String = "Seasonal Reminders"
    const val HOME_MAINTENANCE_PLANNER: String = "Home Maintenance Planner"
    const val HOME_MAINTENANCE_PLANNER_DETAILS: String = "Home Maintenance Planner Details"
    const val OPPORTUNITY_LEADS_WHATS_NEXT: String = "Opportunity Leads What's Next"

    const val MY_ANGI_BENEFITS: String = "My Angi Benefits"
    const val OPP_LEAD_MINI_PROFILE_MORE_OPTIONS_PRO: String =
        "Opp Lead Mini Profile - More Options Pro"
    const val OPP_LEAD_MINI_PROFILE_SENT_PRO: String =
        "Opp Lead Mini Profile - Sent Pro"
    const val OPP_LEAD_MINI_PROFILE_ADDITIONAL_PRO: String =
        "Opp Lead Mini Profile - Additional Pro"
    /**
     * Separators vary in the FAVORITE_PROS_ group. MAIN_SCREEN and FOLLOW_UP_POP use a hyphen
     * without spaces, while ACTIVITY_OVERLAY spaces it. FAVORITE_PROS_NON_AUTH puts Non Auth
     * first, so a prefix match on Favorite Pros misses it.
     */
    const val FAVORITE_PROS_MAIN_SCREEN: String = "Favorite Pros-Main Screen"
    const val FAVORITE_PROS_ACTIVITY: String = "Favorite Pros Activity"
    const val FAVORITE_PROS_ACTIVITY_OVERLAY: String =
        "Favorite Pros - Activity Overlay"
    const val FAVORITE_PROS_FOLLOW_UP_POP: String =
        "Favorite Pros-Follow Up Pop"
    const val FAVORITE_PROS_NON_AUTH: String = "Non Auth Favorite Pros"
    const val MHC_PROFILE: String = "MHC Profile"
    const val HOME_PAGE_SEARCH_PAGE: String = "Home Page Search"
    const val MHC_CHECKOUT: String = "MHC Checkout"
    const val MHC_CONFIRMATION: String = "MHC Confirmation"
    const val FP_CHECKOUT: String = "FP Checkout"
    const val CM_SR_PATH_RESULTS_IB_OVERLAY: String =
        "CM SR Path Results Booking Overlay"
    const val FLEX_SCHEDULING_TIME_SLOT: String = "FP Time Slot"
    const val FLEX_SCHEDULING_EDIT_TIME_SLOT: String = "FP Time Slot_Edit"
    const val FLEX_SCHEDULING_TIME_WINDOW: String = "FP Time Window"
    /**
     * The text is plural, FP Time Windows_Edit. FLEX_SCHEDULING_EDIT_TIME_SLOT is exactly FP Time
     * Slot plus _Edit, but this value is not FP Time Window plus _Edit.
     */
    const val FLEX_SCHEDULING_EDIT_TIME_WINDOW: String =
        "FP Time Windows_Edit"
    const val REBOOKING: String = "Rebooking Page"
    const val REBOOKING_CATEGORY: String = "Rebooking-Category"
    const val REBOOKING_TASK: String = "Rebooking-Task"
    const val REBOOKING_BOOK_APPOINTMENT_PAGE: String =
        "Rebooking-Book Appointment Page"
    const val REBOOKING_SELECT_A_PROJECT: String = "Rebooking-Select a Project"
    const val REBOOKING_NON_PROFILED: String = "Rebooking for Non-Profiled Task"
    const val REBOOKING_CONFIRMATION: String = "Rebooking Confirmation Alert"

    const val RESCHEDULE_SUCCESSFUL: String = "Reschedule Successful"
    const val RESCHEDULE_UNAVAILABLE: String = "Reschedule Unavailable"
    const val RESCHEDULE_UNSUCCESSFUL: String = "Reschedule Unsuccessful"

    /**
     * FLEX_SCHEDULING and FP_SCHEDULING hold the same text, FP Scheduling. Either identifier
     * yields an identical label.
     */
    const val FLEX_SCHEDULING: String = "FP Scheduling"
    const val FP_SCHEDULING: String = "FP Scheduling"
    /**
     * DYNAMIC_INTERVIEW_EDIT is exactly this text followed by _Edit.
     */
    const val DYNAMIC_INTERVIEW: String = "FP Dynamic Interview"
    const val DYNAMIC_INTERVIEW_EDIT: String = "FP Dynamic Interview_Edit"
    const val HANDY_PROJECT_QUESTIONS: String = "FP Project Questions"

    const val FP_BUNDLES: String = "FP Bundles"
    const val FP_BUNDLES_ADD_SERVICE: String = "FP Bundles Add Service"
    const val FP_BUNDLES_EDIT_SERVICE: String = "FP Bundles Edit Service"

    /**
     * The REFERRAL_ constants have no explicit String type. The compiler infers String from the
     * literal, so they behave exactly like the annotated members. REFERRAL_INVITE_A_FRIEND emits
     * Referral Info Sheet, which does not repeat its identifier.
     */
    const val REFERRAL_INVITE_A_FRIEND = "Referral Info Sheet"
    const val REFERRAL_CREATE_ACCOUNT_OVERLAY = "Referral Create Account Overlay"
    const val REFERRAL_WELCOME_OVERLAY = "Referral Welcome Overlay"
    const val REFERRAL_CONGRATS = "Referral Congrats"
    const val REFERRAL_INFO_NO_NAME_OVERLAY = "Referral No Name Overlay"
    const val REFERRAL_INELIGIBLE = "Referral Ineligible"
    const val REFERRAL_EXIT_ALERT = "Referral Exit Alert"

    /**
     * MY_PROJECTS_OPEN and MY_PROJECTS_DONE are this text followed by - Open and - Done. A prefix
     * match on My Projects catches all three and no other value here.
     */
    const val MY_PROJECTS_RESULTS: String = "My Projects"
    const val MY_PROJECTS_OPEN: String = "My Projects - Open"
    const val MY_PROJECTS_DONE: String = "My Projects - Done"
    const val NON_AUTH_PROJECTS_PAGE: String = "Non Auth Projects Page"

    // Onboarding Angi
    const val ONBOARDING_ANGI_WELCOME_PAGE_NAME: String = "Angi Welcome Screen"

    const val ONBOARDING_ANGI_START_A_PROJECT_PAGE_NAME: String =
        "Onboarding Angi Start A Project Screen"

    const val ONBOARDING_LOG_IN: String = "Onboarding Log In"

    /**
     * MHC_PAY_CONFIRMATION below and MHC_CONFIRMATION further up are separate strings that differ
     * only by the word Pay.
     */
    const val MHC_PROJECT_DETAILS: String = "MHC Project Details"
    const val MHC_PAY_CONFIRM_DETAILS: String = "MHC Pay Confirm Details"
    const val MHC_PAY_CONFIRMATION: String = "MHC Pay Confirmation"
    const val MHC_PAYMENT_REQUEST_OVERLAY: String =
        "MHC Payment Request Overlay"
    const val MHC_PAY_ACCOUNT_CREATION: String = "MHC Pay Account Creation"

    const val MM_ALL_CATEGORIES: String = "MM All Categories"
    const val MM_CATEGORY: String = "MM Category"
    const val MANAGED_PROJECTS_ANGI_BENEFITS: String = "MP Angi Benefits"
    /**
     * This is a format template whose %s slot must be filled. For example,
     * String.format(GET_INSPIRED, Kitchen) gives Get Inspired Kitchen. Emitting the constant
     * unformatted leaves a literal %s in the text.
     */
    const val GET_INSPIRED: String = "Get Inspired %s"

    // adBurn RR v2
    const val ADBURN_REVIEW_V2_START_REVIEW = "R&R Overall Rating"
    /**
     * This has the same text as RR_RATING_BREAKDOWN below, R&R Rating Breakdown. The two
     * identifiers produce identical output.
     */
    const val ADBURN_REVIEW_V2_SECONDARY_SCREEN = "R&R Rating Breakdown"

    /**
     * This is also a %s template; String.format(SR_INTERVIEW_CARD, 2) gives SR Interview Card 2.
     * SR_INTERVIEW_QUESTION on the next line has no slot and is used as it stands.
     */
    const val SR_INTERVIEW_CARD: String = "SR Interview Card %s"
    const val SR_INTERVIEW_QUESTION: String = "SR Interview Question"

    /**
     * The value is one unspaced word matching the identifier with a capital first letter.
     * combinedMatchResultsFragment and combinedMatchResultsActivity follow the same pattern,
     * unlike the spaced labels elsewhere.
     */
    const val matchedResultsActivity: String = "MatchedResultsActivity"

    /**
     * A prefix match on Push - Permission catches this value and the dismiss value. It misses the
     * accept value, whose text is Push Notif Permission Accept.
     */
    const val systemNotificationPermission = "Push - Permission"
    const val systemNotificationPermissionDismiss = "Push - Permission Dismiss"
    const val systemNotificationPermissionAccept = "Push Notif Permission Accept"
    const val CM_TL_OPT_IN_OVERLAY: String = "CM TL Opt-In Overlay"

    const val RR_PATH_CANCEL: String = "R&R Path Cancel Rating"

    const val RR_WOULD_YOU_RECOMMEND = "R&R Hired Pro Recommendation Overall Rating"
    const val RR_WHY_DIDNT_YOU_HIRE = "R&R Non-Hired Reason"
    const val RR_DID_YOU_HIRE = "R&R Hiring Question"
    const val RR_CHOOSE_PRO = "R&R Choose Pro"
    const val RR_RATING_BREAKDOWN: String = "R&R Rating Breakdown"

    /**
     * WHAT_NEXT_STEPS_DISPLAYED emits camel-case nextStepsDisplayed, and the WHAT_NEXT_CARD_
     * values begin with Card_. None of them match the Next Steps text of PAGE_REGION_WHAT_NEXT.
     */
    const val WHAT_NEXT_STEPS_DISPLAYED = "nextStepsDisplayed"
    const val WHAT_NEXT_CARD_SCROLL = "Card_Scroll"
    const val WHAT_NEXT_CARD_NEW_MESSAGE = "Card_New Message"
    const val WHAT_NEXT_CARD_NEW_PRO = "Card_New Pro Available"
    const val WHAT_NEXT_CARD_QUOTE_REQUESTED = "Card_Quotes Requested"
    const val PAGE_REGION_TRENDING_PROJECTS: String = "Trending Projects"
    const val PAGE_REGION_PROMO_CAROUSEL: String = "Promo Carousel"
    const val PAGE_REGION_BROWSE_BY_CATEGORY: String = "Browse By Category"
    const val PAGE_REGION_MEMBER_RECOMMENDATIONS: String = "Member Recommendations"
    /**
     * This has the same text as HOME_MAINTENANCE_PLANNER. A page label and this region label
     * therefore carry identical values, and the value alone does not say which was meant.
     */
    const val PAGE_REGION_HOME_MAINTENANCE_PLANNER: String = "Home Maintenance Planner"

    const val PAGE_REGION_WHAT_NEXT: String = "Next Steps"

    const val FP_CONFIRMATION_REDESIGN = "FP Confirmation Redesign"
    const val FP_BOOKING_ESTIMATE = "FP Booking Estimate"
    const val combinedMatchResultsFragment = "CombinedMatchResultsFragment"

    const val combinedMatchResultsActivity = "CombinedMatchResultsActivity"

    const val ERROR_MESSAGE = "Error Message"
    /**
     * This emits exactly the text of IAC_PRIMER_MICROPHONE_PERMISSIONS_ALERT. Referencing either
     * constant produces one identical string.
     */
    const val FAKE_DOOR = "Microphone Permissions Alert"
    const val SETTINGS_PAGE = "Settings Page"
    /**
     * This is distinct from EDIT_PERSONAL_INFO, which emits Edit Personal Info, even though both
     * identifiers end in EDIT_PERSONAL_INFO.
     */
    const val SETTINGS_EDIT_PERSONAL_INFO = "Settings - Personal Info"
    const val LEAVE_CONVERSATION_ALERT = "Leave Channel Alert"
    const val MESSAGING_NOTIFICATIONS = "Messaging Notifications"
    const val PRO_CONTACTS_LIST = "Pro Contacts List"
    const val COMPOSE_MESSAGE_FEEDBACK = "Compose message feedback"
    const val COMPOSE_MESSAGE_FEEDBACK_SENT_CONFIRMATION = "Compose message feedback sent confirmation"
    const val ANGI_HELP_CENTER_WEB_VIEW = "Angi Help Webview"
    const val ABOUT_PAGE = "About Page"
    const val DEEP_LINK_CATEGORY_PAGE = "Deep Link Category"
    const val DIRECTORY_CATEGORY_LIST_PAGE = "Directory Category List"
    const val DIRECTORY_PAGE_VIEW = "Directory"
    const val DIRECTORY_CATEGORY_SEARCH_PAGE = "Directory Category Search"
    const val TF_ADDRESS_PAGE = "TF Manual Address Entry"
    const val VIEW_ALL_CATEGORIES = "View All Categories"

    const val SPLASH_SCREEN = "Splash Screen"

    /**
     * The IN_APP_PROMPTS_ values mix separators: Review Prompt_Pro Selection uses an underscore,
     * while Review Prompt-Pro Known uses a hyphen. IN_APP_PROMPTS_POPUP_SHOWN emits Promo Popup
     * Shown, with no Review Prompt wording.
     */
    const val IN_APP_PROMPTS_REVIEW_PRO_SELECTION = "Review Prompt_Pro Selection"
    const val IN_APP_PROMPTS_REVIEW_PRO_KNOWN = "Review Prompt-Pro Known"
    const val IN_APP_PROMPTS_REVIEW_PRO_UNKNOWN = "Review Prompt-Pro Unknown"
    const val IN_APP_PROMPTS_HOME_REVIEW_PRO_KNOWN = "Home_Review Prompt-Pro Known"
    const val IN_APP_PROMPTS_HOME_REVIEW_PRO_UNKNOWN = "Home_Review Prompt-Pro Unknown"
    const val IN_APP_PROMPTS_POPUP_BLOCKED = "Prompt Blocked_Reviews"
    const val IN_APP_PROMPTS_POPUP_SHOWN = "Promo Popup Shown"
    const val REVIEWS_FILTER_LAUNCH = "SP Full Profile Redesign - Review Filter"

    const val FP_EXIT_OVERLAY = "FP Exit Overlay"
    const val FP_VIEW_PRICE_REDESIGN = "FP View Price Redesign"
    /**
     * Every other FP_ identifier here emits text starting with FP. Neither FP_HUGE_ value does.
     */
    const val FP_HUGE_CATEGORY = "Category Detail Page"
    const val FP_HUGE_ZIP_ENTRY = "ZIP Entry Tray"
    const val REMOTE_CONFIG_MAINTENANCE_MODE = "Remote Config Maintenance Mode"

    const val KEYCLOAK_WEBVIEW = "KeyCloak webview"

    /**
     * This is the only value here written entirely in lowercase. A case-sensitive comparison
     * against Sign In Verification Screen would not match it.
     */
    const val SIGN_IN_VERIFICATION_SCREEN = "sign in verification screen"
}
