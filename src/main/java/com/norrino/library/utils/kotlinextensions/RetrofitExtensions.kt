/*
 * Reads the whole of an OkHttp 3 or older com.squareup.okhttp request body into a byte array
 * through an Okio buffer; a null body gives an empty array.
 */
package com.norrino.library.utils.kotlinextensions

import okio.Buffer

fun okhttp3.RequestBody?.asByteArray(): ByteArray =
        this?.let {
            Buffer().run {
                this@asByteArray.writeTo(this)
                this.readByteArray()
            }
        } ?: ByteArray(0)

fun com.squareup.okhttp.RequestBody?.asByteArray(): ByteArray =
        this?.let {
            Buffer().run {
                this@asByteArray.writeTo(this)
                this.readByteArray()
            }
        } ?: ByteArray(0)
