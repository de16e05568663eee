/*
 * A RatingBar that rebuilds its progress drawable so each star image repeats horizontally, which
 * lets vector star images act as rating stars. At construction, tileify walks the layer list
 * recursively, rasterizing non-bitmap layers and wrapping the progress and secondary progress
 * layers in left-anchored clip drawables that fill by level. The first bitmap tile it meets is
 * stored in mSampleTile, and onMeasure then asks for that tile's width times numStars.
 */
package com.belnomex.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRatingBar
import com.belnomex.ui.R

class SvgRatingBar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.ratingBarStyle,
) : AppCompatRatingBar(context, attrs, defStyleAttr) {
	/**
	 * Null until tileify meets its first bitmap; while null, onMeasure keeps the superclass
	 * measurement.
	 */
	private var mSampleTile: Bitmap? = null

	init {
		// The cast holds only when the style's progress drawable is a LayerDrawable, since tileify
		// returns a LayerDrawable only for that input.
		setProgressDrawable(tileify(progressDrawable, false) as LayerDrawable)
	}

	/**
	 * Builds a new shape on each access, with all eight corner radii at 5 pixels and no inner
	 * cutout, so each tiled layer is drawn inside a rounded rectangle.
	 */
	private val drawableShape: Shape
		get() {
			val roundedCorners = 5f
			return RoundRectShape(
				floatArrayOf(
					roundedCorners, roundedCorners,
					roundedCorners, roundedCorners,
					roundedCorners, roundedCorners,
					roundedCorners, roundedCorners,
				),
				null, null,
			)
		}

	// Rebuilds the progress drawable with bitmap shaders so each star image repeats horizontally;
	// non-bitmap drawables (e.g. vectors) are rasterized first.
	private fun tileify(
		drawable: Drawable,
		clip: Boolean,
	): Drawable {
		if (drawable is LayerDrawable) {
			val n = drawable.numberOfLayers
			val outDrawables = arrayOfNulls<Drawable>(n)
			for (i in 0 until n) {
				// Only the progress and secondaryProgress layers get clipped; other layers, such
				// as the background, are tiled unclipped and always show every star.
				val id = drawable.getId(i)
				outDrawables[i] =
					tileify(
						drawable.getDrawable(i),
						id == android.R.id.progress || id == android.R.id.secondaryProgress,
					)
			}
			val newBg = LayerDrawable(outDrawables)
			// Copying the ids back lets ProgressBar still find its progress layers by id in the
			// rebuilt drawable.
			for (i in 0 until n) {
				newBg.setId(i, drawable.getId(i))
			}
			return newBg
		}

		return if (drawable is BitmapDrawable) {
			val tileBitmap: Bitmap = drawable.getBitmap()
			if (mSampleTile == null) {
				mSampleTile = tileBitmap
			}
			val shapeDrawable = ShapeDrawable(drawableShape)
			// REPEAT along x repeats the star across the width, while CLAMP along y extends the
			// edge pixels vertically.
			val bitmapShader = BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
			shapeDrawable.paint.shader = bitmapShader
			shapeDrawable.paint.colorFilter = drawable.paint.colorFilter

			if (clip) {
				// The ClipDrawable shows a share of the width from the left according to its
				// level, which ProgressBar sets from the current progress.
				ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
			} else {
				shapeDrawable
			}
		} else {
			val vectorDrawable = drawable
			val bitmapDrawable = getBitmapDrawableFromVectorDrawable(vectorDrawable)
			// Rasterizing yields a BitmapDrawable, so this recursion always ends in the bitmap
			// branch.
			tileify(bitmapDrawable, clip)
		}
	}

	private fun getBitmapDrawableFromVectorDrawable(drawable: Drawable): BitmapDrawable {
		// The bitmap is two pixels wider than the drawn image, leaving a transparent strip on the
		// right that spaces repeated stars, e.g. a 24 px star gives a 26 px tile.
		val additionalWidth = 2
		val bitmap =
			Bitmap.createBitmap(
				drawable.intrinsicWidth + additionalWidth,
				drawable.intrinsicHeight,
				Bitmap.Config.ARGB_8888,
			)

		val canvas = Canvas(bitmap)
		drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
		drawable.draw(canvas)

		return BitmapDrawable(resources, bitmap)
	}

	@Synchronized
	override fun onMeasure(
		widthMeasureSpec: Int,
		heightMeasureSpec: Int,
	) {
		val width: Int
		// The superclass measures first so measuredHeight is valid; only the width is replaced
		// afterwards.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		val tile = mSampleTile
		if (tile != null) {
			// E.g. a 26 px tile with 5 stars requests 130 px, which resolveSizeAndState then fits
			// to the parent's width spec.
			width = tile.width * numStars
			setMeasuredDimension(
				resolveSizeAndState(width, widthMeasureSpec, 0),
				measuredHeight,
			)
		}
	}
}
