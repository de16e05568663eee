// Stands in for: the backend's consumer-choice results (ConsumerChoiceWebservice): the pros a consumer-choice request's
// consumer picks from (presented until asked for a quote, then matched with their lead), the quotes asked of them and
// the end of choosing.
package stubs.backend

import com.google.gson.JsonArray

object ConsumerChoice {
    /** GET /resource/consandroid/proresults/{srOid}: SrProsWrapperDTO (matched, ol, additional). */
    fun proResults(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        val leads = s.all("leads").filter { it.str("srOid") == r.p("srOid") }
        val pros = JsonArray()
        sr.getAsJsonArray("matchedServiceProviders").forEach { e ->
            val pro = e.asJsonObject.deepCopy()
            val lead = leads.lastOrNull { it.long("spId") == pro.long("id") }
            pro.addProperty("matchStatus", if (lead == null) "Presented" else "MATCHED")
            lead?.let { pro.addProperty("leadId", it.long("leadId")) }
            pros.add(pro)
        }
        return ok(obj("matched" to pros, "ol" to sr.get("opportunityPros"), "additional" to sr.get("backstopPros")))
    }

    /** PUT /resource/consandroid/proresults/{srOid}/stop: the consumer is done choosing; kept on the request. */
    fun stop(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        sr.addProperty("doneChoosingPros", true)
        return ok(obj("srOid" to sr.long("serviceOId")))
    }

    /** POST /resource/consandroid/proresults/quote (ConsumerChoiceMatchedDto): a lead for each pro asked. */
    fun quote(r: Req, s: Store): Res {
        val leads = JsonArray()
        r.obj.getAsJsonArray("consumerChoiceProDtoList")?.forEach { e ->
            val dto = e.asJsonObject
            leads.add(Projects.addLead(s, dto.long("srOid") ?: 0, dto.long("spId") ?: 0, "QUOTE_REQUESTED", null))
        }
        return ok(leads)
    }
}
