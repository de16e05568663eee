// Stands in for: the backend's start-path services: application properties, sessions, client identification
// (registration and tokens) and app messages.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Start {
    /** Retrofit 1 / 2: GET /resource/app_props?component&property: one AppProperty. */
    fun appProp(r: Req, s: Store): Res {
        val dto = property(s, r.q("component"), r.q("property")) ?: return notFound()
        val values = dto.getAsJsonArray("propertyValuesList")
        return ok(obj("componentName" to dto.str("componentName"), "propertyName" to dto.str("propertyName"),
            "value" to (values.firstOrNull()?.asString ?: ""), "values" to values))
    }

    /** GET /resource/{appName}/application-property?component=..: the ApplicationPropertyDto list of those components. */
    fun appProps(r: Req, s: Store): Res {
        val components = r.qs("component").toSet()
        return ok(JsonArray().apply {
            s.refList("appProperties").filter { components.isEmpty() || it.str("componentName") in components }.forEach { add(it) }
        })
    }

    /** GET /resource/{appName}/application-property/{component}/{property}: an ApplicationPropertySetDto. */
    fun appPropSet(r: Req, s: Store): Res {
        val dto = property(s, r.p("component"), r.p("property")) ?: return notFound()
        return ok(obj("properties" to obj(r.p("component") to JsonArray().apply { add(dto) })))
    }

    private fun property(s: Store, component: String?, name: String?) =
        s.refList("appProperties").firstOrNull { it.str("componentName") == component && it.str("propertyName") == name }

    /** POST /resource/session/create: keeps the CreateSessionRequest, answers a SessionResponse. */
    fun createSession(r: Req, s: Store): Res {
        val id = "S-${s.newId()}"
        s.put("sessions", id, r.obj.apply { addProperty("sessionId", id) })
        return ok(obj("sessionId" to id))
    }

    /** POST /resource/session/detail (form sessionId, page, linkId): records the page on the session. */
    fun sessionDetail(r: Req, s: Store): Res {
        val session = s.get("sessions", r.f("sessionId") ?: "") ?: return notFound()
        session.addProperty("page", r.f("page"))
        session.addProperty("linkId", r.f("linkId"))
        return ok(obj())
    }

    /** POST /resource/session/{id}/writetodb. */
    fun writeSession(r: Req, s: Store): Res =
        s.get("sessions", r.p("id"))?.let { it.addProperty("written", r.body.trim() == "true"); ok(obj()) } ?: notFound()

    /** POST /resource/{gatewayProxy}/api-user/client/registration: registers the client, answers a ClientToken. */
    fun registerClient(r: Req, s: Store): Res {
        val clientId = r.obj.str("clientId") ?: return Res(400, "{\"statusId\":400,\"message\":\"clientId\"}")
        s.put("clients", clientId, r.obj)
        return ok(obj("apiToken" to "token-$clientId-${s.newId()}", "isValid" to true))
    }

    /** POST /resource/{gatewayProxy}/api-user/client/token: a new token for a registered client (40103 otherwise). */
    fun clientToken(r: Req, s: Store): Res {
        val clientId = r.obj.str("clientId") ?: ""
        if (s.get("clients", clientId) == null) return Res(401, "{\"statusId\":401,\"message\":\"40103 client not registered\"}")
        return ok(obj("apiToken" to "token-$clientId-${s.newId()}", "isValid" to true))
    }

    /** Retrofit 1: GET /resource/{appName}/app-message?appVersion&lastReadMessageId: newer messages, 304 when none. */
    fun appMessages(r: Req, s: Store): Res {
        val last = r.q("lastReadMessageId")?.toIntOrNull() ?: 0
        val newer = s.refList("appMessages").filter { (it.long("id") ?: 0) > last }
        return if (newer.isEmpty()) empty(304) else ok(obj("message" to JsonArray().apply { newer.forEach { add(it) } }))
    }

    /** POST /resource/consmobileapp/mapp-analytics/, /resource/iterable/jwt and other write-only logs: kept. */
    fun log(name: String) = { r: Req, s: Store -> s.put(name, s.newId(), r.obj); ok(obj()) }

    fun JsonArray.firstOrNull() = if (size() == 0) null else get(0)
}
