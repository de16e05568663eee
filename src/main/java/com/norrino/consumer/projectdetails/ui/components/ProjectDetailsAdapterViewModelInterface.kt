/*
 * Empty marker type; the adapter casts it to each holder's specific interface.
 */
package com.norrino.consumer.projectdetails.ui.components

interface ProjectDetailsAdapterViewModelInterface
