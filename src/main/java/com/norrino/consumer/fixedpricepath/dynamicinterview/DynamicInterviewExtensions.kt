package com.norrino.consumer.fixedpricepath.dynamicinterview

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.ChoiceVO
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Dropdown
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewType
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewViewObject
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.MultipleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.PossibleAnswer
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.RecurringViewObject
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.SingleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Stepper
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.TextArea
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Tile
import com.norrino.consumer.fixedpricepath.dynamicinterview.util.DynamicInterviewVisibleIfExpressionParser
import com.norrino.consumer.fixedpricepath.model.AnswerDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds

private val QUESTION_REFERENCE = Regex("\\{([^}]+)\\}")

/** The task books a recurring service (house cleaning, lawn care), which has the recurring FAQ. */
fun Long.isInRecurringTask(): Boolean =
    this in OptInv3TestServiceIds.HOUSE_CLEANING.taskOIds || this in OptInv3TestServiceIds.LAWN_AND_GARDEN.taskOIds

/**
 * Sets each question's isVisible from its visibleIf condition, with every {questionId} in it
 * replaced by that question's chosen value (nothing chosen counts as 0).
 */
fun List<Question>.showOrHideQuestions(): List<Question> = onEach {
    it.isVisible = DynamicInterviewVisibleIfExpressionParser.parseVisibleIfExpression(resolve(it.visibleIf))
}

/**
 * A question with a requiredIf condition is required when that condition holds for the current
 * answers; the others keep their isRequired.
 */
fun List<Question>.isRequiredField(): List<Question> = map {
    if (it.requiredIf.isNullOrBlank()) it
    else it.copy(isRequired = DynamicInterviewVisibleIfExpressionParser.parseVisibleIfExpression(resolve(it.requiredIf)))
}

/** The interview question this dynamic question is sent as, with the given answers. */
fun Question.toHandyTaskInterviewQuestionAndAnswers(
    possibleAnswers: List<AnswerDto>,
    currentAnswer: String
): HandyTaskInterviewQuestionAndAnswers = HandyTaskInterviewQuestionAndAnswers(
    questionMachineName = id,
    questionDisplayName = text,
    answerDtos = possibleAnswers,
    displayType = type.value,
    currentAnswer = currentAnswer,
    hidden = !isVisible,
    required = isRequired
)

private fun List<Question>.resolve(condition: String?): String? = condition?.let {
    QUESTION_REFERENCE.replace(it) { reference ->
        firstOrNull { question -> question.id == reference.groupValues[1] }?.answer?.chosenValue() ?: "0"
    }.replace("'", "").replace("\"", "")
}

private fun PossibleAnswer.chosenValue(): String? = when (this) {
    is Dropdown -> selectedValue.value
    is SingleChoice -> selectedValue?.value
    is Tile -> selectedValue?.value
    is MultipleChoice -> selectedValues.firstOrNull()?.value
    is Stepper -> selectedValue.toString()
    is TextArea -> value.takeIf { it.isNotEmpty() }
    else -> null
}

/**
 * Navigates only when the current destination has the action, so a second tap while the first
 * navigation is under way does nothing instead of crashing.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.let { navigate(direction) }
}

/** Takes the focus off this view whenever the activity's soft keyboard goes away. */
fun View.clearFocusOnKeyboardHidden(activity: Activity) {
    val root = activity.window.decorView
    root.viewTreeObserver.addOnGlobalLayoutListener {
        val keyboardVisible = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        if (!keyboardVisible && hasFocus()) clearFocus()
    }
}

/** The radio rows of a single-choice question, the chosen one marked. */
val SingleChoice.toChoiceVOCollection: List<ChoiceVO>
    get() = choices.map { ChoiceVO(it, it.value == selectedValue?.value) }

/**
 * The frequency tiles of [tile]'s choices in their given order, the chosen one marked; a tap
 * reports the choice to [callback].
 */
fun List<Choices>.toRecurringVO(tile: Tile, callback: (Choices) -> Unit): List<RecurringViewObject> =
    mapIndexed { index, choice ->
        RecurringViewObject(
            choices = choice,
            isSelected = choice.value == tile.selectedValue?.value,
            onClick = callback,
            discountLoadingState = tile.discountLoadingState,
            order = index
        )
    }

/**
 * The interview rows for [questions]. With discount tags in use, the frequency question shows as
 * the recurring tiles that carry them.
 */
fun toDynamicInterviewVO(
    questions: List<Question>,
    useDiscountTags: Boolean,
    isInRecurringTask: Boolean
): List<DynamicInterviewViewObject> = questions.map {
    DynamicInterviewViewObject(
        question = it,
        viewType = if (useDiscountTags && it.type == DynamicInterviewType.FREQUENCY) DynamicInterviewType.RECURRING else it.type,
        isTaskIdRecurring = isInRecurringTask
    )
}

val List<DynamicInterviewViewObject>.toQuestion: List<Question>
    get() = map { it.question }

/**
 * With [isEnabled], a dropdown question whose choice is still empty shows a prompt to pick one
 * instead of the empty choice; otherwise no dropdown shows a prompt.
 */
fun List<Question>.updateDefaultTextValue(isEnabled: Boolean): List<Question> = map {
    val answer = it.answer
    if (answer !is Dropdown) it
    else it.copy(hintResId = if (isEnabled && answer.selectedValue.value.isEmpty()) R.string.fixed_dynamic_interview_dropdown_hint else null)
}

/** How much cheaper [amount] is than [baseAmount], in percent; 0 when there is no base price. */
fun toDiscountValue(amount: Float, baseAmount: Float): Float =
    if (baseAmount == 0f) 0f else (baseAmount - amount) / baseAmount * 100
