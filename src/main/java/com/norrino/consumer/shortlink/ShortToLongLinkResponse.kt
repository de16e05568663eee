package com.norrino.consumer.shortlink

/**
 * The backend's answer for a short link: the long (deep) link it stands for.
 */
data class ShortToLongLinkResponse(val longUrl: String)
