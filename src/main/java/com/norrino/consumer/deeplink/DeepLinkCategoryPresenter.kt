package com.norrino.consumer.deeplink

import com.norrino.consumer.entity.CategoryChild

/**
 * Receives view registration, the incoming link data, the user's category choice and close clicks
 * from the deep link category screen.
 */
interface DeepLinkCategoryPresenter {
    fun onViewCreated(view: DeepLinkCategoryView)
    fun handleDeepLink(data: String?)
    fun handleCategorySelected(categoryChild: CategoryChild?)
    fun handleCloseClicked()
}
