/*
 * Drives a home-page category search: it shows a name-sorted popular-category list when the query
 * is empty, runs debounced web searches for typed text, and sends a tapped result either to
 * new-project creation or to a search-results screen. Typed text flows through a PublishSubject
 * into a search on the io scheduler, and the results replace searchResults on the ui scheduler.
 * searchResults is the shared state that onSearchItemClicked later scans, so a click can only
 * match what the view was last given. onViewCreated loads the popular categories and seeds the
 * list.
 */
package com.norrino.consumer.submitpath.home2020.search

import android.text.TextUtils
import com.norrino.consumer.controls.PopularCategoriesListBuilder
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.CategoryTaskSearchResults
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.submitpath.NewProjectCategoryList.manager.NewProjectWebserviceLogic
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

interface HomeSearchPresenter2020: ViewPresenter {
  fun onSearch(searchText: String)
  fun onSearchItemClicked(query: String)
  fun onViewAllClicked()

  class Default (
    val view: HomeSearchView2020,
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider,
    val webServiceLogic: NewProjectWebserviceLogic,
    private val conversionEventManager: ConversionEventManager,
    private val newProjectManager: NewProjectManager,
    private val popularCategoriesListBuilder: PopularCategoriesListBuilder
  ): HomeSearchPresenter2020 {
    // Kept per presenter instance, so the typed event is logged at most once however many searches
    // follow.
    private var hasLoggedSearchType = false
    private var disposables = CompositeDisposable()
    private var publishSubject: PublishSubject<String> = PublishSubject.create<String>()
    private var popularCategories = listOf<CategoryChild>()
    private var searchResults = listOf<CategoryChild>()

    override fun onViewCreated(){
      // Each view creation gets a new container; onViewDestroyed clears it, which cancels any
      // search still in flight.
      disposables = CompositeDisposable()
      eventLogger.onPageView("Home Page Search")
      fetchPopularCategories()
    }

    override fun onViewDestroyed() {
      disposables.clear()
    }

    override fun onSearch(searchText: String) {
      // Empty text cancels pending searches and falls back to the popular list with showAll true,
      // for example after the user deletes the last character.
      if (searchText.isEmpty()) {
        disposables.clear()
        searchResults = popularCategories
        view.updateAdapter(searchResults, true)
        view.toggleProgress(false)
      } else {
        if (!hasLoggedSearchType) {
          hasLoggedSearchType = true
          eventLogger.event("Home Page Search_Type")
        }
        // Debounced query; each new term replaces the pending search request
        disposables.add(
          publishSubject
            .debounce(100, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap {
              // The callable runs on the io scheduler, including the progress toggle and
              // searchWithQuery; switchMap discards an older term's result once a newer term
              // passes the debounce.
              return@switchMap Observable.fromCallable {
                view.toggleProgress(true)
                webServiceLogic.searchWithQuery(it)
              }.subscribeOn(schedulerProvider.io())
            }.observeOn(schedulerProvider.ui())
            .subscribeWith(object : DisposableObserver<CategoryTaskSearchResults>() {
              override fun onComplete() {
                dispose()
                view.toggleProgress(false)
              }

              override fun onNext(t: CategoryTaskSearchResults) {
                searchResults = t.categoryChildren.toMutableList()
                view.updateAdapter(searchResults, false)
                // Calling onComplete here disposes this observer, so each subscription that
                // onSearch adds delivers at most one result.
                onComplete()
                view.toggleProgress(false)
              }

              override fun onError(e: Throwable) {
                view.toggleProgress(false)
              }
            })
        )
        // The term is emitted only after subscribing, because a PublishSubject gives nothing to
        // subscribers that join later.
        publishSubject.onNext(searchText)
      }
    }

    override fun onSearchItemClicked(query: String) {
      // Only the first entry whose description equals the query is acted on; a query with no match
      // does nothing.
      for (task in searchResults) {
        if (query == task.description) {
          // A positive oid takes the task route and starts a new project; an oid of zero or below
          // takes the category route, which launches a text search for the query.
          if (task.oid > 0) {
            eventLogger.event("Home Page Search_Task Selection", mapOf(Pair("taskid", task.oid)))
            doTaskSelectedOnSearch(task)
          } else {
            eventLogger.event("Home Page Search_Category Selection", mapOf(Pair("categoryid", task.oid)))
            val category = Category()
            category.categoryOid = task.oid
            category.categoryDescriptor = task.categoryDescriptor
            category.isActive = task.isActive
            category.name = task.name
            doSearchSubmitted(query, category)
          }
          break
        }
      }
    }

    override fun onViewAllClicked() {
      eventLogger.event("Home Page Search_View All Results")
      view.onViewAllClicked()
    }

    private fun fetchPopularCategories(){
      // Each popular Category becomes a CategoryChild, with categoryOid as its oid and
      // categoryDescriptor as its description, the field that onSearchItemClicked matches against.
      val popularCategories = popularCategoriesListBuilder.getPopularCategoriesListV20198().map {
        CategoryChild().apply { this.oid = it.categoryOid
          this.description = it.categoryDescriptor
          this.name = it.name
          this.isActive = it.isActive
        }
      }
      this.popularCategories = popularCategories.sortedBy { it.name }
      searchResults = this.popularCategories
      onSearch("")
    }

    private fun doTaskSelectedOnSearch(categoryChild: CategoryChild) {
      conversionEventManager.logEvent(ConversionEvent.SELECT_TASK)
      // initializeNewProject runs before the child is assigned, so the selection is set on the
      // project that this call leaves in newProjectManager.project.
      newProjectManager.initializeNewProject()
      newProjectManager.project.categoryChild = categoryChild
      view.launchNewProjectActivity()
    }

    private fun doSearchSubmitted(searchStr: String, category: Category) {
      // Only a non-empty query logs UTILIZE_SEARCH and opens the results screen.
      if (!TextUtils.isEmpty(searchStr)) {
        conversionEventManager.logEvent(ConversionEvent.UTILIZE_SEARCH)
        view.launchSearchResults(searchStr)
      }
    }
  }
}
