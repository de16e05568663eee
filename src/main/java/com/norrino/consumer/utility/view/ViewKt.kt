/*
 * Small View and Context helpers. They find the hosting AppCompatActivity by unwrapping context
 * wrappers, scroll a ScrollView to the end of its content, and inflate layouts into a ViewGroup
 * with a LayoutInflater taken from its context.
 */
@file:JvmName("ViewKt")

package com.norrino.consumer.utility.view

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity

/**
 * Gets the AppCompatActivity of a view, or null if not found
 */
val View.activity: AppCompatActivity?
    get() {
        var context: Context? = this.context
        // A view's context may be a themed or other wrapper around the activity, so this walks
        // down the baseContext chain and stops at the first context that is not a ContextWrapper.
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

fun ScrollView.scrollToBottom() {
    val lastChild = getChildAt(childCount - 1)
    val bottom = lastChild.bottom + paddingBottom
    // Delta is the gap between the visible bottom and the content bottom, e.g. bottom 1200,
    // scrollY 300, height 600 gives 300 pixels down.
    val delta = bottom - (scrollY + height)
    smoothScrollBy(0, delta)
}

val Context.layoutInflater: LayoutInflater
    get() {
        return LayoutInflater.from(this)
    }

fun ViewGroup.inflateIntoSelf(resId: Int, attachToSelf: Boolean): View {
    return context.layoutInflater.inflate(resId, this, attachToSelf)
}
