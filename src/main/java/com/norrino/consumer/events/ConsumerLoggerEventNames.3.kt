package com.norrino.consumer.events

// Holds the string constants that name consumer logger events.
object ConsumerLoggerEventNames {
    /**
     * Each value is a const val, so it is copied into every call site at compile time. An edited
     * string takes effect only where callers are rebuilt. The text is what gets recorded, not the
     * constant name. Separators vary (" - " in some values, "_" in others), so a new or changed
     * value must match existing text character for character, or it becomes a separate event name.
     */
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
    /**
     * The value names a cancellation confirmation overlay dismissal rather than a survey "got it".
     * Look events up by this string, not by the constant name.
     */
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
    /**
     * These three say "Rate and Tip" with a lowercase "and", while the HANDY_RATE_TIP_* values
     * further down say "Rate And Tip". Kotlin string equality is case-sensitive, so the two sets
     * never share an event name.
     */
    const val HANDY_BOOKING_RATE_TIP_COMPLETION = "FP Booking Rate and Tip_Done Button"
    const val HANDY_BOOKING_RATE_TIP_STAR_RATING = "FP Booking Rate and Tip_Star Rating"
    const val HANDY_BOOKING_RATE_TIP_TIP_VALUE = "FP Booking Rate and Tip_Tip Value"
    const val HANDY_BOOKING_RESCHEDULE_BUTTON_CLICK = "FP Booking_Reschedule"
    /**
     * Unlike its neighbours, this value has no "FP" prefix and no screen name, so the name alone
     * does not identify where the tap happened.
     */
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
    /**
     * This value, HANDY_MANAGE_BOOKING_RECURRING and HANDY_MANAGE_BOOKING_TYPE use lowercase or
     * camel-case tokens instead of the spaced phrasing of the event names around them. They sit
     * here alphabetically but follow a different spelling style.
     */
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
    /**
     * Holds the same string as HANDY_RESCHEDULE_INSTEAD_SELECT_TIME, so events sent through either
     * constant carry an identical name and cannot be told apart. Editing one leaves the other
     * unchanged.
     */
    const val HANDY_RESCHEDULE_TIME_TILE = "FP Reschedule Instead Page_Select Time"
    /**
     * "HandyUser" is one camel-case word, unlike the spaced "FP Handy User" in
     * HANDY_IS_HANDY_USER. The two are different strings.
     */
    const val HANDY_USER_SUB_KEY = "HandyUser"
    const val HAPPINESS_GUARANTEE_CLOSE = "Happiness Guarantee Overlay_Close"
    const val HAPPINESS_GUARANTEE_LEARN_MORE = "Happiness Guarantee Overlay_Learn More"
    /**
     * The HA_PAY_ prefix is on the constant only. This value and the next two start with "Pay",
     * not "HA Pay".
     */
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
    /**
     * Uses a colon and a space before the action, not "_" or " - " like the rest.
     */
    const val HA_PAY_PROJECT_DETAILS_CONTACT_PROJECT = "Pay Pro Initiated Project Details: Contact Project Advisor"
    /**
     * The HA_PFA_ constants spell their values out as "HA Pay for All", the same text the
     * HA_PAY_FOR_ALL_ values use.
     */
    const val HA_PFA_DECLINE_PAYMENT_CONFIRMATION_BACK = "HA Pay for All Decline Payment Confirmation_Back"
    const val HA_PFA_DECLINE_PAYMENT_CONFIRMATION_CLOSE = "HA Pay for All Decline Payment Confirmation_Close"
    const val HA_PFA_DECLINE_PAYMENT_CONFIRMATION_EMAIL = "HA Pay for All Decline Payment Confirmation_Email"
    const val HA_PFA_DECLINE_PAYMENT_CONFIRMATION_PHONE = "HA Pay for All Decline Payment Confirmation_Phone"
    const val HIRED_REVIEW = "Hired Review"
    const val HISTORY_PAYMENT_TAB = "HA Pay Overview_Payment History Tab"
    const val HISTORY_SEND_PAYMENT_CTA_EMPTY = "Payment History_Send a Payment CTA Empty"
    /**
     * HMP_ values carry no screen prefix. A short name like "Sign In" differs from
     * HOME_PAGE_SIGN_IN's "Home_Sign In" only by that prefix.
     */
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
    /**
     * A camel-case identifier rather than a spaced event phrase, so it does not follow the
     * "Screen_Action" pattern of the HOME_PAGE_ values below.
     */
    const val HOME_ADVISOR_AGGREGATE_PAGE = "obriDexAggregatePage"
    const val HOME_PAGE_BOOK_AGAIN_SELECTION = "Home_Book Again Selection"
    const val HOME_PAGE_BROWSE_BY_CATEGORY_SELECTION = "Home_Browse by Category Selection"
    const val HOME_PAGE_GET_INSPIRED_SELECTION = "Home_Get Inspired Selection"
    const val HOME_PAGE_HOME_MAINTENANCE_PLANNER_MODULE = "Home_HomeMaintenancePlanner"
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_CLOSE_X_CLICKED = "Home_Payment Request Overlay Close X"
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_DISMISS = "Home_Payment Request Overlay Close Dismiss"
    /**
     * Like the two lines above, the value contains "Close" before the action. The recorded name is
     * this text, whatever the constant suggests.
     */
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_PAY_NOW_CLICKED = "Home_Payment Request Overlay Close Pay Now"
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_SHOWN = "Home_Payment Request Overlay Displayed"
    const val HOME_PAGE_NEW_PAYMENT_REQUEST_TERMS_CLICKED = "Home_Payment Request Overlay Terms"
    /**
     * These constants start HOME_PAGE_, but their values start "HA Pay for All Payment Request
     * Overlay" rather than "Home_". The next value ends in a lowercase "_x", where other close
     * actions use "_X".
     */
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

}
