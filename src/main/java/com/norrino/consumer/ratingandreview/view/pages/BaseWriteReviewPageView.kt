/*
 * Base for write-review pages: a ScrollView that holds the given binding's root as its child and
 * gives subclasses a shared LayoutInflater.
 */
package com.norrino.consumer.ratingandreview.view.pages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView

import androidx.viewbinding.ViewBinding

abstract class BaseWriteReviewPageView(context: Context, binding: ViewBinding) : ScrollView(context) {

    protected val inflater = LayoutInflater.from(context)

    init {
        // With clipToPadding off, content scrolls into the padding area instead of being cut at
        // its edge.
        clipToPadding = false
        addView(binding.root)
    }

    /**
     * Final so subclasses cannot change how the child is added; ScrollView throws if a second
     * direct child is added.
     */
    final override fun addView(child: View?) {
        super.addView(child)
    }
}
