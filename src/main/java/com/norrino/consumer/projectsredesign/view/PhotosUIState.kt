/*
 * Holds a single flag telling whether photos have been added.
 */
package com.norrino.consumer.projectsredesign.view

data class PhotosUIState(
    val photosAdded: Boolean
)
