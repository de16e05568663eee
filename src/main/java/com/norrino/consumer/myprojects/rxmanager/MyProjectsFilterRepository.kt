package com.norrino.consumer.myprojects.rxmanager

import com.norrino.consumer.myprojects.model.MyProjectsDisplayFilter
import com.norrino.consumer.myprojects.model.SavedFilterWrapper

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Filters are stored per user, keyed by entity id. With no cached auth entity, saving writes
 * nothing and loading yields an empty SavedFilterWrapper.
 */
interface MyProjectsFilterRepository {
    companion object {
        const val SHARED_PREFS = "MyProjectsFilterPrefs"
    }

    /**
     * Persists the given filter, so it will be associated to the current user.
     * A user is identified only by his entity id. A null filter removes the saved one.
     * @param filter
     * @return A Completable that wraps the operation
     */
    fun saveMyProjectsFilter(filter: MyProjectsDisplayFilter?): Completable

    /**
     * Loads the filter that was previously saved, and it gets loaded for a specific User
     * A user is identified only by his entity id.
     *
     * @return A Single containing the previously persisted Filter. It might contain an empty filter, when
     * there are no previous ones
     */
    fun loadMyProjectsFilter(): Single<SavedFilterWrapper>


}
