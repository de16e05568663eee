/*
 * Flattens objects into string-keyed maps through a Gson JSON tree and turns each top-level number
 * into an Int. The event and entity variants also drop their metadata keys.
 */
package com.norrino.consumer.utility

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun <T> convertToMap(obj: T): Map<String, Any?> {
    val gson = Gson()
    // asJsonObject throws when obj serialises to something other than a JSON object, for instance
    // null, which the unbounded T permits here.
    val jsonObject = gson.toJsonTree(obj).asJsonObject
    val mapType = object : TypeToken<Map<String?, Any?>?>() {}.type
    val map = gson.fromJson<Map<String, Any?>>(jsonObject, mapType)
    // Gson reads untyped numbers back as Double, so this truncates: 4.9 becomes 4. Nested objects
    // keep their Double values, because only top-level entries are converted.
    return map.mapValues { entry ->
        if (entry.value is Number) {
            (entry.value as Number).toInt()
        } else {
            entry.value
        }
    }
}

// Same as convertToMap(), without the event metadata keys
fun <T : Any> convertEventToMap(obj: T): Map<String, Any?> {
    val gson = Gson()
    val jsonObject = gson.toJsonTree(obj).asJsonObject
    val mapType = object : TypeToken<Map<String?, Any?>?>() {}.type
    val map = gson.fromJson<Map<String, Any?>>(jsonObject, mapType)
    return map.mapValues { entry ->
        if (entry.value is Number) {
            (entry.value as Number).toInt()
        } else {
            entry.value
        }
    }.filterNot {
        val noise = arrayOf("eventName", "version")
        it.key in noise
    }
}

fun <T : Any> convertEntityToMap(obj: T): Map<String, Any?> {
    val gson = Gson()
    val jsonObject = gson.toJsonTree(obj).asJsonObject
    val mapType = object : TypeToken<Map<String?, Any?>?>() {}.type
    val map = gson.fromJson<Map<String, Any?>>(jsonObject, mapType)
    return map.mapValues { entry ->
        if (entry.value is Number) {
            (entry.value as Number).toInt()
        } else {
            entry.value
        }
    }.filterNot {
        // Same conversion as convertEventToMap, but it removes entityName instead of eventName.
        val noise = arrayOf("entityName", "version")
        it.key in noise
    }
}
