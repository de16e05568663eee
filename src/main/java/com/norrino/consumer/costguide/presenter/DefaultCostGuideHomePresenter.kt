/*
 * Presents the cost guide home screen: it starts the popular-task load, turns the manager's result
 * into view calls, logs page events, and can show a financing overlay built from a bundled
 * carousel resource. The view arrives through onViewCreated and is used by every later callback.
 * registerObserver hooks the anonymous observer into the manager and starts the background load,
 * whose success or failure comes back through that observer. unregisterObserver detaches it.
 */
package com.norrino.consumer.costguide.presenter

import android.content.Intent
import com.affirm.android.Affirm
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.R
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.costguide.manager.DefaultCostGuideManagerObserver
import com.norrino.consumer.costguide.model.task.ExpandedTask
import com.norrino.consumer.home.CarouselTypes
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.logging.EventLogger
import java.util.LinkedHashMap
import javax.inject.Inject
import timber.log.Timber

internal class DefaultCostGuideHomePresenter @Inject constructor(
      private val resourceProvider : ResourceProvider,
      private val eventLogger: EventLogger,
      private val affirmPromoRequest: Affirm.PromoRequestData,
      private val costGuideManager: CostGuideManager
) : CostGuideHomePresenter {

    /**
     * Set only by onViewCreated, so that call must come before any observer callback or
     * shouldShowAffirmOverlay, or a lateinit access exception is thrown.
     */
    lateinit var view: CostGuideHomeView

    var managerObserver: DefaultCostGuideManagerObserver = object : DefaultCostGuideManagerObserver() {

          override fun onPopularTasksLoaded(tasks: List<ExpandedTask>) {
                // Empties the shared manager's image-view-to-task map before the new tasks reach
                // the adapter, so no entry from an earlier load is kept.
                CostGuideManager.getInstance().imageViewToTaskId.clear()
                view.dismissLoadingDialog()
                view.updateAdapter(tasks)
                view.showSuccess()
          }

          override fun onPopularTasksLoadFailed(error: RuntimeException) {
                view.dismissLoadingDialog()
                Timber.e("Error loading cost guide populate projects", error)
                view.showFailure()
          }
    }

    override fun onViewCreated(view: CostGuideHomeView) {
          this.view = view
          eventLogger.onPageView("Cost Guide Main Page")
    }

    override fun registerObserver() {
          // Every observer is dropped first, so only this presenter's observer hears the load
          // started below; registering before the request means the result cannot arrive
          // unobserved.
          costGuideManager.clearObservers()
          costGuideManager.registerObserver(managerObserver)
          costGuideManager.getPopularTasksInBackground()
    }

    override fun unregisterObserver() {
          costGuideManager.unregisterObserver(managerObserver)
    }

    override fun logProjectsCostsClicked(taskId: String?) {
          val map: MutableMap<String, String> = HashMap()
          // A null task id is logged as an empty string, so the key is always present.
          map["costGuideTaskID"] = taskId ?: ""
          eventLogger.event("Cost Guide Main Page_View Project Costs", map)
    }

    override fun logSearchSubmitted() {
          eventLogger.event("Cost Guide Main Page_Search")
    }

    override fun shouldShowAffirmOverlay(intent: Intent) {

          // Nothing happens unless the launching intent carries this extra as true.
          if (!intent.getBooleanExtra("SHOW_AFFIRM_DIALOG", false)) return

          val gson = GsonBuilder().create()
          val listType = object : TypeToken<List<CarouselItem>>() {}.type
          // Keyed by carousel type in file order; if two items share a type, the later one
          // replaces the earlier.
          val carouselItemsByTypeMap: MutableMap<String?, CarouselItem> = LinkedHashMap()
          // use closes the resource stream even if parsing throws.
          resourceProvider.getRawResourceInputStream(R.raw.home_carousel).use { inputStream ->
                val carouselItemList = gson.fromJson<List<CarouselItem>>(inputStream.bufferedReader(), listType)

                carouselItemList.forEach { carouselItem ->
                      carouselItemsByTypeMap[carouselItem.type] = carouselItem
                }
          }

          // May be null when no item has the financing type; the overlay is still shown, and X and
          // close then only dismiss it without logging.
          val affirmOverlayItem = carouselItemsByTypeMap[CarouselTypes.FINANCING.value]

          view.showCarouselOverlay(
                onX = {
                      affirmOverlayItem?.overlay?.xEvent?.let {
                            eventLogger.event(it)
                      }
                      view.dismissCarouselOverlay()
                },
                onClose = {
                      affirmOverlayItem?.overlay?.closeEvent?.let {
                            eventLogger.event(it)
                      }
                      view.dismissCarouselOverlay()
                },
                onPrequalify = {
                      view.goToAffirmPrequalFlow(affirmPromoRequest)
                }
          )
    }
}
