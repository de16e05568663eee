package com.norrino.consumer.events

// Event names and attribute keys used with the consumer logger.
object ConsumerLoggerEventNames {
    /**
     * Each const val is copied into every caller when that caller is compiled. After changing a
     * value, rebuild the callers in other modules, or they keep logging the old string.
     */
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
    /**
     * String comparison is case-sensitive. "Log in Page_" here and in LOGIN_NEED_ACCT differs from
     * the "Log In Page_" in LOGIN_UNKNOWN_PASS, so a prefix match on one casing misses the other.
     */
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

    /**
     * The logged values are "Tab_In Progress" and "Tab_Done", not the active/completed wording of
     * the names. Search by value when matching logged data.
     */
    const val MY_PROJECTS_ACTIVE_TAB = "Tab_In Progress"
    const val MY_PROJECTS_COMPLETED_TAB = "Tab_Done"

    const val INFORMATIONAL_MESSAGE_X = "Informational Message_X"
    const val INFORMATIONAL_MESSAGE_DISMISS = "Informational Message_Dismiss"
    const val MHC_OVERLAY_AFFIRM = "MHC Payment Request Overlay_Affirm Presented"
    const val MHC_CONFIRM_DETAILS_AFFIRM = "MHC Pay Confirm Details_Affirm Presented"
    const val MHC_CONFIRMATION_AFFIRM = "MHC Pay Confirmation_Affirm Presented"

    /**
     * ITEM_TAPPED_CLICK_LOCATION and ITEM_TAPPED_CLICK_DESCRIPTION are attribute keys, not event
     * names. They are lowercase run-together words, so their exact spelling matters when attaching
     * attributes.
     */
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
    /**
     * The three SR submit outcomes share the "IAC SR Submitted" prefix. The failed and duplicate
     * cases add a " - " suffix, so a prefix match on the success value also matches the other two.
     */
    const val IAC_SR_SUBMITTED_FAILED = "IAC SR Submitted - Failed"
    const val IAC_SR_SUBMITTED_DUPLICATE = "IAC SR Submitted - Duplicate"

    /*IAC Microphone permissions*/
    const val MICROPHONE_PERMISSIONS_OK = "Microphone Permissions Alert_OK"
    const val MICROPHONE_PERMISSION_PRIMER_OPTIN = "Microphone Permission Primer_Optin"
    const val MICROPHONE_PERMISSION_PRIMER_OPTOUT = "Microphone Permission Primer_Optout"
    const val MICROPHONE_PERMISSION_THANK_YOU_SEE_MY_PROS = "Microphone Permission Thank You_See My Pros"
    const val MICROPHONE_PERMISSIONS_ALERT_DONT_ALLOW = "Microphone Permissions Alert_Don't Allow"

    /**
     * These hold the same strings as MICROPHONE_PERMISSIONS_OK and
     * MICROPHONE_PERMISSIONS_ALERT_DONT_ALLOW. Events logged through either pair cannot be told
     * apart, and changing only one pair splits them.
     */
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

    /**
     * These values are lowercase run-together identifiers, not the "Screen_Action" form used by
     * most event names.
     */
    const val PAYMENT_HISTORY_ACTIVE_SCREEN="paymenthistoryactivescreen"

    const val CONFIRM_DETAILS_SCREEN="checkoutActivityConfirmDetails"
    const val CONFIRM_DETAILS_ACTIVE_SCREEN = "checkoutconfirmactivescreen"
    const val PAY_NOW = "paynow"

    const val ITEMS_DISPLAYED_STATE = "Payment History_History Items Displayed"

    const val MHC_CONFIRMATION_HG_LEARN_MORE = "MHC Confirmation_HG Learn More"
    const val MHC_CONFIRMATION_EMAIL_PHOTOS = "MHC Confirmation_Email Us Site Photos"
    const val MHC_CONFIRMATION_EMAIL_QUESTIONS = "MHC Confirmation_Email Questions"
    const val MHC_CONFIRMATION_CALL = "MHC Confirmation_Call"
    /**
     * "MHC Confirmation_Close X" lacks the "Pay" in MHC_PAY_CONFIRMATION_CLOSE_X, so the two are
     * separate events despite the similar constant names.
     */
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

    /**
     * The two keys after this are camelCase attribute keys, unlike the spaced event names around
     * them.
     */
    const val MOBILE_APP_HEALTH = "Mobile App Health"
    const val MOBILE_APP_HEALTH_ALERT_LOCATION = "alertLocation"
    const val MOBILE_APP_HEALTH_ALERT_DESCRIPTION = "alertDescription"

    const val MESSAGE_THREAD_CAMERA_ICON_TAP = "Message Thread_Camera Icon Tap"
    const val MESSAGE_THREAD_SEND_PHOTO = "Message Thread_Photo Sent"
    const val MESSAGE_THREAD_IMAGE_PREVIEW_TAP = "Message Thread Preview Gallery_Open"

    const val MESSAGE_THREAD_PHOTO_ICON_TAP = "Message Thread_Sent Photo Tap"

    const val MHC_CHECKOUT_CREDIT_CARD = "MHC Checkout_Credit Card Entry"
    /**
     * One constant covers both wallet entries, so the value does not record which wallet was used.
     */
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
    /**
     * The constants from here to STARS_REQUIRED_PRO_PAID_ID are attribute keys with spaces. They
     * go with the STARS_REQUIRED_CLICK_DESCRIPTION value above and are passed as written.
     */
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

    /**
     * These equal INFORMATIONAL_MESSAGE_DISMISS and INFORMATIONAL_MESSAGE_X, so both pairs produce
     * identical events. Change all four together to keep them merged.
     */
    const val INFO_MESSAGE_UPDATE_DISMISS = "Informational Message_Dismiss"
    const val INFO_MESSAGE_UPDATE_CLOSE = "Informational Message_X"
    /**
     * These equal MARKETING_MESSAGE_DISMISS and MARKETING_MESSAGE_X just below. Both pairs produce
     * identical events.
     */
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

    /**
     * These values carry no screen prefix. The same string logged from another screen cannot be
     * separated by event name alone.
     */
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

    /**
     * This is a format string. Fill the %s before logging, e.g.
     * String.format(ENG_NOTIFICATION_CARD_PREFERENCE_CHANGED, "On") gives "Engagement Notification
     * Card Preference Changed: On". Logged unformatted, the literal %s goes out.
     */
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

    /**
     * These are snake_case, unlike most values here. QUESTION_AND_ANSWER_STEP is also a prefix of
     * QUESTION_AND_ANSWER_STEP_TYPE.
     */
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
    /**
     * This is the same string as CY_PAYMENT_INFO_SAVED, so the two names log one event.
     */
    const val PAYMENT_METHOD_INFO_SAVED = "CY_Payment Info Saved"
    const val CY_PAYMENT_INFO_FINALIZED = "CY_Payment Info Finalized"
    /**
     * This is the same string as CY_PAYMENT_INFO_FINALIZED, so the two names log one event.
     */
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
    /**
     * This is a format string with one %s, e.g. String.format(EVENT_ENROLLMENT_AUTH_HINT, "Shown")
     * gives "Enrollment Auth Hint_Shown". It shares no prefix with the "Enrollment HB NX_Auth
     * Hint" events above it.
     */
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
}
