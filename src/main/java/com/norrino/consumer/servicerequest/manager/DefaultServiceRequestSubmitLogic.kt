/*
 * Submits a service request (SR) for a NewProject and records the outcome on the project and the
 * consumer. submitMarketMatchServiceRequest first asks the best-match service which matching
 * source, version and experience type apply. It writes that choice onto the project, then calls
 * doSubmitServiceRequest, which runs createServiceRequest to build and synchronously execute a
 * create or update call. doSubmitServiceRequest then updates consumer, project and address data,
 * logs success and turns failures into the Http* exception types. The network, Rx and coroutine
 * calls here block the calling thread, and the NewProject passed in is the shared state that every
 * step reads and mutates.
 */
package com.norrino.consumer.servicerequest.manager

import android.content.Context

import androidx.core.util.Pair

import com.google.gson.Gson
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.appidentifier.AppIdentifierRepo
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.ServiceRequestList
import com.norrino.consumer.georef.manager.GeoFetchFailedException
import com.norrino.consumer.georef.manager.GeoRefDao
import com.norrino.consumer.georef.model.Geo
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.bestmatch.BestMatchWebServiceFactory
import com.norrino.consumer.webservice.bestmatch.model.MatchingSourceAndVersionResponseDTO
import com.norrino.consumer.webservice.bestmatch.result.decision.BestMatchDecisionResult
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.consumer.webservice.srpath.potentialsr.request.CreatePotentialSrRequestAppointment
import com.norrino.consumer.webservice.srpath.potentialsr.request.CreatePotentialSrRequestBody
import com.norrino.consumer.webservice.srpath.potentialsr.request.CreatePotentialSrRequestConsumer
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.consumer.webservice.srpath.potentialsr.request.SpecificRequestDto
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponse
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseAppointment
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseConsumer
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.webservice.adapter.noncall.RetrofitError
import com.norrino.webservice.exception.HttpClientException
import com.norrino.webservice.exception.HttpServerException
import com.norrino.webservice.exception.HttpUnauthorizedException
import com.norrino.webservice.exception.HttpUnknownException
import com.norrino.webservice.exception.NetworkUnavailableException

import java.io.IOException
import java.util.Arrays

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * Keeps no mutable state of its own: everything it changes lives in the NewProject passed in, in
 * the injected managers and repositories, or in the decision cache reached through ManagerFactory.
 */
class DefaultServiceRequestSubmitLogic @Inject constructor(
    private val context: Context,
    private val appPropertyManager: AppPropertyManager,
    private val authenticationRepository: AuthenticationRepository,
    private val eventLogger: EventLogger,
    private val geoRefDao: GeoRefDao,
    private val bestMatchWebServiceFactory: BestMatchWebServiceFactory,
    private val sessionManager: SessionManager,
    private val serviceRequestSubmitWebserviceFactory: ServiceRequestSubmitWebservice.Factory,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val consumerManager: ConsumerManager,
    private val addressManager: AddressManager,
    private val conversionEventManager: ConversionEventManager,
    private val abTestManager: ABTestManager,
    private val mixpanelManager: MixpanelManager,
    private val serviceRequestResultsLogic: ServiceRequestResultsLogic,
    private val srInterviewRepository: ServiceRequestInterviewRepository,
    private val srInterviewCardLogger: SRInterviewCardLogger,
    private val networkUtility: NetworkUtility,
    private val newProjectManager: NewProjectManager,
    private val appIdentifierRepo: AppIdentifierRepo,
    private val abTestManagerV2: ABTestManagerV2,
) : ServiceRequestSubmitLogic {

    /**
     * The full list of experience type names the client can handle;
     * getEnabledMatchingExperienceTypes copies it and removes names whose feature flag is off.
     * Arrays.asList returns a fixed-size list, so removing from it directly would throw; the copy
     * is what makes removal possible.
     */
    private val supportMatchingExperienceTypeNames: List<String> = Arrays.asList(
        MatchingExperienceType.FIXED_PRICE_BOOKING.name,
        MatchingExperienceType.CONSUMER_CHOICE.name,
        MatchingExperienceType.OPPORTUNITY_LEADS.name,
        MatchingExperienceType.INSTANT_CONNECT.name,
        MatchingExperienceType.MARKET_MATCH_REDIRECT.name,
        MatchingExperienceType.INSTANT_BOOKING.name,
        MatchingExperienceType.MARKET_MATCH.name,
        MatchingExperienceType.BRONZE.name,
        MatchingExperienceType.PRE_PRICED_PACKAGES.name
    )

    /**
     * Runs two best-match lookups in order, because the decision call needs the source and version
     * that the first call returns. The result is stamped onto the project and then submitted. The
     * returned pair holds the created SR and its first appointment, or null if it has none.
     */
    @Throws(IOException::class, InterruptedException::class)
    override fun submitMarketMatchServiceRequest(
        project: NewProject,
        affiliateCode: String?,
        entryPointId: String?,
        isBookNowPath: Boolean,
        questionsAnswersText: String?,
        prefilledQuestionsAnswers: GetQuestionAnswerResultsResponse?
    ): Pair<ServiceRequest, CreatePotentialSrResponseAppointment?> {
        val matchingSourceAndVersionForProject = getMatchingSourceAndVersionForProject(
            project,
            APP_MATCHING_SOURCE_MM,
            APP_MATCHING_VERSION_MM
        )
        val matchingSourceId = matchingSourceAndVersionForProject.matchingSourceId
        val matchingSourceVersion = matchingSourceAndVersionForProject.matchingSourceVersion
        // The first element is the project's experience type after the lookup; the second is the
        // raw decision, or null when the decision call threw before returning.
        val decisionResultPair =
            getBestMatchExperienceTypeForProject(
                project, matchingSourceId,
                matchingSourceVersion
            )
        val matchingExperienceType = decisionResultPair.first
        project.setProjectMatchingExperienceType(matchingExperienceType)
        // Both flags need a decision DTO of the matching type that has at least one pro; a null
        // decision gives false for both.
        project.setIcAvailable(determineIcAvailable(decisionResultPair.second))
        project.setCcAvailable(determineCcAvailable(decisionResultPair.second))
        project.setAppMatchingSourceId(matchingSourceId)
        project.setAppMatchingSourceVersion(matchingSourceVersion)

        // UNKNOWN means the decision call failed or returned no DTOs. In that case the
        // server-suggested source and version are discarded and the project goes back to
        // MARKET_MATCH with APP_MATCHING_SOURCE_MM and APP_MATCHING_VERSION_MM.
        if (matchingExperienceType == MatchingExperienceType.UNKNOWN) {
            project.setProjectMatchingExperienceType(MatchingExperienceType.MARKET_MATCH)
            project.setAppMatchingSourceId(APP_MATCHING_SOURCE_MM)
            project.setAppMatchingSourceVersion(APP_MATCHING_VERSION_MM)
        }
        // Source and version are read back from the project so the UNKNOWN fallback above takes
        // effect. The book-now path sends FPB's match type id; every other path sends
        // MATCH_TYPE_MM.
        return doSubmitServiceRequest(
            project,
            if (isBookNowPath) SupportedMatchTypes.FPB.matchTypeId else MATCH_TYPE_MM,
            project.getAppMatchingSourceId(),
            project.getAppMatchingSourceVersion(),
            GENERIC_MATCHING_SOURCE,
            null,
            null,
            affiliateCode,
            entryPointId,
            isBookNowPath,
            questionsAnswersText,
            prefilledQuestionsAnswers
        )
    }

    /**
     * Skips both best-match lookups and always submits with the MM match type, source and version.
     * It passes spId as the preferred pro along with the appointment, with no affiliate code,
     * entry point or answers text. So createServiceRequest takes the interview branch when the
     * project has an interview id, and the default question-set branch otherwise.
     */
    override fun submitRebookingServiceRequest(
        project: NewProject, spId: Long, appointment: CreatePotentialSrRequestAppointment
    ): Pair<ServiceRequest, CreatePotentialSrResponseAppointment?> =
        doSubmitServiceRequest(
            project, MATCH_TYPE_MM, APP_MATCHING_SOURCE_MM, APP_MATCHING_VERSION_MM, GENERIC_MATCHING_SOURCE,
            spId, appointment, null, null, false, null, null
        )

    /**
     * Wraps createServiceRequest with the work that follows a submit and with error mapping. The
     * project may be null here: every project access in this method uses a safe call, although
     * createServiceRequest itself asserts it is non-null. The timed submit event is closed in
     * finally, so it ends on success and on every failure.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun doSubmitServiceRequest(
        project: NewProject?,
        userSelectedMatchType: Int?, appMatchingSource: Int,
        appMatchingSourceVersion: Int,
        matchingSource: String?,
        preferredSpId: Long?,
        appointment: CreatePotentialSrRequestAppointment?,
        affiliateCode: String?,
        entryPointId: String?,
        isBookNowPath: Boolean,
        questionsAnswersText: String?,
        prefilledQuestionsAnswers: GetQuestionAnswerResultsResponse?
    ): Pair<ServiceRequest, CreatePotentialSrResponseAppointment?> {
        Timber.d("begin MarketMatchSubmitLogic.startMarketMatchSr")
        val startTime = System.currentTimeMillis()

        // The start time is stamped before any network work, so it covers the geo lookup and the
        // submit call.
        project?.setStartTime(startTime)

        return try {
            // The geo for the project's postal code is looked up before the request; if that fetch
            // fails, the GeoFetchFailedException catch below rethrows it as HttpUnknownException.
            val response = createServiceRequest(
                project,
                geoRefDao[project?.postalCode],
                userSelectedMatchType,
                appMatchingSource,
                matchingSource,
                appointment,
                appMatchingSourceVersion,
                preferredSpId,
                affiliateCode,
                entryPointId,
                isBookNowPath,
                questionsAnswersText,
                prefilledQuestionsAnswers,
            )!!

            // Consumer and authentication data from the response are applied before the project is
            // marked as saved with its new service and address ids.
            updateConsumerInfoAndAuthentication(response.consumer, project)

            project?.setServiceID(response.serviceRequest.serviceOId)
            project?.setAddressID(response.serviceRequest.addressId)
            project?.setProcessing(false)

            // The time zone comes from the zip code returned by the server, not from the project.
            // A missing geo or the Geo.INVALID sentinel leaves conTimeZoneLong unchanged.
            val geo: Geo? = geoRefDao[response.serviceRequest.conZip]
            if (geo != null && geo != Geo.INVALID) {
                response.serviceRequest.conTimeZoneLong = geo.timeZoneLong
            }

            // Address refresh failures are caught inside the helper, so they never fail an SR that
            // was already created.
            updateAddressListFromServer()
            // Duplicate SRs skip all success logging. For new SRs, the auth type is the cached
            // entity's type when one exists. Otherwise the first emission of the OIDC split
            // decision is awaited with runBlocking: true gives OIDC, while false, null or an empty
            // flow gives PASSWORD.
            if (!response.serviceRequest.isDupeSr) {
                logSubmitSuccessEvent(response.serviceRequest, project)
                srInterviewCardLogger.logSRSubmitted(
                    response.serviceRequest.serviceOId.toString(),
                    alMarketingOptIn = false,
                    smsMarketingOptIn = false,
                    marketingOptIn = false,
                    authenticationType = authenticationRepository.getCachedAuthEntity()?.authenticationType
                        ?: if (runBlocking {
                                abTestManagerV2.getSplitDecision(
                                    activationEvents = emptyArray(), splitABTest = OIDC
                                ).firstOrNull()
                            } == true)
                            AuthenticationType.OIDC else AuthenticationType.PASSWORD,
                )
            }

            // Only the first appointment is returned; a null or empty list gives a null second
            // element.
            val appointment = response.appointments?.firstOrNull()
            Pair(response.serviceRequest, appointment)
        } catch (re: RetrofitError) {
            // The order of checks matters. NETWORK and UNEXPECTED errors are mapped before the
            // response is inspected, because they may carry no response. CONVERSION is checked
            // before any status range. A 401 logs the user out before throwing. For example, 404
            // becomes HttpClientException, 503 becomes HttpServerException, and 302 falls through
            // to HttpUnknownException.
            Timber.e(re, re.message)

            // Special handling for retrofit errors
            when {
                re.kind === RetrofitError.Kind.NETWORK -> {
                    throw NetworkUnavailableException(re.message, re)
                }
                re.kind === RetrofitError.Kind.UNEXPECTED -> {
                    throw HttpUnknownException(re.message, re)
                }
            }

            if (re.response == null) {
                throw HttpUnknownException(re.message, re)
            }

            when {
                re.kind === RetrofitError.Kind.CONVERSION -> {
                    throw HttpClientException(re.message, re.response!!.status, re)
                }
                re.response!!.status == 401 -> {
                    // Logout if 401 has been returned
                    authenticationRepository.logout(false)
                    throw HttpUnauthorizedException(re.message, re.response!!.status, re)
                }
                re.response!!.status in 400..499 -> {
                    throw HttpClientException(re.message, re.response!!.status, re)
                }
                re.response!!.status in 500..599 -> {
                    throw HttpServerException(re.message, re.response!!.status, re)
                }
                else -> {
                    throw HttpUnknownException(re.message, re.response!!.status, re)
                }
            }
        } catch (geoRefException: GeoFetchFailedException) {
            throw HttpUnknownException(geoRefException.message, geoRefException)
        } catch (e: Throwable) {
            // Any other throwable, including the HttpUnknownException raised by processError, is
            // logged and rethrown unchanged.
            Timber.e(e)
            throw e
        } finally {
            eventLogger.endTimedEvent(PROJECT_SUBMITTED_TIMED)
        }
    }

    /**
     * Fires a background refresh of the address list so the SR's address shows up. Exceptions are
     * only logged at INFO level and never reach the caller.
     */
    private fun updateAddressListFromServer() {
        try {
            addressManager.fetchAddressListFromServerInBackground()
        } catch (e: Throwable) {
            crashlyticsLogger.log(CrashlyticsLogLevel.INFO, TAG, e.message)
        }
    }

    /**
     * Asks the best-match service for a decision and sets the project's experience type from the
     * first DTO's type name, or to UNKNOWN when there are no DTOs. Any non-null result, even an
     * empty one, is cached; for an empty one determineMMAvailable gives false. On any exception
     * the type becomes UNKNOWN. If the throw comes after getDecision has returned, the pair still
     * carries that non-null result. With a null project, the task id sent is 0 and the first
     * element is null.
     */
    fun getBestMatchExperienceTypeForProject(
        project: NewProject?,
        appMatchingSource: Int,
        appMatchingSourceVersion: Int
    ): Pair<MatchingExperienceType?, BestMatchDecisionResult?> {
        var decisionResult: BestMatchDecisionResult? = null
        try {
            val ws = bestMatchWebServiceFactory.createWebserviceForBestMatchRequest(context)
            decisionResult = ws.getDecision(
                project?.getTaskID() ?: 0,
                project?.getPostalCode(),
                sessionManager.sessionId, appMatchingSource, appMatchingSourceVersion
            )
            if (decisionResult != null && !decisionResult.initialDecisionDtos.isEmpty()) {
                val matchingExperienceType =
                    MatchingExperienceType.getByName(decisionResult.initialDecisionDtos.get(0).matchingExperienceTypeName)
                project?.setProjectMatchingExperienceType(matchingExperienceType)
            } else if (project != null) {
                project.setProjectMatchingExperienceType(MatchingExperienceType.UNKNOWN)
            }

            // cache the result
            if (decisionResult != null) {
                ManagerFactory.getInstance().iCBestDecisionCache.addDecisionToCache(
                    determineMMAvailable(
                        decisionResult
                    )
                )
            }
        } catch (e: Throwable) {
            Timber.e(e)

            // nothing to cache

            project?.setProjectMatchingExperienceType(MatchingExperienceType.UNKNOWN)
        }
        return Pair(project?.getProjectMatchingExperienceType(), decisionResult)
    }

    /**
     * Any failure yields a DTO that echoes the requested source and version, with the project's
     * task id, its postal code (or an empty string) and an empty last field. Callers therefore
     * never see an exception from this lookup.
     */
    override fun getMatchingSourceAndVersionForProject(
        project: NewProject, appMatchingSourceId: Int,
        appMatchingSourceVersion: Int
    ): MatchingSourceAndVersionResponseDTO {
        return try {
            getBestMatchWebservice(
                project,
                appMatchingSourceId,
                appMatchingSourceVersion,
                getEnabledMatchingExperienceTypes(project.isFppEligible())
            )
        } catch (e: Throwable) {
            Timber.e(e)
            MatchingSourceAndVersionResponseDTO(
                appMatchingSourceId, appMatchingSourceVersion,
                project.getTaskID(), project.getPostalCode() ?: "", ""
            )
        }
    }

    /**
     * Sends the enabled experience type names with the lookup so the server only chooses among
     * types this client has switched on.
     */
    private fun getBestMatchWebservice(
        project: NewProject,
        appMatchingSourceId: Int,
        appMatchingSourceVersion: Int,
        requestMatchingExperienceTypes: List<String>
    ): MatchingSourceAndVersionResponseDTO {
        val ws =
            bestMatchWebServiceFactory.createWebserviceForBestMatchRequest(context, 2)
        return ws.getMatchingSourceAndVersion(
            appMatchingSourceId,
            appMatchingSourceVersion,
            project.getTaskID(),
            project.getPostalCode(),
            requestMatchingExperienceTypes
        )
    }

    /**
     * Starts from the full supported list and removes each name whose flag is off; the two
     * properties read directly default to false. For example, with every flag off and
     * isFppEligible false, only INSTANT_BOOKING, MARKET_MATCH and BRONZE remain, in that order.
     * Those three names are never removed.
     */
    fun getEnabledMatchingExperienceTypes(isFppEligible: Boolean): List<String> {
        val isICOptInProxyEnabled = appPropertyManager.getAppProperty(
            "com.obridex.mobileapps",
            "android.post.submit.ic.opt.in.enabled"
        ).getBooleanValue(false)

        val enableOpportunityLeads = appPropertyManager.getAppProperty(
            "com.obridex.mobileapps",
            "android.opportunity.leads.enabled"
        ).getBooleanValue(false)
        val enableMMR = ConsumerAppPropertyExtensions.getMMREnabled(appPropertyManager)
        val enableCC = ConsumerAppPropertyExtensions.getCCEnabled(appPropertyManager)
        val enableMHC = ConsumerAppPropertyExtensions.isMhcEnabled(appPropertyManager)
        // Fixed price booking needs both the project's eligibility and the app property; either
        // one being false removes it.
        val enableFPB =
            isFppEligible && ConsumerAppPropertyExtensions.isFPPEnabled(appPropertyManager)
        val matchingExperienceTypes: MutableList<String> =
            ArrayList(supportMatchingExperienceTypeNames)
        if (!isICOptInProxyEnabled) {
            matchingExperienceTypes.remove(MatchingExperienceType.INSTANT_CONNECT.name)
        }
        if (!enableOpportunityLeads) {
            matchingExperienceTypes.remove(MatchingExperienceType.OPPORTUNITY_LEADS.name)
        }

        if (!enableMMR) {
            matchingExperienceTypes.remove(MatchingExperienceType.MARKET_MATCH_REDIRECT.name)
        }
        if (!enableCC) {
            matchingExperienceTypes.remove(MatchingExperienceType.CONSUMER_CHOICE.name)
        }
        if (!enableFPB) {
            matchingExperienceTypes.remove(MatchingExperienceType.FIXED_PRICE_BOOKING.name)
        }
        if (!enableMHC) {
            matchingExperienceTypes.remove(MatchingExperienceType.PRE_PRICED_PACKAGES.name)
        }
        return matchingExperienceTypes
    }

    /**
     * True when any DTO names MARKET_MATCH, whatever its pro list holds; an empty DTO list gives
     * false. Only this value is stored in the decision cache.
     */
    private fun determineMMAvailable(bestMatchDecisionResult: BestMatchDecisionResult): Boolean {
        for (dto in bestMatchDecisionResult.initialDecisionDtos) {
            if (MatchingExperienceType.MARKET_MATCH.name == dto.matchingExperienceTypeName) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike the market-match check, this one also needs a non-empty bestMatchPros list, so an
     * INSTANT_CONNECT DTO with no pros counts as unavailable.
     */
    private fun determineIcAvailable(bestMatchDecisionResult: BestMatchDecisionResult?): Boolean {
        if (bestMatchDecisionResult != null) {
            for (dto in bestMatchDecisionResult.initialDecisionDtos) {
                if (MatchingExperienceType.INSTANT_CONNECT.name == dto.matchingExperienceTypeName
                    && !dto.bestMatchPros.isEmpty()
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule as determineIcAvailable, applied to CONSUMER_CHOICE DTOs.
     */
    private fun determineCcAvailable(bestMatchDecisionResult: BestMatchDecisionResult?): Boolean {
        if (bestMatchDecisionResult != null) {
            for (dto in bestMatchDecisionResult.initialDecisionDtos) {
                if (MatchingExperienceType.CONSUMER_CHOICE.name == dto.matchingExperienceTypeName
                    && !dto.bestMatchPros.isEmpty()
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds the request body and either updates the project's existing SR or creates a new one,
     * then executes the call on the current thread. Statuses 2xx and 422 are parsed into the
     * response. Any other status that has an error body goes to processError, which throws.
     * Although project and geo are nullable parameters, both are asserted non-null further down.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun createServiceRequest(
        project: NewProject?,
        geo: Geo?,
        userSelectedMatchType: Int?, appMatchingSource: Int?,
        matchingSource: String?,
        appointment: CreatePotentialSrRequestAppointment?,
        appMatchingSourceVersion: Int,
        preferredSpId: Long?,
        affiliateCode: String?,
        entryPointId: String?,
        isBookNowPath: Boolean,
        questionsAnswersText: String?,
        prefilledQuestionsAnswers: GetQuestionAnswerResultsResponse?
    ): CreatePotentialSrResponse? {
        val nowMillis = System.currentTimeMillis()
        var createPotentialSrResponse: CreatePotentialSrResponse? = null
        // The project's city wins; geo supplies the city only when the project has none.
        var city = project?.city
        if (city == null) {
            city = geo!!.cityName
        }
        // Unlike the other flags read in this class, this property defaults to true when it is not
        // set.
        val marketPlaceEnabledProxy =
            appPropertyManager.getAppProperty(
                "com.obridex.sr.mobile",
                "al.marketplaceid.enabled"
            ).getBooleanValue(true)

        // Question data comes from one of three sources, in this order. First is the prefilled
        // response, whose comment falls back to questionsAnswersText when it is null or empty.
        // Second is a fetch of the interview results, but only off the book-now path and only when
        // the project has an interview id. Last is a question set id of 1 with an empty answer map
        // and the supplied text.
        val questionSetId: Long
        var questionAnswerMap: Map<String, String?> = emptyMap()
        val comment: String?

        if (prefilledQuestionsAnswers != null) {
            questionSetId = prefilledQuestionsAnswers.questionSetId.toLong()
            questionAnswerMap =
                prefilledQuestionsAnswers.questionAnswerMap
            comment =
                if (prefilledQuestionsAnswers.comment.isNullOrEmpty()) {
                    questionsAnswersText
                } else {
                    prefilledQuestionsAnswers.comment
                }
        } else if (!isBookNowPath && project?.interviewId != null) {
            val interviewId = project.interviewId
            // blockingGet waits for the interview results on this thread; an error from that
            // Single is rethrown from here.
            val response = srInterviewRepository.getQuestionAnswerResultsSingle(interviewId!!)
                .blockingGet()
            questionSetId = response.questionSetId.toLong()
            questionAnswerMap = response.questionAnswerMap
            comment = response.comment
        } else {
            questionSetId = 1L

            comment = questionsAnswersText
        }

        // The state code always comes from geo, even when the city came from the project.
        val consumerRequest =
            CreatePotentialSrRequestConsumer(project, city, geo!!.stateCode)
        // The task id and the question set id are each passed twice, filling two fields of the DTO
        // with the same value.
        val specificRequest = SpecificRequestDto(
            project?.getTaskID(),
            project?.getTaskID(),
            preferredSpId,
            questionSetId, questionSetId, questionAnswerMap, comment,
            consumerRequest, sessionManager.sessionId, appointment
        )
        val requestBody = CreatePotentialSrRequestBody(
            userSelectedMatchType, appMatchingSource, sessionManager.session,
            matchingSource, marketPlaceEnabledProxy, specificRequest,
            affiliateCode, entryPointId
        )
        // The matching source version is not a constructor argument, so it is set afterwards;
        // without this line the body would carry no version.
        requestBody.setMatchingSourceVersion(appMatchingSourceVersion)

        val serviceRequestSubmitWebservice: ServiceRequestSubmitWebservice =
            serviceRequestSubmitWebserviceFactory.createWebserviceForCreateServiceRequest(context)

        // The installation id is loaded by blocking on the coroutine; only the create call uses
        // it.
        val installationId = runBlocking { appIdentifierRepo.getInstallationId() }
        // An existing SR with a positive serviceOId is updated in place. A null SR, or one whose
        // id is 0 or negative, leads to a new potential SR. For example, a project whose SR has
        // serviceOId 0 creates a new SR.
        val apiCall: Call<CreatePotentialSrResponse> = project!!.serviceRequest?.let { serviceRequest ->
            if (serviceRequest.serviceOId <= 0)
                return@let null
            return@let serviceRequestSubmitWebservice.updateServiceRequest(
                project.serviceRequest!!.serviceOId,
                "NorriNoConsumer_Android",
                requestBody
            )
        } ?: serviceRequestSubmitWebservice.createPotentialServiceRequest(
            "NorriNoConsumer_Android", requestBody, installationId )
        val theResponse = apiCall.execute()

        val code = theResponse.code()
        // A 422 is excluded here so that its error body can be parsed as a normal response below.
        // Any other response with an error body ends in processError, which always throws.
        if (theResponse.errorBody() != null && theResponse.code() != 422) {
            processError(project, theResponse)
        }
        // For a 422 the body is normally empty, so the error body JSON is read with Gson. If that
        // parse throws, processError raises HttpUnknownException.
        if (code >= 200 && code < 300 || code == 422) {
            createPotentialSrResponse = if (theResponse.body() != null) {
                theResponse.body()
            } else {
                try {
                    val gson = Gson()
                    gson.fromJson(theResponse.errorBody()?.string(), CreatePotentialSrResponse::class.java)
                } catch (e: Exception) {
                    Timber.e("Error deserializing CreatePotentialSrResponse from 422 response")
                    processError(project, theResponse)
                    null
                }
            }
            // The certificate is submitted fire-and-forget through subscribe(), without waiting
            // for a result. It is sent with id 0 when the response carries no SR.
            if (project.getTrustedFormCertificate() != null) {
                var id: Long = 0
                if (createPotentialSrResponse != null && createPotentialSrResponse.serviceRequest != null) {
                    id = createPotentialSrResponse.serviceRequest.serviceOId
                }
                srInterviewRepository.submitTrustedFormCertificate(
                    id,
                    project.getTrustedFormCertificate().certId
                ).subscribe()
            }
            // Fills in email and city only where the server left them null.
            if (createPotentialSrResponse != null && createPotentialSrResponse.serviceRequest != null) {
                addMissingEmailAndCity(createPotentialSrResponse.serviceRequest, project)
            }
            // when the cure screen was used, restore the contact data that was obfuscated
            // during the flow onto the response
            if (newProjectManager.getUsedCureScreen()) {
                // The city argument is the value resolved above, so a geo-derived city is restored
                // when the project had none.
                reAddObfuscatedData(createPotentialSrResponse, project, city)
            }
            // A decision in the response overrides the project's experience type, mapped by its
            // decision id.
            val serviceRequest = createPotentialSrResponse?.serviceRequest
            val decisionDto = serviceRequest?.decisionDto
            if (decisionDto != null) {
                project.setProjectMatchingExperienceType(
                    MatchingExperienceType.getById(
                        createPotentialSrResponse!!.serviceRequest.decisionDto.decisionId
                    )
                )
            }
        }
        return createPotentialSrResponse
    }

    /**
     * Always throws: it logs the HTTP message, stores it as the project's submit error, clears the
     * processing flag and logs the failure event, then raises HttpUnknownException with that
     * message and status code. Callers can rely on code after a call to it never running.
     */
    private fun processError(
        project: NewProject,
        theResponse: Response<CreatePotentialSrResponse>
    ) {
        crashlyticsLogger.log(CrashlyticsLogLevel.ERROR, TAG, theResponse.message())
        project.setSubmitError(theResponse.message())
        project.setProcessing(false)
        logProjectSubmitFailedEvent()
        throw HttpUnknownException(theResponse.message(), theResponse.code(), null)
    }

    /**
     * Creates a minimal SR with no questions, preferred pro, appointment or geo lookup, using
     * fixed request values and the state code supplied by the caller. Only IOException is caught
     * and turned into null; other exceptions reach the caller. A non-2xx response also gives null,
     * because only the body is returned.
     */
    @Throws(InterruptedException::class)
    override fun createShellSR(
        project: NewProject?, stateCode: String?,
        entryPointId: String?

    ): CreatePotentialSrResponse? {
        val consumerRequest = CreatePotentialSrRequestConsumer(
            project, project?.city, stateCode
        )
        val specificRequest = SpecificRequestDto(
            project?.getTaskID(), project?.getTaskID(), null, null,
            null, null, null, consumerRequest, sessionManager.sessionId, null
        )
        val requestBody = CreatePotentialSrRequestBody(
            MATCH_TYPE_MM,
            51, sessionManager.session,
            "FROM_HA_TO_EXTERNAL_FULFILLMENT", true, specificRequest,
            "androidcoreapp", entryPointId
        )
        requestBody.setMatchingSourceVersion(1)
        requestBody.setMatchingExperienceTypeId(52)
        requestBody.setAlternateSource(19)
        return try {
            val serviceRequestSubmitWebservice: ServiceRequestSubmitWebservice =
                serviceRequestSubmitWebserviceFactory.createWebserviceForCreateServiceRequest(context)
            val installationId = runBlocking { appIdentifierRepo.getInstallationId() }

            val createPotentialSrCall =
                serviceRequestSubmitWebservice.createPotentialServiceRequest(
                    "NorriNoConsumer_Android", requestBody, installationId)
            val response = createPotentialSrCall.execute()
            // Email and city are filled only when both the body and its SR are present.
            if (response.body() != null && response.body()!!.serviceRequest != null) {
                addMissingEmailAndCity(response.body()!!.serviceRequest, project)
            }
            response.body()
        } catch (e: IOException) {
            Timber.e("an IOException occurred when creating the Shell SR")
            null
        }
    }

    /**
     * Copies the project's email and city only into fields that are still null. A null
     * serviceRequest makes both steps no-ops through the safe calls.
     */
    private fun addMissingEmailAndCity(serviceRequest: ServiceRequest?, project: NewProject?) {
        if (serviceRequest?.conEmail == null) {
            serviceRequest?.conEmail = project?.email
        }
        if (serviceRequest?.conCity == null) {
            serviceRequest?.conCity = project?.city
        }
    }

    /**
     * Overwrites the contact fields of both the SR and the consumer in the response with the
     * values held on the project's own SR. The city comes from the caller. The entity hash is
     * taken from the cached consumer, or an empty string when none is cached. Nothing happens if
     * either the response or the project is null.
     */
    private fun reAddObfuscatedData(
        createPotentialSrResponse: CreatePotentialSrResponse?,
        project: NewProject?,
        city: String?
    ) {
        if (createPotentialSrResponse != null && project != null) {
            createPotentialSrResponse.serviceRequest.conFirstName =
                project.serviceRequest.conFirstName
            createPotentialSrResponse.serviceRequest.conLastName =
                project.serviceRequest.conLastName
            createPotentialSrResponse.serviceRequest.conAddr1 = project.serviceRequest.conAddr1
            createPotentialSrResponse.serviceRequest.conCity = city
            createPotentialSrResponse.serviceRequest.conState = project.serviceRequest.conState
            createPotentialSrResponse.serviceRequest.conDayTimePhone =
                project.serviceRequest.conDayTimePhone
            createPotentialSrResponse.serviceRequest.conEmail = project.serviceRequest.conEmail

            createPotentialSrResponse.consumer.entityHash = consumerManager.cachedConsumer?.entityHash ?: ""
            createPotentialSrResponse.consumer.username = project.serviceRequest.conEmail
            createPotentialSrResponse.consumer.firstName = project.serviceRequest.conFirstName
            createPotentialSrResponse.consumer.lastName = project.serviceRequest.conLastName
            createPotentialSrResponse.consumer.primaryCity = city
            createPotentialSrResponse.consumer.primaryState = project.serviceRequest.conState
            createPotentialSrResponse.consumer.primaryZip = project.serviceRequest.conZip
            createPotentialSrResponse.consumer.homePhone = project.serviceRequest.conDayTimePhone
            createPotentialSrResponse.consumer.primaryStreetAddress =
                project.serviceRequest.conAddr1
        }
    }

    /**
     * Uses the default event name "SR Submitted" and no entry point id.
     */
    override fun logSubmitSuccessEvent(
        serviceRequest: ServiceRequest?,
        project: NewProject?
    ) {
        logSubmitSuccessEvent(serviceRequest, "SR Submitted", null, project)
    }

    /**
     * The three tracking steps share one try block, so a failure in an earlier step skips the
     * later ones. Failures are logged at INFO level and never rethrown. With a null SR,
     * experiments are tracked for id 0 and the string "null" is appended to the tracked list.
     */
    override fun logSubmitSuccessEvent(
        serviceRequest: ServiceRequest?,
        eventName: String?, epid: String?,
        project: NewProject?
    ) {
        try {
            abTestManager.trackCurrentExperimentsForSr(serviceRequest?.id ?: 0)

            mixpanelManager.appendToTrackedList(
                MIXPANEL_SERVICE_REQUEST,
                serviceRequest?.id.toString()
            )

            conversionEventManager.logEvent(
                ConversionEvent.SR_SUBMITTED,
                context,
                "sroid",
                serviceRequest?.serviceOId
            )
        } catch (e: Throwable) {
            crashlyticsLogger.log(CrashlyticsLogLevel.INFO, TAG, e.message)
        }
    }

    /**
     * Builds the parameter map for an SR-submitted event. The experiments are encoded as one JSON
     * object keyed by each ABTest's first component. The branch journey keys are added only when a
     * non-empty journey name is set.
     */
    private fun getSRSubmitRequiredParams(
        serviceRequest: ServiceRequest,
        abTests: List<ABTest>,
        sessionId: String,
        epid: String?,
        project: NewProject
    ): Map<String, String> {
        val srSubmittedParams: MutableMap<String, String> = HashMap()
        srSubmittedParams["success"] = "YES"
        srSubmittedParams["id"] = serviceRequest.id.toString()
        srSubmittedParams["srOid"] = serviceRequest.id.toString()
        srSubmittedParams["matchTypeID"] = serviceRequest.matchTypeId.toString()
        srSubmittedParams["sessionId"] = sessionId
        val abTestConfig = HashMap<String, Any?>()
        for (abTest in abTests) {
            abTestConfig[abTest.component1()] = abTest.component6()
        }
        srSubmittedParams["HA Experiments"] = Gson().toJson(abTestConfig)
        val serviceRequestsFromServer: ServiceRequestList? =
            serviceRequestResultsLogic.getServiceRequestsFromServer(true)
        val isNewUser: String
        // Derived from a server fetch of the consumer's SRs: exactly one SR gives "true", more
        // than one gives "false", and zero SRs or a missing list give "unknown".
        isNewUser =
            if (serviceRequestsFromServer?.getServiceRequests() != null) if (serviceRequestsFromServer.getServiceRequests().size == 1) "true" else if (serviceRequestsFromServer.getServiceRequests().size > 1) "false" else "unknown" else "unknown"
        srSubmittedParams["isNewUser"] = isNewUser
        // A null or empty epid is replaced by a fixed default string.
        srSubmittedParams["epid"] =
            if (epid == null || epid.length == 0) "34292473" else epid
        srSubmittedParams["taskid"] = serviceRequest.taskOId.toString()
        val branchJourneyName = project.getBranchJourneyName()
        if (branchJourneyName != null && branchJourneyName.length != 0) {
            srSubmittedParams["branchJourneyName"] = branchJourneyName
            val branchJourneyViewName = project.getBranchJourneyViewName()
            srSubmittedParams["branchJourneyViewName"] = branchJourneyViewName
            srSubmittedParams["branchJourneyFirstSession"] =
                project.isBranchJourneyFirstSession().toString()
        }
        return srSubmittedParams
    }

    private fun logProjectSubmitFailedEvent() {
        eventLogger.event("SR Submit Failed")
    }

    /**
     * Milliseconds since startTime, using the same clock that doSubmitServiceRequest stamps onto
     * the project.
     */
    private fun getElapsedTime(startTime: Long): Long {
        return System.currentTimeMillis() - startTime
    }

    /**
     * The consumer manager receives the response consumer, the project and the currently cached
     * authentication entity, which may be null.
     */
    override fun updateConsumerInfoAndAuthentication(
        responseConsumer: CreatePotentialSrResponseConsumer?,
        project: NewProject?
    ) {
        val authenticationEntity = authenticationRepository.cachedAuthEntity
        consumerManager.updateConsumerInfoAndAuthentication(
            responseConsumer, project,
            authenticationEntity
        )
    }

    /**
     * Creates a new webservice instance on every call and runs the update synchronously.
     */
    override fun updateMatchType(srOid: Long, matchTypeDto: MatchTypeDto?): MatchTypeDto {
        val ws =
            serviceRequestSubmitWebserviceFactory.createWebserviceForCreateServiceRequest(context)
        // Throws NullPointerException when no match type is given.
        return ws.updateMatchType(srOid, matchTypeDto!!)
    }

    /**
     * TAG is the fully qualified class name and is used for every Crashlytics log in this class.
     */
    companion object {
        private val TAG = DefaultServiceRequestSubmitLogic::class.java.name

        private const val MIXPANEL_SERVICE_REQUEST = "Service Requests"
        private const val PROJECT_SUBMITTED_TIMED = "Project Submitted - Timed"
        const val ELAPSED_TIME_KEY = "elapsedTime"

        const val MATCH_TYPE_MM = 1

        const val APP_MATCHING_SOURCE_MM = 14 // 14
        const val APP_MATCHING_VERSION_MM = 1 // 1

        const val APP_MATCHING_SOURCE_IC = 26 // 26
        const val APP_MATCHING_VERSION_IC = 1 // 1

        const val APP_MATCHING_SOURCE_SDS = 40 // 40
        const val APP_MATCHING_VERSION_SDS = 1 // 1

        const val APP_MATCHING_SOURCE_SDS_IC = 40 // 40
        const val APP_MATCHING_VERSION_SDS_IC = 2 // 2

        /**
         * Sent as the matching source string for every market-match and rebooking submit.
         */
        const val GENERIC_MATCHING_SOURCE = "CONSUMER_ANDROID_APP_BRANDED"
    }
}
