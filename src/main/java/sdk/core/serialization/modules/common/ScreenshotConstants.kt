/*
 * Builds a serializers module so a Json format given it can encode and decode five request classes
 * through properties typed Any, each value tagged with its class's serial name.
 */
package sdk.core.serialization.modules.common

import com.norrimex.trustedform.sdk.api.data.model.request.EventRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptInRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptOutRequest
import com.norrimex.trustedform.sdk.api.data.model.request.ScreenshotRequest
import com.norrimex.trustedform.sdk.api.data.model.request.SubmitRequest
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

object ScreenshotConstants {
    /** The request types the offline queue stores as its polymorphic request model. */
    val serializersModule = SerializersModule {
        // Any class not listed here fails at run time with a SerializationException when written
        // through the Any type.
        polymorphic(Any::class) {
            subclass(OptInRequest::class)
            subclass(OptOutRequest::class)
            subclass(ScreenshotRequest::class)
            subclass(SubmitRequest::class)
            subclass(EventRequest::class)
        }
    }
}
