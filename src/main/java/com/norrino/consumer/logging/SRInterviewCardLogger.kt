/*
 * Builds and sends analytics events for a multi-page service-request interview, keeping a stack of
 * shown page types and parallel stacks of question ids, selected answers and default answers. Each
 * show method first pushes its page type, then takes the shared params from getBaseParams, whose
 * page number comes from the stack size, adds page-specific params and reports a page view named
 * after the page count. Answers come in through updateAnswers and initInterviewQuestions, and the
 * back handler pops all four stacks so later page numbers and previous-question params stay in
 * step. Project, affiliate, entry point and user values are read from the injected managers on
 * every call.
 */
package com.norrino.consumer.logging

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.membership.isActive
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import javax.inject.Inject
import org.joda.time.DateTime

class SRInterviewCardLogger @Inject constructor(
    private val eventLogger: EventLogger,
    private val consumerManager: ConsumerManager,
    private val sessionManager: SessionManager,
    private val newProjectManager: NewProjectManager,
    private val authenticationRepository: AuthenticationRepository,
    private val loadTimeLogger: LoadTimeLogger,
) {

    /**
     * Stack of page types in the order shown; its size is the page number in every page name, so
     * each push or pop shifts the numbering of later events.
     */
    private var pageIds = ArrayDeque<SRPage>()
    /**
     * Question ids in the order seen; the last entry is reported as the previous question, and the
     * size is the answered-question count in the interview size params.
     */
    private var prevQuestionIds = ArrayDeque<String>()
    /**
     * One entry per answered card, each holding that card's selected answer ids; the last entry is
     * sent as the previous answer ids.
     */
    private var selectedAnswers = ArrayDeque<List<String>>()
    /**
     * Default answer ids for each card, kept in step with selectedAnswers so the last entries of
     * both describe the same card.
     */
    private var defaultAnswers = ArrayDeque<List<String>>()

    companion object {
        // Page types of the SR interview
        enum class SRPage {
            ZIP_ENTRY, INTERVIEW_QUESTION, INTERSTITIAL, ADDRESS, NAME_AND_CONTACT
        }

        // LOAD TIME Params
        const val PAGE_LOAD_TIME = "pageLoadTime"
        const val CURRENT_SEQUENCE = "currentSequence"

        // Question Params
        const val SR_PATH_QUESTION_ANSWER_TYPE = "srPathQuestionAnswerType"
        const val SR_PATH_DEFAULT_RESPONSE = "srPathDefaultResponse"
        const val PREVIOUS_ANSWER_IDS = "previousAnswerIds"

        // Question Ids
        const val HOME_ADVISOR_QUESTION_ID = "obriDexQuestionId"
        const val HOME_ADVISOR_PREV_QUESTION_ID = "obriDexPrevQuestionId"
        const val INTERSTITIAL = "INTERSTITIAL"
        const val LOCATION = "LOCATION"
        const val ADDRESS = "ADDRESS"
        const val NAME_AND_CONTACT = "NAME AND CONTACT"

        // Attribute Matching params
        const val ATTRIBUTE_MATCHING_TASK_ID = "attributeMatchingTaskId"
        const val ATTRIBUTE_MATCHING_TYPE = "attributeMatchingType"
        const val CATEGORY_TO_TASK_MATCH_TYPE = "Category to Task"
        const val TASK_TO_TASK_MATCH_TYPE = "Task to Task"

        // Click events
        const val CLOSE = "Close"
        const val START_OVER = "Start Over"

        // Common Params
        const val HOME_ADVISOR_COMBINED_SR_PATH = "obriDexCombinedSrPath"
        const val HOME_ADVISOR_ENTRY_POINT_ID = "obriDexEntryPointId"
        const val HOME_ADVISOR_KNOWN_USER = "obriDexKnownUser"
        const val HOME_ADVISOR_SESSION_ID = "obriDexSessionId"
        const val HOME_ADVISOR_TASK_ID = "obriDexTaskId"
        const val HOME_ADVISOR_CATEGORY_ID = "obriDexCategoryId"
        const val HOME_ADVISOR_AFFILIATE_ID = "obriDexAffiliateId"
        const val KNOWN_USER = "known-user"
        const val UNKNOWN_USER = "unknown-user"
        const val PAGE_NAME = "name"

        // Address Fragment params
        const val INTERVIEW_TOTAL_SIZE = "interviewTotalSize"
        const val INTERVIEW_QUESTION_SIZE = "interviewQuestionSize"
        const val ZIP_CODE_OVERRIDE_VALUE = "zipCodeOverrideValue"

        // User opt in params
        const val AL_MARKETING_OPT_IN = "alMarketingOptIn"
        const val SMS_MARKETING_OPT_IN = "smsMarketingOptIn"
        const val MARKETING_OPT_IN = "marketingOptIn"

    }

    /**
     * Pushes before building params, so the first page of a fresh logger is named "SR Interview
     * Card 1" with a current sequence of 0.
     */
    fun logZipEntryShown(startPageLoadTime: DateTime) {
        pageIds.add(SRPage.ZIP_ENTRY)
        val baseParams = getBaseParams(startPageLoadTime)
        val pageName = String.format("SR Interview Card %s", pageIds.size)
        eventLogger.onPageView(pageName, baseParams)
    }

    fun logQuestionShown(
        startPageLoadTime: DateTime,
        questionId: String,
        inputType: String?,
        isCategoryInterview: Boolean = false,
    ) {
        // Track page name
        pageIds.add(SRPage.INTERVIEW_QUESTION)
        // Add base params to question page's event
        val baseParams = getBaseParams(startPageLoadTime)
        // Add Question ids and input type
        addQuestionParams(baseParams, questionId, inputType, isCategoryInterview)
        //track questionAnswerIds
        prevQuestionIds.add(questionId)

        // The question id has already been pushed by now, so addQuestionParams above read the
        // question before it as the previous id, not this one.
        val pageName = String.format("SR Interview Card %s", pageIds.size)
        eventLogger.onPageView(pageName, baseParams)
    }

    fun logQuestionLoadTime(startTime: Long) {
        // Tags the load time with the current stack size, so call it after the matching show
        // method has pushed its page.
        loadTimeLogger.onPageLoaded(
            startTime,
            "SR Interview Card",
            mapOf("Page Number" to pageIds.size)
        )
        loadTimeLogger.resetLogger()
    }

    fun logQuestionLoadFailed() {
        // Reports the failure under the same page number the matching load-time event would use,
        // then resets the load time logger the same way the success path does.
        loadTimeLogger.onPageLoadFailed("SR Interview Card", mapOf("Page Number" to pageIds.size))
        loadTimeLogger.resetLogger()
    }

    fun logPacifierShown(startPageLoadTime: DateTime) {
        pageIds.add(SRPage.INTERSTITIAL)
        val baseParams = getBaseParams(startPageLoadTime)
        // The interstitial passes its own marker as the question id, so the next question card
        // reports "INTERSTITIAL" as its previous question only if that id were pushed, which this
        // method does not do.
        addQuestionParams(baseParams, INTERSTITIAL, null, false)
        val aggregatePage = String.format("SR Interview Card %s", INTERSTITIAL)
        // Overrides the per-number aggregate page from getBaseParams, so every interstitial groups
        // under one aggregate name whatever its position.
        baseParams["obriDexAggregatePage"] = aggregatePage
        val pageName = String.format("SR Interview Card %s", pageIds.size)
        eventLogger.onPageView(pageName, baseParams)
    }

    fun logAddressFragmentShown(startPageLoadTime: DateTime) {
        pageIds.add(SRPage.ADDRESS)
        val baseParams = getBaseParams(startPageLoadTime)
        addQuestionParams(baseParams, ADDRESS, null, false)
        // Size params are read after addQuestionParams and count only question ids, so the address
        // page itself is not counted among answered questions.
        addInterviewSizeParams(baseParams)
        val aggregatePage = String.format("SR Interview Card %s", ADDRESS)
        baseParams["obriDexAggregatePage"] = aggregatePage
        val pageName = String.format("SR Interview Card %s", pageIds.size)
        eventLogger.onPageView(pageName, baseParams)
    }

    fun logContactFragmentShown(startPageLoadTime: DateTime) {
        pageIds.add(SRPage.NAME_AND_CONTACT)
        val baseParams = getBaseParams(startPageLoadTime)
        addQuestionParams(baseParams, NAME_AND_CONTACT, null, false)
        addInterviewSizeParams(baseParams)
        val aggregatePage = String.format("SR Interview Card %s", NAME_AND_CONTACT)
        baseParams["obriDexAggregatePage"] = aggregatePage
        // Null unless the project's zip code was overridden, in which case the project's postal
        // code is sent.
        baseParams[ZIP_CODE_OVERRIDE_VALUE] = getZipCodeOverrideValue()
        val pageName = String.format("SR Interview Card %s", pageIds.size)
        eventLogger.onPageView(pageName, baseParams)

    }

    fun logSRSubmitted(
        srOid: String,
        alMarketingOptIn: Boolean,
        smsMarketingOptIn: Boolean,
        marketingOptIn: Boolean,
        authenticationType: AuthenticationType
    ) {
        // Rebuilds the common ids directly rather than through getBaseParams, so no page name,
        // sequence or load time is attached and the page stack is left unchanged.
        val eventParams = mutableMapOf<String, Any?>(
            "obriDexSrOid" to srOid,
            HOME_ADVISOR_ENTRY_POINT_ID to getEntryPointId(),
            HOME_ADVISOR_AFFILIATE_ID to getAffiliateId(),
            HOME_ADVISOR_KNOWN_USER to isKnownUser(),
            HOME_ADVISOR_SESSION_ID to sessionManager.sessionId,
            HOME_ADVISOR_TASK_ID to getTaskId(),
            HOME_ADVISOR_CATEGORY_ID to getCategoryId(),
            "obriDexUserId" to getUserId(),
            ATTRIBUTE_MATCHING_TASK_ID to getAttributeMatchingTaskId(false),
            ATTRIBUTE_MATCHING_TYPE to getAttributeMatchType(false),
            ZIP_CODE_OVERRIDE_VALUE to getZipCodeOverrideValue(),
            AL_MARKETING_OPT_IN to alMarketingOptIn,
            SMS_MARKETING_OPT_IN to smsMarketingOptIn,
            MARKETING_OPT_IN to marketingOptIn,
            "authType" to if (authenticationType == AuthenticationType.OIDC) "oidc" else "legacy",
        )

        addInterviewSizeParams(eventParams)
        eventLogger.event("SR Submitted", eventParams)
    }

    fun logBackButtonClicked() {
        // Logged before popping, so the click location names the page the user is leaving.
        logItemTappedEvent("Back")

        // removing last page id in the stack
        when (pageIds.removeLastOrNull()) {
            SRPage.ADDRESS -> {
                prevQuestionIds.removeLastOrNull()
                selectedAnswers.removeLastOrNull()
                defaultAnswers.removeLastOrNull()
            }
            SRPage.NAME_AND_CONTACT -> {} // Contact fragments do not have any question answers
            else -> {
                prevQuestionIds.removeLastOrNull()
                prevQuestionIds.removeLastOrNull()
                selectedAnswers.removeLastOrNull()
                selectedAnswers.removeLastOrNull()
                defaultAnswers.removeLastOrNull()
                defaultAnswers.removeLastOrNull()
            }
        }

        // removing pacifier page if present
        if (pageIds.removeLastOrNull() == SRPage.INTERSTITIAL) {
            pageIds.removeLastOrNull()
        }
    }

    fun logCloseClicked() {
        logItemTappedEvent(CLOSE)
    }

    fun logStartOverClicked() {
        logItemTappedEvent(START_OVER)
    }

    fun logCancelClicked() {
        logItemTappedEvent("Cancel")
    }

    /**
     * Writes into the caller's map, so any earlier value under these keys is replaced.
     */
    private fun addInterviewSizeParams(params: MutableMap<String, Any?>) {
        // Number of questions answered
        params[INTERVIEW_QUESTION_SIZE] = prevQuestionIds.size

        // Total questions at this point in interview user flow
        params[INTERVIEW_TOTAL_SIZE] = getInterviewTotalSize()
    }

    private fun logItemTappedEvent(clickdescription: String) {
        // Uses the current stack size, so a tap before any page is shown reports "SR Interview
        // Card 0".
        val pageName = String.format("SR Interview Card %s", pageIds.size)
        val eventParams = mapOf(
            "clickdescription" to clickdescription,
            "clicklocation" to pageName,
            HOME_ADVISOR_KNOWN_USER to isKnownUser()
        )
        eventLogger.event("Item Tapped", eventParams)
    }

    /**
     * Expects the caller to have pushed the current page first; the sequence is the stack size
     * minus one, zero-based.
     */
    private fun getBaseParams(startPageLoadTime: DateTime): MutableMap<String, Any?> {
        val pageName = String.format("SR Interview Card %s", pageIds.size)
        return mutableMapOf(
            CURRENT_SEQUENCE to pageIds.size - 1,
            PAGE_NAME to pageName,
            PAGE_LOAD_TIME to DateTime().minus(startPageLoadTime.millis).millis,
            HOME_ADVISOR_COMBINED_SR_PATH to true,
            HOME_ADVISOR_ENTRY_POINT_ID to getEntryPointId(),
            HOME_ADVISOR_AFFILIATE_ID to getAffiliateId(),
            HOME_ADVISOR_KNOWN_USER to isKnownUser(),
            HOME_ADVISOR_QUESTION_ID to LOCATION,
            HOME_ADVISOR_SESSION_ID to sessionManager.sessionId,
            HOME_ADVISOR_TASK_ID to getTaskId(),
            HOME_ADVISOR_CATEGORY_ID to getCategoryId(),
            "obriDexUserId" to getUserId(),
            "obriDexAggregatePage" to pageName,
        )
    }

    /**
     * Returns the common ids plus the given service id, reading current state only and never
     * changing the stacks.
     */
    fun additionalParams(serviceOId: Long): Map<String, Any?> {
        return mutableMapOf(
            HOME_ADVISOR_ENTRY_POINT_ID to getEntryPointId(),
            HOME_ADVISOR_AFFILIATE_ID to getAffiliateId(),
            HOME_ADVISOR_KNOWN_USER to isKnownUser(),
            HOME_ADVISOR_SESSION_ID to sessionManager.sessionId,
            HOME_ADVISOR_TASK_ID to getTaskId(),
            "obriDexUserId" to getUserId(),
            "obriDexSrOid" to serviceOId
        )
    }

    fun checkoutAdditionalParams(
        entityId: Long,
        taskId: Long,
    ): Map<String, Any?> {
        // Falls back to "NONE" when no access level is returned or it has no name.
        val accessLevelName = authenticationRepository.getAccessLevel()?.accessLevelName ?: "NONE"
        return mutableMapOf(
            "accessLevel" to accessLevelName,
            "consumerID" to entityId,
            "isActiveMember" to (consumerManager.cachedMembership?.isActive() ?: false),
            "isKnownUser" to (consumerManager.cachedConsumer?.isKnownUser ?: false),
            "taskId" to taskId,
        )
    }

    private fun getTaskId(): Long? {
        // Sends a task id only when the project has no category, so category and task ids never
        // both appear in one event.
        return if (getCategoryId() == null) newProjectManager.project.taskID else null
    }

    private fun getCategoryId(): Long? {
        return newProjectManager.project.category?.categoryOid
    }

    // Add question ids and type of answer to question card
    private fun addQuestionParams(
        params: MutableMap<String, Any?>,
        questionId: String,
        inputType: String?,
        isCategoryInterview: Boolean,
    ) {
        params[HOME_ADVISOR_QUESTION_ID] = questionId
        // Must run before the caller pushes the current question id, otherwise the current
        // question would be reported as its own previous one.
        params[HOME_ADVISOR_PREV_QUESTION_ID] = prevQuestionIds.lastOrNull()

        params[SR_PATH_QUESTION_ANSWER_TYPE] = inputType
        params[SR_PATH_DEFAULT_RESPONSE] = wasDefaultResponseUsedPreviously()
        params[PREVIOUS_ANSWER_IDS] = (selectedAnswers.lastOrNull())

        // Null unless getAttributeMatchType finds a match type for this card.
        params[ATTRIBUTE_MATCHING_TASK_ID] = getAttributeMatchingTaskId(isCategoryInterview)
        params[ATTRIBUTE_MATCHING_TYPE] = getAttributeMatchType(isCategoryInterview)
    }

    // prefilling existing answer in form of List<String> only if question card
    fun initInterviewQuestions(questionAnswerMap: Map<String, String>) {
        // With two entries this adds two question ids, two single-item selected answers, two empty
        // default lists and three pages: two question pages and one interstitial. An empty map
        // adds only the interstitial.
        prevQuestionIds.addAll(questionAnswerMap.keys)
        for (answer in questionAnswerMap.values) {
            // Populate predefined answer
            selectedAnswers.add(listOf(answer))
            // Populate no default answer, since none was selected by user
            defaultAnswers.add(emptyList())
            pageIds.add(SRPage.INTERVIEW_QUESTION)
        }
        // Add a degenerate interstitial - needed to replicate logic later
        pageIds.add(SRPage.INTERSTITIAL)
    }

    // Used for checking whether the default answer was used
    fun updateAnswers(defaultAnswers: List<String>, selectedAnswers: List<String>) {
        // Both stacks are pushed together, which keeps their last entries describing the same card
        // for wasDefaultResponseUsedPreviously.
        this.defaultAnswers.add(defaultAnswers)
        this.selectedAnswers.add(selectedAnswers)
    }

    private fun wasDefaultResponseUsedPreviously(): Boolean? {
        // Null until at least one card's answers are recorded. Example: defaults [a, b] and
        // selection [a] give true, selection [c] gives false, and an empty selection gives true.
        return if (selectedAnswers.isNotEmpty() && defaultAnswers.isNotEmpty()) {
            // Return true if every selected answer is among the default answers, meaning default answer was selected
            defaultAnswers.last().containsAll(selectedAnswers.last())
        } else {
            null
        }
    }

    private fun getAttributeMatchingTaskId(isCategoryInterview: Boolean): Long? {
        // Only send task id if question card and question card needs matching
        return if (getAttributeMatchType(isCategoryInterview) != null) {
            // Reports the project's attribute-matched task id, which may equal zero or the plain
            // task id.
            newProjectManager.project.attributeMatchedTaskID
        } else {
            null
        }
    }

    private fun getAttributeMatchType(isCategoryInterview: Boolean): String? {
        // Category interviews never report a match type, which also suppresses the task id above.
        if (isCategoryInterview) {
            return null
        }
        // A project with a category and a nonzero matched task id gives "Category to Task".
        // Otherwise a matched id that differs from the task id gives "Task to Task". Example: no
        // category, task 10 and matched 12 gives "Task to Task", while matched 10 gives null.
        return if (newProjectManager.project.category != null && newProjectManager.project.attributeMatchedTaskID != 0L) {
            CATEGORY_TO_TASK_MATCH_TYPE
        } else if (newProjectManager.project.taskID != newProjectManager.project.attributeMatchedTaskID) {
            TASK_TO_TASK_MATCH_TYPE
        } else {
            null
        }
    }

    private fun getInterviewTotalSize(): Int {
        val isAuthenticated = consumerManager.isAuthenticated
        // Adds a fixed count to the question ids, one less when authenticated. Example: five
        // question ids give 8 when authenticated and 9 when not.
        return if (isAuthenticated) prevQuestionIds.size + 3 else prevQuestionIds.size + 4
    }

    private fun getZipCodeOverrideValue(): String? {
        return if (newProjectManager.project.isZipCodeOverridden) {
            // Sends the project's postal code only when the project marks it as overridden.
            newProjectManager.project.postalCode
        } else {
            null
        }
    }

    private fun isKnownUser(): String {
        val isAuthenticated = consumerManager.isAuthenticated
        // Uses the same authentication flag as getUserId and getInterviewTotalSize, so these three
        // always agree within one event.
        return if (isAuthenticated) KNOWN_USER else UNKNOWN_USER
    }

    private fun getUserId(): Long? {
        val isAuthenticated = consumerManager.isAuthenticated
        // When authenticated, reports the cached consumer's entity id, or null if nothing is
        // cached. When not, it always sends 0.
        return if (isAuthenticated) {
            val consumer = consumerManager.cachedConsumer
            consumer?.entityId
        } else {
            0L
        }
    }

    private fun getAffiliateId(): String? {
        // A null or empty affiliate id is sent as "0", so this never actually returns null.
        return if (newProjectManager.affiliateId.isNullOrEmpty()) "0" else {
            newProjectManager.affiliateId
        }
    }

    private fun getEntryPointId(): String? {
        // A null or empty entry point id is replaced by a fixed default id string, so every event
        // carries an entry point id.
        return if (newProjectManager.entryPointId.isNullOrEmpty()) "34292473" else {
            newProjectManager.entryPointId
        }
    }
}
