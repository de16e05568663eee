/*
 * Pairs a tab state with optional arguments; defaults to hiding the navbar.
 */
package com.norrino.consumer.bottomnav

import android.os.Bundle

data class BottomNavTab(
    val state: BottomNavigationView2020.State = BottomNavigationView2020.State.HIDE_NAVBAR,
    val args: Bundle? = null
)
