/*
 * Defines the contract the favorite-pros presenter uses to drive its screen. It covers the loading
 * dialog and spinner, the empty state versus a category-grouped expandable list, and the signed-in
 * state. It also covers the phone-call prompt, error dialogs, and navigation to login, a new
 * project and messaging.
 */
package com.norrino.consumer.favoritepros.view

import androidx.annotation.StringRes

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.favoritepros.model.PwcInfo
import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

interface FavoriteProsView {
    fun showLoadingDialog(@StringRes stringId: Int)
    fun dismissLoadingDialog()
    fun showNoPros()
    fun hideLoadingSpinner()
    fun showExpandableList()
    fun setReviews(reviews: List<MyReviewsResponse>)
    /**
     * headers gives the group order, and categoryToProsMap maps each category name to the pros
     * listed under it.
     */
    fun populateExpandableList(headers: List<PwcInfo>, categoryToProsMap: HashMap<String, MutableList<FavoritePro>>)
    /**
     * Entry points for returning from the message and login screens, after which the view reloads
     * data.
     */
    fun returnedFromMesageView()
    fun returnedFromLoginView()
    fun takeUserToCallScreen(phoneNumber: String)
    fun showPhoneCallHUD(pro: ServiceProviderResultInterface)
    fun saveProToSharedPrefs(proId: Long)
    fun updateIsSignedIn()

    fun showSwipeRefresh()
    fun showNetworkErrorForLoad()
    fun showServerErrorForLoad()
    fun showClientError()
    fun startNewProjectActivity()
    fun startSigninActivity()
    fun goToMessages(pro: ServiceProviderResultInterface)
}
