/*
 * Parses and builds more-pros confirmation URLs. A deeplink keeps the raw string, parses it once
 * with OkHttp and reads the service request id from the path. Builder starts an https URL on the
 * host of the more_pros API host, sets the path and the entityID query, then builds.
 */
package com.norrino.consumer.morepros

import android.content.Context
import android.net.Uri
import com.norrino.library.env.EnvUtils
import com.squareup.okhttp.HttpUrl
import java.net.URI

class MoreProsDeeplink(val url: String) {

    /**
     * Null when the string is not a well-formed http or https URL, which makes srOid return -1.
     */
    private val uri: HttpUrl? = HttpUrl.parse(url)

    constructor(uri: Uri) : this(uri.toString())

    companion object {

        // For example, the path /myhomeadvisor/confirmation/42/more-pros matches, and group 2 is
        // 42.
        val regex by lazy { """^(/myhomeadvisor)?/confirmation/(\d+)/(more-pros)?/?(\d*)${'$'}""".toRegex() }

        const val ENTITY_ID = "entityID"
    }

    // Group 2 of the path pattern holds the service request id; -1 when absent or unparsable
    val srOid: Long
        get() = regex.find(uri?.encodedPath() ?: "")?.groupValues?.getOrNull(2)?.toLongOrNull() ?: -1L

    override fun toString(): String {
        return url
    }

    class Builder(val applicationContext: Context) {

        private val uri = HttpUrl.Builder()
            .scheme("https")
            .host(URI(EnvUtils.getSpecificApiHost(applicationContext, "more_pros")).host)

        fun srOid(srOid: Long) = apply {
            uri.encodedPath("/myhomeadvisor/confirmation/$srOid/more-pros")
        }

        fun entityId(entityId: Long) = apply {
            uri.removeAllQueryParameters(MoreProsDeeplink.Companion.ENTITY_ID)
            uri.addQueryParameter(MoreProsDeeplink.Companion.ENTITY_ID, entityId.toString())
        }

        fun build() = uri.build().toString()

        fun buildDeeplink() = MoreProsDeeplink(build())
    }
}
