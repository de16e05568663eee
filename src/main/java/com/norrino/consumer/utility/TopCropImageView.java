/*
 * An image view that scales its drawable to cover the whole padded area and pins it to the
 * top-left corner. Parts of the image that do not fit are cut off at the bottom or right edge. The
 * scale is recomputed on each frame change and layout.
 */
package com.norrino.consumer.utility;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {

    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attr) {
        super(context, attr);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Runs again after layout, when getWidth and getHeight already hold the final size.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Called before super.setFrame, so the sizes read here are still those of the previous
        // frame.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    private void recomputeImgMatrix() {
        // Without a drawable there is nothing to scale.
        if (getDrawable() == null) {
            return;
        }
        final Matrix matrix = getImageMatrix();
        float scale;
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = getDrawable().getIntrinsicWidth();
        final int drawableHeight = getDrawable().getIntrinsicHeight();
        // Compares aspect ratios by cross-multiplying, without dividing. A drawable wider than the
        // view is scaled to the view's height: 200x100 in 300x300 gives 60000 > 30000, so scale 3
        // makes it 600x300 and the right side is cut.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scale = (float) viewHeight / (float) drawableHeight;
        } else {
            // A relatively taller drawable is scaled to the view's width: 100x200 in 300x300 gives
            // scale 3, so it becomes 300x600 and the bottom is cut.
            scale = (float) viewWidth / (float) drawableWidth;
        }
        // No translation is set, so the image stays anchored at the top-left.
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
    }
}
