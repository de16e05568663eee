package com.norrino.consumer.submitpath

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The shown view under [root] whose text is [text]. */
fun View.findText(text: String): View? = when {
    !isShown -> null
    this is TextView && this.text?.toString() == text -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
    else -> null
}

/** Clicks the nearest clickable ancestor-or-self of the shown view with [text], else the clickable part of its list row. */
fun View.clickText(text: String) {
    val shown = findText(text) ?: error("no view shows \"$text\"")
    var v: View? = shown
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    var row: View = shown
    while (row.parent is View && row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
    tap(v ?: row.clickable() ?: error("nothing clickable shows \"$text\""), shown)
}

private fun View.clickable(): View? = if (hasOnClickListeners()) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { g.getChildAt(it).clickable() }.firstOrNull() }
