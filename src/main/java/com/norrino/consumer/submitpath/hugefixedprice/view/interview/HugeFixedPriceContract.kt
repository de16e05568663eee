/*
 * Contract for the fixed-price screen. Its Presenter adds nothing beyond ViewPresenter, and its
 * View reports progress and exposes toolbar callbacks.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview

import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.ProgressPage

interface HugeFixedPriceContract {

    interface Presenter: ViewPresenter {
    }

    interface View {
        /**
         * Callers that leave out currentQuestion pass -1. Overrides inherit this default and
         * cannot declare their own.
         */
        fun handleProgressBar(progressPage: ProgressPage, currentQuestion: Int = -1)
        val activityCallbacks: HugeToolbarCallbacks
    }
}
