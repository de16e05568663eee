/*
 * Backs a dropdown chooser of survey answers and turns screen actions into one-shot events. The
 * close and answer-selection handlers each launch an emission on a shared event stream that the
 * screen collects. A separate state stream combines a question-and-response value with a chosen
 * option into a UI state. That state starts as an all-null value and is kept live only while
 * something collects it.
 */
package com.norrino.consumer.handy.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponseQuestionOptionsDto
import com.norrino.consumer.handy.state.QADropdownChooserStateEvent
import com.norrino.consumer.handy.state.QADropdownChooserUIState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class QADropdownChooserViewModel @Inject constructor() : ViewModel() {

    private val bookingSurveyQuestionAndResponseDto =
        MutableStateFlow<BookingSurveyQuestionAndResponseDto?>(null)
    private val bookingSurveyResponseQuestionOptionsDto =
        MutableStateFlow<BookingSurveyResponseQuestionOptionsDto?>(null)
    var questionAndAnswers: BookingSurveyQuestionAndResponseDto? = null
    var positionAnswer: BookingSurveyResponseQuestionOptionsDto? = null

    /**
     * With the default shared flow there is no replay or buffer, so an event emitted while nothing
     * collects is dropped.
     */
    private val _events = MutableSharedFlow<QADropdownChooserStateEvent>()
    val events: SharedFlow<QADropdownChooserStateEvent> get() = _events
    /**
     * Launching in viewModelScope lets non-suspending click handlers emit, and any pending
     * emission is cancelled once the view model is cleared.
     */
    private fun setEvent(event: QADropdownChooserStateEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    private var _uiState: Flow<QADropdownChooserUIState> = combine(
        bookingSurveyQuestionAndResponseDto, bookingSurveyResponseQuestionOptionsDto
    ) { questionAndResponseDto, responseQuestionOptionsDto ->
        QADropdownChooserUIState(questionAndResponseDto, responseQuestionOptionsDto)
    }
    /**
     * WhileSubscribed stops the upstream combine when the last collector leaves, and a new
     * collector first sees the (null, null) state.
     */
    var uiState: StateFlow<QADropdownChooserUIState> = _uiState.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), QADropdownChooserUIState(null, null)
    )

    fun onCloseButtonClicked() {
        setEvent(QADropdownChooserStateEvent.ExitQADropdownChooser)
    }

    /**
     * The question may be null but the option may not; both go into the event unchanged.
     */
    fun onAnswerSelected(
        questionAndAnswers: BookingSurveyQuestionAndResponseDto?,
        positionAnswer: BookingSurveyResponseQuestionOptionsDto
    ) {
        setEvent(QADropdownChooserStateEvent.QADropdownChooser(questionAndAnswers, positionAnswer))
    }
}
