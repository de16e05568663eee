package com.norrino.consumer.favoritepros.view

import android.content.Context

/** A list divider (the theme's listDivider) between rows, in the given orientation (1 = vertical). */
class DividerItemDecoration(context: Context, orientation: Int) :
    androidx.recyclerview.widget.DividerItemDecoration(context, orientation)
