/*
 * Picasso passes the loaded bitmap to transform. It crops the centred square, paints it as a
 * filled circle through a shader and strokes an optional ring. It then recycles its inputs and
 * returns the new bitmap.
 */
package com.norrino.consumer.utility

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

/**
 * Crops a loaded image to a centred circle, ringed with a border of [borderColor] and [borderWidth] px when
 * [hasBorder].
 */
class CircleTransform(
    private val borderColor: Int,
    private val borderWidth: Int,
    private val hasBorder: Boolean
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)
        // For a 300×200 source, size is 200 and the crop starts at x 50, y 0.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        val result = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawCircle(radius, radius, radius, paint)
        if (hasBorder) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth.toFloat()
            }
            // A stroke straddles its path, so the radius is inset by half the width; with size 200
            // and width 4, the ring spans radius 96 to 100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border)
        }
        // A crop covering the whole bitmap can be the source itself, which the next line recycles.
        if (squared != source) squared.recycle()
        source.recycle()
        return result
    }

    /**
     * Every constructor value is in the key, so images with different borders cache separately.
     */
    override fun key() = "circle($borderColor,$borderWidth,$hasBorder)"
}
