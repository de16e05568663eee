/*
 * A LinearLayoutManager whose vertical scrolling is controlled by a flag. The flag starts false,
 * so a RecyclerView using this manager cannot scroll vertically until setScrollVertically(true) is
 * called. Horizontal scrolling is left to LinearLayoutManager's own behaviour.
 */
package com.norrino.consumer.submitpath.proprofile.view.viewHolders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MoreProsLLManager extends LinearLayoutManager implements MoreProsLLManagerInterface {

    /**
     * The value canScrollVertically reports; it can be flipped at any time, and the next scroll
     * check sees the new value.
     */
    private boolean canScroll = false;

    public MoreProsLLManager(Context context) {
        super(context);
    }

    public MoreProsLLManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MoreProsLLManager(Context context,
                             AttributeSet attrs,
                             int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll;
    }

    @Override
    public void setScrollVertically(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
