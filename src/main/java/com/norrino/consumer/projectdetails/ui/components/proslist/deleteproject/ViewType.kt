/*
 * The single view type of the delete-project delegate, reported by its ordinal.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist.deleteproject

enum class ViewType {
    SIMPLE_RADIO_BUTTON
}
