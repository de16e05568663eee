/*
 * A single setter that switches a layout manager's vertical scrolling on or off.
 */
package com.norrino.consumer.submitpath.proprofile.view.viewHolders;

public interface MoreProsLLManagerInterface {
    void setScrollVertically(boolean canScroll);
}
