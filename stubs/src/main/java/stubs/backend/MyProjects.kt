// Stands in for: the backend's "my projects" service (the consumer's service requests as projects, with their matched
// pros and bookings: the paged open/closed lists, one project, closing a project, a pro's messaging eligibility) and
// a pro's category coverage for rebooking.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Turns the consumer's kept service requests into project records. project joins each request with
 * the booking kept under its serviceOId, the leads and appointments sharing that srOid, and each
 * matched pro. It marks a request closed when its requestStatus is CLOSED or CANCELLED or its
 * srProjectStatus is COMPLETED_BY_CONSUMER. When status is given, list filters on that mark: OPEN
 * keeps open requests and any other value keeps closed ones. list then reverses the order
 * Projects.requestsOf gives, clamps offset into 0 to total, and takes limit items, or all the rest
 * when limit is absent. coverage groups a pro's tasks by emcCategoryOid and gives an empty list
 * when a given zip differs from the pro's servicesZipCode.
 */
object MyProjects {
    private fun closed(sr: JsonObject) = sr.str("requestStatus") in setOf("CLOSED", "CANCELLED") || sr.str("srProjectStatus") == "COMPLETED_BY_CONSUMER"

    /** A kept service request as MyHaProjectDto: its pros (MatchedProDto), its booking and the flags the lists read. */
    private fun project(s: Store, sr: JsonObject): JsonObject {
        val booking = s.get("bookings", sr.str("serviceOId") ?: "")
        val leads = s.all("leads").filter { it.str("srOid") == sr.str("serviceOId") }
        val pros = JsonArray().apply {
            sr.getAsJsonArray("matchedServiceProviders")?.forEach { e -> val p = e.asJsonObject
                // The pro's lead on the request, and the times booked with it (AppointmentDto, UTC as the lists read them).
                val lead = leads.lastOrNull { it.long("spId") == p.long("id") }
                val times = JsonArray().apply { s.all("appointments").filter { it.str("srOid") == sr.str("serviceOId") && it.long("spId") == p.long("id") }
                    .forEach { a -> add(obj("startTime" to utc(a.str("startTime")), "endTime" to utc(a.str("endTime")))) } }
                add(obj("name" to p.str("companyName"), "phoneNumber" to p.str("businessPhone"), "serviceProviderId" to p.long("id"),
                    "numberOfReviews" to p.long("ratingCount"), "rating" to p.get("compositeRating"), "status" to 1, "profileUrl" to p.str("profileUrl"),
                    "email" to p.str("email"), "isReviewed" to false, "matchExperienceType" to (sr.long("matchTypeId") ?: 1), "hasConsumerTakenAction" to (lead != null),
                    "isCorporateAccount" to false, "leadId" to lead?.long("leadId"), "leadTypeId" to lead?.long("leadTypeId"), "ibAppointments" to times)) }
        }
        val questions = JsonObject().apply { sr.getAsJsonArray("questionsAndAnswers")?.forEach { addProperty(it.asJsonObject.str("question"), it.asJsonObject.str("answer")) } }
        val info = obj("srOid" to sr.long("serviceOId"), "taskOid" to sr.long("taskOId"), "taskDescription" to sr.str("taskDescription"),
            "createdDateTime" to sr.str("submittedDateTime"), "matchTypeId" to (sr.long("matchTypeId") ?: 1), "hiredSpId" to sr.long("hiredSpId"),
            "srProjectStatus" to sr.str("srProjectStatus"), "questions" to questions,
            "address" to obj("addr1" to (sr.str("conAddr1") ?: ""), "addr2" to sr.str("conAddr2"), "city" to (sr.str("conCity") ?: ""),
                "stateCode" to (sr.str("conState") ?: ""), "zip" to (sr.str("conZip") ?: "")))
        return obj("info" to info, "matchTypeId" to (sr.long("matchTypeId") ?: 1), "proResults" to pros, "alPros" to JsonArray(), "olPros" to JsonArray(),
            "invitedOlPros" to JsonArray(), "availablePros" to JsonArray(), "booking" to booking, "questions" to questions,
            "srProjectStatus" to sr.str("srProjectStatus"), "receivingEmails" to true, "closed" to closed(sr), "isZeroAccepts" to (pros.size() == 0),
            "isFPP" to (booking != null), "isPrePricedPackage" to false, "srRequestStatus" to sr.str("requestStatus"),
            "isPast" to (booking?.get("postAppointment")?.asBoolean == true), "hasPhotos" to false, "hasNotes" to false)
    }

    private fun utc(time: String?) = time?.let { t -> listOf(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        .firstNotNullOfOrNull { runCatching { java.time.OffsetDateTime.parse(t, it).toInstant() }.getOrNull() } }
        ?.let { java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(it) } ?: time

    /** GET /resource/consandroid/myha/{consumerId}/projects/v3?limit&offset&status: MyProjectListDTO, newest first. */
    fun list(r: Req, s: Store): Res {
        val open = r.q("status")?.let { it == "OPEN" }
        val all = Projects.requestsOf(s, r.consumerId(s)).filter { open == null || closed(it) != open }.reversed()
        val offset = (r.q("offset")?.toIntOrNull() ?: 0).coerceIn(0, all.size)
        val page = all.drop(offset).take(r.q("limit")?.toIntOrNull() ?: all.size)
        return ok(obj("pendingProRescheduleRequestCount" to 0, "projects" to JsonArray().apply { page.forEach { add(project(s, it)) } },
            "pagination" to obj("offset" to offset, "count" to page.size, "total" to all.size)))
    }

    /** GET /resource/consandroid/myha/{consumerId}/projects/{srOid}: MyHaProjectDto. */
    fun get(r: Req, s: Store) = Projects.request(s, r.p("srOid"))?.let { ok(project(s, it)) } ?: notFound()

    /** GET /resource/consandroid/myha/{consumerId}/projects/external/{externalId}: the project of the booking. */
    fun byBooking(r: Req, s: Store) = s.all("bookings").firstOrNull { it.str("externalId") == r.p("externalId") || it.str("bookingId") == r.p("externalId") }
        ?.let { Projects.request(s, it.str("srOid") ?: "") }?.let { ok(project(s, it)) } ?: notFound()

    /** PUT /resource/consandroid/myha/projects/{srOid}/status (MyProjectsSetStatusRequest): the consumer closes the project. */
    fun setStatus(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        sr.addProperty("requestStatus", "CLOSED")
        sr.addProperty("srProjectStatus", "COMPLETED_BY_CONSUMER")
        return empty(204)
    }

    /** GET /resource/consandroid/myha/{consumerId}/pros/{spId}/eligibility: EligibilityResponse (a data-file pro may be messaged). */
    fun eligibility(r: Req, s: Store) =
        ok(obj("eligibilityMap" to obj(r.p("spId") to obj("eligible" to (Catalog.pro(s, r.p("spId"))?.get("messagingEnabled")?.asBoolean == true)))))

    /** GET /resource/task/categorycoverage/sp/{spId}?zip: the pro's tasks by category (CoverageCategory list), when the pro serves the zip. */
    fun coverage(r: Req, s: Store): Res {
        val pro = Catalog.pro(s, r.p("spId")) ?: return notFound()
        if (r.q("zip") != null && r.q("zip") != pro.str("servicesZipCode")) return ok(JsonArray())
        val oids = pro.getAsJsonArray("taskOids").map { it.asString }
        val tasks = s.refList("tasks").filter { it.str("taskOid") in oids }
        return ok(JsonArray().apply {
            tasks.groupBy { it.long("emcCategoryOid") }.forEach { (emc, list) ->
                add(obj("emcOid" to emc, "description" to (s.refList("categories").firstOrNull { it.long("categoryOid") == emc }?.str("name") ?: list[0].str("taskName")),
                    "childTasks" to JsonArray().apply { list.forEach { t -> add(obj("taskOid" to t.long("taskOid"), "description" to t.str("taskName"), "xmTaskName" to t.str("xmName"))) } }))
            }
        })
    }

    /** GET /resource/consandroid/favorite-pros/{consumerId}/{spudId}/activities: the consumer's requests matched to the pro, newest first (MATCH records). */
    fun proActivities(r: Req, s: Store): Res {
        val date = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-d'T'HH:mm:ssZ").withZone(java.time.ZoneOffset.UTC)
        return ok(JsonArray().apply {
            Projects.requestsOf(s, r.consumerId(s)).filter { sr -> sr.getAsJsonArray("matchedServiceProviders")?.any { it.asJsonObject.str("id") == r.p("spudId") } == true }
                .reversed().forEach { sr -> add(obj("consumerId" to sr.long("consumerID"), "spudId" to r.p("spudId").toLong(), "srOid" to sr.long("serviceOId"),
                    "date" to date.format(java.time.Instant.parse(sr.str("submittedDateTime"))), "type" to "MATCH", "projectName" to sr.str("taskDescription"))) }
        })
    }
}
