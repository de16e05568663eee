/*
 * Split test singleton identified by this key, with anonymousSpecific set to true.
 */
package com.norrino.consumer.abtesting

object MoreProsWebWrap : SplitABTest("homeowner_more_pros_web_wrap_mobile", anonymousSpecific = true)
