/*
 * Creates a ViewBindingCleared bound to the receiver fragment, with the binding type chosen by the
 * caller.
 */
package com.norrino.consumer.utility

import androidx.fragment.app.Fragment

fun <T> Fragment.viewBindingCleared(): ViewBindingCleared<T> = ViewBindingCleared(this)
