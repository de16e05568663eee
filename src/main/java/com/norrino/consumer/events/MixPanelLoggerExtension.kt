/*
 * Forwards page and event calls from the logging library to Mixpanel. Each call is logged through
 * Timber, and any parameter map is converted to a JSONObject with the same keys.
 */
package com.norrino.consumer.events

import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.library.logging.LoggerExtension

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class MixPanelLoggerExtension(private val manager: MixpanelManager) : LoggerExtension {

    override fun page(page: String, parameters: Map<String, Any>?) {
        Timber.d("MixPanel page: $page params: $parameters")

        if (parameters != null) {
            manager.track(page, createJSONObject(parameters))
        } else {
            manager.track(page, null)
        }
    }

    override fun event(event: String, parameters: Map<String, Any?>?) {
        Timber.d("MixPanel event: $event params: $parameters")

        if (parameters != null) {
            manager.track(event, createJSONObject(parameters))
        } else {
            manager.track(event, null)
        }
    }

    private fun createJSONObject(map: Map<String, Any?>?): JSONObject? {
        val json = JSONObject()
        try {

            if (map != null) {
                for (key in map.keys) {
                    // JSONObject.put with a null value removes the key, so {"a":1,"b":null}
                    // becomes {"a":1}.
                    json.put(key, map[key])
                }
            }
        } catch (e: JSONException) {
            // A value JSONObject rejects, such as a NaN double, makes this return null. The call
            // is then still tracked, but without properties.
            return null
        }

        return json
    }
}
