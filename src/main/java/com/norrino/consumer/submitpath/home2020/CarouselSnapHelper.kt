package com.norrino.consumer.submitpath.home2020

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

/**
 * Used to maintain scroll state within a carousel view, as well as provide callback on scroll event.
 */
class CarouselSnapHelper : PagerSnapHelper() {

    /**
     * Observable, so listeners only hear real page changes; snapping again to the same position
     * notifies nobody.
     */
    private var viewPosition: Int by Delegates.observable(0){
        _, oldVal, newVal ->
        if (newVal != oldVal){
            notifyListeners(newVal)
        }
    }

    /**
     * A set, so adding the same listener twice still calls it once per change.
     */
    private val listeners = mutableSetOf<(Int) -> Unit>()

    fun addListener(listener: (Int)-> Unit) {
        listeners.add(listener)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val out = super.findSnapView(layoutManager)
        // With no snap view, viewPosition falls back to 0.
        if (out == null) {
            viewPosition = 0
        } else {
            viewPosition = layoutManager.getPosition(out)
        }
        return out
    }

    private fun notifyListeners(pos: Int) {
        listeners.forEach {
            it(pos)
        }
    }
}
