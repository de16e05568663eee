// Stands in for: the app's backend (the API host of the test settings, and the payments, OIDC and verify hosts), as a
// small in-memory HTTP server on 127.0.0.1 at a free port, served over https too (the JDK's own TLS, with the certificate
// of backend-tls.p12 for 127.0.0.1, which a device that trusts it accepts). Tests and the start command call start(),
// then pointAppAt(context), which writes the app's own test settings (EnvUtils, SharedPreferences testSettingsData).
//
// Paths are matched as the Retrofit interfaces write them, path parameters as patterns; each path is also served under
// /v1/consumer/ (ConsumerAuthInterceptor's rewrite for OIDC sign-ins) and /resource/conversation-service-proxy/
// (ConversationServiceAuthInterceptor's legacy proxy). Calls served (interface: calls), one route each in ROUTES:
// - library AppPropertyWebservice: getAppProperty, getSingleAppProperty, getAppProperties
// - library SessionWebService: postSessionCreate, postSessionDetail, postForceSessionWriteToDb
// - library ClientIdentificationWebService: registerClient, getNewToken
// - library AppMessageService (Retrofit 1): getAppMessages
// - OIDC sign-in (AuthenticationRepositoryImpl / AppAuth): discovery document, authorize, token, logout
// - PasswordAuthenticationWebservice, CommUrlAuthenticationWebservice, CreateAccountWebservice, CreateAccountWebservice2,
//   ConsumerWebservice, ResetPasswordWebservice, ResetPasswordRetrofit2Webservice: every call
// - AddressWebservice, GeoRefWebservice, ContactMethodWebservice: every call
// - CategoryWebservice, TaskWebservice, CostGuideWebservice, DirectoryProWebService, DirectoryListWebService: every call
// - ServiceProviderWebservice, ServiceProviderWebserviceRetrofit2, ProAvailabilityWebService, CCBookingOverlayWebService,
//   FullProfileReviewsWebService, CompanyLogoUrlWebservice, ExactMatchLogWebService: every call
// - ServiceRequestSubmitWebservice, BestMatchWebservice (BestMatch.kt), ConsumerServiceRequestWebservice, ServiceRequestWebservice,
//   UpdateServiceRequestWebservice, ImminentServiceRequestWebservice, InstantConnectCallWebservice, IcWebservice: every call
// - LeadManagementWebService, OpportunityLeadWebservice, InstantBookingWebservice, OLEventLoggerWebservice, MyProsWebService,
//   IbRescheduleWebservice, FavoriteProWebservice, RatingAndReviewV2Webservice, ProjectActionWebService: every call
// - HandyBookingWebService, PrePricedWebservice, TwilioVerifyWebservice (verify host), BffWebService, MobileBFFWebservice: every call
// - ConversationsApi, LegacyConversationsApi, ConversationHandlerWebservice, ProEligibilityWebService,
//   CloseMessagingChannelWebservice, TwilioVideoWebservice: every call
// - ReferralWebservice, HomeHubWebservice, HomeMaintenancePlannerWebservice, DeepLinkWebservice, ActionRuleWebservice,
//   TermsWebservice, UserAttributeWebservice, MobileAppAnalyticsWebservice, PushNotifOptInWebService, IterableJWTWebService
// - CombinedMatchWebservice, ProsWebservice (CombinedMatch.kt): every call
// - ServiceRequestInterviewWebservice (Interview.kt): createSrInterview, submitSrInterviewQuestionSingleAnswer/MultipleAnswer,
//   getSrInterviewCard, getQuestionAnswerResults, getSRInterview, submitTrustedFormCertificate
// - PaymentsWebservice (Payments.kt): getConsumerExists(New), createUser, getPaymentMethods(New), savePaymentMethod,
//   getPaymentsHistory, getPaymentsWithPagination, getPaymentInfo, postTransactionPaymentStatus, postEmailReceipt
// - MyProjectsWebService (MyProjects.kt; every call), TaskWebservice.getCategoryCoverageForSp, FavoriteProWebservice.getFavoriteProActivities
// - RatingAndReviewWebservice: submitReview (Reviews.kt; getMyReviews as FullProfileReviewsWebService's)
// - MembershipWebService (Membership.kt): getMembershipInformation(Coroutines), getMembershipDiscount(Coroutines),
//   getDefaultPrice, createAngiKeyAccount, checkIfAngiKeyAccountExists; PaymentsWebservice (Payments.kt): getQuote, requestPaymentId,
//   postPaymentV3, associateCardWithConsumer, getProsEligibility, associateConsumerToPFAPayment
// - ShortLinkService.getLongLink
// - ConsumerChoiceWebservice (ConsumerChoice.kt): getProResults, stopChoosingPros, requestQuoteForCc
// - AdBurnWriteReviewWebService (Reviews.kt): getReviewTemplateBySpId, getCategoryMetricsBySpId, createAndSubmitDraftReview
// - MembershipWebService (Membership.kt): postUpsell, getPostUpsellCoroutines
// Not served (other hosts): PublicIpApi, TrustedFormApi (the certificate SDK's own host), ResponsysDeepLinkWebservice.
package stubs.backend

import android.content.Context
import com.norrino.library.env.EnvUtils
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsExchange
import com.sun.net.httpserver.HttpsServer
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import java.util.concurrent.Executors

typealias Handler = (Req, Store) -> Res

class BackendServer private constructor(private val http: HttpServer, private val https: HttpsServer, val store: Store) {

    val port: Int get() = http.address.port

    /** "127.0.0.1:<port>", the value of the app's `host` test setting. */
    val host: String get() = "127.0.0.1:$port"

    /** The host of the same server over https. */
    val httpsHost: String get() = "127.0.0.1:${https.address.port}"

    fun stop() { http.stop(0); https.stop(0) }

    private class Route(val method: String, pattern: String, val handler: Handler) {
        val regex = Regex(pattern.substringBefore('?').trimEnd('/').replace(Regex("\\{[^}]+}"), "([^/]+)") + "/?")
        val names = Regex("\\{([^}]+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    }

    private fun handle(exchange: HttpExchange) {
        val res = try {
            route(exchange)
        } catch (e: Exception) {
            Res(500, obj("message" to e.toString()).toString())
        }
        exchange.responseHeaders.add("Content-Type", res.contentType)
        res.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = res.bytes
        val noBody = res.status == 204 || res.status == 304 || exchange.requestMethod == "HEAD"
        exchange.sendResponseHeaders(res.status, if (noBody) -1 else bytes.size.toLong())
        if (!noBody) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun route(exchange: HttpExchange): Res {
        val method = exchange.requestMethod
        val raw = exchange.requestURI.rawPath
        val candidates = listOf(raw, raw.removePrefix("/v1/consumer"), raw.removePrefix("/resource/conversation-service-proxy")).distinct()
        val body = exchange.requestBody.use { it.readBytes() }
        for (path in candidates) for (r in ROUTES) {
            if (r.method != method) continue
            val m = r.regex.matchEntire(path) ?: continue
            val params = r.names.withIndex().associate { (i, n) -> n to java.net.URLDecoder.decode(m.groupValues[i + 1], "UTF-8") }
            val req = Req(method, path, params, parseQuery(exchange.requestURI.rawQuery), body, exchange.requestHeaders,
                (if (exchange is HttpsExchange) "https://" else "http://") + (exchange.requestHeaders.getFirst("Host") ?: host))
            return r.handler(req, store)
        }
        return notFound()
    }

    companion object {
        private fun r(route: String, handler: Handler) = Route(route.substringBefore(' '), route.substringAfter(' '), handler)

        /** The route table: "METHOD path" to handler. A more specific path comes before a pattern that also matches it. */
        private val ROUTES: List<Route> = listOf(
            // Start path (com.norrino.library)
            r("GET /resource/app_props", Start::appProp),
            r("GET /resource/{appName}/application-property", Start::appProps),
            r("GET /resource/{appName}/application-property/{component}/{property}", Start::appPropSet),
            r("POST /resource/session/create", Start::createSession),
            r("POST /resource/session/detail", Start::sessionDetail),
            r("POST /resource/session/{id}/writetodb", Start::writeSession),
            r("POST /resource/{gatewayProxy}/api-user/client/registration", Start::registerClient),
            r("POST /resource/{gatewayProxy}/api-user/client/token", Start::clientToken),
            r("GET /resource/{appName}/app-message", Start::appMessages),
            r("POST /resource/consmobileapp/mapp-analytics/", Start.log("analytics")),
            r("POST /resource/iterable/jwt", { _, s -> ok(obj("token" to "iterable-${s.newId()}")) }),
            r("POST /resource/consandroid/mobilenotifications/register", { r, s -> ok(s.put("pushRegistrations", s.newId(), obj("appId" to r.f("appId"),
                "addressToken" to r.f("addressToken"), "optInFlag" to r.f("optInFlag"), "entityId" to r.f("entityId")))) }),
            r("PUT /resource/user-attribute/", Start.log("userAttributes")),
            r("PUT /resource/exactmatch/log", Start.log("profileViews")),
            r("POST /resource/consandroid/opplead/lead-event", { r, s -> ok(s.put("leadEvents", s.newId(), r.obj.deepCopy().apply { addProperty("potLeadTypeId", 1) })) }),
            r("GET /resource/terms/6", { _, s -> text(s.data.str("terms") ?: "") }),
            r("GET /resource/consandroid/actionrule/{key}", { r, s -> ok(obj("action" to "CONTROL", "actionKey" to r.p("key"), "description" to "", "shortName" to r.p("key"),
                "logging" to false, "control" to true, "trev" to "", "active" to true, "typeId" to 0, "sysMetricsSeq" to 0)) }),
            r("GET /resource/externallink/{external_link_id}", { r, s -> s.refList("externalLinks").firstOrNull { it.str("id") == r.p("external_link_id") }
                ?.let { ok(obj("externalLink" to com.google.gson.JsonArray().apply { add(it) })) } ?: notFound() }),
            // OIDC sign-in (AppAuth)
            r("GET /realms/leads-consumer/.well-known/openid-configuration", Oidc::discovery),
            r("GET /realms/leads-consumer/protocol/openid-connect/auth", Oidc::authorize),
            r("POST /realms/leads-consumer/protocol/openid-connect/token", Oidc::token),
            r("GET /realms/leads-consumer/protocol/openid-connect/logout", Oidc::logout),
            // PasswordAuthenticationWebservice, CommUrlAuthenticationWebservice, CreateAccountWebservice(2), ConsumerWebservice,
            // ResetPassword(Retrofit2)Webservice, ReferralWebservice.createNewUser
            r("POST /resource/security/login/consumer/", Account::login),
            r("POST /resource/consandroid/comm/authenticate", Account::commAuth),
            r("POST /resource/consandroid/comm/auth/single-use-token", Account::commAuth),
            r("POST /resource/consumer/register", Account::register),
            r("POST /resource/consandroid/consumer-account/new-consumer", Account::newFromEmail),
            r("GET /resource/angie-consumer/linking/get-link/{email}", Account::linkInfo),
            r("GET /resource/consumer/{entityID}", Account::consumer),
            r("GET /resource/consandroid/user/details", Account::details),
            r("PUT /resource/consandroid/user/password", Account::password),
            r("POST /resource/security/initiatepwreset", Account::resetPassword),
            r("POST /resource/security/pwreset/", Account::resetPassword),
            r("POST /resource/consandroid/auth/magic-link/comms/", Account::magicLink),
            r("PUT /resource/consandroid/myha/{consumerId}/account-settings/personal-info", Account::personalInfo),
            // AddressWebservice, ConsumerWebservice.matchOrCreateAddress, GeoRefWebservice
            r("GET /resource/consumer/{entityId}/addresses", Account::listAddresses),
            r("POST /resource/consumer/{entityId}/newaddress", Account::newAddress),
            r("POST /resource/consumer/{entityId}/matchorcreateaddress", Account::matchOrCreateAddress),
            r("PUT /resource/consandroid/myha/{consumerId}/properties/{addressId}/makeprimary", Account::makePrimary),
            r("PUT /resource/consandroid/myha/{consumerId}/properties/{addressId}", Account::updateAddress),
            r("DELETE /resource/consandroid/myha/{consumerId}/properties/{addressId}", Account::deleteAddress),
            r("GET /resource/postalcode/{zipCode}", Account::postalCode),
            // ContactMethodWebservice
            r("GET /resource/consandroid/contact-method/all-contact-methods/{userId}", Account::contactMethods),
            r("GET /resource/consandroid/contact-method/program/sp/{userId}", Account::programs),
            r("POST /resource/consandroid/contact-method/program", Account::addProgram),
            r("DELETE /resource/consandroid/contact-method/program", Account::deleteProgram),
            r("POST /resource/consandroid/contact-method", Account::createContactMethod),
            r("PUT /resource/consandroid/contact-method/consumer/consumeremail", Account::changeEmail),
            r("PUT /resource/consandroid/contact-method/{contactMethodId}", Account::updateContactMethod),
            r("DELETE /resource/consandroid/contact-method/{userId}/{contactMethodId}", Account::deleteContactMethod),
            // CategoryWebservice, TaskWebservice, CostGuideWebservice
            r("GET /resource/category/xm/list", Catalog::categories),
            r("GET /resource/category/children/{categoryOID}", Catalog::children),
            r("GET /resource/category/{categoryOID}", Catalog::category),
            r("GET /resource/search/emc", Catalog::searchCategories),
            r("GET /resource/consandroid/category/interview/{categoryOID}/detail", Catalog::categoryTree),
            r("GET /resource/task/siteSearch", Catalog::searchTasks),
            r("GET /resource/task/search", Catalog::searchTasks),
            r("GET /resource/gig-storefront/search/results", Catalog::searchFpp),
            r("GET /resource/task/{taskOid}/", Catalog::task),
            r("GET /resource/costguide/category", Catalog::costCategories),
            r("GET /resource/costguide/category/{catId}/tasks", Catalog::costTaskSearch),
            r("GET /resource/costguide/task/search", Catalog::costTaskSearch),
            r("GET /resource/costguide/task/{cgTaskOid}", Catalog::costTask),
            r("GET /resource/cost/task/{cgTaskOid}", Catalog::taskCost),
            // ServiceProviderWebservice(Retrofit2), DirectoryProWebService, DirectoryListWebService, IcWebservice.getDirectoryPro,
            // CompanyLogoUrlWebservice, ProAvailabilityWebService, CCBookingOverlayWebService, FullProfileReviewsWebService.getProAvailability
            r("GET /resource/serviceprovider/{serviceProviderId}/services", Catalog::services),
            r("GET /resource/serviceprovider/{spId}", Catalog::proProfile),
            r("GET /resource/sp-public-profile/{serviceProviderId}", Catalog::proProfile),
            r("GET /resource/sp-public-profile", Catalog::proProfiles),
            r("GET /resource/external/angi/profile/{externalId}", Catalog::proProfile),
            r("GET /resource/external/angi/reviews/{externalId}", Catalog::externalReviews),
            r("GET /resource/review/sp/{serviceProviderId}", Catalog::proReviews),
            r("GET /resource/review/spId/{serviceProviderId}/type/1/status/2", Catalog::proReviewPage),
            r("GET /resource/review/task/{taskOid}/srOid/{srOid}", Catalog::taskReviews),
            r("GET /resource/consandroid/affiliate/sp/{serviceProviderId}/account/corporate", Catalog::corporate),
            r("GET /resource/consandroid/graphic/logo/{entityId}", Catalog::logo),
            r("GET /resource/consandroid/directory-listing/xmd", Catalog::directory),
            r("GET /resource/availability/{spId}", Catalog::availability),
            // ServiceRequestSubmitWebservice, BestMatchWebservice
            r("GET /resource/consandroid/fulfill-external/handy-task-coverage", Catalog::coverage),
            r("GET /resource/consandroid/fpb/task-coverage/v2", Catalog::coverageV2),
            r("GET /resource/consandroid/presubmit/bronze", Catalog::bronze),
            r("GET /resource/consandroid/bestmatch/matchingsource-version-with-met", BestMatch::sourceVersion),
            r("GET /resource/consmobileapp/bestmatch/decision", BestMatch::decision),
            r("GET /resource/consandroid/fulfill-external/handy/questions-answers/task/{taskOid}", Catalog::interview),
            r("GET /resource/consandroid/fulfill-external/v1/dynamic-interview/published-interview", Catalog::dynamicInterview),
            r("POST /resource/consandroid/sr-creation", Projects::createRequest),
            r("PUT /resource/potential/service-requests/{srOid}", Projects::submitPotential),
            r("PATCH /resource/consandroid/servicerequest/{srOid}/matchtype", Projects::matchType),
            // ConsumerServiceRequestWebservice, ServiceRequestWebservice, UpdateServiceRequestWebservice, ImminentServiceRequestWebservice
            r("GET /resource/consumer/{entityId}/servicerequests", Projects::listRequests),
            r("GET /resource/consumer/{entityId}/servicerequests/{serviceRequestId}", Projects::getRequest),
            r("GET /resource/servicerequest/{srOid}", Projects::getRequest),
            r("GET /resource/consumer/{entityId}/servicerequest/{serviceRequestId}/ib-matches", Projects::matches),
            r("GET /resource/consumer/{entityId}/servicerequest/{serviceRequestId}/mmr", Projects::matches),
            r("PUT /resource/consumer/{entityId}/servicerequest/{serviceRequestId}/mmr-notify/{serviceProviderId}", Projects::requestQuote),
            r("GET /resource/consumer/{entityId}/matchingComplete/{serviceRequestId}", Projects::matchingComplete),
            r("GET /resource/consandroid/pros/{srOid}", Projects::matched),
            r("PUT /resource/consandroid/servicerequest/{serviceRequestId}/status", Projects::updateStatus),
            r("POST /resource/v1/imminent/service-requests", Projects::imminent),
            // LeadManagementWebService, OpportunityLeadWebservice, InstantBookingWebservice, CreateAppointmentWebService, MobileBFFWebservice, MyProsWebService
            r("POST /resource/consandroid/leadmanagement/createLeadsWithMultiSps", Projects::createLeads),
            r("POST /resource/consandroid/leadmanagement/promptbooking/create", Projects::lead),
            r("POST /resource/serviceprovider/{spId}/lead", Projects::lead),
            r("POST /resource/booking/{srId}/sp/{spId}/engagement", Projects::lead),
            r("POST /resource/opplead/shotgun-notifs/{srOid}", Start.log("shotgunNotifications")),
            r("PUT /resource/opplead/consumer/request-a-quote/{srOid}/sp/{spId}", Projects::requestQuote),
            r("GET /resource/consandroid/consumer-mobile-bff/consumer/v2/leads", Projects::inboxLeads),
            r("GET /resource/consandroid/myha/mypros", Projects::myPros),
            r("POST /resource/consandroid/consumer-mobile-bff/consumer/{experimentName}", Start.log("experimentAssignments")),
            // InstantConnectCallWebservice, IcWebservice: an instant call to the request's pros opted in to it (none: no pro answers; the request falls back to its matches)
            r("POST /resource/consmobileapp/instantconnect/{srOid}/call", BestMatch::instantCall),
            r("GET /resource/consmobileapp/instantconnect/{srOid}/call", BestMatch::instantCall),
            r("POST /resource/consandroid/nextdecision", { r, _ -> ok(obj("decision" to "MATCHED_RESULTS", "srOid" to r.obj.long("srOid"))) }),
            r("POST /resource/consandroid/potential-sr/select-decision", { r, _ -> ok(obj("decision" to "MATCHED_RESULTS", "srOid" to r.obj.long("srOid"))) }),
            // IbRescheduleWebservice
            r("GET /resource/consandroid/availability/suggested/{appointmentId}", { r, s -> s.get("appointments", r.p("appointmentId")).let { a -> ok(obj("spId" to (a?.long("spId") ?: 0),
                "suggestedAvailabilityDtos" to (a?.getAsJsonArray("suggestedAvailabilityDtos") ?: com.google.gson.JsonArray()))) } }),
            // UpdateAppointmentRequest: the appointment moves to the event's new start; the pro's calendar takes it (UpdateAppointmentResponse).
            r("PUT /resource/consandroid/appointmentManagement/update", { r, s -> r.obj.str("appointmentOID")?.let { s.get("appointments", it) }?.let { a ->
                r.obj.getAsJsonObject("eventDTO")?.str("startDt")?.let { a.addProperty("startTime", it) }
                ok(obj("currentState" to "Confirmed", "startTime" to a.str("startTime")?.let { java.time.OffsetDateTime.parse(it).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-d'T'HH:mm:ssZ")) }))
            } ?: notFound() }),
            // FavoriteProWebservice
            r("GET /resource/consandroid/favorite-pros/{consumerId}/map", Projects::favouriteMap),
            r("GET /resource/consandroid/favorite-pros/{consumerId}", Projects::listFavourites),
            r("PUT /resource/consandroid/favorite-pros/{consumerId}", Projects::putFavourite),
            // FullProfileReviewsWebService.getMyReviews, RatingAndReviewV2Webservice
            r("GET /resource/consandroid/myha/{consumerId}/my-reviews", Projects::myReviews),
            r("POST /resource/angie-consumer", Projects::reviewFlow),
            r("PUT /resource/angie-consumer", Projects::reviewFlow),
            // ProjectActionWebService, HandyBookingWebService.getPreRateInfo / submitRating (Home feed)
            r("GET /resource/v1/consumer-program/project-actions", Projects::projectActions),
            r("PATCH /resource/v1/consumer-program/project-actions/invalidate", Projects::invalidateAction),
            r("GET /resource/consandroid/fulfill-external/proRating/{userId}", Projects::preRate),
            r("POST /resource/consandroid/fulfill-external/proRating/submit", Projects::submitRating),
            r("PATCH /resource/consandroid/fulfill-external/proRating/submit", Projects::submitRating),
            // HandyBookingWebService, BffWebService, MobileBFFWebservice.postGetInvoice
            r("POST /resource/consandroid/fulfill-external/invoice/get-invoice", Booking::invoice),
            r("POST /resource/consandroid/fulfill-external/v1/dynamic-invoice", Booking::invoice),
            r("POST /resource/consandroid/consumer-mobile-bff/invoice", Booking::invoice),
            r("GET /resource/consandroid/fulfill-external/invoice/get-saved-invoice", Booking::savedInvoice),
            r("GET /resource/consandroid/fulfill-external/time-windows", Booking::timeWindows),
            r("GET /api/v1/pages/service-direct-scheduling", Booking::timeWindows),
            r("POST /resource/consandroid/fulfill-external/initiateTransaction", Booking::initiateTransaction),
            r("POST /resource/consandroid/fulfill-external/initiateTransactionPreSR", Booking::initiateTransaction),
            r("PUT /resource/consandroid/fulfill-external/transactions/{transactionId}", Booking::updateTransaction),
            r("POST /resource/consandroid/fulfill-external/bookings/create/{srOid}", Booking::createBooking),
            r("POST /resource/consandroid/fulfill-external/bookings/createWithPayMethod/{srOid}", Booking::createBooking),
            r("POST /resource/consandroid/fulfill-external/v1/dynamic-booking/{srOid}", Booking::createBooking),
            r("POST /resource/consandroid/fulfill-external/fpbundles/bookings/{srOid}", Booking::createBooking),
            r("GET /resource/consandroid/fulfill-external/bookings/details/{sroid}", Booking::details),
            r("GET /resource/consandroid/fulfill-external/bookings/precancel/{srOid}/{externalId}", Booking::cancelReasons),
            r("GET /resource/consandroid/fulfill-external/bookings/v2/precancel/{srOid}/{externalId}", Booking::cancelReasons),
            r("GET /api/v1/pages/booking-cancellation", Booking::cancelReasons),
            r("GET /resource/consandroid/fulfill-external/recurringBookings/{recurringBookingId}/cancellationData", Booking::cancelReasons),
            r("POST /resource/consandroid/fulfill-external/bookings/cancel", Booking::cancel),
            r("POST /resource/consandroid/fulfill-external/recurringBookings/postCancelRecurBooking/{recurringBookingId}/cancel", Booking::cancel),
            r("GET /resource/consandroid/fulfill-external/bookings/prereschedule/{srOid}/{externalId}", Booking::preReschedule),
            r("POST /resource/consandroid/fulfill-external/bookings/reschedule", Booking::reschedule),
            r("POST /resource/consandroid/fulfill-external/bookings/{bookingId}/reschedule_request", Booking::reschedule),
            r("PUT /resource/consandroid/fulfill-external/bookings/{externalBookingId}/reschedule_request/{reschedule_request_id}", Booking::reschedule),
            r("GET /resource/consandroid/fulfill-external/bookings/{externalId}/pro_unassignment_reasons", Booking::unassignReasons),
            r("POST /resource/consandroid/fulfill-external/bookings/{externalId}/unassign_provider", Booking.keep("unassignments")),
            r("POST /resource/consandroid/fulfill-external/bookings/{bookingId}/noteToPro", Booking.keep("notesToPro")),
            r("POST /resource/consandroid/fulfill-external/preference", Booking::preference),
            r("GET /resource/consandroid/fulfill-external/geoTracking", Booking::geoTracking),
            r("GET /resource/consandroid/myha/responses/experiment/{srOid}", { _, _ -> ok(false) }),
            r("GET /resource/consandroid/myha/v1/recurringBooking/{externalRecurringId}/bookings", Booking::planVisits),
            r("GET /resource/consandroid/myha/{consumerId}/responses/{bookingId}", Booking::responses),
            r("POST /resource/consandroid/myha/{consumerId}/responses/{bookingId}", Booking::responses),
            r("POST /resource/consandroid/myha/{consumerId}/photos", Booking::uploadPhoto),
            r("DELETE /resource/consandroid/myha/{consumerId}/photos/{externalId}/{photoId}", Booking::deletePhoto),
            r("GET /photos/{photoId}", Booking::photo),
            // PrePricedWebservice
            r("PUT /resource/prepriced/orders", Booking::createOrder),
            r("GET /resource/prepriced/orders/{srOid}", Booking::order),
            r("GET /resource/prepriced/combined-results/pricing/{srOid}/", Booking::pricing),
            r("POST /resource/prepriced/consumer/{consumerId}/payment", Booking::payment),
            // TwilioVerifyWebservice (verify host)
            r("POST /api/v2/verifications", Booking::requestOtp),
            r("PUT /api/v2/verifications/{verificationId}", Booking::verifyOtp),
            // ConversationsApi, LegacyConversationsApi, ConversationHandlerWebservice, ProEligibilityWebService,
            // CloseMessagingChannelWebservice, BffWebService.getUnreadMessageCount, TwilioVideoWebservice
            r("GET /resource/consandroid/programmable-chat-management/twilio/token", Messaging::token),
            r("GET /resource/consandroid/conversation-handler/user/eligibility/{consumerId}", Messaging::eligibility),
            r("GET /resource/androidmessaging/conversation-handler/channel/for-users", Messaging::forUsers),
            r("GET /resource/androidmessaging/conversation-handler/channel/v2/for-users", Messaging::forUsers),
            r("GET /resource/conversation-handler/messaging/consumer/v1/inbox", Messaging::inbox),
            r("DELETE /resource/androidmessaging/conversation-handler/channel/close/{channelSid}", Messaging::close),
            r("GET /resource/androidmessaging/conversation-handler/user/for-pro", Messaging::forPro),
            r("GET /api/v1/pages/messaging/unread-count", Messaging::unread),
            r("GET /resource/androidvideo/twilio-video-voice/accessToken", Messaging::videoToken),
            r("GET /resource/androidvideo/twilio-video-voice/eligibility/consumer", Messaging::videoEligibility),
            r("GET /resource/androidvideo/twilio-video-voice/eligibility/sp", Messaging::videoEligibilitySp),
            r("POST /resource/androidvideo/twilio-video-voice/eligibility", Start.log("videoEligibility")),
            // ReferralWebservice, MobileBFFWebservice.postReferralAssociation / postMembershipQuote, HomeHubWebservice,
            // HomeMaintenancePlannerWebservice
            r("GET /resource/consandroid/referral/discounts", { r, s -> ok(s.ref("referral").asJsonObject.apply {
                addProperty("referralCode", "REF${r.consumerId(s)}"); getAsJsonObject("referralProgramDetails").addProperty("referralCode", "REF${r.consumerId(s)}") }) }),
            r("GET /resource/consandroid/referral/user-link", { r, s -> ok(obj("userId" to r.consumerId(s), "referralLink" to "${r.baseUrl}/referral/REF${r.consumerId(s)}")) }),
            r("POST /resource/consandroid/referral/user", Start.log("referralUsers")),
            r("GET /resource/consandroid/referral/{referralCode}", { r, s -> Account.byId(s, r.p("referralCode").removePrefix("REF").toLongOrNull() ?: r.q("referringUserId")?.toLongOrNull() ?: -1)
                ?.let { ok(obj("referralCode" to r.p("referralCode"), "give" to 25, "get" to 25, "minimumGiveSpend" to 100, "referrerFirstName" to it.str("firstName"))) } ?: notFound() }),
            r("POST /resource/consandroid/consumer-mobile-bff/referral", Start.log("referralAssociations")),
            r("POST /resource/consandroid/consumer-mobile-bff/angipay/membership/quote", { _, s -> ok(s.ref("membershipQuote")) }),
            r("GET /resource/consandroid/homehub/{consumerId}/zestimates/{addressId}", { r, s -> s.get("addresses", r.p("addressId"))?.let {
                ok(s.ref("homeValue").asJsonObject.apply { addProperty("address", "${it.str("addr1")}, ${it.str("city")}") }) } ?: notFound() }),
            r("POST /resource/v1/consumer-program/home-guidance/checklist", { r, s -> ok(s.ref("maintenanceChecklist").asJsonArray.filter {
                it.asJsonObject.str("id") !in s.all("checklistActions").map { a -> a.str("checklistItemId") } }
                .let { l -> com.google.gson.JsonArray().apply { l.forEach { add(it) } } }) }),
            r("POST /resource/v1/consumer-program/home-guidance/checklistItemUserAction", { r, s ->
                ok(s.put("checklistActions", r.q("checklistItemId") ?: "", obj("checklistItemId" to r.q("checklistItemId"), "status" to r.q("status")))) }),
            r("GET /resource/v1/consumer-program/home-guidance/job/{jobId}", { r, s -> s.ref("maintenanceChecklist").asJsonArray.map { it.asJsonObject }
                .firstOrNull { it.str("jobId") == r.p("jobId") }?.let { ok(it) } ?: notFound() }),
            // CombinedMatchWebservice
            r("GET /resource/combined-match/sr/{srOid}/decisions", CombinedMatch::getDecisions),
            r("PUT /resource/combined-match/sr/{srOid}/decisions", CombinedMatch::putDecisions),
            r("GET /resource/combined-match/sr/{srOid}/pros", CombinedMatch::pros),
            r("GET /resource/combined-match/sr/{srOid}/pros/basic", CombinedMatch::pros),
            r("GET /resource/combined-match/sr/{srOid}/cc-accept-goal", CombinedMatch::acceptGoal),
            r("POST /resource/combined-match/lead", CombinedMatch::createLead),
            r("POST /resource/combined-match/leads", CombinedMatch::createLeads),
            r("GET /resource/combined-match/sr/{srOid}/project", CombinedMatch::project),
            r("GET /resource/combined-match/sr/{srOid}/opp-lead-statuses", { _, _ -> ok(com.google.gson.JsonArray()) }),
            r("POST /resource/combined-match/sr/{srOid}/event-log", Start.log("combinedMatchEvents")),
            r("GET /resource/combined-match/task/{taskId}/aggregate-rating", CombinedMatch::aggregateRating),
            r("POST /resource/combined-match/consent", Start.log("consents")),
            r("GET /resource/consandroid/pros/{srOid}/tinder-list", CombinedMatch::tinderList),
            // ServiceRequestInterviewWebservice (Interview.kt)
            r("POST /resource/consandroid/sr-interview", Interview::create),
            r("POST /resource/consandroid/sr-interview/{interviewId}/answer", Interview::answer),
            r("POST /resource/consandroid/sr-interview/{interviewId}/answers", Interview::answer),
            r("GET /resource/consandroid/sr-interview/{interviewId}/card/{sequenceId}", Interview::card),
            r("GET /resource/consandroid/sr-interview/{interviewId}/results", Interview::results),
            r("GET /resource/consandroid/servicerequest/{srOid}/interview", Interview::requestInterview),
            r("POST /resource/consandroid/trustedform/certificate", Start.log("trustedFormCertificates")),
            // PaymentsWebservice (payments host)
            r("GET /resource/payments/consumer/{userId}/exists", Payments::exists),
            r("GET /resource/payments/consumer/{userId}/payment-methods", Payments::methods),
            r("GET /resource/payments/consumer/{userId}/history", Payments::history),
            r("GET /resource/payments/consumer/{userId}/payments", Payments::history),
            r("GET /resource/payments/consumer/{userId}/requests", Payments::requests),
            r("POST /resource/payments/consumer/{userId}", Payments::createUser),
            r("POST /resource/payments/payment-methods", Payments::saveMethod),
            r("GET /resource/payments/payment/{paymentUuid}", Payments::payment),
            r("POST /resource/payments/payment/{paymentUuid}/status", Payments::status),
            r("POST /resource/payments/receipt/email", Payments::emailReceipt),
            // MyProjectsWebService, TaskWebservice.getCategoryCoverageForSp (MyProjects.kt)
            r("GET /resource/consandroid/myha/{consumerId}/projects/v3", MyProjects::list),
            r("GET /resource/consandroid/myha/{consumerId}/projects/external/{externalId}", MyProjects::byBooking),
            r("GET /resource/consandroid/myha/{consumerId}/projects/{srOid}", MyProjects::get),
            r("PUT /resource/consandroid/myha/projects/{srOid}/status", MyProjects::setStatus),
            r("GET /resource/consandroid/myha/{consumerId}/pros/{spId}/eligibility", MyProjects::eligibility),
            r("GET /resource/task/categorycoverage/sp/{spId}", MyProjects::coverage),
            r("GET /resource/consandroid/favorite-pros/{consumerId}/{spudId}/activities", MyProjects::proActivities),
            // RatingAndReviewWebservice.submitReview (Reviews.kt)
            r("POST /resource/consandroid/myha/{consumerId}/reviews", Reviews::submitReview),
            // AdBurnWriteReviewWebService (Reviews.kt)
            r("GET /resource/consandroid/adburn/sp/{spId}/review-template", Reviews::template),
            r("GET /resource/consandroid/adburn/sp/{spId}/category-metrics", Reviews::categoryMetrics),
            r("POST /resource/consandroid/adburn/reviews", Reviews::submit),
            // MembershipWebService, PaymentsWebservice (charges)
            r("POST /resource/consandroid/membership/subscription", Membership::subscription),
            r("GET /resource/consandroid/membership/discount", Membership::discount),
            r("GET /resource/consandroid/membership/default-price", Membership::defaultPrice),
            r("POST /resource/consandroid/membership/account", Membership::createAccount),
            r("GET /resource/consandroid/membership/account/exists", Membership::accountExists),
            r("GET /resource/payments/consumer/{userId}/quote", Payments::quote),
            r("POST /resource/payments/consumer/{userId}/payment-id", Payments::paymentId),
            r("POST /resource/payments/v3/charge", Payments::charge),
            r("POST /resource/payments/cards/associate", Payments::associateCard),
            r("GET /resource/payments/providers/eligibility", Payments::eligibility),
            r("PATCH /resource/payments/payment/{paymentUuid}", Payments::claim),
            // ShortLinkService.getLongLink (the data file's short links)
            r("GET /resource/consandroid/short-link/long-link", { r, s -> s.refList("shortLinks").firstOrNull { it.str("shortUrl") == r.q("shortUrl") }
                ?.let { ok(obj("longUrl" to it.str("longUrl"))) } ?: notFound() }),
            // ConsumerChoiceWebservice (ConsumerChoice.kt)
            r("GET /resource/consandroid/proresults/{srOid}", ConsumerChoice::proResults),
            r("PUT /resource/consandroid/proresults/{srOid}/stop", ConsumerChoice::stop),
            r("POST /resource/consandroid/proresults/quote", ConsumerChoice::quote),
            // MembershipWebService upsell (Membership.kt)
            r("POST /resource/consandroid/membership/upsell", Membership::upsell),
        )

        /** Starts a server on 127.0.0.1 at a free port, with the reference data of backend-data.json. */
        @JvmStatic
        fun start(): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val https = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val password = "backend-replacement".toCharArray()
            val keys = KeyStore.getInstance("PKCS12").apply { BackendServer::class.java.getResourceAsStream("/backend-tls.p12")!!.use { load(it, password) } }
            https.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS", "SunJSSE").apply {
                init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, password) }.keyManagers, null, null) })
            val server = BackendServer(http, https, Store())
            for (listener in listOf(http, https)) {
                listener.createContext("/") { server.handle(it) }
                listener.executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
                listener.start()
            }
            return server
        }

        /** Runs the server on its own (beside the app's JVM): prints its host and serves until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(start().host)
            Thread.currentThread().join()
        }

        /**
         * Points the app's test settings (API, payments, OIDC and verify hosts: one scheme for all) at [server], over plain
         * http, or over [https] where the device trusts the server's certificate (AppAuth asks the OIDC host over https only).
         */
        @JvmStatic
        @JvmOverloads
        fun pointAppAt(context: Context, server: BackendServer, https: Boolean = false) {
            EnvUtils.setUsingHttps(context, https)
            for (identifier in listOf(EnvUtils.TEST_SETTINGS_KEY_HOST, "payments", "OIDC_HOST_IDENTIFIER", "verify")) {
                EnvUtils.setSpecificTestHostAddress(context, identifier, if (https) server.httpsHost else server.host)
            }
        }
    }
}
