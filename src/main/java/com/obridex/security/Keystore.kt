/*
 * Supplies both halves of a key pair: HACrypto encrypts with the public key and decrypts with the
 * private key.
 */
package com.obridex.security

import java.io.IOException
import java.security.PrivateKey
import java.security.PublicKey

interface Keystore {
    @Throws(IOException::class)
    fun getPublicKey(): PublicKey
    @Throws(IOException::class)
    fun getPrivateKey(): PrivateKey
}
