/*
 * Key-only split test; anonymousSpecific, defaultValue and hasFlutterFlag stay false.
 */
package com.norrino.consumer.abtesting

object MyProName : SplitABTest(key = "homeowner_my_pros_pro_name_mobile")
