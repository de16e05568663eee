/*
 * Immutable value pairing an AssetType with a ref string; equality compares both fields.
 */
package com.norrino.consumer.handy.model

data class VerifyOtpAssetDTO(
        val type: AssetType,
        val ref: String
)
