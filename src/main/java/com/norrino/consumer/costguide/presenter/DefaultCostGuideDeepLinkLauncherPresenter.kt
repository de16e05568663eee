/*
 * Routes a cost-guide deep link to the matching screen. onViewCreated splits the URL path, finds
 * the first segment containing "cost", and dispatches on how many segments follow it. One segment
 * means a category, two mean a category plus a task, and anything else leads to the home page,
 * unless "all-categories" appears anywhere in the link. Category and task lookups are
 * asynchronous. A one-off observer is registered on CostGuideManager and category loading is
 * started. Each terminal callback unregisters the observer before opening a screen, falling back
 * to home on a miss or failure. Only the home page is logged regardless of reportOpenEventName.
 */
package com.norrino.consumer.costguide.presenter

import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.costguide.manager.DefaultCostGuideManagerObserver
import com.norrino.consumer.costguide.model.categories.CostGuideCategories
import com.norrino.consumer.costguide.model.categories.CostGuideCategory
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse
import com.norrino.consumer.costguide.model.task.ExpandedTask
import com.norrino.consumer.costguide.view.CostGuideDeepLinkLauncherView
import com.norrino.library.logging.EventLogger

import java.net.URI
import java.util.HashMap

import javax.inject.Inject

class DefaultCostGuideDeepLinkLauncherPresenter @Inject
constructor(private val costGuideManager: CostGuideManager, private val eventLogger: EventLogger) : CostGuideDeepLinkLauncherPresenter {

    private lateinit var view: CostGuideDeepLinkLauncherView
    private var reportOpenEventName = false

    override fun onViewCreated(
            view: CostGuideDeepLinkLauncherView,
            data: String?,
            reportOpenEventName: Boolean) {
        this.view = view
        this.reportOpenEventName = reportOpenEventName
        // A null link becomes an empty string, whose path has no "cost" segment, so it falls
        // through to the home page.
        val path = URI.create(data ?: "").path
        val dataElements = path.split("/".toRegex()).toTypedArray()
        // Index of the first path segment containing "cost"
        var i = 0
        for (element in dataElements) {
            if (element.contains("cost")) {
                break
            }
            i++
        }
        // Example: "/cost/kitchen/remodel" splits to ["", "cost", "kitchen", "remodel"], so i=1
        // and count=4-1-1=2, a task link. With no "cost" segment, i equals the size and count is
        // -1.
        val count = dataElements.size - i - 1
        when {
            // Checked against the whole raw string, before the segment count, so it wins over any
            // path shape.
            data != null && data.contains("all-categories") -> startCostGuideAllCategoriesActivity()
            count == 1 -> processCgCategoryUrl(dataElements[i + 1])
            count == 2 -> processCgTaskUrl(dataElements[i + 1], dataElements[i + 2])
            else -> startCostGuideHomeActivity()
        }
    }

    private fun processCgTaskUrl(categoryUrlName: String, taskUrlName: String) {
        // Chains two loads: categories first, then tasks for the matched category. The observer
        // stays registered between them so it can receive the task callbacks.
        val o = object : DefaultCostGuideManagerObserver() {
            override fun onAllCategoriesLoaded(costGuideCategories: CostGuideCategories) {
                val category = costGuideCategories.costGuideCategories.find { categoryUrlName == it.urlName }
                if (category != null) {
                    // No unregister here, because onTasksForCategoryLoaded must still reach this
                    // observer.
                    costGuideManager.getTasksForCategoryInBackground(category.id)
                } else {
                    costGuideManager.unregisterObserver(this)
                    startCostGuideHomeActivity()
                }
            }

            override fun onAllCategoriesLoadFailed(error: RuntimeException) {
                costGuideManager.unregisterObserver(this)
                startCostGuideHomeActivity()
            }

            override fun onTasksForCategoryLoaded(categoryId: Long, tasksForCategory: CostGuideTaskSearchResponse) {
                costGuideManager.unregisterObserver(this)
                // Entries with a null cgTask never match, since taskUrlName is non-null.
                val task = tasksForCategory.expandedTask.find { taskUrlName == it.cgTask?.urlName }
                if (task?.cgTask != null) {
                    // The urlName passed here equals taskUrlName, because that is how the task was
                    // found.
                    startCostGuideProjectActivity(categoryId, task, categoryUrlName, task.cgTask.urlName)
                } else {
                    startCostGuideHomeActivity()
                }
            }

            override fun onTasksForCategoryLoadFailed(error: RuntimeException) {
                costGuideManager.unregisterObserver(this)
                startCostGuideHomeActivity()
            }
        }
        costGuideManager.registerObserver(o)
        costGuideManager.getAllCategoriesInBackground()
    }


    private fun processCgCategoryUrl(categoryUrlName: String) {
        val o = object : DefaultCostGuideManagerObserver() {
            override fun onAllCategoriesLoaded(costGuideCategories: CostGuideCategories) {
                // Category results are the only event this observer waits for, so it detaches
                // before handling them.
                costGuideManager.unregisterObserver(this)

                val category = costGuideCategories.costGuideCategories.find { it.urlName == categoryUrlName }
                if (category != null) {
                    startCostGuideCategoryActivity(category)
                } else {
                    startCostGuideHomeActivity()
                }
            }

            override fun onAllCategoriesLoadFailed(error: RuntimeException) {
                costGuideManager.unregisterObserver(this)
                startCostGuideHomeActivity()
            }
        }
        costGuideManager.registerObserver(o)
        costGuideManager.getAllCategoriesInBackground()
    }

    private fun startCostGuideHomeActivity() {
        // Logged even when reportOpenEventName is false, unlike the other destinations.
        eventLogger.event("Deep Link: CG Home Page")
        view.startCostGuideHomeActivity()
    }

    private fun startCostGuideAllCategoriesActivity() {
        if (reportOpenEventName) {
            eventLogger.event("Deep Link: CG All Categories Page")
        }
        view.startCostGuideAllCategoriesActivity()
    }

    private fun startCostGuideCategoryActivity(category: CostGuideCategory) {
        if (reportOpenEventName) {
            val payload = HashMap<String, String>()
            payload["categoryId"] = category.id.toString()
            eventLogger.event("Deep Link: CG Category Page", payload)
        }
        view.startCostGuideCategoryActivity(category.id.toInt().toLong(), category.name, category.urlName)
    }

    private fun startCostGuideProjectActivity(
            categoryId: Long,
            task: ExpandedTask,
            categoryUrlName: String,
            taskUrlName: String) {
        if (reportOpenEventName) {
            val payload = HashMap<String, String>()
            payload["categoryId"] = categoryId.toString()
            // The non-null assertion holds because the only caller checks cgTask first.
            payload["taskId"] = task.cgTask!!.id.toString()
            eventLogger.event("Deep Link: CG Project Page", payload)
        }
        view.startCostGuideActivity(categoryId, task, categoryUrlName, taskUrlName)
    }
}
