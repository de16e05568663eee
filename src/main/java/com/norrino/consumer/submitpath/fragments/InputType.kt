/*
 * Maps question input-type strings to enum constants. fromString gives COMMENT for a TEXTAREA
 * value whose questionId is "COMMENT". Otherwise it returns the constant whose inputType equals
 * the value exactly, or null if none does.
 */
package com.norrino.consumer.submitpath.fragments

enum class InputType(val inputType: String) {
  RADIO("RADIO"), CHECKBOX("CHECKBOX"), DROPDOWN("DROPDOWN"), TEXT("TEXT"), TEXTAREA("TEXTAREA"), CALENDAR("CALENDAR"),
  COMMENT("COMMENT");

  companion object {
    fun fromString(value: String, questionId: String? = null): InputType? {
      if (value == TEXTAREA.toString() && COMMENT.toString() == questionId) {
        return COMMENT
      }
      for (inputTypes in InputType.values()) {
        if (inputTypes.inputType == value) {
          return inputTypes
        }
      }
      return null
    }
  }
}
