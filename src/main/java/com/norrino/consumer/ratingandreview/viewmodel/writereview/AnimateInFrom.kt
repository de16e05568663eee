/*
 * Two directions, Right and Left, from which something animates in.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

internal enum class AnimateInFrom {

    Right,
    Left

}
