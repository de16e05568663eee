package com.norrino.consumer.myprojects.view.v3

/** The project list's two card layouts, as RecyclerView view types. */
enum class CardEvolution(val value: Int) {
    DISABLE(0),
    ENABLE(1),
}
