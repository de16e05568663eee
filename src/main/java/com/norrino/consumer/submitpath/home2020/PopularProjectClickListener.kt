/*
 * Routes a tap on a popular project to the holder's listener, sending one fixed task oid to
 * onHandymanServicesClicked and every other task to onTaskClicked.
 */
package com.norrino.consumer.submitpath.home2020

import android.view.View
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

private class PopularProjectClickListener(
    private val project: FixedPriceTask,
    private val holder: HomeAdapter2020.Companion.PopularProjectsViewHolder,
    private val showGrid: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // this task id stands for the handyman services entry
        if (project.oid == -15228L) {
            holder.listener.onHandymanServicesClicked(project)
        } else {
            // Every other oid, including other negative values, ends here.
            holder.listener.onTaskClicked(project)
        }
    }
}
