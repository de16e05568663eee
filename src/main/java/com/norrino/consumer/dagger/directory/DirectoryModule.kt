/*
 * Hilt maps each directory presenter interface to its implementation in the activity component.
 * The @Binds methods have no body and only tell Dagger which class to build for which type.
 */
package com.norrino.consumer.dagger.directory

import com.norrino.consumer.directory.DirectoryCategoryListContract
import com.norrino.consumer.directory.DirectoryCategoryListPresenterImpl
import com.norrino.consumer.directory.DirectorySearchResultsContract
import com.norrino.consumer.directory.DirectorySearchResultsPresenter
import com.norrino.consumer.directory.search.DefaultDirectorySearchPresenter
import com.norrino.consumer.directory.search.DirectorySearchPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The directory screens' presenters: category list, search and search results.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class DirectoryModule {

    @Binds
    abstract fun bindDirectoryCategoryListPresenterImpl(impl: DirectoryCategoryListPresenterImpl): DirectoryCategoryListContract.Presenter

    @Binds
    abstract fun bindDefaultDirectorySearchPresenter(impl: DefaultDirectorySearchPresenter): DirectorySearchPresenter

    /**
     * Only an activity component, or a component below it, can request these bindings.
     */
    @Binds
    abstract fun bindDirectorySearchResultsPresenter(impl: DirectorySearchResultsPresenter): DirectorySearchResultsContract.Presenter
}
