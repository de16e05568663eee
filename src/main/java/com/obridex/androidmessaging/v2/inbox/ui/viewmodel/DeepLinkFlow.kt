/*
 * A Flow that emits the fixed deep link once for each MessagingUser the upstream emits, by
 * wrapping the downstream collector in DeepLinkCollector; collection ends when the upstream's
 * does.
 */
package com.obridex.androidmessaging.v2.inbox.ui.viewmodel

import android.net.Uri
import com.obridex.androidmessaging.v2.core.data.model.MessagingUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeepLinkFlow(
    private val upstream: Flow<MessagingUser>,
    private val deepLink: Uri,
) : Flow<Uri> {
    override suspend fun collect(collector: FlowCollector<Uri>) {
        upstream.collect(DeepLinkCollector(collector, deepLink))
    }
}
