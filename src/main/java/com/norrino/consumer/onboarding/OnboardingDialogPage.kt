/*
 * Models onboarding pages: a welcome page, and a project-start page carrying three fixed-price
 * categories.
 */
package com.norrino.consumer.onboarding

import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory

sealed class OnboardingDialogPage {

    object Welcome : OnboardingDialogPage()

    data class StartAProject(
        val category1: FixedPriceCategory,
        val category2: FixedPriceCategory,
        val category3: FixedPriceCategory
    ) : OnboardingDialogPage()

}
