/*
 * Split test singleton identified by this key, with anonymousSpecific set to true.
 */
package com.norrino.consumer.abtesting

object OIDC : SplitABTest("homeowner_oidc_mobile", anonymousSpecific = true)
