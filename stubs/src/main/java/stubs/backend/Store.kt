// Stands in for: the app backend's storage. Reference data (categories, tasks, pros, prices, availability, app
// properties, the Home feed) is read from backend-data.json on the class path; what the app posts is kept here in
// memory for the server's lifetime.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.atomic.AtomicLong

class Store(val data: JsonObject = load()) {
    private val ids = AtomicLong(700_000)
    private val collections = HashMap<String, LinkedHashMap<String, JsonObject>>()

    val defaultConsumerId: Long get() = data.getAsJsonObject("consumer").long("entityId") ?: 0

    fun newId(): Long = ids.incrementAndGet()

    /** A named collection of kept records, in the order they were added. */
    fun coll(name: String): LinkedHashMap<String, JsonObject> = synchronized(collections) { collections.getOrPut(name) { LinkedHashMap() } }

    fun put(name: String, id: Any, record: JsonObject): JsonObject = synchronized(collections) { record.also { coll(name)[id.toString()] = it } }
    fun get(name: String, id: Any): JsonObject? = synchronized(collections) { coll(name)[id.toString()] }
    fun remove(name: String, id: Any): JsonObject? = synchronized(collections) { coll(name).remove(id.toString()) }
    fun all(name: String): List<JsonObject> = synchronized(collections) { coll(name).values.toList() }

    /** A reference-data section of the data file (a deep copy, so handlers may change it). */
    fun ref(name: String): JsonElement = data.get(name)?.deepCopy() ?: JsonObject()
    fun refList(name: String): List<JsonObject> = (data.get(name) as? JsonArray)?.map { it.deepCopy().asJsonObject } ?: emptyList()

    /** The first record of [name] whose [field] equals [value], from the kept records and then the data file. */
    fun find(name: String, field: String, value: String): JsonObject? =
        all(name).firstOrNull { it.str(field) == value } ?: refList(name).firstOrNull { it.str(field) == value }

    companion object {
        fun load(): JsonObject = Store::class.java.classLoader!!.getResourceAsStream("backend-data.json")!!
            .reader().use { JsonParser.parseReader(it).asJsonObject }
    }
}
