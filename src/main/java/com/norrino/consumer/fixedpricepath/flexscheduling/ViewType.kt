package com.norrino.consumer.fixedpricepath.flexscheduling

/** The two ways of picking a time: an exact start time, or an arrival window. */
enum class ViewType {
    EXACT_TIME_VIEW_TYPE,
    TIME_WINDOW_VIEW_TYPE;

    companion object {
        /** An unknown name reads as an exact time. */
        fun byName(name: String): ViewType = values().firstOrNull { it.name == name } ?: EXACT_TIME_VIEW_TYPE
    }
}
