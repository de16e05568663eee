/*
 * Sealed set of membership events: two singleton price clicks and one event carrying a
 * LoadingState.
 */
package com.norrino.consumer.membershippos

sealed class MembershipEvents {

    object OnRegularPriceClick: MembershipEvents()
    object OnKeyMemberPriceClick: MembershipEvents()

    data class SetLoadingState(val state: LoadingState): MembershipEvents()

}
