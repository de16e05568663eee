/*
 * Pairs a project-screen view, which shows a prequal amount or starts Affirm prequalification,
 * with a presenter that initializes Affirm and handles clicks.
 */
package com.norrino.consumer.costguide.presenter

import com.affirm.android.Affirm

interface CostGuideProjectContract {

    interface View {
        fun showPrequalView(amount: String, isPrequal: Boolean)
        fun goToAffirmPrequalFlow(request: Affirm.PromoRequestData)
    }

    interface Presenter {
        fun initAffirm()
        fun onViewCreated(view: View)
        fun onAffirmGetStartedClicked()
    }

}
