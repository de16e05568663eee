/*
 * Shows a colored box with an icon, body text and an optional action row, styled by one of three
 * InsightBoxType subclasses. init reads the text, optional linkText and type index from XML,
 * builds the matching subclass and passes it to bind. bind can be called again later with any
 * type. It rewrites the background tint, body text and colors, icon, and action slot from that
 * type.
 */
package com.belnomex.ui.components.insightbox

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ViewInsightBoxBinding

class InsightBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = ViewInsightBoxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Captured before any bind, so a type without iconTint can restore the layout's original body
     * colors.
     */
    private val defaultBodyTextColors: ColorStateList = binding.body.textColors

    /**
     * Read at click time by the box-wide click listener, so replacing it later changes what a
     * click does.
     */
    var actionListener: () -> Unit = {}

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.InsightBoxView)
        val text = styledAttrs.getString(R.styleable.InsightBoxView_android_text) ?: ""
        val linkText = styledAttrs.getString(R.styleable.InsightBoxView_linkText)

        // Null when linkText is absent, so bind hides the action area.
        val actionView =
            linkText?.let {
                InsightActionView(context).apply {
                    bind(linkText)
                    // The click listener is set on the whole box, not on the action view.
                    this@InsightBoxView.setOnClickListener {
                        actionListener()
                    }
                }
            }

        // An unset attribute gives Info, and fromIndex maps unknown values to Info as well.
        val type = InsightBoxViewType.fromIndex(
            styledAttrs.getInt(
                R.styleable.InsightBoxView_insightBoxType,
                InsightBoxViewType.Info.styleIndex
            )
        )

        val boxType =
            when (type) {
                InsightBoxViewType.Info -> GreenInfoInsightBox(text)
                InsightBoxViewType.Warning -> YellowWarningInsightBox(text)
                InsightBoxViewType.Alert -> RedAlertInsightBox(text)
            }.apply {
                // actionView is a var because it is attached after the subclass is built with its
                // defaults.
                this.actionView = actionView
            }

        bind(boxType)

        styledAttrs.recycle()
    }

    /**
     * Subclasses override some properties. Any that a subclass does not override, such as Yellow's
     * color and iconTint, keep the values passed to this constructor.
     */
    sealed class InsightBoxType(
        open val message: CharSequence,
        open val messageSpan: Spanned? = null,
        @DrawableRes open val icon: Int?,
        open var actionView: View?,
        @ColorRes open val color: Int,
        @ColorRes open val iconTint: Int? = null,
    )

    /**
     * Uses yellow_200 behind the box, with gray_500 tinting both the icon and the body text.
     */
    class YellowWarningInsightBox(
        override val message: CharSequence = "",
        override val messageSpan: Spanned? = null,
        @DrawableRes override val icon: Int? = R.drawable.ic_alert,
        override var actionView: View? = null,
    ) : InsightBoxType(message, messageSpan, icon, actionView, R.color.yellow_200, R.color.gray_500)

    /**
     * The only subclass that lets callers override color and iconTint. Its defaults are white
     * content on red_400.
     */
    class RedAlertInsightBox(
        override val message: CharSequence = "",
        override val messageSpan: Spanned? = null,
        @DrawableRes override val icon: Int? = R.drawable.ic_alert,
        override var actionView: View? = null,
        @ColorRes override val iconTint: Int? = R.color.white,
        @ColorRes override val color: Int = R.color.red_400,
    ) : InsightBoxType(message, messageSpan, icon, actionView, color)

    /**
     * Has no iconTint, so bind clears the icon filter and restores the default body colors.
     */
    class GreenInfoInsightBox(
        override val message: CharSequence = "",
        override val messageSpan: Spanned? = null,
        @DrawableRes override val icon: Int? = R.drawable.ic_info,
        override var actionView: View? = null,
    ) : InsightBoxType(message, messageSpan, icon, actionView, R.color.green_100)

    /**
     * Without a listener, actionListener becomes a no-op lambda. Any box click listener set
     * earlier stays, but it then calls the no-op.
     */
    fun bind(type: InsightBoxType, listener: (() -> Unit)? = null) {
        this.actionListener = listener ?: {}
        // A listener makes the whole box report its clicks, as a linkText box does from init.
        listener?.let { setOnClickListener { actionListener() } }
        binding.backgroundView.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, type.color))

        binding.body.text = type.message
        /**
         * A span replaces message and enables link clicks inside the body text.
         */
        if (type.messageSpan != null) {
            binding.body.text = type.messageSpan
            binding.body.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * For example, RedAlertInsightBox resolves white and applies it to both the icon filter
         * and the body text.
         */
        type.iconTint?.let {
            val color = ContextCompat.getColor(context, it)
            binding.infoIcon.setColorFilter(color)
            binding.body.setTextColor(color)
        } ?: run {
            binding.infoIcon.clearColorFilter()
            binding.body.setTextColor(defaultBodyTextColors)
        }

        /**
         * An icon of 0 or null hides the icon view.
         */
        type.icon?.let {
            binding.infoIcon.setImageResource(it)
            binding.infoIcon.visibility = if (it == 0) GONE else VISIBLE
        } ?: run {
            binding.infoIcon.visibility = GONE
        }

        /**
         * Old children are removed first, so rebinding shows only the new action view.
         */
        type.actionView?.also {
            binding.action.visibility = VISIBLE
            binding.action.removeAllViews()
            binding.action.addView(it)
        } ?: run {
            binding.action.visibility = GONE
        }
    }

    /**
     * This listener sits on the action container and is separate from the box-wide listener that
     * calls actionListener.
     */
    fun setOnActionClickListener(listener: OnClickListener?) {
        binding.action.setOnClickListener(listener)
    }
}
