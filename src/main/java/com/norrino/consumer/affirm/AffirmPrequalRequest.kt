/*
 * Describes the prequal call for the Affirm client: a POST with no body, sent to a URL built from
 * the protocol, a fixed host and the path below.
 */
package com.norrino.consumer.affirm

import com.affirm.android.AffirmClient
import com.affirm.android.AffirmHttpClient
import com.affirm.android.AffirmHttpRequest
import com.affirm.android.AffirmPlugins
import com.google.gson.JsonObject
import java.util.Locale

class AffirmPrequalRequest : AffirmClient.AffirmApiRequest {

  /**
   * The path's %s placeholder is filled with the public key from the initialised Affirm plugins.
   */
  override fun url(): String = String.format(
    Locale.getDefault(),
    AffirmHttpClient.getProtocol() + getBaseUrl() + PREQUAL_PATH,
    AffirmPlugins.get().publicKey()
  )

  override fun method(): AffirmHttpRequest.Method = AffirmHttpRequest.Method.POST

  private fun getBaseUrl(): String = "api.eldarix.com"

    companion object {
        const val PREQUAL_PATH = "/api/v1/prequal/?public_api_key=%s"
    }

    override fun body(): JsonObject? = null
}
