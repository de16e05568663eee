// Stands in for: the backend's best match (BestMatchWebservice): the matching source version that names the matching
// experiences the app takes, and the decision for a task and ZIP code among them, from the data file's tasks and pros.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object BestMatch {
    /** MatchingExperienceType ids of the experiences decided here. */
    private val IDS = mapOf("FIXED_PRICE_BOOKING" to 25, "CONSUMER_CHOICE" to 53, "INSTANT_CONNECT" to 4, "MARKET_MATCH" to 1)
    private const val COMBINED_MATCH = 59

    /** GET /resource/consandroid/bestmatch/matchingsource-version-with-met: a version of the source that keeps the experiences the app takes. */
    fun sourceVersion(r: Req, s: Store): Res {
        val version = s.newId()
        s.put("matchingSources", version, obj("types" to JsonArray().apply { r.qs("matchingExperienceType").forEach { add(it) } }))
        return ok(obj("matchingSourceId" to (r.q("matchingSourceId")?.toIntOrNull() ?: 0), "matchingSourceVersion" to version,
            "taskOid" to r.q("taskOid")?.toLongOrNull(), "zip" to r.q("zip"), "sessionId" to ""))
    }

    /**
     * The experiences the app's source version takes that the data offers for the task at the ZIP, in the app's order, each
     * with its pros (those in the ZIP's state who do the task): a fixed price where the task is covered there, consumer
     * choice and market match with any pro, instant connect with the pros opted in to it, pre-priced packages where the
     * task has a price. A version the app was not given takes market match alone.
     */
    private fun decide(s: Store, taskOid: String?, zip: String?, version: String?): List<Pair<String, List<JsonObject>>> {
        val types = s.get("matchingSources", version ?: "")?.getAsJsonArray("types")?.map { it.asString } ?: listOf("MARKET_MATCH")
        val state = s.refList("postalCodes").firstOrNull { it.str("zipCode") == zip }?.str("stateCode")
        val pros = Catalog.pros(s).filter { p -> p.str("state") == state && p.getAsJsonArray("taskOids")?.any { it.asString == taskOid } == true }
        val priced = s.refList("tasks").firstOrNull { it.str("taskOid") == taskOid }?.get("price")?.takeIf { !it.isJsonNull } != null
        return types.mapNotNull { type -> when (type) {
            "FIXED_PRICE_BOOKING" -> pros.takeIf { Catalog.covered(s, taskOid, zip) }
            "CONSUMER_CHOICE" -> pros.takeIf { it.isNotEmpty() }
            "INSTANT_CONNECT" -> pros.filter { it.get("instantConnectOptedIn")?.asBoolean == true }.takeIf { it.isNotEmpty() }
            "PRE_PRICED_PACKAGES" -> pros.takeIf { priced }
            "MARKET_MATCH" -> pros
            else -> null
        }?.let { type to it } }
    }

    /** GET /resource/consmobileapp/bestmatch/decision?taskOid&zip&sessionId&matchingSourceId&matchingSourceVersion: BestMatchDecisionResult, the first decision initial. */
    fun decision(r: Req, s: Store) = ok(obj("initialDecisionDtos" to JsonArray().apply {
        decide(s, r.q("taskOid"), r.q("zip"), r.q("matchingSourceVersion")).forEachIndexed { i, (type, pros) ->
            add(obj("matchingExperienceTypeName" to type, "initialDecision" to (i == 0), "precedenceOrder" to i + 1,
                "bestMatchPros" to JsonArray().apply { pros.forEach { p -> add(obj("spId" to p.long("id"), "taskOid" to r.q("taskOid")?.toLongOrNull(),
                    "zip" to r.q("zip"), "activeForMatch" to p.get("activeForMatch"), "instantConnectOptedIn" to (p.get("instantConnectOptedIn") ?: false))) } }))
        } }))

    /** The experiences decided for a kept request: its task and ZIP under the source version it was made with. */
    fun decided(s: Store, sr: JsonObject) = decisionsOf(s, sr).map { it.first }

    private fun decisionsOf(s: Store, sr: JsonObject) = decide(s, sr.str("taskOId"), sr.str("conZip"), sr.str("matchingSourceVersion"))

    /**
     * POST and GET /resource/consmobileapp/instantconnect/{srOid}/call: the instant call of a request, to the pros the best
     * match decided for its instant connect: the first takes it and calls the consumer; with none, no pro accepts.
     */
    fun instantCall(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        val pro = decisionsOf(s, sr).firstOrNull { it.first == "INSTANT_CONNECT" }?.second?.firstOrNull()
        return ok(obj("srOid" to sr.long("serviceOId"), "acceptedSpId" to (pro?.long("id") ?: 0), "callStatus" to if (pro != null) "CallingConsumer" else "NoSpAccepts", "morePros" to false))
    }

    /**
     * The decision a new request (CreatePotentialSrRequestBody) takes, as its match type and decision: the first experience
     * decided for its task and ZIP; consumer choice beside pre-priced packages is the combined match of both.
     */
    fun forRequest(s: Store, body: JsonObject, taskOid: String?, zip: String?): Pair<Int, Int> {
        val decided = decide(s, taskOid, zip, body.str("matchingSourceVersion")).map { it.first }
        val type = IDS[decided.firstOrNull { it in IDS }] ?: 1
        return type to if (type == IDS["CONSUMER_CHOICE"] && "PRE_PRICED_PACKAGES" in decided) COMBINED_MATCH else type
    }
}
