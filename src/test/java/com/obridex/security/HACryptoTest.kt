/*
 * Tests HACrypto encryption and HaJwtImpl JWT signing over RSAKeystore, each built on a freshly
 * generated 2048-bit RSA pair held by OnePairKeyStore. Because every test makes its own pair, a
 * token from one HaJwtImpl fails verification under another, which jwtErrors relies on. Operations
 * return Rx Singles, read with blockingGet for values or with test observers to assert errors.
 */
package com.obridex.security

import androidx.test.core.app.ApplicationProvider
import io.jsonwebtoken.security.SignatureException
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.PublicKey
import java.security.cert.Certificate
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric has no AndroidKeyStore provider, so RSAKeystore gets, through its keystore
 * parameter, an in-memory key store that already holds its key pair (the stored-key path).
 */
@RunWith(RobolectricTestRunner::class)
class HACryptoTest {
    /**
     * Generates a new pair on every call, so keystores built from separate calls never share keys.
     */
    private fun rsaPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()

    /**
     * The keystore argument replaces the platform key store RSAKeystore would otherwise use.
     */
    private fun rsaKeystore(pair: KeyPair) =
        RSAKeystore(ApplicationProvider.getApplicationContext(), keystore = OnePairKeyStore(pair))

    @Test
    fun encryptsThenDecrypts() {
        val crypto = HACrypto(rsaKeystore(rsaPair()))
        val encrypted = crypto.encryptTextRx("client secret".toByteArray()).blockingGet()

        // The ciphertext must differ from the plaintext bytes.
        assertTrue(!encrypted.contentEquals("client secret".toByteArray()))
        // Decrypting with the same key store restores the original text.
        assertEquals("client secret", String(crypto.decryptTextRx(encrypted).blockingGet()))
        // PKCS#1 caps a 2048-bit key's input at 245 bytes.
        crypto.encryptTextRx(ByteArray(246)).test().assertError(Exception::class.java)
    }

    @Test
    fun makesAndVerifiesJwt() {
        val jwt = HaJwtImpl(rsaKeystore(rsaPair()))
        // The second Date is the current time and the first lies 60_000 ms ahead of it; the issuer
        // "consumer-app" and subject "client-1" come back from parsing below.
        val token = jwt.generateJWT(
            mapOf("typ" to "JWT"), null, Date(System.currentTimeMillis() + 60_000), "consumer-app",
            mapOf("apiUserName" to "android"), "client-1", Date()
        ).blockingGet()

        // Parsing verifies the signature with the same pair and returns the claims body.
        val claims = jwt.parseJWT(token).blockingGet().body
        assertEquals("android", claims["apiUserName"])
        assertEquals("consumer-app", claims.issuer)
        assertEquals("client-1", claims.subject)
    }

    @Test
    fun jwtErrors() {
        val jwt = HaJwtImpl(rsaKeystore(rsaPair()))
        // Payload and claims together are refused through the Single.
        jwt.generateJWT(null, "{}", null, null, mapOf("a" to 1), null, null).test()
            .assertError(IllegalArgumentException::class.java)
        // A token signed with another key pair fails verification.
        val foreign = HaJwtImpl(rsaKeystore(rsaPair()))
            .generateJWT(null, null, null, null, mapOf("a" to 1), null, null).blockingGet()
        // Verification with this instance's public key rejects a signature from the other pair.
        jwt.parseJWT(foreign).test().assertError(SignatureException::class.java)
    }

    /** A key store holding one RSA private-key entry under RSAKeystore's alias; load(null) keeps it. */
    private class OnePairKeyStore(pair: KeyPair) : KeyStore(Spi(pair), null, "test") {
        /**
         * A KeyStore throws KeyStoreException until loaded; engineLoad ignores its arguments, so
         * the entry survives.
         */
        init {
            load(null)
        }

        private class Spi(private val pair: KeyPair) : KeyStoreSpi() {
            /**
             * A certificate that only carries the public key; both verify overloads accept any
             * key.
             */
            private val certificate = object : Certificate("test") {
                override fun getEncoded() = pair.public.encoded
                override fun verify(key: PublicKey?) = Unit
                override fun verify(key: PublicKey?, sigProvider: String?) = Unit
                override fun toString() = "test certificate"
                override fun getPublicKey(): PublicKey = pair.public
            }

            /**
             * Only RSAKeystore's alias is reported as present.
             */
            override fun engineContainsAlias(alias: String) = alias == RSAKeystore.KEYSTORE_ENTRY_ALIAS
            /**
             * Returns the private key with its one-certificate chain for any alias asked.
             */
            override fun engineGetEntry(alias: String, protParam: ProtectionParameter?): Entry =
                PrivateKeyEntry(pair.private, arrayOf(certificate))
            override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
            /**
             * Returns the private key whatever alias or password is given.
             */
            override fun engineGetKey(alias: String, password: CharArray?): Key = pair.private
            override fun engineGetCertificateChain(alias: String) = arrayOf(certificate)
            override fun engineGetCertificate(alias: String) = certificate
            /**
             * A fixed creation date of epoch 0.
             */
            override fun engineGetCreationDate(alias: String) = Date(0)
            override fun engineIsKeyEntry(alias: String) = engineContainsAlias(alias)
            override fun engineIsCertificateEntry(alias: String) = false
            /**
             * Every certificate maps back to the one alias.
             */
            override fun engineGetCertificateAlias(cert: Certificate?) = RSAKeystore.KEYSTORE_ENTRY_ALIAS
            override fun engineAliases() = java.util.Collections.enumeration(listOf(RSAKeystore.KEYSTORE_ENTRY_ALIAS))
            override fun engineSize() = 1
            /**
             * All write operations throw UnsupportedOperationException, so the store stays at its
             * single entry.
             */
            override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
            override fun engineDeleteEntry(alias: String?) = throw UnsupportedOperationException()
            override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        }
    }
}
