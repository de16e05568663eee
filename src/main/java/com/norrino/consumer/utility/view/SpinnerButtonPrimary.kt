package com.norrino.consumer.utility.view

import android.content.Context
import android.util.AttributeSet

/**
 * The primary spinner button of the layouts, drawn like AngiSpinnerButtonPrimary.
 */
class SpinnerButtonPrimary @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AngiSpinnerButtonPrimary(context, attrs)
