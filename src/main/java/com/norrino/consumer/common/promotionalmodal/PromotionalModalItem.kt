/*
 * Bundles the content of a promotional modal: optional text and image, plus a click callback that
 * does nothing by default.
 */
package com.norrino.consumer.common.promotionalmodal

import android.graphics.drawable.Drawable

data class PromotionalModalItem(
    val heading: String? = null,
    val description: String? = null,
    val imageRes: Drawable? = null,
    val ctaText: String? = null,
    val onClickListener: () -> Unit = {},
)
