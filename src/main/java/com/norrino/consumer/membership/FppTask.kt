package com.norrino.consumer.membership

/** A fixed-price project with its member price and pictures. */
data class FppTask(
    val taskOid: Long = 0,
    val name: String = "",
    val price: Double? = null,
    val storefrontTaskAssetDto: List<StorefrontTaskAssetDto> = emptyList()
)

data class StorefrontTaskAssetDto(
    val url: String? = null
)
