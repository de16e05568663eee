/*
 * View contract for the home presenter. HomeHubActivity implements it, forwards address results to
 * its toolbar and collects each CostGuideTask passed to getCostGuideTask into its booster list.
 */
package com.norrino.consumer.homehub.view

import com.norrino.consumer.costguide.model.task.CostGuideTask
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.homehub.model.MyHomePropertyValue

interface MyHomeView {
    fun showPropertyValue(propertyValue: MyHomePropertyValue)
    fun showAddressUpdateError()
    fun showHideToolbar(visible: Boolean)
    fun onAddressUpdated(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean)
    fun getCostGuideTask(costGuideTask : CostGuideTask)
}
