/*
 * Supplies one shared Json instance that uses the serializers module taken from
 * ScreenshotConstants.
 */
package com.norrimex.trustedform.sdk.api.utils

import sdk.core.serialization.modules.common.ScreenshotConstants
import kotlinx.serialization.json.Json

internal object QueueJson {

    private val serializersModule = ScreenshotConstants.serializersModule

    val json = Json {
        this.serializersModule = QueueJson.serializersModule
        // Polymorphic values are tagged by a class_type field when serialized.
        classDiscriminator = "class_type"
    }
}
