package com.norrino.consumer.projectsredesign.rateandtip

import com.norrino.consumer.R

class TipValueEnteredEmitter (private val  viewModel: RateTipReviewViewModel, private val  amountInCents: Int) {
    suspend fun emit() {
     // =================================================================================================================
     // cent based tips
     // =================================================================================================================
     // tips above 100 dollars or between 1 and 99 cents are rejected
     //
      var msg: String? = null
      // Examples: 0 cents and 100 to 10000 cents pass; 50 or 10001 fail. An event is emitted
      // either way.
      if(amountInCents>10000 || (amountInCents in 1..99)) {
         // send back the error only if the tip is out of range
         msg = viewModel.resourceProvider.getString(R.string.error_tip_too_much)
      }
      // a null message dismisses any pending error
      viewModel._events.emit(RateTipTooMuch(msg))

    }
}
