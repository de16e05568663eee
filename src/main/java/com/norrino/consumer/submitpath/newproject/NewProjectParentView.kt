package com.norrino.consumer.submitpath.newproject

import androidx.lifecycle.ViewModelStore
import com.norrino.consumer.entity.NewProject

/**
 *  Contains the expected behaviors of the the NewProjectNavigationActivity for Fragments
 *  and Views to use
 */
interface NewProjectParentView {


    fun updateProjectName(project: NewProject)

    /**
     * Fragments can get ViewModels from the parent's store instead of their own.
     */
    fun provideViewModelStore(): ViewModelStore

    /**
     * Most Fragments and Views need to know the NewProject so let me pass that around
     **/
    fun initializeProject(project: NewProject)
}
