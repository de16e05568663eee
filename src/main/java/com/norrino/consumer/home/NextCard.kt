/*
 * Parcelable holder for one project action, defaulting to a ProjectActionDTO built from its own
 * defaults.
 */
package com.norrino.consumer.home

import android.os.Parcelable
import com.norrino.consumer.projectaction.ProjectActionDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class NextCard(
    val projectAction: ProjectActionDTO = ProjectActionDTO(),
) : Parcelable
