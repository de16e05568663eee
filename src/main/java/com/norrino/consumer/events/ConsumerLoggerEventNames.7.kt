package com.norrino.consumer.events

// Analytics event name strings used by the consumer app.
object ConsumerLoggerEventNames {

    /**
     * Unlike the event names around it, this value is all lowercase with no spaces or separators.
     */
    const val REPEAT_BOOKING_PROJECT_BOOKING_ID = "projectdetailsbookingid"
    /**
     * The value ends in " - ", so it reads as a prefix. Text joined to it follows directly after
     * that space, e.g. appending "Plumbing" gives "Recommended For You - Plumbing". Trimming the
     * trailing space changes every name built from it.
     */
    const val REPEAT_BOOKING_RECOMMENDED_FOR_YOU = "Recommended For You - "
    /**
     * Same prefix form as the line above, ending in " - ".
     */
    const val REPEAT_BOOKING_SCHEDULE_NOW = "Schedule Now - "
    const val REPEAT_BOOKING_REMIND_ME_LATER = "Remind Me Later"
    const val REPEAT_BOOKING_SWIPE_TO_CLOSE = "Swipe To Close"

    /**
     * As const vals, these strings are inlined into each caller at compile time. A changed value
     * only reaches code that is recompiled against it.
     */
    const val REPORT_AN_ISSUE = "Report an issue"
    const val REPORT_AN_ISSUE_MODAL = "Report an issue - BS"
    const val REQUEST_QUOTES_FROM_ALL_MATCHED_RESULTS = "Request Quotes from All"
    /**
     * Many values follow a "<screen>_<action>" form, e.g. "Reset Password Page" + "_" + "Close".
     * New entries for an existing screen should keep that exact screen text so they match their
     * siblings.
     */
    const val RESET_PSWD_CLOSE = "Reset Password Page_Close"
    const val RESET_PSWD_RESET = "Reset Password Page_Reset"

    const val SMS_DEEP_LINK_FAILURE = "SMS deep link Failed"

    /**
     * There is one value per star filter, 5 down to 1, plus the all-reviews and accept taps. The
     * digit is the only difference between the star events' strings.
     */
    const val REVIEWS_FILTER_ALL_TAP = "Reviews Filter - All Reviews Displayed"
    const val REVIEWS_FILTER_FIVE_STAR_TAP = "Reviews Filter - 5 Star Reviews Displayed"
    const val REVIEWS_FILTER_FOUR_STAR_TAP = "Reviews Filter - 4 Star Reviews Displayed"
    const val REVIEWS_FILTER_THREE_STAR_TAP = "Reviews Filter - 3 Star Reviews Displayed"
    const val REVIEWS_FILTER_TWO_STAR_TAP = "Reviews Filter - 2 Star Reviews Displayed"
    const val REVIEWS_FILTER_ONE_STAR_TAP = "Reviews Filter - 1 Star Reviews Displayed"
    const val REVIEWS_FILTER_ACCEPT_TAP = "Reviews Filter - Tap Accept"
    const val REVIEWS_CALL_OBRIDEX = "Reviews Call ObriDex"

    /**
     * The logged strings say "Jailbroken" while the constants say ROOTED. The string is what gets
     * recorded, so renaming a constant changes nothing in the logged name, but editing a value
     * produces a new event name.
     */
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
    /**
     * Named as a key rather than an event, and its value does not follow the "SR ..." form of its
     * neighbours.
     */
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

    /**
     * The two values here differ in form: a short action string and a longer descriptive sentence,
     * both under the SERVICES_DIRECT_SHOWN prefix.
     */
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

    /**
     * Same value as SUGGEST_UPDATE_REMIND_LATER below, so events logged through either constant
     * arrive under one name and cannot be told apart afterwards.
     */
    const val SUGGEST_UPDATE_MESSAGE_REMIND_LATER = "Suggest Update_Remind Later"
    /**
     * Same value as SUGGEST_UPDATE_UPDATE_APP below; editing only one of the pair splits what is
     * now a single event name into two.
     */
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
    /**
     * Being plain vals, these cannot be used where a compile-time constant is required, such as
     * annotation arguments or another const val's initializer.
     */
    val ZIP_CAPTURE_BACK = "ZIP Capture_Back"
    /**
     * These values put underscores between words, unlike the space-separated names elsewhere in
     * this object. A name typed by hand with spaces will not match.
     */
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
