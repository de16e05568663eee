// Stands in for: the backend's combined match (CombinedMatchWebservice) and its suggested pros (ProsWebservice): the decisions taken on a request's matching
// experiences, its pros by experience, the leads made with them, and the task's aggregate rating.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object CombinedMatch {
    private const val CONSUMER_CHOICE = 53
    private const val PRE_PRICED_PACKAGES = 57
    private const val INSTANT_CONNECT = 4

    private fun arr(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }
    private fun decision(srOid: Long, id: Int) = obj("srOid" to srOid, "isEligible" to true, "isPresented" to false, "isDecided" to true, "matchingExperienceId" to id)

    /**
     * The request's decisions: the kept ones, else consumer choice, a pre-priced package where the task has a price, and
     * instant connect where the best match decided it for the request.
     */
    private fun decisions(s: Store, srOid: String): List<JsonObject> {
        val sr = Projects.request(s, srOid) ?: return emptyList()
        s.get("cmDecisions", srOid)?.let { return it.getAsJsonArray("list").map { d -> d.asJsonObject } }
        val priced = s.refList("tasks").firstOrNull { it.str("taskOid") == sr.str("taskOId") }?.get("price")?.takeIf { !it.isJsonNull } != null
        return listOfNotNull(decision(sr.long("serviceOId")!!, CONSUMER_CHOICE), if (priced) decision(sr.long("serviceOId")!!, PRE_PRICED_PACKAGES) else null,
            if ("INSTANT_CONNECT" in BestMatch.decided(s, sr)) decision(sr.long("serviceOId")!!, INSTANT_CONNECT) else null)
    }

    /** GET /resource/combined-match/sr/{srOid}/decisions: GetCombinedMatchDecisionsResponse. */
    fun getDecisions(r: Req, s: Store) = Projects.request(s, r.p("srOid"))?.let {
        ok(obj("combinedMatchDecisionDtoList" to arr(decisions(s, r.p("srOid"))), "srOid" to it.long("serviceOId"))) } ?: notFound()

    /** PUT /resource/combined-match/sr/{srOid}/decisions (UpdateCombinedMatchDecisionsRequest): each posted decision replaces its experience's. */
    fun putDecisions(r: Req, s: Store): Res {
        val posted = r.obj.getAsJsonArray("combinedMatchDecisionDtoList")?.map { it.asJsonObject } ?: emptyList()
        val ids = posted.map { it.long("matchingExperienceId") }
        val list = decisions(s, r.p("srOid")).filter { it.long("matchingExperienceId") !in ids } + posted
        s.put("cmDecisions", r.p("srOid"), obj("list" to arr(list)))
        return empty()
    }

    /** GET /resource/combined-match/sr/{srOid}/pros?matchExperienceTypeIds: the matched pros under consumer choice (CombinedMatchProResponse). */
    fun pros(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        val leads = s.all("leads").filter { it.str("srOid") == r.p("srOid") }
        val pros = sr.getAsJsonArray("matchedServiceProviders").map { it.asJsonObject }.map { p ->
            val lead = leads.lastOrNull { it.long("spId") == p.long("id") }
            obj("spId" to p.long("id"), "leadId" to (lead?.long("leadId") ?: 0), "companyName" to p.str("companyName"), "ratingCount" to (p.long("ratingCount") ?: 0),
                "compositeRating" to p.str("compositeRating"), "phoneNumber" to p.str("businessPhone"), "matchType" to 1, "matchExperienceTypeId" to CONSUMER_CHOICE,
                "instantBookingAllowed" to (p.get("instantBookingAllowed")?.asBoolean ?: false), "price" to 0, "companyOverview" to p.str("companyOverview"), "companyMotto" to null,
                "hasConsTakenAction" to (lead != null), "hasSpTakenAction" to false, "hasMetAcceptGoal" to false, "nonMeteredNumber" to p.str("businessPhone"),
                "isCorporateAccount" to false, "appointment" to null, "consumerChoiceStatusId" to null, "adBurnProStatusId" to null)
        }
        val byId = JsonObject()
        if (r.qs("matchExperienceTypeIds").flatMap { it.split(',') }.contains(CONSUMER_CHOICE.toString())) byId.add(CONSUMER_CHOICE.toString(), arr(pros))
        return ok(obj("prosByMatchExperienceId" to byId))
    }

    /** GET .../cc-accept-goal: how many more pros may still accept. */
    fun acceptGoal(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        return ok(maxOf(0, (sr.long("acceptGoal") ?: 3).toInt() - s.all("leads").count { it.str("srOid") == r.p("srOid") }))
    }

    private fun lead(s: Store, a: JsonObject) = a.long("srOid")!!.let { srOid -> a.long("spId")!!.let { spId ->
        Projects.addLead(s, srOid, spId, "LEAD_CREATED_SUCCESSFUL", null)
        obj("leadCreationStatus" to "LEAD_CREATED_SUCCESSFUL", "srOid" to srOid, "spId" to spId) } }

    /** POST /resource/combined-match/lead (CreateLeadRequest): CreateLeadResponse. */
    fun createLead(r: Req, s: Store) = ok(lead(s, r.obj))

    /** POST /resource/combined-match/leads: one CreateLeadResponse per request. */
    fun createLeads(r: Req, s: Store) = ok(arr((r.json as? JsonArray)?.map { lead(s, it.asJsonObject) } ?: emptyList()))

    /** GET .../project: the request's leads (MyProjectsResultsResponse). */
    fun project(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        val leads = s.all("leads").filter { it.str("srOid") == r.p("srOid") }.mapNotNull { l -> Catalog.pro(s, l.str("spId"))?.let { p ->
            obj("spId" to p.long("id"), "name" to p.str("companyName"), "phoneNumber" to p.str("businessPhone"), "numberOfReviews" to p.long("ratingCount"),
                "rating" to p.str("compositeRating"), "status" to 1, "leadId" to l.long("leadId"), "leadTypeId" to 1, "email" to p.str("email"),
                "matchExperienceTypeId" to CONSUMER_CHOICE, "isCorporateAccount" to false, "appointment" to null, "hasConsumerTakenAction" to true) } }
        return ok(obj("potLeads" to JsonArray(), "leads" to arr(leads), "srOid" to sr.long("serviceOId")))
    }

    /** GET /resource/combined-match/task/{taskId}/aggregate-rating: the ratings of the pros who do the task. */
    fun aggregateRating(r: Req, s: Store): Res {
        val pros = Catalog.pros(s).filter { p -> p.getAsJsonArray("taskOids")?.any { it.asString == r.p("taskId") } == true }
        val count = pros.sumOf { it.long("ratingCount") ?: 0 }
        val average = if (count == 0L) 0.0 else pros.sumOf { (it.get("compositeRating")?.asDouble ?: 0.0) * (it.long("ratingCount") ?: 0) } / count
        return ok(obj("taskOid" to r.p("taskId").toLong(), "overallAverageRating" to average, "count" to count))
    }

    /** GET /resource/consandroid/pros/{srOid}/tinder-list (ProsWebservice): the task's pros, each marked once the consumer asked it (TinderListProsResponseDto). */
    fun tinderList(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        val asked = s.all("leads").filter { it.str("srOid") == r.p("srOid") }.map { it.long("spId") }
        val pros = Catalog.pros(s).filter { p -> p.getAsJsonArray("taskOids")?.any { it.asString == sr.str("taskOId") } == true }.map { p ->
            obj("spId" to p.long("id"), "companyName" to p.str("companyName"), "compositeRating" to p.str("compositeRating"), "ratingCount" to (p.long("ratingCount") ?: 0),
                "corporateAccount" to false, "hasConsTakenAction" to (p.long("id") in asked), "potLeadStatusEnum" to if (p.long("id") in asked) "CONSUMER_OPT_IN" else "PRESENTED") }
        return ok(obj("olPros" to arr(pros)))
    }
}
