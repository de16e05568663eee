/*
 * Passes a value through only if its project has a booking and either its deep link asks to go to
 * photos or overrideRedirect is set.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.FlowCollector

class RedirectToPhotosFilterCollector<T>(private val collector: FlowCollector<T>,
    private val overrideRedirect: Boolean) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Each value must be a Triple with a deep link first and a project second; any other shape
    // throws ClassCastException here.
    val triple = value as Triple<*, *, *>
    val link = triple.component1() as ProjectDetailsDeepLink
    val project = triple.component2() as MyProjectsProject
    if ((link.goToPhotos || overrideRedirect) && project.booking != null) {
      collector.emit(value)
    }
  }
}
