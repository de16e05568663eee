/*
 * Converts the task oid navigation argument between a Bundle and a typed value: toBundle writes it
 * under "fixedPriceTaskOid" and fromBundle reads it back.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview

import android.os.Bundle

import androidx.navigation.NavArgs

data class HugeInterviewFragmentArgs(
  val fixedPriceTaskOid: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("fixedPriceTaskOid", this.fixedPriceTaskOid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HugeInterviewFragmentArgs {
      bundle.setClassLoader(HugeInterviewFragmentArgs::class.java.classLoader)
      val __fixedPriceTaskOid : Long
      // getLong returns 0 for an absent key, so a missing argument throws here instead of becoming
      // oid 0.
      if (bundle.containsKey("fixedPriceTaskOid")) {
        __fixedPriceTaskOid = bundle.getLong("fixedPriceTaskOid")
      } else {
        throw IllegalArgumentException("Required argument \"fixedPriceTaskOid\" is missing and does not have an android:defaultValue")
      }
      return HugeInterviewFragmentArgs(__fixedPriceTaskOid)
    }
  }
}
