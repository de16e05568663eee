/*
 * Maps display-type names to question display constants, falling back to DROPDOWN when no name
 * matches.
 */
package com.norrino.consumer.fixedpricepath.model

enum class QuestionDisplayType(val typeName: String) {
    STEPPER("stepper"),
    DROPDOWN("dropdown"),
    TILE("tile"),
    YES_NO("yes_no"),
    TEXT_BOX("textBox"),
    TEXT_AREA("textarea"),
    DURATION("duration"),
    MULTISELECT("multiselect");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "textbox" or "TextArea" fall back to DROPDOWN
         * instead of matching.
         */
        fun getQuestionTypeByName(typeName: String): QuestionDisplayType {
            return values().find { it.typeName == typeName } ?: DROPDOWN
        }
    }
}
