/*
 * Routes a deep link: if the more-pros flag is set it starts that activity with the stored URL,
 * otherwise it loads the service request.
 */
package com.norrino.consumer.splashscreen

import com.norrino.consumer.myprojects.DeepLinkDestination

/**
 * Responsible for Navigation using Deeplinks
 */
class DeepLinkNavigator(private val viewModel: DataLoadingViewModel) {
    fun navigate(moreProsOpenedFromDeepLink: Boolean) {
        when {
            moreProsOpenedFromDeepLink -> viewModel.startMoreProsActivity(DeepLinkDestination.deepLinkUrl)
            else -> viewModel.loadServiceRequest(true)
        }
    }

}
