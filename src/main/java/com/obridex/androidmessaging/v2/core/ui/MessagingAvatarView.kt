/*
 * Custom view that shows an avatar as a letter badge or an image, sized to one of three presets.
 * The size comes from the messagingAvatarViewSize attribute at inflation and can be changed later
 * through avatarSize. The avatarSize setter resizes both children and reapplies their padding.
 * setAvatar toggles which child is visible and, for letters, applies the text, the background tint
 * and the text colour taken from the Avatar's colour resources.
 */
package com.obridex.androidmessaging.v2.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ViewMessagingAvatarBinding

class MessagingAvatarView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(ContextThemeWrapper(context, null), attrs, defStyleAttr) {

  enum class MessagingAvatarSize {
    Medium,
    Small,
    ExtraSmall
  }

  private val binding =
    ViewMessagingAvatarBinding.inflate(LayoutInflater.from(this.context), this, true)

  var avatarSize = MessagingAvatarSize.Medium
    set(value) {
      field = value
      // Default padding is applied first on every change, so leaving ExtraSmall undoes its
      // asymmetric padding.
      binding.avatarIconImage.setPadding(
        resources.getDimensionPixelSize(R.dimen.messaging_avatar_icon_padding_default),
        resources.getDimensionPixelSize(R.dimen.messaging_avatar_icon_padding_default),
        resources.getDimensionPixelSize(R.dimen.messaging_avatar_icon_padding_default),
        resources.getDimensionPixelSize(R.dimen.messaging_avatar_icon_padding_default)
      )
      // Each preset gives a text size in pixels and the dimension resource used for both the width
      // and the height of the two children.
      val (textSize, dimensionRes) = when (value) {
        MessagingAvatarSize.Medium -> resources.getDimension(
          R.dimen.messaging_avatar_text_size_m
        ) to R.dimen.messaging_avatar_size_m
        MessagingAvatarSize.Small -> resources.getDimension(
          R.dimen.messaging_avatar_text_size_s
        ) to R.dimen.messaging_avatar_size_s
        MessagingAvatarSize.ExtraSmall -> {
          val iconPaddingVertical = resources.getDimensionPixelSize(
            R.dimen.messaging_avatar_icon_padding_xs_vertical
          )
          binding.avatarIconImage.setPadding(
            resources.getDimensionPixelSize(R.dimen.messaging_avatar_icon_padding_xs_start),
            iconPaddingVertical,
            resources.getDimensionPixelSize(R.dimen.messaging_avatar_icon_padding_xs_end),
            iconPaddingVertical
          )
          resources.getDimension(
            R.dimen.messaging_avatar_text_size_xs
          ) to R.dimen.messaging_avatar_size_xs
        }
      }
      val size = resources.getDimensionPixelSize(dimensionRes)
      binding.avatarIconText.layoutParams.width = size
      binding.avatarIconText.layoutParams.height = size
      // COMPLEX_UNIT_PX is used because getDimension already returns pixels, and the default sp
      // unit would scale the value a second time.
      binding.avatarIconText.setTextSize(
        COMPLEX_UNIT_PX,
        textSize
      )
      binding.avatarIconImage.layoutParams.width = size
      binding.avatarIconImage.layoutParams.height = size
      // The layout params were changed in place, so requestLayout is needed for the new size to
      // take effect.
      invalidate()
      requestLayout()
    }

  init {
    context.obtainStyledAttributes(
      attrs,
      R.styleable.MessagingAvatarView
    ).apply {
      // The attribute is read as an ordinal, so its integer values must follow the enum order: 0
      // Medium, 1 Small, 2 ExtraSmall; an unset attribute gives Medium. The assignment runs the
      // setter, and binding is declared above, so it is ready by then.
      avatarSize =
        MessagingAvatarSize.values()[getInt(
          R.styleable.MessagingAvatarView_messagingAvatarViewSize,
          MessagingAvatarSize.Medium.ordinal
        )]
    }.recycle()
  }

  fun setAvatar(avatar: Avatar) {
    when (avatar) {
      // No drawable is set here, so the image child shows whatever it already holds.
      Avatar.ImageIcon.Angi -> {
        binding.avatarIconText.isVisible = false
        binding.avatarIconImage.isVisible = true
      }
      is Avatar.ImageIcon.Profile -> {
      }
      is Avatar.LetterIcon -> {
        binding.avatarIconText.text = avatar.text.toString()
        // The colour fields are resource ids, resolved here against this view's context.
        binding.avatarIconText.backgroundTintList = ColorStateList
          .valueOf(
            ContextCompat.getColor(
              context,
              avatar.backgroundColor
            )
          )
        binding.avatarIconText.setTextColor(
          ContextCompat.getColor(
            context,
            avatar.textColor
          )
        )
        binding.avatarIconText.isVisible = true
        binding.avatarIconImage.isVisible = false
      }
    }
  }
}
