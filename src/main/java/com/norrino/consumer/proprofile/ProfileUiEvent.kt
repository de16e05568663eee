/*
 * UI actions sent into the profile logic; a tab change carries its index.
 */
package com.norrino.consumer.proprofile

sealed class ProfileUiEvent {
    class TabSelected(val presentedTab: Int) : ProfileUiEvent()
}
