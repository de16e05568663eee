/*
 * Exposes the current ordered list of components as a StateFlow for observers.
 */
package com.norrino.consumer.projectdetails.ui.components

import kotlinx.coroutines.flow.StateFlow

interface ProjectDetailsComponentViewModelInterface {
    val components: StateFlow<List<ProjectDetailsAdapterComponent>>
}
