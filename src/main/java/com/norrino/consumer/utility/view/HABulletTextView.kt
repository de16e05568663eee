/*
 * Inflates a layout holding a bullet TextView and a text TextView into this LinearLayout. It then
 * reads HABulletTextView XML attributes to set both texts, one shared pixel text size and the text
 * view's horizontal padding.
 */
package com.norrino.consumer.utility.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norrino.consumer.R

class HABulletTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private val bulletTextView: TextView
	private val bulletTextTextView: TextView

	init {
		// This must run before the findViewById calls, which only find the views once they are
		// inflated into this layout.
		View.inflate(context, R.layout.ha_bullet_textview, this)
		bulletTextView = findViewById(R.id.tv_bullet)
		bulletTextTextView = findViewById(R.id.tv_bullet_text)

		applyAttributes(attrs)
	}

	private fun applyAttributes(attrs: AttributeSet?) {
		if (attrs == null) {
			return
		}
		val attributes = context.obtainStyledAttributes(attrs, R.styleable.HABulletTextView)

		val bulletEllipsis = attributes.getString(0)
		val bulletText = attributes.getString(1)
		// Attributes are read by position in the styleable, and the size is applied in pixels, so
		// a missing value gives 16 px text in both views.
		val fontSize = attributes.getDimensionPixelSize(2, 16)

		bulletTextView.text = bulletEllipsis
		bulletTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
		bulletTextTextView.text = bulletText
		bulletTextTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())

		val lineSpacing = attributes.getDimensionPixelSize(4, 16)
		val spaceAfterparagraph = attributes.getDimensionPixelSize(3, 4)
		// The padding is left from index 4 and right from index 3, so with no values set the
		// result is 16 px on the left and 4 px on the right.
		bulletTextTextView.setPadding(lineSpacing, 0, spaceAfterparagraph, 0)

		attributes.recycle()
	}
}
