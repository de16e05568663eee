/*
 * Pairs the page's presenter callbacks with the single finishActivity action its view offers.
 */
package com.norrino.consumer.account.login.view

interface LoginLinkSentContract {
    interface Presenter {
        fun onViewCreated(view: LoginLinkSentFragment)
        fun onViewDestroyed()
        fun onCloseClicked()
        fun onCloseXClicked()
    }

    interface View {
        fun finishActivity()
    }
}
