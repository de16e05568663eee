/*
 * Turns each emitted prequalification status into a prequal state on the view model. A failure or
 * a non-approved result shows the empty state, and an approved result shows its available amount
 * as dollars with cents. Any other status leaves the state as it was.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.affirm.AffirmPrequalInfo
import com.norrino.consumer.extensions.toDollarWithCentsFormat
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import kotlinx.coroutines.flow.FlowCollector

private class AffirmPrequalCollector(
    private val viewModel: MyProjectsViewModel,
) : FlowCollector<StatusResource<AffirmPrequalInfo>> {
    override suspend fun emit(value: StatusResource<AffirmPrequalInfo>) {
        when (value) {
            is Fail -> viewModel.updatePrequalStateShowEmpty()
            is Success<AffirmPrequalInfo> -> {
                if (value().isApproved)  {
                    // This branch is the only place an amount is shown, so a declined check never
                    // displays one.
                    viewModel.updatePrequalStateShow(
                        amount = value().amountAvailable.toDollarWithCentsFormat()
                    )
                } else {
                    viewModel.updatePrequalStateShowEmpty()
                }
            }
            else -> Unit
        }
    }
}
