/*
 * Shows a notification strip whose background and default icon come from one of three states, set
 * first from XML attributes and later through the public setters. Each setter stores one field and
 * then calls setupViewByState, which rebuilds text, background and icon from all four stored
 * fields. So the final look depends only on the stored values, except that a stored span hides the
 * plain text until the String setter clears it. A custom icon id other than -1 replaces whichever
 * icon the state picked.
 */
package com.belnomex.ui.components.inlinenotifications

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ViewInlineNotificationBinding

class InlineNotification @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    ContextThemeWrapper(context, null),
    attributeSet,
    defStyleAttr
) {

    private var messageText: String= ""
    private var messageSpan: Spanned? = null
    /**
     * -1 means no custom icon, so the state's default icon stays.
     */
    private var iconId: Int = -1

    companion object {
        enum class InlineNotificationState(value: Int) {
            SUCCESS(0), INFO(1), WARNING(2)
        }
    }

    /**
     * SUCCESS stays in effect only until init reads the type attribute.
     */
    private var state: InlineNotificationState = InlineNotificationState.SUCCESS

    // viewBinding
    val binding: ViewInlineNotificationBinding = ViewInlineNotificationBinding.inflate(
        LayoutInflater.from(this.context),
        this,
        true
    )

    /**
     * binding is declared above this block, so it is already inflated when setupViewByState runs
     * here.
     */
    init {
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.InlineNotification)
        messageText = attrs.getString(R.styleable.InlineNotification_android_text) ?: ""
        // The attribute value is an index into values(), so 0, 1 and 2 give SUCCESS, INFO and
        // WARNING by declaration order, and an unset attribute gives SUCCESS.
        state =
            InlineNotificationState.values()[attrs.getInt(R.styleable.InlineNotification_inlineNotificationType, 0)]
        iconId = attrs.getResourceId(R.styleable.InlineNotification_inlineNotificationIcon, -1)

        // All attributes are already copied into fields, so the TypedArray can be recycled after
        // the rebuild.
        setupViewByState()
        attrs.recycle()
    }

    /**
     * Rebuilds everything from the fields, so one call after any change makes the view consistent
     * again.
     */
    private fun setupViewByState() {
        binding.message.text = messageText
        // A set span overrides messageText on every rebuild until a plain message replaces it. LinkMovementMethod makes
        // its links clickable.
        if (messageSpan != null) {
            binding.message.text = messageSpan
            binding.message.movementMethod = LinkMovementMethod.getInstance()
        }
        // Each state sets both the background drawable and the default icon; a later custom icon
        // replaces only the icon.
        when (state) {
            InlineNotificationState.SUCCESS -> {
                binding.containerView.background = ResourcesCompat.getDrawable(resources,
                    R.drawable.inline_notification_success_background, null)
                binding.icon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_angi_check_blue,
                        null
                    )
                )
            }
            InlineNotificationState.INFO -> {
                binding.containerView.background = ResourcesCompat.getDrawable(resources,
                    R.drawable.inline_notification_info_background, null)
                binding.icon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.appointment_time,
                        null
                    )
                )
            }
            InlineNotificationState.WARNING -> {
                binding.containerView.background = ResourcesCompat.getDrawable(resources,
                    R.drawable.inline_notification_warning_background, null)
                binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_alert, null))
            }
        }

        // set icon with priority
        if (iconId != -1) {
            // For example, state WARNING with a custom iconId keeps the warning background but
            // shows the custom icon.
            binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, iconId, null))
        }
    }

    /**
     * Clearing messageSpan here is what lets plain text show again after a span was set.
     */
    fun setMessageText(messageText: String) {
        this.messageText = messageText
        messageSpan = null
        setupViewByState()
        invalidate()
    }

    /**
     * messageText is kept, so a later String call still replaces the span.
     */
    fun setMessageText(spannedText: Spanned) {
        messageSpan = spannedText
        setupViewByState()
        invalidate()
    }

    /**
     * Passing -1 goes back to the current state's default icon.
     */
    fun setIconId(id: Int) {
        iconId = id
        setupViewByState()
        invalidate()
    }

    fun setState(state: InlineNotificationState) {
        this.state = state
        setupViewByState()
        invalidate()
    }
}
