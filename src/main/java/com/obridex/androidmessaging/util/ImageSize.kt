package com.obridex.androidmessaging.util

import android.util.Size

/**
 * Pixel dimensions of an image.
 */
data class ImageSize(val width: Int, val height: Int) {
    fun toSize(): Size = Size(width, height)
}
