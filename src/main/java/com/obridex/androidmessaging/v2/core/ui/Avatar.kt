/*
 * Models the kinds of avatar a message can show: a profile image by URL, a fixed Angi icon, or a
 * single letter on coloured background. The letter variant's factory takes the first character of
 * the title and picks a colour resource pair from the result of calculateIdSumMod on the id.
 */
package com.obridex.androidmessaging.v2.core.ui

import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.util.calculateIdSumMod

sealed interface Avatar {
  sealed interface ImageIcon : Avatar {

    data class Profile(val url: String) : ImageIcon

    object Angi : ImageIcon
  }

  data class LetterIcon(val text: Char, val textColor: Int, val backgroundColor: Int) : Avatar {
    companion object Factory {
      fun create(title: String, id: String): LetterIcon {
        // Results 1 to 6 each map to their own pair and any other result falls back to teal; only
        // yellow uses black text.
        val (backgroundColor, textColor) = when (id.calculateIdSumMod()) {
          1 -> R.color.avatar_bright_green to R.color.white
          2 -> R.color.avatar_red to R.color.white
          3 -> R.color.avatar_yellow to R.color.black
          4 -> R.color.avatar_purple to R.color.white
          5 -> R.color.avatar_cyan to R.color.white
          6 -> R.color.avatar_grey to R.color.white
          else -> R.color.avatar_teal to R.color.white
        }
        // An empty title gives a space character instead of failing.
        return LetterIcon(title.firstOrNull() ?: ' ', textColor, backgroundColor)
      }
    }
  }
}
