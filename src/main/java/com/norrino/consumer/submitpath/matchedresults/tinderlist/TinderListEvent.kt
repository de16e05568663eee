/*
 * Lists the events the list screen sends its view: navigation to a pro profile or projects, a
 * dialog and loading signal, errors, and card-list or selection refreshes. Being sealed, it allows
 * an exhaustive when.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import androidx.annotation.StringRes
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject

sealed class TinderListEvent {
  object InitializeFragment: TinderListEvent()
  data class ToProProfile(
      val spId: Long,
      val pro: ServiceProviderResultInterface?,
      val serviceRequest: ServiceRequest?
  ): TinderListEvent()
  /**
   * Retry and dismiss default to null, so a receiver must cope with either one being absent.
   */
  data class Error(
      val e: Throwable,
      @StringRes val errorTextResId: Int,
      val retry: (() -> Unit)? = null,
      val dismissAction: (() -> Unit)? = null
  ) : TinderListEvent()
  object ShowQuoteConfirmationDialog: TinderListEvent()
  object HideRequestFromAllLoading: TinderListEvent()
  object ToMyProjects: TinderListEvent()
  data class UpdateFccCards(val pros: List<ProCardViewObject<TinderListPro>>): TinderListEvent()
  object UpdateFccItemsSelected: TinderListEvent()
}
