/*
 * Forwards a tap on an inspiration item to the holder's listener with the item bound at
 * construction.
 */
package com.norrino.consumer.submitpath.home2020

import android.view.View
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020

private class GetInspiredClickListener(
    private val inspiration: InspirationItem2020,
    private val holder: HomeAdapter2020.Companion.GetInspiredViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener.onInspirationItemClicked(inspiration)
    }
}
