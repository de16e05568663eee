// Stands in for: the backend's consumer accounts: sign-in by password and by link, sign-up, the consumer record,
// personal info, passwords, addresses, contact methods (and push programs) and postal codes.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Account {
    /** The consumers: the data file's one and those signed up since. */
    fun consumers(s: Store): List<JsonObject> = synchronized(s) {
        if (s.get("consumers", s.defaultConsumerId) == null) s.put("consumers", s.defaultConsumerId, s.ref("consumer").asJsonObject)
        s.all("consumers")
    }

    fun byId(s: Store, id: Long) = consumers(s).firstOrNull { it.long("entityId") == id }
    fun byEmail(s: Store, email: String) = consumers(s).firstOrNull { it.str("email").equals(email.trim(), true) }

    /** The Consumer entity as the app reads it (no password). */
    private fun view(c: JsonObject) = c.deepCopy().apply { remove("password") }

    fun newConsumer(s: Store, email: String, password: String?, zip: String?, first: String?, last: String?, phone: String?): JsonObject {
        val id = s.newId()
        return s.put("consumers", id, obj("entityId" to id, "entityHash" to "hash-$id", "softEntityHash" to "soft-$id", "userType" to 1,
            "userName" to email, "email" to email, "password" to password, "firstName" to (first ?: ""), "lastName" to (last ?: ""),
            "primaryZip" to (zip ?: ""), "homePhone" to (phone ?: ""), "status" to "ACTIVE", "processing" to false))
    }

    private fun loginDto(c: JsonObject) = obj("entityHash" to c.str("entityHash"), "entityId" to c.long("entityId"),
        "userName" to c.str("userName"), "userTypeId" to (c.long("userType") ?: 1))

    /** POST /resource/security/login/consumer/ (form username, password): a LoginDTO, 401 on a wrong password. */
    fun login(r: Req, s: Store): Res {
        val c = byEmail(s, r.f("username") ?: "")
        if (c == null || c.str("password") != r.f("password")) return Res(401, "{\"message\":\"Invalid username or password\"}")
        return ok(loginDto(c))
    }

    /** GET /resource/consumer/{entityID}: the Consumer. */
    fun consumer(r: Req, s: Store): Res = byId(s, r.p("entityID").toLongOrNull() ?: 0)?.let { ok(view(it)) } ?: notFound()

    /** GET /resource/consandroid/user/details?entityId: the account detail (the consumer with its email). */
    fun details(r: Req, s: Store): Res = byId(s, r.consumerId(s))?.let { ok(view(it)) } ?: notFound()

    /** POST /resource/consumer/register (form email, password, zip, names...): the new Consumer; 409 if the email is taken. */
    fun register(r: Req, s: Store): Res {
        val email = r.f("email") ?: return Res(400, "{\"message\":\"email\"}")
        if (byEmail(s, email) != null) return Res(409, "{\"message\":\"An account already exists for this email\"}")
        return ok(view(newConsumer(s, email, r.f("password"), r.f("zip"), r.f("firstName"), r.f("lastName"), r.f("phoneNumber"))))
    }

    /** POST /resource/consandroid/consumer-account/new-consumer (CreateAccountRequestDTO, CreateFreeAccountRequestDTO): the account, new or existing. */
    fun newFromEmail(r: Req, s: Store): Res {
        val b = r.obj
        val email = b.str("userEmail") ?: b.str("email") ?: return Res(400, "{\"message\":\"userEmail\"}")
        val c = byEmail(s, email) ?: newConsumer(s, email, null, b.str("zipCode"), b.str("userFirstName") ?: b.str("firstName"),
            b.str("userLastName") ?: b.str("lastName"), b.str("mobilePhone"))
        return ok(loginDto(c).apply { add("consumer", view(c)); addProperty("firstName", c.str("firstName")); addProperty("lastName", c.str("lastName")) })
    }

    /** GET /resource/angie-consumer/linking/get-link/{email}: whether the email has an account (LinkInfoByTokenDTO). */
    fun linkInfo(r: Req, s: Store): Res {
        val c = byEmail(s, r.p("email"))
        val user = c?.let { obj("userId" to it.long("entityId"), "email" to it.str("email")) }
        return ok(obj("isLinked" to (c != null), "alUser" to user, "haUser" to user))
    }

    /** POST /resource/consandroid/comm/authenticate and .../comm/auth/single-use-token ({commUrl}): the link's consumer (else the data file's). */
    fun commAuth(r: Req, s: Store): Res {
        val link = parseQuery(r.obj.str("commUrl")?.substringAfter('?', ""))
        val id = (link["entityId"] ?: link["entityID"] ?: link["userId"])?.firstOrNull()?.toLongOrNull()
            ?: link["email"]?.firstOrNull()?.let { byEmail(s, it)?.long("entityId") } ?: s.defaultConsumerId
        return byId(s, id)?.let { ok(view(it)) } ?: Res(401, "{\"message\":\"invalid link\"}")
    }

    /**
     * POST /resource/consandroid/auth/magic-link/comms/ ({link, consumerEmail}): kept with the mail it sends an account's
     * email, the link with a single-use hash and the consumer's id (as the app's link routes and comm sign-in read it).
     */
    fun magicLink(r: Req, s: Store): Res {
        val link = r.obj.str("link") ?: ""
        byEmail(s, r.obj.str("consumerEmail") ?: "")?.let { c -> r.obj.addProperty("mail", link + (if ('?' in link) "&" else "?") +
            "single_use_hash=${java.util.UUID.randomUUID()}&entityId=${c.long("entityId")}") }
        s.put("magicLinks", s.newId(), r.obj)
        return ok(obj())
    }

    /** PUT /resource/consandroid/user/password (body PasswordUpdate). */
    fun password(r: Req, s: Store): Res {
        val c = byId(s, r.obj.long("entityId") ?: r.consumerId(s)) ?: return notFound()
        c.addProperty("password", r.obj.str("password"))
        return ok(obj("success" to true, "entityId" to c.long("entityId"), "entityHash" to c.str("entityHash")))
    }

    /** POST /resource/security/initiatepwreset and /resource/security/pwreset/ (form username, hash, password). */
    fun resetPassword(r: Req, s: Store): Res {
        val c = byEmail(s, r.f("username") ?: r.q("username") ?: "") ?: return notFound()
        r.f("password")?.let { c.addProperty("password", it) }
        return ok(loginDto(c).apply { addProperty("success", true) })
    }

    /** PUT /resource/consandroid/myha/{consumerId}/account-settings/personal-info (body PersonalInfo). */
    fun personalInfo(r: Req, s: Store): Res {
        val c = byId(s, r.p("consumerId").toLongOrNull() ?: 0) ?: return notFound()
        for ((from, to) in listOf("firstName" to "firstName", "lastName" to "lastName", "cellPhone" to "cellPhone",
                "dayPhone" to "homePhone", "eveningPhone" to "businessPhone", "username" to "email")) {
            r.obj.str(from)?.let { c.addProperty(to, it); if (from == "username") c.addProperty("userName", it) }
        }
        return ok(obj("status" to "OK"))
    }

    // ---- addresses (ConsumerAddress) ----

    private fun addresses(s: Store, consumerId: Long) = s.all("addresses").filter { it.long("consumerID") == consumerId }

    private fun seedAddresses(s: Store, consumerId: Long) {
        if (addresses(s, consumerId).isNotEmpty()) return
        val c = byId(s, consumerId) ?: return
        if (c.str("primaryStreetAddress").isNullOrEmpty()) return
        addAddress(s, consumerId, c.str("primaryStreetAddress"), "", c.str("primaryCity"), c.str("primaryState"), c.str("primaryZip"), true)
    }

    private fun addAddress(s: Store, consumerId: Long, addr1: String?, addr2: String?, city: String?, state: String?, zip: String?, primary: Boolean): JsonObject {
        if (primary) addresses(s, consumerId).forEach { it.addProperty("primaryAddress", false) }
        val id = s.newId()
        val geo = zip?.let { z -> s.refList("postalCodes").firstOrNull { it.str("zipCode") == z } }
        return s.put("addresses", id, obj("addressID" to id, "consumerID" to consumerId, "addr1" to addr1, "addr2" to (addr2 ?: ""),
            "city" to (city ?: geo?.str("cityName")), "state" to (state ?: geo?.str("stateCode")), "status" to "ACTIVE", "zip" to zip,
            "primaryAddress" to (primary || addresses(s, consumerId).isEmpty()), "processing" to false))
    }

    /** GET /resource/consumer/{entityId}/addresses: a ConsumerAddressList. */
    fun listAddresses(r: Req, s: Store): Res {
        val id = r.consumerId(s)
        seedAddresses(s, id)
        return ok(obj("consumerAddressList" to JsonArray().apply { addresses(s, id).forEach { add(it) } }))
    }

    /** POST /resource/consumer/{entityId}/newaddress (form consumerId, addr1, addr2, city, zip, isPrimary): the ConsumerAddress. */
    fun newAddress(r: Req, s: Store): Res {
        val id = r.f("consumerId")?.toLongOrNull() ?: r.consumerId(s)
        seedAddresses(s, id)
        return ok(addAddress(s, id, r.f("addr1"), r.f("addr2"), r.f("city"), null, r.f("zip"), r.f("isPrimary") == "true"))
    }

    /** POST /resource/consumer/{entityId}/matchorcreateaddress (form addr1, city, zip): the matching or new ConsumerAddress. */
    fun matchOrCreateAddress(r: Req, s: Store): Res {
        val id = r.consumerId(s)
        seedAddresses(s, id)
        return ok(addresses(s, id).firstOrNull { it.str("addr1").equals(r.f("addr1"), true) && it.str("zip") == r.f("zip") }
            ?: addAddress(s, id, r.f("addr1"), "", r.f("city"), null, r.f("zip"), false))
    }

    /** PUT /resource/consandroid/myha/{consumerId}/properties/{addressId} (body AddressUpdateInfo). */
    fun updateAddress(r: Req, s: Store): Res {
        val a = s.get("addresses", r.p("addressId")) ?: return notFound()
        listOf("addr1", "addr2", "city", "zip").forEach { f -> r.obj.str(f)?.let { a.addProperty(f, it) } }
        return ok(a)
    }

    /** PUT .../properties/{addressId}/makeprimary. */
    fun makePrimary(r: Req, s: Store): Res {
        val a = s.get("addresses", r.p("addressId")) ?: return notFound()
        addresses(s, a.long("consumerID") ?: 0).forEach { it.addProperty("primaryAddress", it === a) }
        return ok(a)
    }

    /** DELETE .../properties/{addressId}. */
    fun deleteAddress(r: Req, s: Store): Res = s.remove("addresses", r.p("addressId"))?.let { ok(obj()) } ?: notFound()

    /** GET /resource/postalcode/{zipCode}: the Geo of a known ZIP code, 404 for others. */
    fun postalCode(r: Req, s: Store): Res = s.refList("postalCodes").firstOrNull { it.str("zipCode") == r.p("zipCode") }?.let { ok(it) } ?: notFound()

    // ---- contact methods (ContactMethodVo) and push programs ----

    private fun methods(s: Store, userId: Long) = s.all("contactMethods").filter { it.long("entityID") == userId }

    /** GET /resource/consandroid/contact-method/all-contact-methods/{userId}: ContactMethodMapDto, keyed by type name. */
    fun contactMethods(r: Req, s: Store): Res {
        val id = r.p("userId").toLongOrNull() ?: r.consumerId(s)
        val types = r.qs("contactMethodTypeIdList").toSet()
        val map = JsonObject()
        methods(s, id).filter { types.isEmpty() || it.str("contactMethodTypeId") in types }.forEach {
            val key = it.str("contactMethodTypeName") ?: ""
            (map.getAsJsonArray(key) ?: JsonArray().also { a -> map.add(key, a) }).add(it)
        }
        return ok(obj("responseMap" to map))
    }

    /** POST /resource/consandroid/contact-method (body CreateContactMethodDTO). */
    fun createContactMethod(r: Req, s: Store): Res {
        val id = s.newId()
        val b = r.obj
        s.put("contactMethods", id, obj("contactAddress" to b.str("contactAddress"), "contactMethodTypeName" to b.str("contactMethodTypeName"),
            "entityID" to (b.long("entityID") ?: r.consumerId(s)), "contactMethodTypeId" to (b.long("contactMethodTypeId") ?: 0), "contactMethodId" to id))
        return ok(obj("contactMethodId" to id))
    }

    /** PUT /resource/consandroid/contact-method/{contactMethodId}: a new address (e.g. a phone) for the method. */
    fun updateContactMethod(r: Req, s: Store): Res {
        val m = s.get("contactMethods", r.p("contactMethodId")) ?: return notFound()
        r.obj.str("contactAddress")?.let { m.addProperty("contactAddress", it) }
        if (m.str("contactMethodTypeName")?.contains("PHONE", true) == true) byId(s, m.long("entityID") ?: 0)?.addProperty("cellPhone", m.str("contactAddress"))
        return ok(obj())
    }

    /** PUT /resource/consandroid/contact-method/consumer/consumeremail: the consumer's new email on its subscriptions. */
    fun changeEmail(r: Req, s: Store): Res {
        val c = byId(s, r.obj.long("consumerId") ?: r.consumerId(s)) ?: return notFound()
        r.obj.str("newEmail")?.let { c.addProperty("email", it); c.addProperty("userName", it) }
        return ok(obj())
    }

    /** DELETE /resource/consandroid/contact-method/{userId}/{contactMethodId}. */
    fun deleteContactMethod(r: Req, s: Store): Res = s.remove("contactMethods", r.p("contactMethodId"))?.let { ok(obj()) } ?: notFound()

    /** POST /resource/consandroid/contact-method/program (body PushProgramDTO): kept, answered back. */
    fun addProgram(r: Req, s: Store): Res {
        val b = r.obj
        s.put("programs", "${b.str("programId")}:${b.str("contactMethodId")}", b)
        return ok(b)
    }

    /** DELETE /resource/consandroid/contact-method/program?token&spId&contactMethodTypeId: the token's registrations are removed. */
    fun deleteProgram(r: Req, s: Store): Res {
        val token = r.q("token")
        val ids = s.all("contactMethods").filter { it.str("contactAddress") == token }.map { it.str("contactMethodId") }.toSet()
        val removed = s.coll("programs").entries.filter { it.value.str("contactMethodId") in ids }.map { it.key }
        removed.forEach { s.remove("programs", it) }
        return ok(obj("spId" to r.q("spId")?.toLongOrNull(), "active" to false))
    }

    /** GET /resource/consandroid/contact-method/program/sp/{userId}: ProgramsAndContactMethodsForUserDto, keyed by program id, each with its contact method. */
    fun programs(r: Req, s: Store): Res {
        val mine = methods(s, r.p("userId").toLongOrNull() ?: r.consumerId(s)).associateBy { it.str("contactMethodId") }
        val map = JsonObject()
        s.all("programs").filter { it.str("contactMethodId") in mine }.forEach {
            val key = it.str("programId") ?: ""
            val method = mine.getValue(it.str("contactMethodId"))
            (map.getAsJsonArray(key) ?: JsonArray().also { a -> map.add(key, a) }).add(it.deepCopy().apply {
                addProperty("contactMethodTypeId", method.long("contactMethodTypeId")); addProperty("contactAddress", method.str("contactAddress"))
                addProperty("consumerId", method.long("entityID")) })
        }
        return ok(obj("programsAndContactMethodsMap" to map))
    }
}
