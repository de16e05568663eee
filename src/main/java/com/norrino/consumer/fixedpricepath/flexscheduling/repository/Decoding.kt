/*
 * Signs a Unix-seconds timestamp with HMAC-SHA256 and returns the signature as Base64. The key is
 * a Base64 string resource, which is decoded to bytes and then used to MAC the timestamp's decimal
 * text.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling.repository

import android.content.Context
import android.util.Base64
import com.norrino.consumer.R
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class Decoding @Inject constructor(private val context: Context) {
    fun getHashKey(timestamp: Long) =
        getHash(context.resources.getString(R.string.services_direct_time_window_public_key),
            timestamp.toString())

    private fun getHash(publicKey: String, message: String) =
        hmac256(Base64.decode(publicKey, Base64.NO_WRAP), message)

    /**
     * Creates a new Mac on every call, so calls share no state.
     */
    private fun hmac256(secretKey: ByteArray, message: String) = Base64.encodeToString(
        Mac.getInstance("HmacSHA256").apply {
            init(SecretKeySpec(secretKey, "HmacSHA256"))
        }.doFinal(message.toByteArray()), Base64.NO_WRAP)

}
