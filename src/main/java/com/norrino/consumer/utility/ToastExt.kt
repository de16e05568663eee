/*
 * Creates Toast instances whose text is run through decorateWithFont with a font resource. The
 * default font is R.font.national_2_regular and the default duration is short. Two full overloads
 * accept either a string resource id or a CharSequence. The four shorter overloads pass those
 * defaults explicitly, so Java callers, who cannot use Kotlin default arguments, get the same
 * combinations through @JvmStatic. The toast is only built and returned, so the caller still has
 * to call show().
 */
package com.norrino.consumer.utility

import android.content.Context
import android.widget.Toast

import androidx.annotation.FontRes
import androidx.annotation.StringRes

import com.norrino.consumer.R
import com.norrino.consumer.extensions.decorateWithFont

object ToastExt {
    @JvmStatic
    fun makeTextDecorated(
        context: Context, @StringRes textId: Int,
        duration: Int = Toast.LENGTH_SHORT,
        @FontRes fontResourceId: Int = R.font.national_2_regular
    ): Toast {
        // getText returns a CharSequence, so any styling in the resource string is kept before the
        // font is added.
        return Toast.makeText(
            context,
            context.getText(textId).decorateWithFont(context, fontResourceId),
            duration
        )
    }

    @JvmStatic
    fun makeTextDecorated(
        context: Context, text: CharSequence,
        duration: Int = Toast.LENGTH_SHORT,
        @FontRes fontResourceId: Int = R.font.national_2_regular
    ): Toast {
        return Toast.makeText(
            context, text.decorateWithFont(context, fontResourceId), duration
        )
    }

    @JvmStatic
    fun makeTextDecorated(
        context: Context,
        @StringRes textId: Int
    ): Toast = makeTextDecorated(context, textId, Toast.LENGTH_SHORT, R.font.national_2_regular)

    @JvmStatic
    fun makeTextDecorated(
        context: Context,
        @StringRes textId: Int,
        duration: Int
    ): Toast = makeTextDecorated(context, textId, duration, R.font.national_2_regular)

    @JvmStatic
    fun makeTextDecorated(
        context: Context,
        text: CharSequence
    ): Toast = makeTextDecorated(context, text, Toast.LENGTH_SHORT, R.font.national_2_regular)

    @JvmStatic
    fun makeTextDecorated(
        context: Context,
        text: CharSequence,
        duration: Int
    ): Toast = makeTextDecorated(context, text, duration, R.font.national_2_regular)
}
