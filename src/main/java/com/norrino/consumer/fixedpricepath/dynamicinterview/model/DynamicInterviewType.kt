/*
 * Maps interview element type strings to enum entries, each carrying a view-type number, and falls
 * back to TEXTAREA for any unknown string.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

enum class DynamicInterviewType(val value: String, val viewType: Int) {
    DROPDOWN("dropdown", 0),
    CHECKBOX("checkbox", 1),
    RADIOGROUP("radiogroup", 2),
    TEXTAREA("textarea", 3),
    TEXT("text", 4),
    STEPPER("stepper", 5),
    FREQUENCY("frequency", 6),
    RECURRING("recurring", 7);

    companion object {
        /**
         * The lookup map is rebuilt on every call; "slider" has no entry, so it yields TEXTAREA.
         */
        fun from(type: String): DynamicInterviewType = DynamicInterviewType.values().associateBy(DynamicInterviewType::value).getOrElse(
            type,
            {
                TEXTAREA
            })
    }
}
