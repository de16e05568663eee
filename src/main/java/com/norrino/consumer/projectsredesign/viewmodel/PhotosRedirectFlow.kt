/*
 * Turns a Boolean flow into redirect events that share the fixed RedirectToPhotos passed in, one
 * event per upstream value, in source order.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhotosRedirectFlow(
  private val source: Flow<Boolean>,
  private val photos: BookNowProjectDetailsViewModel.RedirectToPhotos
) : Flow<BookNowProjectDetailsViewModel.RedirectToPhotos> {
  /**
   * Collection is cold, so every collect starts source again, and errors from source propagate to
   * the caller.
   */
  override suspend fun collect(collector: FlowCollector<BookNowProjectDetailsViewModel.RedirectToPhotos>) {
    // Each flag yields a copy of photos with only retainNotes replaced.
    source.collect { flag ->
      collector.emit(
        photos.copy(retainNotes = flag)
      )
    }
  }
}
