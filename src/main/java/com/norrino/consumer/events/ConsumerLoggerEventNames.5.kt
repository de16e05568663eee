package com.norrino.consumer.events

/**
 * Kotlin copies each const value into every place that uses it, so code in other modules picks up
 * an edited value only after it is rebuilt. Callers pass on the quoted text, not the constant
 * name. Renaming a constant leaves every logged value as it was, but editing the text changes it
 * for every caller. Names and values often use different wording, so search by the quoted text
 * when tracing a logged event back to its constant.
 */
object ConsumerLoggerEventNames {

    internal const val NOT_DOING_PROJECT_FIND_A_PRO = "Not Doing Project_Find a Pro"
    internal const val NON_HIRED_REVIEW = "Non Hired Review"
    /**
     * This value is the same text as BOOKING_FLOW_NO_THANKS, so anything that reads only the value
     * cannot tell which of the two constants was used.
     */
    internal const val NO_THANKS = "No Thanks"

    //My Projects Screen

    internal const val MY_PROJECTS_TAPPED_SIGN_IN = "CTA_Sign In"
    /**
     * Most values follow the form "<screen>_<action>"; here "My Projects" is the screen and "Sign
     * In Screen" the action. New entries that keep this split sort next to the other events of
     * their screen when listed by text.
     */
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
    /**
     * This value has no spaces and reads "MyProjects", so a search for the "My Projects_" prefix
     * will not find it.
     */
    internal const val MY_PROJECTS_MARKETPLACE_BOOK_AGAIN_CTA_CLICKED = "MyProjects_BookAgain_Marketplace"
    internal const val MY_PROJECTS_LOAD_MORE_PROJECTS_CURRENT = "My Projects_Load More Projects_Current"
    internal const val MY_PROJECTS_LOAD_MORE_PROJECTS_PAST = "My Projects_Load More Projects_Past"
    /**
     * This constant is public while its neighbours are internal, so code outside this module may
     * reference it. Making it internal would break those uses.
     */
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

    /**
     * This constant is public, so it is reachable from other modules, unlike most of the constants
     * above it.
     */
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
    /**
     * Unlike its neighbours, this value has no "Booking Flow_" prefix, so a search by that prefix
     * misses it.
     */
    const val BOOKING_FLOW_MODIFY_REQUEST_DATE = "ModifyRequest"
    const val BOOKING_FLOW_BOOKING_ALTER_DATE = "Booking Flow_Alternate Date/Time Selection"
    const val BOOKING_FLOW_BOOKING_ALTER_DATE_YES =
        "Booking Flow_Alternate Date/Time Modal Buttons Yes"
    const val BOOKING_FLOW_BOOKING_ALTER_DATE_NO =
        "Booking Flow_Alternate Date/Time Modal Buttons No"
    /**
     * This value has a space, not an underscore, after "Booking Flow", so a search for "Booking
     * Flow_" misses it.
     */
    const val BOOKING_FLOW_GEO_ELIGIBLE = "Booking Flow GeoEligible_Continue"
    /**
     * The constant names from here on begin with BOOKING_FLOW_, but their values use other
     * prefixes such as "ServiceRequestAddressVerified_Modal_" and "Attachment Modal_". The
     * constant prefix therefore does not predict the logged text.
     */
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
    /**
     * "Skip", "Add Address" and "No Thanks" carry no screen prefix, so the value alone does not
     * show which screen logged it.
     */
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
    /**
     * The apostrophe in this value is the typographic ’ rather than the ASCII ', so a string typed
     * elsewhere with a plain apostrophe will not compare equal to it.
     */
    internal const val PAYMENT_REASON_WRONG_PRO =
        "HA Pay Decline Payment Reason_I don’t know this pro"
    internal const val PAYMENT_REASON_CUSTOMER_ALREADY_PAID_PRO =
        "HA Pay Decline Payment Reason_I already paid this pro"
    internal const val PAYMENT_REASON_DUPLICATE_PAYMENT =
        "HA Pay Decline Payment Reason_This is a duplicate payment"
    internal const val PAYMENT_REASON_INCORRECT_AMOUNT =
        "HA Pay Decline Payment Reason_The amount is incorrect"
    /**
     * Like PAYMENT_REASON_WRONG_PRO, this value holds the typographic ’, not the ASCII apostrophe,
     * so any string compared against it must use the same character.
     */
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
    /**
     * "Page Load" and "Page Load Failed" name no page, so which page was loaded is not carried in
     * this text.
     */
    internal const val PAGE_LOAD_FAIL = "Page Load Failed"

    /**
     * This constant is public, so code outside this module can reference it; narrowing it to
     * internal would break any such use.
     */
    const val LOGIN_TAB_SELECTED = "SignIn Method Tab Selected"

    internal const val ONBOARDING_LOG_IN_SIGN_IN = "Sign in"
    /**
     * This value is the same text as EMAIL_HA_ONBOARDING_MODAL_SHOW, so a logged value alone does
     * not show which of the two constants produced it.
     */
    internal const val ONBOARDING_LOG_IN_EMAIL_ME_A_LINK = "Email Me a Link to Sign In"
    internal const val ONBOARDING_LOG_IN_CHECK_EMAIL_MODAL_NAME = "Check Email - Log In Modal"
    /**
     * "Close" carries no screen prefix, so the value alone does not show which modal was closed.
     */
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
    /**
     * This constant is public while the save-button constant above it is internal, so other
     * modules can use only this one of the pair.
     */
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

    /**
     * This constant is public, so code outside this module may reference it. Editing its text
     * changes what those callers log once they are rebuilt.
     */
    const val PAY_FOR_ALL_PROJECT_DETAILS_CONTACT_PROJECT = "HA Pay for All Project Details: Contact Project Advisor"
}
