/*
 * Models recorded user interactions and flattens each into a string map. Because the class is
 * sealed, the when in toMap must cover every subtype, so adding one forces a new branch.
 */
package app.event

sealed class TrustedFormEvent {

	/**
	 * Coordinates become text, so 12.5f gives "12.5". Checkbox events carry no element id, only
	 * "true" or "false".
	 */
	fun toMap(): Map<String, String> = when (this) {
		is TrustedFormTapEvent -> mapOf(
			"element_id" to elementId,
			"x" to x.toString(),
			"y" to y.toString(),
		)

		is TrustedFormInputChangeEvent -> mapOf(
			"element_id" to elementId,
			"value" to value,
		)

		is TrustedFormFocusEvent -> mapOf(
			"element_id" to elementId,
		)

		is CheckboxCheckedEvent -> mapOf(
			"value" to "true",
		)

		is CheckboxUncheckedEvent -> mapOf(
			"value" to "false",
		)
	}

	companion object
	data class TrustedFormTapEvent(val elementId: String, val x: Float, val y: Float) : TrustedFormEvent()
	data class TrustedFormInputChangeEvent(val elementId: String, val value: String) : TrustedFormEvent()
	data class TrustedFormFocusEvent(val elementId: String) : TrustedFormEvent()
	object CheckboxCheckedEvent : TrustedFormEvent()
	object CheckboxUncheckedEvent : TrustedFormEvent()
}
