package com.norrino.consumer

object DeepLinkEpid
{

    // Process-wide values; null until assigned and lost when the process ends.
    var deepLinkEpid: String? = null
    var deepLinkCommTemplate: String? = null
}
