/*
 * Implements RootDetector by delegating to one RootBeer instance built from the given Context.
 */
package com.norrino.consumer.utility

import android.content.Context
import com.scottyab.rootbeer.RootBeer

class RootDetectorImpl(context: Context) : RootDetector {
    private val rootBeer = RootBeer(context)

    override fun isDeviceRooted() = rootBeer.isRooted
}
