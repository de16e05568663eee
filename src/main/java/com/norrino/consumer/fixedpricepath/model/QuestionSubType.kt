/*
 * Maps subtype names to question subtype constants.
 */
package com.norrino.consumer.fixedpricepath.model

enum class QuestionSubType(val subtypeName: String) {
    DROPDOWN("dropdown"),
    TEXT_AREA("textarea"),
    MULTI_CHOICE("multi-choice");

    companion object {
        /**
         * A null or unmatched name, such as "multi_choice", yields TEXT_AREA because no constant's
         * name equals it.
         */
        fun getQuestionSubTypeByName(subtypeName: String?): QuestionSubType {
            return values().find { it.subtypeName == subtypeName } ?: TEXT_AREA
        }
    }
}
