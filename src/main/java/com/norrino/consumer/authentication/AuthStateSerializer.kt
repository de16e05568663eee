package com.norrino.consumer.authentication

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import net.openid.appauth.AuthState

/**
 * Allows the OIDC [AuthState] to be persisted, encrypted, via datastore
 */
class AuthStateSerializer(private val cryptoManager: CryptoManager) : Serializer<AuthState> {
  override val defaultValue: AuthState
    get() = AuthState()

  @Suppress("TooGenericExceptionCaught")
  override suspend fun readFrom(input: InputStream): AuthState {
    // Any decrypt or parse failure returns an empty state instead of throwing.
    return try {
      AuthState.jsonDeserialize(cryptoManager.decrypt(input).decodeToString())
    } catch (e: Exception) {
      defaultValue
    }
  }

  override suspend fun writeTo(t: AuthState, output: OutputStream) {
    cryptoManager.encrypt(t.jsonSerializeString().toByteArray(), output)
  }
}
