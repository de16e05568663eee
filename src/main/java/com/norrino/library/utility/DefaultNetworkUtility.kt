package com.norrino.library.utility

import android.content.Context
import com.norrino.library.env.EnvUtils

/**
 * Online means a network is connected or connecting.
 */
class DefaultNetworkUtility(private val context: Context) : NetworkUtility {
    override fun isOnline(): Boolean = EnvUtils.isNetworkAvailable(context)
}
