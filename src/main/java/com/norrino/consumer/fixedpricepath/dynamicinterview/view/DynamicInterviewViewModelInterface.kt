/*
 * Contract between the interview screen and its view model: the screen collects events for
 * one-shot commands, observes source and isRequiredState, and reports each kind of user answer
 * back through a matching on method.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewViewObject
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationInterface
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface DynamicInterviewViewModelInterface {
    val events: SharedFlow<DynamicInterviewFragmentEvent>
    /**
     * Both StateFlows always hold a current value, so a new collector at once gets the latest list
     * and flag.
     */
    val source: StateFlow<List<DynamicInterviewViewObject>>
    val isRequiredState: StateFlow<Boolean>

    fun initialize(model: FixedPriceNavigationInterface)
    fun onCheckboxItemSelected(questionId: String, selectedAnswers: List<Choices>)
    fun onContinueClicked(viewModel: FixedPriceNavigationInterface)
    fun onEvent(event: DynamicInterviewEvent)
    fun onRadioGroupResponseChanged(questionId: String, choice: Choices)
    fun onTileResponseChanged(choice: Choices)
    fun onStepperChanged(questionId: String, value: Int)
    fun onTextQuestionResponseChanged(questionId: String, text: String)
}
