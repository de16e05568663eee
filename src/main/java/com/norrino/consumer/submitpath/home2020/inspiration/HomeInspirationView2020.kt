/*
 * Screen contract that the inspiration presenter calls to open the new-project screen.
 */
package com.norrino.consumer.submitpath.home2020.inspiration

import com.norrino.consumer.ShowNetworkErrorView

interface HomeInspirationView2020 : ShowNetworkErrorView {
    fun launchNewProjectActivity()
}
