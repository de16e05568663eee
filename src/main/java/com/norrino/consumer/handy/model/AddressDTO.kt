/*
 * Parcelable address value whose parceling code @Parcelize generates; addr2 and canadaZipSuffix
 * may be null.
 */
package com.norrino.consumer.handy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressDTO (
    val addr1: String,
    val addr2: String?,
    val canadaZipSuffix: String?,
    val city: String,
    val stateCode: String,
    val zip: String
) : Parcelable
