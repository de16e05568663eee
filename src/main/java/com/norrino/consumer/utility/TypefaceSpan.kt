package com.norrino.consumer.utility

import android.content.Context
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * A span that draws its text in the font resource given (android.text.style.TypefaceSpan takes a family name or,
 * from API 28, a Typeface; this one takes the app's font resource id). A font that cannot be loaded leaves the
 * text's own typeface.
 */
class TypefaceSpan(context: Context, @FontRes fontResourceId: Int) :
    CustomTypefaceSpan(ResourcesCompat.getFont(context, fontResourceId))
