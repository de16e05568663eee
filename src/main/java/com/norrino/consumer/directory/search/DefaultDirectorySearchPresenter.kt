/*
 * Presenter for directory category search. Each non-empty search text is pushed through a
 * BehaviorSubject and debounced by 100 ms. It is then looked up through CategoryManager, and the
 * results are stored and shown in the view's adapter. A click matches the item text against the
 * stored names and opens the directory list for a Category built from the match. onViewCreated
 * must run before any other call because the view is assigned there.
 */
package com.norrino.consumer.directory.search

import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategorySearchResult
import com.norrino.consumer.entity.CategorySearchResults
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DefaultDirectorySearchPresenter @Inject constructor(private val eventLogger: EventLogger,
                                       private val schedulerProvider: SchedulerProvider,
                                       private val categoryManager : CategoryManager)
    : DirectorySearchPresenter {

    /**
     * Using it before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var view : DirectorySearchView
    private var disposables = CompositeDisposable()
    /**
     * Lives as long as the presenter, so it keeps the last search text and replays it to each new
     * subscriber.
     */
    private var behaviorSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private var searchResults = listOf<CategorySearchResult>()

    override fun onViewCreated(view: DirectorySearchView) {
        this.view = view
        // Each view gets a fresh container, so subscriptions from a previous view are not carried
        // over.
        disposables = CompositeDisposable()
        eventLogger.onPageView("Directory Category Search")
    }

    override fun onViewDestroyed() {
        // clear disposes the subscriptions but leaves the container usable for later searches.
        disposables.clear()
    }

    override fun onSearch(searchText: String) {
            // Empty text cancels pending lookups, empties the stored list and hides progress.
            if (searchText.isEmpty()) {
                disposables.clear()
                searchResults = listOf()
                view.updateAdapter(searchResults, false)
                view.toggleProgress(false)
            }
            else {
                // Each non-empty call adds a subscription; the replayed previous text and the new
                // one arrive together, and debounce keeps only the latter. Typing "pl" then "plu"
                // within 100 ms gives one lookup, for "plu".
                disposables.add(behaviorSubject
                    .debounce(100, TimeUnit.MILLISECONDS, schedulerProvider.computation())
                    //cancels the previous search when a new event arrives, making sure we get results for the latest search term
                    .switchMap { searchTerm ->
                        Observable.fromCallable {
                        view.toggleProgress(true)
                        // Blocks the worker thread until the lookup finishes; a failure reaches
                        // onError.
                        categoryManager.getCategoriesBySearchTerm(searchTerm).blockingGet()
                    }}
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())
                    .subscribeWith(object : DisposableObserver<CategorySearchResults> (){

                        override fun onComplete() {
                            this.dispose()
                            view.toggleProgress(false)
                        }

                        override fun onNext(t: CategorySearchResults) {
                            // Replaces the stored list, so clicks are matched against the latest
                            // results.
                            searchResults = t.searchResult
                            view.updateAdapter(searchResults, true)
                            // After its first result this observer disposes itself through
                            // onComplete.
                            onComplete()
                            view.toggleProgress(false)
                        }

                        // On failure only the progress indicator is hidden; the previous results
                        // stay.
                        override fun onError(e: Throwable) {
                            view.toggleProgress(false)
                        }

                    }))
                behaviorSubject.onNext(searchText)
            }
    }

    override fun onSearchItemClicked(query: String) {
        // Every result whose name equals the query launches the list, so duplicate names open it
        // more than once.
        for (result in searchResults) {
            if (query == result.name) {
                val category = Category()
                // oid must be non-null here; a null throws NullPointerException.
                category.categoryOid = result.oid!!.toLong()
                category.categoryDescriptor = result.name
                category.isActive = true
                category.name = result.name
                eventLogger.event("Directory Category Search_Category Selection")
                view.launchNewDirectoryListActivity(category)
            }
        }
    }

}
