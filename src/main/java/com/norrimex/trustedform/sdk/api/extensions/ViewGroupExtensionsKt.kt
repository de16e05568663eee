/*
 * Depth-first walks over a ViewGroup's subtree in child order: collecting views flagged sensitive,
 * mapping allowed views' names to their contents, and hit-testing a point. Nested ViewGroups are
 * only recursed into and are never themselves returned or matched.
 */
package com.norrimex.trustedform.sdk.api.extensions

import android.view.View
import android.view.ViewGroup

import kotlin.reflect.KClass

fun ViewGroup.getSensitiveFields(): List<View> {
    val sensitiveFields: MutableList<View> = mutableListOf()
    for (i in 0 until this.childCount) {
        this
            .getChildAt(i)
            .also { view ->
                if (view is ViewGroup) {
                    sensitiveFields.addAll(view.getSensitiveFields())
                } else if (view.isSensitive) {
                    sensitiveFields.add(view)
                }
            }
    }

    return sensitiveFields
}
/**
 * Results are keyed by name, so when two views share a name, the one visited later in child order
 * overwrites the earlier value, including values merged in from nested groups.
 */
fun ViewGroup.findAllowedViews(list: List<KClass<*>>): Map<String, String> {
    val userEnteredValues: HashMap<String, String> = HashMap()
    for (i in 0 until childCount) {
        this
            .getChildAt(i)
            .apply {
                if (this is ViewGroup) {
                    this
                        .findAllowedViews(list)
                        .let { viewGroupValues ->
                            userEnteredValues.putAll(viewGroupValues)
                        }
                } else if (list.contains(this::class)) {
                    userEnteredValues[this.name] = this.content()
                }
            }
    }

    return userEnteredValues
}
/**
 * x and y are in the same screen coordinates as getGlobalVisibleRect. The first hit in child order
 * wins, and a hit from a nested group counts only if it is shown. Returns null when no leaf
 * contains the point.
 */
fun ViewGroup.findViewAt(x: Int, y: Int): View? {
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        if (child is ViewGroup) {
            val ret = child.findViewAt(x, y)
            if (ret != null && ret.isShown) {
                return ret
            }
        } else {
            val visibleRect = child.globalVisibleRectAsValue
            if (visibleRect.contains(x, y)) {
                return child
            }
        }
    }
    return null
}
