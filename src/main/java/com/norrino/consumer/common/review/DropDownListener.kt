/*
 * Callback through which a dropdown reports the text of a chosen row.
 */
package com.norrino.consumer.common.review

interface DropDownListener {
    fun setClickListener(text: String)
}
