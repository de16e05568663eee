/*
 * Decides whether saving photo changes is allowed and publishes the result as a SaveEnabled event.
 */
package com.norrino.consumer.handy.photos

import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto

internal class CheckSaveEnabledAction(
  private val remoteIds: List<String>,
  private val photosToDelete: Int,
  private val viewModel: HandyPhotosViewModel
) {
  suspend operator fun invoke(dto: BookingSurveyResponsesDto) {
    // Sets are compared, so order and duplicates are ignored: ids {a,b} against {b,a} with 0
    // deletions gives false.
    val saveEnabled = remoteIds.toSet() != dto.photos.map { it.id }.toSet() || photosToDelete > 0
    viewModel._events.emit(PhotosEvent.SaveEnabled(saveEnabled))
  }
}
