/*
 * One-shot signals telling the view which price option is selected.
 */
package com.norrino.consumer.membershippos

sealed class MembershipUiEvents {
    object NotifyKeyMemberPriceState: MembershipUiEvents()
    object NotifyRegularPriceState: MembershipUiEvents()
}
