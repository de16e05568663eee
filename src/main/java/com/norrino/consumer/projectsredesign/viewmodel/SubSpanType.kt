/*
 * Styling kinds a text sub-span can carry, NONE meaning plain.
 */
package com.norrino.consumer.projectsredesign.viewmodel

enum class SubSpanType {
    NONE, LINK, LINK_UNDERLINED, BOLD, COLOR
}
