/*
 * Declares the cost guide screens a deep-link launcher can open: home, one category, one task's
 * guide, or all categories.
 */
package com.norrino.consumer.costguide.view

import com.norrino.consumer.costguide.model.task.ExpandedTask

interface CostGuideDeepLinkLauncherView {

    fun startCostGuideHomeActivity()
    fun startCostGuideCategoryActivity(categoryId : Long, categoryName : String, categoryUrlName: String)
    fun startCostGuideActivity(categoryId : Long, task : ExpandedTask, categoryUrlName : String?, taskUrlName : String?)
    fun startCostGuideAllCategoriesActivity()
}
