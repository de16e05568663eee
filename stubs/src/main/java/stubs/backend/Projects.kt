// Stands in for: the backend's projects: service requests (created, matched to the data file's pros, listed and
// updated), leads and appointments, favourite pros, reviews (the consumer's own and the draft/submit flow), project
// actions and pro ratings on the Home feed.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Projects {
    private fun arr(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

    // ---- service requests (ServiceRequest) ----

    fun requestsOf(s: Store, consumerId: Long) = s.all("serviceRequests").filter { it.long("consumerID") == consumerId }
    fun request(s: Store, id: String) = s.get("serviceRequests", id)

    /** The data file's pros that do the task and take matches, as the ServiceProvider entries of a matched request. */
    private fun matchedPros(s: Store, srOid: Long, taskOid: String?) = taskPros(s, taskOid).filter { it.get("activeForMatch")?.asBoolean != false }
        .map { Catalog.profile(it).apply { addProperty("serviceRequestID", srOid); addProperty("matchStatus", "MATCHED"); addProperty("leadStatus", 1) } }

    private fun taskPros(s: Store, taskOid: String?) = Catalog.pros(s).filter { p -> p.getAsJsonArray("taskOids")?.any { it.asString == taskOid } == true }

    /**
     * The task's pros that take no matches, offered the request as an opportunity (OpportunityPro): one the data file marks
     * "opportunityOptedIn" takes it (ACCEPTED: it invites the consumer, listed on the request's invitations), the others are
     * presented to the consumer until the consumer asks them (PROVIDED).
     */
    private fun opportunityPros(s: Store, srOid: Long, taskOid: String?) = taskPros(s, taskOid).filter { it.get("activeForMatch")?.asBoolean == false }
        .map { Catalog.profile(it).apply { addProperty("serviceRequestId", srOid); addProperty("hasConsTakenAction", false)
            addProperty("potLeadStatusEnum", if (get("opportunityOptedIn")?.asBoolean == true) "ACCEPTED" else "PROVIDED") } }

    /** The phone-line check: a number the data file lists as not in service ("phonesNotInService") makes the request phoneInvalid. */
    private fun phoneInvalid(s: Store, phone: String?) =
        (s.ref("phonesNotInService") as? JsonArray)?.any { it.asString == phone?.filter(Char::isDigit) } == true

    private fun newRequest(s: Store, consumerId: Long, taskOid: Long?, consumer: JsonObject, comment: String?): JsonObject {
        val id = s.newId()
        val task = s.refList("tasks").firstOrNull { it.long("taskOid") == taskOid }
        val c = Account.byId(s, consumerId)
        val pros = matchedPros(s, id, taskOid?.toString())
        return s.put("serviceRequests", id, obj(
            "serviceOId" to id, "consumerID" to consumerId, "entityId" to consumerId, "hasPhotos" to false,
            "matchedServiceProviders" to arr(pros), "backstopPros" to JsonArray(), "opportunityPros" to arr(opportunityPros(s, id, taskOid?.toString())),
            "matchTypeId" to 1, "requestStatus" to "SUBMITTED", "requestType" to "STANDARD",
            "taskOId" to taskOid, "taskDescription" to task?.str("taskName"), "taskDescriptionShort" to task?.str("taskName"), "taskXMName" to task?.str("xmName"),
            "submittedDateTime" to now(), "matchDate" to now(),
            "conFirstName" to (consumer.str("firstName") ?: c?.str("firstName")), "conLastName" to (consumer.str("lastName") ?: c?.str("lastName")),
            "addressId" to (consumer.long("addressId") ?: 0), "conAddr1" to consumer.str("addressLine1"), "conAddr2" to consumer.str("addressLine2"),
            "conCity" to consumer.str("city"), "conState" to consumer.str("state"), "conZip" to (consumer.str("postalCode") ?: c?.str("primaryZip")),
            "conDayTimePhone" to (consumer.str("phone") ?: c?.str("homePhone")), "conEmail" to (consumer.str("email") ?: c?.str("email")),
            "exactMatchCategoryId" to (task?.long("emcCategoryOid") ?: 0), "consumerComment" to comment, "acceptedRespondersCount" to pros.size,
            "filtered" to false, "phoneInvalid" to phoneInvalid(s, consumer.str("phone") ?: c?.str("homePhone")), "dupeSr" to false, "acceptGoal" to 3, "needToSyncPros" to false))
    }

    /** The requester as CreatePotentialSrResponseConsumer: its account, signed in by its entity hash (the SR access level's ENTITY_HASH). */
    private fun consumerOf(s: Store, sr: JsonObject): JsonObject {
        val c = Account.byId(s, sr.long("consumerID") ?: 0)
        return obj("entityId" to sr.long("consumerID"), "entityHash" to c?.str("entityHash"), "authenticationType" to "ENTITY_HASH",
            "username" to c?.str("userName"), "userType" to (c?.long("userType") ?: 1), "primaryZip" to c?.str("primaryZip"),
            "firstName" to sr.str("conFirstName"), "lastName" to sr.str("conLastName"), "email" to sr.str("conEmail"), "postalCode" to sr.str("conZip"))
    }

    /** POST /resource/consandroid/sr-creation (CreatePotentialSrRequestBody): the new request, a CreatePotentialSrResponse. */
    fun createRequest(r: Req, s: Store): Res {
        val spec = r.obj.getAsJsonObject("specificRequestDto") ?: JsonObject()
        val consumer = spec.getAsJsonObject("consumer") ?: JsonObject()
        // A request from an email with no account makes the account, as a sign-up would.
        val consumerId = consumer.str("email")?.let { email ->
            (Account.byEmail(s, email) ?: Account.newConsumer(s, email, null, consumer.str("postalCode"), consumer.str("firstName"), consumer.str("lastName"), consumer.str("phone")))
                .long("entityId")
        } ?: r.consumerId(s)
        // Submitted: potentialSrCreation is the app's AL-marketplace flag (al.marketplaceid.enabled, on by default), not a draft.
        val sr = newRequest(s, consumerId, spec.long("taskOid"), consumer, spec.str("comment"))
        // The app posts its answers as a map (question -> answer) and reads them back as a list of question/answer pairs.
        spec.getAsJsonObject("questionsAndAnswers")?.let { qa -> sr.add("questionsAndAnswers", JsonArray().apply {
            qa.entrySet().forEach { (question, answer) -> add(obj("question" to question, "answer" to answer.asString)) } }) }
        sr.addProperty("sessionId", r.obj.str("sessionId"))
        // The best match's decision for the task and ZIP among the experiences the app's source version takes (or the one the body names).
        val (matchType, decision) = BestMatch.forRequest(s, r.obj, spec.str("taskOid"), sr.str("conZip"))
        sr.addProperty("matchTypeId", matchType)
        sr.addProperty("matchingSourceVersion", r.obj.str("matchingSourceVersion"))
        sr.add("decisionDto", obj("decisionId" to (r.obj.long("matchingExperienceTypeId") ?: decision.toLong())))
        val appointments = JsonArray()
        spec.getAsJsonObject("appointment")?.let { a ->
            s.put("appointments", s.newId(), obj("srOid" to sr.long("serviceOId"), "spId" to a.long("spId"), "startTime" to a.str("start"), "endTime" to a.str("end")))
            appointments.add(obj("startDt" to a.get("start"), "endDt" to a.get("end"), "taskDescription" to sr.str("taskDescription")))
        }
        return ok(obj("appointments" to appointments, "consumer" to consumerOf(s, sr), "serviceRequest" to sr))
    }

    /** PUT /resource/potential/service-requests/{srOid}: the request submitted again with the body's fields (a new phone is checked again). */
    fun submitPotential(r: Req, s: Store): Res {
        val sr = request(s, r.p("srOid")) ?: return notFound()
        r.obj.getAsJsonObject("specificRequestDto")?.str("comment")?.let { sr.addProperty("consumerComment", it) }
        r.obj.getAsJsonObject("specificRequestDto")?.getAsJsonObject("consumer")?.str("phone")?.let {
            sr.addProperty("conDayTimePhone", it); sr.addProperty("phoneInvalid", phoneInvalid(s, it)) }
        sr.addProperty("requestStatus", "SUBMITTED")
        return ok(obj("appointments" to JsonArray(), "consumer" to consumerOf(s, sr), "serviceRequest" to sr))
    }

    /** POST /resource/v1/imminent/service-requests (ImminentSRRequestDTO): a follow-up request for another task. */
    fun imminent(r: Req, s: Store): Res {
        val from = request(s, r.obj.str("originatingSrOid") ?: "")
        val consumer = obj("firstName" to from?.str("conFirstName"), "lastName" to from?.str("conLastName"), "postalCode" to from?.str("conZip"),
            "email" to from?.str("conEmail"), "addressLine1" to from?.str("conAddr1"), "city" to from?.str("conCity"), "state" to from?.str("conState"))
        val sr = newRequest(s, from?.long("consumerID") ?: r.consumerId(s), r.obj.long("taskOid"), consumer, from?.str("consumerComment"))
        return ok(obj("consumer" to consumerOf(s, sr), "serviceRequest" to sr))
    }

    /** GET /resource/consumer/{entityId}/servicerequests: ServiceRequestList, newest first. */
    fun listRequests(r: Req, s: Store) =
        ok(obj("serviceRequest" to arr(requestsOf(s, r.consumerId(s)).reversed())))

    /** GET /resource/consumer/{entityId}/servicerequests/{serviceRequestId} and /resource/servicerequest/{srOid}. */
    fun getRequest(r: Req, s: Store) = request(s, r.params["serviceRequestId"] ?: r.p("srOid"))?.let { ok(it) } ?: notFound()

    /** PUT /resource/consandroid/servicerequest/{serviceRequestId}/status (UpdateSrStatusRequest). */
    fun updateStatus(r: Req, s: Store): Res {
        val sr = request(s, r.p("serviceRequestId")) ?: return notFound()
        // UpdateSrStatusRequest carries the status id; 11 closes the request.
        r.obj.long("srStatusId")?.let { sr.addProperty("requestStatus", if (it == 11L) "CLOSED" else it.toString()) }
        return ok(obj())
    }

    /** PATCH /resource/consandroid/servicerequest/{srOid}/matchtype (MatchTypeDto): answered back. */
    fun matchType(r: Req, s: Store): Res {
        val sr = request(s, r.p("srOid")) ?: return notFound()
        sr.addProperty("matchTypeId", r.obj.long("matchTypeId") ?: 1)
        return ok(obj("matchTypeId" to sr.long("matchTypeId"), "message" to "OK"))
    }

    /** GET /resource/consandroid/pros/{srOid}: SrProsWrapperDTONonCC (matched, additional, ol). */
    fun matched(r: Req, s: Store): Res {
        val sr = request(s, r.p("srOid")) ?: return notFound()
        return ok(obj("matched" to sr.get("matchedServiceProviders"), "additional" to sr.get("backstopPros"), "ol" to sr.get("opportunityPros")))
    }

    /** GET .../servicerequest/{serviceRequestId}/ib-matches and .../mmr: ServiceRequestMatches. */
    fun matches(r: Req, s: Store): Res {
        val sr = request(s, r.p("serviceRequestId")) ?: return notFound()
        return ok(obj("serviceRequest" to sr, "matchedPros" to sr.get("matchedServiceProviders"), "additionalPros" to sr.get("backstopPros"),
            "opportunityPros" to sr.get("opportunityPros")))
    }

    /** GET /resource/consumer/{entityId}/matchingComplete/{serviceRequestId}. */
    fun matchingComplete(r: Req, s: Store) = ok(obj("matchingComplete" to (request(s, r.p("serviceRequestId")) != null)))

    /** PUT .../servicerequest/{serviceRequestId}/mmr-notify/{serviceProviderId}: the pro is asked for a quote (KeyValue list). */
    fun requestQuote(r: Req, s: Store): Res {
        val srOid = r.params["serviceRequestId"] ?: r.params["srOid"] ?: ""
        val spId = r.params["serviceProviderId"] ?: r.params["spId"] ?: ""
        request(s, srOid) ?: return notFound()
        addLead(s, srOid.toLong(), spId.toLong(), "QUOTE_REQUESTED", null)
        return ok(JsonArray().apply { add(obj("key" to "status", "value" to "QUOTE_REQUESTED")) })
    }

    // ---- leads and appointments ----

    fun addLead(s: Store, srOid: Long, spId: Long, status: String, appointmentId: Long?): JsonObject {
        val id = s.newId()
        // The pro now has the request: the request's matched pro reads as contacted, an opportunity pro as asked by the consumer
        // (one that had invited the consumer is matched: both sides opted in).
        request(s, srOid.toString())?.getAsJsonArray("matchedServiceProviders")?.map { it.asJsonObject }
            ?.firstOrNull { it.long("id") == spId }?.addProperty("contacted", true)
        request(s, srOid.toString())?.getAsJsonArray("opportunityPros")?.map { it.asJsonObject }?.firstOrNull { it.long("id") == spId }
            ?.apply { addProperty("potLeadStatusEnum", if (str("potLeadStatusEnum") == "ACCEPTED") "MATCHED" else "NOTIFIED"); addProperty("hasConsTakenAction", true) }
        return s.put("leads", id, obj("leadId" to id, "spId" to spId, "srOid" to srOid, "leadCreationStatus" to status,
            "appointmentId" to appointmentId, "leadTypeId" to 1, "createDate" to now()))
    }

    /** POST /resource/consandroid/leadmanagement/createLeadsWithMultiSps (CCAppointmentDTO list): LeadCreationObject list. */
    fun createLeads(r: Req, s: Store): Res {
        val out = JsonArray()
        (r.json as? JsonArray)?.forEach { e ->
            val a = e.asJsonObject
            val srOid = a.long("srOid") ?: 0
            val spId = a.long("spId") ?: 0
            val appointmentId = a.getAsJsonObject("appointmentInfo")?.let { info ->
                s.newId().also { s.put("appointments", it, obj("appointmentId" to it, "srOid" to srOid, "spId" to spId,
                    "startTime" to (info.str("startTime") ?: info.str("start")), "endTime" to (info.str("endTime") ?: info.str("end")))) }
            }
            out.add(addLead(s, srOid, spId, "LEAD_CREATED_SUCCESSFUL", appointmentId))
        }
        return ok(out)
    }

    /** POST /resource/serviceprovider/{spId}/lead, .../leadmanagement/promptbooking/create, /resource/booking/{srId}/sp/{spId}/engagement. */
    fun lead(r: Req, s: Store): Res {
        val srOid = r.obj.long("srOid") ?: r.params["srId"]?.toLongOrNull() ?: r.q("srOid")?.toLongOrNull() ?: 0
        val spId = r.params["spId"]?.toLongOrNull() ?: r.params["serviceProviderId"]?.toLongOrNull() ?: r.obj.long("spId") ?: 0
        val lead = addLead(s, srOid, spId, r.obj.str("engagementStatus") ?: "SUCCESS", null)
        return ok(lead.deepCopy().apply { addProperty("success", true); addProperty("status", "SUCCESS") })
    }

    /** GET /resource/consandroid/consumer-mobile-bff/consumer/v2/leads?startRow&countLimit: InboxComposeDTO list (startRow counts from 1, as the app sends it). */
    fun inboxLeads(r: Req, s: Store): Res {
        val mine = requestsOf(s, r.consumerId(s)).associateBy { it.long("serviceOId") }
        val list = s.all("leads").filter { it.long("srOid") in mine.keys }.reversed().map { l ->
            val sr = mine[l.long("srOid")]!!
            obj("leadId" to l.long("leadId"), "spId" to l.long("spId"), "srOid" to l.long("srOid"),
                "businessName" to Catalog.pro(s, l.str("spId"))?.str("companyName"), "taskOid" to sr.long("taskOId"),
                "taskDescription" to sr.str("taskDescription"), "leadType" to "HA", "createDate" to l.str("createDate"))
        }
        val from = ((r.q("startRow")?.toIntOrNull() ?: 1) - 1).coerceIn(0, list.size)
        return ok(arr(list.drop(from).take(r.q("countLimit")?.toIntOrNull() ?: list.size)))
    }

    /** GET /resource/consandroid/myha/mypros: the pros of the consumer's leads, each with the tasks of its requests (MyProsProDto). */
    fun myPros(r: Req, s: Store): Res {
        val mine = requestsOf(s, r.consumerId(s)).associateBy { it.long("serviceOId") }
        val bySp = s.all("leads").filter { it.long("srOid") in mine.keys }.groupBy { it.str("spId") }
        return ok(arr(bySp.mapNotNull { (spId, leads) ->
            Catalog.pro(s, spId)?.let { p ->
                val tasks = leads.map { l -> obj("taskOid" to mine[l.long("srOid")]!!.long("taskOId"), "taskName" to mine[l.long("srOid")]!!.str("taskDescription")) }
                val last = mine[leads.last().long("srOid")]!!
                obj("spName" to p.str("companyName"), "spId" to p.long("id"), "prosTaskList" to arr(tasks), "lastTaskDoneForConsumer" to tasks.last(),
                    "spImageUrl" to p.str("profilePicGalleryURL"), "spOverallRating" to p.get("compositeRating"), "spTotalNumOfReviews" to p.long("ratingCount"),
                    "srOIdOfLastProjectForConsumer" to last.long("serviceOId"), "bookNowBookableAgain" to false, "spInNetwork" to true, "spFullyBooked" to false,
                    "paymentRequestPending" to false, "spEligibleForMessages" to (p.get("messagingEnabled")?.asBoolean ?: false), "spPhoneNumber" to p.str("businessPhone"),
                    "proType" to "lead", "writeReviewAvailable" to true, "zipOfLastProjectForConsumer" to last.str("conZip"))
            }
        }))
    }

    // ---- favourite pros (FavoritePro) ----

    private fun favourites(s: Store, consumerId: Long) = s.all("favorites").filter { it.long("consumerId") == consumerId }

    /** GET /resource/consandroid/favorite-pros/{consumerId}: the FavoritePro list. */
    fun listFavourites(r: Req, s: Store) = ok(arr(favourites(s, r.consumerId(s)).map { it.deepCopy().apply { remove("consumerId") } }))

    private fun favouriteMap(s: Store, consumerId: Long) = JsonObject().apply { favourites(s, consumerId).forEach { addProperty(it.str("spId"), it.long("spudId")) } }

    /** GET /resource/consandroid/favorite-pros/{consumerId}/map: spId to spudId. */
    fun favouriteMap(r: Req, s: Store) = ok(favouriteMap(s, r.consumerId(s)))

    /** PUT /resource/consandroid/favorite-pros/{consumerId} (FavoriteProRequest): favourite or unfavourite; the new map. */
    fun putFavourite(r: Req, s: Store): Res {
        val consumerId = r.p("consumerId").toLongOrNull() ?: r.consumerId(s)
        val spId = r.obj.long("spId") ?: return Res(400, "{\"message\":\"spId\"}")
        val key = "$consumerId:$spId"
        if (r.obj.get("favorite")?.asBoolean == true) {
            val p = Catalog.pro(s, spId.toString()) ?: JsonObject()
            s.put("favorites", key, obj("consumerId" to consumerId, "id" to s.newId(), "spudId" to (r.obj.long("spudId") ?: spId), "spId" to spId,
                "companyName" to p.str("companyName"), "profileUrl" to p.str("profileUrl"), "smsPhone" to p.str("mobilePhone"),
                "contactPhoneNumber" to p.str("businessPhone"), "enrollmentStatusCode" to 1, "ratingCount" to (p.long("ratingCount") ?: 0),
                "compositeRatingScore" to (p.get("compositeRating")?.asDouble ?: 0.0), "pwcId" to (p.long("pwcId") ?: 0), "primaryService" to p.str("primaryService"),
                "additionalServices" to JsonArray(), "licenses" to JsonArray(), "insurance" to JsonArray(), "messagingEnabled" to true,
                "favoritedSelf" to true, "hasUnreadMessages" to false, "email" to p.str("email"), "userRating" to 0.0))
        } else s.remove("favorites", key)
        return ok(favouriteMap(s, consumerId))
    }

    // ---- reviews ----

    /** GET /resource/consandroid/myha/{consumerId}/my-reviews: MyReviewsResponse list. */
    fun myReviews(r: Req, s: Store) = ok(arr(s.all("reviews").filter { it.long("userId") == r.consumerId(s) }))

    /**
     * POST and PUT /resource/angie-consumer?alPath=gateway/review/api/v1/draft-review/...: the review flow, by the path it
     * names: get-or-create gives the consumer's draft for the pro, a PUT to {id} or {id}/update-additional-fields saves
     * the draft, submit turns it into a review.
     */
    fun reviewFlow(r: Req, s: Store): Res {
        val path = r.q("alPath") ?: ""
        val consumerId = r.consumerId(s)
        return when {
            path.endsWith("get-or-create") -> {
                val spId = r.obj.long("serviceProviderId") ?: 0
                val draft = s.all("drafts").firstOrNull { it.long("memberId") == consumerId && it.getAsJsonObject("serviceProvider")?.long("id") == spId }
                    ?: s.newId().let { id ->
                        s.put("drafts", id, obj("draftReviewId" to id, "memberId" to consumerId, "status" to "DRAFT",
                            "serviceProvider" to Catalog.pro(s, spId.toString())?.let(Catalog::profile), "ratings" to JsonArray(), "categories" to JsonArray()))
                    }
                ok(draft)
            }
            path.endsWith("submit") -> {
                val draft = s.get("drafts", r.obj.str("draftReviewId") ?: "") ?: return notFound()
                draft.addProperty("status", "SUBMITTED")
                val sp = draft.getAsJsonObject("serviceProvider")
                val rating = draft.getAsJsonArray("ratings")?.firstOrNull { it.asJsonObject.long("ratingTypeId") == 1L }?.asJsonObject?.str("value")
                s.put("reviews", draft.long("draftReviewId")!!, obj("ratingId" to draft.long("draftReviewId"), "userId" to consumerId,
                    "spId" to sp?.long("id"), "spBusinessName" to sp?.str("companyName"), "rating" to rating?.toDoubleOrNull(),
                    "reviewComment" to draft.str("reviewText"), "reviewDate" to now(), "reviewStatus" to "SUBMITTED",
                    "taskDescription" to draft.str("descriptionOfWork")))
                ok(obj())
            }
            r.method == "PUT" -> {
                val id = Regex("draft-review/(\\d+)").find(path)?.groupValues?.get(1) ?: r.obj.str("draftReviewId")
                val draft = id?.let { s.get("drafts", it) } ?: s.all("drafts").lastOrNull { it.long("memberId") == consumerId } ?: return notFound()
                r.obj.getAsJsonObject("draftReview")?.let { d ->
                    listOf("descriptionOfWork", "willHireAgain", "dateOfService", "costOfService").forEach { f -> d.get(f)?.let { draft.add(f, it) } }
                    d.get("text")?.let { draft.add("reviewText", it) }
                    d.get("workCompleted")?.let { draft.add("workComplete", it) }
                }
                r.obj.getAsJsonArray("draftRatings")?.let { draft.add("ratings", it) }
                r.obj.getAsJsonArray("categories")?.let { draft.add("categories", it) }
                r.obj.entrySet().filter { it.key !in setOf("draftReview", "draftRatings", "categories") }.forEach { draft.add(it.key, it.value) }
                ok(obj("draftReviewId" to draft.long("draftReviewId")))
            }
            else -> notFound()
        }
    }

    // ---- Home feed: project actions and pro ratings ----

    /**
     * GET /resource/v1/consumer-program/project-actions?userId&size: a confirmation for each submitted request of the
     * consumer, then the data file's actions, less those invalidated (ProjectActionDTO).
     */
    fun projectActions(r: Req, s: Store): Res {
        val gone = s.all("invalidatedActions").mapNotNull { it.str("projectActionId") }.toSet()
        val consumerId = r.q("userId")?.toLongOrNull() ?: r.consumerId(s)
        val confirmations = requestsOf(s, consumerId).filter { it.str("requestStatus") == "SUBMITTED" }.reversed().map { sr ->
            val pro = sr.getAsJsonArray("matchedServiceProviders").firstOrNull()?.asJsonObject
            obj("name" to sr.str("taskDescription"), "srOid" to sr.long("serviceOId"), "projectActionId" to "SR-${sr.long("serviceOId")}",
                "projectActionType" to "MARKETPLACE_SR_CONFIRMATION", "description" to "Your request was sent to ${sr.get("acceptedRespondersCount")} pros",
                "projectActionStatus" to "ACTIVE", "projectActionCreationDate" to sr.str("matchDate"),
                "data" to obj("spFirstName" to (pro?.str("contactFirstName") ?: ""), "spCompanyName" to (pro?.str("companyName") ?: ""),
                    "spLastName" to (pro?.str("contactLastName") ?: ""), "spId" to (pro?.str("id") ?: "")),
                "project" to obj("srOid" to sr.long("serviceOId"), "taskOid" to sr.long("taskOId"), "taskDescription" to sr.str("taskDescription"), "serviceInfo" to obj("taskOid" to sr.long("taskOId"))))
        }
        val list = (confirmations + s.refList("projectActions")).filter { it.str("projectActionId") !in gone }
        return ok(arr(list.onEach { it.addProperty("userId", consumerId.toString()) }.take(r.q("size")?.toIntOrNull() ?: list.size)))
    }

    /** PATCH /resource/v1/consumer-program/project-actions/invalidate (InvalidateProjectActionsRequestDTO). */
    fun invalidateAction(r: Req, s: Store): Res {
        s.put("invalidatedActions", r.obj.str("projectActionId") ?: "", r.obj)
        return empty(204)
    }

    /** The consumer's past booking not yet rated, else the data file's (until rated). */
    private fun pendingRating(s: Store, consumerId: Long): JsonObject? {
        val rated = s.all("proRatings").mapNotNull { it.str("bookingId") }.toSet()
        val now = now()
        return s.all("bookings").firstOrNull { b ->
            request(s, b.str("srOid") ?: "")?.long("consumerID") == consumerId && b.get("cancelled")?.asBoolean != true &&
                b.str("externalId") !in rated && (b.getAsJsonArray("appointments")?.get(0)?.asJsonObject?.str("startDate") ?: now) < now
        }?.let { b -> obj("externalId" to b.str("externalId"), "bookingId" to b.str("bookingId"), "externalBookingId" to b.str("externalId"),
            "srOid" to b.long("srOid"), "isRepeating" to false, "serviceInfo" to b.get("serviceInfo")) }
            ?: s.ref("preRateInfo").asJsonObject.getAsJsonObject("booking")?.takeIf { it.str("externalId") !in rated }
    }

    /** GET /resource/consandroid/fulfill-external/proRating/{userId}: the booking to rate as HandyPreRateInfoDTO; 204 when none. */
    fun preRate(r: Req, s: Store): Res =
        pendingRating(s, r.p("userId").toLongOrNull() ?: r.consumerId(s))?.let { ok(obj("booking" to it)) } ?: empty(204)

    /** POST and PATCH /resource/consandroid/fulfill-external/proRating/submit (HandyRateRequestDTO): rates the pending booking. */
    fun submitRating(r: Req, s: Store): Res {
        val booking = pendingRating(s, r.consumerId(s))
        s.put("proRatings", s.newId(), r.obj.apply { addProperty("bookingId", booking?.str("externalId")) })
        return ok(obj())
    }
}
