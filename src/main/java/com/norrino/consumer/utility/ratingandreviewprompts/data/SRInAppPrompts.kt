/*
 * Holds per-item prompt state: a required srOid, an optional spId, and two mutable flags for
 * whether the prompt was shown or dismissed.
 */
package com.norrino.consumer.utility.ratingandreviewprompts.data

data class SRInAppPrompts(val srOid:Long,
                          val spId:Long? = null,
                          var isPromptShown:Boolean = false,
                          var dismissPrompt:Boolean = false)
