package com.norrino.consumer

object DeepLinkEpid
{

    // Process-wide values; null until assigned and lost when the process ends.
    @get:JvmName("deepLinkEpidValue")
    var deepLinkEpid: String? = null
    var deepLinkCommTemplate: String? = null

    /** Some callers read the epid as a call. */
    fun getDeepLinkEpid(): String? = deepLinkEpid
}
