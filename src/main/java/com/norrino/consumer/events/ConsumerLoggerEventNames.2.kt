package com.norrino.consumer.events

// Constant string names for logged consumer events.
@Suppress("IdenticalAttributeFormats")
object ConsumerLoggerEventNames {
    /**
     * Every value here is a const val, so the compiler copies the string into each caller, and a
     * changed value only reaches callers that are recompiled. Renaming a constant leaves the
     * logged text alone, while editing a value changes what gets logged.
     */
    const val DEEP_LINK_RECEIVED_WITH_AUTH = "Deep Link Received with Auth"
    const val DEEP_LINK_RECEIVED = "Deep Link Received"
    const val DEEP_LINK_PROFILES = "Deep Link - MyProjects Profiles"
    const val DEEP_LINK_MATCHED_PROS = "Deep Link - MyProjects MatchedPros"

    const val DEEP_LINK_SDS_PRO_RESULTS = "Deep Link: SDS Pro Results"

    const val DEEP_LINK_MM_ALL_CATEGORIES = "Deep Link - MM All Categories"
    const val DEEP_LINK_EXT_UNSUPPORTED = "Deep Link - EXT Unsupported"
    const val DEEP_LINK_EXT_UNSUPPORTED_VIA_REDIRECTSERVLET = "Deep Link - EXT Unsupported Via RedirectServlet"

    const val DIRECTORY_LISTINGS_DEEP_LINK_EVENT = "Deep Link - Directory Listings"

    /**
     * Lowercase unit word, like MINUTES, rather than a title-case "Screen_Action" name.
     */
    const val DAYS = "days"
    const val CONFIGURED_TIP_AMOUNT = "Configured Tip Amount"

    const val DEEP_LINK_HOME_HUB_PUSH_VALUE_LANDING = "Deep Link - Push HH Value Landing"
    const val DEEP_LINK_HOME_HUB_SMS_VALUE_LANDING = "Deep Link - SMS HH Value Landing"

    const val MATCHED_PROS_SERVICE_CALLED = "Matched Pros Service Called"
    const val CAROUSEL_ITEM_COUNT = "Carousel Item Count"
    const val SHOWN_CARDS_INDEXES = "Shown Cards Indexes"
    const val CATEGORY_GUID = "Category GUID"
    const val WINDOW_SIZE = "Window Size"
    const val MINUTES = "minutes"
    const val CAROUSEL_SCROLLED = "Carousel Scrolled"

    const val SHOWN_CARDS = "Shown Cards"
    const val FOLLOW_UP_POP_UP_SKIPPED = "Follow-Up Pop-Up Skipped"

    const val USER_ALREADY_SUBSCRIBED = "User Already Subscribed"

    const val DYNAMIC_INTERVIEW_HAPPINESSS_GUARANTEE = "FP Dynamic Interview_Happiness Guarantee More Info"

    const val DIRECTORY_CATEGORY_PAGE_CROSS_SELL = "Directory Category Page_Cross Sell"
    /**
     * Holds the same text as DIRECTORY_CATEGORY_SELECT_SP, so events logged through either
     * constant carry one identical name and can't be told apart by it.
     */
    const val DIRECTORY_CATEGORY_PAGE_PAGE_SELECT_SP = "Directory Category Page_Select SP"
    const val DIRECTORY_CATEGORY_SEARCH_CATEGORY_SELECTION = "Directory Category Search_Category Selection"
    const val DIRECTORY_CATEGORY_LIST_SEARCH = "Directory Category List_Search"
    const val DIRECTORY_SELECT_CAT = "Directory Category List_Select a Category"
    /**
     * Same value as DIRECTORY_CATEGORY_PAGE_PAGE_SELECT_SP, so editing one without the other
     * splits a single name into two.
     */
    const val DIRECTORY_CATEGORY_SELECT_SP = "Directory Category Page_Select SP"
    const val FILTERED_PAGE_CALL_OPS = "Filtered Page_Call Ops"
    const val DIRECTORY_CATEGORY_CHANGE_ZIP = "Directory Category Page_Change ZIP"
    const val DIRECTORY_CATEGORY_CONTACT = "Directory Category Page_Contact"
    const val DIRECTORY_SEARCH = "Directory_Search"
    const val ERROR_REFRESH = "Error_Refresh"
    const val FP_HUGE_CATEGORY_HEADER_TAP = "Category Detail Page_Header Tap"
    /**
     * Starts with an underscore and has no screen part, unlike the "Screen_Action" names around
     * it. It only reads as a full name once a screen prefix is put in front: "FP Payment Info" +
     * "_Show Pricing Details" gives the text of FP_PAYMENT_INFO_SHOW_PRICING_DETAILS.
     */
    const val FP_SHOW_PRICING_DETAILS = "_Show Pricing Details"
    const val FP__TRUST_AND_SUPPORT = "_Trust And Support"
    const val FP_PREFER_TO_NEGOTIATE = "_Prefer To Negotiate"
    const val FP_CONFIRM_BOOKING = "_Confirm Booking"
    /**
     * Same leading-underscore form as the names above: "FP Bundles" + "_Close X" gives the text of
     * FP_BUNDLES_CLOSE_X.
     */
    const val FP_CLOSE_X = "_Close X"
    const val FP_CLOSE_TIMEOUT = "_Close Timeout"
    const val FP_SCHEDULING_SAME_DATE_TIME = "FP Scheduling_Same Date and Time Checkbox"
    const val FP_SCHEDULING_NEXT = "FP Scheduling_Next"
    const val FP_SCHEDULING_CLOSE_X = "FP Scheduling_Close X"
    const val FP_SCHEDULING_CLOSE_ON_COMBINED = "FP Scheduling_Close X On Combined"
    const val FP_PAYMENT_INFO_CLOSE_X = "FP Payment Info_Close X"
    const val FP_PAYMENT_INFO_CLOSE_ON_COMBINED = "FP Payment Info_Close X On Combined"
    const val FP_CONFIRM_DETAILS_PROMO_CODE_PRESENTED = "FP Pay Confirm Details_Promo Code Presented"
    const val FP_PAY_REFERRAL = "FP Payment Info_Referral Discount Present"
    const val FP_PAY_MEMBER = "FP Payment Info_Membership Discount Present"
    const val FP_FPP_PROMO_CODE_SUCCESS = "FP Payment Info_Promo Code Success"
    const val FP_ENTER_AMOUNT_DISCOUNT_ERROR = "FP Payment Info_Get Discount Error"
    const val FP_PAYMENT_INFO_AFFIRM_INFORMATION = "FP Payment Info_Affirm Information"
    const val FP_PAYMENT_INFO_AFFIRM_CHECKOUT_CANCELLED = "FP Payment Info_Affirm Checkout Cancelled"
    const val FP_PAYMENT_INFO_SWIPE_SERVICES = "FP Payment Info_Swipe Services"
    const val FP_PAYMENT_INFO_PAY_WITH_AFFIRM = "FP Payment Info_Pay with Affirm"
    const val FP_PAYMENT_INFO_PREFER_TO_NEGOTIATE = "FP Payment Info_Prefer To Negotiate"
    const val FP_PAYMENT_INFO_SHOW_PRICING_DETAILS = "FP Payment Info_Show Pricing Details"
    const val FP_PAYMENT_INFO_STANDARD_PRICING_INFO_DISPLAY = "FP Payment Info_Show Pricing Details V2"
    const val FP_PAYMENT_INFO_TRY_AGAIN_BUTTON = "FP Payment Info_Try Again Button"
    const val FP_PAYMENT_INFO_EMAIL_ME_BUTTON = "FP Payment Info_Email Me Button"
    const val FP_PAYMENT_INFO_CHECK_EMAIL_CLOSE_BUTTON = "FP Payment Info_Check Email Close Button"
    const val FP_PAYMENT_INFO_CHECK_EMAIL_CLOSE_X_BUTTON = "FP Payment Info_Check Email Close X"
    const val FP_PAYMENT_INFO_CLOSE_TIMEOUT = "FP Payment Info_Close Timeout"
    const val FP_PAYMENT_INFO_CONFIRM_BOOKING = "FP Payment Info_Confirm Booking"
    const val FP_PAYMENT_INFO_CONFIRM_BOOKING_COMBINED_RESULTS = "FP Payment Info_Combined Results Checkout"
    const val FP_PAYMENT_INFO_CONFIRM_BOOKING_BOOK_AGAIN = "FP Payment Info_Book Again Checkout"
    const val FP_PAYMENT_INFO_POS_CHECKBOX_TAP = "FP Payment Info_POS Checkbox Tap"
    const val FP_PAYMENT_INFO_POS_COLLAPSE = "FP Payment Info_POS Collapse"
    const val FP_PAYMENT_INFO_POS_EXPAND = "FP Payment Info_POS Expand"
    const val FP_PAYMENT_INFO_POS_INFO_ICON_TAP = "FP Payment Info_POS Info Icon Tap"
    const val FP_PAYMENT_INFO_POS_MEMBER_PRICE = "FP Payment Info_POS Member Price"
    const val FP_PAYMENT_INFO_POS_OFFERED = "FP Payment Info_POS Offered"
    const val FP_PAYMENT_INFO_POS_REGULAR_PRICE = "FP Payment Info_POS Regular Price"
    const val FP_CONFIRM_DETAILS_PROMO_CODE_ERRORED = "FP Pay Confirm Details_Promo Code Errored"
    const val FP_CONFIRM_DETAILS_PROMO_CODE_APPLIED = "FP Pay Confirm Details_Promo Code Applied"
    const val FP_CONFIRM_DETAILS_PROMO_CODE_REMOVED = "FP Pay Confirm Details_Promo Code Removed"
    const val FP_PAYMENT_INFO_HAPPINESS_GUARANTEE_MORE_INFO = "FP Payment Info_Happiness Guarantee More Info"
    const val FP_BUNDLES_CLOSE_X = "FP Bundles_Close X"
    const val FP_BUNDLES_CLOSE_ON_COMBINED = "FP Bundles_Close X On Combined"
    const val FP_BUNDLES_BACK = "FP Bundles_Back"
    const val FP_BUNDLES_SELECT_SERVICE = "FP Bundles_Select Service"
    const val FP_BUNDLES_REMOVE_SERVICE = "FP Bundles_Remove Service"
    const val FP_BUNDLES_CONTINUE = "FP Bundles_Continue"
    const val FP_BUNDLES_VIEW_PRICE_DETAILS = "FP Bundles_View Price Details"
    const val FP_BUNDLES_VIEW_PRICE_DETAILS_V2 = "FP Bundles_View Price Details V2"
    const val FP_PRICING_DETAILS_OVERLAY_CLOSE_X = "FP Pricing Details Overlay_Close X"
    const val FP_BUNDLES_EDIT_SERVICE = "FP Bundles_Edit Service"
    const val FP_BUNDLES_EDIT_SERVICE_REMOVE = "FP Bundles_Edit Service_Remove"
    const val FP_BUNDLES_EDIT_SERVICE_SAVE = "FP Bundles_Edit Service_Save"
    const val FP_BUNDLES_EDIT_SERVICE_CANCEL = "FP Bundles_Edit Service_Cancel"
    const val FP_BUNDLES_EDIT_SERVICE_REMOVE_SERVICE = "FP Bundles_Edit Service_Remove Service"
    const val FP_BUNDLES_EDIT_SERVICE_CLOSE_X = "FP Bundles_Edit Service_Close X"

    const val FP_REMOVE_SERVICE_OVERLAY_REMOVE = "FP Remove Additional Service Overlay_Remove"
    const val FP_REMOVE_SERVICE_OVERLAY_CANCEL = "FP Remove Additional Service Overlay_Cancel"

    const val FP_BUNDLES_ADD_SERVICE_ADD = "FP Bundles Add Service_Add"
    const val FP_BUNDLES_ADD_SERVICE_ADD_BOOK_AGAIN = "FP Bundles Add Service_Book Again Bundle Added"
    const val FP_BUNDLES_ADD_SERVICE_CLOSE_X = "FP Bundles Add Service_Close X"
    const val HANDY_BOOKING_ADD_QA = "FP Booking_Add Project Details"
    const val HANDY_BOOKING_ADD_PHOTOS = "FP Booking_Add Photos"
    const val HANDY_BOOKING_BACK = "FP Booking - Back button"
    const val HANDY_BOOKING_ADD_TO_CAL = "FP Booking_Add to Calendar"

    @Suppress("MaxLineLength")
    const val FPP_BOOKING_CONFIRMATION_ADD_TO_CALENDAR = "FP Booking Confirmation_Add to Calendar"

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
    const val FPP_CONFIRMATION_CLOSE_X_CLICKED = "FP Booking Confirmation_Close X"
    const val FPP_CONFIRMATION_TERMS_AND_CONDITIONS = "FP Booking Confirmation_SG Terms And Conditions"

    @Suppress("MaxLineLength")
    const val FPP_VIEW_PRICE_MEMBERSHIP_ERROR = "FP View Your Price_Get Membership Subscription Error"

    @Suppress("MaxLineLength")
    const val FPP_VIEW_DISCOUNT_MEMBERSHIP_BANNER_SHOWN = "FP View Your Price_Membership Discount Banner Shown"
    const val FPP_VIEW_DISCOUNT_BANNER_SHOWN = "FP View Your Price_Discount Banner Shown"

    @Suppress("MaxLineLength")
    const val FPP_VIEW_PRICE_DISCOUNT_ERROR = "FP View Your Price_Get Discount Error"
    const val FPP_VIEW_PRICE_CLOSE_X_CLICKED = "FP View Your Price_Close X"
    const val FPP_VIEW_PRICE_BACK_CLICKED = "FP View Your Price_Close Back Button"
    const val FPP_VIEW_PRICE_NOT_NOW_BUTTON_CLICKED = "FP View Your Price_Not Now"
    const val FPP_VIEW_PRICE_BUTTON_CLICKED = "FP View Your Price_View Your Price"
    const val FP_VIEW_PRICE_REDESIGN_CLOSE_X = "FP View Price Redesign_Close X"
    const val FP_VIEW_PRICE_REDESIGN_GET_QUOTES = "FP View Price Redesign_Get Quotes"
    const val FP_VIEW_PRICE_REDESIGN_VIEW_YOUR_PRICE = "FP View Price Redesign_View Your Price"
    const val FP_EXIT_OVERLAY_VIEW_PROS = "FP Exit Overlay_View Pros"
    /**
     * Bare words with no screen prefix, unlike the "FP Booking Estimate_..." names below, so the
     * screen isn't part of the logged text.
     */
    const val FP_BOOKING_ESTIMATE_CLOSE = "Close"
    const val FP_BOOKING_ESTIMATE_VIEW_PRICE = "View Price"
    const val FP_BOOKING_ESTIMATE_BOOK_NOW = "FP Booking Estimate_Book Now"

    @Suppress("MaxLineLength")
    const val FP_BOOKING_ESTIMATE_VIEW_PRICE_DETAILS = "FP Booking Estimate_View Price Details"

    @Suppress("MaxLineLength")
    const val FP_BOOKING_ESTIMATE_VIEW_PRICE_DETAILS_V2 = "FP Booking Estimate_View Price Details V2"

    @Suppress("MaxLineLength")
    const val FP_BOOKING_ESTIMATE_CLOSE_ON_COMBINED = "FP Booking Estimate_Close X On Combined"

    @Suppress("MaxLineLength")
    const val FP_BOOKING_ESTIMATE_CLOSE_X = "FP Booking Estimate_Close X"
    const val FP_EXIT_OVERLAY_CANCEL = "FP Exit Overlay_Cancel"
    /**
     * The apostrophe in "Don’t" is the typographic right single quote, not the ASCII one used in
     * "Don't Allow" further down. Retyping it changes the logged text, and a lookup by the ASCII
     * spelling won't match.
     */
    const val FP_CANCEL_PLAN_PAGE_DONT_CANCEL = "FP Cancel Plan Page_Don’t Cancel"
    const val FP_CANCEL_PLAN_PAGE_HELP_CENTER = "FP Cancel Plan Page_Help Center"
    /**
     * Uses the same typographic apostrophe as the cancel-plan name above, so keep the two
     * identical character for character.
     */
    const val FP_CANCEL_PAGE_DONT_CANCEL = "FP Cancel Page_Don’t Cancel"
    const val FP_CANCEL_PAGE_HELP_CENTER = "FP Cancel Page_Help Center"
    const val SERVICE_START_DATE = "Project Start Date"
    const val SELECTED_MM_SEARCH_CAT_NAME = "Selected Search Category Name"
    const val SELECTED_MM_CATEGORY_SUB_CATEGORY_NAME = "Selected Category Sub Category Name"
    const val SELECTED_MM_CATEGORY_NAME = "Selected Category Name"
    const val SELECTED_MM_CATEGORY_GUID = "Selected Category GUID"
    const val SELECTED_MM_SEARCH_CATEGORY_SUB_CATEGORY_NAME = "Selected Search Category Sub Category Name"
    /**
     * "EntryPointID" has no spaces, unlike "Category GUID" and the other keys, so keep the exact
     * spacing and case.
     */
    const val ENTRY_POINT_ID = "EntryPointID"
    /**
     * Same text as SELECTED_MM_SEARCH_CAT_NAME, so both constants log as one name.
     */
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
    /**
     * Wrapped in parentheses with no screen part, so it reads as a tag added to another name
     * rather than a name of its own.
     */
    const val BORROWED = "(Borrowed Exposure)"
    const val ENJOYING_ANGI_ITEM_TAPPED = "Item Tapped"
    const val EVERYTHING_GOING_WELL = "Everything is going well"
    const val ENJOYING_ANGI_PROMO_POPUP_SHOWN = "Promo Popup Shown"
    const val GOT_EMC_DATA = "Got EMC Data"
    const val SMS_SUCCESS_MSG = "Email Matched SP"
    /**
     * Same text as FORCED_UPDATE_MESSAGE_UPDATE_APP, so both constants log as one name.
     */
    const val FORCED_UPDATE_UPDATE_APP = "Forced Update_Update App"
    const val EMAIL_MATCHED_SP = "Email Matched SP"
    /**
     * The value holds a %s placeholder, so it must go through String.format or Kotlin's format
     * with exactly one argument before it is logged. Passed as is, the literal "%s" ends up in the
     * event name, and formatting it with no argument throws MissingFormatArgumentException.
     */
    const val GET_INSPIRED_BACK_ARROW_TAP = "Get Inspired %s_Back Arrow Tap"
    /**
     * Same %s rule as the back-arrow name above: exactly one format argument fills the slot
     * between "Get Inspired " and "_Find Pros".
     */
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
    /**
     * Short bare labels without the "Edit Address" part that the constant names carry, so the text
     * alone doesn't show the screen.
     */
    const val EDIT_ADDRESS_CHANGE_DONE = "Done"
    const val EDIT_ADDRESS_CHANGE_CANCEL = "Cancel"
    const val EDIT_ADDRESS_CHANGE_CITY = "Change City"
    const val EDIT_ADDRESS_CHANGE_STREET = "Change Street Address"
    const val EDIT_ADDRESS_CHANGE_ZIP = "Change ZIP Code"
    /**
     * Same "Save" text as SAVE, and with no screen part nothing in the string itself shows which
     * screen logged it.
     */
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
    /**
     * Same no-space form as "EntryPointID".
     */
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

    /**
     * Leading underscore like the pricing-details names, so this and the hide name need a prefix
     * in front to form a "Screen_Action" name.
     */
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

    /**
     * camelCase with no spaces, unlike the title-case names in this object, so keep the exact
     * spelling and case.
     */
    const val AVAILABLE_CAMPAIGNS = "availableCampaigns"
    /**
     * Uses "Banner:" with a colon rather than the underscore separator used elsewhere, and the
     * part after it keeps its own mixed case, so match the spelling exactly.
     */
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
}
