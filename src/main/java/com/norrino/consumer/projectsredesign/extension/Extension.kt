/*
 * Helpers that turn project, pro and consumer records into the strings, resource ids, flags and
 * view objects the project screens show, plus a few layout and animation helpers. Most project
 * helpers read manageProjectInfo, whose status string, deposit and date fields and the phone
 * numbers of the project manager and advisor decide which label, event name or message comes back.
 * Several functions repeat one test: the status is IN_PROGRESS or COMPLETE and the manager has a
 * phone number. Changing it in one of them alone makes labels, names and show-more flags disagree.
 * The view helpers act on live views: updateConstraints rewrites a ConstraintLayout's constraints,
 * the rotate properties start animations when read, and the transition helpers arm
 * TransitionManager for the next layout change.
 */
package com.norrino.consumer.projectsredesign.extension

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.norrino.consumer.R
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ExternalProProfile
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.extensions.orDefault
import com.norrino.consumer.handy.model.AddressDTO
import com.norrino.consumer.logging.ManageProjectLogger
import com.norrino.consumer.myprojects.repository.ManageProjectStatus
import com.norrino.consumer.myprojects.repository.ManagedProjectPro
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.model.ConnectConstraint
import com.norrino.consumer.projectsredesign.model.ConstraintInstructions
import com.norrino.consumer.projectsredesign.model.DisconnectConstraint
import com.norrino.consumer.projectsredesign.model.ManagedProjectProVO
import com.norrino.consumer.projectsredesign.view.ProjectBookingDetailsItem
import com.norrino.consumer.projectsredesign.view.RatingItem
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchPro
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.SimpleProViewObject
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto
import com.norrino.consumer.webservice.myprojects.model.SrProjectStatus
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds the booking-details item for a project list entry: every appointment and scheduling field
 * is left null and flex scheduling is off, so only the task, address, manage-project status and
 * subtitle, category, rating and provider title carry data; projectId is the task oid as a string.
 */
fun MyProjectsProject.toProjectBookingDetailsItem(
    resourceProvider: ResourceProvider,
    categoryId: String,
    ratingItem: RatingItem? = null,
    providerName: String,
    showRatingItem: Boolean = false
): ProjectBookingDetailsItem {
    return ProjectBookingDetailsItem(
        isBookNow = this.isBookNow,
        isPrePricedPackage = this.isPrePricedPackage,
        taskName = TaskNameModifier.getModifiedTaskName(this.taskOid, this.taskDescription),
        taskDescription = this.taskDescription,
        singleLineAddress = this.getToAddressLine(),
        projectId = this.taskOid.toString(),
        isFlexSchedule = null,
        isFlexScheduleEnable = false,
        isPostAppointment = null,
        isCancelled = null,
        firstAppointmentBookingDate = null,
        cancelledBookingDate = null,
        selectedTime = null,
        isRepeating = null,
        recurringString = null,
        appointmentTime = null,
        mpStatus = this.manageProjectInfo?.status,
        mpSubtitle = this.toManageProjectSubtitle(resourceProvider),
        categoryId = categoryId,
        ratingItem = ratingItem,
        showRatingItem = showRatingItem,
        providerTitle = providerName,
        bookingAppointmentDate = null,
        pir = null
    )
}

// Uses the booking's address when there is one, otherwise the project's own address fields
fun MyProjectsProject.getToAddressLine(): String {
    val builder = StringBuilder()
    // Every part comes from the booking address in this branch. Blank parts are skipped, but the
    // street line is appended even when blank.
    if (booking?.address != null) {
        // The null check above is on the same property, so the double-bang reads cannot throw here
        // unless booking changes between the reads.
        val address: AddressDTO = booking!!.address!!
        builder.append(address.addr1)
        if (address.city.isNotBlank()) {
            builder.append(" ")
            builder.append(address.city)
        }
        if (address.stateCode.isNotBlank()) {
            builder.append(" ")
            builder.append(address.stateCode)
        }
        if (address.zip.isNotBlank()) {
            // The comma goes before the zip, so street, city, state and zip give "street city
            // state, zip"; with a blank city the result is "street state, zip".
            builder.append(", ")
            builder.append(address.zip)
        }
    } else {
        builder.append(addressLine1)
        if (city.isNotBlank()) {
            builder.append(" ")
            builder.append(city)
        }
        if (state.isNotBlank()) {
            builder.append(" ")
            builder.append(state)
        }
        if (zip.isNotBlank()) {
            builder.append(", ")
            builder.append(zip)
        }
    }
    return builder.toString()
}

/**
 * Branch order matters because when takes the first match. For each of NEW, REACHING_OUT and
 * SOURCING, a nonzero deposit wins first and shows the paid date, or the created date if none. A
 * deposit of 0.0 or null falls through to the requested-on text. Dates use the pattern "EEE, MMM
 * d": abbreviated weekday, month and day, no year.
 */
fun MyProjectsProject.toManageProjectSubtitle(resourceProvider: ResourceProvider): String = when {
    manageProjectInfo?.status == ManageProjectStatus.NEW.status
            && manageProjectInfo?.depositAmount != null
            && manageProjectInfo?.depositAmount != 0.0 ->
        resourceProvider.getString(
            R.string.my_projects_deposit_sent,
            DateTimeFormatter.ofPattern("EEE, MMM d").format(manageProjectInfo?.depositPaidDate ?: this.createdDateTime)
        )
    // Only NEW has this case: with neither a requested date nor a paid date the plain "project
    // requested" text is used instead of a dated one.
    manageProjectInfo?.status == ManageProjectStatus.NEW.status
            && manageProjectInfo?.projectRequestedDate == null
            && manageProjectInfo?.depositPaidDate == null ->
        resourceProvider.getString(
            R.string.project_requested
        )
    manageProjectInfo?.status == ManageProjectStatus.NEW.status ->
        resourceProvider.getString(
            R.string.requested_on,
            DateTimeFormatter.ofPattern("EEE, MMM d").format(
                manageProjectInfo?.projectRequestedDate
                    ?: this.createdDateTime
            )
        )
    manageProjectInfo?.status == ManageProjectStatus.REACHING_OUT.status
            && manageProjectInfo?.depositAmount != null
            && manageProjectInfo?.depositAmount != 0.0 ->
        resourceProvider.getString(
            R.string.my_projects_deposit_sent,
            DateTimeFormatter.ofPattern("EEE, MMM d").format(manageProjectInfo?.depositPaidDate ?: this.createdDateTime)
        )
    manageProjectInfo?.status == ManageProjectStatus.REACHING_OUT.status ->
        resourceProvider.getString(
            R.string.requested_on,
            DateTimeFormatter.ofPattern("EEE, MMM d").format(
                manageProjectInfo?.projectRequestedDate
                    ?: this.createdDateTime
            )
        )
    manageProjectInfo?.status == ManageProjectStatus.SOURCING.status
            && manageProjectInfo?.depositAmount != null
            && manageProjectInfo?.depositAmount != 0.0 ->
        resourceProvider.getString(
            R.string.my_projects_deposit_sent,
            DateTimeFormatter.ofPattern("EEE, MMM d").format(manageProjectInfo?.depositPaidDate ?: this.createdDateTime)
        )
    manageProjectInfo?.status == ManageProjectStatus.SOURCING.status ->
        resourceProvider.getString(
            R.string.requested_on,
            DateTimeFormatter.ofPattern("EEE, MMM d").format(
                manageProjectInfo?.projectRequestedDate
                    ?: this.createdDateTime
            )
        )
    // The assessment count is passed both as the plural quantity and as the format argument, so
    // two assessments pick the plural form for 2 and insert 2; a null or empty list falls to the
    // next branch and yields an empty string.
    manageProjectInfo?.status == ManageProjectStatus.ASSESSMENT_SCHEDULED.status
            && manageProjectInfo != null
            && !manageProjectInfo?.assessments.isNullOrEmpty() ->
        resourceProvider.getQuantityString(
            R.plurals.assessment_scheduled_amount,
            manageProjectInfo?.assessments?.size ?: 0,
            manageProjectInfo?.assessments?.size ?: 0
        )
    manageProjectInfo?.status == ManageProjectStatus.ASSESSMENT_SCHEDULED.status -> ""
    manageProjectInfo?.status == ManageProjectStatus.SECURING.status ->
        resourceProvider.getString(
            R.string.my_projects_assessment_completed
        )
    manageProjectInfo?.status == ManageProjectStatus.COMPLETE.status ->
        resourceProvider.getString(
            R.string.my_projects_project_completed
        )
    // A null status or any status not listed above lands in else, which always dates from
    // createdDateTime, ignoring any requested or paid date.
    manageProjectInfo?.status == ManageProjectStatus.IN_PROGRESS.status -> ""

    else -> resourceProvider.getString(
        R.string.requested_on,
        DateTimeFormatter.ofPattern("EEE, MMM d").format(this.createdDateTime)
    )

}

@StringRes
fun MyProjectsProject.getToMpContactPersonSubtitleResource(): Int {
    // The manager label is used only in a managing state (IN_PROGRESS or COMPLETE) with a
    // non-empty manager phone; in every other case, including a null manageProjectInfo, the
    // advisor label is returned.
    return if (manageProjectInfo != null && manageProjectInfo?.status != null && manageProjectInfo?.status?.isManagingState() == true && !manageProjectInfo?.projectManager?.phoneNumber.isNullOrEmpty()) {
        com.norrino.consumer.R.string.manage_projects_project_manager
    } else {
        com.norrino.consumer.R.string.manage_projects_project_advisor
    }
}

fun MyProjectsProject.getToMpContactPersonName(): String {
    return if (manageProjectInfo != null && manageProjectInfo?.status != null && manageProjectInfo?.status?.isManagingState() == true && !manageProjectInfo?.projectManager?.phoneNumber.isNullOrEmpty()) {
        // Under the same test as the subtitle, the name falls back from manager to advisor to an
        // empty string, so a manager with a phone but no name shows the advisor's name.
        manageProjectInfo?.projectManager?.name ?: manageProjectInfo?.projectAdvisor?.name ?: ""
    } else {
        manageProjectInfo?.projectAdvisor?.name ?: ""
    }
}

/**
 * Compares against the status strings of ManageProjectStatus, so only the two exact strings count.
 */
fun String.isManagingState() =
    this == ManageProjectStatus.IN_PROGRESS.status || this == ManageProjectStatus.COMPLETE.status

fun MyProjectsProject.getAngiTeamShowMore(): Boolean {
    // True only when the managing-state test passes and both advisor and manager are present;
    // every other case is false.
    return if (manageProjectInfo != null && manageProjectInfo?.status != null && manageProjectInfo?.status?.isManagingState() == true && !manageProjectInfo?.projectManager?.phoneNumber.isNullOrEmpty()) {
        this.manageProjectInfo?.projectAdvisor != null && this.manageProjectInfo?.projectManager != null
    } else {
        false
    }
}

/**
 * In a managing state the manager's phone is preferred, then the advisor's; outside it the
 * manager's phone is never considered, so only an advisor phone gives "Call PA".
 */
fun MyProjectsProject.getToClickDescription(): String {
    return when {
        manageProjectInfo?.status?.isManagingState() == true -> {
            when {
                !manageProjectInfo?.projectManager?.phoneNumber.isNullOrEmpty() -> "Call PM"
                !manageProjectInfo?.projectAdvisor?.phoneNumber.isNullOrEmpty() -> "Call PA"
                else -> "Contact Us"
            }
        }
        !manageProjectInfo?.projectAdvisor?.phoneNumber.isNullOrEmpty() -> "Call PA"
        else -> "Contact Us"
    }
}

/**
 * Same decision as getToClickDescription but returns event names. A null receiver fails both
 * conditions and yields the general-line name.
 */
fun MyProjectsProject?.getToEventName(): String {
    return when {
        this?.manageProjectInfo?.status?.isManagingState() == true -> {
            when {
                !this.manageProjectInfo?.projectManager?.phoneNumber.isNullOrEmpty() -> "Project Details Redesign_Call PM"
                !this.manageProjectInfo?.projectAdvisor?.phoneNumber.isNullOrEmpty() -> "Project Details Redesign_Call PA"
                else -> "Project Details Redesign_Call PA General Line"
            }
        }
        !this?.manageProjectInfo?.projectAdvisor?.phoneNumber.isNullOrEmpty() -> "Project Details Redesign_Call PA"
        else -> "Project Details Redesign_Call PA General Line"
    }
}

fun MyProjectsProject.getToManageProjectSource(): String {
    return when {
        // Unlike the click description, the advisor's phone is not checked, so "Contact Advisor"
        // is returned even when no advisor phone exists.
        manageProjectInfo?.status?.isManagingState() == true && !manageProjectInfo?.projectManager?.phoneNumber.isNullOrEmpty()
        -> "Contact Project Manager"
        else -> "Contact Advisor"
    }
}

/**
 * COMPLETE fills the message with the manager's name, or with the project-manager label text when
 * no name is set; any other status uses the server message box text, or the default message when
 * that is null.
 */
fun MyProjectsProject.toManagedProjectMessage(resourceProvider: ResourceProvider) = when {
    manageProjectInfo?.status == ManageProjectStatus.IN_PROGRESS.status ->
        resourceProvider.getString(R.string.manage_project_in_progress_message)
    manageProjectInfo?.status == ManageProjectStatus.COMPLETE.status ->
        resourceProvider.getString(
            R.string.manage_project_completed_message,
            manageProjectInfo?.projectManager?.name ?: resourceProvider.getString(R.string.manage_projects_project_manager)
        )
    else -> manageProjectInfo?.messageBox?.messageText
        ?: resourceProvider.getString(R.string.manage_project_default_message)
}

/**
 * proCardVo.pro must be a CombinedMatchPro, otherwise each cast throws ClassCastException; the
 * lead, email and review fields are left null or empty and the composite rating is widened to
 * Double.
 */
fun SimpleProViewObject.toMyProjectsPro(): MyProjectsPro {
    return MyProjectsPro(
        spId = (this.proCardVo.pro as CombinedMatchPro).spId,
        leadId = null,
        leadTypeId = null,
        leadStatus = null,
        companyName = this.proCardVo.companyName,
        businessPhone = (this.proCardVo.pro as CombinedMatchPro).phoneNumber,
        matchingExperienceTypeId = (this.proCardVo.pro as CombinedMatchPro).matchExperienceTypeId,
        email = null,
        ibAppointments = emptyList(),
        numberOfReviews = this.proCardVo.ratingCount,
        hasConsumerTakenAction = false,
        compositeRating = this.proCardVo.compositeRating.toDouble(),
        isReviewed = null,
    )
}

/**
 * Throws nothing and returns nothing; a zero count only logs an event carrying the task oid and
 * the count, and any other count does nothing.
 */
fun TaskAggregateRatingDto.verifyNotEmpty() {
    if (count == 0) {
        ManageProjectLogger.log(
            "AngiRating_NA", mapOf(
                "taskOid" to this.taskOid.toString(),
                "AngiRating_NA_Rating_value" to this.count.toString()
            )
        )
    }
}

/**
 * Book-now is checked before pre-priced, so a project flagged as both reports "HANDY_BOOKING"; a
 * null project reports "MARKETPLACE".
 */
val MyProjectsProject?.toProjectType: String get() {
    return if (this?.isBookNow == true) {
        "HANDY_BOOKING"
    } else if (this?.isPrePricedPackage == true) {
        "MANAGED_PROJECTS"
    } else {
        "MARKETPLACE"
    }
}

fun MyProjectsProject.isMpContactPersonVisible(): Boolean {
    // Visible only with an advisor, a status other than CANCELLED (null status passes) and a
    // creation time after two days before now; a project created three days ago is hidden.
    return manageProjectInfo?.projectAdvisor != null &&
            manageProjectInfo?.status != ManageProjectStatus.CANCELLED.status &&

            this.createdDateTime.isAfter(ZonedDateTime.now().minusDays(2))
}

/**
 * A null project gives false. A null status passes the three status checks, so only isDone and the
 * consumer-completed state can hide matched pros then.
 */
fun MyProjectsProject?.isShowMatchedPros(): Boolean {
    return this != null && !this.isDone
            && manageProjectInfo?.status != ManageProjectStatus.IN_PROGRESS.status
            && manageProjectInfo?.status != ManageProjectStatus.COMPLETE.status
            && manageProjectInfo?.status != ManageProjectStatus.CANCELLED.status
            && (this.srProjectStatus != SrProjectStatus.COMPLETED_BY_CONSUMER)
}

/**
 * Returns a guideline with a freshly generated id so ConstraintSet can refer to it; it is not
 * attached to any parent, so the caller must add it to the layout before using updateConstraints.
 */
fun Context.guideLine(orientation: Int = ConstraintLayout.LayoutParams.VERTICAL) = Guideline(this).apply {
    id = Guideline.generateViewId()
    layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        this.orientation = orientation
    }
}

/**
 * Note: This needs to be called after all the views are added to the constraint layout
 * */
fun ConstraintLayout.updateConstraints(instructions: List<ConstraintInstructions>) {
    val cs = ConstraintSet()
    cs.clone(this)
    // Instructions run in list order on the cloned set, so a disconnect listed after a connect on
    // the same side removes that connection; nothing reaches the views until applyTo.
    instructions.forEach {
        if (it is DisconnectConstraint) {
            cs.clear(it.startId, it.startSide)
        }
        if (it is ConnectConstraint) {
            cs.connect(it.startId, it.startSide, it.endId, it.endSide, it.margin)
        }
    }
    cs.applyTo(this)
}

/**
 * Reading this property starts a 400 ms animation from 180 to 0 degrees each time; the value
 * itself is Unit. The counter-clockwise one below runs from 0 to 180.
 */
val ImageView.rotateClockwise: Unit
    get() = ObjectAnimator.ofFloat(this, "rotation", 180f, 0f)
        .setDuration(400).start()

val ImageView.rotateCounterClockwise: Unit
    get() = ObjectAnimator.ofFloat(this, "rotation", 0f, 180f)
        .setDuration(400).start()

/**
 * Returns null without starting anything when the activity, window or root view is missing or the
 * root is not a ViewGroup; otherwise the next layout changes in that hierarchy are animated with
 * AutoTransition.
 */
fun Activity?.getBeginDelayedTransition() = this?.window?.decorView?.rootView?.let {
    (it as? ViewGroup)?.let { viewGroup ->
        TransitionManager.beginDelayedTransition(viewGroup, AutoTransition())
    }
}

/**
 * The argument is used as the transition's start delay in milliseconds, not its length; the
 * default 0 starts at once. Call it before changing child views.
 */
fun ViewGroup.beginDelayedTransition(duration: Long = 0L) {
    TransitionManager.beginDelayedTransition(
        this,
        AutoTransition().setStartDelay(duration)
    )
}

/**
 * A null rating becomes 0f. proAvatar is always empty here.
 */
fun ManagedProjectPro.toManagedProjectProVO(click: () -> Unit): ManagedProjectProVO {
    return ManagedProjectProVO(
        angiSpId = this.angiSpId,
        proName = this.getToValidName(),
        companyName = this.companyName,
        proAvatar = "",
        overallRating = this.overallRating?.toFloat() ?: 0f,
        numberOfReviews = this.numberOfReviews,
        click = click
    )
}

/**
 * Null review count and rating become 0, the match experience type is always 0 and the pro source
 * is always AL.
 */
fun ManagedProjectPro.getToServiceProvider(): ServiceProvider =
    ServiceProvider().apply {
        this.id = this@getToServiceProvider.angiSpId
        this.companyName = this@getToServiceProvider.companyName
        this.ratingCount =
            this@getToServiceProvider.numberOfReviews ?: 0
        this.compositeRating =
            this@getToServiceProvider.overallRating ?: 0.0
        this.matchExperienceTypeId = 0
        this.proSourceType = ProType.AL
    }

/**
 * first is the service provider id and second the public profile; rating and review count stay
 * null when the profile has no proRating.
 */
fun Pair<Long, ExternalProProfile.ExternalProPublicProfileDto>.toManagedProjectPro(srOid: Long): ManagedProjectPro {
    return ManagedProjectPro(
        angiSpId = this.first,
        srOid = srOid,
        firstName = this.second.firstName,
        lastName = this.second.lastName,
        companyName = this.second.companyName,
        overallRating = this.second.proRating?.overallRating,
        numberOfReviews = this.second.proRating?.numberOfReviews
    )
}

/**
 * A null profile gives false, since both names then read as null.
 */
fun ExternalProProfile.ExternalProPublicProfileDto?.isValid(): Boolean {
    return !this?.firstName.isNullOrEmpty() && !this?.lastName.isNullOrEmpty()
}

fun ManagedProjectPro.getToValidName(): String {
    // Produces the first name, a space, the last name's first character and a period.
    return "${this.firstName} ${this.lastName?.first()}."
}

/**
 * True when every pro has fewer than five reviews, a null count being treated as zero: counts 4
 * and null give true, 4 and 5 give false, and an empty list gives true.
 */
fun List<ManagedProjectPro>.isShowOverallRating() = all { (it.numberOfReviews ?: 0) < 5 }

/**
 * Formats as "street city, state zip", with the comma after the city, unlike getToAddressLine,
 * which puts it before the zip; the default locale is passed to String.format.
 */
fun Consumer?.getToAddressOnSingleLine() = String.format(
    Locale.getDefault(),
    "%s %s, %s %s",
    this?.primaryStreetAddress.orDefault(""),
    this?.primaryCity.orDefault(""),
    this?.primaryState.orDefault(""),
    this?.primaryZip.orDefault("")
)
