/*
 * Encrypts byte arrays with the Keystore public key and decrypts them with the private key,
 * through one shared RSA PKCS1 Cipher, and exposes both operations as RxJava Singles.
 */
package com.obridex.security

import io.reactivex.Single

import javax.crypto.Cipher

class HACrypto(
        private val keystore: Keystore,
        private val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
) {

    fun encryptTextRx(message: ByteArray) : Single<ByteArray>{
        // fromCallable defers the work until subscription, and key lookup or cipher exceptions
        // reach the subscriber as onError.
        return Single.fromCallable { encryptText(message) }
    }

    fun decryptTextRx(message: ByteArray) : Single<ByteArray> {
        return Single.fromCallable { decryptText(message) }
    }

    private fun encryptText(message: ByteArray): ByteArray {
        // The Cipher is re-initialised on every call because the same instance serves both encrypt
        // and decrypt modes.
        cipher.init(Cipher.ENCRYPT_MODE, keystore.getPublicKey())
        return cipher.doFinal(message)
    }

    private fun decryptText(message: ByteArray): ByteArray {
        cipher.init(Cipher.DECRYPT_MODE, keystore.getPrivateKey())
        return cipher.doFinal(message)
    }
}
