// Stands in for: the backend's consumer accounts: sign-in by password, sign-up, the consumer record, personal info,
// passwords, addresses and contact methods.
package stubs.backend

import com.google.gson.JsonObject

object Account {
    /** The consumers: the data file's one and those signed up since. */
    fun consumers(s: Store): List<JsonObject> = listOf(s.get("consumers", s.defaultConsumerId) ?: s.put("consumers", s.defaultConsumerId, s.ref("consumer").asJsonObject)) +
        s.all("consumers").filter { it.long("entityId") != s.defaultConsumerId }

    fun byId(s: Store, id: Long) = consumers(s).firstOrNull { it.long("entityId") == id }
    fun byEmail(s: Store, email: String) = consumers(s).firstOrNull { it.str("email").equals(email, true) }
}
