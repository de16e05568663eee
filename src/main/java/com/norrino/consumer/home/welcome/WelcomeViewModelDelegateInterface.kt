/*
 * A read-only stream of welcome state plus the search-bar tap callback, shared by the welcome row
 * and its delegate.
 */
package com.norrino.consumer.home.welcome

import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.StateFlow

interface WelcomeViewModelDelegateInterface {
    val welcomeUiState: StateFlow<StatusResource<AdapterItem.Welcome>>
    fun onWelcomeSearchBarTapped()
}
