/*
 * Round-trips bytes through CryptoManager on top of stubs.device.AndroidKeyStore. One instance
 * encrypts and a second instance decrypts, so the key must come from the keystore rather than from
 * either instance.
 */
package com.norrino.consumer.authentication

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.AndroidKeyStore

@RunWith(RobolectricTestRunner::class)
class CryptoManagerTest {
    @Test
    fun whatOneManagerEncryptsAnotherDecryptsWithTheStoredKey() {
        // Installed before any CryptoManager is created.
        AndroidKeyStore.install()
        val stored = ByteArrayOutputStream().also { CryptoManager().encrypt("auth state".toByteArray(), it) }
        assertEquals("auth state", String(CryptoManager().decrypt(ByteArrayInputStream(stored.toByteArray()))))
    }
}
