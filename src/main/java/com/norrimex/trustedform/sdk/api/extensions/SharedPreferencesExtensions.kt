/*
 * Keeps an offline request queue in SharedPreferences as one JSON array string, plus a bearer
 * token. Each add or remove reads the whole list, edits it in memory and writes it back, and
 * writes use apply, so they are committed asynchronously.
 */
package com.norrimex.trustedform.sdk.api.extensions

import android.content.SharedPreferences
import com.norrimex.trustedform.sdk.api.OfflineQueue
import com.norrimex.trustedform.sdk.api.utils.QueueJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal fun SharedPreferences.getOperations(): List<OfflineQueue.QueueRequest> {
    // A missing key falls back to an empty JSON array and decodes to an empty list.
    val json = getString("requestQueue", "[]") ?: "[]"
    return QueueJson.json.decodeFromString(json)
}

internal fun SharedPreferences.saveOperations(operations: List<OfflineQueue.QueueRequest>) {
    edit().putString("requestQueue", QueueJson.json.encodeToString(operations)).apply()
}

internal fun SharedPreferences.addOperation(operation: OfflineQueue.QueueRequest) {
    val operations = getOperations().toMutableList()
    operations.add(operation)
    saveOperations(operations)
}

internal fun SharedPreferences.addToken(newToken: String) {
    edit().putString("BEARER_TOKEN_KEY", newToken).apply()
}

internal fun SharedPreferences.getToken(): String {
    return getString("BEARER_TOKEN_KEY", "") ?: ""
}

internal fun SharedPreferences.removeOperation(operation: OfflineQueue.QueueRequest) {
    val operations = getOperations().toMutableList()
    // Drops only the first element equal to operation; with no match, the unchanged list is still
    // rewritten.
    operations.remove(operation)
    saveOperations(operations)
}
