/*
 * Returns a lambda that yields the same given fragment on every call.
 */
package com.norrino.consumer.home

import androidx.fragment.app.Fragment

fun FragmentOwnerProducer(fragment: Fragment): () -> Fragment = { fragment }
