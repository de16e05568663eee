/*
 * Adapts a Uri collector so that each upstream value, of any type, is forwarded as the same fixed
 * deep link.
 */
package com.obridex.androidmessaging.v2.inbox.ui.viewmodel

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal class DeepLinkCollector<T>(
    private val collector: FlowCollector<Uri>,
    private val deepLink: Uri,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(deepLink)
    }
}
