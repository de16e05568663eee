package com.obridex.security

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.annotation.RequiresApi

import java.math.BigInteger
import java.nio.charset.Charset
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.UnrecoverableKeyException
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar

import javax.security.auth.x500.X500Principal

import timber.log.Timber

/**
 * Keeps one RSA key pair in the Android keystore under a single alias. The API level and keystore
 * are constructor parameters, so either branch of key generation can be chosen without a real
 * device of that level.
 */
class RSAKeystore(
    context: Context,
    private val sdkInt: Int = Build.VERSION.SDK_INT,
    private val keystore: KeyStore = KeyStore.getInstance(
        KEYSTORE_PROVIDER
    )
) : Keystore {

    private val appContext = context.applicationContext

    companion object {
        const val KEYSTORE_ENTRY_ALIAS = "ObriDexClientIdKey"
        const val KEY_SIZE = 2048
        const val KEYSTORE_PROVIDER = "AndroidKeyStore"
    }

    /**
     * Loads an existing Public/Private key pair or creates a new one if it does not exist.
     */
    @Synchronized
    override fun getPublicKey(): PublicKey {
        // Synchronized so two threads can't both find the alias missing and each generate a pair.
        val publicKey = generateOrGetKeyPair().public
        // The encoded bytes are decoded as text in the default charset only for the log. The
        // encoding may be null, which logs "null" for both values.
        Timber.i(
            "Public Key: ${publicKey.encoded?.let { String(it, Charset.defaultCharset()) }}\n" +
                    "Size: ${publicKey.encoded?.size}"
        )
        return publicKey
    }

    /**
     * Loads an existing Public/Private key pair or creates a new one if it does not exist.
     */
    @Synchronized
    override fun getPrivateKey(): PrivateKey {
        val privateKey = generateOrGetKeyPair().private
        Timber.i(
            "Private Key loaded\n" +
                    "Size: ${privateKey.encoded?.size}"
        )
        return privateKey
    }

    /**
     * Generates a new key pair if one does not exist in the keyStore.
     * Returns the key pair.
     */
    @Synchronized
    private fun generateOrGetKeyPair(): KeyPair {
        // The keystore must be loaded before containsAlias or getEntry, or those calls throw. The
        // Android keystore takes a null load parameter.
        keystore.load(null)

        return getKeyPair(appContext)
    }

    /**
     * Generates and returns the keystore key pair.
     * Generates only if one does not already exist.
     */
    private fun getKeyPair(context: Context): KeyPair {
        return if (!keyExists(keystore)) {
            Timber.i("Creating new key pair")
            generateKeyPair(context)
        } else {
            Timber.i("Re-using existing key pair")
            try {
                getStoredKeyPair(keystore)
            } catch (exception: UnrecoverableKeyException) {
                // The pair is regenerated under the same alias, so data encrypted or signed with
                // the unrecoverable key won't work with the new pair.
                Timber.i("Can't recover existing key - going to generate a new one")
                generateKeyPair(context)
            }
        }
    }

    /**
     * Checks whether the security keystore contains an entry with specified alias key.
     */
    private fun keyExists(keyStore: KeyStore): Boolean {
        return keyStore.containsAlias(KEYSTORE_ENTRY_ALIAS)
    }

    /**
     * Returns the stored keystore key pair.
     */
    private fun getStoredKeyPair(keyStore: KeyStore): KeyPair {
        // There is no protection parameter. The cast throws ClassCastException if the alias holds
        // anything other than a private key entry.
        val privateKeyEntry =
            keyStore.getEntry(KEYSTORE_ENTRY_ALIAS, null) as KeyStore.PrivateKeyEntry
        // The public key is read from the entry's certificate.
        val publicKey = privateKeyEntry.certificate.publicKey
        val privateKey = privateKeyEntry.privateKey
        return KeyPair(publicKey, privateKey)
    }

    /**
     * Generates and returns a key pair based on device API level.
     */
    private fun generateKeyPair(context: Context): KeyPair {
        val keyPairGenerator = getKeyPairGenerator()
        keyPairGenerator.initialize(
            if (sdkInt >= Build.VERSION_CODES.M) {
                getAlgorithmParameterSpecApi23OrGreater()
            } else {
                getAlgorithmParameterSpecApi22OrLess(context)
            }
        )
        return keyPairGenerator.generateKeyPair()
    }

    /**
     * Returns Algorithm parameter specifications required to generate a key pair
     * to be used with keystore apis from API level 23 on.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAlgorithmParameterSpecApi23OrGreater(): KeyGenParameterSpec {
        // The purpose flags are OR-ed bits, so one key serves encryption, decryption, signing and
        // verification.
        val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        val builder = KeyGenParameterSpec.Builder(KEYSTORE_ENTRY_ALIAS, purpose).run {
            // Only these digests and PKCS#1 paddings are allowed, and using this key with any
            // other fails.
            setDigests(
                KeyProperties.DIGEST_SHA512,
                KeyProperties.DIGEST_SHA256
            )
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
            setKeySize(KEY_SIZE)
        }

        return builder.build()
    }

    /**
     * Returns Algorithm parameter specifications required to generate a key pair
     * to be used with keystore apis before API level 23.
     */
    @Suppress("DEPRECATION")
    private fun getAlgorithmParameterSpecApi22OrLess(context: Context): AlgorithmParameterSpec {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The self-signed certificate is valid from now until 100 years later.
        end.add(Calendar.YEAR, 100)

        val builder = KeyPairGeneratorSpec.Builder(context)
            .setAlias(KEYSTORE_ENTRY_ALIAS)
            .setSerialNumber(BigInteger.ONE)
            .setSubject(X500Principal("CN=SampleClient, O=Android Authority"))
            .setStartDate(start.time)
            .setKeySize(KEY_SIZE)
            .setEndDate(end.time)

        return builder.build()
    }

    /**
     * Gets the RSA key pair generator of the Android keystore provider.
     */
    private fun getKeyPairGenerator(): KeyPairGenerator {
        return KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_PROVIDER)
    }
}
