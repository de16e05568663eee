/*
 * Removes one booking photo id from a mutable set. A missing id leaves the set unchanged.
 */
package com.norrino.consumer.handy.photos

internal class RemoveBookPhotoId(private val bookPhotoId: String) :
  (MutableSet<String>) -> Unit {
  override fun invoke(t: MutableSet<String>) {
    t.remove(bookPhotoId)
  }
}
