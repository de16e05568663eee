/*
 * Turns each element of an InterviewDTO into a Question, copying its name, title, visibility and
 * requirement rules, duration fields and index, and building its starting answer. The answer type
 * is chosen by comparing the element's raw type string with each DynamicInterviewType value. The
 * default selection comes from the first entry of defaultValuesForMobile, except for checkboxes,
 * which use every entry.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

class DynamicInterviewMapperImpl : DynamicInterviewMapper {
	override fun createQuestions(interviewDTO: InterviewDTO): List<Question> {
		return interviewDTO.data.map { element ->
			Question(
				id = element.name,
				type = DynamicInterviewType.from(element.type),
				text = element.title,
				answer = createPossibleAnswer(element= element),
				visibleIf = element.visibleIf,
				requiredIf = element.requiredIf,
				isRequired = element.isRequired,
				durationCoefficient = element.durationCoefficient,
				durationThreshold = element.durationThreshold,
				questionIndex = element.questionIndex
			)
		}
	}

	private fun createPossibleAnswer(element: Element): PossibleAnswer {
		val type = element.type
		val choices = element.choices
		val defaultValue = element.defaultValuesForMobile?.firstOrNull()

		return when (type) {
			DynamicInterviewType.DROPDOWN.value -> {
				// If the default is missing from the choices, or the choices list is null, the
				// selection falls back to a blank Choices("", "").
				val choice = choices?.find { it.value == defaultValue }
				if(choices != null && choice != null) {
					Dropdown(choices = choices.toChoices(), selectedValue = choice.toChoice())
				} else {
					Dropdown(choices = choices?.toChoices().orEmpty(), selectedValue = Choices("", ""))
				}
			}
			DynamicInterviewType.TEXTAREA.value, DynamicInterviewType.TEXT.value -> {
				element.defaultValuesForMobile?.firstOrNull()?.let { TextArea(it) } ?: TextArea()
			}
			DynamicInterviewType.RADIOGROUP.value -> {
				val choice = choices?.find { it.value == defaultValue }
				if(choices != null && choice != null) {
					SingleChoice(choices = choices.toChoices(), selectedValue = choice.toChoice())
				} else {
					SingleChoice(choices = choices?.toChoices().orEmpty())
				}
			}
			DynamicInterviewType.FREQUENCY.value -> {
				val choice = choices?.find { it.value == defaultValue }
				if(choices != null && choice != null) {
					Tile(choices = choices.toChoices(), selectedValue = choice.toChoice())
				} else {
					// Without a matching default, the frequency tile starts on Choices("Once",
					// "one_time"), even when the list does not contain that choice.
					Tile(choices = choices?.toChoices().orEmpty(), selectedValue = Choices("Once","one_time"))
				}
			}
			DynamicInterviewType.CHECKBOX.value -> {
				val eligibleChoices = choices?.toChoices()
				if (eligibleChoices != null) {
					MultipleChoice(
						choices = eligibleChoices,
						selectedValues = buildList {
							// Every default that matches a choice value exactly, case included, is
							// added; for example, defaults ["a", "x"] over choices a and b select
							// only a.
							element.defaultValuesForMobile?.forEach { defaultValue ->
								eligibleChoices.forEach{
									if(it.value.equals(defaultValue, ignoreCase = false)) {
										add(Choices(it.text, it.value,it.extrasType,it.extrasValue))
									}
								}
							}
						})
				} else {
					MultipleChoice(
						choices = emptyList(),
					)
				}
			}
			DynamicInterviewType.STEPPER.value -> {
				// A missing or unparseable max, min or default becomes 0; for example, max "ten"
				// gives 0.
				val max = element.max?.toIntOrNull() ?: 0
				val min = element.min?.toIntOrNull() ?: 0
				val value = element.defaultValuesForMobile?.firstOrNull()?.toIntOrNull() ?: 0

				Stepper(max, min, value)
			}
			else -> {
				// Unknown type strings get the same text answer as TEXT and TEXTAREA.
				element.defaultValuesForMobile?.firstOrNull()?.let { TextArea(it) } ?: TextArea()
			}
		}
	}
}
