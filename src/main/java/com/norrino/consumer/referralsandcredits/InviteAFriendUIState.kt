/*
 * Holds the invite button's enabled flag and the amount text, where null means unset.
 */
package com.norrino.consumer.referralsandcredits

data class InviteAFriendUIState(
    val setInviteButtonEnabled: Boolean?,
    val setAmountTextViews: String?
)
