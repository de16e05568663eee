/*
 * Routes a tap on a popular project's cost to the holder's listener with the same branching as a
 * project tap: one fixed oid goes to onHandymanServicesClicked, all others to onTaskClicked.
 */
package com.norrino.consumer.submitpath.home2020

import android.view.View
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask

private class PopularProjectCostClickListener(

    private val project: FixedPriceTask,
    private val cost: Int,
    private val holder: HomeAdapter2020.Companion.PopularProjectsViewHolder,
    private val showGrid: Boolean

) : View.OnClickListener {

    override fun onClick(v: View?) {
        // this task id stands for the handyman services entry
        if (project.oid == -15228L) {
            holder.listener.onHandymanServicesClicked(project)
        } else {
            holder.listener.onTaskClicked(project)
        }
    }
}
