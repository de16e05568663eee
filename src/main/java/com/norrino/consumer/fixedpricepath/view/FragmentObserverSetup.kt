/*
 * Passes the same coroutine scope to fragment.observeLoadingState and then to
 * fragment.observeMembershipEvents, in that order.
 */
package com.norrino.consumer.fixedpricepath.view

import kotlinx.coroutines.CoroutineScope

internal class FragmentObserverSetup(
    private val fragment: PaymentInfoFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(lifecycleScope: CoroutineScope) {
        fragment.observeLoadingState(lifecycleScope)
        fragment.observeMembershipEvents(lifecycleScope)
    }
}
