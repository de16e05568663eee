// Stand-in for the Usabilla SDK (com.usabilla.sdk:ubform, not served): keeps the fragment manager campaigns would be
// shown in, the custom variables, and the events sent (no campaign is ever shown).
package com.usabilla.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager

object Usabilla {
    val customVariables: MutableMap<String, String> = mutableMapOf()
    val sentEvents: MutableList<String> = mutableListOf()
    private var fragmentManager: FragmentManager? = null

    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun sendEvent(context: Context, event: String) {
        sentEvents.add(event)
    }
}
