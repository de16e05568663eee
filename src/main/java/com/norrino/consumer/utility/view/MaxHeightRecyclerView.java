/*
 * Caps a RecyclerView's height at a dimension read from its layout attributes. The two
 * constructors that take attributes read the cap once, and onMeasure then limits the measured
 * height to that cap.
 */
package com.norrino.consumer.utility.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;


    /**
     * Without attributes the cap stays 0, so this view measures like a plain RecyclerView.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }


    private void initialize(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        // Reads the first attribute of the styleable and falls back to the current value, 0. A
        // missing attribute therefore leaves the cap off.
        maxHeight = typedArray.getLayoutDimension(0, maxHeight);

        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced outright. With maxHeight 300, the list takes
            // its content height up to 300 pixels.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
