/*
 * Callbacks the page adapter makes when the user taps a start-a-project category or view-all.
 */
package com.norrino.consumer.onboarding

import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory

interface OnboardingDialogPageAdapterListener {
    fun onStartAProjectCategorySelected(selectedCategory: FixedPriceCategory)
    fun onViewAllSelected()
}
