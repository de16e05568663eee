package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isCommAuthEnabled

private suspend fun MyProjectsViewModel.isCommAuthEnabledByTest(): Boolean {
    // Without a decision for the test the app property is not consulted at all
    val commAuthExperiment: ABTest = abTestManager
        .getDecisionFor(ABTests.commAuthTest)
        .getOrNull() ?: return false

    // Only condition 1 turns the experiment on; any other chosen condition leaves it off.
    val experimentIsOn: Boolean = commAuthExperiment.chosenCondition == 1

    // Both the experiment and the property must be on.
    val propertyIsOn: Boolean = appPropertyManager.isCommAuthEnabled

    return experimentIsOn && propertyIsOn
}
