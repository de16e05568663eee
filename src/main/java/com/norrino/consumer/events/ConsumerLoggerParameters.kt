/*
 * Defines one singleton holding only compile-time string constants, with no methods and no mutable
 * state. Most values are short identifier-style strings in camelCase or lowercase, and the rest
 * are readable phrases, often prefixed such as "CTA_" or "FP ". Callers read the constants by
 * name, and Kotlin inlines each const val at every use site, so nothing is looked up at runtime
 * and no call order applies. Several distinct constants hold identical strings while others differ
 * only in letter case, so the string, not the constant name, decides what two call sites share.
 */
package com.norrino.consumer.events

/**
 * Referencing any member never creates per-call state, because all members are const val Strings.
 * Two constants compare equal exactly when their strings match case-sensitively, whatever their
 * names say. So SP_ID ("spid") and SP_ID_KEY ("SPID") are different, while SP_ID and SP_ID_V2_KEY
 * are the same.
 */
object ConsumerLoggerParameters {

    /**
     * The emitted string is "num_in_preview", which shares no wording with the constant name, so
     * search by value when tracing where it appears.
     */
    const val NUMBER_OF_GALLERY_ITEMS = "num_in_preview"

    const val PAGE_NAME = "pageName"
    const val CTA_MESSAGE = "CTA_Message"
    const val CTA_CALL = "CTA_Call"
    const val CATEGORY_ID = "categoryid"
    const val CATEGORY_NAME = "category_name"
    /**
     * Same string as SP_ID_V2_KEY and IN_APP_PROMPTS_SPID. It differs only by case from SP_ID_KEY,
     * SPID and DIRECTORY_CATEGORY_PAGE_SELECT_SP_SPID, which all hold "SPID".
     */
    const val SP_ID = "spid"
    const val SP_ID_KEY = "SPID"
    /**
     * "epid" is also held by MP_EPID and EPID_LOWERCASE, while EPID holds the uppercase "EPID", a
     * different string.
     */
    const val COMM_EPID = "epid"
    /**
     * "srOid" is shared with MANAGE_PROJECT_SROID and SR_OID_KEY. SR_OID holds the all-lowercase
     * "sroid", which does not match it.
     */
    const val COMM_SR_OID = "srOid"
    const val CONSUMER_ID = "consumerID"
    const val PROJECT_TYPE = "ProjectType"
    const val MEMBERSHIP_TASK_TITLE =  "taskTitle"
    const val PROJECT_STATUS = "ProjectStatus"
    const val TAB_VIEW = "tabview"
    const val MANAGE_PROJECT_SROID = "srOid"
    /**
     * "taskOid" differs by case from HMP_TASK_OID ("taskOId") and IN_APP_PROMPTS_TASKID
     * ("TaskoID"). Each of these three is a separate string.
     */
    const val MANAGE_PROJECT_TASK_OID = "taskOid"
    const val MATCH_TYPE_ID = "matchTypeID"
    const val SEO_PAGE_CATEGORY = "seopagecategory"
    const val SEO_PAGE_LOCATION = "seopagelocation"
    const val NUMBER_OF_PROJECTS = "numberOfProjects"
    const val SEARCH_TERM = "searchterm"
    /**
     * This block, down to HIRE_AGAIN_AB, spells each value as a rating or cost name plus the
     * suffix "_AB". The unsuffixed forms further down, such as OVERALL_RATING and PRICE_RATING,
     * are different strings.
     */
    const val AVAILABILITY_AB = "availabilityRating_AB"
    const val BILLING_RATING_AB = "billingRating_AB"
    const val BEDSIDE_MANNER_RATING_AB = "bedsideMannerRating_AB"
    const val COMMUNICATION_RATING_AB = "communicationRating_AB"
    const val COST_COMPLETE_AB = "costComplete_AB"
    const val DATE_COMPLETE_AB = "dateComplete_AB"
    const val EFFECTIVENESS_RATING_AB = "effectivenessRating_AB"
    const val MONEY_PAID_AB = "moneyPaid_AB"
    const val OFFICE_ENVIRONMENT_AB = "officeEnvironmentRating_AB"
    const val PROFESSIONALISM_AB = "professionalismRating_AB"
    const val PUNCTUALITY_AB = "punctualityRating_AB"
    /**
     * "overallRating_AB" is distinct from the plain "overallRating" held by OVERALL_RATING_KEY,
     * OVERALL_RATING and IN_APP_PROMPTS_OVERALL_RATING.
     */
    const val OVERALL_RATING_AB = "overallRating_AB"
    const val QUALITY_RATING_AB = "qualityRating_AB"
    const val RESPONSIVENESS_AB = "responsivenessRating_AB"
    const val STAFF_FRIENDLINESS_AB = "staffFriendlinessRating_AB"
    const val PRICE_RATING_AB = "priceRating_AB"
    /**
     * COST_GUIDE_CATEGORY_ID and COST_GUIDE_TASK_ID end in an uppercase "ID". They do not match
     * the lowercase "categoryid" or "taskid" values elsewhere.
     */
    const val COST_GUIDE_CATEGORY_ID = "costGuideCategoryID"
    const val COST_GUIDE_TASK_ID = "costGuideTaskID"
    const val HIRE_AGAIN_AB = "hireAgain_AB"
    const val IS_NEW_USER = "isNewUser"

    const val OVERALL_RATING_KEY =  "overallRating"
    /**
     * MATCHED_PROS on a later line holds the same "matchedPros", so either name yields the
     * identical string.
     */
    const val MATCHED_PROS_KEY = "matchedPros"
    const val SP_ID_V2_KEY = "spid"
    const val MATCH_TYPE_KEY = "matchTypeID"
    const val SR_OID_KEY = "srOid"
    /**
     * The value is "numberProjects", not the "numberOfProjects" held by NUMBER_OF_PROJECTS, so the
     * two cannot be swapped.
     */
    const val NUMBER_OF_PROJECTS_KEY = "numberProjects"
    const val PROS_PRESENTED_KEY = "prosPresented"
    const val COMM_TEMPLATE_ID_KEY = "commTemplateID"
    const val MATCHED_PROS = "matchedPros"
    const val STATUS_CODE =  "statusCode"
    const val REASON =  "reason"
    const val TEXT =  "Text"
    const val MESSAGE_THREAD_ERROR_DESCRIPTION =  "errorDescription"
    /**
     * The values from here to RATING_NOT_AVAILABLE_ERROR_MESSAGE use underscore-joined phrases,
     * mostly prefixed "ManagedProject". MANAGE_PROJECT_SOURCE and MANAGE_PROJECT_STATUS use the
     * plural "ManagedProjects" and end in "_Source" and "_Stage".
     */
    const val MANAGE_PROJECT_SOURCE =  "ManagedProjects_Source"
    const val MANAGE_PROJECT_STATUS =  "ManagedProjects_Stage"
    const val MANAGE_PROJECT_ERROR =  "ManagedProject_NA_Error"
    const val MANAGE_PROJECT_ERROR_MESSAGE =  "ManagedProject_NA_Error_Message"
    const val MANAGE_PROJECT_NOT_AVAILABLE =  "ManagedProject_NA"
    const val DEFAULT_PHONE_NOT_AVAILABLE =  "DefaultPhoneNumber_NA"
    const val MP_DATES_NOT_AVAILABLE =  "ManagedProject_Dates_NA"
    const val PA_NOT_AVAILABLE =  "ManagedProject_PA_NA"
    const val RATING_NOT_AVAILABLE =  "AngiRating_NA"
    const val DEPOSIT_AMOUNT_NOT_AVAILABLE =  "DepositAmount_NA"
    const val ASSESSMENTS_NOT_AVAILABLE =  "ManagedProject_Assessments_NA"
    const val PM_NOT_AVAILABLE =  "ManagedProject_PM_NA"
    /**
     * The name says value, but the constant itself holds a fixed string ending in "_Rating_value".
     * Any actual rating number has to come from the caller.
     */
    const val RATING_VALUE =  "AngiRating_NA_Rating_value"
    const val RATING_NOT_AVAILABLE_ERROR_MESSAGE =  "AngiRating_NA_Error_Message"
    const val DEFAULT_SELECTION =  "DefaultSelection"
    const val MONEY_PAID = "moneyPaid"
    const val OVERALL_RATING = "overallRating"
    const val PRICE_RATING = "priceRating"
    const val PROFESSIONALISM_RATING = "professionalismRating"
    const val PUNCTUALITY_RATING = "punctualityRating"
    const val QUALITY_RATING = "qualityRating"
    const val RESPONSIVENESS_RATING = "responsivenessRating"
    const val HIRE_AGAIN_KEY = "hireAgain"
    const val NON_HIRED_REASON = "nonHiredReason"
    const val FEED_BACK_COPY = "feedbackCopy"
    const val PAYMENT_STORED_CARD_PARAMETER = "cardStored"
    const val OPEN_REQUEST_CARD_COUNT_PARAMETER = "cardCount"
    /**
     * "clickdescription" also appears in PROMO_CODE_CLICK_DESCRIPTION, CLICK_DESCRIPTION and
     * ENJOYING_ANGI_CLICK_DESCRIPTION_KEY. Likewise "clicklocation" on the next line recurs in
     * four other constants, including ONBOARDING_V2_PAGE_NAME_KEY.
     */
    const val POST_PROJECT_REVIEW_CLICK_DESCRIPTION = "clickdescription"
    const val POST_PROJECT_REVIEW_CLICK_LOCATION = "clicklocation"
    /**
     * This value contains spaces and an underscore inside the phrase. Code that splits or
     * normalises these strings must keep it whole.
     */
    const val POST_PROJECT_REVIEW_FP_RATE_AND_TIP_STAR_RATING = "FP Rate And Tip_Star Rating"
    const val POST_PROJECT_REVIEW_SUBMIT = "Submit"
    const val POST_PROJECT_REVIEW_TEXT_FIELD = "Text Field"
    const val POST_PROJECT_REVIEW_TEXT_BOX = "Review Text Box"
    const val CTA_MANAGE_PROJECT = "CTA_Manage Project"
    const val CTA_CANCEL = "CTA_Cancel"
    /**
     * "CTA_Mark as done" equals MARK_AS_DONE. ITEM_TAPPED_DESC_MARK_AS_DONE capitalises "Done" and
     * so does not match it.
     */
    const val CTA_MARK_AS_DONE = "CTA_Mark as done"
    /**
     * Same string as FOOTER_HAVE_A_QUESTION.
     */
    const val CTA_WE_CAN_HELP_FOOTER = "CTA_We can help footer"
    const val CTA_GET_HELP = "CTA_Get help"
    /**
     * The "_present" keys keep their abbreviations exactly as written. DPS_PRESENT_KEY further
     * down holds the same "DBS_present" as DBS_PRESENT_KEY.
     */
    const val MHC_PRESENT_KEY = "MHC_present"
    const val BN_PRESENT_KEY = "BN_present"
    const val IB_PRESENT_KEY = "IB_present"
    const val CC_PRESENT_KEY = "CC_present"
    const val DBS_PRESENT_KEY = "DBS_present"
    const val IC_PRESENT_KEY = "IC_present"
    const val OL_PRESENT_KEY = "OL_present"
    const val HFLC_PRESENT_KEY = "HFLC_present"
    const val AD_BURN_PRESENT_KEY = "Ad_burn_present"
    /**
     * Unlike the rating group above, this "_AB"-named constant holds the plain "categories" with
     * no suffix.
     */
    const val AD_BURN_CATEGORIES_AB = "categories"
    const val ADBURN_MODAL_NAME = "modalName"
    const val HAS_BOOK_NOW = "hasBookNow"
    const val HAS_MANAGE_PROJECTS = "hasManagedProjects"
    const val BOOK_NOW_PROJECT_COUNT = "booknowProjectCount"
    const val MARKET_PLACE_PROJECT_COUNT = "marketplaceProjectCount"
    /**
     * CALL, MESSAGE and PROFILE are single capitalised words. "Call" is also the value of
     * MY_PROS_ITEM_TAPPED_DESC_CALL.
     */
    const val CALL = "Call"
    const val MESSAGE = "Message"
    const val PROFILE = "Profile"
    const val ACTION = "action"
    const val IS_ADBURN_KEY = "isAdBurn"
    const val PRO = "pro"
    const val CHECKOUT_EDIT_DETAILS = "Edit Details"
    const val CHECKOUT_BOTTOM_PRICE_MODAL_CLOSE = "Price Details Overlay_Close"
    const val CHECKOUT_BACK_BUTTON_CLICK = "Back button tapped"
    /**
     * The checkout and edit-details phrases from here on often begin with "FP " followed by words
     * joined by underscores. They are meant to be compared as exact strings.
     */
    const val CHECKOUT_VETTED_PROS = "FP Payment Info_Vetted & Screened Pro"
    const val CHECKOUT_HAPPINESS_GUARANTEE = "FP Payment Info_Happiness Guarantee"
    const val PROMO_CODE_CLICK_DESCRIPTION = "clickdescription"
    const val PROMO_CODE_CLICK_LOCATION = "clicklocation"
    const val CHECKOUT_PROMO_CODE_CLICK = "FP Payment Info_Promo Code Presented"
    const val BACK = "Back"
    const val CONFIRM_APPOINTMENT_TIME = "Confirm Appointment Time"
    const val EDIT_DETAILS_TIME_SLOT_DURATION_CHANGED = "FP Time Slot_Edit_Duration Changed"
    const val EDIT_DETAILS_TIME_WINDOW_DURATION_CHANGED = "FP Time Windows_Edit_Duration Changed"
    const val CHECKOUT_PROMO_CODE_ERROR = "FP Payment Info_Promo Code Error"
    const val TASK_ID = "taskid"
    /**
     * Both PROMO_CODE_TASK_ID and MY_PROS_KEY_TASK_ID repeat the "taskid" held by TASK_ID.
     * START_PAGE_TASK_ID is the camelCase "taskId", which differs.
     */
    const val PROMO_CODE_TASK_ID = "taskid"
    const val PROMO_CODE_TASK_NAME = "taskname"
    const val PROMO_CODE_CONTINUE = "Continue"
    const val MANAGE_PROJECT_VIEW_DEPOSIT_RECEIPT = "View Deposit Receipt"
    const val SCHEDULING_TIME_UNAVAILABLE = "FP Time Unavailable Overlay"
    const val EDIT_DETAILS_PRICE_CHANGE = "Save and Continue_Scheduling Change"
    const val EDIT_DETAILS_PRICE_NO_CHANGE = "Save and Continue_No Price Change"
    const val DYNAMIC_INTERVIEW_EDIT_PRICE_UP = "Save and Continue_Price Up"
    const val DYNAMIC_INTERVIEW_EDIT_PRICE_DOWN = "Save and Continue_Price Down"
    const val DYNAMIC_INTERVIEW_EDIT_GO_BACK_MODAL = "FP Dynamic Interview_Edit_Go Back"
    const val DYNAMIC_INTERVIEW_EDIT_MODAL_APPEARANCE = "FP Dynamic Interview_Edit_Go Back Overlay"
    const val DYNAMIC_INTERVIEW_EDIT_CONTINUE_MODAL = "FP Dynamic Interview_Edit_Continue"
    const val FLEX_SCHEDULING_PAGE_LOAD = "FP Scheduling_page_load"
    const val FLEX_SCHEDULING_CONTINUE_CTA = "FP Scheduling_continue_button_pressed"
    const val FLEX_SCHEDULING_CLOSE_CTA = "FP Scheduling_close_button_pressed"
    const val FLEX_SCHEDULING_BACK_CTA = "FP Scheduling_back_button_pressed"
    const val FLEX_SCHEDULING_TIME_SLOTS = "FP Scheduling_time_slot_pressed"
    const val FLEX_SCHEDULING_TIME_WINDOW = "FP Scheduling_time_windows_pressed"
    /**
     * The FLEX_SCHEDULING_TYPE key string "scheduling" is followed by two adjacent constants
     * holding "time slot" and "time window". Those two contain spaces rather than underscores.
     */
    const val FP_BOOKING_PRICE = "price"
    const val FLEX_SCHEDULING_TYPE = "scheduling"
    const val FLEX_SCHEDULING_TYPE_TIME_SLOT = "time slot"
    const val FLEX_SCHEDULING_TYPE_TIME_WINDOW = "time window"
    const val TIME_BEFORE_BOOKING_KEY = "timeBeforeBooking"
    const val SPID = "SPID"
    const val QUESTION_ID = "questionId"
    const val ANSWER_ID = "answerId"
    const val CERTIFICATE_ID = "certificateId"
    const val SESSION_ID = "sessionId"
    /**
     * The MY_PROS_ITEM_TAPPED_DESC_ group holds readable phrases without a "CTA_" prefix. The two
     * constants after the group do differ: MY_PROS_ITEM_TAPPED_SIGN_IN carries the prefix, and
     * MY_PROS_ITEM_TAPPED_START_A_PROJECT does not.
     */
    const val MY_PROS_ITEM_TAPPED_DESC_BOOK_AGAIN_CTA = "Book Again CTA"
    const val MY_PROS_ITEM_TAPPED_DESC_MANAGE_PROJECT_CTA = "Manage Project CTA"
    const val MY_PROS_ITEM_TAPPED_DESC_PAY_CTA = "Pay CTA"
    const val MY_PROS_ITEM_TAPPED_DESC_ELLIPSES = "Ellipses"
    const val MY_PROS_ITEM_TAPPED_DESC_SEE_PROJECT_DETAILS = "See Project Details"
    const val MY_PROS_ITEM_TAPPED_DESC_SEND_MESSAGE = "Send Message"
    const val MY_PROS_ITEM_TAPPED_DESC_CALL = "Call"
    const val MY_PROS_ITEM_TAPPED_DESC_RATE_TIP = "Rate & Tip"
    const val MY_PROS_ITEM_TAPPED_DESC_PAY = "Pay"
    const val MY_PROS_ITEM_TAPPED_DESC_VIEW_PROFILE = "View Profile"
    const val MY_PROS_ITEM_TAPPED_DESC_SELECT_TASK = "Select Task"
    const val MY_PROS_ITEM_TAPPED_DESC_HOW_IT_WORKS = "How it works"
    const val MY_PROS_ITEM_TAPPED_DESC_SEE_COMPLETED_PROJECTS = "See Completed Projects"
    const val MY_PROS_ITEM_TAPPED_SIGN_IN = "CTA_Sign In"
    const val MY_PROS_ITEM_TAPPED_START_A_PROJECT = "Start a project"
    const val My_PROS_PROMO_LEARN_MORE_CTA = "Learn More"
    const val MANAGE_PROJECT_CALL_MANAGER = "Call PM"
    const val MANAGE_PROJECT_CONTACT_PM = "Contact Project Manager"
    const val MANAGE_PROJECT_CALL_ADVISOR = "Call PA"
    const val MANAGE_PROJECT_CONTACT_PA = "Contact Advisor"
    const val MANAGE_PROJECT_CONTACT_US = "Contact Us"
    const val AFFILIATE_ID = "affiliateId"
    /**
     * HEADLINE and HOME_GET_INSPIRED_READ_MORE_HEADLINE_KEY both hold "headline". PAGE_REGION
     * repeats the "pageRegion" key from two lines below.
     */
    const val HOME_GET_INSPIRED = "home_get_inspired"
    const val HOME_GET_INSPIRED_READ_MORE_PAGE_REGION_KEY = "pageRegion"
    const val HOME_GET_INSPIRED_READ_MORE_PAGE_REGION_VALUE = "Get Inspired"
    const val HOME_GET_INSPIRED_READ_MORE_HEADLINE_KEY = "headline"
    const val HEADLINE = "headline"
    const val IN_APP_PROMPTS_MODALNAME = "modalname"
    const val IN_APP_PROMPTS_SRID = "srid"
    const val IN_APP_PROMPTS_SPID = "spid"
    const val IN_APP_PROMPTS_TASKID = "TaskoID"
    const val IN_APP_PROMPTS_OVERALL_RATING = "overallRating"
    const val POS_OFFERED = "POSoffered"
    const val LIST_NUM = "listnum"
    /**
     * The string "homepageState" is followed by three constants holding "logged in", "logged out"
     * and "logged in member". Those are lowercase phrases with spaces.
     */
    const val HOME_PAGE_STATE = "homepageState"
    const val HOME_PAGE_STATE_LOGGED_IN = "logged in"
    const val HOME_PAGE_STATE_LOGGED_OUT = "logged out"
    const val HOME_PAGE_STATE_LOGGED_IN_MEMBER = "logged in member"
    /**
     * "categoryId" here is camelCase and distinct from the all-lowercase "categoryid" held by
     * CATEGORY_ID and DIRECTORY_CATEGORY_LIST_CATEGORY_ID.
     */
    const val DIRECTORY_CATEGORY_PAGE_SELECT_SP_CATEGORYID = "categoryId"
    const val DIRECTORY_CATEGORY_PAGE_SELECT_SP_FEATURED_PROS_PRESENTED = "featuredProsPresented"
    const val DIRECTORY_CATEGORY_PAGE_SELECT_SP_IS_FEATURE_PRO = "isFeaturedPro"
    const val DIRECTORY_CATEGORY_PAGE_SELECT_SP_ZIP = "zip"
    const val DIRECTORY_CATEGORY_PAGE_SELECT_SP_SPID = "SPID"
    const val DIRECTORY_CATEGORY_LIST_CATEGORY_ID = "categoryid"
    const val SR_PATH_SEQUENCE = "srPathSequence"
    const val IS_NEW_MESSAGE = "isNewMessage"
    const val PROS_PRESENTED = "prosPresented"
    const val PRO_IMPRESSION_COUNT = "proImpressionCount"
    const val PRO_SELECTION_COUNT = "proSelectionCount"
    const val PRO_VIEWPORT_COUNT = "proViewportCount"
    const val PRO_ACCOUNT_USED = "pro_account_used"
    /**
     * PROJECT_DETAILS_SOURCE ("source") and PROJECT_DETAILS_SOURCE_PUSH ("push") are separate
     * constants. Any pairing between them is made by callers, not here.
     */
    const val PROJECT_DETAILS_SOURCE = "source"
    const val PROJECT_DETAILS_QA_SOURCE = "QASource"
    const val PROJECT_DETAILS_SOURCE_PUSH = "push"
    const val PROJECT_DETAILS_IS_RECURRING = "isRecurringBooking"
    const val PROMO_CODE_CLOSE_X = "Close X"
    const val NO_LONGER_NEED_PRO = "CTA_No longer need pro"
    const val NOBODY_CONTACTED_ME = "CTA_Nobody contacted me"
    const val HIRED_SOMEONE_ELSE = "CTA_Hired someone else"
    const val ANOTHER_REASON = "CTA_Another reason"
    const val LEAVE_REVIEW = "CTA_Leave review"
    const val BOOK_AGAIN = "CTA_Book again"
    const val BOOK_INSTANTLY = "CTA_Book Instantly"
    const val REQUEST_A_QUOTE = "CTA_Request a quote"
    const val ADD_TO_CALENDER = "CTA_Add to calendar"
    const val MARK_AS_DONE = "CTA_Mark as done"
    const val ITEM_TAPPED = "Item Tapped"
    /**
     * "CTA_Book Again" capitalises "Again", so it does not equal BOOK_AGAIN ("CTA_Book again").
     */
    const val ITEM_TAPPED_DESC_BOOK_AGAIN = "CTA_Book Again"
    const val DIRECTORY = "CTA_Browse directory"
    const val HELP_CENTER_FAQ = "Help Center FAQ"
    const val SERVICES_DIRECT = "CTA_View your price"
    const val FOOTER_HAVE_A_QUESTION = "CTA_We can help footer"
    /**
     * SR_ID further down holds this same "projectDetailsSRID".
     */
    const val MANAGE_PROJECT_DETAILS_SR_OID = "projectDetailsSRID"
    const val PROJECT_DETAILS_PROJECT_STATE = "projectState"
    const val PROJECT_DETAILS_STATUS = "projectDetailsStatus"
    /**
     * PROJECT_DETAILS_BOOKING_ID_LOWER holds "projectdetailsbookingid", which is the same letters
     * but in lowercase. The two do not match each other.
     */
    const val PROJECT_DETAILS_BOOKING_ID = "projectDetailsBookingID"
    const val PROJECT_DETAILS_EXTERNAL_EXTERNAL_ID = "bookingexternalid"

    const val SR_ID = "projectDetailsSRID"
    const val PROJECT_DETAILS_HAS_BOOK_NOW = "hasBookNow"
    const val PROJECT_DETAILS_IS_PB_POST_PROJECT_REVIEW_UPDATE = "isPBPostProjectReviewUIUpdate"
    const val PROJECT_DETAILS_HAS_PRO_RESCHEDULE = "hasProReschedule"
    const val INBOX_IS_AUTHED = "isAuthed"
    const val RESCHEDULE_ALL = "rescheduleAll"
    const val MY_PROS_KEY_TASK_ID = "taskid"
    const val MY_PROS_KEY_NUMBER_OF_PROS = "numberOfPros"
    const val MY_PROS_KEY_PRO_TYPE = "proType"
    const val MY_PROS_KEY_AD_PRO_COUNT = "adProCount"
    const val MY_PROS_KEY_SERVICE_PRO_COUNT = "serviceProCount"
    const val MY_PROS_KEY_LEAD_PRO_COUNT = "leadProCount"
    const val MP_EPID = "epid"
    /**
     * These hold the uppercase words "SERVICE", "LEAD" and "AD". Case-sensitive comparison against
     * other casings will fail.
     */
    const val MY_PROS_PRO_TYPE_SERVICE = "SERVICE"
    const val MY_PROS_PRO_TYPE_LEAD = "LEAD"
    const val MY_PROS_PRO_TYPE_AD = "AD"
    const val DPS_PRESENT_KEY = "DBS_present"
    const val PAGE_REGION = "pageRegion"
    const val REVIEW_SOURCE_KEY  = "reviewSource"
    const val DRAFT_REVIEW_ID_KEY  = "draftReviewId"
    const val PROMO_CODE_APP_INSTALL_DEAL_CLICKED = "App Install Deal Clicked"
    const val PRO_PROFILE_IS_AD_BURN = "isAdBurn"
    const val IS_ACTIVE_MEMBER = "isActiveMember"
    const val EPID = "EPID"
    const val SR_OID = "sroid"
    const val AUTH_TYPE = "authType"
    const val NOTIFICATION_NAME = "notificationName"
    const val NOTIFICATION_SHOWN = "Notification Shown"
    /**
     * The two lowercase values "legacy" and "oidc" sit beside the key constant AUTH_TYPE,
     * "authType". SR_SUBMIT_AUTH_TYPE uses the different key "authentication_type".
     */
    const val AUTH_TYPE_LEGACY = "legacy"
    const val AUTH_TYPE_OIDC = "oidc"
    const val NONCOMPLIANT_PW = "noncompliant_password"
    const val PROJECT_DETAILS_PHOTO_UPLOAD = "PB Photo Upload"
    const val PROJECT_DETAILS_PHOTO_UPLOAD_SUCCESS = "PB Save Photo Success"
    const val PROJECT_DETAILS_PHOTO_UPLOAD_SUCCESS_COUNT = "photoUploadSuccessCount"
    const val PROJECT_DETAILS_PHOTO_UPLOAD_FAILURE = "PB Save Photo Failure"
    const val PROJECT_DETAILS_PHOTO_UPLOAD_FAILURE_COUNT = "photoUploadFailureCount"
    const val PAGE_NUMBER = "Page Number"

    const val SECTION = "section"
    const val ADD_PHOTOS = "Add photos"
    const val EDIT_PHOTOS = "Edit photos"
    const val SEE_ALL_PROJECT_DETAILS = "See all project details"
    /**
     * The value begins with a space, unlike SEE_ALL_PROJECT_DETAILS. Exact matches must include
     * that leading space.
     */
    const val HIDE_PROJECT_DETAILS = " Hide project details"
    const val SEE_PAYMENT_DETAILS = "See payment details"
    const val HIDE_PAYMENT_DETAILS = "Hide payment details"
    const val EDIT_NOTES = "Edit notes"
    const val ADD_NOTES = "Add notes"
    const val CHANGE_DETAILS = "CTA_Change details"
    const val MAKE_AN_UPDATE = "CTA_Make an update"
    const val CANCEL = "Cancel"
    const val DONE = "Done"
    const val DISMISS_MODAL = "Dismiss Modal"
    const val VIEW_PROFILE = "View profile"
    const val SR_INTERVIEW_CARD = "SR Interview Card"
    /**
     * The SR_SUBMIT_ constants hold "success", "id" and the uppercase "YES". Comparisons against
     * "yes" or "Yes" will not match.
     */
    const val SR_SUBMIT_SUCCESS_KEY = "success"
    const val SR_SUBMIT_ID_LEGACY_KEY = "id"
    const val SR_SUBMIT_SUCCESS_VALUE = "YES"
    const val SR_SUBMIT_AUTH_TYPE = "authentication_type"
    const val NUMBER_OF_FAVORITE_PROS = "numberFavorites"
    const val REFERRAL_URI = "referralUri"
    const val REFERRAL_REPEATED = "referralRepeated"
    const val GENERIC_VALIDATION = "GenericDataValidation"
    const val CONSUMER_ACCESS_LEVEL_PARAM = "accessLevel"
    const val CANCELLATION_REASON = "cancellationReason"
    const val SELECTED_CATEGORIES = "selectedCategories"
    const val CONTACT = "CTA_Contact"
    const val REFERRAL_DISCOUNT_PRESENT_PARAM_KEY = "referralDiscountPresent"
    const val EXPERIMENTS = "HA Experiments"
    const val DISCOUNT_PRESENT_PARAM_KEY = "discountPresent"
    const val RATIO = "ratio"
    const val ELIGIBILITY_RATIO = "eligibilityRatio"
    const val MONTH = "month"
    /**
     * CHANNEL_ID_KEY ("channelid") and CONVERSATION_SID ("channelId") differ only in the case of
     * one letter.
     */
    const val CHANNEL_ID_KEY = "channelid"
    const val CONVERSATION_SID = "channelId"
    const val INBOX_CONVERSATIONS_COUNT = "conversationsCount"
    const val EXTERNAL_LINK_ID = "external_link_id"
    const val STAR_RATING = "starRating"
    /**
     * Same string as LEAVE_REVIEW, so both names produce "CTA_Leave review".
     */
    const val RATE_AND_TIP = "CTA_Leave review"
    const val PROJECT_DETAILS_PROJECT_TYPE = "ProjectType"
    const val PROJECT_DETAILS_PRO_TYPE = "proType"
    /**
     * Like HIDE_PROJECT_DETAILS, this value starts with a space, which must be kept in exact
     * comparisons.
     */
    const val HAPPINESS_GUARANTEE = " Happiness Guarantee"
    const val IN_PROGRESS = "In progress"
    const val TIP_AMOUNT = "tipAmount"
    const val SCREEN_VERSION = "screenVersion"
    const val CLICK = "click"
    const val CLICK_DESCRIPTION = "clickdescription"
    const val CLICK_LOCATION = "clicklocation"
    const val ADDITIONAL_INFO = "Info"
    const val ORDER_ID = "orderId"
    const val MATCHED_REQUEST_STATUS = "requestStatus"
    const val MATCHED_REQUEST_TYPE = "requestType"
    const val MATCHED_IS_FILTERED = "isFiltered"
    const val MATCHED_IS_DUPE = "isDupeSr"
    const val MATCHED_IS_HANDY = "isHandyRequest"
    const val MATCHED_MATCH_TYPE_ID = "matchTypeId"
    const val MATCHED_SR_ID = "srid"
    const val ATTRIBUTE_MATCH_FROM = "attributeMatchFrom"
    const val ATTRIBUTE_MATCH_TO = "attributeMatchTo"
    const val BADGE_PRESENT = "badgePresent"
    const val MEMBERSHIP_ATTACHED = "membershipAttached"
    const val MEMBERSHIP_DISCOUNT_PRESENT_PARAM_KEY = "membershipDiscountPresent"
    /**
     * ACQ_SOURCE is a phrase with a space, and the three ACQ_VALUE_ constants after it are single
     * capitalised words.
     */
    const val ACQ_SOURCE = "Acquisition Source"
    const val ACQ_VALUE_ORGANIC = "Organic"
    const val ACQ_VALUE_PAID = "Paid"
    const val ACQ_VALUE_INTERNAL = "Internal"
    /**
     * DEDICATED_PRO_MODAL_NAME_KEY, ADBURN_MODAL_NAME, ENJOYING_ANGI_MODAL_NAME_KEY and
     * PROMO_POPUP_SHOWN_MODAL_NAME all hold the camelCase "modalName". IN_APP_PROMPTS_MODALNAME
     * holds the lowercase "modalname", a different string.
     */
    const val DEDICATED_PRO_MODAL_NAME_KEY = "modalName"
    const val DEDICATED_PRO_MESSAGE_UNASSIGN = "Pro Unassign Message"
    const val RATING_AND_REVIEW_KEEP_PRO = "Want Same Pro"
    const val RATING_AND_REVIEW_REQUEST_NEW_PRO = "Want New Pro"
    const val RATING_AND_REVIEW_DEDICATED_PRO_ERROR = "Unassign Pro Error Message"
    const val DEDICATED_PRO_ERROR_MESSSAGE_KEEP_PRO = "Rate and Tip Success Message"
    const val DEDICATED_PRO_WANT_SAME_PRO = "wantsamepro"
    const val DEDICATED_PRO_ERROR_DESCRIPTION = "description"
    /**
     * The ENJOYING_ group mixes key strings ending in _KEY with readable values such as page names
     * and "Yes", "No" and "Close". Keys and values here are told apart only by their constant
     * names.
     */
    const val ENJOYING_ANGI_CLICK_LOCATION_VALUE = "App Store Review - Enjoying Angi Modal"
    const val ENJOYING_ANGI_MODAL_NAME_VALUE = "App Store Review - Enjoying Angi?"
    const val ENJOYING_ANGI_MODAL_NAME_KEY = "modalName"
    const val ENJOYING_ANGI_CLICK_LOCATION_KEY = "clicklocation"
    const val ENJOYING_ANGI_MY_PROJECTS_PAGE_NAME = "My Projects"
    const val ENJOYING_ANGI_REVIEW_RATING_TIPPING_PAGE_NAME = "Rating Tipping"
    const val ENJOYING_ANGI_REVIEW_CONFIRMATION_PAGE_NAME = "Review Confirmation"
    const val ENJOYING_ANGI_YES = "Yes"
    const val ENJOYING_ANGI_NO = "No"
    const val ENJOYING_ANGI_CLOSE = "Close"
    const val ENJOYING_ANGI_PAYMENT_SENT = "Payment Sent"
    const val ENJOYING_ANGI_CLICK_DESCRIPTION_KEY = "clickdescription"
    const val RATING_AND_REVIEW_KEEP_PRO_TOOL_TIP = "Want Same Pro Tool Tip"
    const val RATING_AND_REVIEW_REQUEST_NEW_PRO_TOOL_TIP = "Want New Pro Tool Tip"
    const val CANCEL_REASON = "cancelReason"
    const val USER_ID = "userId"
    const val PROMO_POPUP_SHOWN = "Promo Popup Shown"
    const val PROMO_POPUP_SHOWN_MODAL_NAME = "modalName"
    const val HOME_VIEW_ALL_CATEGORIES_AM = "Home_View All Categories Active Members"
    const val HOME_VIEW_ALL_CATEGORIES_SELECTION_AM = "Home_View All Categories AM Selection"
    const val MEMBERSHIP_HOME_FPP_PROJECT_SELECTION = "Home_FPP Projects Selection"

    //Onboarding v2
    const val ONBOARDING_V2_PAGE_NAME_KEY = "clicklocation"
    /**
     * The value is "clicklocation", not a page-name string. It therefore equals CLICK_LOCATION and
     * the other click-location constants.
     */
    const val ONBOARDING_V2_COMM_OPT_IN = "commOptIn"

    const val TRENDING_HOMEPAGE_POSITION = "home_trending_position"

    /**
     * OIDC_DEEP_LINK_URL also holds "url". SIGN_IN_VERIFICATION_SCREEN_AUTH_REASON is a phrase
     * containing a space.
     */
    const val SIGN_IN_VERIFICATION_SCREEN_URL = "url"
    const val SIGN_IN_VERIFICATION_SCREEN_AUTH_REASON = "authentication reason"
    const val SIGN_IN_VERIFICATION_SCREEN_AUTH_REASON_DEEPLINK_CONSUMER_AUTH = "deeplink consumer authentication"
    /**
     * LOGIN_SUCCESSFUL further down holds the same "loginSuccessful".
     */
    const val OIDC_LOGIN_SUCCESSFUL = "loginSuccessful"

    const val LEGACY_MAGIC_LINK_OIDC_USER = "Legacy Magic Link OIDC User"
    const val MAGIC_LINK_HANDLING_SUCCESS = "Magic Link Handling Success"
    const val MAGIC_LINK_HANDLING_FAILURE = "Magic Link Handling Failure"
    const val MAGIC_LINK_PATH = "path"
    const val OIDC_DEEP_LINK_DESTINATION = "destination"
    const val OIDC_DEEP_LINK_URL = "url"
    const val LEGACY_MAGIC_LINK_SINGLE_USE_HASH = "singleUseHash"
    const val LEGACY_MAGIC_LINK_COMM_AUTH = "commAuth"
    const val LEGACY_MAGIC_LINK_AUTH_TYPE = "legacyMagicLinkAuthType"
    const val MAGIC_LINK_ENTITY_ID = "magicLinkEntityId"
    /**
     * The ERROR_VIEW_ constants below repeat errorType, errorCopy and errorLocation.
     * ERROR_DESCRIPTION equals MESSAGE_THREAD_ERROR_DESCRIPTION.
     */
    const val ERROR_CODE = "errorCode"
    const val ERROR_COPY = "errorCopy"
    const val ERROR_DESCRIPTION = "errorDescription"
    const val ERROR_LOCATION = "errorLocation"
    const val ERROR_TYPE = "errorType"
    const val LOGIN_SUCCESSFUL = "loginSuccessful"
    const val IAT = "iat"
    /**
     * The name states that this value is measured in seconds, whereas MILLISECONDS_TO_LOAD names
     * milliseconds. Callers must supply numbers in the unit each constant's name states.
     */
    const val TIME_SINCE_ISSUED_IN_SECONDS = "timeSinceIssuedInSeconds"
    const val LOGGED_IN_USER_ENTITY_ID = "loggedInUserEntityId"
    const val ELAPSED_TIME = "elapsedTime"
    const val MILLISECONDS_TO_LOAD = "millisecondsToLoad"
    const val KNOWN_USER = "isKnownUser"

    const val ERROR_VIEW_ERROR_TYPE = "errorType"
    const val ERROR_VIEW_ERROR_COPY = "errorCopy"
    const val ERROR_VIEW_LOCATION = "errorLocation"

    const val CALL_US = "Call Us"

    const val ITEM_TAPPED_DESC_MARK_AS_DONE = "CTA_Mark as Done"

    const val PRO_RESCHEDULE_PROJECT_COUNT = "proRescheduleProjectCount"
    const val EPID_LOWERCASE = "epid"
    const val BRANCH_JOURNEY_NAME = "branchJourneyName"
    const val BRANCH_JOURNEY_VIEW_NAME = "branchJourneyViewName"
    const val BRANCH_JOURNEY_FIRST_SESSION = "branchJourneyFirstSession"
    const val PROJECT_DETAILS_BOOKING_ID_LOWER = "projectdetailsbookingid"
    const val START_PAGE_TASK_ID = "taskId"
    /**
     * Same "commTemplateID" as COMM_TEMPLATE_ID_KEY.
     */
    const val COMM_TEMPLATE_ID = "commTemplateID"
    const val HMP_TASK_OID = "taskOId"


    /**
     * These three values share the prefix "obriDex" and so never match the unprefixed taskOid,
     * srOid or userId strings.
     */
    const val HOME_ADVISOR_TASK_OID = "obriDexTaskId"
    const val HOME_ADVISOR_SR_OID = "obriDexSrOid"
    const val HOME_ADVISOR_USER_ID = "obriDexUserId"
    /**
     * "SP ID" contains a space, so it matches neither "spid" nor "SPID".
     */
    const val SP_ID_PROJECT_DETAILS_REDESIGN = "SP ID"
}
