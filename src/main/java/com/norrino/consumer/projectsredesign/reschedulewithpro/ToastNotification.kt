package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.databinding.ToastNotificationBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible

/**
 * A null icon hides the image view instead of keeping an earlier image.
 */
class ToastNotification(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: ToastNotificationBinding =
        ToastNotificationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Binds the view with the appropriate styling and elements
     * @param icon the icon image resource id
     * @param textRes the text string resource id
     * @param text the text, if not in a resource
     * @param actionRes the action text string resource id
     * @param actionText the action text, if not in a resource
     */
    fun bind(
        @DrawableRes icon: Int? = null,
        @StringRes textRes: Int? = null,
        text: String? = null,
        @StringRes actionRes: Int? = null,
        actionText: String? = null
    ) = binding.run {
        icon?.let {
            this.icon.visible()
            this.icon.setImageResource(it)
        } ?: this.icon.gone()
        // When both textRes and text are given, text is applied second and wins.
        textRes?.let { this.text.setText(it) }
        text?.let { this.text.text = it }
        // With neither text given the label is cleared; otherwise it is made visible.
        allNull(textRes, text, falseCase = { this.text.visible() }) {
            this.text.text = null
        }
        actionRes?.let { this.close.setText(it) }
        actionText?.let { this.close.text = it }
        // The action button and its divider are shown together when either action is given, and
        // hidden together otherwise.
        allNull(actionRes, actionText, falseCase = { close.visible(); hr.visible()}, allNull = { close.gone() ; hr.gone() })
    }
// If args are all null, call allNull() otherwise call falseCase()
    fun allNull(vararg args: Any?, falseCase: () -> Unit, allNull: () -> Unit) =
        if (args.all { it == null }) allNull() else falseCase()
}
