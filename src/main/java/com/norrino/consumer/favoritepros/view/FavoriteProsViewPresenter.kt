/*
 * Defines the presenter side of the favorite-pros screen. It loads favorites for an entity id and
 * exposes the loaded list. It also builds view objects for pros and handles the clicks and dialog
 * choices the view forwards.
 */
package com.norrino.consumer.favoritepros.view

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject

interface FavoriteProsViewPresenter : ViewPresenter {
    val isMessagingEnabled: Boolean
    fun setEntityId(entityId: Long)

    /**
     * The view passes true for pull-to-refresh and false when retrying after a load error.
     */
    fun setUpFavoritePros(forceRefresh: Boolean)
    /**
     * Null is possible; the view then decides group expansion by category count alone.
     */
    fun getFavoritePros(): List<FavoritePro>?
    fun createProViewObject(pro: ServiceProviderResultInterface): ProViewObject
    fun refreshData()
    fun logPage()
    fun onLoginOrSignUpClicked()
    fun onStartNewProjectClicked()
    fun onContactButtonClicked(pro: ServiceProviderResultInterface)
    fun onPhoneAlertCallProClicked(pro: ServiceProviderResultInterface)
    fun onPhoneAlertDismissClicked(pro: ServiceProviderResultInterface)
    fun onReadNewMessage(pro: FavoritePro)
}
