package com.norrino.consumer.handy.model

/**
 * The kind of asset a verification refers to (VerifyOtpAssetDTO.type).
 */
enum class AssetType
