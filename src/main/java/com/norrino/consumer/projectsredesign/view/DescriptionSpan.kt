/*
 * Holds a description as two SubSpan lists, one for the header and one for the body.
 */
package com.norrino.consumer.projectsredesign.view

import com.norrino.consumer.projectsredesign.viewmodel.SubSpan

data class DescriptionSpan(val header: List<SubSpan>, val body: List<SubSpan>)
