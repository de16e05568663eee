/*
 * SHA-256 hashing and lowercase hex rendering of bytes.
 */
package com.norrino.library.utils.kotlinextensions

import java.math.BigInteger
import java.security.MessageDigest

fun String.sha256(): ByteArray = toByteArray(Charsets.UTF_8).sha256()

fun ByteArray.sha256(): ByteArray = MessageDigest
        .getInstance("SHA-256")
        .apply { update(this@sha256) }
        .digest()

/**
 * Pads to two digits per byte so leading zeros survive: [0x00, 0x0f] gives "000f".
 */
fun ByteArray.toHexString(): String = String.format("%0${size * 2}x", BigInteger(1, this))
