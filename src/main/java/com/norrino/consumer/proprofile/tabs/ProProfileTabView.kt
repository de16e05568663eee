/*
 * Pairs a tab's title string resource with its layout resource.
 */
package com.norrino.consumer.proprofile.tabs

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

data class ProProfileTabView(
    @StringRes val titleId: Int,
    @LayoutRes val layoutid: Int
)
