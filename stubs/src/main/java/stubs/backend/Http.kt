// Stands in for: the HTTP plumbing of the app's backend (its request parsing and JSON answers), for the
// backend replacement in BackendServer.kt.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder

val gson: Gson = GsonBuilder().serializeNulls().create()

/** One request as the handlers see it: path parameters by name, query and form fields, and the body. */
class Req(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val raw: ByteArray,
    val headers: Map<String, List<String>>,
    val baseUrl: String
) {
    val body: String = String(raw)

    private val form: Map<String, List<String>> by lazy {
        if (headers["Content-type"]?.firstOrNull()?.contains("form-urlencoded") == true) parseQuery(body) else emptyMap()
    }

    /** The JSON body, or JsonNull when there is none. */
    val json: JsonElement by lazy { runCatching { JsonParser.parseString(body) }.getOrNull() ?: JsonNull.INSTANCE }
    val obj: JsonObject get() = json.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** The parts of a multipart body by name: their bytes (a file part's content). */
    val parts: Map<String, ByteArray> by lazy {
        val boundary = headers["Content-type"]?.firstOrNull()?.substringAfter("boundary=", "")?.trim('"') ?: ""
        if (boundary.isEmpty()) return@lazy emptyMap()
        val text = String(raw, Charsets.ISO_8859_1)
        text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }

    fun p(name: String) = params[name] ?: ""
    fun q(name: String) = query[name]?.firstOrNull() ?: query.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()
    fun f(name: String) = form[name]?.firstOrNull()
    fun qs(name: String) = query[name] ?: emptyList()

    /** The signed-in consumer: the entity id the call names, else the bearer token's, else the data file's consumer. */
    fun consumerId(store: Store): Long =
        (q("entityId") ?: params["entityId"] ?: params["entityID"] ?: params["consumerId"] ?: params["userId"] ?: q("userId"))?.toLongOrNull()
            ?: bearerSubject()
            ?: store.defaultConsumerId

    private fun bearerSubject(): Long? = headers["Authorization"]?.firstOrNull()?.removePrefix("Bearer ")
        ?.let { Oidc.subjectOf(it) }
}

class Res(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap(),
          val bytes: ByteArray = body.toByteArray())

fun ok(value: Any?): Res = Res(200, if (value is JsonElement) value.toString() else gson.toJson(value))
fun text(value: String, type: String = "text/plain; charset=utf-8") = Res(200, value, type)
fun empty(status: Int = 200) = Res(status, "")
fun notFound() = Res(404, "{\"message\":\"not found\"}")
fun redirect(location: String) = Res(302, "", headers = mapOf("Location" to location))

fun parseQuery(raw: String?): Map<String, List<String>> {
    if (raw.isNullOrEmpty()) return emptyMap()
    return raw.split('&').filter { it.isNotEmpty() }.map {
        val i = it.indexOf('=')
        val k = if (i < 0) it else it.substring(0, i)
        val v = if (i < 0) "" else it.substring(i + 1)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }.groupBy({ it.first }, { it.second })
}

/** A JSON object built from pairs; values go through Gson. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> add(k, if (v is JsonElement) v else gson.toJsonTree(v)) }
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.long(name: String): Long? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull()

/** Now as an ISO 8601 string in milliseconds, which Gson's default Date adapter reads. */
fun now(): String = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString()
