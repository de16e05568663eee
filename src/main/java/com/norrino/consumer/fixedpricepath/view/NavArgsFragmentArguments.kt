package com.norrino.consumer.fixedpricepath.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments Bundle, failing if the fragment has none.
 */
class NavArgsFragmentArguments(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        // A missing Bundle throws IllegalStateException rather than yielding an empty one.
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
