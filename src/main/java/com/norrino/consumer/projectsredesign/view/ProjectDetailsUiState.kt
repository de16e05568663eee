/*
 * Holds the screen state for a project's details view, together with the call-to-action kinds and
 * the event record used with it. Because these are data classes, instances compare by value and
 * can be changed through copy.
 */
package com.norrino.consumer.projectsredesign.view

/**
 * Every field has a default, so a no-argument instance starts on PROJECT_DETAILS with
 * showMpContactUs, toShowPhotosNotesUI and toShowDetails true, nullable sub-states null and other
 * flags false.
 */
data class ProjectDetailsUiState(
    val showHideLoadingIndicator: ShowHideLoadingIndicator? = null,
    val postOrCancelledBooking: PostOrCancelledBooking? = null,
    val displayView: DisplayView = DisplayView.PROJECT_DETAILS,
    val error: Boolean = false,
    val photosUIState: PhotosUIState? = null,
    val notesUIState: NotesUIState? = null,
    val toShowPhotosNotesUI: Boolean = true,
    val projectType: ProjectType? = null,
    val rateAndTipState: Boolean = false,
    val detailsShown: Boolean = false,
    val toShowDetails: Boolean = true,
    val isCancelledBooking: Boolean = false,
    val showRoutine: Boolean = false,
    val combineResults: Boolean = false,
    val isPrePricedPackage: Boolean = false,
    val showPricing: Boolean = false,
    val isMpDepositPaid: Boolean = false,
    val showMpContactUs: Boolean = true,
    val markAsDoneCTA: MarkAsDoneCTA = MarkAsDoneCTA(false),
    val bookAgainCTA: BookAgainCTA = BookAgainCTA(false),
    val projectTaskOid: Long? = null,
    val showMatchedPros: Boolean = false,
    val showAngiTeam: Boolean = false,
    val showAngiBenefits: Boolean = false,
    val showRecommendedForYouList: Boolean = false,
    val showManageUpcomingBookings: Boolean = false,
    val showNeedHelpCTA : Boolean = false,
    val showProjectNotes: Boolean = false,
    val shouldRefreshProsList: Boolean = false,
    val isDayOfCheckInChecked: Boolean = false
) {

    /**
     * There are nineteen constants with no fields or methods, so what each one triggers is decided
     * wherever the constant is handled.
     */
    enum class CTA {
        MANAGE_BOOKING,
        ADD_TO_CAL,
        RATE_AND_TIP,
        RATE_AND_TIP_RATINGS_AND_QUALIFICATIONS,
        BACK,
        HELP_CENTER,
        ADD_NOTES,
        EDIT_NOTES,
        ADD_PHOTOS,
        MARK_AS_DONE,
        EDIT_PHOTOS,
        FAQ,
        RECEIPT,
        COMBINE_RESULTS_NO_PROS,
        COMBINE_RESULTS_PROS_LIST,
        SEE_MP_PROS,
        CONTACT_YOUR_PRO,
        UNASSIGN_PRO,
        NEED_HELP
    }

    /**
     * When params is left out it is null rather than an empty map, so readers must handle null;
     * its values cannot be null.
     */
    data class CtaEvent(
        val eventName: String,
        val event: ProjectDetailsEvent,
        val params: Map<String, Any>? = null,
    )
}
