package com.norrino.consumer.events

/**
 * Each string value is the event name that gets logged, and the Kotlin name is only a handle for
 * it. Renaming a constant leaves the logged data unchanged, but editing a value starts a new event
 * name. Most values follow "Screen_Action", with the screen before the first underscore, though
 * not all do. Being const, the values are inlined where they are used.
 */
object ConsumerLoggerEventNames {
    /**
     * Same value as RATE_TIP_DONE_BUTTON, so the two events cannot be told apart by name. Changing
     * either one splits them.
     */
    const val DONE = "Done"

    /*
     Referral
     */
    const val REFERRAL_WELCOME_OVERLAY_LOG_IN = "Referral Welcome Overlay_Log In"
    const val REFERRAL_WELCOME_OVERLAY_SIGN_UP = "Referral Welcome Overlay_Sign Up"
    /**
     * Suffixes differ from the constant names. X_CLICKED constants log "_X", and
     * BACKGROUND_CLICKED constants log "_Dismiss". Go by the value when matching a logged event to
     * its constant.
     */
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
    /**
     * These two are referral constants, but their values use the "Home_" screen prefix, not
     * "Referral".
     */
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
    /**
     * The name says INFO, but the value names a "No Name Overlay" screen, not the Info Sheet.
     */
    const val REFERRAL_INFO_NO_NAME_OVERLAY_CONFIRM = "Referral No Name Overlay_Confirm"
    const val REFERRAL_INFO_NO_NAME_OVERLAY_CLOSE = "Referral No Name Overlay_Close"

    /**
     * This REFERRAL_CREATE_FREE group logs under the "Share Tab Account Creation" prefix. The bare
     * prefix is the overlay event itself, and the suffixed values are actions within it.
     */
    const val REFERRAL_CREATE_FREE_ACCOUNT_OVERLAY = "Share Tab Account Creation"
    const val REFERRAL_CREATE_FREE_CREATE_ACCOUNT = "Share Tab Account Creation_Create Account"
    /**
     * The lowercase "in" differs from "Log In" in other values. Names are compared as exact
     * strings, so case is part of the name.
     */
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
    /**
     * The value has a space after the underscore, and that space is part of the name.
     */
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
    /**
     * These two values have no screen prefix, so the same text logged from another screen would
     * give the same name.
     */
    const val PROMO_POPUP_DISMISS = "Out of screen dismiss"
    const val PROMO_CODE_ITEM_TAPPED = "Item Tapped"

    //Pro Payment Pro Selection
    const val PRO_CONTACTS_LIST_SEARCH = "Pro Contacts List_Search"
    const val PRO_CONTACTS_LIST_DID_NOT_SEE_MY_PRO = "Pro Contacts List_Didn't see my pro"
    const val PRO_CONTACTS_LIST_SELECT_PRO = "Pro Contacts List_Select Pro"

    /**
     * Lowercase with no spaces, unlike the other values. It must be kept exactly as written.
     */
    const val REPEAT_BOOKING_BOOKING_CATEGORY_PRESENTED = "bookingcategorypresented"
    const val REPEAT_BOOKING_NOT_RIGHT_NOW = "Not Right Now"

    const val PROJECT_REDESIGN_BACK_BUTTON = "Project Details Redesign_Back Button"
    /**
     * These rate-and-tip values carry no screen prefix. The PROJECT_REDESIGN_RATE_TIP constants
     * further down are the prefixed counterparts.
     */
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
    /**
     * Unlike its three siblings, this value leaves out "You Have A" from the card name.
     */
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
    /**
     * Differs from PROJECT_REDESIGN_WE_CAN_HELP_FOOTER_CTA only by the "CTA_" segment. They are
     * two distinct names, so they must not be merged or made equal by accident.
     */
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
    /**
     * No "Project Details Redesign" prefix, unlike the rest of this group.
     */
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
    /**
     * The value ends with a space, and the space is part of the logged name. Trimming it would
     * produce a different event.
     */
    const val PP_PRO_INITIATED_CONFIRMATION_REFERRALS_CTA = "Pay Pro Initiated Confirmation_Referrals Send an Invite CTA "

    const val PP_SENT_DONE_CLICKED = "Pay Confirmation_Done"

    const val PP_SENT_CLOSE_X = "Pay Confirmation_Close X"

    // Project Submission Confirmation
    const val PROJECT_SUBMITTED = "Project Submitted"


}
