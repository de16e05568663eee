/*
 * Declares the contract for the home screen's members-liked section: an observable UI state plus
 * handlers for a task tap, a view-all tap and a branding check.
 */
package com.norrino.consumer.home.membersliked

import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.membership.FppTask
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.StateFlow

interface MembersLikedModelDelegateInterface {
    val membersLikedUiState: StateFlow<StatusResource<AdapterItem.MembersLike>>
    fun onMembersLikeClicked(task: FppTask, position: Int, isFixedPrice: Boolean)
    fun viewAllMembersClicked(isFromGrid: Boolean, discountAmount: Int)
    fun isAngiKeyBrandingEnabled(): Boolean
}
