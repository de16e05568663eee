/*
 * Draws a horizontal step indicator: a row of circles, each with a text label under it, joined by
 * lines. setSteps replaces the labels and resets progress to START_STEP. selectedStep clamps the
 * index and redraws. onDraw splits the width into equal slots, draws every circle with its icon
 * and label, then draws the connecting lines. Cancelled mode changes the colors and swaps the
 * current step's icon. One shared Paint is changed by every draw helper, so each helper sets the
 * properties it needs before it draws.
 */
package com.norrino.consumer.projectsredesign.view.stepview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R

class StepView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Fill color for reached circles and lines when not cancelled; the setter redraws the view so
     * the change shows at once.
     */
    var selectedColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var cancelledColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val steps = ArrayList<String>()

    /**
     * Lower bound for selectedStep and the index that setSteps resets progress to.
     */
    private var START_STEP = 0

    private var currentStep = START_STEP

    private lateinit var typedArray: TypedArray

    private var selectedTextColor: Int = 0

    private var unSelectedColor: Int = 0

    private var unSelectedLineColor: Int = 0

    private var fillRadius: Int = 0

    private var hollowCircleStrokeWidth: Int = 0

    private var lineWidth: Int = 0

    private var drawablePadding: Int = 0

    private var linePadding: Int = 0

    private lateinit var paint: Paint

    private var isCancelled: Boolean = false

    /**
     * This does not call invalidate, so the new state shows only on the next draw, for example
     * after selectedStep or setSteps.
     */
    fun setCancelledState(cancelledState: Boolean) {
        this.isCancelled = cancelledState
    }

    fun setSteps(steps: List<String>) {
        this.steps.clear()
        this.steps.addAll(steps)
        selectedStep(START_STEP)
    }

    /**
     * The index is clamped to the range START_STEP..steps.size. With 3 steps, -1 becomes 0 and 5
     * becomes 3; at 3 every circle is filled and none counts as current.
     */
    fun selectedStep(selectedStep: Int) {
        this.currentStep = selectedStep.let {
            if (it < START_STEP) {
                START_STEP
            } else {
                if (it > steps.size) {
                    steps.size
                } else {
                    it
                }
            }
        }
        invalidate()
    }

    init {

        // R.style.StepView is the default style, so any attribute missing from the layout falls
        // back to it.
        typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.StepView,
            0,
            R.style.StepView
        )

        // Attributes are read by their index in R.styleable.StepView
        selectedTextColor = typedArray.getColor(7, 0)

        selectedColor = typedArray.getColor(6, 0)

        unSelectedColor = typedArray.getColor(9, 0)

        cancelledColor = typedArray.getColor(0, 0)

        unSelectedLineColor = typedArray.getColor(10, 0)

        fillRadius = typedArray.getDimensionPixelSize(3, 0)

        hollowCircleStrokeWidth =
            typedArray.getDimensionPixelSize(1, 0)

        lineWidth = typedArray.getDimensionPixelSize(5, 0)

        drawablePadding = typedArray.getDimensionPixelSize(2, 0)

        linePadding = typedArray.getDimensionPixelSize(4, 0)

        val textSize = typedArray.getDimensionPixelSize(8, 0)

        // The array is recycled here, so typedArray must not be read after init.
        typedArray.recycle()

        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.textSize = textSize.toFloat()
        paint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The height is the circle plus the gap plus one text line, e.g. padding 8+8, radius 20,
        // gap 6, text 17 gives 8+8+40+6+17 = 79.
        val requiredHeight =
            paddingTop +paddingBottom +fillRadius * 2 + drawablePadding +
                    kotlin.math.ceil((paint.descent() - paint.ascent()).toDouble()).toInt()

        // Only EXACTLY takes the spec size; AT_MOST and UNSPECIFIED use the computed height.
        val calculatedHeight: Int = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            requiredHeight
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }

        setMeasuredDimension(measuredWidth, calculatedHeight)
    }

    override fun onDraw(canvas: Canvas) {
        val stepsSize = steps.size
        if (stepsSize == 0) {
            return
        }

        val fontAscent = paint.ascent()
        val fontDescent = paint.descent()

        val textHeight = kotlin.math.ceil((fontDescent - fontAscent).toDouble()).toInt()

        // Ascent is negative, so with ascent -14 and descent 4 this is -5; it shifts the icon's
        // top-left corner up and left of the circle center.
        val widthOffset = ((fontDescent + fontAscent) / 2).toInt()

        val heightOffset = ((fontDescent + fontAscent) / 2).toInt()

        val circleCenterY = paddingTop + fillRadius

        // Each step gets an equal slot; with width 600 and 3 steps, stepWidth is 200 and the
        // circle centers land at 100, 300 and 500.
        val stepWidth = width / stepsSize

        val circleCenterX = stepWidth / 2

        val lineWidth = stepWidth / 2 - fillRadius

        for (i in 0 until stepsSize) {
            var hasSelectedState = false
            // Every step up to and including the current one is drawn filled.
            if (i <= currentStep) {
                hasSelectedState = true
            }
            drawableStep(
                canvas,
                i,
                widthOffset,
                heightOffset,
                textHeight,
                stepWidth * (i + 1) - circleCenterX,
                circleCenterY,
                hasSelectedState
            )
        }

        // There is one line between each pair of neighbors, so n steps get n-1 lines.
        val l = stepsSize - 1

        for (i in 0 until l) {
            // When cancelled, the line leading out of the current step stays unselected.
            val selected: Boolean = if (isCancelled) {
                i < currentStep
            } else {
                i <= currentStep
            }
            drawableLine(
                canvas,
                stepWidth * (i + 1) - lineWidth,
                stepWidth * (i + 1) + lineWidth,
                circleCenterY,
                selected,
                linePadding
            )
        }
    }

    /**
     * Draws one circle, then, for reached steps, a white icon, then the label. Only the current
     * step's label is bold.
     */
    private fun drawableStep(
        canvas: Canvas,
        step: Int,
        widthOffset: Int,
        heightOffset: Int,
        fontHeight: Int,
        circleCenterX: Int,
        circleCenterY: Int,
        hasSelectedState: Boolean
    ) {
        val text = steps[step]
        val radius: Int
        val isSelected = step == currentStep

        if (hasSelectedState) {
            paint.style = Paint.Style.FILL
            radius = fillRadius
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = hollowCircleStrokeWidth.toFloat()

            // A stroke is centered on its path, so shrinking by half the stroke keeps the outer
            // edge at fillRadius: radius 20 with stroke 4 gives 18, with ink from 16 to 20.
            radius = fillRadius - hollowCircleStrokeWidth / 2
        }
        paint.color = calculateCirclePaintColor(hasSelectedState, isSelected)

        canvas.drawCircle(
            circleCenterX.toFloat(),
            circleCenterY.toFloat(),
            radius.toFloat(),
            paint
        )

        // Only filled circles get an icon: a cross on the current step when cancelled, otherwise a
        // check.
        if (hasSelectedState) {
            val d = getIconForCircle(step)
            d?.setTint(
                resources.getColor(
                    R.color.white,
                    null
                )
            )

            val bitmap = if (d != null) {
                drawableToBitmap(d)
            } else {
                null
            }

            // The shift subtracts 3 for the cross and 6 for the check; with center 100 and offset
            // -5, the check's left edge is at 89 and the cross's at 92.
            val widthOffset = calculateWidthOffset(step, widthOffset)

            if (bitmap != null) {
                canvas.drawBitmap(
                    bitmap,
                    (circleCenterX + widthOffset).toFloat(),
                    (circleCenterY + heightOffset).toFloat(),
                    paint
                )
            }
        }

        // The paint is shared, so text drawing resets style and color left over from the circle
        // and icon.
        paint.isFakeBoldText = false

        paint.style = Paint.Style.FILL
        paint.color = selectedTextColor

        paint.typeface =
            if (isSelected) ResourcesCompat.getFont(context, R.font.national_2_bold) else ResourcesCompat.getFont(
                context,
                R.font.national_2_regular
            )

        // With Align.CENTER the label is centered on the circle's x. Its baseline sits below the
        // circle by drawablePadding plus half the text height.
        canvas.drawText(
            text,
            circleCenterX.toFloat(),
            (circleCenterY + fillRadius + drawablePadding + fontHeight / 2).toFloat(),
            paint
        )
    }

    private fun drawableLine(
        canvas: Canvas,
        startX: Int,
        endX: Int,
        circleCenterY: Int,
        hasSelectedState: Boolean,
        linePadding: Int
    ) {
        paint.color = calculateLinePaintColor(hasSelectedState)
        paint.strokeCap = Paint.Cap.ROUND
        // This uses the lineWidth attribute field, not the slot-based local in onDraw.
        paint.strokeWidth = lineWidth.toFloat()

        canvas.drawLine(
            (startX + linePadding).toFloat(),
            circleCenterY.toFloat(),
            (endX - linePadding).toFloat(),
            circleCenterY.toFloat(),
            paint
        )
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is. Any other drawable is rendered at its
     * intrinsic size, and createBitmap throws if that width or height is not positive.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }


    private fun getIconForCircle(position: Int): Drawable? {
        if (isCancelled && position == currentStep) {
            return ResourcesCompat.getDrawable(resources, R.drawable.ic_cross_stepview, null)
        }
        return ResourcesCompat.getDrawable(resources, R.drawable.ic_check_stepview, null)
    }

    /**
     * A filled circle uses cancelledColor only for the current step when cancelled,
     * unSelectedColor for other steps when cancelled, and selectedColor otherwise. A hollow circle
     * always uses unSelectedColor.
     */
    private fun calculateCirclePaintColor(hasSelectedState: Boolean, isSelected: Boolean): Int {
        var paintColor: Int
        if (hasSelectedState) {
            paintColor = if (isCancelled && isSelected) {
                cancelledColor
            } else if(isCancelled && !isSelected) {
                unSelectedColor
            } else {
                selectedColor
            }
        } else {
            paintColor = unSelectedColor
        }
        return paintColor
    }

    /**
     * A selected line uses unSelectedColor when cancelled and selectedColor otherwise. An
     * unselected line uses unSelectedLineColor.
     */
    private fun calculateLinePaintColor(hasSelectedState: Boolean): Int {
        val paintColor: Int
        if (hasSelectedState && isCancelled) {
            paintColor = unSelectedColor
        } else if(hasSelectedState && !isCancelled) {
            paintColor = selectedColor
        } else {
            paintColor = unSelectedLineColor
        }
        return paintColor
    }


    private fun calculateWidthOffset(position: Int, currentWidthOffset: Int): Int {
        return if(isCancelled && position == currentStep) {
            return currentWidthOffset - 3
        } else {
            return currentWidthOffset - 6
        }
    }
}
