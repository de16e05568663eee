package com.norrino.consumer.utility

/**
 * A load whose time LoadTimeLogger measures; its name is the page name of the logged event.
 */
enum class LoadTimeAction {
    LOAD_1
}
