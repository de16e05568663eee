/*
 * Persists AuthWebViewData through a DataStore by encoding it to JSON and passing those bytes to
 * CryptoManager for encryption. Reading reverses this: it decrypts the stream, decodes the text as
 * JSON, and falls back to the default value if any step fails.
 */
package com.norrino.consumer.authentication

import androidx.datastore.core.Serializer
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/**
 * Allows [AuthWebViewData] to be persisted via datastore
 */
class AuthWebViewDataSerializer(private val cryptoManager: CryptoManager) : Serializer<AuthWebViewData> {
  override val defaultValue: AuthWebViewData
    get() = AuthWebViewData()

  @Suppress("TooGenericExceptionCaught")
  override suspend fun readFrom(input: InputStream): AuthWebViewData {
    return try {
      Json.decodeFromString(
        deserializer = AuthWebViewData.serializer(),
        string = cryptoManager.decrypt(input).decodeToString()
      )
    } catch (e: Exception) {
      defaultValue
    }
  }

  override suspend fun writeTo(t: AuthWebViewData, output: OutputStream) {
    cryptoManager.encrypt(Json.encodeToString(
      serializer = AuthWebViewData.serializer(),
      value = t
    ).toByteArray(), output)
  }
}
