package com.norrino.consumer.myprojects.view.v3

/** Which of the My Projects page's views is shown; NONE hides them all. */
enum class DisplayView {
    NONE,
    SHIMMER,
    LIST,
    NO_AUTH,
    COMM_AUTH,
    EMPTY,
    ERROR,
}
